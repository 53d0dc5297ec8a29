/*
 * Binds a layout holding a tab bar, a header and a ViewPager2 to typed fields. inflate builds the
 * layout and passes its root to bind, which runs nine lookups in order, hands the results to the
 * constructor, and leaves getRoot returning the ConstraintLayout root. Two found views are wrapped
 * in nested bindings instead of being stored directly: ShadowLottieBinding for the header view and
 * IncludedBarBinding for the tab view. Every method first asks PatchProxy.isSupport whether its
 * number is redirected and, if so, returns accessDispatch's result without running its body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;

public final class TabPagerLayoutBinding implements ViewBinding {

    /**
     * Read by every method before its body runs, then copied into a local so the isSupport check
     * and the dispatch see the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public AppCompatImageView icon;
    @NonNull
    public FrameLayout frame;
    @NonNull
    public View divider;
    @NonNull
    public ConstraintLayout iconLayout;
    @NonNull
    public LinearLayout linearLayout;
    @NonNull
    public ViewPager2 viewPager;
    /**
     * A nested binding built over the view found under its ID, not that view itself.
     */
    @NonNull
    public ShadowLottieBinding headerBinding;
    @NonNull
    public StayOffsetHeader headerLayout;
    /**
     * Holds an IncludedBarBinding built over the included view; the TabLayout itself is kept
     * separately in tabLayout.
     */
    @NonNull
    public IncludedBarBinding tabBinding;
    @NonNull
    public TabLayout tabLayout;

    public TabPagerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon, @NonNull FrameLayout frame, @NonNull View divider, @NonNull ConstraintLayout iconLayout, @NonNull LinearLayout linearLayout, @NonNull ViewPager2 viewPager, @NonNull ShadowLottieBinding headerBinding, @NonNull StayOffsetHeader headerLayout, @NonNull IncludedBarBinding tabBinding, @NonNull TabLayout tabLayout) {
        Object[] objArr = {rootView, icon, frame, divider, iconLayout, linearLayout, viewPager, headerBinding, headerLayout, tabBinding, tabLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect, every assignment below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8244868)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8244868);
            return;
        }
        this.rootView = rootView;
        this.icon = icon;
        this.frame = frame;
        this.divider = divider;
        // bind passes the root for iconLayout, so
        // iconLayout and rootView are the same object.
        this.iconLayout = iconLayout;
        this.linearLayout = linearLayout;
        this.viewPager = viewPager;
        this.headerBinding = headerBinding;
        this.headerLayout = headerLayout;
        this.tabBinding = tabBinding;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static TabPagerLayoutBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11214979)) {
            return (TabPagerLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11214979);
        }
        // id tracks the ID of the lookup in progress, so the error message names the first view
        // missing. Views after it are not checked.
        int id = R.id.ch1;
        // findChildViewById searches only beneath rootView, which is why the root reaches
        // iconLayout through the cast below rather than through a lookup.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ch1);
        if (icon != null) {
            id = R.id.ch2;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ch2);
            if (frame != null) {
                id = R.id.i3;
                View divider = ViewBindings.findChildViewById(rootView, R.id.i3);
                if (divider != null) {
                    // The cast is reached once the first three lookups pass. A root that is not a
                    // ConstraintLayout throws ClassCastException here instead of the missing-view
                    // exception.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.a7w;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.a7w);
                    if (linearLayout != null) {
                        id = R.id.b1b;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.b1b);
                        if (viewPager != null) {
                            id = R.id.b6p;
                            View headerView = ViewBindings.findChildViewById(rootView, R.id.b6p);
                            if (headerView != null) {
                                // The nested bind runs as soon as the header view is found, before
                                // headerLayout, tabView and tabLayout are checked, so anything it
                                // throws surfaces ahead of those lookups.
                                ShadowLottieBinding headerBinding = ShadowLottieBinding.bind(headerView);
                                id = R.id.bev;
                                StayOffsetHeader headerLayout = (StayOffsetHeader) ViewBindings.findChildViewById(rootView, R.id.bev);
                                if (headerLayout != null) {
                                    id = R.id.bja;
                                    View tabView = ViewBindings.findChildViewById(rootView, R.id.bja);
                                    if (tabView != null) {
                                        IncludedBarBinding tabBinding = IncludedBarBinding.bind(tabView);
                                        id = R.id.bkq;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.bkq);
                                        if (tabLayout != null) {
                                            // Reached only when all nine lookups return non-null
                                            // views.
                                            return new TabPagerLayoutBinding(root, icon, frame, divider, root, linearLayout, viewPager, headerBinding, headerLayout, tabBinding, tabLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the viewPager lookup is the first to return null, id was last set to that
        // ID, so the message names it and the header and tab lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16268765)) {
            return (TabPagerLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16268765);
        }
        // attachToParent false lets parent supply layout parameters without attaching; addView
        // below does the attaching, and it needs a non-null parent when attachToParent is true.
        View inflate = inflater.inflate(R.layout.adp, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after any addView, so a missing child throws only after the view may already
        // be in parent.
        return bind(inflate);
    }

    @NonNull
    public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1234158)) {
            return (TabPagerLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1234158);
        }
        // Detached inflation with no parent: no parent-derived layout parameters are applied, and
        // the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
