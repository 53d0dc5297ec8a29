/*
 * Fills the tab strip and pager fields of an AllShadowYxFragment from an inflated view tree, and
 * clears them again in unbind. The constructor performs both lookups at once, and unbind may be
 * called only once per binding.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class AllShadowYxFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind runs; after that it is null, which is how a repeated unbind is detected.
     */
    public AllShadowYxFragment target;

    public AllShadowYxFragment_ViewBinding(AllShadowYxFragment target, View source) {
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 14896592)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 14896592);
			return;
		}
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.ccg, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.ccf, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7016163)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7016163);
			return;
		}
        AllShadowYxFragment target = this.target;
        // A second call to unbind throws here instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerSlidingTabStrip = null;
        target.pager = null;
    }
}
