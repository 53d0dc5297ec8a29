package com.drarevel.android.videoplayer;

/**
 * Host of a player acquired from PlayerManager
 */
public interface PlaybackHost {
    /**
     * ExoEventRelay returns false while a view borrows the player.
     */
    boolean isReleasable();

    String getSourceTag();

    void releasePlayer();
}
