/*
 * Connects MineFollowCinemaItemBlock's seven view fields to views in an inflated hierarchy and
 * later disconnects them. The constructor finds each view by id in source and stores it on the
 * block, and unbind sets every field back to null so the block stops holding those views.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MineFollowCinemaItemBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    public MineFollowCinemaItemBlock target;

    public MineFollowCinemaItemBlock_ViewBinding(MineFollowCinemaItemBlock target, View source) {
        Object[] args = {target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12706504)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12706504);
            return;
        }
        this.target = target;

        target.tvCinemaTitle = Utils.findRequiredViewAsType(source, R.id.op, "field 'tvCinemaTitle'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.st, "field 'contentLayout'", LinearLayout.class);
        // divideView is a plain View, so it is looked up without a type check; the other lookups
        // throw when the view is missing or of another type, naming the field in the message.
        target.divideView = Utils.findRequiredView(source, R.id.y8, "field 'divideView'");
        target.weekReprtLayout = Utils.findRequiredViewAsType(source, R.id.ce4, "field 'weekReprtLayout'", RelativeLayout.class);
        target.tvNewIcon = Utils.findRequiredViewAsType(source, R.id.ay6, "field 'tvNewIcon'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.bjn, "field 'subTitle'", TextView.class);
        target.topTv = Utils.findRequiredViewAsType(source, R.id.brv, "field 'topTv'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8383899)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8383899);
            return;
        }
        MineFollowCinemaItemBlock target = this.target;
        // target is cleared before the fields, so a second unbind call throws here rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the block's references to the views it was bound to.
        target.tvCinemaTitle = null;
        target.contentLayout = null;
        target.divideView = null;
        target.weekReprtLayout = null;
        target.tvNewIcon = null;
        target.subTitle = null;
        target.topTv = null;
    }
}
