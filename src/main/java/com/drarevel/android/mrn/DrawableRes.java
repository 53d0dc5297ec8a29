/*
 * Copies the player's drawable ids from the app's R class into constants of this package, so
 * player code names them through this class rather than through R.
 */
package com.drarevel.android.mrn;

import com.sankuai.moviepro.R;

/**
 * The drawables of the MRN movie player, taken from the app's resources.
 */
public final class DrawableRes {
    public static final int movie_video_mute = R.drawable.movie_video_mute;
    public static final int movie_video_next_play_disable = R.drawable.movie_video_next_play_disable;
    public static final int movie_video_next_play_enable = R.drawable.movie_video_next_play_enable;
    public static final int movie_video_not_mute = R.drawable.movie_video_not_mute;
    public static final int movie_video_play_default = R.drawable.movie_video_play_default;
    public static final int movie_video_play_game = R.drawable.movie_video_play_game;

    /**
     * The constructor is private because the class only holds constants.
     */
    private DrawableRes() {
    }
}
