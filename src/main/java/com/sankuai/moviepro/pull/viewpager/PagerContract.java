package com.sankuai.moviepro.pull.viewpager;

/**
 * What a page under a sticky header offers the header.
 */
public interface PagerContract {

    /** A page that names the view that scrolls inside it. */
    interface PagerCallback extends ScrollableHelper.ScrollableContainer {
    }
}
