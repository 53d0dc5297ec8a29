/*
 * Frame layout that clips its children to a rounded rectangle with its own radius on each corner.
 * The radii are read from styled attributes once, during construction. On every draw pass the
 * shared path is rebuilt from the current size and radius fields, and the canvas is clipped to it
 * before the children draw. Because of this, changes to the public radius fields show up the next
 * time dispatchDraw runs.
 */
package com.meituan.android.yoda.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.yoda.Resources2;
import com.meituan.robust.ChangeQuickRedirect;

public class RoundRectFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public float leftTopRadius = 0;
    public float rightTopRadius = 0;
    public float leftBottomRadius = 0;
    public float rightBottomRadius = 0;
    public float cornerRadius = 0;
    /**
     * Reused on every draw and reset before each rebuild, so outlines from earlier draws never
     * pile up.
     */
    public Path path;

    public RoundRectFrameLayout(Context context) {
        this(context, null);
    }

    public RoundRectFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray array = context.obtainStyledAttributes(attrs, Resources2.StyleableRes.RoundRectFrameLayout);
        cornerRadius = array.getDimension(Resources2.StyleableRes.RoundRectFrameLayout_cornerRadius, 0);
        leftTopRadius = array.getDimension(Resources2.StyleableRes.RoundRectFrameLayout_leftTopRadius, 0);
        leftBottomRadius = array.getDimension(Resources2.StyleableRes.RoundRectFrameLayout_leftBottomRadius, 0);
        rightTopRadius = array.getDimension(Resources2.StyleableRes.RoundRectFrameLayout_rightTopRadius, 0);
        rightBottomRadius = array.getDimension(Resources2.StyleableRes.RoundRectFrameLayout_rightBottomRadius, 0);

        // A positive cornerRadius overrides all four corners. Example: cornerRadius 8dp with
        // leftTopRadius 20dp gives 8dp on every corner. The default of 0 keeps the per-corner
        // values as read.
        if (cornerRadius > 0) {
            rightBottomRadius = cornerRadius;
            leftBottomRadius = cornerRadius;
            rightTopRadius = cornerRadius;
            leftTopRadius = cornerRadius;
        }
        // The TypedArray must be recycled after all five values have been read.
        array.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        float[] radii;
        // Path.addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Each corner uses the same value for x and y, so every corner is circular.
        radii = new float[8];
        radii[0] = leftTopRadius;
        radii[1] = leftTopRadius;
        radii[2] = rightTopRadius;
        radii[3] = rightTopRadius;
        radii[4] = rightBottomRadius;
        radii[5] = rightBottomRadius;
        radii[6] = leftBottomRadius;
        radii[7] = leftBottomRadius;
        // The bounds come from the size at draw time, so the clip follows any resize.
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        // 在dispatchDraw里切线，所有子view才会按圆角摆放
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
