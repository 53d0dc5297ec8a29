package com.sankuai.moviepro.common.utils;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Makes a part of a TextView's text clickable.
 */
public class TextHighlightUtils {
    /** The first occurrence of part in the view's text starts the intent when tapped. */
    public static void setClickableText(final Intent intent, TextView view, String part) {
        CharSequence text = view.getText();
        int start = text.toString().indexOf(part);
        if (start < 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                widget.getContext().startActivity(intent);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
