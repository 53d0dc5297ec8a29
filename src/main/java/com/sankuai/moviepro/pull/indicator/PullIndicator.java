package com.sankuai.moviepro.pull.indicator;

/**
 * Position of a pull: how far the header is pulled down now and at the last move, and that
 * distance as a share of the header's height.
 */
public class PullIndicator {
    private int currentPos;
    private int lastPos;
    private int headerHeight;

    public void setCurrentPos(int pos) {
        lastPos = currentPos;
        currentPos = pos;
    }

    public void setHeaderHeight(int height) {
        headerHeight = height;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public int getCurrentPosition() {
        return currentPos;
    }

    public int getLastPosition() {
        return lastPos;
    }

    public float getCurrentPercent() {
        return headerHeight == 0 ? 0 : currentPos * 1f / headerHeight;
    }

    public boolean isInStartPosition() {
        return currentPos == 0;
    }
}
