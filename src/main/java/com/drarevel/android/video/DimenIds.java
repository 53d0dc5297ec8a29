/*
 * Aliases two generated style resource ids as constants in this package.
 */
package com.drarevel.android.video;

@SuppressWarnings("all")
public final class DimenIds {
    public static final int drarevel_video_cellular_warn_size = R.style.drarevel_video_cellular_warn_size;
    public static final int drarevel_video_progress = R.style.drarevel_video_progress;

}
