/*
 * Binds the back and share image views of a DyBoardActivity from its inflated layout, and clears
 * them again on unbind under the Butter Knife Unbinder contract. The constructor fills the
 * activity's fields and keeps the activity. Unbind nulls those fields and the kept reference, so
 * it must come after construction and only once.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class DyBoardActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by each method. When PatchProxy reports support for that method, the call
     * goes to accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public DyBoardActivity activity;

    public DyBoardActivity_ViewBinding(DyBoardActivity dyBoardActivity, View view) {
        Object[] objArr = {dyBoardActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15422264)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15422264);
            return;
        }
        this.activity = dyBoardActivity;
        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView. The
        // quoted field name goes into that error message.
        dyBoardActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.acn, "field 'ivBack'", ImageView.class);
        dyBoardActivity.ivShare = Utils.findRequiredViewAsType(view, R.id.ag1, "field 'ivShare'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5911661)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5911661);
            return;
        }
        DyBoardActivity dyBoardActivity = this.activity;
        if (dyBoardActivity != null) {
            this.activity = null;
            dyBoardActivity.ivBack = null;
            dyBoardActivity.ivShare = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
