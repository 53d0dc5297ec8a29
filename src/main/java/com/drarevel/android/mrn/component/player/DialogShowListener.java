/*
 * Restores the player's immersive display each time the dialog it is registered on becomes
 * visible, by forwarding the show callback to the MoviePlayerView held in its field.
 */
package com.drarevel.android.mrn.component.player;

import android.content.DialogInterface;

/**
 * Applies the player's immersive flags once its full-screen dialog shows.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final MoviePlayerView player;

  public DialogShowListener(MoviePlayerView player) {
    this.player = player;
  }

  public static DialogInterface.OnShowListener create(MoviePlayerView player) {
    return new DialogShowListener(player);
  }

  @Override
  public void onShow(DialogInterface dialog) {
    player.applyImmersiveUi();
  }
}
