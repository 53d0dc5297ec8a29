package com.sankuai.moviepro.views.customviews.common.timeselector;

/** Callbacks of a {@link RangeSeekBar}: its values changed, or a thumb drag started or ended. */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft);
}
