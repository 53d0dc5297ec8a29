/*
 * Binds a screen rooted at a PtrDrarevelFrameLayout. The root holds a content FrameLayout, a
 * FragmentContainerView, a header block, a horizontal tab bar with a LinearLayout, a
 * StayOffsetHeader and an included bar. inflate(inflater) delegates to the three-argument inflate
 * with no parent; that method inflates without attaching, adds the root to parent when asked, and
 * passes the root to bind. bind checks seven children in order and delegates the included bar to
 * IncludedBarBinding.bind. The constructor, bind and both inflate methods first let PatchProxy
 * take the call over when isSupport is true.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.views.block.headline.HeadLinePolymerizeHeaderBlock;

/**
 * Binding whose root is a PtrDrarevelFrameLayout. rootView and ptrFrame refer to the same
 * object, and errorLayout wraps an included bar.
 */
public final class HomeFragmentBinding implements ViewBinding {
    /**
     * Read into a local by the constructor, bind and both inflate methods before PatchProxy is
     * consulted.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public PtrDrarevelFrameLayout rootView;

    @NonNull
    public IncludedBarBinding errorLayout;

    @NonNull
    public LinearLayout tabContainer;

    @NonNull
    public FrameLayout contentLayout;

    @NonNull
    public FragmentContainerView fragmentContainer;

    @NonNull
    public HeadLinePolymerizeHeaderBlock movieHeader;

    @NonNull
    public PtrDrarevelFrameLayout ptrFrame;

    @NonNull
    public HorizontalScrollView tabBar;

    @NonNull
    public StayOffsetHeader stayOffsetHeader;

    /**
     * The parameter order differs from the field order. errorLayout is second to last, after
     * stayOffsetHeader.
     */
    public HomeFragmentBinding(@NonNull PtrDrarevelFrameLayout rootView, @NonNull FrameLayout contentLayout, @NonNull FragmentContainerView fragmentContainer, @NonNull HeadLinePolymerizeHeaderBlock movieHeader, @NonNull PtrDrarevelFrameLayout ptrFrame, @NonNull HorizontalScrollView tabBar, @NonNull StayOffsetHeader stayOffsetHeader, @NonNull IncludedBarBinding errorLayout, @NonNull LinearLayout tabContainer) {
        // Arguments are packed in parameter order, with errorLayout second to last, for the
        // PatchProxy calls.
        Object[] objArr = {rootView, contentLayout, fragmentContainer, movieHeader, ptrFrame, tabBar, stayOffsetHeader, errorLayout, tabContainer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11913461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11913461);
            return;
        }
        // A binding built by bind passes the same root here and to ptrFrame below.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.movieHeader = movieHeader;
        this.ptrFrame = ptrFrame;
        this.tabBar = tabBar;
        this.stayOffsetHeader = stayOffsetHeader;
        this.errorLayout = errorLayout;
        this.tabContainer = tabContainer;
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14234769)) {
            return (HomeFragmentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14234769);
        }
        // The lookups run in a fixed order, and id is reassigned before each one. The message names
        // the first absent id, and ids after it are never checked.
        int id = R.id.a47;
        FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.a47);
        if (contentLayout != null) {
            id = R.id.a5v;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.a5v);
            if (fragmentContainer != null) {
                id = R.id.a7n;
                HeadLinePolymerizeHeaderBlock movieHeader = (HeadLinePolymerizeHeaderBlock) ViewBindings.findChildViewById(rootView, R.id.a7n);
                if (movieHeader != null) {
                    // The cast sits between the header and tab bar checks. A root of another type
                    // that lacks contentLayout still gets the missing-view message, because that
                    // check runs first.
                    PtrDrarevelFrameLayout root = (PtrDrarevelFrameLayout) rootView;
                    id = R.id.cr9;
                    HorizontalScrollView tabBar = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.cr9);
                    if (tabBar != null) {
                        id = R.id.bev;
                        StayOffsetHeader stayOffsetHeader = (StayOffsetHeader) ViewBindings.findChildViewById(rootView, R.id.bev);
                        if (stayOffsetHeader != null) {
                            id = R.id.bja;
                            // The included bar is fetched as a plain View, because its children
                            // are resolved by its own binding.
                            View errorLayoutView = ViewBindings.findChildViewById(rootView, R.id.bja);
                            if (errorLayoutView != null) {
                                // This nested bind can throw its own NullPointerException, naming
                                // one of the bar's ids, before tabContainer is ever looked up.
                                // That exception leaves this method unchanged.
                                IncludedBarBinding errorLayout = IncludedBarBinding.bind(errorLayoutView);
                                id = R.id.csn;
                                LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.csn);
                                if (tabContainer != null) {
                                    // root is passed twice, filling both rootView
                                    // and ptrFrame.
                                    return new HomeFragmentBinding(root, contentLayout, fragmentContainer, movieHeader, root, tabBar, stayOffsetHeader, errorLayout, tabContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14268620) ? (HomeFragmentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14268620) : inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // The flag is boxed as a Byte, 1 or 0, so that it fits the Object[] handed to PatchProxy.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11758884)) {
            return (HomeFragmentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11758884);
        }
        // Inflating with attach false keeps the returned view as the layout root. Attaching here
        // would return parent instead, which bind could not use as the PtrDrarevelFrameLayout
        // root.
        root = inflater.inflate(R.layout.adt, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public PtrDrarevelFrameLayout getRoot() {
        return this.rootView;
    }
}
