/*
 * Binds the tab strip and view pager of a ServerHostMappingActivity by id from a root view and
 * nulls both on unbind. target is set before the lookups and cleared in unbind, so a second unbind
 * finds it null and throws IllegalStateException.
 */
package com.sankuai.moviepro.test.host;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class ServerHostMappingActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ServerHostMappingActivity target;

    public ServerHostMappingActivity_ViewBinding(ServerHostMappingActivity serverHostMappingActivity, View view) {
        Object[] objArr = {serverHostMappingActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 426278)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 426278);
            return;
        }
        this.target = serverHostMappingActivity;
        // Both lookups are required and typed: a missing id, or a view that is not a
        // PagerSlidingTabStrip or a ViewPager respectively, throws.
        serverHostMappingActivity.tabStrip = Utils.findRequiredViewAsType(view, R.id.a9g, "field 'tabStrip'", PagerSlidingTabStrip.class);
        serverHostMappingActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.a9h, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7634323)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7634323);
            return;
        }
        ServerHostMappingActivity serverHostMappingActivity = this.target;
        // Clearing target together with the fields is what makes unbind single-use.
        if (serverHostMappingActivity != null) {
            this.target = null;
            serverHostMappingActivity.tabStrip = null;
            serverHostMappingActivity.viewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
