/*
 * Bar chart that swaps in its own left Y axis, bar and X axis renderers after the base chart has
 * initialised.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;

public class MovieBarChart extends BarChart {

    public MovieBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        // Runs first so that the three renderers set below replace whatever the base init
        // assigned.
        super.init();

        // 初始化渲染器
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        // The X axis renderer reuses the left axis transformer, so X labels use the same
        // value-to-pixel mapping as the left axis.
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }

}
