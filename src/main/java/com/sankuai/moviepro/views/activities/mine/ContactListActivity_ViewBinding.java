/*
 * Binds ContactListActivity's own views on top of the pull-to-refresh bindings of its base class,
 * and clears them again. The constructor calls the base binding first, then looks up each required
 * view in the root and stores it on the activity. unbind nulls those fields, drops the target and
 * then lets the base class unbind its part. Both methods first hand the call to the patch redirect
 * when it accepts it.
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
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class ContactListActivity_ViewBinding extends PtrRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound. It is null after unbind, which makes a second unbind throw.
     */
    public ContactListActivity target;

    public ContactListActivity_ViewBinding(ContactListActivity contactListActivity, View view) {
        super(contactListActivity, view);
        Object[] objArr = {contactListActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5001010)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5001010);
            return;
        }
        this.target = contactListActivity;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has the wrong type. mFlBottom is fetched as a plain View because the activity declares
        // it as View.
        contactListActivity.mTvAdd = Utils.findRequiredViewAsType(view, R.id.bte, "field 'mTvAdd'", TextView.class);
        contactListActivity.mTvDelete = Utils.findRequiredViewAsType(view, R.id.bxm, "field 'mTvDelete'", TextView.class);
        contactListActivity.mHome = Utils.findRequiredViewAsType(view, R.id.a8x, "field 'mHome'", ImageView.class);
        contactListActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        contactListActivity.mAction = Utils.findRequiredViewAsType(view, R.id.b9, "field 'mAction'", ImageView.class);
        contactListActivity.mTvCancel = Utils.findRequiredViewAsType(view, R.id.bva, "field 'mTvCancel'", TextView.class);
        contactListActivity.mFlBottom = Utils.findRequiredView(view, R.id.a42, "field 'mFlBottom'");
        contactListActivity.ptrLayout = Utils.findRequiredViewAsType(view, R.id.b7b, "field 'ptrLayout'", PtrDrarevelFrameLayout.class);
    }

    @Override // com.sankuai.moviepro.ptrbase.activity.PtrRcActivity_ViewBinding
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4413174)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4413174);
            return;
        }
        ContactListActivity contactListActivity = this.target;
        if (contactListActivity != null) {
            this.target = null;
            contactListActivity.mTvAdd = null;
            contactListActivity.mTvDelete = null;
            contactListActivity.mHome = null;
            contactListActivity.mTitle = null;
            contactListActivity.mAction = null;
            contactListActivity.mTvCancel = null;
            contactListActivity.mFlBottom = null;
            contactListActivity.ptrLayout = null;
            // The base unbind runs only after this class's fields are cleared. On a repeated call
            // it does not run at all, and the exception below is thrown instead.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
