/*
 * Glide bitmap transformation that draws the source through a clamped shader into a rounded
 * rectangle inset by margin. It then paints square patches back over each corner the RadiusOptions
 * value does not name, so only the chosen corners stay round. The result keeps the source's width
 * and height; outWidth and outHeight are not used.
 */
package com.drarevel.android.imageloader.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.drarevel.android.image.service.builder.RadiusOptions;

/**
 * Rounds the corners that the options name with the given radius, inset by margin.
 */
public class RadiusTransformation extends BitmapTransformation {
    public final int radius;
    public final int margin;
    public final RadiusOptions options;

    public RadiusTransformation(Context context, int radius, int margin, RadiusOptions options) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        // A null choice means every corner is rounded.
        this.options = options == null ? RadiusOptions.ALL : options;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The pool may have no bitmap of this size and config, in which case a new one is made.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        // The shader maps source pixels at their own coordinates, so the inset crops the source
        // edges instead of scaling the image.
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // square off the corners that are not rounded
        boolean tl = options == RadiusOptions.ALL || options == RadiusOptions.TOP || options == RadiusOptions.LEFT || options == RadiusOptions.TOP_LEFT;
        // A corner stays round when the option is ALL, one of its two sides, or the corner itself;
        // TOP, for example, keeps tl and tr round and squares bl and br.
        boolean tr = options == RadiusOptions.ALL || options == RadiusOptions.TOP || options == RadiusOptions.RIGHT || options == RadiusOptions.TOP_RIGHT;
        boolean bl = options == RadiusOptions.ALL || options == RadiusOptions.BOTTOM || options == RadiusOptions.LEFT || options == RadiusOptions.BOTTOM_LEFT;
        boolean br = options == RadiusOptions.ALL || options == RadiusOptions.BOTTOM || options == RadiusOptions.RIGHT || options == RadiusOptions.BOTTOM_RIGHT;
        if (!tl) canvas.drawRect(margin, margin, margin + radius, margin + radius, paint);
        // Each patch is a radius-by-radius square in a corner of the inset rectangle, filled with
        // the same shader so the source shows through. With width 100, margin 4 and radius 10,
        // right is 96 and this patch spans x 86 to 96.
        if (!tr) canvas.drawRect(right - radius, margin, right, margin + radius, paint);
        if (!bl) canvas.drawRect(margin, bottom - radius, margin + radius, bottom, paint);
        if (!br) canvas.drawRect(right - radius, bottom - radius, right, bottom, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached results by this id, so it carries every field that changes the output.
        return "RadiusTransformation(radius=" + radius + ", margin=" + margin + ", options=" + options + ")";
    }
}
