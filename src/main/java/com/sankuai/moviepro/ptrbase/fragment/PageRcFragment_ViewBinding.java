/*
 * Binds the pull frame and the list of a PageRcFragment by id from a root view and nulls them on
 * unbind. It looks up the same two ids that PtrRcActivity_ViewBinding uses for its frame and list,
 * so a layout used with either binding must define both.
 */
package com.sankuai.moviepro.ptrbase.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class PageRcFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PageRcFragment target;

    public PageRcFragment_ViewBinding(PageRcFragment pageRcFragment, View view) {
        Object[] objArr = {pageRcFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10794178)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10794178);
            return;
        }
        this.target = pageRcFragment;
        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // text is used only in that error message.
        pageRcFragment.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.b7b, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        pageRcFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.bdg, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11788242)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11788242);
            return;
        }
        PageRcFragment pageRcFragment = this.target;
        // A null target means unbind has already run, so a repeat call throws.
        if (pageRcFragment != null) {
            this.target = null;
            pageRcFragment.ptrFrameLayout = null;
            pageRcFragment.recyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
