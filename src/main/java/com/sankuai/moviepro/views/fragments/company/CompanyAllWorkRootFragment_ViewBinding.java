/*
 * Looks up the three views CompanyAllWorkRootFragment uses for its tabs in an inflated layout,
 * stores them in the fragment's fields and clears them on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the id is missing from the view tree or the view
 * has another type. Unbind nulls the fields and the target, so a second call throws.
 */
package com.sankuai.moviepro.views.fragments.company;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class CompanyAllWorkRootFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompanyAllWorkRootFragment target;

    public CompanyAllWorkRootFragment_ViewBinding(CompanyAllWorkRootFragment companyAllWorkRootFragment, View view) {
        // When PatchProxy reports a redirect, the call is handed to it and none of the fields
        // below are assigned.
        if (PatchProxy.isSupport(new Object[]{companyAllWorkRootFragment, view}, this, changeQuickRedirect, 6262013)) {
            PatchProxy.accessDispatch(new Object[]{companyAllWorkRootFragment, view}, this, changeQuickRedirect, 6262013);
            return;
        }
        // The target is kept only so unbind can clear the same fragment's fields later.
        this.target = companyAllWorkRootFragment;
        companyAllWorkRootFragment.pagerSlidingTabStrip = Utils.findRequiredViewAsType(view, R.id.ccg, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        companyAllWorkRootFragment.pager = Utils.findRequiredViewAsType(view, R.id.ccf, "field 'pager'", ViewPager.class);
        companyAllWorkRootFragment.typesLayout = Utils.findRequiredViewAsType(view, R.id.c9d, "field 'typesLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3999433)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3999433);
            return;
        }
        CompanyAllWorkRootFragment companyAllWorkRootFragment = this.target;
        // The target is cleared before the fields, so the null check here tells whether unbind
        // already ran.
        if (companyAllWorkRootFragment != null) {
            this.target = null;
            companyAllWorkRootFragment.pagerSlidingTabStrip = null;
            companyAllWorkRootFragment.pager = null;
            companyAllWorkRootFragment.typesLayout = null;
            return;
        }
        // Reached only on a repeated unbind, after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
