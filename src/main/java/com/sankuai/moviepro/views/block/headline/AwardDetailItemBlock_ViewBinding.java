/*
 * Binds the four header and list views of an AwardDetailItemBlock by id and clears them on unbind.
 * The ButterKnife.bind(this) call in the block's init, made right after inflation, is what creates
 * this binding.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class AwardDetailItemBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AwardDetailItemBlock target;

    public AwardDetailItemBlock_ViewBinding(AwardDetailItemBlock awardDetailItemBlock, View view) {
        Object[] objArr = {awardDetailItemBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, it runs instead and no view
        // is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10135560)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10135560);
            return;
        }
        this.target = awardDetailItemBlock;
        // Each lookup throws if the id is absent or the view has another type, so the inflated
        // layout must hold all four views.
        awardDetailItemBlock.civDetailIcon = Utils.findRequiredViewAsType(view, R.id.p6, "field 'civDetailIcon'", RoundImageView.class);
        awardDetailItemBlock.tvDetailTitle = Utils.findRequiredViewAsType(view, R.id.bxq, "field 'tvDetailTitle'", TextView.class);
        awardDetailItemBlock.tvDetailSubTitle = Utils.findRequiredViewAsType(view, R.id.bxp, "field 'tvDetailSubTitle'", TextView.class);
        awardDetailItemBlock.llContent = Utils.findRequiredViewAsType(view, R.id.am3, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1320289)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1320289);
            return;
        }
        AwardDetailItemBlock awardDetailItemBlock = this.target;
        if (awardDetailItemBlock != null) {
            // Clearing target first makes a second unbind reach the exception below.
            this.target = null;
            awardDetailItemBlock.civDetailIcon = null;
            awardDetailItemBlock.tvDetailTitle = null;
            awardDetailItemBlock.tvDetailSubTitle = null;
            awardDetailItemBlock.llContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
