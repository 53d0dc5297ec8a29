/*
 * Connects a YXBusinessView to the child views of its layout and wires two tap handlers, one on
 * the city text and one on a "more" view. The constructor finds each required view by id in the
 * given root, stores it in the matching field of target, and keeps its own reference to both
 * clickable views. unbind reverses this by nulling the target's fields and detaching both
 * listeners, and it can succeed only once per binding. Each method first checks a PatchProxy
 * redirect and, if one is registered for it, runs that instead of its own body.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;

public class YXBusinessView_ViewBinding implements Unbinder {
    /**
     * Patch hook read at the start of each method; when PatchProxy reports a replacement for the
     * method's numeric id, the call is dispatched there and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public YXBusinessView target;
    /**
     * Held only so unbind can clear the listeners later; the "more" view has no matching field on
     * the target.
     */
    public View viewCityTxt;
    public View viewMore;

    public YXBusinessView_ViewBinding(final YXBusinessView target, View view) {
        Object[] args = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When redirected, nothing is bound and this.target stays null, so a later unbind that is
        // not itself redirected reaches the throw.
        if (PatchProxy.isSupport(args, this, redirect, 12673868)) {
            PatchProxy.accessDispatch(args, this, redirect, 12673868);
        } else {
            this.target = target;
            // Each required lookup throws if the id is absent from the layout or the view has
            // another type, and the quoted text names the field in that error, so a layout
            // mismatch fails here at bind time rather than as a later null.
            target.boxLayout = Utils.findRequiredViewAsType(view, R.id.ka, "field 'boxLayout'", LinearLayout.class);
            target.dataContainer = Utils.findRequiredViewAsType(view, R.id.uz, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
            target.emptyView = Utils.findRequiredView(view, R.id.a0v, "field 'emptyView'");
            target.contentLayout = Utils.findRequiredViewAsType(view, R.id.st, "field 'contentLayout'", LinearLayout.class);
            target.dateView = Utils.findRequiredViewAsType(view, R.id.vb, "field 'dateView'", SimpleDateView.class);
            target.lineChart = Utils.findRequiredViewAsType(view, R.id.akd, "field 'lineChart'", MovieLineChart.class);
            // The city view is looked up once, then cast to TextView for the field, while the same
            // uncast reference is kept to detach its listener in unbind.
            View cityTxtView = Utils.findRequiredView(view, R.id.bvz, "field 'cityTxt' and method 'clickCity'");
            target.cityTxt = Utils.castView(cityTxtView, R.id.bvz, "field 'cityTxt'", TextView.class);
            this.viewCityTxt = cityTxtView;
            cityTxtView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    // The tapped view is passed on to clickCity; the "more" handler below passes
                    // nothing.
                    target.clickCity(view);
                }
            });
            target.tvRealDesc = Utils.findRequiredViewAsType(view, R.id.c3v, "field 'tvRealDesc'", TextView.class);
            View moreView = Utils.findRequiredView(view, R.id.c16, "method 'clickMore'");
            this.viewMore = moreView;
            moreView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    target.clickMore();
                }
            });
        }
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9825065)) {
            PatchProxy.accessDispatch(args, this, redirect, 9825065);
            return;
        }
        // Copying to a local lets this.target be cleared first, so a second unbind sees null and
        // throws.
        YXBusinessView target = this.target;
        if (target != null) {
            this.target = null;
            target.boxLayout = null;
            target.dataContainer = null;
            target.emptyView = null;
            target.contentLayout = null;
            target.dateView = null;
            target.lineChart = null;
            target.cityTxt = null;
            target.tvRealDesc = null;
            // Removing the listeners drops the anonymous classes that capture target, so these
            // views no longer hold a reference to it.
            this.viewCityTxt.setOnClickListener(null);
            this.viewCityTxt = null;
            this.viewMore.setOnClickListener(null);
            this.viewMore = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
