/*
 * Connects a CinemaBusinessView to its inflated layout. The constructor looks up nine required
 * child views by resource id and assigns them to the target's fields. It also attaches debounced
 * click listeners to two more views, which forward taps to the target's clickMore and
 * enterPortraint. Those two views are kept in fields here so unbind can detach their listeners.
 * unbind clears everything the constructor set, and a second call throws.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinema_detail;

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
import com.sankuai.moviepro.views.custom_views.date_view.view.SimpleDateView;
import com.sankuai.moviepro.views.custom_views.horizontal.HorizontalScrollLinearLayout;

public class CinemaBusinessView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View moreView;
    public View leftLayoutView;
    /**
     * Non-null from a completed binding until unbind; unbind treats null here as a sign that it
     * has already run.
     */
    public CinemaBusinessView target;

    public CinemaBusinessView_ViewBinding(final CinemaBusinessView cinemaBusinessView, View view) {
        Object[] objArr = {cinemaBusinessView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23bd4dd4483d1730f7e720b4751abf1f", 4611686018427387904L)) {
            // When the patch path handles the call, the constructor returns here without any
            // lookup, so no field of the target is assigned by this object.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23bd4dd4483d1730f7e720b4751abf1f");
            return;
        }
        this.target = cinemaBusinessView;
        // Each lookup throws IllegalStateException if the id is not found under view or the view
        // found is not of the requested class, and the quoted text names the field in that
        // message; a layout mismatch fails here instead of leaving a null field.
        cinemaBusinessView.boxLayout = Utils.findRequiredViewAsType(view, R.id.box_layout, "field 'boxLayout'", LinearLayout.class);
        cinemaBusinessView.dataContainer = Utils.findRequiredViewAsType(view, R.id.dateList, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
        // Only presence is checked for emptyView, so any View under that id is accepted.
        cinemaBusinessView.emptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'emptyView'");
        cinemaBusinessView.contentLayout = Utils.findRequiredViewAsType(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        cinemaBusinessView.dateView = Utils.findRequiredViewAsType(view, R.id.date_view, "field 'dateView'", SimpleDateView.class);
        cinemaBusinessView.lineChart = Utils.findRequiredViewAsType(view, R.id.linechart, "field 'lineChart'", MovieLineChart.class);
        cinemaBusinessView.updateTxt = Utils.findRequiredViewAsType(view, R.id.update_info, "field 'updateTxt'", TextView.class);
        cinemaBusinessView.tvRealDesc = Utils.findRequiredViewAsType(view, R.id.tv_real_desc, "field 'tvRealDesc'", TextView.class);
        cinemaBusinessView.weekReportLayout = Utils.findRequiredViewAsType(view, R.id.week_report_layout, "field 'weekReportLayout'", LinearLayout.class);
        // The quoted text names the handler method rather than a field; it is used only in the
        // exception message if the id is missing.
        View moreView = Utils.findRequiredView(view, R.id.tv_more_indicant, "method 'clickMore'");
        this.moreView = moreView;
        // The anonymous listener captures the final cinemaBusinessView parameter, so the clicked
        // view keeps the target reachable until unbind removes the listener; the debouncing base
        // class drops rapid repeat taps before doClick runs.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                cinemaBusinessView.clickMore();
            }
        });
        View leftLayoutView = Utils.findRequiredView(view, R.id.layout_left, "method 'enterPortraint'");
        this.leftLayoutView = leftLayoutView;
        leftLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                cinemaBusinessView.enterPortraint();
            }
        });
    }

    @Override
    public void unbind() {
        CinemaBusinessView cinemaBusinessView = this.target;
        if (cinemaBusinessView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent; the field resets that follow drop the
        // target's references into the layout.
        this.target = null;
        cinemaBusinessView.boxLayout = null;
        cinemaBusinessView.dataContainer = null;
        cinemaBusinessView.emptyView = null;
        cinemaBusinessView.contentLayout = null;
        cinemaBusinessView.dateView = null;
        cinemaBusinessView.lineChart = null;
        cinemaBusinessView.updateTxt = null;
        cinemaBusinessView.tvRealDesc = null;
        cinemaBusinessView.weekReportLayout = null;
        // Removing the listener breaks the link from the clickable view back to the target that
        // the listener captured.
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.leftLayoutView.setOnClickListener(null);
        this.leftLayoutView = null;
    }
}
