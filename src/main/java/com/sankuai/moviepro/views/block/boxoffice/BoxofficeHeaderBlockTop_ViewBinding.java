/*
 * Binds the two views of BoxofficeHeaderBlockTop from a source view and releases them on unbind.
 * Neither view gets a listener, so unbind only clears the fields and its own target reference, and
 * it throws if called a second time.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.NoScrollGridView;

public class BoxofficeHeaderBlockTop_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoxofficeHeaderBlockTop target;

    public BoxofficeHeaderBlockTop_ViewBinding(BoxofficeHeaderBlockTop target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 9144896)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 9144896);
            return;
        }
        this.target = target;
        // This view is taken as a plain View with no type check. The grid view on the next line
        // must be a NoScrollGridView, or the lookup throws.
        target.viewGridLine = Utils.findRequiredView(source, R.id.cbz, "field 'viewGridLine'");
        target.gridviewBox = Utils.findRequiredViewAsType(source, R.id.a76, "field 'gridviewBox'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3838032)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3838032);
            return;
        }
        BoxofficeHeaderBlockTop target = this.target;
        // Nulling target first makes any later unbind throw the IllegalStateException below.
        if (target != null) {
            this.target = null;
            target.viewGridLine = null;
            target.gridviewBox = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
