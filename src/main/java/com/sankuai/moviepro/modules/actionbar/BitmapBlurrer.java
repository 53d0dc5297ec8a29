/*
 * Copies the source pixels into an int array, then alternates boxBlur between that array and a
 * second one, so each pass reads the previous pass's output. clamp and index let one boxBlur serve
 * both rows and columns, with edge pixels repeated beyond the border.
 */
package com.sankuai.moviepro.modules.actionbar;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in software: three passes of a horizontal and a vertical box blur of the given
 * radius, which together come close to a gaussian blur. The source bitmap is left unchanged.
 */
public class BitmapBlurrer {

    private final Bitmap source;

    public BitmapBlurrer(Bitmap source) {
        this.source = source;
    }

    public Bitmap blur(int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // A radius of zero or below skips every pass and returns an unchanged copy.
        if (radius > 0) {
            int[] tmp = new int[w * h];
            for (int pass = 0; pass < 3; pass++) {
                // The horizontal pass writes pixels into tmp and the vertical pass writes back, so
                // after each round the finished image is in pixels.
                boxBlur(pixels, tmp, w, h, radius, true);
                boxBlur(tmp, pixels, w, h, radius, false);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            // Primes the window for position 0. Indices -r..r are clamped to the edge, so count is
            // always 2r+1.
            for (int i = -r; i <= r; i++) {
                int c = src[index(line, clamp(i, len), w, horizontal)];
                a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                count++;
            }
            // Slides the window: after writing i, it drops i-r and adds i+r+1. With r=1, values
            // 0,30,60 give sums 30, 90 and 150, and outputs 10, 30 and 50.
            for (int i = 0; i < len; i++) {
                // Division truncates. The alpha sum uses >>>, so each added alpha stays within
                // 0..255.
                dst[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                int out = src[index(line, clamp(i - r, len), w, horizontal)];
                int in = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
