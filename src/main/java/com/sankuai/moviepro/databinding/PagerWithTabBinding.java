/*
 * Binds a ConstraintLayout holding a ViewPager2 and a TabLayout, plus two included sections. The
 * R.id.b6p child is wrapped as a ShadowLottieBinding and the R.id.bja child as an
 * IncludedBarBinding. Callers inflate R.layout.c2 through either inflate overload; the
 * one-argument form passes no parent. bind then fills the fields or throws, naming the first
 * absent id. The pager, R.id.bja and tab ids are the same ones PagerTabLayoutBinding looks up, so
 * both bindings expect overlapping child ids.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class PagerWithTabBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public TabLayout tabLayout;
    @NonNull
    public ViewPager2 viewPager;
    /**
     * Set in bind from ShadowLottieBinding.bind over the R.id.b6p child.
     */
    @NonNull
    public ShadowLottieBinding loadingLayout;
    /**
     * Set in bind from IncludedBarBinding.bind over the R.id.bja child.
     */
    @NonNull
    public IncludedBarBinding errorLayout;

    /**
     * tabLayout is the last parameter although it is the first field declared. bind passes its
     * values in this parameter order.
     */
    public PagerWithTabBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull ShadowLottieBinding loadingLayout,
            @NonNull IncludedBarBinding errorLayout,
            @NonNull TabLayout tabLayout) {
        Object[] objArr = {rootLayout, viewPager, loadingLayout, errorLayout, tabLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14434925)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14434925);
            return;
        }
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static PagerWithTabBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10686678)) {
            return (PagerWithTabBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10686678);
        }
        // Lookups run pager, R.id.b6p, R.id.bja, then tabs. Each included child is wrapped into
        // its binding right after it is found, before the next lookup.
        int id = R.id.b1b;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.b1b);
        if (viewPager != null) {
            id = R.id.b6p;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.b6p);
            if (toolbarView != null) {
                ShadowLottieBinding loadingLayout = ShadowLottieBinding.bind(toolbarView);
                id = R.id.bja;
                View tabHeaderView = ViewBindings.findChildViewById(view, R.id.bja);
                if (tabHeaderView != null) {
                    IncludedBarBinding errorLayout = IncludedBarBinding.bind(tabHeaderView);
                    id = R.id.bkq;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.bkq);
                    if (tabLayout != null) {
                        // view is cast only after every lookup succeeds. A root of another type
                        // throws ClassCastException instead of the missing-id error.
                        return new PagerWithTabBinding((ConstraintLayout) view, viewPager, loadingLayout, errorLayout, tabLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as calling the three-argument form with a null parent and false, unless a patch is
     * registered for this overload itself.
     */
    @NonNull
    public static PagerWithTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return (PagerWithTabBinding) (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8530594) ? PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8530594) : inflate(layoutInflater, null, false));
    }

    @NonNull
    public static PagerWithTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10929308)) {
            return (PagerWithTabBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10929308);
        }
        // Inflated unattached so viewGroup only supplies layout params. The view is attached below
        // when attachToParent is set.
        View inflate = layoutInflater.inflate(R.layout.c2, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a failed lookup still leaves the new view attached to
        // viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the view bind received, already cast to ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
