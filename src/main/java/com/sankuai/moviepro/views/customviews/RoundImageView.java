/*
 * Clips an image view's drawing to a rounded rectangle whose four corners can each be rounded or
 * square, strokes a border along the same shape, and can scale the drawable to the view's width.
 * The constructor sets defaults, reads the radius attribute and creates the two paths.
 * drawBeforeImage rebuilds the radii array on each draw and clips the canvas. drawBorder strokes
 * with whatever radii drawBeforeImage last wrote and does not refill them. setFrame rescales the
 * drawable after each layout when fitTop is set.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.config.AppConfig;

public class RoundImageView extends BezelImageView {
    /**
     * Robust patch hook. When PatchProxy.isSupport reports a patch for a method's id, that method
     * hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Eight floats, an x and y radius per corner in Path.addRoundRect order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public float[] radii;
    /**
     * When true, setFrame recomputes the image matrix after each frame change.
     */
    public boolean fitTop;
    /**
     * Both paths are created once in initPaths and reset before each use, so they must exist
     * before the first draw.
     */
    public Path borderPath;
    public Path clipPath;
    /**
     * Corner radius in pixels. It defaults to 3 times screenDensity, so a density of 2.0 gives 6
     * px.
     */
    public float radius;
    /**
     * Each corner flag starts true. A false flag makes drawBeforeImage zero that corner's two
     * slots in radii.
     */
    public boolean roundBottomLeft;
    public boolean roundBottomRight;
    public boolean roundTopLeft;
    public boolean roundTopRight;

    public RoundImageView(Context context) {
        this(context, null);
        Object[] obj = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(obj, this, changeQuickRedirect2, 4206956)) {
            PatchProxy.accessDispatch(obj, this, changeQuickRedirect2, 4206956);
        }
    }

    public RoundImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] obj = new Object[]{context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(obj, this, changeQuickRedirect2, 12487424)) {
            PatchProxy.accessDispatch(obj, this, changeQuickRedirect2, 12487424);
        }
    }

    public RoundImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14788461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14788461);
            return;
        }
        this.radius = AppConfig.screenDensity * 3.0f;
        this.radii = new float[8];
        this.roundTopLeft = true;
        this.roundTopRight = true;
        this.roundBottomRight = true;
        this.roundBottomLeft = true;
        this.fitTop = false;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.BezelImageView, defStyleAttr, 0);
        // The attribute replaces the density-scaled default set above. Its value is in pixels, and
        // the default is kept when the attribute is absent.
        this.radius = typedArray.getDimension(4, this.radius);
        typedArray.recycle();
        // Without this, the reset calls in drawBeforeImage and drawBorder would hit null paths.
        initPaths();
    }

    /**
     * Writes radius into all eight slots, which undoes any corner zeroed on the previous draw. A
     * corner switched back on is therefore rounded again on the next draw.
     */
    public final void fillRadii() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8161392)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8161392);
            return;
        }
        float[] cornerRadii = this.radii;
        float value = this.radius;
        cornerRadii[0] = value;
        cornerRadii[1] = value;
        cornerRadii[2] = value;
        cornerRadii[3] = value;
        cornerRadii[4] = value;
        cornerRadii[5] = value;
        cornerRadii[6] = value;
        cornerRadii[7] = value;
    }

    public final void initPaths() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8544907)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8544907);
            return;
        }
        this.clipPath = new Path();
        this.borderPath = new Path();
    }

    // Scales the drawable to the view's width, anchored at the top-left corner.
    public final void updateImageMatrix() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11137945)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11137945);
            return;
        }
        // Resetting first discards the previous scale, so repeated layouts do not compound it.
        Matrix imageMatrix = getImageMatrix();
        imageMatrix.reset();
        // The view width is divided by the drawable's intrinsic width, and the same factor is used
        // on both axes. A 300 px wide view with a 150 px drawable gives 2.0.
        float scale = (float) getWidth() / getDrawable().getIntrinsicWidth();
        imageMatrix.postScale(scale, scale, 0.0f, 0.0f);
        setImageMatrix(imageMatrix);
    }

    @Override // com.sankuai.moviepro.views.customviews.BezelImageView
    public void drawBeforeImage(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6920257)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6920257);
        } else if (this.bounds == null) {
        } else {
            // Filling must come before the zeroing below, otherwise it would overwrite the square
            // corners. With radius 6 and only roundTopLeft false, radii becomes {0,0,6,6,6,6,6,6}.
            fillRadii();
            // Corners that are not rounded get a zero radius.
            if (!this.roundTopLeft) {
                float[] fArr = this.radii;
                fArr[0] = 0.0f;
                fArr[1] = 0.0f;
            }
            if (!this.roundTopRight) {
                float[] fArr2 = this.radii;
                fArr2[2] = 0.0f;
                fArr2[3] = 0.0f;
            }
            if (!this.roundBottomRight) {
                float[] fArr3 = this.radii;
                fArr3[4] = 0.0f;
                fArr3[5] = 0.0f;
            }
            if (!this.roundBottomLeft) {
                float[] fArr4 = this.radii;
                fArr4[6] = 0.0f;
                fArr4[7] = 0.0f;
            }
            // The reset drops the previous draw's rectangle, so shapes do not pile up in the path.
            this.clipPath.reset();
            this.clipPath.addRoundRect(this.bounds, this.radii, Path.Direction.CW);
            // The clip limits the image drawn after this call. While bounds is null nothing is
            // clipped.
            canvas.clipPath(this.clipPath);
        }
    }

    @Override // com.sankuai.moviepro.views.customviews.BezelImageView
    public void drawBorder(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6354789)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6354789);
        } else if (this.innerBounds == null) {
        } else {
            this.borderPath.reset();
            // Uses innerBounds with the radii array as drawBeforeImage last left it, so the
            // border's square corners follow that method's last run.
            this.borderPath.addRoundRect(this.innerBounds, this.radii, Path.Direction.CW);
            canvas.drawPath(this.borderPath, this.strokePaint);
        }
    }

    @Override // android.view.View
    public boolean setFrame(int left, int top, int right, int bottom) {
        Object[] objArr = {Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16673571)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16673571)).booleanValue();
        }
        // super runs first so that getWidth already reflects the new frame when updateImageMatrix
        // reads it.
        boolean changed = super.setFrame(left, top, right, bottom);
        if (this.fitTop && getDrawable() != null) {
            updateImageMatrix();
        }
        return changed;
    }

    public void setFitTop(boolean fitTop) {
        // Takes effect at the next setFrame and not at once.
        this.fitTop = fitTop;
    }

    /**
     * Sets all four corner flags together. They are applied on the next draw.
     */
    public void setNeedRadiusAll(boolean rounded) {
        Object[] objArr = {Byte.valueOf(rounded ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13023824)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13023824);
            return;
        }
        this.roundBottomLeft = rounded;
        this.roundBottomRight = rounded;
        this.roundTopLeft = rounded;
        this.roundTopRight = rounded;
    }

    public RoundImageView setRadius(float radiusDp) {
        Object[] objArr = {Float.valueOf(radiusDp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3521435)) {
            return (RoundImageView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3521435);
        }
        // The argument is multiplied by density, unlike the attribute value, which is already in
        // pixels. For example, 4 at density 3.0 gives 12 px. The method returns this so calls can
        // be chained.
        this.radius = AppConfig.screenDensity * radiusDp;
        return this;
    }

    public void setRadiusBottomLeft(boolean rounded) {
        // Each single-corner setter changes only its own flag, which is read at the next
        // drawBeforeImage.
        this.roundBottomLeft = rounded;
    }

    public void setRadiusBottomRight(boolean rounded) {
        this.roundBottomRight = rounded;
    }

    public void setRadiusTopLeft(boolean rounded) {
        this.roundTopLeft = rounded;
    }

    public void setRadiusTopRight(boolean rounded) {
        this.roundTopRight = rounded;
    }
}
