/*
 * Connects CinemaMovieShowView to its layout. The constructor looks up each view by id in source,
 * casts it and stores it in the target's fields, then sends clicks on one view to clickMore
 * through a DebouncingOnClickListener. unbind undoes this by nulling those fields and removing the
 * click listener, so the target must not touch its views afterward. A missing or wrongly typed
 * view makes the Utils lookup throw during binding.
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

public class CinemaMovieShowView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaMovieShowView target;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    public View clickMoreView;

    public CinemaMovieShowView_ViewBinding(CinemaMovieShowView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 4670934)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 4670934);
            return;
        }
        this.target = target;
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.b4k, "field 'pieChart'", MoviePieChart.class);
        target.tvTotalBox = Utils.findRequiredViewAsType(source, R.id.c73, "field 'tvTotalBox'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.a0v, "field 'emptyView'");
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.st, "field 'contentLayout'", LinearLayout.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.v0, "field 'rcList'", VerticalSingleTouchRecyclerView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.vb, "field 'dateView'", DateView.class);
        target.tvHeaderDesc = Utils.findRequiredViewAsType(source, R.id.bz2, "field 'tvHeaderDesc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.c16, "method 'clickMore'");
        this.clickMoreView = view;
        // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
        // quick double tap calls clickMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6793397)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6793397);
            return;
        }
        CinemaMovieShowView target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.pieChart = null;
            target.tvTotalBox = null;
            target.emptyView = null;
            target.contentLayout = null;
            target.rcList = null;
            target.dateView = null;
            target.tvHeaderDesc = null;
            this.clickMoreView.setOnClickListener(null);
            this.clickMoreView = null;
        }
    }
}
