/*
 * Wires four views of a WbShowCalendarActivity from the root view into the activity's fields: the
 * tab strip, the pager, a progress bar and a status container. Unbind undoes that wiring. Each
 * lookup in the constructor is required, so a layout that lacks any of the ids, or holds a
 * different type there, fails at construction. Calls to either method are first offered to
 * PatchProxy, which can take over the whole method.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.customviews.horizontal.ScrollSingleViewPager;

public class WbShowCalendarActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WbShowCalendarActivity activity;

    public WbShowCalendarActivity_ViewBinding(WbShowCalendarActivity wbShowCalendarActivity, View view) {
        Object[] objArr = {wbShowCalendarActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5002385)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5002385);
            return;
        }
        this.activity = wbShowCalendarActivity;
        // Lookups run in this order, and the first failing one throws. Fields assigned before it
        // stay set, and later ones stay unset.
        wbShowCalendarActivity.tabsIndicate = Utils.findRequiredViewAsType(view, R.id.bl6, "field 'tabsIndicate'", PagerSlidingTabStrip.class);
        wbShowCalendarActivity.mPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'mPager'", ScrollSingleViewPager.class);
        wbShowCalendarActivity.wbProgress = Utils.findRequiredViewAsType(view, R.id.cdp, "field 'wbProgress'", ProgressBar.class);
        wbShowCalendarActivity.statusView = Utils.findRequiredViewAsType(view, R.id.bja, "field 'statusView'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1689341)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1689341);
            return;
        }
        WbShowCalendarActivity wbShowCalendarActivity = this.activity;
        // A null activity means the bindings were already cleared, so calling unbind twice ends in
        // the IllegalStateException below. Otherwise all four fields are nulled together.
        if (wbShowCalendarActivity != null) {
            this.activity = null;
            wbShowCalendarActivity.tabsIndicate = null;
            wbShowCalendarActivity.mPager = null;
            wbShowCalendarActivity.wbProgress = null;
            wbShowCalendarActivity.statusView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
