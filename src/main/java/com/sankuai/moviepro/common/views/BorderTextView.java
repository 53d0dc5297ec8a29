/*
 * Draws up to four straight border lines inside a TextView, beneath its text. init reads which
 * sides to show, the line offset, the start insets and the color from the BorderLayout attributes,
 * then builds the single Paint that every line uses. onMeasure stores the measured size, and
 * onDraw passes it to the four draw*Border methods in left, top, right, bottom order before the
 * text is painted over them. The draw methods share the lineStartX/lineEndX/lineStartY/lineEndY
 * fields as scratch coordinates, so each sets all four before it draws. Every method first gives
 * PatchProxy the chance to dispatch to a replacement through changeQuickRedirect, and returns
 * early when it does.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.StyleableRes;

public class BorderTextView extends TextView { //可设置边框的TextView
    /**
     * Passed to PatchProxy.isSupport at the top of every method. When that call returns true,
     * accessDispatch runs in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Paint paint;
    /**
     * Copied from the measured size in onMeasure and used as the right and bottom edges by the
     * draw methods.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Scratch coordinates shared by all four draw methods. Each method overwrites them right
     * before its drawLine, so after onDraw they hold the last side that was drawn.
     */
    public int lineStartX;
    public int lineEndX;
    public int lineStartY;
    public int lineEndY;
    /**
     * Left insets in pixels for the top and bottom lines, used only while the left border is
     * hidden.
     */
    public int topStartX;
    public int bottomStartX;
    public int borderColor;
    /**
     * Read from the border attribute (default 1) and used as a pixel offset. The left and right
     * lines sit this far in from their edges and the bottom line this far up from the bottom. The
     * other lines start or stop at this offset so that they meet the shown neighbours.
     */
    public int borderType;
    public boolean showLeftBorder;//是否显示边框
    public boolean showTopBorder;//是否显示边框
    public boolean showRightBorder;//是否显示边框
    public boolean showBottomBorder;//是否显示边框

    /**
     * Delegates to the three-argument constructor, so init has already run by the time this patch
     * check happens.
     */
    public BorderTextView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5776917)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5776917);
        }
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 5710796)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 5710796);
        }
    }

    /**
     * The patch check comes after super because Java requires the super call first.
     */
    public BorderTextView(final Context context, final AttributeSet attrs, final int def) {
        super(context, attrs, def);
        if (PatchProxy.isSupport(new Object[]{context, attrs, def}, this, changeQuickRedirect, 16662370)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, def}, this, changeQuickRedirect, 16662370);
            return;
        }
        // In the layout editor init is skipped, so no attributes are read and no Paint is created.
        if (isInEditMode()) {
            return;
        }
        this.init(context, attrs, def);
    }

    /**
     * Reads the attributes once, at construction. Defaults are top and bottom lines on, left and
     * right off, both insets 0 and offset 1.
     */
    public final void init(final Context context, final AttributeSet attrs, final int def) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, def}, this, changeQuickRedirect, 8676909)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, def}, this, changeQuickRedirect, 8676909);
            return;
        }
        this.borderColor = Color.parseColor("#eeeeee");
        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.BorderLayout);
        this.showLeftBorder = ta.getBoolean(StyleableRes.BorderLayout_showLeftBorder, false);
        this.showTopBorder = ta.getBoolean(StyleableRes.BorderLayout_showTopBorder, true);
        this.showRightBorder = ta.getBoolean(StyleableRes.BorderLayout_showRightBorder, false);
        this.showBottomBorder = ta.getBoolean(StyleableRes.BorderLayout_showBottomBorder, true);
        this.topStartX = ta.getDimensionPixelSize(StyleableRes.BorderLayout_topStartX, 0);
        this.bottomStartX = ta.getDimensionPixelSize(StyleableRes.BorderLayout_bottomStartX, 0);
        this.borderType = ta.getInt(StyleableRes.BorderLayout_border, 1);
        this.borderColor = ta.getColor(StyleableRes.BorderLayout_lineColor, Color.parseColor("#eeeeee"));
        // The TypedArray is recycled only after every value has been copied into a field.
        ta.recycle();
        (this.paint = new Paint()).setColor(this.borderColor);//设置画笔颜色
    }

    /**
     * Draws a horizontal line at y = viewHeight - borderType. Example: for 300 x 100 with offset
     * 1, the left line shown and the right hidden, the line runs from (1, 99) to (300, 99). With
     * the left line hidden and bottomStartX 16, it starts at (16, 99) instead.
     */
    public final void drawBottomBorder(final Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 3008768)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 3008768);
            return;
        }
        if (this.showBottomBorder) {
            // When the left line is shown it already occupies x = borderType, so the inset is
            // ignored and this line starts at that column.
            this.lineStartX = (this.showLeftBorder ? this.borderType : this.bottomStartX);
            this.lineEndX = this.viewWidth - (this.showRightBorder ? this.borderType : 0);
            final int n = this.viewHeight - this.borderType;
            this.lineEndY = n;
            this.lineStartY = n;
            canvas.drawLine((float) this.lineStartX, (float) this.lineStartY, (float) this.lineEndX, (float) this.lineEndY, this.paint);
        }
    }

    /**
     * Draws a vertical line at x = borderType over the full height, from (borderType, 0) to
     * (borderType, viewHeight).
     */
    public final void drawLeftBorder(final Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 8350631)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 8350631);
            return;
        }
        if (this.showLeftBorder) {
            this.lineStartX = this.borderType;
            this.lineStartY = 0;
            this.lineEndX = this.lineStartX;
            this.lineEndY = this.viewHeight;
            canvas.drawLine((float) this.lineStartX, (float) this.lineStartY, (float) this.lineEndX, (float) this.lineEndY, this.paint);
        }
    }

    /**
     * Draws a vertical line at x = viewWidth - borderType. It starts below the top line when that
     * line is shown and always stops at viewHeight - borderType. Example: 300 x 100, offset 1, top
     * shown gives (299, 1) to (299, 99).
     */
    public final void drawRightBorder(final Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 5952205)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 5952205);
            return;
        }
        if (this.showRightBorder) {
            this.lineStartX = this.viewWidth - this.borderType;
            this.lineStartY = (this.showTopBorder ? this.borderType : 0);
            this.lineEndX = this.lineStartX;
            this.lineEndY = this.viewHeight - this.borderType;
            canvas.drawLine((float) this.lineStartX, (float) this.lineStartY, (float) this.lineEndX, (float) this.lineEndY, this.paint);
        }
    }

    /**
     * Draws a horizontal line along y = 0 that always runs to viewWidth. It starts at borderType
     * when the left line is shown, otherwise at topStartX.
     */
    public final void drawTopBorder(final Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 14276469)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 14276469);
            return;
        }
        if (this.showTopBorder) {
            this.lineStartX = (this.showLeftBorder ? this.borderType : this.topStartX);
            this.lineEndX = this.viewWidth;
            final int n = 0;
            this.lineEndY = n;
            this.lineStartY = n;
            canvas.drawLine((float) this.lineStartX, (float) this.lineStartY, (float) this.lineEndX, (float) this.lineEndY, this.paint);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 9224274)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 9224274);
            return;
        }
        // Borders are drawn before super.onDraw, so the text paints on top of any line it
        // overlaps.
        this.drawLeftBorder(canvas);
        this.drawTopBorder(canvas);
        this.drawRightBorder(canvas);
        this.drawBottomBorder(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 15170295)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 15170295);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read after super.onMeasure so that the draw methods use the final measured size.
        this.viewWidth = this.getMeasuredWidth();
        this.viewHeight = this.getMeasuredHeight();
    }

    public void setBorderColor(final int borderColor) {
        if (PatchProxy.isSupport(new Object[]{borderColor}, this, changeQuickRedirect, 14894586)) {
            PatchProxy.accessDispatch(new Object[]{borderColor}, this, changeQuickRedirect, 14894586);
            return;
        }
        this.borderColor = borderColor;
        // The null check covers an instance whose init was skipped in the editor; invalidate
        // redraws the view with the new color.
        if (this.paint != null) {
            this.paint.setColor(borderColor);
        }
        this.invalidate();
    }

    public void setShowBottomBorder(final boolean showBottomBorder) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch check. The new flag takes effect
        // on the redraw that invalidate requests, as in the other three setters.
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (showBottomBorder ? 1 : 0))}, this, changeQuickRedirect, 4638404)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (showBottomBorder ? 1 : 0))}, this, changeQuickRedirect, 4638404);
            return;
        }
        this.showBottomBorder = showBottomBorder;
        this.invalidate();
    }

    public void setShowLeftBorder(final boolean showLeftBorder) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (showLeftBorder ? 1 : 0))}, this, changeQuickRedirect, 11257716)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (showLeftBorder ? 1 : 0))}, this, changeQuickRedirect, 11257716);
            return;
        }
        this.showLeftBorder = showLeftBorder;
        this.invalidate();
    }

    public void setShowRightBorder(final boolean showRightBorder) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (showRightBorder ? 1 : 0))}, this, changeQuickRedirect, 2299939)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (showRightBorder ? 1 : 0))}, this, changeQuickRedirect, 2299939);
            return;
        }
        this.showRightBorder = showRightBorder;
        this.invalidate();
    }

    public void setShowTopBorder(final boolean showTopBorder) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (showTopBorder ? 1 : 0))}, this, changeQuickRedirect, 8576401)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (showTopBorder ? 1 : 0))}, this, changeQuickRedirect, 8576401);
            return;
        }
        this.showTopBorder = showTopBorder;
        this.invalidate();
    }
}
