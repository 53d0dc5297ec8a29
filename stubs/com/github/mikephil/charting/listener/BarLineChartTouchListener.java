// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private final Matrix mMatrix;
    private final float mDragTriggerDist;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        this.mMatrix = touchMatrix;
        this.mDragTriggerDist = dragTriggerDistance;
    }

    public Matrix getMatrix() {
        return mMatrix;
    }
}
