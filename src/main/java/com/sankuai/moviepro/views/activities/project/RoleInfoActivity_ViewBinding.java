/*
 * Binds the five form components of RoleInfoActivity (name, gender, age, type and story) to views
 * in a given root view, and clears them in unbind. The constructor stores the activity in target,
 * then looks up each required view by id and class. unbind nulls the same fields and target, so it
 * can succeed only once.
 */
package com.sankuai.moviepro.views.activities.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.views.customviews.EditItemComponent;

public class RoleInfoActivity_ViewBinding implements Unbinder {
    /**
     * Shared patch redirect, checked before each method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoleInfoActivity target;

    public RoleInfoActivity_ViewBinding(RoleInfoActivity roleInfoActivity, View view) {
        Object[] args = {roleInfoActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2115279)) {
            // When a patch handles the constructor, target stays null, so a later unbind throws.
            PatchProxy.accessDispatch(args, this, redirect, 2115279);
        } else {
            // Each lookup throws if its id is missing or the view is not of the stated class,
            // leaving the fields after it unset.
            this.target = roleInfoActivity;
            roleInfoActivity.etRoleName = Utils.findRequiredViewAsType(view, R.id.bdb, "field 'etRoleName'", EditItemComponent.class);
            roleInfoActivity.etGender = Utils.findRequiredViewAsType(view, R.id.a6c, "field 'etGender'", EditItemComponent.class);
            roleInfoActivity.etAge = Utils.findRequiredViewAsType(view, R.id.ez, "field 'etAge'", EditItemComponent.class);
            roleInfoActivity.etType = Utils.findRequiredViewAsType(view, R.id.c96, "field 'etType'", EditItemComponent.class);
            roleInfoActivity.etStory = Utils.findRequiredViewAsType(view, R.id.bjg, "field 'etStory'", DescComponent.class);
        }
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1058827)) {
            PatchProxy.accessDispatch(args, this, redirect, 1058827);
            return;
        }
        RoleInfoActivity roleInfoActivity = this.target;
        if (roleInfoActivity != null) {
            // Nulling target first is what makes a repeated unbind reach the exception below.
            this.target = null;
            roleInfoActivity.etRoleName = null;
            roleInfoActivity.etGender = null;
            roleInfoActivity.etAge = null;
            roleInfoActivity.etType = null;
            roleInfoActivity.etStory = null;
            return;
        }
        // Reached on a second unbind, or after a patched constructor that never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
