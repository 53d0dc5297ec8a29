/*
 * Shortens overflowing text so it ends with "..." followed by its original last character. After
 * the normal measure pass, onMeasure compares the text width with the room in maxLines lines. If
 * the text is too wide, it cuts the text and calls setText, which triggers another layout.
 * lastSuffix remembers the previous pass's last character so an ellipsis added earlier can be
 * stripped before cutting again.
 */
package com.sankuai.moviepro.views.customviews.textview;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SymbolTextView extends APTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String lastSuffix;

    public SymbolTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3221133)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3221133);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 2847749)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 2847749);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getLayout() == null) {
            return;
        }
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String suffix = text.substring(text.length() - 1);
        int width = getMeasuredWidth();
        int maxLines = getMaxLines();
        TextPaint paint = getPaint();
        String appendString = "...";
        // 可用宽度需减去省略号和末尾字符的宽度
        int paddingWidth = (int) ((float) width * maxLines - paint.measureText("...") - paint.measureText(suffix));
        float textWidth = paint.measureText(text);
        if (textWidth > paddingWidth) {

            // 去掉上次加的省略号和后缀再截取
            String trimmedText = TextUtils.isEmpty(lastSuffix) ? text : (text.endsWith(appendString + lastSuffix) ? text.replace(appendString + lastSuffix, "") : text);

            // breakIndex counts the characters of trimmedText that fit. One more is dropped, and
            // the kept prefix is taken from the current text.
            int breakIndex = paint.breakText(trimmedText, true, paddingWidth, null);
            trimmedText = getText().subSequence(0, Math.max(breakIndex - 1, 0)) + appendString + suffix;
            setText(trimmedText);
        }
        // Updated for every non-empty measured text, so after a cut it equals the character
        // appended after "...".
        lastSuffix = suffix;
    }


}
