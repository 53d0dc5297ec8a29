/*
 * Binds and releases the four views that ModifyPasswordActivity reads. The constructor looks up
 * each view by id under the given root view and stores it in the activity's matching field, and
 * unbind sets those fields back to null.
 */
package com.sankuai.moviepro.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ModifyPasswordActivity target;

    /**
     * findRequiredViewAsType throws if an id is absent or the view is not of the given class, and
     * the quoted field name appears in that error message.
     */
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity modifyPasswordActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{modifyPasswordActivity, view}, this, changeQuickRedirect, 13611405)) {
            PatchProxy.accessDispatch(new Object[]{modifyPasswordActivity, view}, this, changeQuickRedirect, 13611405);
            return;
        }
        this.target = modifyPasswordActivity;
        modifyPasswordActivity.editCurrentPassword = Utils.findRequiredViewAsType(view, R.id.ub, "field 'editCurrentPassword'", EditText.class);
        modifyPasswordActivity.oldPassLayout = Utils.findRequiredViewAsType(view, R.id.ao1, "field 'oldPassLayout'", LinearLayout.class);
        modifyPasswordActivity.editNewPassword = Utils.findRequiredViewAsType(view, R.id.ay8, "field 'editNewPassword'", EditText.class);
        modifyPasswordActivity.editAgainNewPassword = Utils.findRequiredViewAsType(view, R.id.ex, "field 'editAgainNewPassword'", EditText.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4721014)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4721014);
            return;
        }
        // target also records whether the views are bound: a second unbind finds it null and
        // throws IllegalStateException. After a successful unbind, the activity's four view fields
        // are null and must not be used.
        ModifyPasswordActivity modifyPasswordActivity = this.target;
        if (modifyPasswordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        modifyPasswordActivity.editCurrentPassword = null;
        modifyPasswordActivity.oldPassLayout = null;
        modifyPasswordActivity.editNewPassword = null;
        modifyPasswordActivity.editAgainNewPassword = null;
    }
}
