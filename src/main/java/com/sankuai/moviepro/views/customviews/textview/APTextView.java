/*
 * A TextView that can shift its top and bottom padding by a small amount for listed text sizes,
 * apply an asset font chosen in XML, and build styled text from index ranges. The constructor
 * reads two styled attributes, records the inflated padding, then calls applyPadding, which
 * setTextSize repeats; both work from the recorded padding, so offsets never stack.
 * setTextWithSpans turns StyledText entries into ranges that applySpan decorates. Each method
 * first offers the call to PatchProxy and skips its own body when a redirect applies.
 */
package com.sankuai.moviepro.views.customviews.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.Styleables;
import com.sankuai.moviepro.common.TypefaceSpan2;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class APTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * light字体
     */
    public static final Typeface lightTypeface;

    static {
        lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    /**
     * 稍微降低字体 ，使之居中的字体级别
     */
    public static final SparseIntArray textSizeLevels;

    static {

        // Keys are whole-pixel sizes from sp2px, computed once at class load. A value v becomes a
        // dp2px(v / 2) cut in applyPadding: 12sp loses half a dp, 19sp and 20sp 1.5dp, the other
        // listed sizes 1dp. Unlisted sizes get nothing.
        textSizeLevels = new SparseIntArray();

        textSizeLevels.put(DensityUtils.sp2px(10), 2);
        textSizeLevels.put(DensityUtils.sp2px(11), 2);
        textSizeLevels.put(DensityUtils.sp2px(12), 1);
        textSizeLevels.put(DensityUtils.sp2px(13), 2);
        textSizeLevels.put(DensityUtils.sp2px(14), 2);
        textSizeLevels.put(DensityUtils.sp2px(15), 2);
        textSizeLevels.put(DensityUtils.sp2px(16), 2);
        textSizeLevels.put(DensityUtils.sp2px(17), 2);
        textSizeLevels.put(DensityUtils.sp2px(18), 2);
        textSizeLevels.put(DensityUtils.sp2px(19), 3);
        textSizeLevels.put(DensityUtils.sp2px(20), 3);
    }

    /**
     * 是否降低顶部的距离，使之居中
     */
    public boolean adjustPadding;

    public int originalPaddingTop;
    public int originalPaddingBottom;

    public APTextView(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1792594)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1792594);
        }
    }

    public APTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 7600690)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 7600690);
        }
    }

    public APTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 3195698)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, 3195698);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.APText_Style);
        // Defaults to true, so a view without this attribute gets the padding adjustment unless
        // the font check below turns it off.
        adjustPadding = typedArray.getBoolean(0, true);
        // Attribute 1 is an index into DrarevelTypeface.fontFiles. The -1 default means no font was
        // set in XML.
        int font = typedArray.getInt(1, -1);
        typedArray.recycle();

        // Read after super() has applied the XML padding and before applyPadding changes it, so
        // these fields hold the unadjusted values that later padding math starts from.
        originalPaddingTop = getPaddingTop();
        originalPaddingBottom = getPaddingBottom();

        // An index whose file is in defaultFonts (index 5) turns the adjustment off; any other
        // index keeps attribute 0. An index outside fontFiles gives a null typeface, so the
        // current one stays, and getFontName's fallback matches no default font.
        if (font != -1) {
            Typeface typeface = DrarevelTypeface.getTypeface(font);
            if (typeface != null) {
                setTypeface(typeface);
            }
            String fontName = DrarevelTypeface.getFontName(font);
            for (String defaultFontFile : DrarevelTypeface.defaultFonts) {
                if (fontName.equals(defaultFontFile)) {
                    adjustPadding = false;
                    break;
                }
            }
        }


        if (adjustPadding) {
            applyPadding();
        }
    }

    public final APTextView applyPadding() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1302412)) {
            return (APTextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1302412);
        }
        // getTextSize() is in pixels and is truncated to int, so only an exact key matches.
        // Example: level 2 gives offset dp2px(1.0), subtracted from both the original top and
        // bottom padding. Padding changes only when AppConfig.language is "zh"; otherwise this is
        // returned untouched.
        int level = textSizeLevels.get((int) getTextSize(), 0);
        if (level > 0) {
            int offset = DensityUtils.dp2px((float) level / 2);
            if ("zh".equals(AppConfig.language)) {
                setPadding(getPaddingLeft(), originalPaddingTop - offset, getPaddingRight(), originalPaddingBottom - offset);
            }
        }
        return this;
    }

    /**
     * A null styledText is still added; reading it throws inside the try in setTextWithSpans, so
     * the plain text is shown without spans.
     */
    public void setTextWithSpan(String text, StyledText styledText) {
        if (PatchProxy.isSupport(new Object[]{text, styledText}, this, changeQuickRedirect, 5622599)) {
            PatchProxy.accessDispatch(new Object[]{text, styledText}, this, changeQuickRedirect, 5622599);
            return;
        }

        List<StyledText> list = new ArrayList<>();
        list.add(styledText);
        setTextWithSpans(text, list);
    }

    public void setTextWithSpans(String text, List<StyledText> styledTexts) {

        if (PatchProxy.isSupport(new Object[]{text, styledTexts}, this, changeQuickRedirect, 327733)) {
            PatchProxy.accessDispatch(new Object[]{text, styledTexts}, this, changeQuickRedirect, 327733);
            return;
        }

        if (styledTexts == null || styledTexts.size() == 0) {
            if (TextUtils.isEmpty(text))
                setText("");
            else
                setText(text);
            return;
        }

        if (text == null) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(text);

        try {

            // Each entry takes one of two paths: getTextSize() and getTextColor() as one [start,
            // end) pair, or its spanRanges when getTextColor() is 0 or less. The bounds check
            // applies on both paths: start must be non-negative and end no larger than the text
            // length.
            for (int i = 0; i < styledTexts.size(); i++) {

                StyledText styledText = styledTexts.get(i);

                if (styledText.getTextSize() < 0 || styledText.getTextColor() > text.length()) {
                    continue;
                }

                // Example: text "abcdef" with getTextSize() 1 and getTextColor() 4 styles "bcd".
                if (styledText.getTextColor() > 0) {
                    applySpan(spannableString, styledText, styledText.getTextSize(), styledText.getTextColor());
                    continue;
                }

                if (styledText.getSpanRanges() == null || styledText.getSpanRanges().size() <= 0)
                    continue;


                List<Integer> spanList = styledText.getSpanRanges();
                // 区间以 [start, end] 成对出现
                if (spanList == null || spanList.size() % 2 != 0)
                    continue;

                // Pairs are read as (start, end) with end exclusive; ranges [0, 2, 4, 6] on
                // "abcdef" style "ab" and "ef". These values are not checked against the text; an
                // out-of-range pair throws and is caught below.
                for (int j = 0; j < spanList.size(); j += 2) {
                    applySpan(spannableString, styledText, spanList.get(j), spanList.get(j + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        setText(spannableString);
    }

    /**
     * Adds up to three spans over [start, end), each only when its source value is present: a
     * TypefaceSpan2, a foreground color and an absolute size.
     */
    public final void applySpan(SpannableString spannableString, StyledText styledText, int start, int end) {

        if (PatchProxy.isSupport(new Object[]{spannableString, styledText, new Integer(start), new Integer(end)}, this, changeQuickRedirect, 70091)) {
            PatchProxy.accessDispatch(new Object[]{spannableString, styledText, new Integer(start), new Integer(end)}, this, changeQuickRedirect, 70091);
            return;
        }

        if (styledText.getTypeface() != null) {
            spannableString.setSpan(new TypefaceSpan2(styledText.getTypeface()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // getTagContent() goes through Color.parseColor (for example "#FF3300") and takes
        // precedence over getStrokeWidth(), which is used as a color resource id; an unparseable
        // string throws to the caller's catch.
        if (!TextUtils.isEmpty(styledText.getTagContent())) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(styledText.getTagContent())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (styledText.getStrokeWidth() > 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(styledText.getStrokeWidth())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // getLetterSpacing() is used as the span's text size in sp, converted to pixels; 0 or less
        // adds no size span.
        if (styledText.getLetterSpacing() > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(styledText.getLetterSpacing())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


    }

    @Override
    public void setTextSize(float size) {

        if (PatchProxy.isSupport(new Object[]{new Float(size)}, this, changeQuickRedirect, 943545)) {
            PatchProxy.accessDispatch(new Object[]{new Float(size)}, this, changeQuickRedirect, 943545);
            return;
        }

        // Runs after super so that the level lookup sees the new pixel size.
        super.setTextSize(size);

        if (adjustPadding) {
            applyPadding();
        }

    }

    /**
     * Loads a font by file name. For a default font the original padding is restored, undoing
     * applyPadding; adjustPadding is left as it was, so a later setTextSize applies the offset
     * again. Other fonts leave padding alone.
     */
    public void setTypeface(@DrarevelTypeface.FONT String font) {

        if (PatchProxy.isSupport(new Object[]{font}, this, changeQuickRedirect, 14492931)) {
            PatchProxy.accessDispatch(new Object[]{font}, this, changeQuickRedirect, 14492931);
            return;
        }

        if (font == null) return;
        boolean isDefaultTypeface = false;
        for (String defaultFontFile : DrarevelTypeface.defaultFonts) {
            if (font.equals(defaultFontFile)) {
                isDefaultTypeface = true;
                break;
            }
        }
        if (isDefaultTypeface) {
            setPadding(getPaddingLeft(), originalPaddingTop, getPaddingRight(), originalPaddingBottom);
        }

        setTypeface(DrarevelTypeface.loadTypeface(font));
    }

}
