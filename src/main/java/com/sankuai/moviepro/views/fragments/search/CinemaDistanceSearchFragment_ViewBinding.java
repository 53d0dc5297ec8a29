/*
 * Binds a CinemaDistanceSearchFragment's city label, on top of the superclass's search-field
 * bindings, and sends taps on it to the fragment's changeCity. The label view is held twice: in
 * the fragment's tvCity and in tvCityView here. Unbind can therefore drop the fragment field and
 * still reach the view to detach its click listener before delegating to the superclass. A second
 * unbind throws IllegalStateException.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CinemaDistanceSearchFragment_ViewBinding extends SearchBaseFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaDistanceSearchFragment fragment;
    /**
     * Kept only so unbind can remove the click listener; it is the same object as the fragment's
     * tvCity.
     */
    public View tvCityView;

    public CinemaDistanceSearchFragment_ViewBinding(final CinemaDistanceSearchFragment cinemaDistanceSearchFragment, View view) {
        super(cinemaDistanceSearchFragment, view);
        Object[] args = {cinemaDistanceSearchFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Because super(...) ran first, the base bindings exist even when this call is redirected
        // and the city label is never bound.
        if (PatchProxy.isSupport(args, this, redirect, 7728038)) {
            PatchProxy.accessDispatch(args, this, redirect, 7728038);
            return;
        }
        this.fragment = cinemaDistanceSearchFragment;
        // Looked up as a plain View so the listener can be attached to it; castView then throws if
        // the view is not a TextView.
        View cityView = Utils.findRequiredView(view, R.id.ob, "field 'tvCity' and method 'changeCity'");
        cinemaDistanceSearchFragment.tvCity = Utils.castView(cityView, R.id.ob, "field 'tvCity'", TextView.class);
        this.tvCityView = cityView;
        // Debounced, so a rapid burst of taps does not run changeCity more than once.
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                cinemaDistanceSearchFragment.changeCity();
            }
        });
    }

    @Override // com.sankuai.moviepro.views.fragments.search.SearchBaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12397460)) {
            PatchProxy.accessDispatch(args, this, redirect, 12397460);
            return;
        }
        CinemaDistanceSearchFragment cinemaDistanceSearchFragment = this.fragment;
        if (cinemaDistanceSearchFragment != null) {
            this.fragment = null;
            cinemaDistanceSearchFragment.tvCity = null;
            // Removing the listener releases the anonymous class, which holds a reference to the
            // fragment.
            this.tvCityView.setOnClickListener(null);
            this.tvCityView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
