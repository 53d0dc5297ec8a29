/*
 * Binds a ShadowMovieView to its layout. The pie chart, the text views for total, update time and
 * header, an empty-state view, a content layout, a horizontally scrolling container and a date
 * view are found by id and assigned to the view. A "more" control gets a debounced listener that
 * forwards to clickMore. unbind nulls every assigned field, then removes that listener; calling it
 * twice throws.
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

public class ShadowMovieView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ShadowMovieView target;

    /**
     * The target keeps no field for the "more" control, so unbind relies on this reference to
     * clear its listener.
     */
    public View clickMoreView;

    /**
     * target is final so that the anonymous click listener below can capture it.
     */
    public ShadowMovieView_ViewBinding(final ShadowMovieView target, View source) {
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 4337418)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 4337418);
			return;
		}
        this.target = target;
        // Each lookup throws if its id is missing or the view found has the wrong class, and the
        // quoted text names the field.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.b4k, "field 'pieChart'", MoviePieChart.class);
        target.tvTotalBox = Utils.findRequiredViewAsType(source, R.id.c73, "field 'tvTotalBox'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.c7h, "field 'tvUpdateTime'", TextView.class);
        // A plain View lookup, so no type check is made for the empty-state view.
        target.emptyView = Utils.findRequiredView(source, R.id.a0v, "field 'emptyView'");
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.st, "field 'contentLayout'", LinearLayout.class);
        target.dataContainer = Utils.findRequiredViewAsType(source, R.id.k3, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.vb, "field 'dateView'", DateView.class);
        target.tvHeaderDesc = Utils.findRequiredViewAsType(source, R.id.bz2, "field 'tvHeaderDesc'", TextView.class);
        View clickMore = Utils.findRequiredView(source, R.id.c16, "method 'clickMore'");
        clickMoreView = clickMore;
        // Clicks that arrive while an earlier one is still pending are ignored by the debouncing
        // listener.
        clickMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.clickMore();
            }
        });
    }

    @Override
    public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3217845)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3217845);
			return;
		}
        ShadowMovieView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line, a repeated unbind call hits the null check and throws.
        this.target = null;

        target.pieChart = null;
        target.tvTotalBox = null;
        target.tvUpdateTime = null;
        target.emptyView = null;
        target.contentLayout = null;
        target.dataContainer = null;
        target.dateView = null;
        target.tvHeaderDesc = null;

        // Clearing the listener lets go of the anonymous class that references target.
        clickMoreView.setOnClickListener(null);
        clickMoreView = null;
    }
}
