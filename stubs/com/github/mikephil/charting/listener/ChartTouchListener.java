// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

/** Taps highlight the value under the finger (or clear the highlight); drags move the highlight. */
public class ChartTouchListener<T extends Chart<?>> implements View.OnTouchListener {
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected Highlight mLastHighlighted;
    protected T mChart;

    public ChartTouchListener(T chart) {
        this.mChart = chart;
    }

    public void setLastHighlighted(Highlight high) {
        mLastHighlighted = high;
    }

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }

    protected void performHighlight(Highlight h, MotionEvent e) {
        if (h == null || h.equalTo(mLastHighlighted)) {
            mChart.highlightValue(null, true);
            mLastHighlighted = null;
        } else {
            mChart.highlightValue(h, true);
            mLastHighlighted = h;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The stub handles taps and drags here itself and never calls the chart's gesture
        // listener; in the library this class is abstract and its subclasses also zoom, pan,
        // rotate and report gestures.
        if (!mChart.isHighlightPerTapEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                mLastGesture = ChartGesture.SINGLE_TAP;
                performHighlight(mChart.getHighlightByTouchPoint(event.getX(), event.getY()), event);
                return true;
            case MotionEvent.ACTION_MOVE:
                mLastGesture = ChartGesture.DRAG;
                Highlight h = mChart.getHighlightByTouchPoint(event.getX(), event.getY());
                if (h != null && !h.equalTo(mLastHighlighted)) {
                    mLastHighlighted = h;
                    mChart.highlightValue(h, true);
                }
                return true;
            default:
                return true;
        }
    }
}
