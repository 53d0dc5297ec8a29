/*
 * Binds a ConstraintLayout holding a ViewPager2 and a TabLayout, plus two included sections
 * wrapped as nested bindings: R.id.bja as an IncludedBarBinding and R.id.cdp as a
 * ShadowLottieBinding. The one-argument inflate forwards to the three-argument form with no
 * parent. That form inflates R.layout.acl, optionally attaches it, and calls bind, which fills the
 * fields or throws naming the first absent id. Nothing here connects the pager to the tabs;
 * callers do that.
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

public final class PagerTabLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public ViewPager2 contentPager;
    @NonNull
    public IncludedBarBinding tabHeaderBinding;
    @NonNull
    public TabLayout tabLayout;
    /**
     * Created inside the constructor call in bind from the R.id.cdp child, so it is the last piece
     * built.
     */
    @NonNull
    public ShadowLottieBinding footerBinding;

    public PagerTabLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewPager2 contentPager,
            @NonNull IncludedBarBinding tabHeaderBinding,
            @NonNull TabLayout tabLayout,
            @NonNull ShadowLottieBinding footerBinding) {
        Object[] objArr = {rootLayout, contentPager, tabHeaderBinding, tabLayout, footerBinding};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7963875)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7963875);
            return;
        }
        this.rootLayout = rootLayout;
        this.contentPager = contentPager;
        this.tabHeaderBinding = tabHeaderBinding;
        this.tabLayout = tabLayout;
        this.footerBinding = footerBinding;
    }

    @NonNull
    public static PagerTabLayoutBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15258616)) {
            return (PagerTabLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15258616);
        }
        // Lookups run in the order pager, header, tabs, footer, and id always names the first one
        // that returned null.
        int id = R.id.b1b;
        ViewPager2 contentPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.b1b);
        if (contentPager != null) {
            id = R.id.bja;
            View tabHeaderView = ViewBindings.findChildViewById(view, R.id.bja);
            if (tabHeaderView != null) {
                IncludedBarBinding tabHeaderBinding = IncludedBarBinding.bind(tabHeaderView);
                id = R.id.bkq;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.bkq);
                if (tabLayout != null) {
                    id = R.id.cdp;
                    View footerView = ViewBindings.findChildViewById(view, R.id.cdp);
                    if (footerView != null) {
                        // Java evaluates arguments left to right. The cast of view to
                        // ConstraintLayout therefore runs before ShadowLottieBinding.bind, and
                        // both happen only after all four lookups succeed.
                        return new PagerTabLayoutBinding((ConstraintLayout) view, contentPager, tabHeaderBinding, tabLayout, ShadowLottieBinding.bind(footerView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and false, so the inflated root gets no layout params from a parent and
     * is attached nowhere. If this overload is not patched but the three-argument one is, the
     * patch still applies through that call.
     */
    @NonNull
    public static PagerTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return (PagerTabLayoutBinding) (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7288005) ? PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7288005) : inflate(layoutInflater, null, false));
    }

    /**
     * With viewGroup null and attachToParent false, this behaves exactly like the one-argument
     * overload.
     */
    @NonNull
    public static PagerTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7611160)) {
            return (PagerTabLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7611160);
        }
        // Inflated unattached so viewGroup only supplies layout params. The view is attached below
        // when attachToParent is set.
        View inflate = layoutInflater.inflate(R.layout.acl, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null or addView throws NullPointerException. If bind
        // fails afterwards, the view stays attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view bind received, already cast to ConstraintLayout there.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
