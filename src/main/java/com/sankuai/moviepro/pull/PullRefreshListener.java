package com.sankuai.moviepro.pull;

/**
 * Listener of a frame's refreshes: told when a refresh starts and when the header has finished it.
 * Each callback does nothing unless the listener overrides it.
 */
public interface PullRefreshListener {
    /** A refresh started (pulled past the offset and released, or started by code). */
    default void onRefresh(PtrFrame frame) {
    }

    /** The header entered its refreshing state. */
    default void onHeaderRefresh(PtrFrame frame) {
    }

    /** The header finished its refresh. */
    default void onHeaderRefreshEnd(PtrFrame frame) {
    }
}
