/*
 * Adds a root FrameLayout to a BoardMarketShowFragment, on top of the views that
 * PageRcFragment_ViewBinding binds, and releases it again. The constructor runs the parent
 * binding, then looks up the frame by id. unbind clears the frame and target, then calls the
 * parent's unbind. A second unbind throws.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class BoardMarketShowFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoardMarketShowFragment target;

    public BoardMarketShowFragment_ViewBinding(BoardMarketShowFragment boardMarketShowFragment, View view) {
        super(boardMarketShowFragment, view);
        Object[] objArr = {boardMarketShowFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The parent binding has already run at this point, so a patched dispatch bypasses only
        // the rootFrame lookup and the setting of target.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6145893)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6145893);
            return;
        }
        this.target = boardMarketShowFragment;
        // The lookup throws if the id is missing or the view is not a FrameLayout.
        boardMarketShowFragment.rootFrame = Utils.findRequiredViewAsType(view, R.id.bde, "field 'rootFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10489128)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10489128);
            return;
        }
        BoardMarketShowFragment boardMarketShowFragment = this.target;
        if (boardMarketShowFragment != null) {
            this.target = null;
            boardMarketShowFragment.rootFrame = null;
            // The parent unbind is reached only when target was still set, after this class's own
            // field is cleared.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
