/*
 * Binds a CinemaMovieView to the child views of its layout and undoes the binding later. The
 * constructor looks up seven required views by resource id, writes them into the target's fields,
 * and routes debounced taps on one more view to clickMore. The binding keeps the target and that
 * clickable view as its own state so that unbind can clear them. unbind must follow the
 * constructor and may run only once.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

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
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;

public class CinemaMovieView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaMovieView target;
    public View clickMoreView;

    public CinemaMovieView_ViewBinding(final CinemaMovieView cinemaMovieView, View view) {
        Object[] objArr = {cinemaMovieView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a loaded patch claims this constructor, the patch runs in its place, nothing below is
        // bound and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1100887)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1100887);
            return;
        }
        this.target = cinemaMovieView;
        // Each lookup throws an IllegalStateException naming the field when the id is missing from
        // the layout, so a layout mismatch fails here rather than as a later NullPointerException.
        // The AsType form also casts the view to the given class.
        cinemaMovieView.pieChart = Utils.findRequiredViewAsType(view, R.id.b4k, "field 'pieChart'", MoviePieChart.class);
        cinemaMovieView.tvTotalBox = Utils.findRequiredViewAsType(view, R.id.c73, "field 'tvTotalBox'", TextView.class);
        cinemaMovieView.emptyView = Utils.findRequiredView(view, R.id.a0v, "field 'emptyView'");
        cinemaMovieView.contentLayout = Utils.findRequiredViewAsType(view, R.id.st, "field 'contentLayout'", LinearLayout.class);
        cinemaMovieView.rcList = Utils.findRequiredViewAsType(view, R.id.v0, "field 'rcList'", VerticalSingleTouchRecyclerView.class);
        cinemaMovieView.dateView = Utils.findRequiredViewAsType(view, R.id.vb, "field 'dateView'", DateView.class);
        cinemaMovieView.tvHeaderDesc = Utils.findRequiredViewAsType(view, R.id.bz2, "field 'tvHeaderDesc'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.c16, "method 'clickMore'");
        this.clickMoreView = findRequiredView;
        // The listener captures the final cinemaMovieView parameter, so the view keeps the target
        // reachable until unbind detaches it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                cinemaMovieView.clickMore();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 167843)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 167843);
            return;
        }
        CinemaMovieView cinemaMovieView = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // fields twice.
        if (cinemaMovieView != null) {
            this.target = null;
            cinemaMovieView.pieChart = null;
            cinemaMovieView.tvTotalBox = null;
            cinemaMovieView.emptyView = null;
            cinemaMovieView.contentLayout = null;
            cinemaMovieView.rcList = null;
            cinemaMovieView.dateView = null;
            cinemaMovieView.tvHeaderDesc = null;
            this.clickMoreView.setOnClickListener(null);
            this.clickMoreView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
