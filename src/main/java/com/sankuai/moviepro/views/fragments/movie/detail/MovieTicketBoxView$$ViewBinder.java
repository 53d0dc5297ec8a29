/*
 * Wires a MovieTicketBoxView to its inflated layout. bind looks up seven views by resource id and
 * assigns each one to the matching public field, casting all but the divider to the field's widget
 * type. unbind clears the same seven fields. bind has to run before any of the target's methods
 * touch those fields.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.sankuai.moviepro.R;

public class MovieTicketBoxView$$ViewBinder<T extends MovieTicketBoxView> implements ButterKnife$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife$Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing id fails the bind, and the quoted field name is
        // the description used in that failure. The castView call that follows checks the found
        // view against the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.linechart, "field 'chart'");
        target.chart = (LineChart) finder.castView(view, R.id.linechart, "field 'chart'");
        view = (View) finder.findRequiredView(source, R.id.container_layout, "field 'container'");
        target.container = (LinearLayout) finder.castView(view, R.id.container_layout, "field 'container'");
        view = (View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = (LinearLayout) finder.castView(view, R.id.emptyView, "field 'emptyView'");
        view = (View) finder.findRequiredView(source, R.id.contentView, "field 'contentLayout'");
        target.contentLayout = (LinearLayout) finder.castView(view, R.id.contentView, "field 'contentLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_box_desc, "field 'tvBoxDesc'");
        target.tvBoxDesc = (TextView) finder.castView(view, R.id.tv_box_desc, "field 'tvBoxDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_trend_desc, "field 'tvTrendDesc'");
        target.tvTrendDesc = (TextView) finder.castView(view, R.id.tv_trend_desc, "field 'tvTrendDesc'");
        // The divider is stored as a plain View, so it needs no cast step.
        view = (View) finder.findRequiredView(source, R.id.view_line, "field 'trednDescLineView'");
        target.trednDescLineView = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the target's references to the layout's views once the
        // host is done with them.
        target.chart = null;
        target.container = null;
        target.emptyView = null;
        target.contentLayout = null;
        target.tvBoxDesc = null;
        target.tvTrendDesc = null;
        target.trednDescLineView = null;
    }
}
