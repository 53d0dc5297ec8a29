// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.animation;

/** Animations run to their end at once: phases are set to 1 and the chart is redrawn. */
public class ChartAnimator {
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;
    private final Runnable mListener;

    public ChartAnimator() {
        this(null);
    }

    public ChartAnimator(Runnable listener) {
        mListener = listener;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mPhaseX = 1f;
        mPhaseY = 1f;
        if (mListener != null) mListener.run();
    }

    public void animateX(int durationMillis) {
        animateXY(durationMillis, 0);
    }

    public void animateY(int durationMillis) {
        animateXY(0, durationMillis);
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = phase;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = phase;
    }
}
