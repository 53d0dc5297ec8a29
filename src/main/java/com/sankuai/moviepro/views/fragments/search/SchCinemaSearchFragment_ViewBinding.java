/*
 * Binds a SchCinemaSearchFragment's city label, bottom edit view, bottom sheet, title and an add
 * view, on top of the search-box and cancel-button bindings its superclass makes. Only the city
 * label is clickable: taps go to the fragment's changeCity, and the label is also kept in
 * tvCityView so the listener can be removed later. Unbind nulls the fragment's five fields,
 * detaches that listener and then calls the superclass unbind. A second unbind throws.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.views.customviews.SchEditBottomView;

public class SchCinemaSearchFragment_ViewBinding extends NoticeWithoutSuggestFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SchCinemaSearchFragment fragment;
    /**
     * Same view object as the fragment's tvCity; it is held here because unbind nulls the fragment
     * field before removing the listener.
     */
    public View tvCityView;

    public SchCinemaSearchFragment_ViewBinding(final SchCinemaSearchFragment schCinemaSearchFragment, View view) {
        super(schCinemaSearchFragment, view);
        Object[] args = {schCinemaSearchFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // super(...) has already bound the search box and cancel button; if this call is
        // redirected, none of the six lookups below happen.
        if (PatchProxy.isSupport(args, this, redirect, 13664992)) {
            PatchProxy.accessDispatch(args, this, redirect, 13664992);
            return;
        }
        this.fragment = schCinemaSearchFragment;
        // Looked up untyped so the listener can go on the raw view; castView then requires it to
        // be a TextView or throws.
        View cityView = Utils.findRequiredView(view, R.id.ob, "field 'tvCity' and method 'changeCity'");
        schCinemaSearchFragment.tvCity = Utils.castView(cityView, R.id.ob, "field 'tvCity'", TextView.class);
        this.tvCityView = cityView;
        // Debounced, so closely spaced taps on the label call changeCity only once.
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                schCinemaSearchFragment.changeCity();
            }
        });
        // These three views have no listeners, so unbind only nulls their fields.
        schCinemaSearchFragment.bottomView = Utils.findRequiredViewAsType(view, R.id.jb, "field 'bottomView'", SchEditBottomView.class);
        schCinemaSearchFragment.bottomSheetLayout = Utils.findRequiredViewAsType(view, R.id.jd, "field 'bottomSheetLayout'", BottomSheetLayout.class);
        schCinemaSearchFragment.barTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'barTitle'", TextView.class);
        // Bound as a plain View with no type check beyond being present.
        schCinemaSearchFragment.addView = Utils.findRequiredView(view, R.id.bte, "field 'addView'");
    }

    @Override // com.sankuai.moviepro.views.fragments.search.NoticeWithoutSuggestFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14155221)) {
            PatchProxy.accessDispatch(args, this, redirect, 14155221);
            return;
        }
        SchCinemaSearchFragment schCinemaSearchFragment = this.fragment;
        if (schCinemaSearchFragment != null) {
            this.fragment = null;
            schCinemaSearchFragment.tvCity = null;
            schCinemaSearchFragment.bottomView = null;
            schCinemaSearchFragment.bottomSheetLayout = null;
            schCinemaSearchFragment.barTitle = null;
            schCinemaSearchFragment.addView = null;
            // The listener is removed through the kept reference, because tvCity on the fragment
            // is already null at this point.
            this.tvCityView.setOnClickListener(null);
            this.tvCityView = null;
            // Called last, so the superclass's already-cleared check runs only after this level
            // has finished its own cleanup.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
