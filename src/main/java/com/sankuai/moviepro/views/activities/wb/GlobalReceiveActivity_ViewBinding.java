/*
 * Holds the view binding for a GlobalReceiveActivity: on construction it looks up the back and
 * share image views in the given root view and stores them in the activity's fields, and unbind
 * later releases them. The stored activity reference doubles as the bound flag, so a second unbind
 * finds it null and throws.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class GlobalReceiveActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GlobalReceiveActivity activity;

    public GlobalReceiveActivity_ViewBinding(GlobalReceiveActivity globalReceiveActivity, View view) {
        Object[] objArr = {globalReceiveActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returning after dispatch skips the lookups and the assignment below, so on this path the
        // activity field is not set here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2703112)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2703112);
            return;
        }
        this.activity = globalReceiveActivity;
        globalReceiveActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.acn, "field 'ivBack'", ImageView.class);
        globalReceiveActivity.ivShare = Utils.findRequiredViewAsType(view, R.id.ag1, "field 'ivShare'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15261788)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15261788);
            return;
        }
        GlobalReceiveActivity globalReceiveActivity = this.activity;
        // Nulling the kept reference marks the binding as cleared. The view fields are dropped so
        // the activity no longer holds those views after teardown.
        if (globalReceiveActivity != null) {
            this.activity = null;
            globalReceiveActivity.ivBack = null;
            globalReceiveActivity.ivShare = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
