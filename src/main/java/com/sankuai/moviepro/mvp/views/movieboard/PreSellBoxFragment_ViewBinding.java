/*
 * Binds the presale box fragment's layerTitle view after the PageRcFragment base binding has run,
 * and clears it before handing back to the base unbind. It looks up layerTitle under the same id
 * as the day and year board bindings. A second unbind throws because target is nulled on the
 * first.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class PreSellBoxFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PreSellBoxFragment target;

    public PreSellBoxFragment_ViewBinding(PreSellBoxFragment preSellBoxFragment, View source) {
        super(preSellBoxFragment, source);
        Object[] args = {preSellBoxFragment, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11753465)) {
            PatchProxy.accessDispatch(args, this, redirect, 11753465);
            // With a patch registered, this class's own lookup is skipped; the base bindings from
            // super are already in place.
            return;
        }
        this.target = preSellBoxFragment;
        preSellBoxFragment.layerTitle = Utils.findRequiredView(source, R.id.ai1, "field 'layerTitle'");
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7654823)) {
            PatchProxy.accessDispatch(args, this, redirect, 7654823);
            return;
        }
        PreSellBoxFragment preSellBoxFragment = this.target;
        if (preSellBoxFragment != null) {
            this.target = null;
            preSellBoxFragment.layerTitle = null;
            super.unbind();
            return;
        }
        // Thrown on a repeated unbind, before the base unbind runs again.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
