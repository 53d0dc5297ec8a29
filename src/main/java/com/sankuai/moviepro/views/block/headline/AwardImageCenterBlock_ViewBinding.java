/*
 * Fills an AwardImageCenterBlock's title, right-hand text and image fields from the inflated view
 * tree, requiring each id to exist with the expected type, and clears them again on unbind. The
 * stored target also serves as the bound flag, so unbind can run only once.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class AwardImageCenterBlock_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held from construction until unbind so that the block's fields can be cleared later.
     */
    public AwardImageCenterBlock target;

    public AwardImageCenterBlock_ViewBinding(AwardImageCenterBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 13547275)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 13547275);
            return;
        }
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.c45, "field 'tvRight'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.aei, "field 'ivImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11105455)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11105455);
            return;
        }
        AwardImageCenterBlock target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.ivImg = null;
    }
}
