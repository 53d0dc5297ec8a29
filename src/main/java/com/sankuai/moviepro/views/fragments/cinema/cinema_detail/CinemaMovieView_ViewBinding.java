/*
 * Connects a CinemaMovieView to its inflated layout. The constructor assigns eight required child
 * views, found by id and mostly cast to their field types, into the target's fields. It then
 * routes debounced taps on the more-indicator view to the target's clickMore. unbind, allowed
 * once, nulls those fields and removes the listener; a second call throws IllegalStateException.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinema_detail;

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
import com.sankuai.moviepro.views.custom_views.date_view.view.DateView;
import com.sankuai.moviepro.views.custom_views.horizontal.HorizontalScrollLinearLayout;

public class CinemaMovieView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View moreView;
    public CinemaMovieView target;

    public CinemaMovieView_ViewBinding(final CinemaMovieView cinemaMovieView, View view) {
        Object[] objArr = {cinemaMovieView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72b0c9fc37717cd2cbafe0579d658a65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72b0c9fc37717cd2cbafe0579d658a65");
            return;
        }
        // Set before any lookup; if a lookup below throws, target is already assigned but some
        // fields of the view are left unset.
        this.target = cinemaMovieView;
        // Throws IllegalStateException, naming the field, when the id is missing under view or the
        // found view is not a MoviePieChart.
        cinemaMovieView.pieChart = Utils.findRequiredViewAsType(view, R.id.piechart, "field 'pieChart'", MoviePieChart.class);
        cinemaMovieView.tvTotalBox = Utils.findRequiredViewAsType(view, R.id.tv_total_box, "field 'tvTotalBox'", TextView.class);
        cinemaMovieView.tvUpdateTime = Utils.findRequiredViewAsType(view, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        cinemaMovieView.emptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'emptyView'");
        cinemaMovieView.contentLayout = Utils.findRequiredViewAsType(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        cinemaMovieView.dataContainer = Utils.findRequiredViewAsType(view, R.id.boxList, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
        cinemaMovieView.dateView = Utils.findRequiredViewAsType(view, R.id.date_view, "field 'dateView'", DateView.class);
        cinemaMovieView.tvHeaderDesc = Utils.findRequiredViewAsType(view, R.id.tv_header_desc, "field 'tvHeaderDesc'", TextView.class);
        // The quoted text names the handler method and shows up only in the exception message for
        // a missing id.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_more_indicant, "method 'clickMore'");
        this.moreView = findRequiredView;
        // The listener holds the final cinemaMovieView parameter, so it must be removed in unbind;
        // the debouncing base class swallows rapid repeat taps.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                cinemaMovieView.clickMore();
            }
        });
    }

    @Override
    public void unbind() {
        CinemaMovieView cinemaMovieView = this.target;
        if (cinemaMovieView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, any further unbind call throws at the check above.
        this.target = null;
        cinemaMovieView.pieChart = null;
        cinemaMovieView.tvTotalBox = null;
        cinemaMovieView.tvUpdateTime = null;
        cinemaMovieView.emptyView = null;
        cinemaMovieView.contentLayout = null;
        cinemaMovieView.dataContainer = null;
        cinemaMovieView.dateView = null;
        cinemaMovieView.tvHeaderDesc = null;
        // Clearing the listener removes the path from the clickable view back to the target.
        this.moreView.setOnClickListener(null);
        this.moreView = null;
    }
}
