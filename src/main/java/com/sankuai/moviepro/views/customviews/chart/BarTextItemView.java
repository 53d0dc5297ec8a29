/*
 * Builds one horizontal row with a bar chart and two text labels for a single ProPoint. The
 * constructor inflates the row layout and looks up its child views. bindPoint then fills the
 * labels from the point and draws the bar scaled against a caller-supplied maximum. When
 * PatchProxy reports support for a call, the call is dispatched through it and the local body is
 * skipped.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.chart.ProPoint;

public class BarTextItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieSingleBarTextChart barChart;
    public ProPoint point;
    public TextView subValueView;
    public TextView valueView;

    public BarTextItemView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the constructor is dispatched through PatchProxy, init is skipped, so the layout is
        // never inflated and barChart, valueView and subValueView stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9969906)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9969906);
        } else {
            init();
        }
    }

    public final void findViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4299791)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4299791);
            return;
        }
        this.barChart = (MovieSingleBarTextChart) view.findViewById(R.id.hd);
        this.valueView = (TextView) view.findViewById(R.id.c02);
        this.subValueView = (TextView) view.findViewById(R.id.c5t);
    }

    public final void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11660014)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11660014);
            return;
        }
        // Because this view is passed as the root, the inflated children are attached to it and
        // inflate returns this view, so findViews searches the new children.
        findViews(inflate(getContext(), R.layout.s0, this));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void bindPoint(ProPoint proPoint, float maxValue) {
        Object[] objArr = {proPoint, new Float(maxValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14329142)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14329142);
            return;
        }
        this.point = proPoint;
        // A null point is still stored in the point field, but the labels and bar keep whatever a
        // previous bind set.
        if (proPoint != null) {
            this.valueView.setText(this.point.xValue + this.point.xUnit);
            this.subValueView.setText(this.point.xSubValue);
            // Each label is hidden when its text is empty, so a point with no sub-value gives a
            // single-label row.
            this.valueView.setVisibility(TextUtils.isEmpty(this.valueView.getText()) ? View.GONE : View.VISIBLE);
            this.subValueView.setVisibility(TextUtils.isEmpty(this.subValueView.getText()) ? View.GONE : View.VISIBLE);
            // The style is reset on the chart before renderSinglePoint draws the point, and
            // maxValue is passed through unchanged as the scale bound.
            BarTextStyler.resetToPrimaryStyle(this.barChart);
            BarChartBinder.renderSinglePoint(proPoint, this.barChart, maxValue, true);
        }
    }
}
