package com.sankuai.moviepro.callback;

/**
 * What a list screen does when the user asks for fresh data (pull to refresh, retry); screens that
 * have nothing to reload keep the empty default.
 */
public interface ActivityCallback {
    default void onRefresh() {
    }
}
