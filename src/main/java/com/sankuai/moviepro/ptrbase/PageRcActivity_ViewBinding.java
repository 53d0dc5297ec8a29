/*
 * Binds PageRcActivity's recycler, pull-to-refresh frame and root frame: the constructor finds
 * each required view by id under source, casts it to its declared type and assigns it to the
 * activity's public field. unbind nulls those fields and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.sankuai.moviepro.ptrbase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class PageRcActivity_ViewBinding<T extends PageRcActivity> implements Unbinder {
    protected T target;

    public PageRcActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.root_recycle, "field 'mRecycleView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_frame, "field 'mRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {

        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycleView = null;
        target.mPtrFrame = null;
        target.mRoot = null;

        this.target = null;
    }
}
