/*
 * Looks up nine views of the personal center fragment by id and stores them in the fragment's
 * fields, then nulls them all again in unbind. The fragment cannot use these fields between unbind
 * and the next binding. The class implements Unbinder directly, so there is no parent binding to
 * call, and the constructor and unbind each end after their own fields.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.views.block.minecenter.MineCenterNewHeaderBlock;
import com.sankuai.moviepro.views.customviews.RecycleViewTitleBlock;

public class MineCenterNewFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MineCenterNewFragment target;

    public MineCenterNewFragment_ViewBinding(MineCenterNewFragment mineCenterNewFragment, View view) {
        Object[] objArr = {mineCenterNewFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport reports a replacement, accessDispatch runs instead and none of
        // the fields are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4891847)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4891847);
            return;
        }
        this.target = mineCenterNewFragment;
        // The lookups run in order, and each one throws if its id is missing or the view has the
        // wrong class. If one fails, the fields assigned before it stay set and the rest stay
        // unset.
        mineCenterNewFragment.rootLayout = Utils.findRequiredViewAsType(view, R.id.bdf, "field 'rootLayout'", LinearLayout.class);
        // statusLayout is looked up without a class check, so any View type is accepted for this
        // id.
        mineCenterNewFragment.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
        mineCenterNewFragment.mineCenterNewHeaderBlock = Utils.findRequiredViewAsType(view, R.id.atd, "field 'mineCenterNewHeaderBlock'", MineCenterNewHeaderBlock.class);
        mineCenterNewFragment.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.ax6, "field 'mPtrFrame'", PtrFrame.class);
        mineCenterNewFragment.recommendBlock = Utils.findRequiredViewAsType(view, R.id.b_a, "field 'recommendBlock'", RecycleViewTitleBlock.class);
        mineCenterNewFragment.bottomLayout = Utils.findRequiredViewAsType(view, R.id.aev, "field 'bottomLayout'", ImageView.class);
        mineCenterNewFragment.delRadar = Utils.findRequiredViewAsType(view, R.id.wm, "field 'delRadar'", ImageView.class);
        mineCenterNewFragment.radarContainer = Utils.findRequiredViewAsType(view, R.id.av7, "field 'radarContainer'", LinearLayout.class);
        mineCenterNewFragment.contentContainer = Utils.findRequiredViewAsType(view, R.id.a60, "field 'contentContainer'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1535095)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1535095);
            return;
        }
        MineCenterNewFragment mineCenterNewFragment = this.target;
        // Unbinding twice reaches this check with target null and throws.
        if (mineCenterNewFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;
        mineCenterNewFragment.rootLayout = null;
        mineCenterNewFragment.statusLayout = null;
        mineCenterNewFragment.mineCenterNewHeaderBlock = null;
        mineCenterNewFragment.mPtrFrame = null;
        mineCenterNewFragment.recommendBlock = null;
        mineCenterNewFragment.bottomLayout = null;
        mineCenterNewFragment.delRadar = null;
        mineCenterNewFragment.radarContainer = null;
        mineCenterNewFragment.contentContainer = null;
    }
}
