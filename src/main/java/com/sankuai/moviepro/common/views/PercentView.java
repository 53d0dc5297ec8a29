/*
 * Draws a horizontal bar split into two coloured parts, with a label near each outer end and a
 * percentage text on each side of the split. setLeftPercent stores the left value, derives the
 * right one as maxValue minus it, and formats both texts. Text and size setters call refresh, so
 * onLayout reruns updateTextLayout, which caches the baseline and the text widths the draw methods
 * need. onDraw paints the bar first, then the labels and the percentages if their flags are on,
 * using one shared Paint that is reset between steps. Colour, margin and flag setters only redraw,
 * since none of them changes a cached width.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

import java.text.DecimalFormat;

public class PercentView extends View {
    public static ChangeQuickRedirect patchRedirect;
    private DecimalFormat decimalFormat;
    private int descTextColor;
    /**
     * Read once in the constructor, before any text size is set on the Paint; only its top value
     * is used, in updateTextLayout.
     */
    private Paint.FontMetrics fontMetrics;
    private Paint paint;
    private String leftDesc;
    private Rect leftRect;
    private String rightDesc;
    private Rect rightRect;
    /**
     * Same units as maxValue. Both are set only by setLeftPercent, which makes rightPercent
     * maxValue minus leftPercent.
     */
    private float leftPercent;
    private float rightPercent;
    /**
     * Full scale of the bar, from the pmax attribute, 100 by default; drawBar divides by it and
     * setLeftPercent subtracts from it.
     */
    private int maxValue;
    /**
     * Y position shared by all four texts, recomputed in updateTextLayout after each layout.
     */
    private int textBaseline;
    private int textMargin;
    private boolean showDesc;
    private int viewWidth;
    private int viewHeight;
    /**
     * Measured in updateTextLayout so right-aligned texts can be placed by their width; like
     * rightDescWidth, it keeps its old value until the next layout.
     */
    private int leftPercentWidth;
    private String leftPercentText;
    private String rightPercentText;
    private int rightDescWidth;
    private int leftBackground;
    private int rightBackground;
    private float textSize;
    /**
     * Least width drawBar gives each bar part: 100dp converted to pixels in the constructor.
     */
    private int minBarWidth;
    private boolean showPercentDesc;

    public PercentView(Context context) {
        this(context, null);
    }

    public PercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.leftDesc = "";
        this.rightDesc = "";
        this.leftPercentText = "";
        this.rightPercentText = "";
        this.decimalFormat = new DecimalFormat();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.fontMetrics = this.paint.getFontMetrics();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentView);
        // If an attribute is absent, its default is used: 15px for the text size and fixed colour
        // ints for the text and both bar parts.
        this.textSize = typedArray.getDimension(R.styleable.PercentView_descTextSize, 15.0f);
        this.descTextColor = typedArray.getColor(R.styleable.PercentView_descTextColor, -1);
        this.leftBackground = typedArray.getColor(R.styleable.PercentView_leftBackground, -16776961);
        this.rightBackground = typedArray.getColor(R.styleable.PercentView_rightBackground, -16711681);
        this.maxValue = typedArray.getInt(R.styleable.PercentView_pmax, 100);
        typedArray.recycle();
        this.leftRect = new Rect();
        this.rightRect = new Rect();
        // Pixel gap between each text and the edge or split it sits against; it is set here rather
        // than read from an attribute.
        this.textMargin = 20;
        this.showDesc = true;
        this.showPercentDesc = true;
        this.minBarWidth = DensityUtils.dp2px(100.0f);
        // At most two fraction digits and no trailing zeros: 37.5 formats as "37.5", 33.333 as
        // "33.33", 40 as "40".
        this.decimalFormat.applyPattern("##.##");
    }

    public PercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, 10097, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, 10097, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        // The bar is drawn first so the texts land on top of it.
        drawBar(this.paint, canvas);
        if (this.showDesc) {
            drawDesc(this.paint, canvas);
        }
        if (this.showPercentDesc) {
            drawPercentText(this.paint, canvas);
        }
    }

    private void drawBar(Paint paint2, Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{paint2, canvas}, this, patchRedirect, false, 10098, new Class[]{Paint.class, Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paint2, canvas}, this, patchRedirect, false, 10098, new Class[]{Paint.class, Canvas.class}, Void.TYPE);
            return;
        }
        paint2.setColor(this.leftBackground);
        this.leftRect.left = 0;
        // The left part's width is leftPercent over maxValue times the view width; with viewWidth
        // 1000 and maxValue 100, leftPercent 30 gives 300.
        int right = (int) (((float) this.viewWidth) * this.leftPercent / ((float) this.maxValue));
        // Leave at least minBarWidth for each side of the bar
        if (this.minBarWidth + right > this.viewWidth) {
            // Example with viewWidth 1000 and minBarWidth 300: leftPercent 90 gives 900, which
            // would leave 100 on the right, so it becomes 700. leftPercent 10 gives 100, which the
            // next branch raises to 300.
            right = this.viewWidth - this.minBarWidth;
        } else if (right < this.minBarWidth) {
            right = this.minBarWidth;
        }
        this.leftRect.right = right;
        this.leftRect.top = 0;
        this.leftRect.bottom = this.viewHeight;
        canvas.drawRect(this.leftRect, paint2);
        // Reset clears the left colour and every other setting, anti-aliasing included; the text
        // methods reset again and set what they need.
        paint2.reset();
        paint2.setColor(this.rightBackground);
        // The right part starts at the clamped left edge and runs to viewWidth, so the two parts
        // meet at the split.
        this.rightRect.left = this.leftRect.right;
        this.rightRect.right = this.viewWidth;
        this.rightRect.top = 0;
        this.rightRect.bottom = this.viewHeight;
        canvas.drawRect(this.rightRect, paint2);
    }

    private void drawDesc(Paint paint2, Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{paint2, canvas}, this, patchRedirect, false, 10099, new Class[]{Paint.class, Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paint2, canvas}, this, patchRedirect, false, 10099, new Class[]{Paint.class, Canvas.class}, Void.TYPE);
            return;
        }
        paint2.reset();
        paint2.setAntiAlias(true);
        paint2.setColor(this.descTextColor);
        paint2.setTextSize(this.textSize);
        canvas.drawText(this.leftDesc, (float) this.textMargin, (float) this.textBaseline, paint2);
        // The right label is right-aligned: its x is viewWidth minus its measured width minus
        // textMargin, e.g. 1000 - 120 - 20 = 860.
        canvas.drawText(this.rightDesc, (float) ((this.viewWidth - this.rightDescWidth) - this.textMargin), (float) this.textBaseline, paint2);
    }

    private void drawPercentText(Paint paint2, Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{paint2, canvas}, this, patchRedirect, false, 10100, new Class[]{Paint.class, Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paint2, canvas}, this, patchRedirect, false, 10100, new Class[]{Paint.class, Canvas.class}, Void.TYPE);
            return;
        }
        paint2.reset();
        paint2.setAntiAlias(true);
        paint2.setColor(this.descTextColor);
        paint2.setTextSize(this.textSize);
        // The left percentage ends textMargin before the split, using the width cached in
        // updateTextLayout; with the split at 300, a text width of 60 and a margin of 20, it
        // starts at 220.
        canvas.drawText(this.leftPercentText, (float) ((this.leftRect.right - this.leftPercentWidth) - this.textMargin), (float) this.textBaseline, paint2);
        // The right percentage starts textMargin after the split and needs no width.
        canvas.drawText(this.rightPercentText, (float) (this.rightRect.left + this.textMargin), (float) this.textBaseline, paint2);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 10101, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 10101, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Size is cached here rather than read in onDraw, so a draw before the first layout sees
        // zero width and height.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        updateTextLayout();
    }

    private void updateTextLayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10102, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10102, new Class[0], Void.TYPE);
            return;
        }
        this.paint.setTextSize(this.textSize);
        // fontMetrics.top is negative, so this adds the text size to the height less the distance
        // to the top; halving it below puts the baseline near the middle. For example, height 60,
        // size 30 and top -28 give (60 + 30 - 28) / 2 = 31.
        this.textBaseline = (int) (((float) this.viewHeight) + this.textSize + this.fontMetrics.top);
        this.textBaseline /= 2;
        // Only the right label and the left percentage need widths, because the other two texts
        // are placed from a known left x.
        this.rightDescWidth = (int) this.paint.measureText(this.rightDesc);
        this.leftPercentWidth = (int) this.paint.measureText(this.leftPercentText);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10103, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10103, new Class[0], Void.TYPE);
            return;
        }
        // requestLayout makes onLayout run again so updateTextLayout remeasures the texts;
        // invalidate then redraws with the new values.
        requestLayout();
        invalidate();
    }

    public float getTextSize() {
        return this.textSize;
    }

    /**
     * textSize feeds the cached baseline and widths, so it needs a full refresh rather than just a
     * redraw.
     */
    public void setTextSize(float textSize2) {
        if (PatchProxy.isSupport(new Object[]{new Float(textSize2)}, this, patchRedirect, false, 10104, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(textSize2)}, this, patchRedirect, false, 10104, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        this.textSize = textSize2;
        refresh();
    }

    public int getDescTextColor() {
        return this.descTextColor;
    }

    public void setDescTextColor(int descTextColor2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(descTextColor2)}, this, patchRedirect, false, 10105, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(descTextColor2)}, this, patchRedirect, false, 10105, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.descTextColor = descTextColor2;
        invalidate();
    }

    public int getLeftBackground() {
        return this.leftBackground;
    }

    public void setLeftBackground(int leftBackground2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(leftBackground2)}, this, patchRedirect, false, 10106, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(leftBackground2)}, this, patchRedirect, false, 10106, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.leftBackground = leftBackground2;
        invalidate();
    }

    public int getRightBackground() {
        return this.rightBackground;
    }

    public void setRightBackground(int rightBackground2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rightBackground2)}, this, patchRedirect, false, 10107, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(rightBackground2)}, this, patchRedirect, false, 10107, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.rightBackground = rightBackground2;
        invalidate();
    }

    public int getTextMargin() {
        return this.textMargin;
    }

    /**
     * The margin is read only at draw time, so a redraw is enough.
     */
    public void setTextMargin(int textMargin2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textMargin2)}, this, patchRedirect, false, 10108, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(textMargin2)}, this, patchRedirect, false, 10108, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.textMargin = textMargin2;
        invalidate();
    }

    public String getLeftDesc() {
        return this.leftDesc;
    }

    public void setLeftDesc(String leftDesc2) {
        if (PatchProxy.isSupport(new Object[]{leftDesc2}, this, patchRedirect, false, 10109, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{leftDesc2}, this, patchRedirect, false, 10109, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.leftDesc = leftDesc2;
        refresh();
    }

    public String getRightDesc() {
        return this.rightDesc;
    }

    public void setRightDesc(String rightDesc2) {
        if (PatchProxy.isSupport(new Object[]{rightDesc2}, this, patchRedirect, false, 10110, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightDesc2}, this, patchRedirect, false, 10110, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.rightDesc = rightDesc2;
        refresh();
    }

    public float getLeftPercent() {
        return this.leftPercent;
    }

    /**
     * Also rebuilds both percentage texts, which the draw step uses as they are, without
     * formatting again.
     */
    public void setLeftPercent(float leftPercent2) {
        if (PatchProxy.isSupport(new Object[]{new Float(leftPercent2)}, this, patchRedirect, false, 10111, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(leftPercent2)}, this, patchRedirect, false, 10111, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        this.leftPercent = leftPercent2;
        // Example with maxValue 100: leftPercent 37.5 gives rightPercent 62.5 and the texts
        // "37.5%" and "62.5%".
        this.rightPercent = ((float) this.maxValue) - leftPercent2;
        this.leftPercentText = this.decimalFormat.format(leftPercent2) + "%";
        this.rightPercentText = this.decimalFormat.format(this.rightPercent) + "%";
        refresh();
    }

    public void setShowPercentDesc(boolean showPercentDesc2) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showPercentDesc2 ? (byte) 1 : 0)}, this, patchRedirect, false, 10112, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showPercentDesc2 ? (byte) 1 : 0)}, this, patchRedirect, false, 10112, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.showPercentDesc = showPercentDesc2;
        invalidate();
    }

    public void setShowDesc(boolean showDesc2) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showDesc2 ? (byte) 1 : 0)}, this, patchRedirect, false, 10113, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showDesc2 ? (byte) 1 : 0)}, this, patchRedirect, false, 10113, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.showDesc = showDesc2;
        invalidate();
    }
}
