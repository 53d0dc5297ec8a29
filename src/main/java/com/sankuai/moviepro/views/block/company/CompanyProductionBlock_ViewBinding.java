/*
 * Binds eleven child views of a company production block to fields of a CompanyProductionBlock and
 * later clears them. The constructor finds each view by resource id in the given root view and
 * stores it on the target. unbind nulls the same fields and the target reference. A binding must
 * be made after the layout with these ids is inflated, and unbind may run only once per binding.
 */
package com.sankuai.moviepro.views.block.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class CompanyProductionBlock_ViewBinding implements Unbinder {
    /**
     * Redirect that PatchProxy consults in the constructor; when it claims the call, the binding
     * body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound object; it is non-null from construction until unbind, and unbind uses it to detect a
     * repeated call.
     */
    public CompanyProductionBlock target;

    public CompanyProductionBlock_ViewBinding(CompanyProductionBlock companyProductionBlock, View view) {
        Object[] args = {companyProductionBlock, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a patch for this constructor, the patched code runs and returns
        // early, leaving target and every view field unset.
        if (PatchProxy.isSupport(args, this, redirect, false, "b4d03672d0d9034a1cf6269c6ffc92c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b4d03672d0d9034a1cf6269c6ffc92c9");
            return;
        }
        this.target = companyProductionBlock;
        // Each findRequired call throws, naming the field, when the id is absent from view or the
        // view found has another type, so a layout missing any of these ids cannot be bound.
        companyProductionBlock.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        companyProductionBlock.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        companyProductionBlock.llProduce = Utils.findRequiredViewAsType(view, R.id.ll_produce, "field 'llProduce'", LinearLayout.class);
        // The three items under llProduce and the three under llDist must all be
        // CompanyHeaderCardItem views in the layout.
        companyProductionBlock.produceCountItem = Utils.findRequiredViewAsType(view, R.id.produce_count_item, "field 'produceCountItem'", CompanyHeaderCardItem.class);
        companyProductionBlock.produceTotalItem = Utils.findRequiredViewAsType(view, R.id.produce_total_item, "field 'produceTotalItem'", CompanyHeaderCardItem.class);
        companyProductionBlock.produceRankItem = Utils.findRequiredViewAsType(view, R.id.produce_rank_item, "field 'produceRankItem'", CompanyHeaderCardItem.class);
        // centerDivider is bound as a plain View, so any view type at this id is accepted.
        companyProductionBlock.centerDivider = Utils.findRequiredView(view, R.id.center_divider, "field 'centerDivider'");
        companyProductionBlock.llDist = Utils.findRequiredViewAsType(view, R.id.ll_dist, "field 'llDist'", LinearLayout.class);
        companyProductionBlock.distCountItem = Utils.findRequiredViewAsType(view, R.id.dist_count_item, "field 'distCountItem'", CompanyHeaderCardItem.class);
        companyProductionBlock.distTotalItem = Utils.findRequiredViewAsType(view, R.id.dist_total_item, "field 'distTotalItem'", CompanyHeaderCardItem.class);
        companyProductionBlock.distRankItem = Utils.findRequiredViewAsType(view, R.id.dist_rank_item, "field 'distRankItem'", CompanyHeaderCardItem.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CompanyProductionBlock companyProductionBlock = this.target;
        // A second unbind on the same binding fails here because the first one cleared target.
        if (companyProductionBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the block's references to views of the old layout.
        companyProductionBlock.tvTitle = null;
        companyProductionBlock.tvTotal = null;
        companyProductionBlock.llProduce = null;
        companyProductionBlock.produceCountItem = null;
        companyProductionBlock.produceTotalItem = null;
        companyProductionBlock.produceRankItem = null;
        companyProductionBlock.centerDivider = null;
        companyProductionBlock.llDist = null;
        companyProductionBlock.distCountItem = null;
        companyProductionBlock.distTotalItem = null;
        companyProductionBlock.distRankItem = null;
    }
}
