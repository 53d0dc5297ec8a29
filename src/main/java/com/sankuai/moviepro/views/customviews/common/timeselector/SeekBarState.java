package com.sankuai.moviepro.views.customviews.common.timeselector;

/** Where one thumb of a {@link RangeSeekBar} stands: its value and the text shown for it. */
public class SeekBarState {

    public float value;
    public String indicatorText;
    /** True when the value sits on a step of the bar. */
    public boolean isMin;
    public boolean isMax;

    @Override
    public String toString() {
        return "SeekBarState{value=" + value + ", indicatorText=" + indicatorText + "}";
    }
}
