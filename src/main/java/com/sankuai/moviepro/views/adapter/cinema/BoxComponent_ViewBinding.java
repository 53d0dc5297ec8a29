/*
 * Fills the widget fields of a BoxComponent from a row view, then clears them again. The
 * constructor looks up each child by resource id with Butter Knife's required lookup, casts it to
 * the field's widget type and keeps the component in target. unbind later nulls the same nine
 * fields and target, and it may succeed only once.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BoxComponent_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the component whose fields were filled; unbind sets it to null, and that is how a
     * second unbind is detected.
     */
    public BoxComponent target;

    public BoxComponent_ViewBinding(BoxComponent boxComponent, View view) {
        Object[] objArr = {boxComponent, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this constructor, PatchProxy runs it instead and the
        // lookups below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6574853)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6574853);
            return;
        }
        this.target = boxComponent;
        // Each lookup throws if the id is absent from view or the found view is not of the given
        // class. The quoted field name goes into that error, so a missing rankImg fails at binding
        // time rather than later as a null field.
        boxComponent.rankImg = Utils.findRequiredViewAsType(view, R.id.azn, "field 'rankImg'", ImageView.class);
        boxComponent.tvSortNum = Utils.findRequiredViewAsType(view, R.id.aza, "field 'tvSortNum'", TextView.class);
        boxComponent.tvName = Utils.findRequiredViewAsType(view, R.id.c1y, "field 'tvName'", TextView.class);
        boxComponent.tvColum1 = Utils.findRequiredViewAsType(view, R.id.bw8, "field 'tvColum1'", TextView.class);
        boxComponent.tvColum2 = Utils.findRequiredViewAsType(view, R.id.bw_, "field 'tvColum2'", TextView.class);
        boxComponent.tvColum3 = Utils.findRequiredViewAsType(view, R.id.bwb, "field 'tvColum3'", TextView.class);
        boxComponent.tvColum4 = Utils.findRequiredViewAsType(view, R.id.bwd, "field 'tvColum4'", TextView.class);
        boxComponent.ivAttention = Utils.findRequiredViewAsType(view, R.id.acc, "field 'ivAttention'", ImageView.class);
        boxComponent.llItemRoot = Utils.findRequiredViewAsType(view, R.id.ana, "field 'llItemRoot'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11358231)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11358231);
            return;
        }
        BoxComponent boxComponent = this.target;
        // A second call finds target already null and reaches the exception below.
        if (boxComponent != null) {
            this.target = null;
            boxComponent.rankImg = null;
            boxComponent.tvSortNum = null;
            boxComponent.tvName = null;
            boxComponent.tvColum1 = null;
            boxComponent.tvColum2 = null;
            boxComponent.tvColum3 = null;
            boxComponent.tvColum4 = null;
            boxComponent.ivAttention = null;
            boxComponent.llItemRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
