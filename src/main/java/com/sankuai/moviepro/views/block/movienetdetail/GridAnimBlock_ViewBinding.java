/*
 * ButterKnife binder for GridAnimBlock: the constructor fills the block's five view fields from
 * the inflated layout, and unbind clears them, once only.
 */
package com.sankuai.moviepro.views.block.movienetdetail;

import android.view.View;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;

public class GridAnimBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound block. It is set in the constructor and nulled by unbind, which checks it to
     * detect a second call.
     */
    public GridAnimBlock target;

    public GridAnimBlock_ViewBinding(GridAnimBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 6600045)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 6600045);
            return;
        }
        this.target = target;

        // Each lookup searches source for the id and checks that the view has the given class,
        // throwing if it is absent or of another type; the quoted field name only labels that
        // error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                APTextView.class);
        target.spaceLine = Utils.findRequiredViewAsType(source, R.id.bid, "field 'spaceLine'", Space.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.bww, "field 'tvContent'",
                NumberIncreaseTextView.class);
        target.tvTopText = Utils.findRequiredViewAsType(source, R.id.c70, "field 'tvTopText'",
                APTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.bxn, "field 'tvDesc'", APTextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16014930)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16014930);
            return;
        }
        GridAnimBlock target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the block's view fields are null, so any later GridAnimBlock call that
        // touches a view would fail.
        target.tvTitle = null;
        target.spaceLine = null;
        target.tvContent = null;
        target.tvTopText = null;
        target.tvDesc = null;
    }
}
