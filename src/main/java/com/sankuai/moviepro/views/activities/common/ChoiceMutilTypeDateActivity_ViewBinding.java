/*
 * Connects ChoiceMutilTypeDateActivity's tab strip and pager fields to views in a source view, and
 * later disconnects them. The constructor finds each view by id and writes it into the target, and
 * unbind sets both fields and its own target reference to null.
 */
package com.sankuai.moviepro.views.activities.common;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class ChoiceMutilTypeDateActivity_ViewBinding<T extends ChoiceMutilTypeDateActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public ChoiceMutilTypeDateActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is of another type, and the field
        // name is given in the message.
        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15956, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15956, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds the target already null and throws, so unbind may be called only
        // once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.pagerSlidingTabStrip = null;
        target.pager = null;
        this.target = null;
    }
}
