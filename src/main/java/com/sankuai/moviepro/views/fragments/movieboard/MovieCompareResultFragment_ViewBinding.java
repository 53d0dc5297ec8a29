/*
 * Binds and clears the two views MovieCompareResultFragment uses. The constructor looks up the tab
 * strip and the pager by id in the given view and stores them in the target's fields;
 * ButterKnife's findRequiredViewAsType fails when a view is missing or of the wrong type. unbind
 * sets both fields and the stored target to null, so a second unbind throws IllegalStateException.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.NoScrollViewPager;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class MovieCompareResultFragment_ViewBinding<T extends MovieCompareResultFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public MovieCompareResultFragment_ViewBinding(T target, View view) {
        this.target = target;
        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(view, R.id.view_pager_indicator, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.pager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'pager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10330)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10330);
        } else {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.pagerSlidingTabStrip = null;
            target.pager = null;

            this.target = null;
        }
    }
}
