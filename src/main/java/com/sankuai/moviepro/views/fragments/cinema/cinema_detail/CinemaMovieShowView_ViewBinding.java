/*
 * Connects a CinemaMovieShowView to its inflated layout. The constructor looks up eight required
 * child views by id, casting most of them to their field types, and assigns them to the target. It
 * then attaches a debounced listener that forwards taps on the more-indicator view to the target's
 * clickMore. unbind reverses all of this once, nulling the fields and detaching the listener, and
 * throws if called again.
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

public class CinemaMovieShowView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can remove the listener it carries.
     */
    public View moreView;
    public CinemaMovieShowView target;

    public CinemaMovieShowView_ViewBinding(final CinemaMovieShowView cinemaMovieShowView, View view) {
        Object[] objArr = {cinemaMovieShowView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38ea96de1c0b596ca8effbd8d156a129", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38ea96de1c0b596ca8effbd8d156a129");
            return;
        }
        this.target = cinemaMovieShowView;
        // A missing id or a view of another class makes this lookup throw IllegalStateException
        // naming the field, so a layout change surfaces during binding.
        cinemaMovieShowView.pieChart = Utils.findRequiredViewAsType(view, R.id.piechart, "field 'pieChart'", MoviePieChart.class);
        cinemaMovieShowView.tvTotalBox = Utils.findRequiredViewAsType(view, R.id.tv_total_box, "field 'tvTotalBox'", TextView.class);
        cinemaMovieShowView.tvUpdateTime = Utils.findRequiredViewAsType(view, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        // emptyView is bound as a plain View, so its type is not checked.
        cinemaMovieShowView.emptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'emptyView'");
        cinemaMovieShowView.contentLayout = Utils.findRequiredViewAsType(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        cinemaMovieShowView.dataContainer = Utils.findRequiredViewAsType(view, R.id.boxList, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
        cinemaMovieShowView.dateView = Utils.findRequiredViewAsType(view, R.id.date_view, "field 'dateView'", DateView.class);
        cinemaMovieShowView.tvHeaderDesc = Utils.findRequiredViewAsType(view, R.id.tv_header_desc, "field 'tvHeaderDesc'", TextView.class);
        // The quoted text names the handler method and appears only in the exception message if
        // the id is absent.
        View moreIndicantView = Utils.findRequiredView(view, R.id.tv_more_indicant, "method 'clickMore'");
        this.moreView = moreIndicantView;
        // The listener captures the final cinemaMovieShowView parameter, which is why unbind must
        // clear it; repeated taps in quick succession are collapsed by the debouncing base class.
        moreIndicantView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                cinemaMovieShowView.clickMore();
            }
        });
    }

    @Override
    public void unbind() {
        CinemaMovieShowView cinemaMovieShowView = this.target;
        if (cinemaMovieShowView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a later unbind call fails the check above.
        this.target = null;
        cinemaMovieShowView.pieChart = null;
        cinemaMovieShowView.tvTotalBox = null;
        cinemaMovieShowView.tvUpdateTime = null;
        cinemaMovieShowView.emptyView = null;
        cinemaMovieShowView.contentLayout = null;
        cinemaMovieShowView.dataContainer = null;
        cinemaMovieShowView.dateView = null;
        cinemaMovieShowView.tvHeaderDesc = null;
        // Detaching the listener stops the more-indicator view from keeping the target reachable.
        this.moreView.setOnClickListener(null);
        this.moreView = null;
    }
}
