/*
 * Binds and releases the five views of one row holder in BoxRankBlock's list adapter. The
 * constructor looks up each view by id in the inflated row and stores it in the holder's matching
 * field. unbind nulls those fields and this binding's own reference to the holder, so it can
 * succeed only once per binding.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BoxRankBlock$BoardTypeAdapter$TypeHolder_ViewBinding implements Unbinder {
    /**
     * Shared patch hook: when PatchProxy reports a patch for a method's number, that method
     * forwards its arguments there and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoxRankBlock.BoardTypeAdapter.TypeHolder target;

    public BoxRankBlock$BoardTypeAdapter$TypeHolder_ViewBinding(BoxRankBlock.BoardTypeAdapter.TypeHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = BoxRankBlock$BoardTypeAdapter$TypeHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5720282)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5720282);
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing from the row or has the wrong view type, so a
        // bad row layout fails when the holder is built rather than when a field is first used.
        target.firstRow = Utils.findRequiredViewAsType(source, R.id.a3q, "field \'firstRow\'", TextView.class);
        target.firRightRow = Utils.findRequiredViewAsType(source, R.id.a3p, "field \'firRightRow\'", TextView.class);
        target.secondRow = Utils.findRequiredViewAsType(source, R.id.bft, "field \'secondRow\'", TextView.class);
        target.secRightRow = Utils.findRequiredViewAsType(source, R.id.bfs, "field \'secRightRow\'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.j0, "field \'img\'", ImageView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BoxRankBlock$BoardTypeAdapter$TypeHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1451693)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1451693);
            return;
        }
        BoxRankBlock.BoardTypeAdapter.TypeHolder target = this.target;
        // A second unbind finds target already null and ends in the IllegalStateException below.
        if (target != null) {
            this.target = null;
            target.firstRow = null;
            target.firRightRow = null;
            target.secondRow = null;
            target.secRightRow = null;
            target.img = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
