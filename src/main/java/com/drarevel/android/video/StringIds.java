/*
 * Aliases the generated string resource ids of the video package as constants, so code refers to
 * them through this class; a renamed or deleted string resource breaks compilation at the matching
 * line.
 */
package com.drarevel.android.video;

@SuppressWarnings("all")
public final class StringIds {
    public static final int drarevel_video_not_wifi_alert = R.string.drarevel_video_not_wifi_alert;
    public static final int drarevel_video_not_wifi_alert_size = R.string.drarevel_video_not_wifi_alert_size;
    public static final int drarevel_video_load_txt = R.string.drarevel_video_load_txt;
    public static final int drarevel_video_network_cellular = R.string.drarevel_video_network_cellular;
    public static final int drarevel_video_network_error = R.string.drarevel_video_network_error;
    public static final int drarevel_video_not_support_tips = R.string.drarevel_video_not_support_tips;
    public static final int drarevel_video_play_continue = R.string.drarevel_video_play_continue;

}
