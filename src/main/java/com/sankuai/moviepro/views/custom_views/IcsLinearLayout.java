/*
 * Draws dividers before, between or after the children of a LinearLayout, using its own drawable
 * and flags. measureChildWithMargins sets a child's top or left margin to the divider thickness
 * (bottom or right for the end divider on the last child), which reserves the gap. onDraw then
 * paints the divider into each gap: horizontal lines for a vertical layout and vertical lines
 * otherwise. shouldShowDivider decides each position from the showDividers bits: 1 for the start,
 * 2 for middle positions that follow a child that is not GONE, and 4 for the end. Both
 * constructors use the one-pixel line drawable. The attribute constructor reads the flags and
 * padding from XML, while the plain one shows middle dividers.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.moviepro.R;

public class IcsLinearLayout extends LinearLayout {
    private static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding};
    private Drawable divider;
    /**
     * The divider thickness in a horizontal layout, taken from the drawable's intrinsic width.
     */
    private int dividerWidth;
    /**
     * The divider thickness in a vertical layout: 1 whenever a drawable is set, whatever the
     * drawable's own height.
     */
    private int dividerHeight;
    private int showDividers;
    /**
     * The inset in pixels at both ends of each divider line.
     */
    private int dividerPadding;

    public IcsLinearLayout(Context context) {
        super(context);

        this.setDividerDrawable(context.getResources().getDrawable(R.drawable.line_one_px));
        this.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE;
    }

    public IcsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, DIVIDER_ATTRS);
        this.setDividerDrawable(context.getResources().getDrawable(R.drawable.line_one_px));
        // A missing showDividers attribute reads as 0, which matches no bit, so no dividers show.
        this.showDividers = array.getInt(1, 0);
        this.dividerPadding = array.getDimensionPixelSize(2, 0);
        array.recycle();
    }

    public void setShowDividers(int showDividers) {
        // A new layout and redraw happen only when the flags change, because the reserved margins
        // and painted lines depend on them.
        if (showDividers != this.showDividers) {
            this.requestLayout();
            this.invalidate();
        }

        this.showDividers = showDividers;
    }

    public int getShowDividers() {
        return this.showDividers;
    }

    public void setDividerDrawable(Drawable divider) {
        if (divider != this.divider) {
            if (divider instanceof ColorDrawable && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                divider = new ColorDividerDrawable((ColorDrawable) divider);
            }

            this.divider = divider;
            if (divider != null) {
                this.dividerWidth = divider.getIntrinsicWidth();
                this.dividerHeight = 1;
            } else {
                this.dividerWidth = 0;
                this.dividerHeight = 0;
            }

            // A ViewGroup skips onDraw while willNotDraw is set, so drawing is enabled only when
            // there is a divider to paint.
            this.setWillNotDraw(divider == null);
            this.requestLayout();
        }
    }

    public void setDividerPadding(int padding) {
        this.dividerPadding = padding;
    }

    public int getDividerPadding() {
        return this.dividerPadding;
    }

    public int getDividerWidth() {
        return this.dividerWidth;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec,
                                           int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Margins are written into the child's own LayoutParams on every measure, so a margin set
        // in XML on that side is replaced wherever a divider shows.
        int index = this.indexOfChild(child);
        int orientation = this.getOrientation();
        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) child.getLayoutParams();
        if (this.shouldShowDivider(index)) {
            if (orientation == LinearLayout.VERTICAL) {
                params.topMargin = this.dividerHeight;
            } else {
                params.leftMargin = this.dividerWidth;
            }
        }

        int count = this.getChildCount();
        // Index count means the position after the last child, so the end divider is reserved as
        // the last child's bottom or right margin.
        if (index == count - 1 && this.shouldShowDivider(count)) {
            if (orientation == LinearLayout.VERTICAL) {
                params.bottomMargin = this.dividerHeight;
            } else {
                params.rightMargin = this.dividerWidth;
            }
        }

        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    protected void onDraw(Canvas canvas) {
        // Dividers are painted before super.onDraw, into the gaps that the margins reserved.
        if (this.divider != null) {
            if (this.getOrientation() == LinearLayout.VERTICAL) {
                this.drawDividersVertical(canvas);
            } else {
                this.drawDividersHorizontal(canvas);
            }
        }

        super.onDraw(canvas);
    }

    void drawDividersVertical(Canvas canvas) {
        int count = this.getChildCount();

        int right;
        for (int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE && this.shouldShowDivider(i)) {
                android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) child.getLayoutParams();
                // The line fills the child's reserved top margin. A child at top 51 with a 1-pixel
                // margin gets its line at 50.
                right = child.getTop() - params.topMargin;
                this.drawHorizontalDivider(canvas, right);
            }
        }

        // The end line starts at the last child's bottom, inside its reserved bottom margin. With
        // no children, getChildAt(-1) is null and the line sits just above the bottom padding.
        if (this.shouldShowDivider(count)) {
            View child = this.getChildAt(count - 1);
            if (child == null) {
                right = this.getHeight() - this.getPaddingBottom() - this.dividerHeight;
            } else {
                right = child.getBottom();
            }

            this.drawHorizontalDivider(canvas, right);
        }
    }

    void drawDividersHorizontal(Canvas canvas) {
        int count = this.getChildCount();

        int right;
        for (int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE && this.shouldShowDivider(i)) {
                android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) child.getLayoutParams();
                // The line fills the child's reserved left margin, ending at the child's left
                // edge.
                right = child.getLeft() - params.leftMargin;
                this.drawVerticalDivider(canvas, right);
            }
        }

        if (this.shouldShowDivider(count)) {
            View child = this.getChildAt(count - 1);
            if (child == null) {
                right = this.getWidth() - this.getPaddingRight() - this.dividerWidth;
            } else {
                right = child.getRight();
            }

            this.drawVerticalDivider(canvas, right);
        }
    }

    void drawHorizontalDivider(Canvas canvas, int top) {
        // The line spans the inner width, inset by padding and dividerPadding on both sides. A
        // width of 300 with no padding and a dividerPadding of 16 gives a line from 16 to 284.
        this.divider.setBounds(this.getPaddingLeft() + this.dividerPadding, top, this.getWidth() - this.getPaddingRight() - this.dividerPadding, top + this.dividerHeight);
        this.divider.draw(canvas);
    }

    void drawVerticalDivider(Canvas canvas, int left) {
        // The line spans the inner height, inset by padding and dividerPadding at the top and
        // bottom.
        this.divider.setBounds(left, this.getPaddingTop() + this.dividerPadding, left + this.dividerWidth, this.getHeight() - this.getPaddingBottom() - this.dividerPadding);
        this.divider.draw(canvas);
    }

    /**
     * Positions run from 0, before the first child, to getChildCount(), after the last.
     */
    protected boolean shouldShowDivider(int index) {
        if (index == 0) {
            return (this.showDividers & 1) != 0;
        } else if (index == this.getChildCount()) {
            return (this.showDividers & 4) != 0;
        } else if ((this.showDividers & 2) != 0) {
            // A middle divider needs at least one earlier child that is not GONE, so no divider
            // appears above the first visible child when the children before it are gone.
            for (int i = index - 1; i >= 0; --i) {
                if (this.getChildAt(i).getVisibility() != GONE) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }
}
