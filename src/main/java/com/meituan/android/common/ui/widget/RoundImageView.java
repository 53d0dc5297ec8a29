/*
 * Draws its image clipped to a rounded rectangle and can stroke a border along the same outline.
 * Attributes read once in init set the border width, color, radius and border flag; the setters
 * change them later and call invalidate to redraw. onSizeChanged keeps drawRect at the view's full
 * bounds, and onDraw rebuilds the path from it on every pass, so until a size is set drawRect is
 * empty and the clip hides everything.
 */
package com.meituan.android.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 圆角 ImageView
 */
public class RoundImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 边框宽度
     */
    public int borderWidth = 1;

    /**
     * 边框颜色
     */
    public int borderColor = 0xfff0f0f0;

    /**
     * 圆角的半径
     */
    public int radius = 0;

    /**
     * 直接裁剪图片的 Path、RectF
     */
    public Path path;
    public RectF drawRect;
    public RectF borderRect;

    /**
     * 绘制边框
     */
    public Paint drawPaint;
    public boolean hasBorder = true;

    public RoundImageView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Attributes that are absent keep the field initializers as defaults, and
     * getDimensionPixelSize rounds dimensions to whole pixels.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, defStyleRes);
        borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_riv_borderWidth, borderWidth);
        borderColor = a.getColor(R.styleable.RoundImageView_riv_borderColor, borderColor);
        radius = a.getDimensionPixelSize(R.styleable.RoundImageView_riv_radius, radius);
        hasBorder = a.getBoolean(R.styleable.RoundImageView_riv_border, hasBorder);
        a.recycle();

        // These are created once here so that each onDraw reuses them instead of allocating.
        path = new Path();
        drawRect = new RectF();
        borderRect = new RectF();

        drawPaint = new Paint();
    }

    /**
     * 设置边框信息
     *
     * @param borderWidth 边框宽度，单位 PX
     * @param borderColor 边框颜色
     */
    public void setBorder(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * 设置圆角
     *
     * @param radius 圆角半径，单位 PX
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * 设置是否带描边
     */
    public void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // drawRect spans the whole view and ignores padding, so the clip and the border follow the
        // outer edge.
        if (w != oldw || h != oldh) {
            drawRect.left = 0;
            drawRect.top = 0;
            drawRect.bottom = h;
            drawRect.right = w;
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Saving here and restoring to this count keeps the clip to this draw pass only.
        final int saveCount = canvas.save();

        path.reset();
        path.addRoundRect(drawRect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);

        // Drawing the image after clipping cuts its corners; the border is then drawn on top,
        // still inside the clip.
        super.onDraw(canvas);

        // 绘制边框
        if (hasBorder) {
            // A stroke is centred on its outline, so insetting by half the width keeps it inside
            // the view: borderWidth 4 on a 100 px wide view gives edges at 2 and 98.
            borderRect.left = drawRect.left + borderWidth / 2f;
            borderRect.top = drawRect.top + borderWidth / 2f;
            borderRect.right = drawRect.right - borderWidth / 2f;
            borderRect.bottom = drawRect.bottom - borderWidth / 2f;

            drawPaint.setColor(borderColor);
            drawPaint.setStyle(Paint.Style.STROKE);
            drawPaint.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(borderRect, radius, radius, drawPaint);
        }

        canvas.restoreToCount(saveCount);
    }

    /**
     * Converts dp to pixels for the current display density and truncates the result: 3 dp at
     * density 2.5 is 7.5, returned as 7.
     */
    public int dp2px(final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
