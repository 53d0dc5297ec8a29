/*
 * Binds a CompareBusinessFragment to its layout: it fills the pull-to-refresh frame, the date
 * picker, the horizontal data strip, the update-time label and six plain state panels, and sends
 * debounced taps on one view to onClickMoreIndicant. The binding keeps the fragment and that
 * clickable view so unbind can null every bound field and detach the listener. unbind may be
 * called only once after construction, and a second call raises IllegalStateException. Between the
 * two calls the fragment can rely on every field being non-null, because each lookup is required.
 */
package com.sankuai.moviepro.views.fragments.cinema.compare;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;

public class CompareBusinessFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompareBusinessFragment target;
    public View moreIndicantView;

    public CompareBusinessFragment_ViewBinding(final CompareBusinessFragment compareBusinessFragment, View view) {
        Object[] objArr = {compareBusinessFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a registered patch claims this constructor, the call is dispatched to it and the
        // lookups below are skipped entirely.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2758410)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2758410);
            return;
        }
        this.target = compareBusinessFragment;
        // findRequiredViewAsType fails fast with the quoted field name if the id is absent, and
        // casts the result to the stated widget class.
        compareBusinessFragment.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.b7b, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        compareBusinessFragment.dvDate = Utils.findRequiredViewAsType(view, R.id.zg, "field 'dvDate'", AScheduleDateView.class);
        compareBusinessFragment.hslCinemaData = Utils.findRequiredViewAsType(view, R.id.a9z, "field 'hslCinemaData'", HorizontalScrollLinearLayout.class);
        compareBusinessFragment.tvUpdateTime = Utils.findRequiredViewAsType(view, R.id.c7h, "field 'tvUpdateTime'", TextView.class);
        // These six use findRequiredView, which returns a plain View without a cast, so the layout
        // may use any view type for the content, error, loading and empty panels.
        compareBusinessFragment.vContent = Utils.findRequiredView(view, R.id.am3, "field 'vContent'");
        compareBusinessFragment.vNetError = Utils.findRequiredView(view, R.id.ay1, "field 'vNetError'");
        compareBusinessFragment.vServerError = Utils.findRequiredView(view, R.id.bgc, "field 'vServerError'");
        compareBusinessFragment.vLoading = Utils.findRequiredView(view, R.id.app, "field 'vLoading'");
        compareBusinessFragment.vEmpty = Utils.findRequiredView(view, R.id.uu, "field 'vEmpty'");
        compareBusinessFragment.contentView = Utils.findRequiredView(view, R.id.t4, "field 'contentView'");
        View findRequiredView = Utils.findRequiredView(view, R.id.c16, "method 'onClickMoreIndicant'");
        this.moreIndicantView = findRequiredView;
        // Because the anonymous listener holds the final compareBusinessFragment parameter, the
        // clicked view references the fragment until unbind clears the listener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                compareBusinessFragment.onClickMoreIndicant();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13515257)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13515257);
            return;
        }
        CompareBusinessFragment compareBusinessFragment = this.target;
        if (compareBusinessFragment != null) {
            // target is nulled before the fields so that the check above turns any later unbind
            // call into the exception.
            this.target = null;
            compareBusinessFragment.mPtrFrame = null;
            compareBusinessFragment.dvDate = null;
            compareBusinessFragment.hslCinemaData = null;
            compareBusinessFragment.tvUpdateTime = null;
            compareBusinessFragment.vContent = null;
            compareBusinessFragment.vNetError = null;
            compareBusinessFragment.vServerError = null;
            compareBusinessFragment.vLoading = null;
            compareBusinessFragment.vEmpty = null;
            compareBusinessFragment.contentView = null;
            // Detaching the listener ends the view's reference to the fragment, which the captured
            // parameter would otherwise keep alive.
            this.moreIndicantView.setOnClickListener(null);
            this.moreIndicantView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
