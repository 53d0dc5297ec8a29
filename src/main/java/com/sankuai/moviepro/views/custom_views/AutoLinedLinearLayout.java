/*
 * Arranges children in a grid of fixed-size cells. Each child is measured to fit in at most
 * cellWidth by cellHeight, and the number of columns is the available width divided by cellWidth.
 * Children fill rows from left to right, and each is centred within its cell. onMeasure and
 * onLayout work out the column count the same way, so the measured height covers the rows that get
 * laid out. The two setters change the cell size and trigger a new layout; the vertical spacing
 * between rows comes from XML. A white rectangle is painted under the children on every draw.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.moviepro.Styleables;

public class AutoLinedLinearLayout extends LinearLayout {

    /**
     * The height of one cell in pixels, 0 until set. Each row takes this height plus
     * verticalSpacing.
     */
    private int cellHeight;
    private int cellWidth;
    private int horizontalSpacing;
    private int verticalSpacing;

    public AutoLinedLinearLayout(Context context) {
        super(context);
    }

    public AutoLinedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 1 is read as the vertical spacing and index 0 as the horizontal spacing;
        // both default to 0.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.AutoLinedLinearLayout, 0, 0);
        try {
            this.verticalSpacing = array.getDimensionPixelSize(1, 0);
            this.horizontalSpacing = array.getDimensionPixelSize(0, 0);
        }finally {
            // This runs in finally, so the array is recycled even if a read throws.
            array.recycle();
        }

    }

    public AutoLinedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;

        // Both measure and layout depend on the cell size, so a full layout pass is requested.
        this.requestLayout();
    }

    public void setmCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;

        this.requestLayout();
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int colCount = this.cellWidth;
        int rowCount1 = this.cellHeight;
        // The column count is the number of whole cells that fit, and at least one. For example, a
        // width of 330 with cellWidth 100 gives 3 columns.
        colCount = (r - l) / colCount;
        if(colCount <= 0) {
            colCount = 1;
        }

        // Each column gets an equal share of the measured width, so leftover space is spread
        // across the columns: 330 / 3 gives 110-pixel columns.
        int columnSize = (this.getMeasuredWidth()) / colCount;
        int childCount = this.getChildCount();
        int column = 0;
        int x = 0;
        int y = 0;

        for(int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child smaller than its cell is centred in it. A 90-wide child in a 110-wide column
            // starts (110 - 90) / 2 = 10 pixels in.
            int offsetLeft = (columnSize) - childWidth;
            int offsetTop = (rowCount1 - childHeight);
            int childLeft = x + (offsetLeft / 2);
            int childTop = y + (offsetTop / 2);
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            // After the last column the row wraps: x goes back to 0, and y moves down by one cell
            // height plus the vertical spacing.
            if(column >= colCount - 1) {
                column = 0;
                x = 0;
                y += this.verticalSpacing + rowCount1;
            } else {
                ++column;
                x += columnSize;
            }
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is offered at most one cell's width and height, whatever spec this layout
        // itself receives.
        int widthMode = MeasureSpec.makeMeasureSpec(this.cellWidth, MeasureSpec.AT_MOST);
        int heightMode = MeasureSpec.makeMeasureSpec(this.cellHeight, MeasureSpec.AT_MOST);
        int childCount = this.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            child.measure(widthMode, heightMode);
        }

        // The wanted width is a single row holding every child, and resolveSize then fits it to
        // the parent's spec.
        int maxW = this.cellWidth * childCount;
        int w = this.resolveSize(maxW, widthMeasureSpec);
        // one row per colCount children, with colCount worked out from the width as in onLayout
        int colCount = this.cellWidth > 0 ? w / this.cellWidth : 1;
        if(colCount <= 0) {
            colCount = 1;
        }
        // Ceiling division gives the row count, at least 1 even with no children. For example, 5
        // children in 2 columns give (5 + 1) / 2 = 3 rows.
        int rows = Math.max(1, (childCount + colCount - 1) / colCount);
        // The height covers every row that layout places. For example, 6 children in 4 columns
        // with cellHeight 40 and spacing 10 give 90.
        int maxH = rows * this.cellHeight + (rows - 1) * this.verticalSpacing;
        // Bottom padding is added to the content height; top padding is not.
        int h = this.resolveSize(maxH + this.getPaddingBottom(), heightMeasureSpec);
        this.setMeasuredDimension(w, h);
    }

    protected void dispatchDraw(Canvas canvas) {
        int measuredWidth = this.getWidth();
        int measuredHeight = this.getHeight();
        // The background is painted before super.dispatchDraw, so the children draw over it.
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        canvas.drawRect(new Rect(0, 0, measuredWidth, measuredHeight), paint);
        super.dispatchDraw(canvas);
    }
}
