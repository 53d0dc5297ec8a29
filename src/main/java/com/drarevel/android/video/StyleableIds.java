/*
 * Attribute arrays and index constants for reading the video views' styled XML attributes through
 * obtainStyledAttributes.
 */
package com.drarevel.android.video;

@SuppressWarnings("all")
public final class StyleableIds {
    /**
     * Single-entry array, so resize_mode is read at index 0, as AspectRatioFrameLayout does.
     */
    public static final int[] drarevel_video_VideoAspectRatio = {
        R.attr.drarevel_video_resize_mode, // 2130969463
    };
    /**
     * Each attribute's position here is its index in the returned TypedArray; the index constants
     * below must follow this order.
     */
    public static final int[] drarevel_video_VideoPlayerView = {
        R.attr.drarevel_video_cellular_alert, // 2130969459
        R.attr.drarevel_video_ctrl_timeout, // 2130969460
        R.attr.drarevel_video_layers, // 2130969461
        R.attr.drarevel_video_orientation_sensible, // 2130969462
        R.attr.drarevel_video_resize_mode, // 2130969463
        R.attr.drarevel_video_surface_gravity, // 2130969464
        R.attr.drarevel_video_use_default_fullscreen, // 2130969465
        R.attr.drarevel_video_volume, // 2130969466
    };
    public static final int drarevel_video_VideoAspectRatio_drarevel_video_resize_mode = 0;
    public static final int drarevel_video_VideoPlayerView_drarevel_video_cellular_alert = 0;
    public static final int drarevel_video_VideoPlayerView_drarevel_video_ctrl_timeout = 1;
    public static final int drarevel_video_VideoPlayerView_drarevel_video_layers = 2;
    public static final int drarevel_video_VideoPlayerView_drarevel_video_orientation_sensible = 3;
    /**
     * Example: resize_mode is the fifth entry of VideoPlayerView, hence index 4; inserting an
     * attribute earlier in the array shifts it.
     */
    public static final int drarevel_video_VideoPlayerView_drarevel_video_resize_mode = 4;
    public static final int drarevel_video_VideoPlayerView_drarevel_video_surface_gravity = 5;
    public static final int drarevel_video_VideoPlayerView_drarevel_video_use_default_fullscreen = 6;
    public static final int drarevel_video_VideoPlayerView_drarevel_video_volume = 7;

}
