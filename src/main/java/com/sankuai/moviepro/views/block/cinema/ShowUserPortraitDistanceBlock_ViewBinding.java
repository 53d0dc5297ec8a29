/*
 * Fills and later clears the first two condition TextView fields of a
 * ShowUserPortraitDistanceBlock, looking them up by id under the given root. The third label is
 * not handled here and is assigned by the block itself.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ShowUserPortraitDistanceBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShowUserPortraitDistanceBlock target;

    public ShowUserPortraitDistanceBlock_ViewBinding(ShowUserPortraitDistanceBlock showUserPortraitDistanceBlock, View view) {
        Object[] objArr = {showUserPortraitDistanceBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch redirect here skips the lookups and leaves target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6575623)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6575623);
            return;
        }
        this.target = showUserPortraitDistanceBlock;
        // Throws at once if the id is absent or the view is not a TextView, naming the field.
        showUserPortraitDistanceBlock.tvCondition1 = Utils.findRequiredViewAsType(view, R.id.bwp, "field 'tvCondition1'", TextView.class);
        showUserPortraitDistanceBlock.tvCondition2 = Utils.findRequiredViewAsType(view, R.id.bwq, "field 'tvCondition2'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 810668)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 810668);
            return;
        }
        ShowUserPortraitDistanceBlock showUserPortraitDistanceBlock = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (showUserPortraitDistanceBlock != null) {
            this.target = null;
            // Only these two fields are cleared; tvCondition3 keeps whatever the block assigned to
            // it.
            showUserPortraitDistanceBlock.tvCondition1 = null;
            showUserPortraitDistanceBlock.tvCondition2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
