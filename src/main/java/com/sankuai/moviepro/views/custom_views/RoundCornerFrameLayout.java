/*
 * Clips a FrameLayout's children to rounded corners, with per-corner radii read from layout
 * attributes. dispatchDraw draws the children into an offscreen layer. Each corner helper then
 * fills the wedge between the square corner and a quarter arc with cornerPaint, whose DST_OUT mode
 * erases the children's pixels there before the layer is restored onto the canvas.
 * setBarBackgroundCorner switches cornerPaint to plain drawing, so the wedges are painted opaque
 * white instead of erased.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.Styleables;

public class RoundCornerFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Radii are in pixels. A corner whose radius is 0 or less is skipped entirely.
     */
    public float cornerRadiusTopLeft = 0;
    public float cornerRadiusTopRight = 0;
    public float cornerRadiusBottomLeft = 0;
    public float cornerRadiusBottomRight = 0;

    public Paint cornerPaint;
    public Paint layerPaint;

    public RoundCornerFrameLayout(Context context) {

        this(context, null);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, Styleables.RoundCornerFrameLayout);

            // shared radius, used as the default for every corner
            float cornerRadius = array.getDimension(2, 0);
            cornerRadiusTopLeft = array.getDimension(3, cornerRadius);
            cornerRadiusTopRight = array.getDimension(4, cornerRadius);
            cornerRadiusBottomLeft = array.getDimension(0, cornerRadius);
            cornerRadiusBottomRight = array.getDimension(1, cornerRadius);

            array.recycle();
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(0xffffffff);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes destination pixels wherever this paint is opaque; the colour only
        // supplies full alpha.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        // With no transfer mode, the finished layer is composited with normal source-over.
        layerPaint.setXfermode(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The layer confines the DST_OUT erase to what the children drew here; drawing straight
        // onto the canvas would also erase whatever lies beneath this view. The corners must come
        // after super.dispatchDraw, or there would be nothing yet to erase.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);

        canvas.restore();
    }

    private void drawTopLeftCorner(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "25e57d31fd10b924e3d7e51d1787f1e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "25e57d31fd10b924e3d7e51d1787f1e0");
            return;
        }
        if (cornerRadiusTopLeft > 0) {
            Path path = new Path();
            //  左上
            path.moveTo(0, cornerRadiusTopLeft);
            path.lineTo(0, 0);
            path.lineTo(cornerRadiusTopLeft, 0);
            path.arcTo(new RectF(0, 0,
                            cornerRadiusTopLeft * 2, cornerRadiusTopLeft * 2),
                    -90, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "a460524bfe9d72a1ccebff2dce37fd7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "a460524bfe9d72a1ccebff2dce37fd7f");
            return;
        }
        if (cornerRadiusTopRight > 0) {
            int width = getWidth();

            Path path = new Path();
            //    右上
            path.moveTo(width - cornerRadiusTopRight, 0);
            path.lineTo(width, 0);
            path.lineTo(width, cornerRadiusTopRight);
            path.arcTo(new RectF(width - cornerRadiusTopRight * 2, 0,
                            width, cornerRadiusTopRight * 2),
                    0, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "48501086436e97ab2138f346a061d1b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "48501086436e97ab2138f346a061d1b3");
            return;
        }
        if (cornerRadiusBottomLeft > 0) {
            int height = getHeight();

            Path path = new Path();
            //   左下
            path.moveTo(0, height - cornerRadiusBottomLeft);
            path.lineTo(0, height);
            path.lineTo(cornerRadiusBottomLeft, height);
            path.arcTo(new RectF(0, height - cornerRadiusBottomLeft * 2,
                            cornerRadiusBottomLeft * 2, height),
                    90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "f21fcba31b54d9778a44f7bc361f2769", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "f21fcba31b54d9778a44f7bc361f2769");
            return;
        }
        if (cornerRadiusBottomRight > 0) {
            int height = getHeight();
            int width = getWidth();

            Path path = new Path();
            //   右下
            path.moveTo(width - cornerRadiusBottomRight, height);
            path.lineTo(width, height);
            path.lineTo(width, height - cornerRadiusBottomRight);
            // The oval is the last 2r by 2r square of the view, and the arc runs from its right
            // side at 0° to its bottom at 90°.
            path.arcTo(new RectF(width - cornerRadiusBottomRight * 2, height - cornerRadiusBottomRight * 2,
                            width, height),
                    0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public void setBarBackgroundCorner(float radius) {
        if (PatchProxy.isSupport(new Object[]{radius}, this, changeQuickRedirect, false, "fcf9aacfe75ff6a90cad2b92c8c1468a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{radius}, this, changeQuickRedirect, false, "fcf9aacfe75ff6a90cad2b92c8c1468a");
            return;
        }
        // With the transfer mode removed, the wedges are drawn as opaque white instead of erasing.
        // Nothing in this class sets DST_OUT again after construction, so the change persists.
        cornerPaint.setXfermode(null);
        cornerRadiusTopLeft = radius;
        cornerRadiusBottomLeft = radius;
        cornerRadiusTopRight = radius;
        cornerRadiusBottomRight = radius;
        // invalidate redraws the view with the new radius on every corner.
        invalidate();
    }
}
