/*
 * Shows a blocking overlay while the CellularPermission controller disallows playback, and a short
 * snackbar reminder when playback runs on cellular. Its continue button calls resetPermission on
 * the controller and then sets play-when-ready on the player. createView must run first: it
 * inflates the overlay, registers this object as the controller's listener and as the player's
 * KeepScreenOnLayer behavior. After that, permission changes and play-state changes drive
 * visibility. The file size can be set at any time and feeds both the size label and the snackbar
 * text.
 */
package com.drarevel.android.videoplayer.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drarevel.android.video.DimenIds;
import com.drarevel.android.video.LayoutIds;
import com.drarevel.android.video.StringIds;
import com.drarevel.android.video.ViewIds;
import com.drarevel.android.videoplayer.KeepScreenOnListener;
import com.drarevel.android.videoplayer.KeepScreenOnLayer;
import com.drarevel.android.videoplayer.PlayerView;
import com.drarevel.android.videoplayer.impls.CellularPermission;
import com.drarevel.android.videoplayer.layers.Layer;
import com.drarevel.utils.SnackbarUtils;

import java.text.DecimalFormat;

public class CellularWarnLayer implements Layer, KeepScreenOnListener, CellularPermission.PermissionListener {
  public final CellularPermission controller;
  public View warnView;
  public TextView sizeText;
  public boolean cellular;
  /**
   * Mirrors the last keep-screen-on value, so it is true while playing; onPermissionChanged uses
   * it to show the snackbar when permission arrives mid-playback.
   */
  public boolean dismissed;
  public long fileSize;
  public final DecimalFormat sizeFormat = new DecimalFormat("#.#");

  public Context context;

  public CellularWarnLayer(Context context, CellularPermission controller) {
    this.context = context;
    this.controller = controller;
  }

  @Override public void onKeepScreenOnChanged(boolean playing) {
    // Playing hides the overlay, but pausing does not show it again; only createView and
    // onPermissionChanged make it visible.
    dismissed = playing;
    if (playing) {
      warnView.setVisibility(View.GONE);
    }
  }

  @Override public View createView(LayoutInflater inflater, final PlayerView playerView) {
    warnView = inflater.inflate(LayoutIds.drarevel_video_layer_cellular_warn, playerView, false);
    warnView.setVisibility(controller.isPlayAllowed() ? View.GONE : View.VISIBLE);
    sizeText = (TextView) warnView.findViewById(ViewIds.size);
    updateSizeText();
    warnView.findViewById(ViewIds.continue_play).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        controller.resetPermission();
        playerView.getPlayerProxy().setPlayWhenReady(true);
      }
    });

    controller.setListener(this);
    playerView.getPlayerProxy().setBehavior(KeepScreenOnLayer.class, this);
    return warnView;
  }

  @Override public void onPermissionChanged(boolean allowed) {
    // Callbacks that arrive before createView are dropped entirely, and cellular is not refreshed
    // by them either.
    if (warnView == null) {
      return;
    }
    cellular = controller.isCellular();
    warnView.setVisibility(controller.isPlayAllowed() ? View.GONE : View.VISIBLE);
    if (allowed && dismissed) {
      showWarning();
    }
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
    updateSizeText();
  }

  public void showWarning() {
    // No snackbar off cellular, or while the overlay itself is already visible.
    if (!cellular || (warnView != null && warnView.getVisibility() == View.VISIBLE)) {
      return;
    }

    // Size is shown in MiB with at most one decimal, e.g. 5,767,168 bytes / 1024 / 1024 = 5.5,
    // giving "5.5". A size of 0 or less picks the message without a size.
    String warning = fileSize > 0
        ? context.getString(
        StringIds.drarevel_video_not_wifi_alert_size, sizeFormat.format(fileSize / 1024.0 / 1024.0))
        : context.getString(StringIds.drarevel_video_not_wifi_alert);

    SnackbarUtils.showShort(context, warning);
  }

  public final void updateSizeText() {
    // Before createView this only returns; createView calls it again once sizeText exists, so a
    // size set early still appears.
    if (sizeText == null) {
      return;
    }
    if (fileSize > 0) {
      SpannableString content =
          new SpannableString(String.format("约 %s M", sizeFormat.format(fileSize / 1024.0 / 1024.0)));
      // The span starts at index 1, so the first character keeps the TextView's own style and the
      // rest, number and unit included, takes the size appearance.
      content.setSpan(
          new TextAppearanceSpan(sizeText.getContext(), DimenIds.drarevel_video_cellular_warn_size),
          1,
          content.length(),
          Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      sizeText.setText(content);
      sizeText.setVisibility(View.VISIBLE);
    } else {
      sizeText.setVisibility(View.GONE);
    }
  }
}
