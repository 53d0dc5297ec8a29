// Stand-in for the maker's Yoda text drawer: draws a text centred on a line, or one star per character when masked.
package com.meituan.android.yoda.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

public class StarMaskDrawer {
    private final TextPaint paint;
    private final float centerY;
    private final boolean masked;

    public StarMaskDrawer(TextPaint paint, float centerY, boolean masked) {
        this.paint = paint;
        this.centerY = centerY;
        this.masked = masked;
    }

    /** Draws text from left, its baseline placed so the glyphs sit centred on centerY. */
    public void drawText(String text, float left, Canvas canvas) {
        String shown = text;
        if (masked) {
            char[] stars = new char[text.length()];
            java.util.Arrays.fill(stars, '*');
            shown = new String(stars);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        canvas.drawText(shown, left, baseline, paint);
    }
}
