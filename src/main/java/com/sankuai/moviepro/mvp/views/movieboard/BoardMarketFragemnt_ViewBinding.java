/*
 * Adds two views, layerTitle and a FrameLayout root, to the bindings that
 * PageRcFragment_ViewBinding already makes for the market board fragment. Construction binds the
 * base views through super and then these two. Unbind clears these two fields and only then hands
 * off to the base unbind, so the base class is torn down last.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class BoardMarketFragemnt_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoardMarketFragemnt target;

    public BoardMarketFragemnt_ViewBinding(BoardMarketFragemnt boardMarketFragemnt, View source) {
        super(boardMarketFragemnt, source);
        Object[] args = {boardMarketFragemnt, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A registered patch replaces only this class's own lookups; the base bindings from super
        // are already in place at this point.
        if (PatchProxy.isSupport(args, this, redirect, 12982492)) {
            PatchProxy.accessDispatch(args, this, redirect, 12982492);
            return;
        }
        this.target = boardMarketFragemnt;
        boardMarketFragemnt.layerTitle = Utils.findRequiredView(source, R.id.ard, "field 'layerTitle'");
        // The typed lookup throws if the view with this id is not a FrameLayout, instead of
        // failing later at a cast.
        boardMarketFragemnt.rootFrame = Utils.findRequiredViewAsType(source, R.id.bde, "field 'rootFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4940031)) {
            PatchProxy.accessDispatch(args, this, redirect, 4940031);
            return;
        }
        BoardMarketFragemnt boardMarketFragemnt = this.target;
        if (boardMarketFragemnt != null) {
            this.target = null;
            boardMarketFragemnt.layerTitle = null;
            boardMarketFragemnt.rootFrame = null;
            super.unbind();
            return;
        }
        // Thrown when target is null, so a second unbind fails loudly rather than passing as a
        // no-op.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
