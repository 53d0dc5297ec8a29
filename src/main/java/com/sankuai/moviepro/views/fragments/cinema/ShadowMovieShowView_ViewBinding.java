/*
 * Binds a ShadowMovieShowView to its layout. A pie chart, total and update-time text views, an
 * empty-state view, a content layout, a horizontally scrolling container, a date view and a header
 * description are found by id and assigned to the view's fields. A "more" control gets a debounced
 * listener that calls clickMore. unbind clears all those fields and then detaches that listener;
 * it may be called only once.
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

public class ShadowMovieShowView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ShadowMovieShowView target;

    /**
     * The only reference to the "more" control, because the target keeps no field for it.
     */
    public View clickMoreView;

    /**
     * target is final because the click listener below captures it.
     */
    public ShadowMovieShowView_ViewBinding(final ShadowMovieShowView target, View source) {
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 2388972)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 2388972);
			return;
		}
        this.target = target;
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.b4k, "field 'pieChart'", MoviePieChart.class);
        target.tvTotalBox = Utils.findRequiredViewAsType(source, R.id.c73, "field 'tvTotalBox'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.c7h, "field 'tvUpdateTime'", TextView.class);
        // Stored as a plain View, so only the view's presence is checked, not its type.
        target.emptyView = Utils.findRequiredView(source, R.id.a0v, "field 'emptyView'");
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.st, "field 'contentLayout'", LinearLayout.class);
        target.dataContainer = Utils.findRequiredViewAsType(source, R.id.k3, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.vb, "field 'dateView'", DateView.class);
        target.tvHeaderDesc = Utils.findRequiredViewAsType(source, R.id.bz2, "field 'tvHeaderDesc'", TextView.class);
        // The message names only clickMore because this view is bound solely for its click.
        View clickMore = Utils.findRequiredView(source, R.id.c16, "method 'clickMore'");
        clickMoreView = clickMore;
        // Debounced, so a click that arrives while an earlier one is still pending is ignored.
        clickMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.clickMore();
            }
        });
    }

    @Override
    public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7738601)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7738601);
			return;
		}
        ShadowMovieShowView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a later unbind call fails at the check above.
        this.target = null;

        target.pieChart = null;
        target.tvTotalBox = null;
        target.tvUpdateTime = null;
        target.emptyView = null;
        target.contentLayout = null;
        target.dataContainer = null;
        target.dateView = null;
        target.tvHeaderDesc = null;

        // Detaching the listener releases the anonymous class that holds target.
        clickMoreView.setOnClickListener(null);
        clickMoreView = null;
    }
}
