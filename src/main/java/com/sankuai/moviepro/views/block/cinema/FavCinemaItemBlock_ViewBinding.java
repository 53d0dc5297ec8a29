/*
 * Connects FavCinemaItemBlock's six TextView fields to views in an inflated hierarchy and later
 * disconnects them. The constructor looks each view up by id in source and stores it on the block,
 * and unbind sets the fields back to null so the block no longer holds those views.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class FavCinemaItemBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public FavCinemaItemBlock target;

    public FavCinemaItemBlock_ViewBinding(FavCinemaItemBlock target, View source) {
        Object[] args = {target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 16316349)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 16316349);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not a
        // TextView, and the quoted field name goes into the error message.
        target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.bvy, "field 'tvCinemaName'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.c3n, "field 'tvRank'", TextView.class);
        target.tvRankDesc = Utils.findRequiredViewAsType(source, R.id.c3o, "field 'tvRankDesc'", TextView.class);
        target.tvBox = Utils.findRequiredViewAsType(source, R.id.but, "field 'tvBox'", TextView.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.c7s, "field 'tvView'", TextView.class);
        target.tvAverage = Utils.findRequiredViewAsType(source, R.id.bty, "field 'tvAverage'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15025614)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15025614);
            return;
        }
        FavCinemaItemBlock target = this.target;
        // Because target is cleared before the fields, a second unbind call reaches this check and
        // throws instead of clearing the same fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCinemaName = null;
        target.tvRank = null;
        target.tvRankDesc = null;
        target.tvBox = null;
        target.tvView = null;
        target.tvAverage = null;
    }
}
