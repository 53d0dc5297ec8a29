/*
 * Shows a pause overlay whose tap sets play-when-ready, visible while playback is not requested
 * and the state is neither 2 nor 4. createView sets the initial visibility from the player's
 * current state, then registers for PlayStateNotifier callbacks.
 */
package com.drarevel.android.videoplayer.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.drarevel.android.video.LayoutIds;
import com.drarevel.android.video.ViewIds;
import com.drarevel.android.videoplayer.PlayStateListener;
import com.drarevel.android.videoplayer.PlayStateNotifier;
import com.drarevel.android.videoplayer.PlayerView;
import com.drarevel.android.videoplayer.layers.Layer;

public class PauseLayer implements Layer, PlayStateListener {

  public View pauseView;

  public PauseLayer() {
  }

  @Override
  public void onPlayStateChanged(boolean playWhenReady, int state) {
    if (pauseView != null) {
      // E.g. playWhenReady false with state 3 shows it, while state 2 or 4, or playWhenReady true,
      // hides it.
      pauseView.setVisibility(!playWhenReady
          && state != 2 && state != 4
          ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public View createView(LayoutInflater inflater, final PlayerView view) {
    pauseView = inflater.inflate(LayoutIds.drarevel_video_layer_pause, view, false);
    // The initial check differs from the callback: it uses isPlaying and getPlaybackState2 and
    // does not test state 4.
    pauseView.setVisibility(
        view.getPlayerProxy().isPlaying()
            || view.getPlayerProxy().getPlaybackState2() == 2
            ? View.GONE : View.VISIBLE);
    pauseView.findViewById(ViewIds.movie_video_pause_view)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            view.getPlayerProxy().setPlayWhenReady(true);
          }
        });

    view.getPlayerProxy().setBehavior(PlayStateNotifier.class, this);
    return pauseView;
  }
}
