// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

/**
 * Draws each line data set as a polyline with optional circles and fill. Members s, t, u and D
 * belong to the app's chart fork: s lists the x indexes (or data set indexes) whose dots get a
 * colour of their own, t holds those colours in the same order, u is set when the chart draws
 * its own marker dots, and D sets the index from which lines are drawn dashed (-1: none).
 */
public class LineChartRenderer extends DataRenderer {
    protected LineChart mChart;
    public ArrayList<Integer> s = new ArrayList<>();
    public ArrayList<Integer> t = new ArrayList<>();
    public boolean u;
    protected int mDashIndex = -1;
    private final Path mPath = new Path();
    private final DashPathEffect mDash = new DashPathEffect(new float[]{10f, 6f}, 0f);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** Fork: colours the dots at the given x indexes with the given colours. */
    public void A(ArrayList<Integer> positions, ArrayList<Integer> colors) {
        s = positions == null ? new ArrayList<Integer>() : positions;
        t = colors == null ? new ArrayList<Integer>() : colors;
    }

    /** Fork: no dots get colours of their own. */
    public void p() {
        s = new ArrayList<>();
        t = new ArrayList<>();
    }

    public void D(int dashIndex) {
        mDashIndex = dashIndex;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected float[] pixels(ILineDataSet set) {
        int count = set.getEntryCount();
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = pixels(set);
        int count = set.getEntryCount();
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        if (set.isDrawFilledEnabled() && count > 1) {
            mPath.reset();
            // The fill always ends at the content bottom; the library ends it at the fill
            // formatter's line, such as zero for mixed-sign data.
            mPath.moveTo(pts[0], mViewPortHandler.contentBottom());
            for (int i = 0; i < count; i++) mPath.lineTo(pts[i * 2], pts[i * 2 + 1]);
            mPath.lineTo(pts[(count - 1) * 2], mViewPortHandler.contentBottom());
            mPath.close();
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setStyle(Paint.Style.FILL);
            fill.setColor(set.getFillColor());
            fill.setAlpha(set.getFillAlpha());
            c.drawPath(mPath, fill);
        }
        // Segments are straight whatever the set's mode; the library draws cubic and stepped modes
        // as curves and steps.
        for (int i = 1; i < count; i++) {
            boolean dashed = set.isDashedLineEnabled() || (mDashIndex >= 0 && i >= mDashIndex);
            mRenderPaint.setPathEffect(dashed ? (set instanceof LineDataSet && ((LineDataSet) set).getDashPathEffect() != null ? ((LineDataSet) set).getDashPathEffect() : mDash) : null);
            c.drawLine(pts[(i - 1) * 2], pts[(i - 1) * 2 + 1], pts[i * 2], pts[i * 2 + 1], mRenderPaint);
        }
        mRenderPaint.setPathEffect(null);
        if (set.isDrawCirclesEnabled() && set.getMode() != LineDataSet.Mode.LINEAR_NO_CIRCLE) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                // Circles are solid; the library cuts a hole of the set's hole colour and radius,
                // as circle holes are on by default.
                mRenderPaint.setColor(set.getCircleColor(i));
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], set.getCircleRadius(), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            float[] pts = pixels(set);
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mValuePaint.setColor(set.getValueTextColor(i));
                // The library lifts the text by 1.75 circle radii, halved without circles, not by
                // the radius plus 4 px.
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler), pts[i * 2], pts[i * 2 + 1] - set.getCircleRadius() - 4f, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) continue;
            Transformer tr = mChart.getTransformer(set.getAxisDependency());
            float[] p = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            tr.pointValuesToPixel(p);
            high.setDraw(p[0], p[1]);
            if (!u) {
                // Only a vertical line is drawn; the library also draws a horizontal one by
                // default, at the set's highlight line width.
                mHighlightPaint.setColor(set instanceof LineDataSet ? ((LineDataSet) set).getHighLightColor() : set.getColor());
                c.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
        }
    }
}
