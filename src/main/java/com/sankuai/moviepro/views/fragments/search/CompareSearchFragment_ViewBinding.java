/*
 * Binds the controls of a CompareSearchFragment on top of the search-box and cancel-button
 * bindings its superclass makes. Taps on three views go to fragment methods: the city label to
 * changeCity, the OK button to okClick and the search box to clickSearch. Each clickable view is
 * kept in a field here so unbind can remove its listener. The fragment's own fields are cleared
 * first, then each listener is removed, and then the superclass unbinds. A repeated unbind throws.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

public class CompareSearchFragment_ViewBinding extends NoticeWithoutSuggestFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompareSearchFragment fragment;
    /**
     * These three fields hold the clicked views only for listener removal; okBtnView and
     * tvCityView are the same objects as the fragment's okBtn and tvCity.
     */
    public View okBtnView;
    public View tvCityView;
    public View clickSearchView;

    public CompareSearchFragment_ViewBinding(final CompareSearchFragment compareSearchFragment, View view) {
        super(compareSearchFragment, view);
        Object[] args = {compareSearchFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // super(...) has already bound etSearch and cancelButton, so a redirected call still
        // leaves those set while every field and listener below stays unbound.
        if (PatchProxy.isSupport(args, this, redirect, 6625478)) {
            PatchProxy.accessDispatch(args, this, redirect, 6625478);
            return;
        }
        this.fragment = compareSearchFragment;
        // Found as a plain View first so a listener can be attached to it; castView throws if it
        // is not a TextView.
        View cityView = Utils.findRequiredView(view, R.id.ob, "field 'tvCity' and method 'changeCity'");
        compareSearchFragment.tvCity = Utils.castView(cityView, R.id.ob, "field 'tvCity'", TextView.class);
        this.tvCityView = cityView;
        // Debounced, so rapid repeat taps on the label give one changeCity call.
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                compareSearchFragment.changeCity();
            }
        });
        // Bound without a click listener, so unbind only nulls it and keeps no separate reference.
        compareSearchFragment.btBottom = Utils.findRequiredViewAsType(view, R.id.l1, "field 'btBottom'", BottomCommonButton.class);
        // The OK button follows the same find, cast and listen steps as the city label, and its
        // taps go to okClick.
        View okView = Utils.findRequiredView(view, R.id.l8, "field 'okBtn' and method 'okClick'");
        compareSearchFragment.okBtn = Utils.castView(okView, R.id.l8, "field 'okBtn'", TextView.class);
        this.okBtnView = okView;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                compareSearchFragment.okClick();
            }
        });
        // R.id.a29 is the id the superclass binds to etSearch, so this listener sits on the search
        // box itself and no new field is assigned.
        View searchView = Utils.findRequiredView(view, R.id.a29, "method 'clickSearch'");
        this.clickSearchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                compareSearchFragment.clickSearch();
            }
        });
    }

    @Override // com.sankuai.moviepro.views.fragments.search.NoticeWithoutSuggestFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3361830)) {
            PatchProxy.accessDispatch(args, this, redirect, 3361830);
            return;
        }
        CompareSearchFragment compareSearchFragment = this.fragment;
        if (compareSearchFragment != null) {
            this.fragment = null;
            compareSearchFragment.tvCity = null;
            compareSearchFragment.btBottom = null;
            compareSearchFragment.okBtn = null;
            // Each listener is detached through the kept view references, because the fragment's
            // tvCity and okBtn have already been nulled and the search box has no field at this
            // level.
            this.tvCityView.setOnClickListener(null);
            this.tvCityView = null;
            this.okBtnView.setOnClickListener(null);
            this.okBtnView = null;
            this.clickSearchView.setOnClickListener(null);
            this.clickSearchView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
