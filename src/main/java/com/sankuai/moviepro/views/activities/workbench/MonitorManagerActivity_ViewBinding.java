/*
 * Binds the eight views of MonitorManagerActivity by id from a root view and clears them again on
 * unbind. The constructor first asks PatchProxy whether a replacement applies; if so, it
 * dispatches and returns without binding anything, leaving every target field unset.
 */
package com.sankuai.moviepro.views.activities.workbench;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.custom_views.StatusView;

public class MonitorManagerActivity_ViewBinding implements Unbinder {
    /**
     * Shared across instances and passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MonitorManagerActivity target;

    public MonitorManagerActivity_ViewBinding(MonitorManagerActivity monitorManagerActivity, View view) {
        Object[] params = {monitorManagerActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the hook reports support, the bindings below are skipped entirely, including the
        // target field.
        if (PatchProxy.isSupport(params, this, redirect, false, "15edc96f3a7a15b4dbf07e5fbc19fb8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "15edc96f3a7a15b4dbf07e5fbc19fb8f");
            return;
        }
        this.target = monitorManagerActivity;
        // Each lookup throws if the id is missing from the view or has a different type, naming
        // the field in the message.
        monitorManagerActivity.mTabsIndicate = Utils.findRequiredViewAsType(view, R.id.tabs_indicate, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
        monitorManagerActivity.mPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mPager'", ViewPager.class);
        monitorManagerActivity.managerBtn = Utils.findRequiredViewAsType(view, R.id.action_manager, "field 'managerBtn'", TextView.class);
        monitorManagerActivity.addBtn = Utils.findRequiredViewAsType(view, R.id.action_add, "field 'addBtn'", TextView.class);
        monitorManagerActivity.mProgress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgress'", ProgressBar.class);
        monitorManagerActivity.mContent = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContent'", ViewGroup.class);
        monitorManagerActivity.mStateView = Utils.findRequiredViewAsType(view, R.id.statuLayout, "field 'mStateView'", StatusView.class);
        monitorManagerActivity.backImg = Utils.findRequiredViewAsType(view, R.id.home, "field 'backImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MonitorManagerActivity monitorManagerActivity = this.target;
        if (monitorManagerActivity != null) {
            // target is cleared first, so a second unbind finds null and throws below.
            this.target = null;
            monitorManagerActivity.mTabsIndicate = null;
            monitorManagerActivity.mPager = null;
            monitorManagerActivity.managerBtn = null;
            monitorManagerActivity.addBtn = null;
            monitorManagerActivity.mProgress = null;
            monitorManagerActivity.mContent = null;
            monitorManagerActivity.mStateView = null;
            monitorManagerActivity.backImg = null;
            return;
        }
        // Reached only when unbind is called after an earlier unbind, or after a constructor call
        // that dispatched to the patch and never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
