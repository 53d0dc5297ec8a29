/*
 * Binds TestActivity's flow layout and day layout from the inflated view and clears both on
 * unbind. Each method first defers to a Robust hot patch when PatchProxy reports one for its id,
 * skipping its own body.
 */
package com.sankuai.moviepro.views.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.flowlayout.ShrinkFlowLayout;

public class TestActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TestActivity target;

    public TestActivity_ViewBinding(TestActivity testActivity, View view) {
        Object[] args = {testActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // With a patch present neither field is assigned, and TestActivity would meet null fields
        // once onCreate uses them.
        if (PatchProxy.isSupport(args, this, redirect, 5954688)) {
            PatchProxy.accessDispatch(args, this, redirect, 5954688);
            return;
        }
        this.target = testActivity;
        // Each lookup fails if the id is missing or the view has another class, so a layout
        // lacking either view fails here rather than later.
        testActivity.flowLayout = Utils.findRequiredViewAsType(view, R.id.a59, "field 'flowLayout'", ShrinkFlowLayout.class);
        testActivity.dayLayout = Utils.findRequiredViewAsType(view, R.id.vf, "field 'dayLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9211987)) {
            PatchProxy.accessDispatch(args, this, redirect, 9211987);
            return;
        }
        TestActivity testActivity = this.target;
        // A second unbind finds target already null and throws below; each field set in the
        // constructor is cleared here so the activity stops referencing its views.
        if (testActivity != null) {
            this.target = null;
            testActivity.flowLayout = null;
            testActivity.dayLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
