/*
 * Draws up to four straight border lines along the edges of a RelativeLayout, with the visible
 * sides and start indents read from XML attributes and the sides and color changeable by setters.
 * The constructor reads the attributes and creates the paint, onMeasure caches the measured size,
 * and onDraw calls the edge drawers in the order left, top, right, bottom. Each drawer fills the
 * shared lineStart/lineEnd fields and then draws, shifting its ends by borderWidth where a
 * neighbouring side is shown. Each edge flag alone decides whether its line is drawn.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.StyleableRes;

public class BorderRelativeLayout extends RelativeLayout {
    /**
     * Hot-patch hook: each method first asks PatchProxy whether a redirect is installed for its id
     * and, if so, hands the call over; methods with code after the check then return without
     * running it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Paint borderPaint;

    /**
     * XML defaults leave the left edge off; a shown left border also moves the top and bottom
     * lines to start at borderWidth.
     */
    public boolean showLeftBorder;

    /**
     * XML default on; a shown top border also starts the right line at y = borderWidth.
     */
    public boolean showTopBorder;

    public boolean showRightBorder;

    public boolean showBottomBorder;

    /**
     * Cached by onMeasure for the drawers; 0 until the first measure pass.
     */
    public int measuredWidth;

    public int measuredHeight;

    /**
     * Pixel indents used only while the left border is hidden.
     */
    public int topStartX;

    public int bottomStartX;

    /**
     * Scratch endpoints rewritten by each drawer right before its drawLine call; no state passes
     * between edges through them.
     */
    public int lineStartX;

    public int lineEndY;

    public int lineStartY;

    public int lineEndX;

    public int borderColor;
    /**
     * Pixel offset of lines from their edges, read with getInt as a plain number; default 1.
     */
    public int borderWidth;

    public BorderRelativeLayout(Context context, AttributeSet attrs) {
        // Only attribute-taking constructors exist, so creating this view in code needs an
        // AttributeSet argument; null yields every default.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 10138479)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 10138479);
        }
    }

    public BorderRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 12021699)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 12021699);
            return;
        }

        // recycle must come after the last read; the TypedArray cannot be used once returned.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.BorderLayout);
        showLeftBorder = array.getBoolean(StyleableRes.BorderLayout_showLeftBorder, false);
        showTopBorder = array.getBoolean(StyleableRes.BorderLayout_showTopBorder, true);
        showRightBorder = array.getBoolean(StyleableRes.BorderLayout_showRightBorder, false);
        showBottomBorder = array.getBoolean(StyleableRes.BorderLayout_showBottomBorder, true);

        topStartX = array.getDimensionPixelSize(StyleableRes.BorderLayout_topStartX, 0);
        bottomStartX = array.getDimensionPixelSize(StyleableRes.BorderLayout_bottomStartX, 0);

        borderWidth = array.getInt(StyleableRes.BorderLayout_border, 1);

        array.recycle();
        // Must run before any draw, since every drawer hands borderPaint straight to drawLine.
        initPaint();
        setWillNotDraw(false);
    }

    public final void initPaint() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9419733)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9419733);
            return;
        }
        borderPaint = new Paint();
        //默认边框浅灰色
        borderColor = Color.parseColor("#eeeeee");
        borderPaint.setColor(borderColor);
    }

    /**
     * 设置边框颜色
     *
     * @param color
     */
    public void setBorderColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 3723276)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 3723276);
            return;
        }
        // The paint is what drawing reads, so it must be updated along with the field; no
        // re-measure is needed.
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
        if (PatchProxy.isSupport(new Object[]{(byte) (showLeftBorder ? 1 : 0)}, this, changeQuickRedirect, 15043445)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showLeftBorder ? 1 : 0)}, this, changeQuickRedirect, 15043445);
            return;
        }
        // Affects three lines: the left one and the starts of top and bottom.
        this.showLeftBorder = showLeftBorder;
        invalidate();
    }

    /**
     * 设置上边框是否显示
     *
     * @param showTopBorder
     */
    public void setShowTopBorder(boolean showTopBorder) {
        if (PatchProxy.isSupport(new Object[]{(byte) (showTopBorder ? 1 : 0)}, this, changeQuickRedirect, 436603)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showTopBorder ? 1 : 0)}, this, changeQuickRedirect, 436603);
            return;
        }
        this.showTopBorder = showTopBorder;
        invalidate();
    }

    /**
     * 设置右边边框是否显示
     *
     * @param showRightBorder
     */
    public void setShowRightBorder(boolean showRightBorder) {
        if (PatchProxy.isSupport(new Object[]{(byte) (showRightBorder ? 1 : 0)}, this, changeQuickRedirect, 14876421)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showRightBorder ? 1 : 0)}, this, changeQuickRedirect, 14876421);
            return;
        }
        // A shown right border also ends the bottom line borderWidth short of the right edge.
        this.showRightBorder = showRightBorder;
        invalidate();
    }

    /**
     * 设置下边框是否显示
     *
     * @param showBottomBorder
     */
    public void setShowBottomBorder(boolean showBottomBorder) {
        if (PatchProxy.isSupport(new Object[]{(byte) (showBottomBorder ? 1 : 0)}, this, changeQuickRedirect, 8591298)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (showBottomBorder ? 1 : 0)}, this, changeQuickRedirect, 8591298);
            return;
        }
        // Only visibility changes; bottomStartX keeps its XML value, as no setter here writes it.
        this.showBottomBorder = showBottomBorder;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 12881394)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 12881394);
            return;
        }
        // super.onMeasure must run first so the getters return the new size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 10339715)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 10339715);
            return;
        }
        // Drawn before super.onDraw and the children, so content can cover the lines. The
        // constructor clears will-not-draw, so this runs even without a background.
        drawLeftBorder(canvas);
        drawTopBorder(canvas);
        drawRightBorder(canvas);
        drawBottomBorder(canvas);
        super.onDraw(canvas);
    }

    public final void drawLeftBorder(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 16442985)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 16442985);
            return;
        }
        if (showLeftBorder) {
            // Example: borderWidth 1, height 100: a line at x = 1 from (1,0) to (1,100).
            lineStartX = borderWidth;
            lineStartY = 0;
            lineEndX = borderWidth;
            lineEndY = measuredHeight;
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, borderPaint);
        }
    }

    public final void drawTopBorder(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 551503)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 551503);
            return;
        }
        if (showTopBorder) {
            // Example: width 300, left hidden, topStartX 24: (24,0) to (300,0); a shown left
            // border moves the start to (1,0) when borderWidth is 1.
            lineStartX = showLeftBorder ? borderWidth : topStartX;
            lineStartY = 0;
            lineEndX = measuredWidth;
            lineEndY = lineStartY;
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, borderPaint);
        }
    }

    public final void drawRightBorder(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 873106)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 873106);
            return;
        }
        if (showRightBorder) {
            // Example: 300x100 view, borderWidth 1, top shown: (299,1) to (299,99).
            lineStartX = measuredWidth - borderWidth;
            lineStartY = showTopBorder ? borderWidth : 0;
            lineEndX = lineStartX;
            lineEndY = measuredHeight - borderWidth;
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, borderPaint);
        }
    }

    public final void drawBottomBorder(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 14572644)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 14572644);
            return;
        }
        if (showBottomBorder) {
            // Example: 300x100 view, borderWidth 1, left hidden, bottomStartX 16, right hidden:
            // (16,99) to (300,99).
            lineStartX = showLeftBorder ? borderWidth : bottomStartX;
            lineEndX = measuredWidth - (showRightBorder ? borderWidth : 0);
            lineStartY = measuredHeight - borderWidth;
            lineEndY = lineStartY;
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, borderPaint);
        }
    }
}
