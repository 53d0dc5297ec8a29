/*
 * Strips the underline from links in a TextView. removeUnderline walks the URLSpans in the view's
 * spannable text and lays a NoUnderlineSpan with the same URL over each one's range. That span's
 * draw hook keeps the link color but turns underlining off. Each method first asks the patch proxy
 * whether a patch replaces it, and if one does, the call is handed over to it.
 */
package com.movie.passport.utils;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpannableHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * URL span that paints its text in the paint's link color with no underline. The URL and click
     * handling are inherited unchanged from URLSpan.
     */
    public static class NoUnderlineSpan extends URLSpan {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void updateDrawState(TextPaint textPaint) {
            Object[] objArr = {textPaint};
            ChangeQuickRedirect changeQuickRedirect = NoUnderlineSpan.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4091967)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4091967);
                return;
            }
            // A null paint is skipped rather than causing a failure.
            if (textPaint != null) {
                textPaint.setColor(textPaint.linkColor);
                textPaint.setUnderlineText(false);
            }
        }

        public NoUnderlineSpan(String str) {
            super(str);
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect = NoUnderlineSpan.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2115757)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2115757);
            }
        }
    }

    public static void removeUnderline(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect = SpannableHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 16309772)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 16309772);
        } else if (textView.getText() instanceof Spannable) {
            for (URLSpan uRLSpan : ((Spannable) textView.getText()).getSpans(0, textView.getText().length() - 1, URLSpan.class)) {
                String url = uRLSpan.getURL();
                // Start and end are read from the existing span, so the replacement covers exactly
                // the same characters.
                int spanStart = ((Spannable) textView.getText()).getSpanStart(uRLSpan);
                int spanEnd = ((Spannable) textView.getText()).getSpanEnd(uRLSpan);
                // Flag 33 below is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                // edge does not join the new span.
                NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan(url);
                ((Spannable) textView.getText()).setSpan(noUnderlineSpan, spanStart, spanEnd, 33);
            }
        }
    }
}
