/*
 * Inflates and binds a refreshable list screen. inflate() builds layout R.layout.a0c and passes
 * its root to bind(). bind() finds a header include, a title bar include, a refresh frame, an
 * empty view, a recycler and a footer include, wraps each include in its own binding, and hands
 * everything to the constructor. The first lookup that returns null ends the chain and leads to a
 * NullPointerException naming that view. Every entry point except getRoot() first checks the
 * static changeQuickRedirect through PatchProxy and returns the dispatched result when the call is
 * supported.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;

/**
 * Field names differ from what bind() puts in them: stickyHeader holds the header binding,
 * emptyLayout holds the title bar binding, and errorLayout holds the footer binding.
 */
public final class RecyclerLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public FrameLayout contentLayout;
    @NonNull
    public IncludedBarBinding errorLayout;
    @NonNull
    public HorizontalListBinding stickyHeader;
    @NonNull
    public View emptyView;
    @NonNull
    public PtrDrarevelFrameLayout ptrFrame;
    @NonNull
    public VerticalSingleTouchRecyclerView recyclerView;
    @NonNull
    public FrameLayout rootLayout;
    @NonNull
    public ShadowLottieBinding emptyLayout;

    /**
     * The parameter order differs from the field order. bind() passes the root view as both
     * rootLayout and contentLayout.
     */
    public RecyclerLayoutBinding(@NonNull FrameLayout rootLayout, @NonNull HorizontalListBinding stickyHeader, @NonNull ShadowLottieBinding emptyLayout, @NonNull PtrDrarevelFrameLayout ptrFrame, @NonNull View emptyView, @NonNull FrameLayout contentLayout, @NonNull VerticalSingleTouchRecyclerView recyclerView, @NonNull IncludedBarBinding errorLayout) {
        Object[] objArr = {rootLayout, stickyHeader, emptyLayout, ptrFrame, emptyView, contentLayout, recyclerView, errorLayout};
        ChangeQuickRedirect changeQuickRedirect = RecyclerLayoutBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11431417)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11431417);
            return;
        }
        this.rootLayout = rootLayout;
        this.stickyHeader = stickyHeader;
        this.emptyLayout = emptyLayout;
        this.ptrFrame = ptrFrame;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.errorLayout = errorLayout;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect = RecyclerLayoutBinding.changeQuickRedirect;
        // Delegates with a null parent and attachToParent false, so nothing is attached and the
        // root gets no layout params from a parent.
        return PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 9964361) ? (RecyclerLayoutBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 9964361) : inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = RecyclerLayoutBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 6301709)) {
            return (RecyclerLayoutBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 6301709);
        }
        // attachToRoot false makes inflate() return the layout's root instead of the parent.
        // Attaching is then done by hand below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.a0c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect = RecyclerLayoutBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 5388809)) {
            return (RecyclerLayoutBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 5388809);
        }
        // Lookups run header, title bar, refresh layout, empty view, recycler, footer, and the
        // first missing one stops the chain. For example, if the empty view is absent, id becomes
        // its id and the recycler and footer are never looked up.
        int id = R.id.ai0;
        View headerView = ViewBindings.findChildViewById(rootView, R.id.ai0);
        if (headerView != null) {
            // The header include is bound immediately, so its binding exists before the title bar
            // lookup runs.
            HorizontalListBinding headerBinding = HorizontalListBinding.bind(headerView);
            int titleBarId = R.id.b6p;
            View titleBarView = ViewBindings.findChildViewById(rootView, R.id.b6p);
            if (titleBarView != null) {
                ShadowLottieBinding titleBarBinding = ShadowLottieBinding.bind(titleBarView);
                int refreshLayoutId = R.id.b7a;
                PtrDrarevelFrameLayout ptrFrame = (PtrDrarevelFrameLayout) ViewBindings.findChildViewById(rootView, R.id.b7a);
                if (ptrFrame != null) {
                    int emptyViewId = R.id.b7h;
                    View emptyView = ViewBindings.findChildViewById(rootView, R.id.b7h);
                    if (emptyView != null) {
                        // The cast happens once the empty view is found. A root that is not a
                        // FrameLayout fails here with a ClassCastException, before the recycler is
                        // looked up.
                        FrameLayout root = (FrameLayout) rootView;
                        int recyclerViewId = R.id.bdu;
                        VerticalSingleTouchRecyclerView recyclerView = (VerticalSingleTouchRecyclerView) ViewBindings.findChildViewById(rootView, R.id.bdu);
                        if (recyclerView != null) {
                            int footerId = R.id.bja;
                            View footerView = ViewBindings.findChildViewById(rootView, R.id.bja);
                            if (footerView != null) {
                                // root fills both rootLayout and contentLayout. The footer view is
                                // wrapped in IncludedBarBinding only here, after every lookup has
                                // succeeded.
                                return new RecyclerLayoutBinding(root, headerBinding, titleBarBinding, ptrFrame, emptyView, root, recyclerView, IncludedBarBinding.bind(footerView));
                            }
                            id = footerId;
                        } else {
                            id = recyclerViewId;
                        }
                    } else {
                        id = emptyViewId;
                    }
                } else {
                    id = refreshLayoutId;
                }
            } else {
                id = titleBarId;
            }
        }
        // id holds the id of the first view found missing; for example, it is R.id.b7a when the
        // refresh frame is absent but the header and title bar were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the stored root; when the holder is built by bind(), this is the same object as
     * contentLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
