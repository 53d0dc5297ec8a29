/*
 * Draws a rounded rectangle with a vertical gradient fill and a vertical gradient stroke on top of
 * it. readAttributes, called from the three-argument constructor, loads colors, border width,
 * gradient mode and radii from XML, and setColors can replace four of those colors at runtime and
 * request a redraw. onLayout caches the view's width and height. onDraw then uses them to paint
 * the fill first and the border second, both with one shared Paint and the corner radii from
 * getRadii. The constructors, the public methods and getSolidPositions let PatchProxy handle the
 * call when a patch is registered on changeQuickRedirect.
 */
package com.sankuai.moviepro.views.fragments.actordetail.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * 支持渐变色描边和渐变色实体背景的View
 * <p>
 * gradientMode 边框线条渐变模式，0 (default)->2段式渐变，1->3段式渐变
 * startColor 渐变起始颜色
 * middleColor 渐变中间颜色
 * endColor 渐变终止颜色
 * solidStartColor => 实体背景色的起始，若未提供，默认为透明
 * solidEndColor => 实体背景色的终止，若未提供，默认为透明
 */
public class GradientBorderSolidView extends View {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by drawSolidBackground and drawBorder; each resets it first, so neither inherits the
     * other's style or shader.
     */
    public Paint paint;
    /**
     * Stroke width in pixels; when the XML attribute is absent it defaults to 1dp converted by
     * DensityUtils.
     */
    public float borderWidth;
    /**
     * The value 1 selects a three-color border with stops at 0, 0.5 and 1; any other value uses
     * startColor and endColor only.
     */
    public int gradientMode;
    public int startColor;
    public int middleColor;
    public int endColor;
    public int solidStartColor;
    public int solidEndColor;
    /**
     * When greater than zero it applies to all four corners and the per-corner radii below are
     * ignored.
     */
    public float cornerRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;
    /**
     * Set in onLayout and stay 0 until the first layout pass.
     */
    public int viewWidth;
    public int viewHeight;

    public GradientBorderSolidView(Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so all setup, including readAttributes, happens in the
        // three-argument constructor.
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11343506)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11343506);
        }
    }

    public GradientBorderSolidView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10568617)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10568617);
            return;
        }
        paint = new Paint();
        // When attrs is null, readAttributes returns early, leaving every color 0 (fully
        // transparent), every radius 0 and borderWidth 0.
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 获得描边颜色集合
     */
    private int[] getBorderColors() {
        int[] colors = gradientMode == 1 ? new int[]{startColor, middleColor, endColor} : new int[]{startColor, endColor};

        return colors;
    }

    /**
     * 获得描边颜色的分布位置
     */
    private float[] getBorderPositions() {

        float[] position = gradientMode == 1 ? new float[]{0F, 0.5F, 1F} : new float[]{0F, 1F};
        return position;
    }

    /**
     * 获得实体背景色集合
     */
    private int[] getSolidColors() {

        int[] colors = new int[]{solidStartColor, solidEndColor};

        return colors;
    }

    /**
     * 获得实体背景色的分布位置
     */
    private float[] getSolidPositions() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5725602)) {
            return (float[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5725602);
        }
        float[] position = new float[]{0F, 1F};
        return position;
    }

    /**
     * 获得描边或者实体背景色的路径的4个角的圆角半径
     */
    private float[] getRadii() {
        float[] radii;
        float radius = this.cornerRadius;
        // Only a positive cornerRadius takes effect; 0 or a negative value falls through to the
        // per-corner values.
        if (radius > 0) {
            radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        } else {
            // Path.addRoundRect reads eight values as x/y radius pairs for top-left, top-right,
            // bottom-right and bottom-left, so each corner gets the same radius on both axes. For
            // example, topLeft 8 with the others 0 gives {8,8,0,0,0,0,0,0}.
            radii = new float[8];
            float topLeft = this.topLeftRadius;
            radii[0] = topLeft;
            radii[1] = topLeft;
            float topRight = this.topRightRadius;
            radii[2] = topRight;
            radii[3] = topRight;
            float bottomRight = this.bottomRightRadius;
            radii[4] = bottomRight;
            radii[5] = bottomRight;
            float bottomLeft = this.bottomLeftRadius;
            radii[6] = bottomLeft;
            radii[7] = bottomLeft;

        }

        return radii;

    }

    public final void drawBorder(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5802651)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5802651);
            return;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        Path rectPath = new Path();
        // A stroke is centered on its path, so the rectangle is inset by half the border width to
        // keep the whole stroke inside the view. With borderWidth 2 and a 100x40 view it is (1, 1,
        // 99, 39).
        RectF borderRectF = new RectF(borderWidth / 2, borderWidth / 2, viewWidth - borderWidth / 2, viewHeight - borderWidth / 2);
        rectPath.addRoundRect(borderRectF, getRadii(), Path.Direction.CCW);
        // Start and end x are equal, so the colors run top to bottom of the inset rectangle; CLAMP
        // holds the end colors outside it.
        LinearGradient gradient = new LinearGradient(borderRectF.left, borderRectF.top, borderRectF.left, borderRectF.bottom, getBorderColors(), getBorderPositions(), Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        canvas.drawPath(rectPath, paint);
    }

    public final void drawSolidBackground(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16605924)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16605924);
            return;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        Path rectPath = new Path();
        // The fill covers the full view bounds without inset, so the border drawn afterwards lies
        // exactly over its outer edge.
        RectF borderRectF = new RectF(0, 0, viewWidth, viewHeight);
        rectPath.addRoundRect(borderRectF, getRadii(), Path.Direction.CCW);
        // After reset the paint style is FILL, so the path is filled; with both solid colors 0 the
        // fill is invisible.
        LinearGradient gradient = new LinearGradient(borderRectF.left, borderRectF.top, borderRectF.left, borderRectF.bottom, getSolidColors(), getSolidPositions(), Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        canvas.drawPath(rectPath, paint);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        Object[] objArr = {context, attrs, new Integer(defStyle)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10009637)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10009637);
            return;
        }
        if (attrs == null) {
            return;
        }

        // The indices below are positions within the Styleables.GradientBorderSolidView array, and
        // each second argument is the value used when that attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.GradientBorderSolidView, defStyle, 0);
        gradientMode = a.getInteger(3, 0);
        borderWidth = a.getDimension(4, DensityUtils.dp2px(1.0f));
        startColor = a.getColor(2, 0);
        middleColor = a.getColor(1, 0);
        endColor = a.getColor(0, 0);
        solidStartColor = a.getColor(9, 0);
        solidEndColor = a.getColor(8, 0);
        cornerRadius = a.getDimension(7, 0);
        topLeftRadius = a.getDimension(10, 0);
        topRightRadius = a.getDimension(11, 0);
        bottomRightRadius = a.getDimension(5, 0);
        bottomLeftRadius = a.getDimension(6, 0);
        // Returns the TypedArray for reuse; it must not be read after this.
        a.recycle();
    }

    public void setColors(String startColor, String endColor, String solidStartColor, String solidEndColor) {
        Object[] objArr = {startColor, endColor, solidStartColor, solidEndColor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6246998)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6246998);
            return;
        }
        // Color.parseColor throws IllegalArgumentException for an unrecognized string, and any
        // color assigned before the failing one stays changed. middleColor is not touched here, so
        // in mode 1 it keeps its XML value.
        this.startColor = Color.parseColor(startColor);
        this.endColor = Color.parseColor(endColor);
        this.solidStartColor = Color.parseColor(solidStartColor);
        this.solidEndColor = Color.parseColor(solidEndColor);
        // The gradients are rebuilt from these fields on each draw, so the redraw picks up the new
        // colors.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 220563)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 220563);
            return;
        }
        super.onDraw(canvas);

        // The fill is drawn first so the border is painted over it.
        drawSolidBackground(canvas);

        drawBorder(canvas);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Object[] objArr = {Byte.valueOf(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15624985)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15624985);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);

        // Cached here because drawBorder and drawSolidBackground read these fields rather than
        // calling getWidth and getHeight.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }


}
