package com.drarevel.android.imageloader.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.drarevel.android.image.service.builder.ImageTransform;

/**
 * Draws a colour (ARGB, usually translucent) over the whole image, e.g. to darken a background poster.
 */
public class ColorOverlayTransformation implements ImageTransform {
    public final Context context;
    public final int color;

    public ColorOverlayTransformation(Context context, int color) {
        this.context = context.getApplicationContext();
        this.color = color;
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(color);
        return result;
    }
}
