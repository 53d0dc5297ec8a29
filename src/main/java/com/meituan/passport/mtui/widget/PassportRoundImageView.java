/*
 * Shows an image clipped to a rounded rectangle and, when enabled, strokes a border of the same
 * shape over it. Each constructor sets a default border width, color, radius and border flag, then
 * initAttributes lets XML style attributes override them and allocates the reusable path,
 * rectangles and paint. onSizeChanged stores the view's size in bounds, which onDraw uses both to
 * build the clip and to place the border, so correct drawing relies on a size change having been
 * reported first. Every constructor and method first asks PatchProxy.isSupport whether to hand the
 * call off; if it does, PatchProxy.accessDispatch runs instead and the local body is skipped.
 */
package com.meituan.passport.mtui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.passport.mtui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PassportRoundImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rebuilt on every draw from bounds and radius; kept as a field so onDraw reuses one Path
     * instead of allocating each frame.
     */
    public Path clipPath;
    /**
     * Corner radius in pixels, used for both the clip and the border; 0 gives square corners.
     */
    public int radius;
    /**
     * Stroke width in pixels; it also sets how far strokeRect is inset, half the width on each
     * side.
     */
    public int borderWidth;
    public int borderColor;
    /**
     * Covers the whole view from (0,0) to (width,height); it stays an empty rectangle until
     * onSizeChanged runs with a changed size.
     */
    public RectF bounds;
    public RectF strokeRect;
    public Paint paint;
    public boolean hasBorder;

    public PassportRoundImageView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e07cd86cc037e99cc02eccc15fe7a185", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e07cd86cc037e99cc02eccc15fe7a185");
        } else {
            // Defaults are set before initAttributes because it reads these fields back as the
            // fallback for any attribute the XML leaves unset.
            this.borderWidth = 1;
            this.borderColor = -986896;
            this.radius = 0;
            this.hasBorder = true;
            initAttributes(context, null, 0, 0);
        }
    }

    public PassportRoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d00c6568b40ca368b31f83a994498fda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d00c6568b40ca368b31f83a994498fda");
        } else {
            this.borderWidth = 1;
            this.borderColor = -986896;
            this.radius = 0;
            this.hasBorder = true;
            initAttributes(context, attributeSet, 0, 0);
        }
    }

    public PassportRoundImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35250ee9650643d9fd2448ebd8bbd802", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35250ee9650643d9fd2448ebd8bbd802");
        } else {
            this.borderWidth = 1;
            this.borderColor = -986896;
            this.radius = 0;
            this.hasBorder = true;
            initAttributes(context, attributeSet, defStyleAttr, 0);
        }
    }

    private void initAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr), new Integer(defStyleRes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5515f2e721bb2673d267c8dbaeed9082", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5515f2e721bb2673d267c8dbaeed9082");
            return;
        }
        // Values come from the attribute set first, then defStyleAttr, then defStyleRes, and each
        // get call below falls back to the current field value.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PassportRoundImageView, defStyleAttr, defStyleRes);
        this.borderWidth = typedArray.getDimensionPixelSize(R.styleable.PassportRoundImageView_passport_riv_borderWidth, this.borderWidth);
        this.borderColor = typedArray.getColor(R.styleable.PassportRoundImageView_passport_riv_borderColor, this.borderColor);
        this.radius = typedArray.getDimensionPixelSize(R.styleable.PassportRoundImageView_passport_riv_radius, this.radius);
        this.hasBorder = typedArray.getBoolean(R.styleable.PassportRoundImageView_passport_riv_border, this.hasBorder);
        // recycle returns the TypedArray to the system for reuse, so it must come after the last
        // read.
        typedArray.recycle();
        this.clipPath = new Path();
        this.bounds = new RectF();
        this.strokeRect = new RectF();
        this.paint = new Paint();
    }

    public void setRadius(int radius) {
        Object[] objArr = {new Integer(radius)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "daf3403014622134566daf9e0ccb8239", 4611686018427387904L)) {
            // invalidate schedules a redraw so onDraw rebuilds the clip with the new radius; no
            // relayout is requested because the view's size does not depend on the radius.
            this.radius = radius;
            invalidate();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "daf3403014622134566daf9e0ccb8239");
    }

    public void setHasBorder(boolean hasBorder) {
        Object[] objArr = {new Byte(hasBorder ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f13a0fad79d3ec4bf494059c2046fee", 4611686018427387904L)) {
            this.hasBorder = hasBorder;
            invalidate();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f13a0fad79d3ec4bf494059c2046fee");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Object[] objArr = {new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17ca8163be6a89089d96ab6883ede176", 4611686018427387904L)) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Only a real size change updates bounds; for example w=100 and h=60 give bounds
            // (0,0,100,60).
            if (w != oldw || h != oldh) {
                this.bounds.left = 0.0f;
                this.bounds.top = 0.0f;
                this.bounds.bottom = h;
                this.bounds.right = w;
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17ca8163be6a89089d96ab6883ede176");
    }

    @Override
    public void onDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4dd72cb5bd2bd1802704c1bcb976331", 4611686018427387904L)) {
            // Saving first lets restoreToCount below remove the clip, so later drawing on this
            // canvas is not cut to the rounded shape.
            int save = canvas.save();
            this.clipPath.reset();
            this.clipPath.addRoundRect(this.bounds, this.radius, this.radius, Path.Direction.CW);
            canvas.clipPath(this.clipPath);
            // The image is drawn after clipping, so any part of it outside the rounded path is cut
            // away.
            super.onDraw(canvas);
            if (this.hasBorder) {
                // inset by half the stroke so the border stays inside the clip
                this.strokeRect.left = this.bounds.left + (this.borderWidth / 2.0f);
                // With borderWidth 4 and bounds (0,0,100,60), strokeRect becomes (2,2,98,58); the
                // stroke spreads 2 px on each side of that edge, so its outer edge meets the view
                // edge. An odd width such as 3 gives a 1.5 inset, since the division is done in
                // float.
                this.strokeRect.top = this.bounds.top + (this.borderWidth / 2.0f);
                this.strokeRect.right = this.bounds.right - (this.borderWidth / 2.0f);
                this.strokeRect.bottom = this.bounds.bottom - (this.borderWidth / 2.0f);
                this.paint.setColor(this.borderColor);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.borderWidth);
                // The border uses the same radius as the clip, so it follows the clipped corners.
                canvas.drawRoundRect(this.strokeRect, this.radius, this.radius, this.paint);
            }
            canvas.restoreToCount(save);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4dd72cb5bd2bd1802704c1bcb976331");
    }
}
