/*
 * Draws a text range as a replacement span, with an optional background drawable behind it, inner
 * padding on four sides and a left and right margin around the whole. getSize reports the width
 * Android reserves for the range, and draw paints the background and text inside that width. Both
 * methods write the span's own size and typeface into the paint first, so measuring and drawing
 * see the same bounds. DrawableTextSpanBuilder holds defaults and dp values, converts padding,
 * margin and radius with DensityUtils.dp2px, resolves the background drawable and calls the
 * constructor. Every method first offers its call to PatchProxy and returns the patched result
 * when changeQuickRedirect is set and the call is supported.
 */
package com.sankuai.moviepro.views.customviews.textview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * 自定义 带有背景和padding的字体span
 */
public final class DrawableTextSpan
        extends ReplacementSpan {
    /**
     * Shared by all instances; while it is null, every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 字体大小 单位 px
    public float textSize;

    // 字体颜色
    public int textColor;

    // 背景
    public Drawable drawable;

    // 自定义不同边的padding 顺序 左上右下
    public int[] padding;

    // 自定义不同边的margin 顺序 左右
    public int[] margin;

    // 基线的高度修正有的机型有偏差
    public int baselineOffset;

    /**
     * Applied to the paint only when non-null; otherwise the paint keeps whatever typeface it
     * already has.
     */
    public Typeface typeface;

    /**
     * @param textSize       字体大小
     * @param textColor      字体颜色
     * @param drawable       字体背景的drawable
     * @param padding        四边内边距 顺序 左上右下
     * @param margin         左右边距
     * @param baselineOffset 基线偏移修正
     * @param typeface       字体
     */
    public DrawableTextSpan(float textSize, int textColor, Drawable drawable, int[] padding, int[] margin,
                            int baselineOffset, @Nullable Typeface typeface)
            throws IllegalArgumentException {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Float(textSize), new Integer(textColor), drawable, padding, margin, new Integer(baselineOffset), typeface}, this, changeQuickRedirect, 9028538)) {
            PatchProxy.accessDispatch(new Object[]{new Float(textSize), new Integer(textColor), drawable, padding, margin, new Integer(baselineOffset), typeface}, this, changeQuickRedirect, 9028538);
            return;
        }

        this.textSize = textSize;
        this.textColor = textColor;
        this.drawable = drawable;
        // The arrays are stored as given. padding must hold at least four entries and margin at
        // least two, because draw, getHorizontalPadding and getHorizontalMargin index them
        // directly.
        this.padding = padding;
        this.margin = margin;
        this.baselineOffset = baselineOffset;
        this.typeface = typeface;

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline,
                     int bottom, Paint paint) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(baseline), new Integer(bottom), paint}, this, changeQuickRedirect, 2790991)) {
            PatchProxy.accessDispatch(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(baseline), new Integer(bottom), paint}, this, changeQuickRedirect, 2790991);
            return;
        }

        // Size, color and typeface are written into the paint that is handed in, not into a copy.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }

        Rect rect;
        if (drawable != null) {
            rect = new Rect();
            // getTextBounds gives a box relative to the baseline origin, with top negative above
            // the baseline and bottom positive for descenders, so adding baseline turns it into
            // canvas coordinates.
            paint.getTextBounds(text.toString(), start, end, rect);
            // The left edge is margin[0] right of x, and the right edge adds the text width plus
            // both side paddings. Vertically the box grows by padding[1] above and padding[3]
            // below, and the whole box is lifted by baselineOffset. For example, x 0, margin 6,
            // text width 40, padding 4 on every side, baseline 100, rect.top -30, rect.bottom 5
            // and baselineOffset 2 give a box from (6, 64) to (54, 107).
            Rect rectBack = new Rect((int) x + margin[0], rect.top + baseline - padding[1] - baselineOffset,
                    (int) (x + rect.width() + getHorizontalPadding()) + margin[0],
                    rect.bottom + baseline + padding[3] - baselineOffset);
            drawable.setBounds(rectBack);
            drawable.draw(canvas);
            // Moving x by the left padding puts the text inside the box. With the numbers above,
            // the text starts at 4 + 6 = 10 and sits on baseline 98, the same lift the box gets.
            x += padding[0];
            canvas.drawText(text, start, end, x + margin[0], baseline - baselineOffset, paint);
        } else {
            // Without a background there is no padding and no baseline correction; only the left
            // margin moves the text.
            canvas.drawText(text, start, end, x + margin[0], baseline, paint);
        }

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, 3686846)) {
            return (int) PatchProxy.accessDispatch(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, 3686846);
        }

        // The width is the text's bound width, plus both paddings (zero without a drawable), plus
        // both margins. With the numbers used in draw, 40 + 8 + 12 = 60; draw fills 6 to 54 and
        // leaves 6 free on the right.
        Rect rect = new Rect();
        // The span's size and typeface are set before measuring, so the width matches the text as
        // draw() renders it.
        paint.setTextSize(textSize);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.getTextBounds(text.toString(), start, end, rect);

        int width = getHorizontalPadding() + getHorizontalMargin();
        width += rect.width();

        return width;
    }

    /**
     * @return 返回左右内边距
     */
    public final int getHorizontalPadding() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9306544)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9306544);
        }

        // Padding only counts when a background exists, matching draw, which applies padding only
        // in its drawable branch.
        if (drawable == null) {
            return 0;
        } else {
            return padding[0] + padding[2];
        }
    }

    /**
     * @return 返回左右边距
     */
    public int getHorizontalMargin() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3379051)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3379051);
        }

        // Both margins count whether or not a drawable is set. draw offsets only by margin[0], so
        // margin[1] shows as empty space after the span.
        return margin[0] + margin[1];
    }

    /**
     * 通过build模式，生成DrawableTextSpan
     */
    public final static class DrawableTextSpanBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int textColor;
        public float textSize;
        public Drawable background;
        public Typeface typeface;
        /**
         * Used only in build, to load drawableRes.
         */
        public Context context;
        // 默认的背景图片
        public int drawableRes;
        /**
         * In dp; build converts it and passes it to the span as baselineOffset.
         */
        public float radius;
        // 默认的padding
        public int[] padding;
        public int[] margin;

        public DrawableTextSpanBuilder(Context context) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 972375)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 972375);
                return;
            }

            // textSize 14 reaches the span unconverted, so it is a pixel size. The padding of 2
            // and margin of 3 are dp values that build converts.
            this.textSize = 14;
            this.typeface = null;
            this.drawableRes = R.drawable.jq;
            this.textColor = Color.GRAY;
            this.padding = new int[]{2, 2, 2, 2};
            this.margin = new int[]{3, 3};
            this.context = context;
        }

        public static DrawableTextSpanBuilder create(Context context) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 6043511)) {
                return (DrawableTextSpanBuilder) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 6043511);
            }
            return new DrawableTextSpanBuilder(context);
        }

        public DrawableTextSpan build() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7141876)) {
                return (DrawableTextSpan) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7141876);
            }

            // Fixed-size arrays give the span the four padding and two margin entries it indexes.
            // Shorter builder arrays leave the missing entries at zero, and longer ones throw
            // ArrayIndexOutOfBoundsException here.
            int[] finalPadding = new int[4];
            int[] finalMargin = new int[2];
            for (int i = 0; i < padding.length; i++) {
                finalPadding[i] = DensityUtils.dp2px(padding[i]);
            }
            for (int i = 0; i < margin.length; i++) {
                finalMargin[i] = DensityUtils.dp2px(margin[i]);
            }
            Drawable bk = null;
            // A missing resource is logged and leaves bk null, which makes the span plain text
            // with margins only.
            try {
                bk = context.getResources().getDrawable(drawableRes);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

            // A background set directly on the field wins over drawableRes, even though the
            // resource is still loaded first.
            if (background != null) {
                bk = background;
            }
            return new DrawableTextSpan(
                    textSize,
                    textColor,
                    bk,
                    finalPadding,
                    finalMargin,
                    DensityUtils.dp2px(radius),
                    typeface
            );

        }

        /**
         * Has no effect when background is also set.
         */
        public DrawableTextSpanBuilder setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        /**
         * 设置左右外边距
         */
        public DrawableTextSpanBuilder setMargin(int horizontal) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{horizontal}, this, changeQuickRedirect, 996283)) {
                return (DrawableTextSpanBuilder) PatchProxy.accessDispatch(new Object[]{horizontal}, this, changeQuickRedirect, 996283);
            }

            this.margin = new int[]{horizontal, horizontal};
            return this;
        }

        /**
         * 设置左右、上下对称的padding
         */
        public DrawableTextSpanBuilder setSymmetricPadding(int horizontal, int vertical) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{horizontal, vertical}, this, changeQuickRedirect, 6021960)) {
                return (DrawableTextSpanBuilder) PatchProxy.accessDispatch(new Object[]{horizontal, vertical}, this, changeQuickRedirect, 6021960);
            }

            return setPadding(horizontal, vertical, horizontal, vertical);
        }

        /**
         * 设置四边的padding
         */
        public DrawableTextSpanBuilder setPadding(int left, int top, int right, int bottom) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, 519894)) {
                return (DrawableTextSpanBuilder) PatchProxy.accessDispatch(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, 519894);
            }

            // Values are dp; build converts them.
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public DrawableTextSpanBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public DrawableTextSpanBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public DrawableTextSpanBuilder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * build converts it and hands it to the span as baselineOffset, which shifts the
         * background and text up by that many pixels.
         */
        public DrawableTextSpanBuilder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

    }
}
