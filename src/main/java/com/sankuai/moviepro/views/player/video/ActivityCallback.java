package com.sankuai.moviepro.views.player.video;

import android.view.View;

/**
 * Retry click of the immersive player's error layer: resumes playback and reloads the detail.
 */
public final class ActivityCallback implements View.OnClickListener {
    public final ImmVideoActivity activity;

    public ActivityCallback(ImmVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImmVideoActivity.resumeFromView(this.activity, view);
    }
}
