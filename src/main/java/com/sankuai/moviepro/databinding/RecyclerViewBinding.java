/*
 * Binds a layout whose root is a ConstraintLayout and whose only required child is a RecyclerView.
 * inflate creates the tree from a layout resource, optionally attaches it, and passes the root to
 * bind, which finds the RecyclerView by id and builds the binding or throws NullPointerException
 * naming that id. Each method first hands the call to PatchProxy when isSupport returns true.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class RecyclerViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public RecyclerView recyclerView;

    public RecyclerViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        Object[] objArr = {rootView, recyclerView};
        ChangeQuickRedirect changeQuickRedirect = RecyclerViewBinding.changeQuickRedirect;
        // When this branch runs, accessDispatch handles construction and the return leaves both
        // fields unassigned by this body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11704572)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11704572);
            return;
        }
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = RecyclerViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 8652703)) {
            return (RecyclerViewBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 8652703);
        }
        // There is only one lookup, so the exception message always names R.id.b_s and no
        // missingId tracking is needed; the search covers descendants of view, not view itself.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_s);
        if (recyclerView != null) {
            // The root cast assumes a ConstraintLayout; another root type throws
            // ClassCastException.
            return new RecyclerViewBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.b_s)));
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = RecyclerViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 5208799)) {
            return (RecyclerViewBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 5208799);
        }
        // Passing viewGroup with attach set to false gives the root layout params from the parent
        // without adding it; attaching is done below only on request and then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.ae1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
