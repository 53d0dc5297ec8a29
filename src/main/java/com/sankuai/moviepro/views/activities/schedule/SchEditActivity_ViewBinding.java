/*
 * Adds SchEditActivity's bottom button and action text to the bindings made by the page-list
 * parent binding. The constructor calls the parent first, then finds both views under the root
 * view, failing if either id is missing or of the wrong type. unbind clears both fields and the
 * held activity before handing off to the parent's unbind. A second unbind throws
 * IllegalStateException instead of reaching the parent.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

public class SchEditActivity_ViewBinding extends PageRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SchEditActivity boundActivity;

    public SchEditActivity_ViewBinding(SchEditActivity schEditActivity, View view) {
        // Runs before the patch check, so the parent binds its views even if a patch replaces the
        // rest of this constructor.
        super(schEditActivity, view);
        Object[] objArr = {schEditActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4123485)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4123485);
            return;
        }
        this.boundActivity = schEditActivity;
        schEditActivity.btnBottom = Utils.findRequiredViewAsType(view, R.id.l1, "field 'btnBottom'", BottomCommonButton.class);
        schEditActivity.actBtn = Utils.findRequiredViewAsType(view, R.id.l8, "field 'actBtn'", TextView.class);
    }

    @Override // com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15711362)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15711362);
            return;
        }
        SchEditActivity schEditActivity = this.boundActivity;
        if (schEditActivity != null) {
            this.boundActivity = null;
            schEditActivity.btnBottom = null;
            schEditActivity.actBtn = null;
            // Reached only once per binding, after this class's two fields are nulled.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
