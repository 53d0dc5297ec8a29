package com.sankuai.moviepro.pull.viewpager;

/**
 * Older name of {@link ScrollableHelper}.
 */
public class PagerScrollHelper extends ScrollableHelper {

    /** A page that follows the header's scrolling; it also names its scrolling view. */
    public interface OnPagerScrollListener extends ScrollableHelper.OnPagerScrollListener {
    }
}
