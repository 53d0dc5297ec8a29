/*
 * Text span that replaces the paint's typeface with the given one both when drawing and when
 * measuring. Style bits the old paint had but the new typeface lacks are imitated with fake bold
 * and a text skew.
 */
package com.sankuai.moviepro.common;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 字体span
 */
public class TypefaceSpan2 extends MetricAffectingSpan {
    public Typeface typeface;

    public TypefaceSpan2(Typeface typeface) {
        if (PatchProxy.isSupport(new Object[]{typeface}, this, changeQuickRedirect, 5083291)) {
            PatchProxy.accessDispatch(new Object[]{typeface}, this, changeQuickRedirect, 5083291);
            return;
        }
        this.typeface = typeface;
    }

    public final void applyTypeface(Paint p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, 15174912)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, changeQuickRedirect, 15174912);
            return;
        }

        int oldStyle;

        Typeface old = p.getTypeface();
        // A paint with no typeface counts as style 0, so nothing is faked.
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Bits in the old style but not the new one; e.g. old BOLD_ITALIC (3) with new BOLD (1)
        // gives 3 & ~1 = 2, so only italic is faked. typeface must be non-null here.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            p.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew leans glyphs to the right, imitating italic.
            p.setTextSkewX(-0.25f);
        }

        p.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.isSupport(new Object[]{textPaint}, this, changeQuickRedirect, 6800013)) {
            PatchProxy.accessDispatch(new Object[]{textPaint}, this, changeQuickRedirect, 6800013);
            return;
        }
        applyTypeface(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        if (PatchProxy.isSupport(new Object[]{textPaint}, this, changeQuickRedirect, 4670424)) {
            PatchProxy.accessDispatch(new Object[]{textPaint}, this, changeQuickRedirect, 4670424);
            return;
        }
        // Same change as for drawing, so measured widths match drawn text.
        applyTypeface(textPaint);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
