package com.drarevel.android.videoplayer;

import android.graphics.SurfaceTexture;

/**
 * What a view lends another through {@link PlayerSession}: the url it plays, its player, the
 * texture the video is drawn on, and the last video size, so the borrower goes on without
 * reloading.
 */
public class PlaybackSource {
    public final String url;
    public final com.google.android.exoplayer2.ExoPlayer player;
    public final SurfaceTexture surfaceTexture;
    public final VideoPlayer.VideoSize videoSize;

    public PlaybackSource(String url, com.google.android.exoplayer2.ExoPlayer player, SurfaceTexture surfaceTexture, VideoPlayer.VideoSize videoSize) {
        this.url = url;
        this.player = player;
        this.surfaceTexture = surfaceTexture;
        this.videoSize = videoSize;
    }
}
