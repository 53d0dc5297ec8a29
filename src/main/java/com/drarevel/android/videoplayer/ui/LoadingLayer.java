/*
 * Shows a loading overlay with an optional message while the player reports state 2, driven by
 * PlayStateNotifier callbacks registered in createView. The message may be set before or after
 * createView; updateMessageView writes it once messageView exists.
 */
package com.drarevel.android.videoplayer.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drarevel.android.video.LayoutIds;
import com.drarevel.android.video.ViewIds;
import com.drarevel.android.videoplayer.PlayStateListener;
import com.drarevel.android.videoplayer.PlayStateNotifier;
import com.drarevel.android.videoplayer.PlayerView;
import com.drarevel.android.videoplayer.layers.Layer;

public class LoadingLayer implements Layer, PlayStateListener {

  public View loadingView;
  public TextView messageView;
  public String message;

  @Override public View createView(LayoutInflater inflater, PlayerView view) {

    loadingView = inflater.inflate(LayoutIds.drarevel_video_layer_loading, view, false);
    // Starts hidden until the first state callback arrives.
    loadingView.setVisibility(View.GONE);

    messageView = (TextView) loadingView.findViewById(ViewIds.movie_video_loading_txt);
    updateMessageView();

    view.getPlayerProxy().setBehavior(PlayStateNotifier.class, this);
    return loadingView;
  }

  public void setMessage(String message) {
    this.message = message;
    updateMessageView();
  }

  public final void updateMessageView() {
    if (messageView != null) {
      // A null message and an empty one both display as an empty string.
      messageView.setText(TextUtils.isEmpty(message) ? "" : message);
    }
  }

  @Override public void onPlayStateChanged(boolean playWhenReady, int state) {
    // Any state other than 2 hides the overlay, whatever playWhenReady is.
    loadingView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
  }
}
