/*
 * Holds the settings for a ControlView and applies them when createView builds the view.
 * createView also registers the view as the player's KeepScreenOnLayer behavior, so play state
 * reaches the play button. showFor and isShowing act on that view; before createView they do
 * nothing and return false respectively.
 */
package com.drarevel.android.videoplayer.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.drarevel.android.videoplayer.KeepScreenOnLayer;
import com.drarevel.android.videoplayer.PlayerView;
import com.drarevel.android.videoplayer.impls.FullscreenController;
import com.drarevel.android.videoplayer.layers.Layer;

public class ControlViewLayer implements Layer {

  public final ControlView.VisibilityListener visibilityListener;
  public final View.OnClickListener nextListener;
  public long showTimeout;
  public FullscreenController controller;

  public ControlView controlView;

  public ControlViewLayer(long showTimeout, @Nullable FullscreenController controller, @Nullable ControlView.VisibilityListener visibilityListener, @Nullable View.OnClickListener nextListener) {
    this.showTimeout = showTimeout;
    this.controller = controller;
    this.visibilityListener = visibilityListener;
    this.nextListener = nextListener;
  }

  /**
   * The new timeout applies to this show and later ones; e.g. showFor(3000) shows the bar now and
   * hides it 3 s later. This layer's own showTimeout field is left unchanged.
   */
  public void showFor(long showTimeout) {
    if (controlView != null) {
      controlView.setShowTimeout(showTimeout);
      controlView.showControls();
    }
  }

  public boolean isShowing() {
    return controlView != null && controlView.isControlVisible();
  }

  @Override public View createView(LayoutInflater inflater, PlayerView view) {
    controlView = new ControlView(view.getContext());
    controlView.setPlayerView(view);
    controlView.setShowTimeout(showTimeout);
    controlView.bindController(controller);
    controlView.setVisibilityListener(visibilityListener);
    controlView.setNextListener(nextListener);
    view.getPlayerProxy().setBehavior(KeepScreenOnLayer.class, controlView);
    return controlView;
  }
}
