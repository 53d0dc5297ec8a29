package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.builder.ImageOptions;
import com.drarevel.android.serviceloader.ProviderLoader;

/**
 * The older image view family's base (CircleImageView, RoundImageView): it loads a URL through
 * the ImageLoader provider with a placeholder and an error image, and draws the image inside the
 * shape its subclass fills (drawFill, or drawBackground for the circle), with the border on top.
 * Callers chain it: {@code withUrl(url).load()}, {@code setUrl(url).setPlaceHolder(res).load()}.
 */
public class BaseImageView extends AppCompatImageView {
    public ImageLoader imageLoader;
    public String imgUrl;
    /** -1: none chosen; an empty URL then clears the image. */
    public int placeholderRes = -1;
    public int errorRes = 0;
    public int borderWidth = 0;
    public Paint borderPaint;
    public Paint backgroundPaint;
    public Paint fillPaint;
    public Paint maskPaint;
    public RectF bounds;

    public BaseImageView(Context context) {
        this(context, null);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public BaseImageView setImageUrl(String url) {
        this.imgUrl = url;
        return this;
    }

    public BaseImageView withUrl(String url) {
        return setImageUrl(url);
    }

    public BaseImageView setUrl(String url) {
        return setImageUrl(url);
    }

    public BaseImageView loadUrl(String url) {
        return setImageUrl(url);
    }

    public BaseImageView setPlaceHolder(int resId) {
        this.placeholderRes = resId;
        return this;
    }

    public BaseImageView setErrorImage(int resId) {
        this.errorRes = resId;
        return this;
    }

    /** Loads the URL set last, cropped to fill the view. */
    public void load() {
        load(true);
    }

    /** Loads the URL set last; with crop false the whole image is fitted into the view. */
    public void load(boolean crop) {
        setScaleType(crop ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
        loadImage();
    }

    public void loadImage() {
        if (TextUtils.isEmpty(imgUrl)) {
            if (placeholderRes != -1) {
                setImageResource(placeholderRes);
            } else {
                setImageDrawable(null);
            }
            return;
        }
        ImageOptions.Builder builder = new ImageOptions.Builder().staticImage();
        if (placeholderRes != -1) {
            builder.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            builder.error(errorRes);
        }
        imageLoader.advanceLoadPro(this, imgUrl, builder.build());
    }

    /** Paints the shape the image shows through; a circle or round rect in the subclasses. */
    public void drawFill(Canvas canvas) {
        drawBackground(canvas);
    }

    public void drawBackground(Canvas canvas) {
        canvas.drawRect(bounds, backgroundPaint);
    }

    public void drawBorder(Canvas canvas) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bounds == null) {
            super.onDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(bounds, null);
        drawFill(canvas);
        canvas.saveLayer(bounds, maskPaint);
        super.onDraw(canvas);
        canvas.restoreToCount(layer);
        if (borderWidth > 0) {
            drawBorder(canvas);
        }
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        bounds = new RectF(new Rect(0, 0, r - l, b - t));
        return changed;
    }
}
