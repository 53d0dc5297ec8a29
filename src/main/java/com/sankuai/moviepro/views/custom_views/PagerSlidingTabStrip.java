package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip under its older package; it is {@link com.sankuai.moviepro.common.views.PagerSlidingTabStrip}.
 */
public class PagerSlidingTabStrip extends com.sankuai.moviepro.common.views.PagerSlidingTabStrip {
    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
