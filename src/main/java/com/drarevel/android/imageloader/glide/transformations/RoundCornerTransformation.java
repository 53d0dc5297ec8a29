/*
 * Draws the source through a clamped bitmap shader into a new transparent bitmap of the same size,
 * filling only a rectangle inset by margin with rounded corners. outWidth and outHeight do not
 * affect the result.
 */
package com.drarevel.android.imageloader.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.drarevel.android.image.service.builder.ImageTransform;

/**
 * Rounds all four corners of an image with the given radius in px, drawn inside a margin in px.
 */
public class RoundCornerTransformation implements ImageTransform {
    public final Context context;
    public final int radius;
    public final int margin;

    public RoundCornerTransformation(Context context, int radius) {
        this(context, radius, 0);
    }

    public RoundCornerTransformation(Context context, int radius, int margin) {
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader places source pixels at their own coordinates, so the margin crops the edge
        // rather than shrinking the image: a 200 by 100 source with margin 10 is drawn from 10,10
        // to 190,90 and stays transparent outside it.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }
}
