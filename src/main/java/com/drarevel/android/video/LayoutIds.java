/*
 * Aliases the generated layout resource ids used by the video package; removing one of these
 * layouts from resources makes the matching R reference here fail to compile.
 */
package com.drarevel.android.video;

@SuppressWarnings("all")
public final class LayoutIds {
    public static final int drarevel_video_ctrl_view = R.layout.drarevel_video_ctrl_view;
    public static final int drarevel_video_layer_cellular_warn = R.layout.drarevel_video_layer_cellular_warn;
    public static final int drarevel_video_layer_error = R.layout.drarevel_video_layer_error;
    public static final int drarevel_video_layer_loading = R.layout.drarevel_video_layer_loading;
    public static final int drarevel_video_layer_pause = R.layout.drarevel_video_layer_pause;
    public static final int drarevel_video_player_inner = R.layout.drarevel_video_player_inner;

}
