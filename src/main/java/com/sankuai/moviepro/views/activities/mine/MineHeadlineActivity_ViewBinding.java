/*
 * Wires two views from an inflated layout into a MineHeadlineActivity and later releases them. The
 * constructor stores the activity as target and looks up a tab strip and a pager by id. unbind
 * must then run once, clearing target and both fields. Each method first offers its call to
 * PatchProxy under its own numeric id and returns at once if the call is dispatched there.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public final class MineHeadlineActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MineHeadlineActivity target;

    public MineHeadlineActivity_ViewBinding(MineHeadlineActivity mineHeadlineActivity, View view) {
        Object[] objArr = {mineHeadlineActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2403189)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2403189);
            return;
        }
        this.target = mineHeadlineActivity;
        // The quoted name 'mTabsIndicate' differs from the field being set, tabStrip. It only
        // shows up in the exception text when the id is absent or the view is not a
        // PagerSlidingTabStrip.
        mineHeadlineActivity.tabStrip = Utils.findRequiredViewAsType(view, R.id.bl6, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
        mineHeadlineActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'mPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5006951)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5006951);
            return;
        }
        MineHeadlineActivity mineHeadlineActivity = this.target;
        if (mineHeadlineActivity == null) {
            // A second unbind lands here, as does one after a dispatched constructor that never
            // set target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mineHeadlineActivity.tabStrip = null;
        mineHeadlineActivity.viewPager = null;
    }
}
