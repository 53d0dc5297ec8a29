package com.drarevel.android.mrn;

import com.sankuai.moviepro.R;

/**
 * The layouts of the MRN movie player, taken from the app's resources.
 */
public final class LayoutRes {
    public static final int movie_video_error = R.layout.movie_video_error;
    public static final int movie_video_mrn_player = R.layout.movie_video_mrn_player;

    private LayoutRes() {
    }
}
