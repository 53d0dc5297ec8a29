// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.PieRadarChartTouchListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Works out rotation, touch angle and distance from centre for round charts as the library does,
 * but computes no legend, so the viewport offsets come only from the extra offsets and the minimum
 * offset.
 */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private float mRotationAngle = 270f;
    private float mRawRotationAngle = 270f;
    protected boolean mRotateEnabled = true;
    protected float mMinOffset = 0.f;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mChartTouchListener = new PieRadarChartTouchListener(this);
    }

    @Override
    protected void calcMinMax() {
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        calculateOffsets();
    }

    @Override
    protected void calculateOffsets() {
        // The library adds legend space to these extra offsets before taking the maximum with the
        // minimum offset; this stub counts no legend space.
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        float left = Math.max(minOffset, getExtraLeftOffset());
        float top = Math.max(minOffset, getExtraTopOffset());
        float right = Math.max(minOffset, getExtraRightOffset());
        float bottom = Math.max(minOffset, getExtraBottomOffset());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    /** The angle of the point x, y around the chart's centre, in degrees from the right, clockwise. */
    public float getAngleForPoint(float x, float y) {
        MPPointF c = getCenterOffsets();
        double tx = x - c.x, ty = y - c.y;
        double length = Math.sqrt(tx * tx + ty * ty);
        double r = Math.acos(ty / length);
        float angle = (float) Math.toDegrees(r);
        if (x > c.x) angle = 360f - angle;
        angle = angle + 90f;
        if (angle > 360f) angle = angle - 360f;
        return angle;
    }

    public float distanceToCenter(float x, float y) {
        MPPointF c = getCenterOffsets();
        return (float) Math.sqrt(Math.pow(x - c.x, 2.0) + Math.pow(y - c.y, 2.0));
    }

    public abstract int getIndexForAngle(float angle);

    public void setRotationAngle(float angle) {
        mRawRotationAngle = angle;
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public float getRawRotationAngle() {
        return mRawRotationAngle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public float getMinOffset() {
        return mMinOffset;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public float getDiameter() {
        return Math.min(mViewPortHandler.getContentRect().width(), mViewPortHandler.getContentRect().height());
    }

    public abstract float getRadius();

    @Override
    public float getYMax() {
        return 0;
    }

    @Override
    public float getYMin() {
        return 0;
    }
}
