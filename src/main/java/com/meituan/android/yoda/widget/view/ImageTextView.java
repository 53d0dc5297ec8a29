/*
 * Text view that draws its own text with a bitmap icon placed after the first visibleLength
 * characters. setText and setIcon both run splitText, which cuts fullText into visibleText and
 * trailingText. onMeasure sizes the content as the text width plus a square icon slot as tall as a
 * reference text height. onDraw centers that content horizontally and draws visibleText, the icon
 * and trailingText from left to right through a StarMaskDrawer.
 */
package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.android.yoda.Resources2;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.android.yoda.util.StarMaskDrawer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/***
 * 图文混排的TextView，图片（target）置于字符串中，排在visibleText和trailingText之间；
 */
public class ImageTextView extends BaseTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextPaint textPaint;
    public final Rect textBounds = new Rect();
    /**
     * The content size is computed in onMeasure, including a 4-pixel margin. onDraw reuses both
     * values to center the content and to size the icon.
     */
    public int measuredHeight, measuredWidth;
    /**
     * Created on the first draw with half of that draw's height, then kept for later draws.
     */
    public StarMaskDrawer textRenderer;
    public String fullText, visibleText, trailingText;
    public Bitmap icon;
    public Rect iconBounds = new Rect();
    public RectF iconRect = new RectF();
    /**
     * visibleLength is the number of leading characters drawn before the icon. iconPadding is the
     * gap on each side of the icon.
     */
    public int visibleLength = 0, iconPadding = 0;

    public ImageTextView(Context context) {
        this(context, null, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    private void initText() {
        // With no split yet, the whole text is trailingText and visibleText stays null, so
        // everything draws after an empty first part.
        fullText = getText().toString();
        trailingText = fullText;
        initPaint();
    }

    public void setIconText(String fullText, Bitmap bitmap, int visibleLength, int iconPadding) {
        Object[] os = {fullText, bitmap, new Integer(visibleLength), new Integer(iconPadding)};
        ChangeQuickRedirect changeQuickRedirect = ImageTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0cad0f4f260a16e615856869b3cf8131",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "0cad0f4f260a16e615856869b3cf8131");
            return;
        }
        // setText splits with the previous visibleLength. setIcon then splits again with the new
        // value, but only when bitmap is non-null.
        setText(fullText);
        setIcon(bitmap, visibleLength, iconPadding);
        requestLayout();
    }

    private void setIcon(Bitmap icon, int visibleLength, int iconPadding) {
        Object[] os = {icon, new Integer(visibleLength), new Integer(iconPadding)};
        ChangeQuickRedirect changeQuickRedirect = ImageTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3507e370357c87b89da581ab89c543f8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3507e370357c87b89da581ab89c543f8");
            return;
        }
        // A null icon leaves the current split as it is and drops the icon slot from measuring and
        // drawing.
        if (icon != null) {
            this.icon = icon;
            this.iconPadding = iconPadding;
            // The source rect covers the whole bitmap, which is scaled into iconRect when drawn.
            iconBounds.set(0, 0, icon.getWidth(), icon.getHeight());
            splitText(this.getText().toString(), visibleLength);
        } else {
            this.icon = null;
            iconBounds.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height comes from a fixed reference string, not the current text, so it is the same
        // for any content.
        measuredHeight = KeyboardUtils.measureTextHeight(textPaint,
                DisplayUtils.getString(Resources2.StringRes.yoda_verify_common_text1), textBounds);
        measuredWidth = 0;

        if (fullText != null) {
            measuredWidth += textPaint.measureText(fullText);
        }

        if (icon != null) {
            // The icon takes a square of side measuredHeight plus padding on both sides. Example:
            // text 100px wide, height 30 and padding 5 give 100+30+10=140, which becomes 144 by 34
            // after the margin.
            measuredWidth += measuredHeight + iconPadding * 2;
        }
        measuredHeight += 4;
        measuredWidth += 4;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // AT_MOST is handled like UNSPECIFIED, so the content size is used even when it exceeds
        // the parent's limit.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            width = measuredWidth;
        } else {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = measuredHeight;
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (textRenderer == null) {
            textRenderer = new StarMaskDrawer(textPaint, (float) getHeight() / 2, false);
        }

        // The shift halves the spare width to center the content. A view narrower than its content
        // gets a negative start.
        float left = (getWidth() - measuredWidth) >> 1;

        if (!TextUtils.isEmpty(visibleText)) {
            textRenderer.drawText(visibleText, left, canvas);
            left += textPaint.measureText(visibleText);
        }

        if (icon != null) {
            left += iconPadding;
            // The icon square is centered vertically using measuredHeight, which includes the
            // 4-pixel margin.
            iconRect.set(left, (getHeight() - measuredHeight) >> 1, left + measuredHeight, (getHeight() + measuredHeight) >> 1);
            canvas.drawBitmap(icon, iconBounds, iconRect, null);
            left += measuredHeight + iconPadding;
        }

        if (!TextUtils.isEmpty(trailingText)) {
            textRenderer.drawText(trailingText, left, canvas);
        }
    }

    private void initPaint() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImageTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c3a046f0d5523792626d71348e064ca0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c3a046f0d5523792626d71348e064ca0");
            return;
        }
        // The paint is built once and is always black. Its text size is copied from the view at
        // that moment, so a later text size change doesn't affect it.
        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.BLACK);
            textPaint.setDither(true);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(getTextSize());
        }
    }

    private void splitText(String fullText, int visibleLength) {
        Object[] os = {fullText, new Integer(visibleLength)};
        ChangeQuickRedirect changeQuickRedirect = ImageTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8f6222efe2fabe11239f12c78d6b3225",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8f6222efe2fabe11239f12c78d6b3225");
            return;
        }
        if (fullText == null) {
            fullText = "";
        }

        // The text is split again only on the first call, or when the text or visibleLength has
        // changed.
        if (this.fullText == null || this.visibleLength != visibleLength || !fullText.equals(this.fullText)) {
            this.visibleLength = visibleLength;
            this.fullText = fullText;

            // The length is clamped to the text. Example: "abcdef" with visibleLength 2 gives "ab"
            // and "cdef"; with 10 it gives "abcdef" and "".
            int len = visibleLength > this.fullText.length() ? this.fullText.length() : visibleLength;
            visibleText = this.fullText.substring(0, len);
            trailingText = this.fullText.substring(len, this.fullText.length());
        }
    }

    /**
     * 重写setText方法，修改其内部fullText值
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        Object[] os = {text, type};
        ChangeQuickRedirect changeQuickRedirect = ImageTextView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fac229f66ed3421f772466e178542903",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fac229f66ed3421f772466e178542903");
            return;
        }
        super.setText(text, type);
        // Null text is split as an empty string, so fullText stays non-null for onMeasure.
        splitText(text == null ? "" : text.toString(), visibleLength);
    }
}
