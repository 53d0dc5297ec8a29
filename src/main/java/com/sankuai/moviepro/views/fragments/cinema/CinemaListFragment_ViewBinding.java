/*
 * Binds a cinema list fragment's pull-to-refresh container, its RecyclerView and its root
 * FrameLayout to fields, and clears them on unbind. The constructor must get the fragment's
 * inflated view, and unbind may be called only once.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class CinemaListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaListFragment target;

    public CinemaListFragment_ViewBinding(CinemaListFragment cinemaListFragment, View view) {
        Object[] args = {cinemaListFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch, the patched constructor runs instead and none of the
        // fields are set.
        if (PatchProxy.isSupport(args, this, redirect, false, "a042f83536333a80b7c52e3d131878e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a042f83536333a80b7c52e3d131878e4");
            return;
        }
        this.target = cinemaListFragment;
        // Each lookup throws, naming the field, if the id is missing or the view has another type;
        // recyclerView comes from the id root_recycle.
        cinemaListFragment.ptrRoot = Utils.findRequiredViewAsType(view, R.id.ptr_root, "field 'ptrRoot'", PtrDrarevelFrameLayout.class);
        cinemaListFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.root_recycle, "field 'recyclerView'", RecyclerView.class);
        cinemaListFragment.rootFrame = Utils.findRequiredViewAsType(view, R.id.root_frame, "field 'rootFrame'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CinemaListFragment cinemaListFragment = this.target;
        // A second unbind fails here because the first call set target to null.
        if (cinemaListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cinemaListFragment.ptrRoot = null;
        cinemaListFragment.recyclerView = null;
        cinemaListFragment.rootFrame = null;
    }
}
