/*
 * Binds three view fields of a PtrRcActivity by id from a given root view and releases them on
 * unbind. The binding keeps its target so that unbind nulls each field once and then clears
 * target. A second unbind finds target null and throws IllegalStateException.
 */
package com.sankuai.moviepro.ptrbase.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class PtrRcActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PtrRcActivity target;

    public PtrRcActivity_ViewBinding(PtrRcActivity ptrRcActivity, View view) {
        Object[] objArr = {ptrRcActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8811929)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8811929);
            return;
        }
        this.target = ptrRcActivity;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        ptrRcActivity.mRecycleView = Utils.findRequiredViewAsType(view, R.id.bdg, "field 'mRecycleView'", RecyclerView.class);
        ptrRcActivity.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.b7b, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        ptrRcActivity.mRoot = Utils.findRequiredViewAsType(view, R.id.bde, "field 'mRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15373213)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15373213);
            return;
        }
        PtrRcActivity ptrRcActivity = this.target;
        // target doubles as the already-unbound marker, so it is cleared together with the fields.
        if (ptrRcActivity != null) {
            this.target = null;
            ptrRcActivity.mRecycleView = null;
            ptrRcActivity.mPtrFrame = null;
            ptrRcActivity.mRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
