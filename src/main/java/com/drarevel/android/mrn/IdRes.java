/*
 * Copies the player's view ids from the app's R class into constants of this package, so player
 * code names them through this class rather than through R. The constants are plain ints, one per
 * id.
 */
package com.drarevel.android.mrn;

import com.sankuai.moviepro.R;

/**
 * The view ids of the MRN movie player, taken from the app's resources.
 */
public final class IdRes {
    /**
     * Each constant keeps the exact name of its R field, so a renamed resource must be renamed
     * here too for the build to compile.
     */
    public static final int center_play_iv = R.id.center_play_iv;
    public static final int ctrl_back = R.id.ctrl_back;
    public static final int ctrl_duration = R.id.ctrl_duration;
    public static final int ctrl_more_layout = R.id.ctrl_more_layout;
    public static final int ctrl_mute_layout = R.id.ctrl_mute_layout;
    public static final int ctrl_next_play = R.id.ctrl_next_play;
    public static final int ctrl_play = R.id.ctrl_play;
    public static final int ctrl_position = R.id.ctrl_position;
    public static final int ctrl_progress = R.id.ctrl_progress;
    public static final int ctrl_scale = R.id.ctrl_scale;
    public static final int ctrl_title = R.id.ctrl_title;
    public static final int drarevel_player_ctrl_container = R.id.drarevel_player_ctrl_container;
    public static final int error_retry = R.id.error_retry;
    public static final int error_txt = R.id.error_txt;
    public static final int land_title_container = R.id.land_title_container;
    public static final int loading_container = R.id.loading_container;
    public static final int movie_video_loading_txt = R.id.movie_video_loading_txt;
    public static final int state_container = R.id.state_container;
    public static final int vod_player_view = R.id.vod_player_view;

    /**
     * The constructor is private because the class only holds constants.
     */
    private IdRes() {
    }
}
