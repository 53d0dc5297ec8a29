/*
 * Draws the letters in alphas as equal-height rows down the view and turns a touch's vertical
 * position into a row index. The listener hears only when that index changes during a gesture. The
 * choose field holds the current row and is reset to -1 when the finger lifts, so the next press
 * reports its row even if it is the same one.
 */
package com.movie.passport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The index bar beside the area list: its letters, top to bottom; touching one jumps to it. */
public class QuickAlphabeticBar extends View {
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int index);
    }

    public String[] alphas = new String[0];
    public OnTouchingLetterChangedListener listener;
    /**
     * -1 means no gesture is in progress; any real row index differs from it, so the first down
     * event always reports.
     */
    public int choose = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuickAlphabeticBar(Context context) {
        this(context, null);
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAlphas(String[] alphas) {
        this.alphas = alphas != null ? alphas : new String[0];
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (alphas.length == 0) {
            return;
        }
        // Each letter gets an equal share of the height: 260 px and 26 letters give 10 px rows.
        // The baseline sits three quarters of the way down each row, so row 2 draws at y = 27.5.
        float itemHeight = (float) getHeight() / alphas.length;
        for (int i = 0; i < alphas.length; i++) {
            canvas.drawText(alphas[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty list or a view with zero height would give no row or divide by zero, so such
        // touches go to the default handling.
        if (alphas.length == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // With y = 125, height 260 and 26 letters, 125 / 260 * 26 = 12.5, which truncates to row
        // 12.
        int index = (int) (event.getY() / getHeight() * alphas.length);
        // A finger dragged above the top or below the bottom gives a negative index or one past
        // the end; clamping maps it to the first or last letter.
        index = Math.max(0, Math.min(alphas.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(index);
                    }
                }
                // Consuming the down event is what keeps the move and up events of the gesture
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                // Each finished or cancelled gesture counts as one click, so click listeners and
                // accessibility click events fire.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
