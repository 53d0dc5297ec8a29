package com.sankuai.moviepro.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.moviepro.common.utils.DimenUtils;

/**
 * Small text helpers of the cards: a text (or count) shown only when there is one, and margins in
 * dp.
 */
public class CountTextUtils {

    /** Shows a count such as "3部" in the view; an empty count hides it. */
    public static void setCountText(String count, TextView view) {
        setTextOrGone(count, view);
    }

    /** Sets the text; null shows as empty. */
    public static void setText(String text, TextView view) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /** Sets the text only when there is one, leaving the view as it was otherwise. */
    public static void setTextIfNotEmpty(String text, TextView view) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setTextOrGone(String text, TextView view) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Sets the view's margins, given in dp, where its layout params have margins. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(DimenUtils.dp2px(left), DimenUtils.dp2px(top), DimenUtils.dp2px(right), DimenUtils.dp2px(bottom));
            view.setLayoutParams(params);
        }
    }
}
