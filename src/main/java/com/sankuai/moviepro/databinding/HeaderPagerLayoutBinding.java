/*
 * Binds an inflated header-and-pager layout to typed fields. inflate builds the layout and passes
 * its root to bind, which looks up each required child by ID in a fixed order, hands them to the
 * constructor, and leaves getRoot returning the outer FrameLayout. Two of the children are
 * included layouts, so they are wrapped through ShadowLottieBinding.bind and
 * IncludedBarBinding.bind rather than stored as plain views. Every public method first asks
 * PatchProxy.isSupport whether a redirect exists for its own number; if so, it returns
 * accessDispatch's result and skips its body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.views.block.actordetail.ActorHonoraryHeaderBlock;

public final class HeaderPagerLayoutBinding implements ViewBinding {

    /**
     * Every method here passes this to PatchProxy.isSupport and accessDispatch. Each method copies
     * it into a local first, so one check and its dispatch see the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public ConstraintLayout constraintContent;
    @NonNull
    public Space space;
    @NonNull
    public ActorHonoraryHeaderBlock actorHeader;
    /**
     * Holds the binding that wraps the included view found under its ID, not the view itself.
     */
    @NonNull
    public ShadowLottieBinding shadowLottie;
    @NonNull
    public PtrDrarevelFrameLayout refreshLayout;
    @NonNull
    public FrameLayout frame;
    /**
     * Like shadowLottie, this is a nested binding built from the found view rather than the view.
     */
    @NonNull
    public IncludedBarBinding bar;
    @NonNull
    public StayOffsetHeader stayOffsetHeader;
    @NonNull
    public PagerSlidingTabStrip tabStrip;
    @NonNull
    public ViewPager viewPager;

    /**
     * bind passes the same root for rootView and frame.
     */
    public HeaderPagerLayoutBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintContent, @NonNull Space space, @NonNull ActorHonoraryHeaderBlock actorHeader, @NonNull ShadowLottieBinding shadowLottie, @NonNull PtrDrarevelFrameLayout refreshLayout, @NonNull FrameLayout frame, @NonNull IncludedBarBinding bar, @NonNull StayOffsetHeader stayOffsetHeader, @NonNull PagerSlidingTabStrip tabStrip, @NonNull ViewPager viewPager) {
        Object[] objArr = {rootView, constraintContent, space, actorHeader, shadowLottie, refreshLayout, frame, bar, stayOffsetHeader, tabStrip, viewPager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport reports a redirect, the assignments below are skipped and the fields keep
        // their default values.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14250344)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14250344);
            return;
        }
        this.rootView = rootView;
        this.constraintContent = constraintContent;
        this.space = space;
        this.actorHeader = actorHeader;
        this.shadowLottie = shadowLottie;
        this.refreshLayout = refreshLayout;
        this.frame = frame;
        this.bar = bar;
        this.stayOffsetHeader = stayOffsetHeader;
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HeaderPagerLayoutBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2490197)) {
            return (HeaderPagerLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2490197);
        }
        // id always names the ID under lookup. The first null stops the chain, and that ID's
        // resource name goes into the exception.
        int id = R.id.pd;
        // findChildViewById searches only beneath view, so the root itself never matches one of
        // these IDs; the root enters through the cast further down.
        ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.pd);
        if (constraintContent != null) {
            id = R.id.a6j;
            Space space = (Space) ViewBindings.findChildViewById(view, R.id.a6j);
            if (space != null) {
                id = R.id.a7n;
                ActorHonoraryHeaderBlock actorHeader = (ActorHonoraryHeaderBlock) ViewBindings.findChildViewById(view, R.id.a7n);
                if (actorHeader != null) {
                    id = R.id.b6p;
                    View shadowLottieView = ViewBindings.findChildViewById(view, R.id.b6p);
                    if (shadowLottieView != null) {
                        // The included layout's root is wrapped in its own binding as soon as it
                        // is found, before any later lookup runs.
                        ShadowLottieBinding shadowLottie = ShadowLottieBinding.bind(shadowLottieView);
                        id = R.id.b7a;
                        PtrDrarevelFrameLayout refreshLayout = (PtrDrarevelFrameLayout) ViewBindings.findChildViewById(view, R.id.b7a);
                        if (refreshLayout != null) {
                            // The cast is reached only after the first five lookups succeed. A
                            // root that is not a FrameLayout therefore fails here with
                            // ClassCastException rather than with the missing-view exception.
                            FrameLayout root = (FrameLayout) view;
                            id = R.id.bja;
                            View barView = ViewBindings.findChildViewById(view, R.id.bja);
                            if (barView != null) {
                                IncludedBarBinding bar = IncludedBarBinding.bind(barView);
                                id = R.id.bje;
                                StayOffsetHeader stayOffsetHeader = (StayOffsetHeader) ViewBindings.findChildViewById(view, R.id.bje);
                                if (stayOffsetHeader != null) {
                                    id = R.id.bl3;
                                    PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) ViewBindings.findChildViewById(view, R.id.bl3);
                                    if (tabStrip != null) {
                                        id = R.id.ccf;
                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.ccf);
                                        if (viewPager != null) {
                                            // Reached only when all nine lookups return non-null
                                            // views; root fills both the rootView and frame slots.
                                            return new HeaderPagerLayoutBinding(root, constraintContent, space, actorHeader, shadowLottie, refreshLayout, root, bar, stayOffsetHeader, tabStrip, viewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message. For
        // example, if the actorHeader lookup is the first to fail, id still holds that ID here and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HeaderPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5499360)) {
            return (HeaderPagerLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5499360);
        }
        // Inflating with attachToParent false still lets parent supply layout parameters for the
        // root. Attaching is left to addView below, so passing attachToParent true with a null
        // parent fails there.
        View inflate = inflater.inflate(R.layout.bn, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws only after the view may already
        // be attached to parent.
        return bind(inflate);
    }

    @NonNull
    public static HeaderPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12540992)) {
            return (HeaderPagerLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12540992);
        }
        // With no parent, the root is inflated detached and without parent-derived layout
        // parameters; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
