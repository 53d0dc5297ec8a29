/*
 * Collects typed references to the views of one layout rooted in a ConstraintLayout: a DateView, a
 * PtrDrarevelFrameLayout, a VerticalSingleTouchRecyclerView, a plain overlay view, and nested
 * bindings for the toolbar, empty state and footer. inflate builds R.layout.dq and hands its root
 * to bind, which looks up each required child by id and passes them all to the constructor.
 * getRoot then returns that root. Each entry point first asks PatchProxy whether a redirect is
 * registered for it, and if so returns that result instead of running its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;

public final class DateRecyclerLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Shared static that each method here reads and passes to PatchProxy.isSupport to decide
     * whether its normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public IncludedBarBinding footer;
    @NonNull
    public DateView dateView;
    @NonNull
    public ShadowLottieBinding emptyState;
    @NonNull
    public PtrDrarevelFrameLayout refreshLayout;
    @NonNull
    public VerticalSingleTouchRecyclerView recyclerView;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public View overlayView;
    @NonNull
    public TitleRecyclerBinding toolbar;

    public DateRecyclerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull DateView dateView, @NonNull TitleRecyclerBinding toolbar, @NonNull ShadowLottieBinding emptyState, @NonNull PtrDrarevelFrameLayout refreshLayout, @NonNull View overlayView, @NonNull ConstraintLayout contentLayout, @NonNull VerticalSingleTouchRecyclerView recyclerView, @NonNull IncludedBarBinding footer) {
        // The arguments are boxed in parameter order so that a dispatched call receives them all.
        Object[] objArr = {rootView, dateView, toolbar, emptyState, refreshLayout, overlayView, contentLayout, recyclerView, footer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect handles construction, the method returns before any assignment, so every
        // field of this instance stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10345017)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10345017);
            return;
        }
        this.rootView = rootView;
        this.dateView = dateView;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    /**
     * Required children are looked up in a fixed order, and the first one absent ends the search;
     * id then names that id in the exception. The toolbar, empty state and footer are bound through
     * their own bind methods, which may throw for their inner views first.
     */
    @NonNull
    public static DateRecyclerLayoutBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.ahs;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1729689)) {
            return (DateRecyclerLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1729689);
        }
        // The cast is checked at runtime, so a child with this id but another class throws
        // ClassCastException instead of the missing-view exception.
        DateView dateView = (DateView) ViewBindings.findChildViewById(view, R.id.ahs);
        if (dateView != null) {
            id = R.id.ai0;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.ai0);
            if (toolbarView != null) {
                TitleRecyclerBinding toolbar = TitleRecyclerBinding.bind(toolbarView);
                id = R.id.b6p;
                View emptyStateView = ViewBindings.findChildViewById(view, R.id.b6p);
                if (emptyStateView != null) {
                    ShadowLottieBinding emptyState = ShadowLottieBinding.bind(emptyStateView);
                    id = R.id.b7a;
                    PtrDrarevelFrameLayout refreshLayout = (PtrDrarevelFrameLayout) ViewBindings.findChildViewById(view, R.id.b7a);
                    if (refreshLayout != null) {
                        id = R.id.b7h;
                        View overlay = ViewBindings.findChildViewById(view, R.id.b7h);
                        if (overlay != null) {
                            // The root is cast before the last two lookups, so a root that is not
                            // a ConstraintLayout throws ClassCastException even if those children
                            // are present.
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = R.id.bdu;
                            VerticalSingleTouchRecyclerView recyclerView = (VerticalSingleTouchRecyclerView) ViewBindings.findChildViewById(view, R.id.bdu);
                            if (recyclerView != null) {
                                id = R.id.bja;
                                View footerView = ViewBindings.findChildViewById(view, R.id.bja);
                                if (footerView != null) {
                                    // root is passed twice, which fills both rootView and
                                    // contentLayout; the footer binding is built inline only after
                                    // every lookup has succeeded.
                                    return new DateRecyclerLayoutBinding(root, dateView, toolbar, emptyState, refreshLayout, overlay, root, recyclerView, IncludedBarBinding.bind(footerView));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and id still holds the last value assigned: if the
        // refresh layout is absent, id was just set to R.id.b7a, so the message carries that id's
        // package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The inflater always gets attachToRoot false, so a non-null viewGroup only supplies layout
     * params. When attachToParent is true the view is added afterwards, and attachToParent true with a null viewGroup fails
     * at addView.
     */
    @NonNull
    public static DateRecyclerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean travels as a Byte, 1 for true and 0 for false, because the argument array
        // holds objects.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8920357)) {
            return (DateRecyclerLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8920357);
        }
        View inflate = layoutInflater.inflate(R.layout.dq, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so if it throws, the inflated view is already inside
        // viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static DateRecyclerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Delegates with no parent and no attach, so the root gets no layout params from a parent.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13488634) ? (DateRecyclerLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13488634) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
