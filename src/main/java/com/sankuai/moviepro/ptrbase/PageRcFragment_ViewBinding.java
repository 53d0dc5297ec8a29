/*
 * Binds the two views that PageRcFragment needs from an inflated view and clears them again on
 * unbind.
 */
package com.sankuai.moviepro.ptrbase;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class PageRcFragment_ViewBinding<T extends PageRcFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public PageRcFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // fragment's layout must hold both views.
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.root_recycle, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9434, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9434, new Class[0], Void.TYPE);
        } else {
            T target = this.target;
            // A second unbind throws; the first one nulls both fields and drops the target, so the
            // binder holds no reference to the fragment.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mPtrFrame = null;
                target.mRecycleView = null;
                this.target = null;
            }
        }
    }
}
