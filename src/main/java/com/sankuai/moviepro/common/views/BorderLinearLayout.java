/*
 * Draws up to four straight border lines along the edges of a LinearLayout, with the visible sides
 * and start indents read from XML attributes and changeable through setters. The constructor reads
 * the attributes and builds the paint, and onMeasure caches the measured size. onDraw then calls
 * the four edge drawers in the order left, top, right, bottom. Each drawer writes its endpoints
 * into the shared lineStart/lineEnd fields just before drawing, and shifts its ends by borderWidth
 * where a neighbouring side is shown. Setters store the new value and call invalidate, so a change
 * shows on the next draw.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.StyleableRes;

public class BorderLinearLayout extends LinearLayout {
    /**
     * Hot-patch hook: each method first asks PatchProxy whether a redirect is installed for its id
     * and, if so, hands the call to it; methods with a body after the check then return without
     * running it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by all four edges; only its color is ever set, in initPaint and setBorderColor.
     */
    public Paint borderPaint;

    /**
     * Edge flags with XML defaults of top and bottom on, left and right off; besides its own line,
     * each flag moves where neighbouring lines start or end.
     */
    public boolean showLeftBorder;
    public boolean showTopBorder;
    public boolean showRightBorder;
    public boolean showBottomBorder;
    /**
     * Master switch checked by every drawer together with its edge flag, so false hides all
     * borders at once; it is read from XML only (default true) and no setter here changes it.
     */
    public boolean showLine;

    /**
     * Size cached by onMeasure for the drawers; both stay 0 until the first measure pass, so a
     * draw before that collapses the lines.
     */
    public int measuredWidth;
    public int measuredHeight;

    /**
     * Pixel indents used only while the left border is hidden; a shown left border makes the top
     * and bottom lines start at borderWidth instead.
     */
    public int topStartX;
    public int bottomStartX;
    /**
     * Scratch endpoints overwritten by each drawer right before its drawLine call; they only hold
     * the last line drawn and carry nothing from one edge to the next.
     */
    public int lineStartX;
    public int lineEndY;
    public int lineStartY;
    public int lineEndX;

    public int borderColor;
    /**
     * Pixel offset of each line from its edge, read with getInt, so it is a plain number rather
     * than a converted dimension; default 1.
     */
    public int borderWidth;

    public BorderLinearLayout(Context context) {
        // Null attributes make obtainStyledAttributes return every default, so a view built this
        // way shows top and bottom borders only.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 196010)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 196010);
        }
    }

    public BorderLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1684113)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1684113);
        }
    }

    public BorderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 6345055)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 6345055);
            return;
        }

        // recycle must follow the last read, because the TypedArray cannot be used after it is
        // returned.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.BorderLayout);
        showLeftBorder = array.getBoolean(StyleableRes.BorderLayout_showLeftBorder, false);
        showTopBorder = array.getBoolean(StyleableRes.BorderLayout_showTopBorder, true);
        showRightBorder = array.getBoolean(StyleableRes.BorderLayout_showRightBorder, false);
        showBottomBorder = array.getBoolean(StyleableRes.BorderLayout_showBottomBorder, true);

        topStartX = array.getDimensionPixelSize(StyleableRes.BorderLayout_topStartX, 0);
        bottomStartX = array.getDimensionPixelSize(StyleableRes.BorderLayout_bottomStartX, 0);

        showLine = array.getBoolean(StyleableRes.BorderLayout_showLine, true);

        borderWidth = array.getInt(StyleableRes.BorderLayout_border, 1);
        array.recycle();
        // initPaint must run before any draw, since every drawer passes borderPaint straight to
        // drawLine.
        initPaint();
        setWillNotDraw(false);
    }

    public final void initPaint() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14443772)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14443772);
            return;
        }
        borderPaint = new Paint();
        // 默认边框浅灰色
        borderColor = Color.parseColor("#eeeeee");
        borderPaint.setColor(borderColor);
    }

    /**
     * 设置边框颜色
     *
     * @param color
     */
    public void setBorderColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 2880558)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 2880558);
            return;
        }
        // Both the field and the paint are updated because drawing reads the paint; invalidate
        // suffices because line positions depend only on the cached size, which does not change.
        this.borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置左边边框是否显示
     *
     * @param showLeftBorder
     */
    public void setShowLeftBorder(boolean showLeftBorder) {
        if (PatchProxy.isSupport(new Object[]{(byte) (showLeftBorder ? 1 : 0)}, this, changeQuickRedirect, 9934532)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showLeftBorder ? 1 : 0)}, this, changeQuickRedirect, 9934532);
            return;
        }
        // Left visibility also moves the start of the top and bottom lines, so this redraw can
        // change three lines.
        this.showLeftBorder = showLeftBorder;
        invalidate();
    }

    /**
     * 设置上边框是否显示
     *
     * @param showTopBorder
     */
    public void setShowTopBorder(boolean showTopBorder) {
        if (PatchProxy.isSupport(new Object[]{(byte) (showTopBorder ? 1 : 0)}, this, changeQuickRedirect, 7803802)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showTopBorder ? 1 : 0)}, this, changeQuickRedirect, 7803802);
            return;
        }
        // A shown top border also pushes the right line's start down to y = borderWidth.
        this.showTopBorder = showTopBorder;
        invalidate();
    }

    /**
     * 设置右边边框是否显示
     *
     * @param showRightBorder
     */
    public void setShowRightBorder(boolean showRightBorder) {
        if (PatchProxy.isSupport(new Object[]{(byte) (showRightBorder ? 1 : 0)}, this, changeQuickRedirect, 13978972)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showRightBorder ? 1 : 0)}, this, changeQuickRedirect, 13978972);
            return;
        }
        // A shown right border also shortens the bottom line by borderWidth at its right end.
        this.showRightBorder = showRightBorder;
        invalidate();
    }

    /**
     * 只设置下边框是否显示，并且显示开始x坐标
     *
     * @param showBottomBorder
     */
    public void setBottomBorderWithStartX(boolean showBottomBorder, int bottomStartX) {
        if (PatchProxy.isSupport(new Object[]{(byte) (showBottomBorder ? 1 : 0), bottomStartX}, this, changeQuickRedirect, 2082751)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showBottomBorder ? 1 : 0), bottomStartX}, this, changeQuickRedirect, 2082751);
            return;
        }
        this.showBottomBorder = showBottomBorder;
        // Takes effect only while the left border is hidden; otherwise drawBottomBorder starts at
        // borderWidth and ignores this value.
        this.bottomStartX = bottomStartX;
        invalidate();
    }


    /**
     * 包含边框是否显示&线条开始x坐标
     *
     * @param showBottomBorder 是否显示下边框
     * @param lineStartX       线条x轴开始坐标
     */
    public void setBottomBorderAtLineX(boolean showBottomBorder, int lineStartX) {
        if (PatchProxy.isSupport(new Object[]{(byte) (showBottomBorder ? 1 : 0), lineStartX}, this, changeQuickRedirect, 7989017)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showBottomBorder ? 1 : 0), lineStartX}, this, changeQuickRedirect, 7989017);
            return;
        }
        this.showBottomBorder = showBottomBorder;
        // The start goes to bottomStartX, which drawBottomBorder reads while the left border is
        // hidden.
        this.bottomStartX = lineStartX;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 9036059)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 9036059);
            return;
        }
        // super.onMeasure must run first, because getMeasuredWidth and getMeasuredHeight return
        // what it has just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 1677351)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 1677351);
            return;
        }
        // Borders are painted before super.onDraw, and children are drawn later, so any content
        // drawn there covers the lines. The constructor clears will-not-draw, so this runs even
        // without a background.
        drawLeftBorder(canvas);
        drawTopBorder(canvas);
        drawRightBorder(canvas);
        drawBottomBorder(canvas);
        super.onDraw(canvas);
    }

    public final void drawLeftBorder(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 14989372)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 14989372);
            return;
        }
        if (showLeftBorder && showLine) {
            // The line sits at x = borderWidth rather than 0; with the default 1 it runs at x = 1
            // from y = 0 to measuredHeight.
            lineStartX = borderWidth;
            lineStartY = 0;
            lineEndX = borderWidth;
            lineEndY = measuredHeight;
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, borderPaint);
        }
    }

    public final void drawTopBorder(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 8910331)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 8910331);
            return;
        }
        if (showTopBorder && showLine) {
            // Example: width 300, borderWidth 1, left hidden, topStartX 24 gives a line from
            // (24,0) to (300,0); with the left shown it starts at (1,0). The end ignores the right
            // border.
            lineStartX = showLeftBorder ? borderWidth : topStartX;
            lineStartY = 0;
            lineEndX = measuredWidth;
            lineEndY = lineStartY;
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, borderPaint);
        }
    }

    public final void drawRightBorder(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 2300858)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 2300858);
            return;
        }
        if (showRightBorder && showLine) {
            // Example: 300x100 view, borderWidth 1, top shown: the line runs from (299,1) to
            // (299,99), stopping borderWidth above the bottom edge.
            lineStartX = measuredWidth - borderWidth;
            lineStartY = showTopBorder ? borderWidth : 0;
            lineEndX = lineStartX;
            lineEndY = measuredHeight - borderWidth;
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, borderPaint);
        }
    }

    public final void drawBottomBorder(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 4434708)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 4434708);
            return;
        }
        if (showBottomBorder && showLine) {
            // Example: 300x100 view, borderWidth 1, left hidden, bottomStartX 16, right shown: the
            // line runs from (16,99) to (299,99).
            lineStartX = showLeftBorder ? borderWidth : bottomStartX;
            lineEndX = measuredWidth - (showRightBorder ? borderWidth : 0);
            lineStartY = measuredHeight - borderWidth;
            lineEndY = lineStartY;
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, borderPaint);
        }
    }
}
