/*
 * One row of a multi-line bar chart. It inflates its item layout, binds the labels and a
 * MovieSingleBarTextChart with ButterKnife, and lays them out horizontally with vertical centring.
 * setData stores the ProPoint, writes its x value plus unit and its sub value into the labels, and
 * hides any label whose text is empty. It then hands the chart to ChartHelper for setup and to
 * BarValueHelper, which binds the point against the max shared by the rows.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

    @BindView(R.id.tv_label)
    public TextView label;

    @BindView(R.id.tv_sub_label)
    public TextView subLabel;

    @BindView(R.id.bar_chart)
    public MovieSingleBarTextChart barChart;

    @BindView(R.id.left_text)
    public LinearLayout leftText;

    public ProPoint point;

    public MultilineBarChartItemComponent(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_multiline_chart, this);
        // Binding has to come after inflate, because the annotated views come from that layout.
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setData(ProPoint point, float max) {
        if (PatchProxy.isSupport(new Object[]{point, new Float(max)}, this, changeQuickRedirect, false, "c741e189a32baca8f55285ab0caeeae9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{point, new Float(max)}, this, changeQuickRedirect, false, "c741e189a32baca8f55285ab0caeeae9");
            return;
        }

        this.point = point;

        // A null point is still stored, but the labels and the chart keep whatever the previous
        // call set.
        if (this.point == null) return;
        label.setText(this.point.xValue + this.point.xUnit);
        subLabel.setText(this.point.xSubValue);

        // Visibility is decided from the text just set, and GONE removes an empty label's space so
        // the chart can take it.
        label.setVisibility(TextUtils.isEmpty(label.getText()) ? View.GONE : View.VISIBLE);
        subLabel.setVisibility(TextUtils.isEmpty(subLabel.getText()) ? View.GONE : View.VISIBLE);

        // The chart is set up first and then bound to the point, on every call.
        ChartHelper.setupBarTextChart(barChart);
        BarValueHelper.bindPoint(this.point, barChart, max, true);
    }
}
