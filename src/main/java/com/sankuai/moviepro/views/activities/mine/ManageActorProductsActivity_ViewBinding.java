/*
 * Connects ManageActorProductsActivity's six header views to the inflated layout by id, on top of
 * the base binding for PtrRcActivity, and clears them again on unbind.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity_ViewBinding;

public class ManageActorProductsActivity_ViewBinding extends PtrRcActivity_ViewBinding {
    /**
     * Same hook as in the activity: a registered replacement for a method's key runs instead of
     * its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held so unbind can null the bound fields; it becomes null once unbound.
     */
    public ManageActorProductsActivity target;

    public ManageActorProductsActivity_ViewBinding(ManageActorProductsActivity manageActorProductsActivity, View view) {
        // The base binding runs first, as Java requires the super call before any other statement,
        // so even a redirected constructor leaves the base views bound.
        super(manageActorProductsActivity, view);
        Object[] os = {manageActorProductsActivity, view};
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 1966688)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 1966688);
            return;
        }
        this.target = manageActorProductsActivity;
        // Each lookup throws if the id is missing or the view is not of the given type, and the
        // quoted field name goes into that error message.
        manageActorProductsActivity.mTvAdd = Utils.findRequiredViewAsType(view, R.id.bte, "field 'mTvAdd'", TextView.class);
        manageActorProductsActivity.mTvDelete = Utils.findRequiredViewAsType(view, R.id.bxm, "field 'mTvDelete'", TextView.class);
        manageActorProductsActivity.mHome = Utils.findRequiredViewAsType(view, R.id.a8x, "field 'mHome'", ImageView.class);
        manageActorProductsActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        manageActorProductsActivity.mAction = Utils.findRequiredViewAsType(view, R.id.b9, "field 'mAction'", ImageView.class);
        manageActorProductsActivity.mTvCancel = Utils.findRequiredViewAsType(view, R.id.bva, "field 'mTvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ManageActorProductsActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 5328459)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 5328459);
            return;
        }
        ManageActorProductsActivity manageActorProductsActivity = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (manageActorProductsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        manageActorProductsActivity.mTvAdd = null;
        manageActorProductsActivity.mTvDelete = null;
        manageActorProductsActivity.mHome = null;
        manageActorProductsActivity.mTitle = null;
        manageActorProductsActivity.mAction = null;
        manageActorProductsActivity.mTvCancel = null;
        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
