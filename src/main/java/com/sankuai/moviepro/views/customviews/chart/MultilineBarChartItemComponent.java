/*
 * A horizontal row that shows one ProPoint as a bar with a main label and a secondary label beside
 * it. The constructor inflates the layout into this view and binds the three child views, so
 * setData relies on construction having finished. setData stores the point, fills both labels,
 * collapses whichever one is empty, resets the bar's style, and then passes the point and the
 * caller's maximum to the bar renderer.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.chart.ProPoint;

public class MultilineBarChartItemComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.hd)
    public MovieSingleBarTextChart barChart;
    @BindView(R.id.c02)
    public TextView label;
    @BindView(R.id.c5t)
    public TextView subLabel;
    public ProPoint point;


    public MultilineBarChartItemComponent(Context context) {
        super(context);
        // When the patch redirect supports this call, the patched code runs instead and the normal
        // body is skipped. The same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9969906)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9969906);
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11660014)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11660014);
            return;
        }
        // Inflating with this as the root attaches the layout's views as children. That must
        // happen before ButterKnife.bind can find R.id.hd, R.id.c02 and R.id.c5t.
        inflate(getContext(), R.layout.s0, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public final void setData(ProPoint item, float maxYValue) {
        if (PatchProxy.isSupport(new Object[]{item, new Float(maxYValue)}, this, changeQuickRedirect, 14329142)) {
            PatchProxy.accessDispatch(new Object[]{item, new Float(maxYValue)}, this, changeQuickRedirect, 14329142);
            return;
        }
        point = item;
        // A null item is still stored in point, but the labels and bar keep whatever they showed
        // before.
        if (point == null) {
            return;
        }
        label.setText(point.xValue + point.xUnit);
        subLabel.setText(point.xSubValue);
        // Visibility is judged from the text just set, so an empty label becomes GONE and gives up
        // its space in the row.
        label.setVisibility(TextUtils.isEmpty(label.getText()) ? GONE : VISIBLE);
        subLabel.setVisibility(TextUtils.isEmpty(subLabel.getText()) ? GONE : VISIBLE);
        // The style is reset before each render so that a style set earlier on this bar does not
        // carry over to the new point.
        BarTextStyler.resetToPrimaryStyle(barChart);
        BarChartBinder.renderSinglePoint(item, barChart, maxYValue, true);
    }
}
