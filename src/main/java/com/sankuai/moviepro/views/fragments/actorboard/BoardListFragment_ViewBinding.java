/*
 * Binds the two @BindView fields of BoardListFragment, oldLayer and layerTitle, to their views,
 * after the superclass binding has handled the fields of PageRcFragment. unbind clears them and
 * the target again.
 */
package com.sankuai.moviepro.views.fragments.actorboard;

import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class BoardListFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoardListFragment target;

    public BoardListFragment_ViewBinding(BoardListFragment boardListFragment, View view) {
        // The superclass binds its own fields before the checks and lookups below.
        super(boardListFragment, view);
        Object[] objArr = {boardListFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5649648)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5649648);
            return;
        }
        this.target = boardListFragment;
        // findRequiredView throws if the layout lacks the id, naming the field in the message.
        boardListFragment.oldLayer = Utils.findRequiredView(view, R.id.cc2, "field 'oldLayer'");
        boardListFragment.layerTitle = Utils.findRequiredView(view, R.id.iz, "field 'layerTitle'");
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13918680)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13918680);
            return;
        }
        BoardListFragment boardListFragment = this.target;
        // The first call clears both fields and then the superclass bindings; a second call finds
        // target null and throws.
        if (boardListFragment != null) {
            this.target = null;
            boardListFragment.oldLayer = null;
            boardListFragment.layerTitle = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
