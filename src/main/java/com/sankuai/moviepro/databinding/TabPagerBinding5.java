/*
 * Binds a LinearLayout holding a ViewPager2 and a TabLayout. bind looks up the pager first, then
 * the tabs, and builds the binding only when both exist. If either is missing, it throws naming
 * the first absent ID. Each method first offers its call to the Robust patch redirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class TabPagerBinding5 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout root;
    @NonNull
    public ViewPager2 viewPager;
    @NonNull
    public TabLayout tabLayout;

    public TabPagerBinding5(@NonNull LinearLayout root, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        Object[] objArr = {root, viewPager, tabLayout};
        ChangeQuickRedirect changeQuickRedirect = TabPagerBinding5.changeQuickRedirect;
        // A claimed constructor returns before either view is stored.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5959447)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5959447);
            return;
        }
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static TabPagerBinding5 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = TabPagerBinding5.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 7474207)) {
            return (TabPagerBinding5) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 7474207);
        }
        // id tracks the current lookup. If the pager is present but R.id.bkq is missing, the
        // message names R.id.bkq.
        int id = R.id.b1b;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.b1b);
        if (viewPager != null) {
            id = R.id.bkq;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.bkq);
            if (tabLayout != null) {
                // The cast to LinearLayout is unchecked, so a root of another type throws
                // ClassCastException.
                return new TabPagerBinding5((LinearLayout) view, viewPager, tabLayout);
            }
        }
        // Reached when either lookup returns null. A missing pager stops the search before the tab
        // layout is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the layout given to bind.
        return this.root;
    }
}
