/*
 * Applies a fixed Typeface to a span of text by setting it on the TextPaint both when the text is
 * measured and when it is drawn, so layout widths and rendered glyphs agree.
 */
package com.sankuai.moviepro.common.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

public class CustomTypefaceSpan extends MetricAffectingSpan {


    public Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface){
        this.typeface=typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds){
        ds.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint p) {
        p.setTypeface(typeface);
    }
}
