/*
 * Shows an error overlay with a retry button once the player reports an error, and hides it while
 * playing. createView registers this object as the player's ErrorDispatcher and KeepScreenOnLayer
 * behavior. Those two callbacks update hasError and playing, and updateVisibility shows the view
 * only when an error is pending and playback is not running.
 */
package com.drarevel.android.videoplayer.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.drarevel.android.video.LayoutIds;
import com.drarevel.android.video.ViewIds;
import com.drarevel.android.videoplayer.ErrorListener;
import com.drarevel.android.videoplayer.KeepScreenOnListener;
import com.drarevel.android.videoplayer.KeepScreenOnLayer;
import com.drarevel.android.videoplayer.PlayerView;
import com.drarevel.android.videoplayer.ErrorDispatcher;
import com.drarevel.android.videoplayer.layers.Layer;

public class ErrorLayer implements Layer, ErrorListener, KeepScreenOnListener {

  public View errorView;
  public boolean hasError;
  public boolean playing;

  public final View.OnClickListener retryListener;

  public ErrorLayer(View.OnClickListener retryListener) {
    this.retryListener = retryListener;
  }

  /**
   * The watch id and message are ignored; any error only sets the flag.
   */
  @Override public void onError(int watchId, String errorMessage) {
    hasError = true;
    updateVisibility();
  }

  @Override public void onKeepScreenOnChanged(boolean playing) {
    this.playing = playing;
    if (playing) {
      // Resuming playback clears the error, so a later pause does not bring the overlay back.
      hasError = false;
    }
    updateVisibility();
  }

  @Override public View createView(LayoutInflater inflater, PlayerView view) {
    errorView = inflater.inflate(LayoutIds.drarevel_video_layer_error, view, false);
    errorView.findViewById(ViewIds.movie_video_error_retry).setOnClickListener(retryListener);
    view.getPlayerProxy().setBehavior(ErrorDispatcher.class, this)
        .setBehavior(KeepScreenOnLayer.class, this);
    return errorView;
  }

  public final void updateVisibility() {
    // Needs createView to have run, since errorView is used without a null check.
    errorView.setVisibility(hasError && !playing ? View.VISIBLE : View.GONE);
  }
}
