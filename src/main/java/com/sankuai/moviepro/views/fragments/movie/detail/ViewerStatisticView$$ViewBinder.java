/*
 * Binds ViewerStatisticView's seven public view fields to the views its layout inflated. Each view
 * is looked up by resource id and cast to the field's type, and unbind nulls all seven again. The
 * target only finds its charts, sections and empty view set after bind has run.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.PercentView;

public class ViewerStatisticView$$ViewBinder<T extends ViewerStatisticView> implements ButterKnife$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife$Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails the bind when the id is absent, naming the quoted field in that
        // failure. castView then checks that the view fits the field's declared type, here
        // LineChart, PercentView, BarChart or LinearLayout.
        view = (View) finder.findRequiredView(source, R.id.linechart, "field 'lineChart'");
        target.lineChart = (LineChart) finder.castView(view, R.id.linechart, "field 'lineChart'");
        view = (View) finder.findRequiredView(source, R.id.percent_view, "field 'percentView'");
        target.percentView = (PercentView) finder.castView(view, R.id.percent_view, "field 'percentView'");
        view = (View) finder.findRequiredView(source, R.id.barchart, "field 'barChart'");
        target.barChart = (BarChart) finder.castView(view, R.id.barchart, "field 'barChart'");
        view = (View) finder.findRequiredView(source, R.id.wish_layout, "field 'wishLayout'");
        target.wishLayout = (LinearLayout) finder.castView(view, R.id.wish_layout, "field 'wishLayout'");
        view = (View) finder.findRequiredView(source, R.id.viewer_layout, "field 'viewerLayout'");
        target.viewerLayout = (LinearLayout) finder.castView(view, R.id.viewer_layout, "field 'viewerLayout'");
        view = (View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = (LinearLayout) finder.castView(view, R.id.emptyView, "field 'emptyView'");
        view = (View) finder.findRequiredView(source, R.id.content, "field 'contentLayout'");
        target.contentLayout = (LinearLayout) finder.castView(view, R.id.content, "field 'contentLayout'");
    }

    @Override
    public void unbind(T target) {
        // Resetting each field releases the target's hold on the inflated views, and the target
        // must not use them again until another bind.
        target.lineChart = null;
        target.percentView = null;
        target.barChart = null;
        target.wishLayout = null;
        target.viewerLayout = null;
        target.emptyView = null;
        target.contentLayout = null;
    }
}
