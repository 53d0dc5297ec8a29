/*
 * Draws a vertical column of letter labels in equal-height rows and turns touches on it into row
 * indexes for a TouchLetterListener. setAlphas supplies the labels; onDraw derives the row height
 * from the view height and letter count, and dispatchTouchEvent maps each touch's y onto the same
 * rows so drawn and touched positions agree. While a finger is down the touching flag makes onDraw
 * paint a rounded background over the view bounds, and every touch event triggers a redraw.
 * itemHeight and clipPath are cached between draws; a size change clears both, and setAlphas
 * clears itemHeight.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.ColorRes2;
import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * 快速查找字母控件
 */
public class QuickAlphabeticBar extends View{
    /**
     * When set and PatchProxy.isSupport accepts a call, each method below hands the call to
     * PatchProxy.accessDispatch and skips its own body; the two-argument constructor dispatches
     * only after the chained constructor has already run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order matters: the constructor reads index 0 as the style and index 1 as the colour.
     */
    public static final int[] textAttrs = new int[]{
            android.R.attr.textStyle,
            android.R.attr.textColor};

    /**
     * Both paints are created once in initPaints; textPaint gets its size reset on every draw, and
     * bgPaint paints the touch background.
     */
    public Paint textPaint, bgPaint;
    public Path clipPath;
    public PathEffect pathEffect;

    /**
     * touching follows the gesture even when touchable is false; touchable only decides whether
     * the listener is called.
     */
    public boolean touching = false;
    public boolean touchable = true;
    public int textColor, textStyle;
    public float textSize = 0f;
    public float itemHeight = 0f;

    /**
     * Labels drawn top to bottom; row i and listener index i refer to the same entry. While this
     * is null nothing is drawn and touches are swallowed.
     */
    public String[] alphas;
    public TouchLetterListener listener;


    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3503747)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3503747);
        }
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, 10300715)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, 10300715);
            return;
        }
        // Reads textAttrs from the layout; a missing colour falls back to ColorRes2.hex_222222 and
        // a missing style to Typeface.NORMAL.
        TypedArray a = context.obtainStyledAttributes(attrs, textAttrs);
        textColor = a.getColor(1, ColorRes2.hex_222222);
        textStyle = a.getInt(0, Typeface.NORMAL);
        textSize = DensityUtils.sp2px(12f);

        a.recycle();

        // Must run after the attribute reads, because textPaint copies textColor and textStyle
        // when it is created; later changes to those fields do not reach the paint.
        initPaints();
    }

    public final void initPaints() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4881638)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4881638);
            return;
        }
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.defaultFromStyle(textStyle));
        textPaint.setAntiAlias(true);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#40000000"));
        // Rounds the joints of the background path with a 10 px radius; it is attached to bgPaint
        // only when the background is drawn.
        pathEffect = new CornerPathEffect(10);
    }

    /**
     * Traces the view bounds as an open path (left holds the width, top the height) and runs along
     * the top edge a second time, so under the CornerPathEffect the starting corner is a joint
     * between two segments and is rounded like the others. Before layout both sizes are 0 and the
     * path collapses to a point.
     */
    public final Path buildClipPath() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13281699)) {
            return (Path) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13281699);
        }
        int left = getWidth(), top = getHeight();
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(left, 0);
        path.lineTo(left, top);
        path.lineTo(0, top);
        path.lineTo(0, 0);
        path.lineTo(left, 0);
        return path;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 8578824)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 8578824);
        }
        // Without letters every event is still consumed and no listener is called.
        if (alphas==null) return true;
        final int action = event.getAction();
        final float y = event.getY();
        final TouchLetterListener listener = QuickAlphabeticBar.this.listener;
        // Scales y into a row: height 520, 26 letters and y = 45 give 2.25, truncated to 2. The
        // int cast truncates toward zero, so y = -10 still gives 0, while y at or below the bottom
        // edge gives an index the bounds checks reject.
        final int index = (int) (y / getHeight() * alphas.length);
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cleared on UP and CANCEL even when touchable is false, so the background never
                // outlives the gesture.
                touching = false;
                if (listener != null&&touchable) {
                    listener.onTouchEnded();
                }
                break;
            // The current row is reported on every MOVE, so the listener can receive the same
            // index many times while the finger stays in one row.
            case MotionEvent.ACTION_MOVE:
                if (listener != null&&touchable) {
                    if (index >= 0 && index < alphas.length) {
                        listener.onLetterSelected(index);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (listener != null&&touchable) {
                    if (index >= 0 && index < alphas.length) {
                        listener.onLetterSelected(index);
                    }
                }
                break;
        }
        // Redraws on each event so the background appears on DOWN and disappears on UP.
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 7366374)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 7366374);
            return;
        }
        super.onDraw(canvas);
        if (alphas==null) return;
        final int height = getHeight();
        final int width = getWidth();
        // Computed on draw while non-positive; a size change or new letters reset it.
        // For example, 520 px and 26 letters give 20 px rows.
        if (itemHeight <= 0)
            itemHeight = (float) height / alphas.length;

        if (touching) {
            // Built lazily because the view size is only known after layout; onSizeChanged nulls
            // it so it is rebuilt at the new size.
            if (clipPath == null)
                clipPath = buildClipPath();
            bgPaint.setPathEffect(pathEffect);
            canvas.drawPath(clipPath, bgPaint);
        }

        // With 20 px rows this fallback gives 16 px text; it only applies when textSize has been
        // set to zero or below, since the constructor starts it at 12 sp in pixels.
        if(textSize<=0)
            textSize = 0.8f * itemHeight;
        textPaint.setTextSize(textSize);
        for (int i = 0; i < alphas.length; i++) {
            float xPos = width / 2.0f - textPaint.measureText(alphas[i]) / 2.0f;
            // Baseline sits 10% of a row above the row's bottom edge: with 20 px rows, letter 0 is
            // drawn at y = 18 and letter 1 at y = 38.
            float textY = itemHeight * (i + 1) - (itemHeight * 0.1f);
            canvas.drawText(alphas[i], xPos, textY, textPaint);
        }
    }

    public String[] getAlphas() {
        return alphas;
    }

    public void setAlphas(String[] alphas) {
        this.alphas = alphas;
        // Zeroing itemHeight makes the next onDraw recompute rows for the new letter count.
        itemHeight = 0f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = 0f;
        clipPath = null;
    }

    public void setOnTouchingLetterChangedListener(
            TouchLetterListener listener) {
        this.listener = listener;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * index is a position in alphas; onTouchEnded follows UP or CANCEL.
     */
    public interface TouchLetterListener {
        void onTouchEnded();

        void onLetterSelected(int index);
    }
}
