/*
 * Contract for player overlays: createView builds one layer's view for a given PlayerView.
 */
package com.drarevel.android.videoplayer.layers;

import android.view.LayoutInflater;
import android.view.View;

import com.drarevel.android.videoplayer.PlayerView;

public interface Layer {

  View createView(LayoutInflater inflater, PlayerView view);
}
