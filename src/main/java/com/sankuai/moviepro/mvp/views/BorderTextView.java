/*
 * Draws a rounded outline around a TextView. The constructor sets up a stroke-only paint, onLayout
 * sizes a rectangle to the view's current bounds, and onDraw strokes that rectangle after the
 * text. The setters update the paint and call invalidate, so a change appears on the next draw.
 */
package com.sankuai.moviepro.mvp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sankuai.moviepro.common.utils.DensityUtils;

public class BorderTextView extends TextView {

    private Paint borderPaint = new Paint();
    private int borderColor = 0xFFFF0000;
    /**
     * This is half of dp2px(3) in integer math, so an odd pixel count rounds down; for example, 9
     * px becomes 4.
     */
    private int borderWidth = DensityUtils.dp2px(3.0F)/2;
    private RectF borderRect;
    private int cornerRadius = DensityUtils.dp2px(2.0F);

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing after super.onDraw puts the outline on top of the text. The stroke is centred on
        // the rectangle's edges, so only its inner half lies within the view's bounds.
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The rectangle is rebuilt on every layout pass so the outline follows the current size.
        borderRect = new RectF();
        borderRect.left = 0;
        borderRect.top = 0;
        borderRect.right = getWidth();
        borderRect.bottom = getHeight();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorder(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();

    }

    public int getBorder() {
        return borderWidth;
    }
}
