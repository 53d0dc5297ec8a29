/*
 * Callback reporting a boolean pinned state when that state changes.
 */
package com.sankuai.moviepro.common.views.pinned;

public interface PinnedStateListener {
    void onPinnedStateChanged(boolean isPinned);
}
