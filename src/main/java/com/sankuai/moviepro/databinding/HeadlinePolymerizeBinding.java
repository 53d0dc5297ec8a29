/*
 * Turns an inflated headline layout into one object holding its header block, tab strip, pager,
 * pull-to-refresh frame and two nested bindings. inflate() builds the tree from R.layout.a02,
 * optionally attaches it, and passes the root to bind(). bind() finds thirteen children in a fixed
 * order and feeds them positionally into the constructor. The one-argument inflate is a shortcut
 * to the three-argument one, and every method first offers its arguments to PatchProxy, returning
 * the dispatched result instead of running its body when a redirect is reported.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.views.block.headline.HeadLinePolymerizeHeaderBlock;

/**
 * Binds a FrameLayout root with a header block, tabs, a ViewPager2, a PtrDrarevelFrameLayout and two
 * included layouts, shadowLottie and includedBar, each wrapped by its own binding class.
 */
public final class HeadlinePolymerizeBinding implements ViewBinding {
    /**
     * Static slot read by every method and passed to PatchProxy.isSupport with that method's
     * arguments and its integer key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public TabLayout tabLayout;
    @NonNull
    public StayOffsetHeader stayOffsetHeader;
    @NonNull
    public HeadLinePolymerizeHeaderBlock headerBlock;
    @NonNull
    public LinearLayout firstLinearLayout;
    /**
     * Holds the binding built from child bja rather than the raw view, so the included views are
     * reached through this object.
     */
    @NonNull
    public IncludedBarBinding includedBar;
    /**
     * Binding produced by ShadowLottieBinding.bind from child b6p; bind() builds it as soon as
     * that child is found.
     */
    @NonNull
    public ShadowLottieBinding shadowLottie;
    @NonNull
    public PtrDrarevelFrameLayout ptrFrameLayout;
    /**
     * Child bhn, a FrameLayout distinct from the root. bind() passes it in the position named
     * frameLayout.
     */
    @NonNull
    public FrameLayout frameLayout;
    @NonNull
    public Button button;
    @NonNull
    public LinearLayout thirdLinearLayout;
    /**
     * bind() sets this to the same object as rootView, so any change made through either field
     * affects one view.
     */
    @NonNull
    public FrameLayout contentFrame;
    @NonNull
    public TextView textView;
    @NonNull
    public LinearLayout secondLinearLayout;
    @NonNull
    public ViewPager2 viewPager;
    @NonNull
    public FrameLayout rootView;

    /**
     * Argument order follows bind()'s lookup order. Three FrameLayout and three LinearLayout
     * parameters are positional, so a swap among them compiles and fills the wrong fields.
     */
    public HeadlinePolymerizeBinding(@NonNull FrameLayout rootView, @NonNull HeadLinePolymerizeHeaderBlock headerBlock, @NonNull LinearLayout firstLinearLayout, @NonNull ViewPager2 viewPager, @NonNull ShadowLottieBinding shadowLottie, @NonNull PtrDrarevelFrameLayout ptrFrameLayout, @NonNull FrameLayout contentFrame, @NonNull StayOffsetHeader stayOffsetHeader, @NonNull Button button, @NonNull LinearLayout secondLinearLayout, @NonNull LinearLayout thirdLinearLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull IncludedBarBinding includedBar, @NonNull TabLayout tabLayout) {
        Object[] objArr = new Object[]{rootView, headerBlock, firstLinearLayout, viewPager, shadowLottie, ptrFrameLayout, contentFrame, stayOffsetHeader, button, secondLinearLayout, thirdLinearLayout, frameLayout, textView, includedBar, tabLayout};
        ChangeQuickRedirect changeQuickRedirect = HeadlinePolymerizeBinding.changeQuickRedirect;
        // A reported redirect skips every assignment below; the constructor then returns with the
        // fields untouched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11330527)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11330527);
            return;
        }
        this.rootView = rootView;
        this.headerBlock = headerBlock;
        this.firstLinearLayout = firstLinearLayout;
        this.viewPager = viewPager;
        this.shadowLottie = shadowLottie;
        this.ptrFrameLayout = ptrFrameLayout;
        this.contentFrame = contentFrame;
        this.stayOffsetHeader = stayOffsetHeader;
        this.button = button;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.includedBar = includedBar;
        this.tabLayout = tabLayout;
    }

    /**
     * Requires view to be a FrameLayout that holds all thirteen IDs. Nested bindings are built as
     * soon as their child is found, before the later lookups run.
     */
    @NonNull
    public static HeadlinePolymerizeBinding bind(@NonNull View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = HeadlinePolymerizeBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 11659405)) {
            return (HeadlinePolymerizeBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 11659405);
        }
        // Thirteen lookups run in order, and id is set before each, so the thrown message names the
        // first absent ID.
        int id = R.id.a7n;
        HeadLinePolymerizeHeaderBlock headerBlock = (HeadLinePolymerizeHeaderBlock) ViewBindings.findChildViewById(view, R.id.a7n);
        if (headerBlock != null) {
            id = R.id.awt;
            LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.awt);
            if (firstLinearLayout != null) {
                id = R.id.b1b;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.b1b);
                if (viewPager != null) {
                    id = R.id.b6p;
                    View shadowLottieView = ViewBindings.findChildViewById(view, R.id.b6p);
                    if (shadowLottieView != null) {
                        // The nested bind runs immediately on the found child, so anything it
                        // throws surfaces before b7a is searched.
                        ShadowLottieBinding shadowLottie = ShadowLottieBinding.bind(shadowLottieView);
                        id = R.id.b7a;
                        PtrDrarevelFrameLayout ptrFrameLayout = (PtrDrarevelFrameLayout) ViewBindings.findChildViewById(view, R.id.b7a);
                        // If view is not a FrameLayout, the cast just below throws
                        // ClassCastException once the first five IDs have been found, before bev
                        // is searched.
                        if (ptrFrameLayout != null) {
                            // The root view also serves as the content frame.
                            FrameLayout root = (FrameLayout) view;
                            id = R.id.bev;
                            StayOffsetHeader stayOffsetHeader = (StayOffsetHeader) ViewBindings.findChildViewById(view, R.id.bev);
                            if (stayOffsetHeader != null) {
                                id = R.id.bgp;
                                Button button = (Button) ViewBindings.findChildViewById(view, R.id.bgp);
                                if (button != null) {
                                    id = R.id.bgt;
                                    LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bgt);
                                    if (secondLinearLayout != null) {
                                        id = R.id.bhl;
                                        LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bhl);
                                        if (thirdLinearLayout != null) {
                                            id = R.id.bhn;
                                            FrameLayout innerFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bhn);
                                            if (innerFrameLayout != null) {
                                                id = R.id.bho;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bho);
                                                if (textView != null) {
                                                    id = R.id.bja;
                                                    View includedBarView = ViewBindings.findChildViewById(view, R.id.bja);
                                                    if (includedBarView != null) {
                                                        // As with shadowLottie, the child at bja is wrapped
                                                        // straight away, and only the resulting binding
                                                        // reaches the constructor.
                                                        IncludedBarBinding includedBar = IncludedBarBinding.bind(includedBarView);
                                                        id = R.id.bkq;
                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.bkq);
                                                        if (tabLayout != null) {
                                                            // root fills both the rootView and contentFrame
                                                            // positions, and innerFrameLayout fills frameLayout.
                                                            // This argument list is where the three FrameLayout
                                                            // slots are told apart.
                                                            return new HeadlinePolymerizeBinding(root, headerBlock, firstLinearLayout, viewPager, shadowLottie, ptrFrameLayout, root, stayOffsetHeader, button, secondLinearLayout, thirdLinearLayout, innerFrameLayout, textView, includedBar, tabLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates R.layout.a02 with attachToRoot false, so viewGroup only supplies layout parameters;
     * the view is added manually when asked, then bound. Because addView runs before bind(), a
     * tree missing a required child is already attached to viewGroup when the exception leaves.
     */
    @NonNull
    public static HeadlinePolymerizeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so that it can sit in the Object[] handed to
        // PatchProxy.
        Object[] objArr = new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = HeadlinePolymerizeBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 7230551)) {
            return (HeadlinePolymerizeBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 7230551);
        }
        View inflate = layoutInflater.inflate(R.layout.a02, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, a null viewGroup throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater ignores the
     * root's layout_ attributes, so the caller must supply layout parameters when adding the view.
     */
    @NonNull
    public static HeadlinePolymerizeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = new Object[]{layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = HeadlinePolymerizeBinding.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 10330763) ? (HeadlinePolymerizeBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 10330763) : inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
