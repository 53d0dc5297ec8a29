/*
 * Connects WbShowItemBlock's nine view fields to views found by id under a given root, and clears
 * them on unbind. ButterKnife.bind(this) in the block's initView leads here right after the layout
 * is inflated. unbind may run once, and a second call throws.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class WbShowItemBlock_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook. When PatchProxy reports a patch for a method id, the patched code runs and
     * the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public WbShowItemBlock target;

    /**
     * Each lookup throws through Utils when an id is missing under view or the view has the wrong
     * type. A layout lacking one of these ids therefore fails at bind time rather than later
     * through a null field.
     */
    public WbShowItemBlock_ViewBinding(WbShowItemBlock wbShowItemBlock, View view) {
        Object[] objArr = {wbShowItemBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13425632)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13425632);
            return;
        }
        this.target = wbShowItemBlock;
        wbShowItemBlock.image = Utils.findRequiredViewAsType(view, R.id.aa8, "field 'image'", RoundImageView.class);
        wbShowItemBlock.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", APTextView.class);
        wbShowItemBlock.rightText = Utils.findRequiredViewAsType(view, R.id.bbe, "field 'rightText'", APTextView.class);
        wbShowItemBlock.tvFirstLine = Utils.findRequiredViewAsType(view, R.id.byi, "field 'tvFirstLine'", TextView.class);
        wbShowItemBlock.tvFirstLineTag = Utils.findRequiredViewAsType(view, R.id.byj, "field 'tvFirstLineTag'", TextView.class);
        wbShowItemBlock.tvSecondLine = Utils.findRequiredViewAsType(view, R.id.c4u, "field 'tvSecondLine'", APTextView.class);
        wbShowItemBlock.tvThreeLine = Utils.findRequiredViewAsType(view, R.id.c6b, "field 'tvThreeLine'", APTextView.class);
        wbShowItemBlock.llShowLogo = Utils.findRequiredViewAsType(view, R.id.aox, "field 'llShowLogo'", LinearLayout.class);
        wbShowItemBlock.tvLogoDesc = Utils.findRequiredViewAsType(view, R.id.c0m, "field 'tvLogoDesc'", APTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1470462)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1470462);
            return;
        }
        // Reading target and nulling it first means a second unbind finds null and throws. Only
        // the nine bound fields are cleared; the block's divider, tag cache and logo children are
        // left as they are.
        WbShowItemBlock wbShowItemBlock = this.target;
        if (wbShowItemBlock != null) {
            this.target = null;
            wbShowItemBlock.image = null;
            wbShowItemBlock.title = null;
            wbShowItemBlock.rightText = null;
            wbShowItemBlock.tvFirstLine = null;
            wbShowItemBlock.tvFirstLineTag = null;
            wbShowItemBlock.tvSecondLine = null;
            wbShowItemBlock.tvThreeLine = null;
            wbShowItemBlock.llShowLogo = null;
            wbShowItemBlock.tvLogoDesc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
