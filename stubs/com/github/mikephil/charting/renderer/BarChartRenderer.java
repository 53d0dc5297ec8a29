// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.FILL);
    }

    protected float[] rect(BarEntry e, IBarDataSet set, float barWidth) {
        float[] r = {e.getX() - barWidth / 2f, Math.max(e.getY(), 0f) * mAnimator.getPhaseY(), e.getX() + barWidth / 2f, Math.min(e.getY(), 0f) * mAnimator.getPhaseY()};
        Transformer tr = mChart.getTransformer(set.getAxisDependency());
        tr.pointValuesToPixel(r);
        return r;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] r = rect(set.getEntryForIndex(i), set, data.getBarWidth());
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(r[0], r[1], r[2], r[3], mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] r = rect(e, set, data.getBarWidth());
                mValuePaint.setColor(set.getValueTextColor(i));
                // Text always sits 4 px above the bar's upper edge, which is the zero line for a
                // negative bar; the library honours the value-above-bar setting and puts negative
                // values below the bar.
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler), (r[0] + r[2]) / 2f, r[1] - 4f, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) return;
        for (Highlight high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) continue;
            float[] r = rect(e, set, data.getBarWidth());
            high.setDraw((r[0] + r[2]) / 2f, r[1]);
            // Black at the set's highlight alpha; the library colours highlights with the set's
            // highlight colour.
            mHighlightPaint.setColor(0xff000000);
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(r[0], r[1], r[2], r[3], mHighlightPaint);
        }
    }
}
