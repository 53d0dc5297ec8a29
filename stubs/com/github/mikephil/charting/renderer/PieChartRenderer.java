// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
    }

    public Paint getPaintHole() {
        return mHolePaint;
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) return;
        IPieDataSet set = data.getDataSet();
        float[] angles = mChart.getDrawAngles();
        float angle = mChart.getRotationAngle();
        RectF box = mChart.getCircleBox();
        for (int i = 0; i < set.getEntryCount() && i < angles.length; i++) {
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(box, angle, angles[i] * mAnimator.getPhaseY(), true, mRenderPaint);
            angle += angles[i];
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) return;
        RectF box = mChart.getCircleBox();
        // No half-transparent ring is drawn round the hole, unlike the library.
        c.drawCircle(box.centerX(), box.centerY(), mChart.getRadius() * mChart.getHoleRadius() / 100f, mHolePaint);
        CharSequence text = mChart.getCenterText();
        if (mChart.isDrawCenterTextEnabled() && text != null) {
            // Centre text is one unwrapped line in the black value paint; the library uses its own
            // centre text paint.
            mValuePaint.setColor(Color.BLACK);
            c.drawText(text.toString(), box.centerX(), box.centerY(), mValuePaint);
        }
    }

    /**
     * Draws nothing, so slice values and labels never show; the library writes them on the slices.
     */
    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null || indices == null) return;
        float[] angles = mChart.getDrawAngles();
        float[] absolute = mChart.getAbsoluteAngles();
        RectF box = mChart.getCircleBox();
        IPieDataSet set = data.getDataSet();
        float shift = set.getSelectionShift();
        RectF big = new RectF(box.left - shift, box.top - shift, box.right + shift, box.bottom + shift);
        for (Highlight h : indices) {
            int i = (int) h.getX();
            if (i < 0 || i >= angles.length) continue;
            float start = mChart.getRotationAngle() + (i == 0 ? 0f : absolute[i - 1]);
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(big, start, angles[i], true, mRenderPaint);
        }
    }
}
