/*
 * Draws an ImageView's content clipped to a shape. onDraw renders the shape from drawMask into an
 * offscreen layer, composites the image over it with SRC_IN so only pixels inside the shape
 * remain, and then draws the border on top. Subclasses supply the shape by overriding drawMask and
 * drawBorder, using bounds from setFrame, radius, and the paints the constructor builds from XML
 * attributes.
 */
package com.drarevel.android.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;

/**
 * 自定义ImageView, 可选择圆形、椭圆形或是圆角的形状
 */
@Deprecated
public class BezelImageView extends ImageView {

    public Paint fillPaint; //绘制图形
    public Paint borderPaint; //绘制边框
    public Paint layerPaint; //绘制蒙层

    public int borderColor;
    public int borderThickness;
    public int placeholderRes;
    public int errorRes;
    public float radius;

    public ImageLoader imageLoader;

    public RectF bounds;
    public int layerFlags = Canvas.ALL_SAVE_FLAG;

    public BezelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onDraw(Canvas canvas) {
        // The first layer receives the mask. The second, saved with layerPaint's SRC_IN mode,
        // holds the image, and when it is restored the image is kept only where the mask is
        // opaque. restoreToCount(count) pops both layers in order. Before the first layout bounds
        // is null, which saveLayer treats as the whole canvas.
        int count = canvas.saveLayer(bounds, null, layerFlags);
        drawMask(canvas);
        canvas.saveLayer(bounds, layerPaint, layerFlags);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
        // Drawn after the layers are restored so the mask does not clip the border; a thickness of
        // 0 skips it.
        if (borderThickness > 0)
            drawBorder(canvas);
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Bounds are local to the view: a frame of (10, 20, 110, 70) gives a 100 by 50 rect at the
        // origin.
        bounds = new RectF(new Rect(0, 0, r - l, b - t));
        return changed;
    }

    /**
     * Subclasses draw the shape here with fillPaint; the image appears only where this draws.
     */
    public void drawMask(Canvas canvas) {
    }

    public void drawBorder(Canvas canvas) {
    }

    public BezelImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, CommonViewResources.drarevel_common_BezelImageView,
                defStyle, 0);
        borderColor = a.getColor(CommonViewResources.drarevel_common_BezelImageView_drarevel_common_view_borderColor,
                Color.BLACK);
        borderThickness = a.getDimensionPixelSize(
                CommonViewResources.drarevel_common_BezelImageView_drarevel_common_view_border_thickness, 0);
        // -1 marks no resource, and only a positive placeholder id is shown right away.
        placeholderRes = a.getResourceId(
                CommonViewResources.drarevel_common_BezelImageView_drarevel_common_view_placeholder, -1);
        errorRes = a.getResourceId(
                CommonViewResources.drarevel_common_BezelImageView_drarevel_common_view_errorholder, -1);
        // The default radius is 3dp cast to whole pixels; for example, density 2.75 gives (int)
        // 8.25, which is 8 px.
        radius = a.getDimension(
                CommonViewResources.drarevel_common_BezelImageView_drarevel_common_view_radius, (int) (3 * density));

        a.recycle();

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        layerPaint = new Paint();
        layerPaint.setAntiAlias(true);
        layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderThickness);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);

        if (placeholderRes > 0) {
            setImageResource(placeholderRes);
        }
    }
}
