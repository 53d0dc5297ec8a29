/*
 * Adds the city label of a CinemaNoticeSearchFragment to the search-box and cancel-button bindings
 * its superclass makes, and forwards taps on the label to changeCity. The found view is written to
 * the fragment's tvCity and also kept in tvCityView. Unbind can then clear the fragment field
 * first and still detach the listener from the view. Unbind finishes by calling the superclass
 * unbind, and a second call throws.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CinemaNoticeSearchFragment_ViewBinding extends NoticeWithoutSuggestFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaNoticeSearchFragment fragment;
    /**
     * Same view object as the fragment's tvCity; it is held here so the listener can be removed
     * even after that field is nulled.
     */
    public View tvCityView;

    public CinemaNoticeSearchFragment_ViewBinding(final CinemaNoticeSearchFragment cinemaNoticeSearchFragment, View view) {
        super(cinemaNoticeSearchFragment, view);
        Object[] args = {cinemaNoticeSearchFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The superclass constructor has already bound etSearch and cancelButton, whether or not
        // the redirect takes over here.
        if (PatchProxy.isSupport(args, this, redirect, 8157804)) {
            PatchProxy.accessDispatch(args, this, redirect, 8157804);
            return;
        }
        this.fragment = cinemaNoticeSearchFragment;
        // If no view with this id exists, findRequiredView throws, so the layout must contain the
        // city label.
        View cityView = Utils.findRequiredView(view, R.id.ob, "field 'tvCity' and method 'changeCity'");
        cinemaNoticeSearchFragment.tvCity = Utils.castView(cityView, R.id.ob, "field 'tvCity'", TextView.class);
        this.tvCityView = cityView;
        // The debouncing listener ignores repeat taps that follow too closely, so one burst of
        // clicks gives a single changeCity call.
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                cinemaNoticeSearchFragment.changeCity();
            }
        });
    }

    @Override // com.sankuai.moviepro.views.fragments.search.NoticeWithoutSuggestFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2618039)) {
            PatchProxy.accessDispatch(args, this, redirect, 2618039);
            return;
        }
        CinemaNoticeSearchFragment cinemaNoticeSearchFragment = this.fragment;
        if (cinemaNoticeSearchFragment != null) {
            this.fragment = null;
            cinemaNoticeSearchFragment.tvCity = null;
            // The listener is detached before the reference is dropped, because the view would
            // otherwise keep the fragment reachable through the anonymous class.
            this.tvCityView.setOnClickListener(null);
            this.tvCityView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
