/*
 * Fills the block's four CompanyHeaderCardItem fields from views found by id under the source
 * root. It throws when any view is missing or of another type, and clears all four fields in
 * unbind.
 */
package com.sankuai.moviepro.views.block.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class CompanyNetcastingBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held only so unbind can reach the block. It is nulled on the first unbind, and any later
     * unbind throws.
     */
    public CompanyNetcastingBlock target;


    public CompanyNetcastingBlock_ViewBinding(CompanyNetcastingBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "cb39ba80bb7d7e01210e68e9f4ee7471", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "cb39ba80bb7d7e01210e68e9f4ee7471");
            return;
        }
        this.target = target;

        // Lookups run in field order and stop at the first failure, so the first missing id among
        // the four is the one reported.
        target.tvTotalItem = Utils.findRequiredViewAsType(source, R.id.tv_total_item, "field 'tvTotalItem'", CompanyHeaderCardItem.class);
        target.tvNewItem = Utils.findRequiredViewAsType(source, R.id.tv_new_item, "field 'tvNewItem'", CompanyHeaderCardItem.class);
        target.showTotalItem = Utils.findRequiredViewAsType(source, R.id.show_total_item, "field 'showTotalItem'", CompanyHeaderCardItem.class);
        target.showNewItem = Utils.findRequiredViewAsType(source, R.id.show_new_item, "field 'showNewItem'", CompanyHeaderCardItem.class);

    }

    @Override
    public void unbind() {
        CompanyNetcastingBlock target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTotalItem = null;
        target.tvNewItem = null;
        target.showTotalItem = null;
        target.showNewItem = null;
    }
}
