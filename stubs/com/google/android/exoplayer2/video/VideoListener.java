// Stand-in for ExoPlayer 2.11 (not served): plays nothing; keeps player state and reports its changes to listeners.
package com.google.android.exoplayer2.video;

public interface VideoListener {
    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}

    default void onRenderedFirstFrame() {}
}
