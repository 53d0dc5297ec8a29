/*
 * Connects a CityListActivity to the views of its layout: the constructor looks up seven views by
 * id under the given root view and stores them in the activity's fields, and unbind clears them
 * again. The two calls pair one to one, since a second unbind fails. Both methods first ask
 * PatchProxy.isSupport whether the call is redirected; if it is, they hand it to
 * PatchProxy.accessDispatch and skip their own body.
 */
package com.sankuai.moviepro.views.activities.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

public class CityListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CityListActivity target;

    /**
     * Each findRequiredViewAsType call throws when the id is missing from the view tree, so the
     * layout must hold all seven views. underLine is fetched with findRequiredView as a plain
     * View, so no type cast is checked for it.
     */
    public CityListActivity_ViewBinding(CityListActivity cityListActivity, View view) {
        Object[] objArr = {cityListActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13868339)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13868339);
            return;
        }
        this.target = cityListActivity;
        cityListActivity.pagerSlidingTabStrip = Utils.findRequiredViewAsType(view, R.id.bl6, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        cityListActivity.contentLayout = Utils.findRequiredViewAsType(view, R.id.sn, "field 'contentLayout'", LinearLayout.class);
        cityListActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'viewPager'", ViewPager.class);
        cityListActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.a29, "field 'etSearch'", ClearButtonEditText.class);
        cityListActivity.cacelTv = Utils.findRequiredViewAsType(view, R.id.bf3, "field 'cacelTv'", TextView.class);
        cityListActivity.frameLayoutContent = Utils.findRequiredViewAsType(view, R.id.st, "field 'frameLayoutContent'", FrameLayout.class);
        cityListActivity.underLine = Utils.findRequiredView(view, R.id.c9m, "field 'underLine'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10872188)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10872188);
            return;
        }
        // target doubles as the bound flag. Null means unbind already ran, and because target is
        // cleared before the fields, a repeat call throws instead of clearing them again.
        CityListActivity cityListActivity = this.target;
        if (cityListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cityListActivity.pagerSlidingTabStrip = null;
        cityListActivity.contentLayout = null;
        cityListActivity.viewPager = null;
        cityListActivity.etSearch = null;
        cityListActivity.cacelTv = null;
        cityListActivity.frameLayoutContent = null;
        cityListActivity.underLine = null;
    }
}
