/*
 * Fills the header's two view fields from the given root by id and clears them again on unbind.
 * Each lookup is required, so a layout missing either id makes the constructor fail with a message
 * naming the field.
 */
package com.sankuai.moviepro.views.block;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;

public class DyHeaderBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DyHeaderBlock target;

    public DyHeaderBlock_ViewBinding(DyHeaderBlock dyHeaderBlock, View view) {
        Object[] objArr = {dyHeaderBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1606034)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1606034);
            return;
        }
        this.target = dyHeaderBlock;
        dyHeaderBlock.mDateView = Utils.findRequiredViewAsType(view, R.id.vb, "field 'mDateView'", AScheduleDateView.class);
        dyHeaderBlock.dyTip = Utils.findRequiredViewAsType(view, R.id.c6m, "field 'dyTip'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10786772)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10786772);
            return;
        }
        DyHeaderBlock dyHeaderBlock = this.target;
        if (dyHeaderBlock == null) {
            // A second unbind finds target already null and throws, so a binding can be cleared
            // only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes any later unbind call throw.
        this.target = null;
        dyHeaderBlock.mDateView = null;
        dyHeaderBlock.dyTip = null;
    }
}
