/*
 * Assigns the views of a HeadLineDailySelectionBlock's inflated layout to its bound fields, and
 * clears them again, in the form ButterKnife's bind and Unbinder use.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class HeadLineDailySelectionBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeadLineDailySelectionBlock target;

    /**
     * Lookups go through ButterKnife's required-view helpers. They throw IllegalStateException
     * naming the field when the id is absent or, for the typed variant, the view has another type.
     */
    public HeadLineDailySelectionBlock_ViewBinding(HeadLineDailySelectionBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 15963479)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 15963479);
            return;
        }
        this.target = target;
        target.dailyTime = Utils.findRequiredViewAsType(source, R.id.bxa, "field 'dailyTime'", TextView.class);
        target.dailyNews1Dot = Utils.findRequiredView(source, R.id.bx8, "field 'dailyNews1Dot'");
        target.dailyNews1 = Utils.findRequiredViewAsType(source, R.id.bx7, "field 'dailyNews1'", TextView.class);
        target.dailyNews2Dot = Utils.findRequiredView(source, R.id.bx_, "field 'dailyNews2Dot'");
        target.dailyNews2 = Utils.findRequiredViewAsType(source, R.id.bx9, "field 'dailyNews2'", TextView.class);
    }

    /**
     * target is cleared first, so a second unbind fails the null check and throws. Nulling the
     * fields drops the block's references to these views.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11029779)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11029779);
            return;
        }
        HeadLineDailySelectionBlock target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dailyTime = null;
        target.dailyNews1Dot = null;
        target.dailyNews1 = null;
        target.dailyNews2Dot = null;
        target.dailyNews2 = null;
    }
}
