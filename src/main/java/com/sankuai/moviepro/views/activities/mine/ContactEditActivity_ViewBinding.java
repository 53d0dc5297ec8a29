/*
 * Binds the contact edit screen's views into fields of a ContactEditActivity and clears them
 * again. The constructor looks up each view by id in the given root and stores it on the activity.
 * unbind nulls the same fields and drops the activity reference, so the two must run in that order
 * and unbind only once. Both methods first offer the call to the patch redirect and skip their own
 * body when it takes the call.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.TopBarBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;

public class ContactEditActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook checked at the start of each method: when PatchProxy.isSupport accepts it, the
     * call goes to accessDispatch and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled in. It stays non-null from construction until unbind,
     * and unbind uses null to detect a repeated call.
     */
    public ContactEditActivity activity;

    public ContactEditActivity_ViewBinding(ContactEditActivity contactEditActivity, View view) {
        Object[] objArr = {contactEditActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11095526)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11095526);
            return;
        }
        this.activity = contactEditActivity;
        // Every lookup is required: a missing id, or a view of another type, makes construction
        // fail with an exception naming the field in quotes. A layout change must therefore keep
        // all twelve ids.
        contactEditActivity.topBar = Utils.findRequiredViewAsType(view, R.id.brg, "field 'topBar'", TopBarBlock.class);
        contactEditActivity.contactBlock = Utils.findRequiredViewAsType(view, R.id.a_2, "field 'contactBlock'", HorizontalTitleEditBlock.class);
        contactEditActivity.businessBlock = Utils.findRequiredViewAsType(view, R.id.a_1, "field 'businessBlock'", HorizontalTitleEditBlock.class);
        contactEditActivity.edtMobile1 = Utils.findRequiredViewAsType(view, R.id.a0f, "field 'edtMobile1'", EditText.class);
        contactEditActivity.edtMobile2 = Utils.findRequiredViewAsType(view, R.id.a0g, "field 'edtMobile2'", EditText.class);
        contactEditActivity.cbMobile = Utils.findRequiredViewAsType(view, R.id.bki, "field 'cbMobile'", CheckBox.class);
        contactEditActivity.edtPhone = Utils.findRequiredViewAsType(view, R.id.a0h, "field 'edtPhone'", EditText.class);
        contactEditActivity.cbPhone = Utils.findRequiredViewAsType(view, R.id.bkj, "field 'cbPhone'", CheckBox.class);
        contactEditActivity.emailBlock = Utils.findRequiredViewAsType(view, R.id.a_3, "field 'emailBlock'", HorizontalTitleEditBlock.class);
        contactEditActivity.edtWechat = Utils.findRequiredViewAsType(view, R.id.a0i, "field 'edtWechat'", EditText.class);
        contactEditActivity.cbWechat = Utils.findRequiredViewAsType(view, R.id.bkn, "field 'cbWechat'", CheckBox.class);
        contactEditActivity.edtCompany = Utils.findRequiredViewAsType(view, R.id.a0d, "field 'edtCompany'", EditText.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9095075)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9095075);
            return;
        }
        ContactEditActivity contactEditActivity = this.activity;
        if (contactEditActivity != null) {
            // The reference is dropped before the fields are cleared, so a second unbind reaches
            // the exception below instead of clearing again.
            this.activity = null;
            contactEditActivity.topBar = null;
            contactEditActivity.contactBlock = null;
            contactEditActivity.businessBlock = null;
            contactEditActivity.edtMobile1 = null;
            contactEditActivity.edtMobile2 = null;
            contactEditActivity.cbMobile = null;
            contactEditActivity.edtPhone = null;
            contactEditActivity.cbPhone = null;
            contactEditActivity.emailBlock = null;
            contactEditActivity.edtWechat = null;
            contactEditActivity.cbWechat = null;
            contactEditActivity.edtCompany = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
