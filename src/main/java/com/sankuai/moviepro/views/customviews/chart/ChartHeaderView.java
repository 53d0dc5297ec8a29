/*
 * Builds a vertical list showing a ProChart: a title and subtitle pair followed by one
 * BarTextItemView row for each point of each series. setData is the entry point. It clears the
 * list, rebinds the two title views and adds the rows in series order, then point order. The
 * alternateRow flag is shared across addPointRow calls and gives the rows alternating backgrounds.
 * Every row's bar is scaled against the chart's yAxisMaxValue, so bars stay comparable across
 * series.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.model.entities.chart.ProSerie;

public class ChartHeaderView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Whether the next added row gets the shaded background. It flips after each row and is reset
     * to true at the start of each setData.
     */
    public boolean alternateRow;
    public ProChart chart;
    public int subtitleColor;
    public int subtitleSize;
    public TextView subtitleView;
    public int titleColor;
    public int titleSize;
    public TextView titleView;

    public ChartHeaderView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8271667)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8271667);
            // If the constructor is dispatched through PatchProxy, init does not run here, so the
            // text sizes and colours stay at zero.
            return;
        }
        this.alternateRow = true;
        init();
    }

    public final void addPointRow(ProPoint proPoint, ProSerie proSerie) {
        boolean nextAlternateRow;
        Object[] objArr = {proPoint, proSerie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 802094)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 802094);
            return;
        }
        BarTextItemView barTextItemView = new BarTextItemView(getContext());
        // Uses the chart's shared yAxisMaxValue rather than a per-series maximum. A chart must be
        // set before rows are added, since this.chart is read here.
        barTextItemView.bindPoint(proPoint, this.chart.yAxisMaxValue);
        // The first row is shaded #FCFCFC and the second is transparent, then the pattern repeats.
        // Three rows give shaded, clear, shaded.
        barTextItemView.setBackgroundColor(Color.parseColor(this.alternateRow ? "#FCFCFC" : "#00000000"));
        // The row is tagged with its series, so the owning ProSerie can be read back from the
        // view.
        barTextItemView.setTag(proSerie);
        if (this.alternateRow) {
            nextAlternateRow = false;
        } else {
            nextAlternateRow = true;
        }
        this.alternateRow = nextAlternateRow;
        int dpToPx = DensityUtils.dpToPx(15.0f);
        barTextItemView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        // Each row is full width and a fixed 66dp tall, with 15dp padding on all four sides.
        addView(barTextItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(66.0f)));
    }

    public final void bindTitles(String title, String subtitle) {
        Object[] objArr = {title, subtitle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11908305)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11908305);
            return;
        }
        // The title views are created once and reused. They are re-added on every call, so this
        // must follow removeAllViews, because Android's addView throws when the child still has a
        // parent.
        if (this.titleView == null) {
            this.titleView = new TextView(getContext());
        }
        this.titleView.setTextSize((float) this.titleSize);
        this.titleView.setTextColor(this.titleColor);
        this.titleView.setText(title);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title has a 12dp top margin and no bottom margin, and the subtitle mirrors this, so
        // the two sit together with 12dp above and below the pair.
        layoutParams.setMargins(DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(12.0f), DensityUtils.dpToPx(15.0f), 0);
        addView(this.titleView, layoutParams);
        if (this.subtitleView == null) {
            this.subtitleView = new TextView(getContext());
        }
        this.subtitleView.setTextSize((float) this.subtitleSize);
        this.subtitleView.setTextColor(this.subtitleColor);
        this.subtitleView.setText(subtitle);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(DensityUtils.dpToPx(15.0f), 0, DensityUtils.dpToPx(15.0f), DensityUtils.dpToPx(12.0f));
        addView(this.subtitleView, layoutParams2);
    }

    public final void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4029000)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4029000);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // setTextSize(float) takes scaled pixels, so the title is 14sp and the subtitle 12sp.
        this.titleSize = 14;
        this.titleColor = getContext().getResources().getColor(R.color.gn);
        this.subtitleSize = 12;
        this.subtitleColor = getContext().getResources().getColor(R.color.hg);
    }

    public void setData(ProChart proChart) {
        Object[] objArr = {proChart};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5354703)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5354703);
            return;
        }
        this.chart = proChart;
        if (proChart != null) {
            // Clearing all children first lets setData be called again without stacking old rows.
            // A null chart skips this, so the old content stays on screen.
            removeAllViews();
            this.alternateRow = true;
            bindTitles(proChart.title, this.chart.subtitle);
            // Rows are added in series order and then point order. A series with two points
            // followed by one with three gives five rows.
            for (ProSerie proSerie : this.chart.series) {
                for (ProPoint proPoint : proSerie.points) {
                    addPointRow(proPoint, proSerie);
                }
            }
        }
    }

    public void setTitleVisibility(int visibility) {
        Object[] objArr = {Integer.valueOf(visibility)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12514453)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12514453);
            return;
        }
        // The title views exist only after bindTitles has run, so this needs a prior setData with
        // a non-null chart.
        this.titleView.setVisibility(visibility);
        this.subtitleView.setVisibility(visibility);
    }
}
