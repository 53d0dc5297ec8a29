/*
 * Collects typed references to the views of one layout rooted in a FrameLayout: a
 * BusinessDataPresaleTableHeaderView, a LinearLayout, a PtrDrarevelFrameLayout, a
 * VerticalSingleTouchRecyclerView, a plain overlay view, a ViewStub, and nested bindings for a
 * HorizontalTitleBinding header and a ShadowLottieBinding layer. inflate builds R.layout.hb and
 * passes its root to bind, which checks eight required children in order and hands them to the
 * constructor. getRoot returns the root. bind passes that root for both rootView and
 * contentContainer, so the two fields hold the same FrameLayout.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata.BusinessDataPresaleTableHeaderView;

public final class PresaleTableLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Read by each method and passed to PatchProxy.isSupport, which decides whether the method's
     * own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public FrameLayout contentContainer;
    @NonNull
    public ShadowLottieBinding emptyState;
    @NonNull
    public LinearLayout listContainer;
    @NonNull
    public PtrDrarevelFrameLayout refreshLayout;
    @NonNull
    public VerticalSingleTouchRecyclerView recyclerView;
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public HorizontalTitleBinding presaleHeader;
    @NonNull
    public View overlayView;
    @NonNull
    public BusinessDataPresaleTableHeaderView tableHeader;
    @NonNull
    public ViewStub stubView;

    public PresaleTableLayoutBinding(@NonNull FrameLayout rootView, @NonNull BusinessDataPresaleTableHeaderView tableHeader, @NonNull HorizontalTitleBinding presaleHeader, @NonNull LinearLayout listContainer, @NonNull ShadowLottieBinding emptyState, @NonNull PtrDrarevelFrameLayout refreshLayout, @NonNull View overlayView, @NonNull FrameLayout contentContainer, @NonNull VerticalSingleTouchRecyclerView recyclerView, @NonNull ViewStub stubView) {
        Object[] objArr = {rootView, tableHeader, presaleHeader, listContainer, emptyState, refreshLayout, overlayView, contentContainer, recyclerView, stubView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A dispatched construction returns before the assignments, leaving every field null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3479064)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3479064);
            return;
        }
        this.rootView = rootView;
        this.tableHeader = tableHeader;
        this.presaleHeader = presaleHeader;
        this.listContainer = listContainer;
        this.emptyState = emptyState;
        this.refreshLayout = refreshLayout;
        this.overlayView = overlayView;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.stubView = stubView;
    }

    /**
     * Required children are checked in a fixed order, and the first absent one ends the search; id
     * reports it. The header and empty state are bound through their own bind methods, which can
     * throw for their inner views before later ids are checked.
     */
    @NonNull
    public static PresaleTableLayoutBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.a57;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14951169)) {
            return (PresaleTableLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14951169);
        }
        // The cast is checked at runtime, so a child with this id but another class throws
        // ClassCastException rather than the missing-view exception.
        BusinessDataPresaleTableHeaderView tableHeader = (BusinessDataPresaleTableHeaderView) ViewBindings.findChildViewById(view, R.id.a57);
        if (tableHeader != null) {
            id = R.id.a58;
            View headerView = ViewBindings.findChildViewById(view, R.id.a58);
            if (headerView != null) {
                HorizontalTitleBinding presaleHeader = HorizontalTitleBinding.bind(headerView);
                id = R.id.amt;
                LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.amt);
                if (listContainer != null) {
                    id = R.id.b6p;
                    View emptyStateView = ViewBindings.findChildViewById(view, R.id.b6p);
                    if (emptyStateView != null) {
                        ShadowLottieBinding emptyState = ShadowLottieBinding.bind(emptyStateView);
                        id = R.id.b7b;
                        // This layout looks up its refresh layout as b7b, whereas the date layout
                        // uses b7a, but both use b7h for the overlay.
                        PtrDrarevelFrameLayout refreshLayout = (PtrDrarevelFrameLayout) ViewBindings.findChildViewById(view, R.id.b7b);
                        if (refreshLayout != null) {
                            id = R.id.b7h;
                            View overlay = ViewBindings.findChildViewById(view, R.id.b7h);
                            if (overlay != null) {
                                // The root is cast before the last two lookups, so a root that is
                                // not a FrameLayout fails with ClassCastException even if those
                                // children exist.
                                FrameLayout root = (FrameLayout) view;
                                id = R.id.bdg;
                                VerticalSingleTouchRecyclerView recyclerView = (VerticalSingleTouchRecyclerView) ViewBindings.findChildViewById(view, R.id.bdg);
                                if (recyclerView != null) {
                                    id = R.id.cd8;
                                    // bind only works while this stub is still uninflated; once a
                                    // ViewStub has been inflated it leaves the hierarchy, so a
                                    // later bind can fail here.
                                    ViewStub stubView = (ViewStub) ViewBindings.findChildViewById(view, R.id.cd8);
                                    if (stubView != null) {
                                        return new PresaleTableLayoutBinding(root, tableHeader, presaleHeader, listContainer, emptyState, refreshLayout, overlay, root, recyclerView, stubView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the header view and list container are found but the empty-state view is
        // not, id was last set to R.id.b6p, and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The inflater always gets attachToRoot false, so a non-null viewGroup only supplies layout
     * params. When attachToParent is true the view is added afterwards, and attachToParent true with a null viewGroup fails
     * at addView.
     */
    @NonNull
    public static PresaleTableLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is carried as a Byte, 1 for true and 0 for false, because the array holds
        // objects.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2801621)) {
            return (PresaleTableLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2801621);
        }
        View inflate = layoutInflater.inflate(R.layout.hb, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The view is attached before bind runs, so a missing-view exception leaves it already
        // added to viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static PresaleTableLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Delegates with a null parent and no attach, so the root gets no parent layout params.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13956369) ? (PresaleTableLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13956369) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
