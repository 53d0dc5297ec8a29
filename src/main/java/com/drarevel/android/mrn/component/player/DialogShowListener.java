package com.drarevel.android.mrn.component.player;

import android.content.DialogInterface;

/**
 * Sends the dialog passed to onShow on to MoviePlayerView.onDialogShown for this player.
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
    MoviePlayerView.onDialogShown(player, dialog);
  }
}
