/*
 * Binds a BoardYearRootFragment's tab strip and pager to views found under a root view, then
 * clears them on unbind. The constructor must run before unbind. It sets target, then
 * mTabsIndicate, then mPager. unbind nulls target and both fields, and any later unbind throws
 * because target is already null.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class BoardYearRootFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoardYearRootFragment target;

    public BoardYearRootFragment_ViewBinding(BoardYearRootFragment boardYearRootFragment, View view) {
        Object[] objArr = {boardYearRootFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported PatchProxy key sends the call to accessDispatch and returns early, leaving
        // this binding without a target.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3282688)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3282688);
            return;
        }
        this.target = boardYearRootFragment;
        // Each lookup fails with an exception naming the field if its id is missing from view or
        // the view is not of the requested class.
        boardYearRootFragment.mTabsIndicate = Utils.findRequiredViewAsType(view, R.id.bl6, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
        boardYearRootFragment.mPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'mPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9801933)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9801933);
            return;
        }
        BoardYearRootFragment boardYearRootFragment = this.target;
        // Only the first unbind sees a non-null target. Nulling it here turns every later call
        // into the "Bindings already cleared." exception.
        if (boardYearRootFragment != null) {
            this.target = null;
            boardYearRootFragment.mTabsIndicate = null;
            boardYearRootFragment.mPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
