// Stand-in for MPAndroidChart v3.0.x (not served): holds the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float mLimit;
    private String mLabel = "";
    private float mLineWidth = 2f;
    private int mLineColor = 0xffed5b5b;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() {
        return mLimit;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    /**
     * Ignores all three arguments, unlike the library, which stores a dash effect for the line.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
