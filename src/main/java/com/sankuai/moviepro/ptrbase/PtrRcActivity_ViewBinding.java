/*
 * Binds the list, the pull frame and the root frame of PtrRcActivity from a view and clears them
 * again on unbind.
 */
package com.sankuai.moviepro.ptrbase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class PtrRcActivity_ViewBinding<T extends PtrRcActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public PtrRcActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type; unbind later nulls
        // the fields in this same order before dropping the target.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.root_recycle, "field 'mRecycleView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_frame, "field 'mRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9415, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9415, new Class[0], Void.TYPE);
        } else {
            T target = this.target;
            // A second unbind throws IllegalStateException instead of doing nothing.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mRecycleView = null;
                target.mPtrFrame = null;
                target.mRoot = null;
                this.target = null;
            }
        }
    }
}
