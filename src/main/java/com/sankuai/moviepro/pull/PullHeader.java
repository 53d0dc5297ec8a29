package com.sankuai.moviepro.pull;

import com.sankuai.moviepro.pull.indicator.PullIndicator;

/**
 * Listener of a pull-to-refresh frame's states, usually its header view. Each callback does
 * nothing unless the listener overrides it.
 */
public interface PullHeader {
    /** The header moved; status is the frame's status (1 idle, 2 pulling, 3 refreshing, 4 done). */
    default void onPulling(PtrFrame frame, boolean isUnderTouch, byte status, PullIndicator indicator) {
    }

    /** A pull started from the idle state. */
    default void onStartPull(PtrFrame frame) {
    }

    /** The pull went past the refresh offset: releasing now starts a refresh. */
    default void onReleaseToRefresh(PtrFrame frame) {
    }

    /** The pull went back above the refresh offset. */
    default void onPullBack(PtrFrame frame) {
    }

    default void onRefreshBegin(PtrFrame frame) {
    }

    default void onRefreshComplete(PtrFrame frame) {
    }

    /** The header is back at the top and the frame is idle again. */
    default void onReset(PtrFrame frame) {
    }

    /** The finger was lifted. */
    default void onPullEnd(PtrFrame frame) {
    }
}
