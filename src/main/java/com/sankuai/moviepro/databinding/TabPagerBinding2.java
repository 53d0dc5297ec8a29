/*
 * Binds a LinearLayout holding a ViewPager2 and a TabLayout. bind casts the root first, then finds
 * the pager and the tabs. It builds the binding with the root used as both rootView and
 * containerLayout; a missing child throws NullPointerException naming its id.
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

public final class TabPagerBinding2 implements ViewBinding {
    /**
     * Read into a local by the constructor and bind for the PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout containerLayout;

    @NonNull
    public TabLayout tabLayout;

    @NonNull
    public ViewPager2 viewPager;

    /**
     * Parameters put viewPager before tabLayout, following the lookup order in bind rather than
     * the field order.
     */
    public TabPagerBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        Object[] objArr = {rootView, containerLayout, viewPager, tabLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5626611)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5626611);
            return;
        }
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12492967)) {
            return (TabPagerBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12492967);
        }
        LinearLayout root = (LinearLayout) rootView;
        // The pager is checked before the tabs. id names the first missing one.
        int id = R.id.b1b;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.b1b);
        if (viewPager != null) {
            id = R.id.bkq;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.bkq);
            if (tabLayout != null) {
                // root is passed twice, filling both rootView and containerLayout.
                return new TabPagerBinding2(root, root, viewPager, tabLayout);
            }
        }
        // Reached when either lookup fails. With a pager but no tabs, for example, id holds the
        // tab id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
