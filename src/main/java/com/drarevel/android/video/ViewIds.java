/*
 * Aliases generated view id resources as constants of the video package, so its code looks up
 * views through this class. Each value equals its R.id field; an id no longer declared in any
 * resource makes the matching line fail to compile.
 */
package com.drarevel.android.video;

@SuppressWarnings("all")
public final class ViewIds {
    /**
     * Renaming a constant here leaves resources untouched; renaming an id in a layout requires
     * changing the R.id reference on the right as well.
     */
    public static final int movie_video_error_retry = R.id.movie_video_error_retry;
    public static final int movie_video_pause_view = R.id.movie_video_pause_view;
    public static final int continue_play = R.id.continue_play;

    public static final int ctrl_duration = R.id.ctrl_duration;
    public static final int ctrl_next = R.id.ctrl_next;
    public static final int ctrl_playback = R.id.ctrl_playback;
    public static final int ctrl_position = R.id.ctrl_position;
    public static final int ctrl_progress = R.id.ctrl_progress;
    public static final int ctrl_scale = R.id.ctrl_scale;
    public static final int movie_video_error_txt = R.id.movie_video_error_txt;
    /**
     * fill, fit, fixed_width, fixed_height and fixed_fill are plain view ids here; nothing in this
     * class ties them to AspectRatioFrameLayout's integer resize modes, which are separate
     * constants.
     */
    public static final int fill = R.id.fill;
    public static final int exo_artwork = R.id.exo_artwork;
    public static final int movie_video_subtitles = R.id.movie_video_subtitles;
    public static final int movie_video_shutter = R.id.movie_video_shutter;
    public static final int movie_video_layer_loading = R.id.movie_video_layer_loading;
    public static final int fit = R.id.fit;
    public static final int movie_video_loading_progressbar = R.id.movie_video_loading_progressbar;
    public static final int fixed_width = R.id.fixed_width;
    public static final int movie_video_frame = R.id.movie_video_frame;
    public static final int fixed_height = R.id.fixed_height;
    public static final int movie_video_layer_top = R.id.movie_video_layer_top;
    public static final int movie_video_loading_txt = R.id.movie_video_loading_txt;
    public static final int movie_video_layer_ctrl = R.id.movie_video_layer_ctrl;
    public static final int movie_video_layer_pause = R.id.movie_video_layer_pause;
    public static final int fixed_fill = R.id.fixed_fill;
    public static final int movie_video_suspend_middle = R.id.movie_video_suspend_middle;
    public static final int movie_video_layer_cellular = R.id.movie_video_layer_cellular;
    public static final int movie_video_layer_error = R.id.movie_video_layer_error;
    public static final int size = R.id.size;

}
