/*
 * Binds four views of the company main-work layout into fields of a CompanyMainWorkActivity and
 * releases them again. The constructor finds each view by id under the given root and assigns it
 * straight to the activity's field, failing if a view is missing or has the wrong class. unbind
 * nulls those same four fields and the back-reference. It must come after the constructor and run
 * once, since a second call throws. Both methods first let a ChangeQuickRedirect hook take the
 * call, and skip their own body when PatchProxy.isSupport accepts it.
 */
package com.sankuai.moviepro.views.activities.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class CompanyMainWorkActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Back-reference to the bound activity. It is set only by the constructor, and unbind treats
     * its null value as the sign that the bindings are already cleared.
     */
    public CompanyMainWorkActivity target;

    public CompanyMainWorkActivity_ViewBinding(CompanyMainWorkActivity companyMainWorkActivity, View view) {
        Object[] objArr = {companyMainWorkActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11955398)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11955398);
            return;
        }
        this.target = companyMainWorkActivity;
        // Each lookup carries a field description that goes into the exception message when the id
        // is absent under view or the found view is not of the requested class.
        companyMainWorkActivity.typesStillLayout = Utils.findRequiredViewAsType(view, R.id.c9d, "field 'typesStillLayout'", LinearLayout.class);
        companyMainWorkActivity.viewPagerIndicator = Utils.findRequiredViewAsType(view, R.id.ccg, "field 'viewPagerIndicator'", PagerSlidingTabStrip.class);
        companyMainWorkActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.ccf, "field 'viewPager'", ViewPager.class);
        companyMainWorkActivity.contentLayout = Utils.findRequiredViewAsType(view, R.id.st, "field 'contentLayout'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1361718)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1361718);
            return;
        }
        CompanyMainWorkActivity companyMainWorkActivity = this.target;
        if (companyMainWorkActivity != null) {
            this.target = null;
            companyMainWorkActivity.typesStillLayout = null;
            companyMainWorkActivity.viewPagerIndicator = null;
            companyMainWorkActivity.viewPager = null;
            companyMainWorkActivity.contentLayout = null;
            return;
        }
        // Reached on a second unbind, or when a redirected constructor never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
