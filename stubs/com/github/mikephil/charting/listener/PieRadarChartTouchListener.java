// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.charts.PieRadarChartBase;

public class PieRadarChartTouchListener extends ChartTouchListener<PieRadarChartBase<?>> {
    public PieRadarChartTouchListener(PieRadarChartBase<?> chart) {
        super(chart);
    }
}
