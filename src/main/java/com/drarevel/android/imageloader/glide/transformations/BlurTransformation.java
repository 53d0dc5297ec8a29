/*
 * Shrinks the bitmap by the sampling factor, then runs a separable box blur: one pass along rows
 * into a temporary array and one along columns back into the pixel array. Together the two passes
 * average a square window of side 2*radius+1, cut off at the image edges.
 */
package com.drarevel.android.imageloader.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.drarevel.android.image.service.builder.ImageTransform;

/**
 * Blurs an image: it is scaled down by sampling, box-blurred with the given radius, and the
 * small blurred bitmap is returned (the view scales it back up).
 */
public class BlurTransformation implements ImageTransform {
    public static final int MAX_RADIUS = 25;
    public static final int DEFAULT_DOWN_SAMPLING = 1;

    public final Context context;
    public final int radius;
    public final int sampling;

    public BlurTransformation(Context context) {
        this(context, MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this.context = context.getApplicationContext();
        this.radius = radius;
        // Sampling below 1 is raised to 1, so the division in transform never divides by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        // Math.max keeps each side at least one pixel: a 1080 by 720 source with sampling 4 gives
        // 270 by 180, and a source 3 px wide gives 1 rather than 0.
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] tmp = new int[pixels.length];
        boxBlur(pixels, tmp, width, height, radius, true);
        boxBlur(tmp, pixels, width, height, radius, false);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** One pass of a box blur along rows (horizontal) or columns. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is cut at the line ends, so edge pixels average fewer neighbours:
                // with r 2 at i 0, k runs 0 to 2 and n is 3, against 5 in the middle.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // Alpha uses an unsigned shift so an alpha of 128 or more does not come out
                    // negative.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Each channel average is at most 255, so the shifted values do not overlap.
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
