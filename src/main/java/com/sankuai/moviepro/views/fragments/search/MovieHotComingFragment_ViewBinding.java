/*
 * Binds the tab strip and view pager of a MovieHotComingFragment into its fields, and nulls them
 * when unbound. This class has no superclass binding, so it alone owns these two fields. There are
 * no click listeners to detach. The first unbind clears the fields and a second one throws
 * IllegalStateException.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class MovieHotComingFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind uses its null state to reject a
     * repeat call.
     */
    public MovieHotComingFragment fragment;

    public MovieHotComingFragment_ViewBinding(MovieHotComingFragment movieHotComingFragment, View view) {
        Object[] args = {movieHotComingFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the redirect accepts this call, the constructor returns at once and neither tabStrip
        // nor viewPager is assigned.
        if (PatchProxy.isSupport(args, this, redirect, 6712289)) {
            PatchProxy.accessDispatch(args, this, redirect, 6712289);
            return;
        }
        this.fragment = movieHotComingFragment;
        // findRequiredViewAsType throws if the id is missing from the view or the found view has
        // the wrong type.
        movieHotComingFragment.tabStrip = Utils.findRequiredViewAsType(view, R.id.bl6, "field 'tabStrip'", PagerSlidingTabStrip.class);
        movieHotComingFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'viewPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 155753)) {
            PatchProxy.accessDispatch(args, this, redirect, 155753);
            return;
        }
        MovieHotComingFragment movieHotComingFragment = this.fragment;
        // Nulling the fragment reference first makes this branch run at most once per binding
        // instance.
        if (movieHotComingFragment != null) {
            this.fragment = null;
            movieHotComingFragment.tabStrip = null;
            movieHotComingFragment.viewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
