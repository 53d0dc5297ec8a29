/*
 * Adds the coming list fragment's root frame to the list bindings made by the PageRcFragment
 * binding and clears it again in unbind. The parent runs first in the constructor and last in
 * unbind.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class ComingListFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ComingListFragment target;

    public ComingListFragment_ViewBinding(ComingListFragment comingListFragment, View view) {
        // The parent binds its fields before the patch check, so they exist even if the rest of
        // the constructor is skipped.
        super(comingListFragment, view);
        Object[] objArr = {comingListFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9639326)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9639326);
            return;
        }
        this.target = comingListFragment;
        // Throws if the id is missing or the view is not a FrameLayout.
        comingListFragment.rootFrame = Utils.findRequiredViewAsType(view, R.id.bde, "field 'rootFrame'", FrameLayout.class);
    }

    @Override // com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13141502)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13141502);
            return;
        }
        ComingListFragment comingListFragment = this.target;
        // target is null only after an earlier unbind, so unbinding twice throws.
        if (comingListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        comingListFragment.rootFrame = null;
        // The parent's fields are cleared after rootFrame.
        super.unbind();
    }
}
