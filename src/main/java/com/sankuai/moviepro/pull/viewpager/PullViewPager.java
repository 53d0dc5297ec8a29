package com.sankuai.moviepro.pull.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages, as {@link ScrollableContainer}s, name the view that scrolls inside them,
 * so a {@link StayOffsetHeader} above can tell whether the page is at its top.
 */
public class PullViewPager extends ViewPager {

    public interface ScrollableContainer extends ScrollableHelper.ScrollableContainer {
    }

    public PullViewPager(Context context) {
        super(context);
    }

    public PullViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
