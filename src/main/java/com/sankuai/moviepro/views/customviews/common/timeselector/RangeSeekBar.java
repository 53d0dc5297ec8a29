/*
 * Each thumb's position is stored as a fraction from 0 to 1 along the track. Touch, setProgress
 * and the animator all write these fractions, and notifyChanged turns them into values with
 * toValue. onDraw maps the fractions to x positions between trackLeft and trackLeft + trackWidth.
 * currentTouchBar is shared by touch handling and drawing: it picks which thumb moves and where
 * the bubble goes.
 */
package com.sankuai.moviepro.views.customviews.common.timeselector;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * A horizontal bar with two thumbs that choose a range between {@code min} and {@code max}. The
 * values snap to {@code steps} evenly spaced marks when steps are set, the two thumbs stay at
 * least {@code minInterval} apart, and the thumb being dragged shows an indicator bubble with its
 * text above it.
 */
public class RangeSeekBar extends View {

    /** One thumb of the bar, with the indicator bubble it shows while dragged. */
    public class SeekBar {
        /**
         * The left thumb starts at 0; the constructor puts the right one at 1.
         */
        float fraction;
        int indicatorWidth = DensityUtils.dp2px(60);
        int indicatorHeight = DensityUtils.dp2px(30);
        /**
         * While null, the bubble is not drawn even during a drag.
         */
        String indicatorText;

        public void setIndicatorWidth(int width) {
            indicatorWidth = width;
            invalidate();
        }

        public void setIndicatorHeight(int height) {
            indicatorHeight = height;
            invalidate();
        }

        public void setIndicatorText(String text) {
            indicatorText = text;
            invalidate();
        }

        public float getFraction() {
            return fraction;
        }
    }

    public final SeekBar leftBar = new SeekBar();
    public final SeekBar rightBar = new SeekBar();
    /** The thumb being dragged, or null when none is. */
    public SeekBar currentTouchBar;

    private float minValue = 0f;
    private float maxValue = 100f;
    /**
     * Kept in value units and turned into a fraction gap on each touch: a range of 0..100 with
     * minInterval 10 gives a gap of 0.1.
     */
    private float minInterval;
    private int steps;
    private int extraInterval;

    private int progressColor = Color.parseColor("#eb0029");
    private int progressDefaultColor = Color.parseColor("#e5e5e5");
    private final int progressHeight = DensityUtils.dp2px(4);
    /**
     * Also sets the track's inset at both ends and the bar's wanted height.
     */
    private final int thumbRadius = DensityUtils.dp2px(10);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnRangeChangedListener listener;
    private ValueAnimator animator;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dp2px(13));
        // Puts the right thumb at the far end, so the initial range covers min to max.
        rightBar.fraction = 1f;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressDefaultColor(int color) {
        progressDefaultColor = color;
        invalidate();
    }

    public void setIndicatorTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    /** Amount the caller adds to a period's end to place it on the bar's scale. */
    public int getExtraInterval() {
        return extraInterval;
    }

    public void setExtraInterval(int extraInterval) {
        this.extraInterval = extraInterval;
    }

    public void setRange(float min, float max, float minInterval) {
        // A range with max at or below min is ignored, which keeps maxValue - minValue above zero
        // for every division by it. The thumbs keep their fractions, so their values rescale to
        // the new range.
        if (max <= min) {
            return;
        }
        this.minValue = min;
        this.maxValue = max;
        // A negative interval is taken as 0.
        this.minInterval = Math.max(0f, minInterval);
        invalidate();
    }

    public void setRange(float min, float max) {
        setRange(min, max, 0f);
    }

    /** Number of marks the values snap to; 0 leaves the values free. */
    public void setSteps(int steps) {
        // Negative counts become 0; snap treats both 0 and 1 as free movement.
        this.steps = Math.max(0, steps);
        invalidate();
    }

    public void setProgress(float left, float right) {
        setProgress(left, right, false, 0L);
    }

    /** Moves both thumbs to the values, optionally animating over {@code duration} ms. */
    public void setProgress(float left, float right, boolean animate, long duration) {
        // Values outside the range are clamped to its ends. setProgress neither snaps the values
        // to steps nor applies minInterval.
        final float toLeft = toFraction(left);
        final float toRight = toFraction(right);
        // Cancelling the running animation first means the new one starts from wherever the old
        // one stopped.
        if (animator != null) {
            animator.cancel();
        }
        // A duration of 0 or less moves the thumbs at once, even when animate is true.
        if (!animate || duration <= 0) {
            leftBar.fraction = toLeft;
            rightBar.fraction = toRight;
            invalidate();
            notifyChanged(false);
            return;
        }
        final float fromLeft = leftBar.fraction;
        final float fromRight = rightBar.fraction;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                // Linear blend: moving from 0.2 to 0.6, t = 0.5 gives 0.4. The listener hears
                // every frame as not coming from the user.
                leftBar.fraction = fromLeft + (toLeft - fromLeft) * t;
                rightBar.fraction = fromRight + (toRight - fromRight) * t;
                invalidate();
                notifyChanged(false);
            }
        });
        animator.start();
    }

    /** The current states of the left and right thumbs, in that order. */
    public SeekBarState[] getRangeSeekBarState() {
        SeekBarState left = new SeekBarState();
        left.value = toValue(leftBar.fraction);
        left.indicatorText = leftBar.indicatorText;
        // The left thumb reports isMin and the right thumb isMax; the other flag stays false on
        // each.
        left.isMin = left.value <= minValue;
        SeekBarState right = new SeekBarState();
        right.value = toValue(rightBar.fraction);
        right.indicatorText = rightBar.indicatorText;
        right.isMax = right.value >= maxValue;
        return new SeekBarState[]{left, right};
    }

    private float toFraction(float value) {
        // On a range of 0..100, the value 150 gives 1.5, clamped to 1.
        return Math.max(0f, Math.min(1f, (value - minValue) / (maxValue - minValue)));
    }

    private float toValue(float fraction) {
        return minValue + fraction * (maxValue - minValue);
    }

    /** Snaps a fraction to the nearest step mark when steps are set. */
    private float snap(float fraction) {
        if (steps <= 1) {
            return fraction;
        }
        // With 5 steps the size is 0.25, so a fraction of 0.3 rounds 1.2 to 1 and snaps to 0.25.
        float stepSize = 1f / (steps - 1);
        return Math.round(fraction / stepSize) * stepSize;
    }

    private void notifyChanged(boolean fromUser) {
        if (listener != null) {
            listener.onRangeChanged(this, toValue(leftBar.fraction), toValue(rightBar.fraction), fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Thumb diameter, plus 50dp of room for the bubble above it, plus vertical padding. The
        // width is taken as given.
        int wanted = thumbRadius * 2 + DensityUtils.dp2px(50) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    private float trackLeft() {
        // Inset by a thumb radius, so a thumb at fraction 0 or 1 stays inside the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // Kept at 1 or more, so the touch fraction never divides by zero.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2f);
    }

    private float centerY() {
        return getHeight() - getPaddingBottom() - thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float width = trackWidth();
        float cy = centerY();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
        // The full track is drawn rounded; the chosen part between the thumbs is drawn over it.
        rect.set(left, cy - progressHeight / 2f, left + width, cy + progressHeight / 2f);
        canvas.drawRoundRect(rect, progressHeight / 2f, progressHeight / 2f, paint);
        float lx = left + width * leftBar.fraction;
        float rx = left + width * rightBar.fraction;
        paint.setColor(progressColor);
        rect.set(lx, cy - progressHeight / 2f, rx, cy + progressHeight / 2f);
        canvas.drawRect(rect, paint);
        drawThumb(canvas, lx, cy);
        drawThumb(canvas, rx, cy);
        if (currentTouchBar != null && currentTouchBar.indicatorText != null) {
            float x = currentTouchBar == leftBar ? lx : rx;
            float w = currentTouchBar.indicatorWidth;
            float h = currentTouchBar.indicatorHeight;
            // The bubble's bottom sits 4dp above the top of the thumb.
            float bottom = cy - thumbRadius - DensityUtils.dp2px(4);
            rect.set(x - w / 2f, bottom - h, x + w / 2f, bottom);
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, DensityUtils.dp2px(4), DensityUtils.dp2px(4), paint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centres the text vertically: with ascent -12 and descent 3, the baseline falls 4.5px
            // below the bubble's centre.
            canvas.drawText(currentTouchBar.indicatorText, x, rect.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    private void drawThumb(Canvas canvas, float x, float cy) {
        // A white fill, then a 1dp ring in the progress colour. The style is set back to FILL for
        // the draws that follow.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(1));
        paint.setColor(progressColor);
        canvas.drawCircle(x, cy, thumbRadius, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar returns false and does not take the gesture.
            return false;
        }
        // The touch x becomes a track fraction clamped to 0..1, so a finger past either end pins
        // the thumb there.
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - trackLeft()) / trackWidth()));
        float gap = minInterval / (maxValue - minValue);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one that has room to move.
                float dl = Math.abs(fraction - leftBar.fraction);
                float dr = Math.abs(fraction - rightBar.fraction);
                // When both thumbs share a spot, a touch left of them takes the left thumb.
                // Otherwise the right one moves, so stacked thumbs can still be parted.
                currentTouchBar = dl < dr || (dl == dr && fraction < leftBar.fraction) ? leftBar : rightBar;
                if (getParent() != null) {
                    // Stops a parent, such as a scrolling container, from taking the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, currentTouchBar == leftBar);
                }
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                // A move with no thumb chosen, as when no down was seen, is not handled.
                if (currentTouchBar == null) {
                    return false;
                }
                float snapped = snap(fraction);
                if (currentTouchBar == leftBar) {
                    // The left thumb stops a gap short of the right one: with the right at 0.5 and
                    // a gap of 0.1, a snapped 0.45 becomes 0.4, which may fall between step marks.
                    leftBar.fraction = Math.min(snapped, rightBar.fraction - gap);
                    leftBar.fraction = Math.max(0f, leftBar.fraction);
                } else {
                    // Same limit for the right thumb, mirrored and capped at 1.
                    rightBar.fraction = Math.max(snapped, leftBar.fraction + gap);
                    rightBar.fraction = Math.min(1f, rightBar.fraction);
                }
                invalidate();
                notifyChanged(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentTouchBar != null && listener != null) {
                    // The stop callback runs before currentTouchBar is cleared, so it still knows
                    // which thumb moved.
                    listener.onStopTrackingTouch(this, currentTouchBar == leftBar);
                }
                currentTouchBar = null;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Redraws so the bubble disappears.
                invalidate();
                return true;
            default:
                // Other actions, such as extra pointers, go to View's default handling.
                return super.onTouchEvent(event);
        }
    }
}
