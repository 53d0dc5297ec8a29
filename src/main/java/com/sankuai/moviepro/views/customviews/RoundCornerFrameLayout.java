/*
 * Rounds the corners of a FrameLayout by drawing its children into an offscreen layer and then
 * erasing a small wedge at each corner with a DST_OUT paint. Each corner has its own radius field,
 * read from attributes with a shared default. A corner whose radius is not positive is skipped.
 * dispatchDraw runs the four corner methods after the children, so the wedges land on top of them
 * before the layer is composited back. setBarBackgroundCorner switches the paint from erasing to
 * painting white and gives every corner one radius.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.Styleables;

/**
 * 无图片圆角FrameLayout
 */
public class RoundCornerFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * As the draw methods use them: topRightRadius shapes the top-left corner, bottomRightRadius
     * the top-right, bottomLeftRadius the bottom-left and bottomRightRadius2 the bottom-right.
     * Values are in pixels.
     */
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius2;

    public Paint cornerPaint;
    public Paint layerPaint;

    public RoundCornerFrameLayout(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 302689)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 302689);
        }
    }

    public RoundCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 9478558)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 9478558);
        }
    }

    public RoundCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 2340737)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 2340737);
            return;
        }
        topRightRadius = 0;
        bottomRightRadius = 0;
        bottomLeftRadius = 0;
        bottomRightRadius2 = 0;
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.RoundCornerFrameLayout);
            // Index 2 is the shared default. Indexes 3, 4, 0 and 1 override it for topRightRadius,
            // bottomRightRadius, bottomLeftRadius and bottomRightRadius2.
            float defaultRadius = typedArray.getDimension(2, 0);
            topRightRadius = typedArray.getDimension(3, defaultRadius);
            bottomRightRadius = typedArray.getDimension(4, defaultRadius);
            bottomLeftRadius = typedArray.getDimension(0, defaultRadius);
            bottomRightRadius2 = typedArray.getDimension(1, defaultRadius);
            typedArray.recycle();
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes destination pixels wherever this paint draws, so a filled wedge turns
        // that corner transparent. While this mode is set, only the alpha of the color matters.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 15892761)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 15892761);
            return;
        }
        // The erase needs its own layer: DST_OUT then clears only this view's pixels. restore
        // composites the layer back with layerPaint's normal blending, so whatever lies behind the
        // view shows through the corners.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }

    public final void drawTopLeftCorner(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 9510542)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 9510542);
            return;
        }
        if (topRightRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topRightRadius);
            path.lineTo(0, 0);
            path.lineTo(topRightRadius, 0);
            // The wedge lies between the corner point and the quarter arc. Example with r = 10:
            // the path runs (0,10) → (0,0) → (10,0), then along oval (0,0,20,20) from its top
            // point counter-clockwise to its left point (0,10).
            path.arcTo(new RectF(0, 0, topRightRadius * 2, topRightRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public final void drawTopRightCorner(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 13938389)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 13938389);
            return;
        }
        if (bottomRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, bottomRightRadius);
            // The arc starts at the oval's right point (width, r), where the last line ended, and
            // sweeps back to its top point (width − r, 0).
            path.arcTo(new RectF(width - bottomRightRadius * 2, 0, width, bottomRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public final void drawBottomLeftCorner(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 2846151)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 2846151);
            return;
        }
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // The arc runs from the oval's bottom point (r, height) round to its left point (0,
            // height − r), closing the bottom-left wedge.
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public final void drawBottomRightCorner(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 16116130)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 16116130);
            return;
        }
        if (bottomRightRadius2 > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius2, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius2);
            // The arc runs from the oval's right point (width, height − r) down to its bottom
            // point (width − r, height).
            path.arcTo(new RectF(width - bottomRightRadius2 * 2, height - bottomRightRadius2 * 2, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public void setBarBackgroundCorner(float radius) {
        if (PatchProxy.isSupport(new Object[]{new Float(radius)}, this, changeQuickRedirect, 11907641)) {
            PatchProxy.accessDispatch(new Object[]{new Float(radius)}, this, changeQuickRedirect, 11907641);
            return;
        }
        // With the xfermode removed, the wedges are painted opaque white over the children instead
        // of being erased. No method in this class sets DST_OUT again.
        cornerPaint.setXfermode(null);
        topRightRadius = radius;
        bottomLeftRadius = radius;
        bottomRightRadius = radius;
        bottomRightRadius2 = radius;
        invalidate();
    }
}
