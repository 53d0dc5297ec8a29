/*
 * Wraps a layout whose root is a ConstraintLayout holding one MaxHeightRecyclerView, and exposes
 * both as fields. inflate creates the layout without attaching it, optionally adds it to
 * viewGroup, and passes the new view to bind. bind finds the recycler view and builds the binding.
 * The constructor and both static methods first offer the call to PatchProxy and return its result
 * when it takes the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.auth.MaxHeightRecyclerView;

public final class MaxHeightRecyclerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public MaxHeightRecyclerView recyclerView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * When PatchProxy takes the call, the early return skips both assignments below.
     */
    public MaxHeightRecyclerBinding(@NonNull ConstraintLayout root, @NonNull MaxHeightRecyclerView recyclerView) {
        Object[] objArr = {root, recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4135862)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4135862);
            return;
        }
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static MaxHeightRecyclerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4615351)) {
            return (MaxHeightRecyclerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4615351);
        }
        // Passing viewGroup while attachToRoot is false lets the inflater use the parent to build
        // the root's layout parameters without adding the view; with a null viewGroup no parent is
        // available for those parameters.
        View inflate = layoutInflater.inflate(R.layout.aag, viewGroup, false);
        // Attaching is manual because inflate ran with attachToRoot false. If attachToParent is true and
        // viewGroup is null, this throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MaxHeightRecyclerBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7384707)) {
            return (MaxHeightRecyclerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7384707);
        }
        // The recycler view is the only required child; if it is absent the exception names
        // R.id.b_l.
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(view, R.id.b_l);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.b_l)));
        }
        // The cast assumes the bound view is the layout's ConstraintLayout root; any other view
        // type fails here with ClassCastException, even though the child lookup succeeded.
        return new MaxHeightRecyclerBinding((ConstraintLayout) view, recyclerView);
    }
}
