/*
 * Binds the day board fragment's layerTitle view on top of the views the PageRcFragment base
 * binding handles, and clears it again on unbind. The super constructor runs first, so base views
 * are bound before this class's own lookup. Unbind reverses the order: it clears layerTitle first
 * and then delegates to the base unbind.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class BoardDayFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held separately from the base binding's own reference to the fragment; null after unbind.
     */
    public BoardDayFragment target;

    public BoardDayFragment_ViewBinding(BoardDayFragment boardDayFragment, View source) {
        super(boardDayFragment, source);
        Object[] args = {boardDayFragment, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11667084)) {
            PatchProxy.accessDispatch(args, this, redirect, 11667084);
            return;
        }
        this.target = boardDayFragment;
        boardDayFragment.layerTitle = Utils.findRequiredView(source, R.id.ai1, "field 'layerTitle'");
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9825673)) {
            PatchProxy.accessDispatch(args, this, redirect, 9825673);
            return;
        }
        BoardDayFragment boardDayFragment = this.target;
        if (boardDayFragment != null) {
            this.target = null;
            boardDayFragment.layerTitle = null;
            super.unbind();
            return;
        }
        // A repeated unbind ends here before the base unbind is reached.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
