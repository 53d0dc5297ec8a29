/*
 * Binds layerTitle and root for the year board fragment after the PageRcFragment base binding has
 * bound its own views. Unbind clears them in the reverse order. Both lookups are untyped, so the
 * fragment receives plain View references, and a missing id fails while binding.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class BoardYearFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoardYearFragment target;

    public BoardYearFragment_ViewBinding(BoardYearFragment boardYearFragment, View source) {
        super(boardYearFragment, source);
        Object[] args = {boardYearFragment, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // With a patch registered, both lookups below are skipped and the patch handles the
        // constructor instead.
        if (PatchProxy.isSupport(args, this, redirect, 1083088)) {
            PatchProxy.accessDispatch(args, this, redirect, 1083088);
            return;
        }
        this.target = boardYearFragment;
        boardYearFragment.layerTitle = Utils.findRequiredView(source, R.id.ai1, "field 'layerTitle'");
        boardYearFragment.root = Utils.findRequiredView(source, R.id.bdf, "field 'root'");
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5698633)) {
            PatchProxy.accessDispatch(args, this, redirect, 5698633);
            return;
        }
        BoardYearFragment boardYearFragment = this.target;
        if (boardYearFragment != null) {
            this.target = null;
            boardYearFragment.layerTitle = null;
            boardYearFragment.root = null;
            // Base fields are released only after this class's own fields, mirroring the
            // constructor, where super ran first.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
