/*
 * Draws the fill and border of an image view as a rounded rectangle or a circle, using bounds,
 * fillPaint, borderPaint and borderWidth from BaseImageView. In uniform mode every corner uses
 * cornerRadius. In non-uniform mode the round* flags choose which corners stay rounded: drawFill
 * squares off the others and zeroes their entries in cornerRadii, and drawBorder strokes the path
 * built from those radii. Setters return this so calls can be chained.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.config.AppConfig;

public class RoundImageView extends BaseImageView {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Path clipPath;
    /**
     * Starts at 3 dp expressed in pixels; setCornerRadius replaces it.
     */
    public float cornerRadius = 3 * AppConfig.screenDensity;
    public boolean circleMode = false;

    /**
     * Four x/y pairs in Path.addRoundRect order: top-left, top-right, bottom-right, bottom-left.
     * All are zero until setCornerRadius fills them.
     */
    public float cornerRadii[] = new float[8];

    /**
     * When true, both draw methods ignore the round* flags below.
     */
    public boolean uniformCorners = true;

    public boolean roundTopLeft = false;
    public boolean roundTopRight = false;
    public boolean roundBottomRight = false;
    public boolean roundBottomLeft = false;

    public RoundImageView(Context context) {
        super(context, null);
        initPath();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public RoundImageView setUniformCorners(boolean uniformCorners) {
        this.uniformCorners = uniformCorners;
        return this;
    }

    private void initPath() {
        clipPath = new Path();
    }

    public RoundImageView setRoundTopLeft(boolean roundTopLeft) {
        this.roundTopLeft = roundTopLeft;
        return this;
    }

    public RoundImageView setRoundTopRight(boolean roundTopRight) {
        this.roundTopRight = roundTopRight;
        return this;
    }

    public RoundImageView setRoundBottomRight(boolean roundBottomRight) {
        this.roundBottomRight = roundBottomRight;
        return this;
    }

    public RoundImageView setRoundBottomLeft(boolean roundBottomLeft) {
        this.roundBottomLeft = roundBottomLeft;
        return this;
    }

    public RoundImageView setCornerRadius(float cornerRadiusDp) {
        if (PatchProxy.isSupport(new Object[]{cornerRadiusDp}, this, changeQuickRedirect, false, "eafa2e4316aa92c7e3cab88847b7ed99", 4611686018427387904L)) {
            return (RoundImageView) PatchProxy.accessDispatch(new Object[]{cornerRadiusDp}, this, changeQuickRedirect, false, "eafa2e4316aa92c7e3cab88847b7ed99");
        }
        // The input is in dp: 4 at screen density 2 gives 8 px for cornerRadius and all eight
        // radii, undoing any zeroing done earlier by drawFill.
        this.cornerRadius = cornerRadiusDp * AppConfig.screenDensity;
        cornerRadii[0] = this.cornerRadius;
        cornerRadii[1] = this.cornerRadius;
        cornerRadii[2] = this.cornerRadius;
        cornerRadii[3] = this.cornerRadius;
        cornerRadii[4] = this.cornerRadius;
        cornerRadii[5] = this.cornerRadius;
        cornerRadii[6] = this.cornerRadius;
        cornerRadii[7] = this.cornerRadius;
        return this;
    }

    @Override
    public void drawBorder(Canvas canvas) {
        if (circleMode) {
            // The radius uses the width only, so the circle fits only when the view is at
            // least as tall as it is wide. The radius is inset by borderWidth.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2.0F - borderWidth, borderPaint);
        } else {
            if (this.bounds != null) {
                if (uniformCorners) {
                    // Uniform corners use cornerRadius directly, and the array is not read.
                    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
                } else {
                    // The non-uniform border reads cornerRadii, so it matches the squared fill
                    // only after drawFill has zeroed the unrounded corners.
                    clipPath.reset();
                    clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
                    canvas.drawPath(clipPath, borderPaint);
                }
            }
        }

    }

    @Override
    public void drawFill(Canvas canvas) {
        if (circleMode) {
            // Integer division puts the centre on whole pixels: a 101-wide view centres at 50 with
            // radius 50.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, fillPaint);
        } else {
            if (this.bounds != null) {
                // The full rounded rectangle is drawn first. For each corner not flagged as round,
                // an r by r square is then painted over it to restore a sharp corner.
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
                if (!uniformCorners) {
                    if (!roundTopLeft) {
                        canvas.drawRect(0, 0, cornerRadius, cornerRadius, fillPaint);
                        cornerRadii[0] = 0;
                        cornerRadii[1] = 0;
                    }
                    if (!roundTopRight) {
                        canvas.drawRect(bounds.right - cornerRadius, 0, bounds.right, cornerRadius, fillPaint);
                        cornerRadii[2] = 0;
                        cornerRadii[3] = 0;
                    }
                    if (!roundBottomRight) {
                        canvas.drawRect(bounds.right - cornerRadius, bounds.bottom - cornerRadius, bounds.right, bounds.bottom, fillPaint);
                        cornerRadii[4] = 0;
                        cornerRadii[5] = 0;
                    }
                    if (!roundBottomLeft) {
                        canvas.drawRect(0, bounds.bottom - cornerRadius, cornerRadius, bounds.bottom, fillPaint);
                        cornerRadii[6] = 0;
                        cornerRadii[7] = 0;
                    }
                }
            }
        }
    }

    public void setBorderDp(int mBorderColorId, int mBorderWidthDp) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mBorderColorId), new Integer(mBorderWidthDp)}, this, changeQuickRedirect, false, "40583138329d2c51508755d491e0d443", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mBorderColorId), new Integer(mBorderWidthDp)}, this, changeQuickRedirect, false, "40583138329d2c51508755d491e0d443");
            return;
        }
        // The width is given in dp and converted through DimenUtils, and the colour id is resolved
        // through getResources. Neither setter invalidates, so the change shows on the next draw.
        borderWidth = DimenUtils.dp2px(mBorderWidthDp);
        borderPaint.setColor(getResources().getColor(mBorderColorId));
    }

    public void setBorderWidth(int mBorderColorId, float mBorderWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mBorderColorId), new Float(mBorderWidth)}, this, changeQuickRedirect, false, "0c324e2b5373c626257b61aac9b4aa82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mBorderColorId), new Float(mBorderWidth)}, this, changeQuickRedirect, false, "0c324e2b5373c626257b61aac9b4aa82");
            return;
        }
        // Same as setBorderDp but accepts fractional dp widths.
        borderWidth = DimenUtils.dp2px(mBorderWidth);
        borderPaint.setColor(getResources().getColor(mBorderColorId));
    }

    public void setCircleImg(boolean circleMode) {
        // Affects both drawFill and drawBorder, which ignore the corner settings in circle mode.
        this.circleMode = circleMode;
    }

}
