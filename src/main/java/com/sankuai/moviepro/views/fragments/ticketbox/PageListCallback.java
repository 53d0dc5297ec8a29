package com.sankuai.moviepro.views.fragments.ticketbox;

/**
 * A tab page that reacts to a second tap on its bottom tab. MainActivity calls scrollToTop; the
 * pages name their handler scrollToTop, onTabReselected or refresh, and the defaults lead each
 * call to the one a page overrides.
 */
public interface PageListCallback {
    default void scrollToTop() {
        onTabReselected();
    }

    default void onTabReselected() {
        refresh();
    }

    default void refresh() {
    }
}
