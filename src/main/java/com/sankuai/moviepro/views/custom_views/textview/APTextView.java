/*
 * A text view that trims its vertical padding to match its text size, can switch to a font chosen
 * by index or by file name, and builds styled text from span configurations. The constructor
 * records the padding it was inflated with, and applyTextSizePadding always subtracts from those
 * recorded values, so repeated size changes do not compound. Fonts come from DrarevelTypeface,
 * whose fontsWithoutPadding list also decides when padding stays untrimmed. setSingleSpanText and
 * setSpanText pass each SpanConfig range to applySpan, which layers typeface, colour and size
 * spans over it.
 */
package com.sankuai.moviepro.views.custom_views.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.TypefaceSpan2;
import com.sankuai.moviepro.common.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view that trims its top and bottom padding by a per-size amount from paddingOffsets. It
 * skips this when autoPadding is off or the font is listed in DrarevelTypeface.fontsWithoutPadding.
 */
public class APTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Text size in px -> amount of vertical padding to trim (halved and converted from dp)
    public static final SparseIntArray paddingOffsets = new SparseIntArray();
    /**
     * Once false, from the attribute or because the constructor's font is in fontsWithoutPadding,
     * setTextSize no longer trims padding.
     */
    public boolean autoPaddingEnabled;
    /**
     * Padding as read after inflation, before any trimming; every trim and every restore starts
     * from these two values.
     */
    public int originalPaddingTop;
    public int originalPaddingBottom;

    static {
        paddingOffsets.put(DimenUtils.spToPx(10.0f), 2);
        paddingOffsets.put(DimenUtils.spToPx(11.0f), 2);
        paddingOffsets.put(DimenUtils.spToPx(12.0f), 1);
        paddingOffsets.put(DimenUtils.spToPx(13.0f), 2);
        paddingOffsets.put(DimenUtils.spToPx(14.0f), 2);
        paddingOffsets.put(DimenUtils.spToPx(15.0f), 2);
        paddingOffsets.put(DimenUtils.spToPx(16.0f), 2);
        paddingOffsets.put(DimenUtils.spToPx(17.0f), 2);
        paddingOffsets.put(DimenUtils.spToPx(18.0f), 2);
        paddingOffsets.put(DimenUtils.spToPx(19.0f), 3);
        paddingOffsets.put(DimenUtils.spToPx(20.0f), 3);
    }

    public APTextView(Context context) {
        this(context, null);
    }

    public APTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public APTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 of the styleable is the auto-padding flag (default true). Index 1 is the font
        // index into DrarevelTypeface.fontFiles (default -1, which keeps the inherited typeface).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.APText_Style);
        this.autoPaddingEnabled = a.getBoolean(0, true);
        int fontType = a.getInt(1, -1);
        a.recycle();
        // Recorded before applyTextSizePadding runs below, so the originals hold the untrimmed
        // values.
        this.originalPaddingTop = getPaddingTop();
        this.originalPaddingBottom = getPaddingBottom();
        if (fontType != -1) {
            Typeface typeface = DrarevelTypeface.getTypeface(fontType);
            if (typeface != null) {
                setTypeface(typeface);
            }
            // An out-of-range index gives an empty name, which matches no entry, so the flag stays
            // as read from the attributes.
            String fontName = DrarevelTypeface.getFontFile(fontType);
            for (String fnp : DrarevelTypeface.fontsWithoutPadding) {
                if (fontName.equals(fnp)) {
                    this.autoPaddingEnabled = false;
                    break;
                }
            }
        }
        // Trims for the size already set by attributes or style during the superclass constructor.
        if (this.autoPaddingEnabled) {
            applyTextSizePadding();
        }
    }

    public void setTypeface(String fontName) {
        Object[] objArr = {fontName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, the call is dispatched there instead; each method
        // below begins with the same check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9cd18b13260e08dacff27de5162c8c2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9cd18b13260e08dacff27de5162c8c2d");
        } else if (fontName != null) {
            // Linear search of fontsWithoutPadding by exact, case-sensitive file name.
            boolean isFontWithoutPadding = false;
            String[] strArr = DrarevelTypeface.fontsWithoutPadding;
            int length = strArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (fontName.equals(strArr[i])) {
                    isFontWithoutPadding = true;
                    break;
                } else {
                    i++;
                }
            }
            // Such fonts need no trimming, so restore the original padding
            if (isFontWithoutPadding) {
                // autoPaddingEnabled is not cleared here, so a later setTextSize trims the padding
                // again. A font not in the list leaves the current padding untouched.
                setPadding(getPaddingLeft(), this.originalPaddingTop, getPaddingRight(), this.originalPaddingBottom);
            }
            // The name is a file name under fonts/, as in DrarevelTypeface.fontFiles.
            setTypeface(DrarevelTypeface.loadTypeface(fontName));
        }
    }

    /**
     * super.setTextSize(float) reads the value as sp. The two-argument setTextSize(int, float) is
     * not overridden, so calls to it change the size without re-trimming.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        if (this.autoPaddingEnabled) {
            applyTextSizePadding();
        }
    }

    private APTextView applyTextSizePadding() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af2696fae997564738f4ffc3ce7cc1a5", 4611686018427387904L)) {
            return (APTextView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af2696fae997564738f4ffc3ce7cc1a5");
        }
        // getTextSize is in px and is truncated to int to match the table keys. Example: at 14sp
        // the key spToPx(14) gives offset 2, so dpToPx(1.0) is taken from both originals; at 12sp,
        // offset 1 gives dpToPx(0.5). A size missing from the table gives 0 and leaves the current
        // padding as it is, not restored to the originals.
        int offset = paddingOffsets.get((int) getTextSize(), 0);
        if (offset > 0) {
            int padding = DimenUtils.dpToPx(offset / 2.0f);
            int i = this.originalPaddingTop;
            // Subtracting from the originals rather than from the current padding gives the same
            // result however often this runs.
            setPadding(getPaddingLeft(), i - padding, getPaddingRight(), this.originalPaddingBottom - padding);
        }
        return this;
    }

    public void setSingleSpanText(String text, SpanConfig spanConfig) {
        Object[] objArr = {text, spanConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bae2075624130a567211930ec1b24b85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bae2075624130a567211930ec1b24b85");
            return;
        }
        List<SpanConfig> arrayList = new ArrayList<>();
        arrayList.add(spanConfig);
        // A null spanConfig still makes the list non-empty; setSpanText then throws inside its try
        // and shows the text without styling.
        setSpanText(text, arrayList);
    }

    public void setSpanText(String text, List<SpanConfig> spanConfigList) {
        Object[] objArr = {text, spanConfigList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bec7e2bc1201395d492b8967c1dafc83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bec7e2bc1201395d492b8967c1dafc83");
        } else if (spanConfigList == null || spanConfigList.size() == 0) {
            if (TextUtils.isEmpty(text)) {
                setText("");
            } else {
                setText(text);
            }
        } else {
            if (text == null) {
                // Null text becomes empty so the length checks below have a string to measure.
                text = "";
            }
            SpannableString spannableString = new SpannableString(text);
            // Any exception, such as setSpan rejecting an out-of-range pair or parseColor
            // rejecting a colour string, ends the loop. Spans already applied are kept and the
            // text is still set.
            try {
                for (int i = 0; i < spanConfigList.size(); i++) {
                    SpanConfig spanConfig = spanConfigList.get(i);
                    // A config is used only if start >= 0 and end <= text length. A positive end
                    // selects the single range [start, end). An end of 0 or less switches to the
                    // index pairs, whose values are not bounds-checked here.
                    if (spanConfig.getStart() >= 0 && spanConfig.getEnd() <= text.length()) {
                        if (spanConfig.getEnd() > 0) {
                            applySpan(spannableString, spanConfig, spanConfig.getStart(), spanConfig.getEnd());
                        } else if (spanConfig.getIndexPairs() != null && spanConfig.getIndexPairs().size() > 0) {
                            // Flat list of start/end pairs
                            List<Integer> indexList = spanConfig.getIndexPairs();
                            // Odd-length lists are ignored entirely. Example: [0, 2, 5, 7] styles
                            // [0, 2) and [5, 7).
                            if (indexList != null && indexList.size() % 2 == 0) {
                                for (int j = 0; j < indexList.size(); j += 2) {
                                    applySpan(spannableString, spanConfig, indexList.get(j).intValue(), indexList.get(j + 1).intValue());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            setText(spannableString);
        }
    }

    private void applySpan(SpannableString spannableString, SpanConfig spanConfig, int start, int end) {
        Object[] objArr = {spannableString, spanConfig, Integer.valueOf(start), Integer.valueOf(end)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43f294c91586f4bd14d9480a578ad5e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43f294c91586f4bd14d9480a578ad5e4");
            return;
        }
        // Each attribute adds its own span over the same range, so typeface, colour and size
        // combine. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge is
        // not styled.
        if (spanConfig.getCustomStyle() != null) {
            spannableString.setSpan(new TypefaceSpan2(spanConfig.getCustomStyle()), start, end, 33);
        }
        // A non-empty colour string takes precedence over colorRes, and colorRes is used only when
        // positive.
        if (!TextUtils.isEmpty(spanConfig.getColorString())) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(spanConfig.getColorString())), start, end, 33);
        } else if (spanConfig.getColorRes() > 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(spanConfig.getColorRes())), start, end, 33);
        }
        // textSize is read as sp and converted, because the one-argument AbsoluteSizeSpan takes
        // its size in px.
        if (spanConfig.getTextSize() > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(spanConfig.getTextSize())), start, end, 33);
        }
    }
}
