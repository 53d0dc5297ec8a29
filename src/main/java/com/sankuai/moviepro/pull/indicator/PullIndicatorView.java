/*
 * Draws a circular arc whose sweep follows the pull share that the frame's PullIndicator reports
 * through onPulling. onRefreshBegin switches it to a fixed arc that advances 12 degrees each drawn
 * frame and moves to the next colour on each full turn, until onRefreshComplete or onReset. The
 * callbacks only update state and invalidate; onDraw does the drawing and, while refreshing,
 * schedules the next frame itself.
 */
package com.sankuai.moviepro.pull.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PullHeader;

/**
 * Pull header drawn as a circular progress arc: the arc grows with the pull, and while the frame
 * refreshes it spins, stepping through the colour scheme on each turn.
 */
public class PullIndicatorView extends View implements PullHeader {
    private static final int SIZE_DP = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int[] colors = {0xFF000000};
    private int colorIndex;
    private float percent;
    private float rotation;
    private boolean refreshing;
    private PtrFrame frame;

    public PullIndicatorView(Context context) {
        this(context, null);
    }

    public PullIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke 3 dp wide with round ends.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            colorIndex = 0;
            invalidate();
        }
    }

    /** The frame this header belongs to. */
    public void setPtrFrameLayout(PtrFrame frame) {
        this.frame = frame;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 40 dp plus padding, limited by the parent's spec; width follows the spec.
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        int height = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while the header is at the top and not refreshing.
        if (percent <= 0 && !refreshing) {
            return;
        }
        // The arc's square is 60% of 40 dp, that is 24 dp, centred in the area inside the padding.
        float size = SIZE_DP * getResources().getDisplayMetrics().density * 0.6f;
        float cx = getWidth() / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arcBounds.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setColor(colors[colorIndex % colors.length]);
        // A pull of half the header height gives percent 0.5, a 150 degree sweep starting at
        // rotation 90 minus 90, the 0 degree point; the sweep stops growing at 300 degrees once
        // the pull reaches the header height.
        float sweep = refreshing ? 270 : 300 * Math.min(1f, percent);
        canvas.drawArc(arcBounds, rotation - 90, sweep, false, paint);
        if (refreshing) {
            // At 12 degrees per drawn frame a turn takes 30 frames; each turn moves to the next
            // colour, wrapped by the modulo above.
            rotation += 12;
            if (rotation >= 360) {
                rotation -= 360;
                colorIndex++;
            }
            // Redrawing on the next animation frame keeps the spin going for as long as refreshing
            // is set.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onPulling(PtrFrame frame, boolean isUnderTouch, byte status, PullIndicator indicator) {
        percent = indicator.getCurrentPercent();
        if (!refreshing) {
            // While not refreshing, the arc's start angle also follows the pull, up to 180
            // degrees.
            rotation = 360 * Math.min(1f, percent) / 2;
        }
        invalidate();
    }

    @Override
    public void onRefreshBegin(PtrFrame frame) {
        refreshing = true;
        invalidate();
    }

    @Override
    public void onRefreshComplete(PtrFrame frame) {
        refreshing = false;
        invalidate();
    }

    @Override
    public void onReset(PtrFrame frame) {
        // Clears all drawing state so the next pull starts from the first colour.
        refreshing = false;
        percent = 0;
        rotation = 0;
        colorIndex = 0;
        invalidate();
    }
}
