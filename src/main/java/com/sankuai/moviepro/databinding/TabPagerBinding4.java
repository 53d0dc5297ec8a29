/*
 * Holds the LinearLayout root of R.layout.afa together with its ViewPager2, an ImageView and a
 * TabLayout. inflate builds the layout without attaching it, adds it to the parent on request, and
 * passes it to bind. bind finds the three children in the order pager, icon, tab strip and
 * constructs the binding. Any method may instead be handled by PatchProxy under its own number, in
 * which case the normal body is skipped.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class TabPagerBinding4 implements ViewBinding {
    /**
     * Static hook shared by all methods here and passed with each call to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ViewPager2 pager;
    @NonNull
    public LinearLayout root;
    @NonNull
    public ImageView tabIcon;
    @NonNull
    public TabLayout tabLayout;

    public TabPagerBinding4(@NonNull LinearLayout root, @NonNull ViewPager2 pager, @NonNull ImageView tabIcon, @NonNull TabLayout tabLayout) {
        Object[] objArr = {root, pager, tabIcon, tabLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A dispatched call leaves all four fields unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15642719)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15642719);
            return;
        }
        this.root = root;
        this.pager = pager;
        this.tabIcon = tabIcon;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static TabPagerBinding4 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11903550)) {
            return (TabPagerBinding4) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11903550);
        }
        // id always holds the ID being looked up, so the exception names the first missing view.
        // Once one view is absent, the later IDs are not checked.
        int id = R.id.b1b;
        // Each cast assumes the view under that ID has the expected class. A view of a different
        // class throws ClassCastException rather than the NullPointerException below.
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.b1b);
        if (pager != null) {
            id = R.id.csm;
            ImageView tabIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.csm);
            if (tabIcon != null) {
                id = R.id.bkq;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.bkq);
                if (tabLayout != null) {
                    // The root must be a LinearLayout for this cast to succeed.
                    return new TabPagerBinding4((LinearLayout) view, pager, tabIcon, tabLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TabPagerBinding4 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The flag is boxed to a Byte of 1 or 0 so it fits the argument array given to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5282039)) {
            return (TabPagerBinding4) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5282039);
        }
        // Passing viewGroup with attachToRoot false lets the inflater use the parent's layout
        // params for the root without adding it yet.
        View inflate = layoutInflater.inflate(R.layout.afa, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
