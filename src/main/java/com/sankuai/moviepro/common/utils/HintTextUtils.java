package com.sankuai.moviepro.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Labels of form rows that must be filled: a red "*" in front of the label text.
 */
public final class HintTextUtils {

    public static final String REQUIRED_MARK = "*";

    private HintTextUtils() {
    }

    /**
     * Pulls a row's label to the left by the width of mark, so the text after a leading required
     * mark lines up with unmarked rows: the row's left padding becomes leftDp minus the mark's
     * measured width, its right padding rightDp.
     */
    public static void appendMark(View row, TextView title, String mark, int leftDp, int rightDp) {
        int width = (int) (title.getPaint().measureText(mark) + 0.5f);
        row.setPadding(DensityUtils.dp2px(leftDp) - width, row.getPaddingTop(), DensityUtils.dp2px(rightDp), row.getPaddingBottom());
    }

    public static SpannableString markRequired(String label) {
        String text = REQUIRED_MARK + (label == null ? "" : label);
        SpannableString marked = new SpannableString(text);
        marked.setSpan(new ForegroundColorSpan(Color.parseColor("#eb0029")), 0, REQUIRED_MARK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return marked;
    }
}
