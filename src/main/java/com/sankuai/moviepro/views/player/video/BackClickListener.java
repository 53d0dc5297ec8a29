/*
 * Handles the fullscreen toolbar's navigation click by handing the activity it was built with, and
 * the clicked view, to ImmVideoActivity.disablePlayerFrom.
 */
package com.sankuai.moviepro.views.player.video;

import android.view.View;

/**
 * Navigation click of the fullscreen toolbar: leaves fullscreen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ImmVideoActivity activity;

    public BackClickListener(ImmVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImmVideoActivity.disablePlayerFrom(this.activity, view);
    }
}
