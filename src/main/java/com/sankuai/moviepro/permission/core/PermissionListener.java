package com.sankuai.moviepro.permission.core;

/**
 * Waits for the result of a permission request (or of the settings screen opened for it):
 * the host calls {@link #onPermissionResult()} when a result with its request code arrives.
 */
public interface PermissionListener {

    /** Identifies the listener; a host keeps one listener per id. */
    int getId();

    int getRequestCode();

    void onPermissionResult();
}
