/*
 * Binds a YXMovieShowView to its layout's chart, text, container and date views, and routes taps
 * on a "more" view to the target's clickMore. The constructor fills the target's fields from the
 * given root view, and unbind nulls them again and detaches the listener. A binding is single-use:
 * after one unbind, a second throws IllegalStateException. Either method defers to a PatchProxy
 * redirect in place of its body whenever one is registered for it.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;

public class YXMovieShowView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public YXMovieShowView target;
    /**
     * Kept only so unbind can remove its listener; the target has no field for this view.
     */
    public View viewMore;

    public YXMovieShowView_ViewBinding(final YXMovieShowView target, View view) {
        Object[] args = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16229827)) {
            PatchProxy.accessDispatch(args, this, redirect, 16229827);
            // Returning here skips every lookup, so the target's fields stay unset and this.target
            // stays null.
            return;
        }
        this.target = target;
        target.pieChart = Utils.findRequiredViewAsType(view, R.id.b4k, "field 'pieChart'", MoviePieChart.class);
        target.tvTotalBox = Utils.findRequiredViewAsType(view, R.id.c73, "field 'tvTotalBox'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(view, R.id.c7h, "field 'tvUpdateTime'", TextView.class);
        // Bound as a plain View with no type check, unlike the other fields.
        target.emptyView = Utils.findRequiredView(view, R.id.a0v, "field 'emptyView'");
        target.contentLayout = Utils.findRequiredViewAsType(view, R.id.st, "field 'contentLayout'", LinearLayout.class);
        // Looked up by a different id than the data container in YXBusinessView, so the two
        // layouts cannot be swapped.
        target.dataContainer = Utils.findRequiredViewAsType(view, R.id.k3, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
        target.dateView = Utils.findRequiredViewAsType(view, R.id.vb, "field 'dateView'", DateView.class);
        target.tvHeaderDesc = Utils.findRequiredViewAsType(view, R.id.bz2, "field 'tvHeaderDesc'", TextView.class);
        View moreView = Utils.findRequiredView(view, R.id.c16, "method 'clickMore'");
        this.viewMore = moreView;
        // Rapid repeated taps are filtered by the debouncing listener before doClick forwards to
        // clickMore.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.clickMore();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3116826)) {
            PatchProxy.accessDispatch(args, this, redirect, 3116826);
            return;
        }
        YXMovieShowView target = this.target;
        if (target != null) {
            // Cleared before the fields so that a repeated unbind finds null and falls through to
            // the throw.
            this.target = null;
            target.pieChart = null;
            target.tvTotalBox = null;
            target.tvUpdateTime = null;
            target.emptyView = null;
            target.contentLayout = null;
            target.dataContainer = null;
            target.dateView = null;
            target.tvHeaderDesc = null;
            // Detaching before dropping the reference removes the listener's captured target from
            // the view.
            this.viewMore.setOnClickListener(null);
            this.viewMore = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
