package com.drarevel.android.videoplayer;

/**
 * Told when the player a view borrowed through {@link PlayerSession} is taken back, so the view
 * lets go of it.
 */
public interface ReleaseCallback {
    void onRelease();
}
