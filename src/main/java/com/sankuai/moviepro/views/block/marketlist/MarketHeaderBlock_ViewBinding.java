/*
 * Binds the three annotated views of a MarketHeaderBlock from a root view and clears them again on
 * unbind. Each method first asks the static changeQuickRedirect patch hook whether to forward the
 * call, and returns early if so.
 */
package com.sankuai.moviepro.views.block.marketlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MarketHeaderBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MarketHeaderBlock target;

    public MarketHeaderBlock_ViewBinding(MarketHeaderBlock marketHeaderBlock, View view) {
        Object[] objArr = {marketHeaderBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the hook accepts these arguments the call is forwarded and no fields are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 352934)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 352934);
            return;
        }
        this.target = marketHeaderBlock;
        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type.
        marketHeaderBlock.tipLayout = Utils.findRequiredViewAsType(view, R.id.bog, "field 'tipLayout'", LinearLayout.class);
        marketHeaderBlock.rankTitleTv = Utils.findRequiredViewAsType(view, R.id.b9i, "field 'rankTitleTv'", TextView.class);
        marketHeaderBlock.rankLayout = Utils.findRequiredViewAsType(view, R.id.b9b, "field 'rankLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 14022541)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 14022541);
            return;
        }
        MarketHeaderBlock marketHeaderBlock = this.target;
        // A second unbind throws, because the first one set target to null.
        if (marketHeaderBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields drops the block's references to the bound views.
        this.target = null;
        marketHeaderBlock.tipLayout = null;
        marketHeaderBlock.rankTitleTv = null;
        marketHeaderBlock.rankLayout = null;
    }
}
