/*
 * Shows one named bar in a 61 dp horizontal row made of a label, a single-bar text chart and the
 * tvPercent text. The constructor inflates the row and binds the three views. It then applies the
 * secondary style to the chart and forces the inner bar chart to 12 dp tall. setData writes the
 * series name, hands the series to BarChartBinder for drawing and sets the bar divider to zero. In
 * SINGLE mode it also fills tvPercent from the first point of the series.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.chart.ProSerie;
import com.sankuai.moviepro.views.customviews.chart.BarTextStyler;
import com.sankuai.moviepro.views.customviews.chart.MovieSingleBarChart;
import com.sankuai.moviepro.views.customviews.chart.MovieSingleBarTextChart;
import com.sankuai.moviepro.views.customviews.chart.BarChartBinder;

public class SingleBarBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bhm)
    public MovieSingleBarTextChart singleBarTextChart;
    @BindView(R.id.he)
    public TextView tvBarName;
    @BindView(R.id.c2l)
    public TextView tvPercent;

    public SingleBarBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14814051)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14814051);
        } else {
            // init runs only when PatchProxy does not take over the constructor; otherwise the
            // fields stay unbound here.
            init();
        }
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8557308)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8557308);
            return;
        }
        inflate(getContext(), R.layout.fg, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(61.0f)));
        // Binding must come before the two chart calls below, which read singleBarTextChart and
        // would hit a null field otherwise.
        ButterKnife.bind(this);
        BarTextStyler.resetToSecondaryStyle(this.singleBarTextChart);
        MovieSingleBarTextChart movieSingleBarTextChart = this.singleBarTextChart;
        // New LayoutParams give the inner bar chart full width and a 12 dp height. Because this
        // runs after resetToSecondaryStyle, these params are the ones left in place.
        movieSingleBarTextChart.getBarChart().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(12.0f)));
    }

    /**
     * Binds proSerie into the chart, passing barMode and i on to BarChartBinder; outside
     * SINGLE mode, textLayout and tvPercent keep whatever visibility they already had.
     */
    public final void setData(ProSerie proSerie, MovieSingleBarChart.BarType barMode, int i) {
        Object[] objArr = {proSerie, barMode, i};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15294743)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15294743);
            return;
        }
        this.tvBarName.setText(proSerie.name);
        // Rendering comes before setDividerWidth(0), so the zero divider is what remains whatever
        // renderSerie applied.
        BarChartBinder.renderSerie(proSerie, this.singleBarTextChart, barMode, i);
        this.singleBarTextChart.getBarChart().setDividerWidth(0);
        if (barMode == MovieSingleBarChart.BarType.SINGLE) {
            // in single mode the chart's own value text is replaced by tvPercent
            MovieSingleBarTextChart movieSingleBarTextChart = this.singleBarTextChart;
            movieSingleBarTextChart.textLayout.setVisibility(View.GONE);
            this.tvPercent.setVisibility(View.VISIBLE);
            // When isEmpty reports no points, a fixed string resource is shown and the method
            // returns before points.get(0) is reached.
            if (CollectionUtils.isEmpty(proSerie.points)) {
                this.tvPercent.setText(R.string.by);
                return;
            }
            TextView textView = this.tvPercent;
            StringBuilder sb = new StringBuilder();
            // Only the first point is shown: yValue followed by yUnit, with a null unit treated as
            // empty. For example, yValue 35.2 with yUnit "%" gives "35.2%", and with a null unit
            // gives "35.2".
            sb.append(proSerie.points.get(0).yValue);
            sb.append(proSerie.points.get(0).yUnit == null ? "" : proSerie.points.get(0).yUnit);
            textView.setText(sb.toString());
        }
    }
}
