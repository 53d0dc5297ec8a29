/*
 * A LinearLayout that draws its own dividers before, between and after children. The constructor
 * installs a one-pixel line drawable, setDividerDrawable fixes its thickness, and showDividers and
 * dividerPadding come from the standard android attributes. measureChildWithMargins makes room by
 * setting child margins wherever hasDividerAt says a divider goes. onDraw then paints each divider
 * into that margin: horizontal lines for a vertical layout and vertical lines for a horizontal
 * one. The overridden getters and setters work on this class's own fields.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.DrawableResources;

public class IcsLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by position in the constructor: index 1 is showDividers and index 2 is dividerPadding;
     * index 0 is not read.
     */
    public static final int[] DIVIDER_ATTRS = {
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding
    };
    public Drawable divider;

    /**
     * Thickness of vertical dividers: the drawable's intrinsic width, or 0 with no drawable.
     */
    public int dividerWidth;

    /**
     * Thickness of horizontal dividers: fixed at 1 px whenever a drawable is set, or 0 without
     * one.
     */
    public int dividerHeight;

    /**
     * Bit mask of LinearLayout's SHOW_DIVIDER_BEGINNING, MIDDLE and END flags; it is 0 when the
     * attribute is absent, which places no dividers.
     */
    public int showDividers;

    /**
     * Inset in pixels applied at both ends of each divider along its length.
     */
    public int dividerPadding;

    public IcsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3615121)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3615121);
        } else {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, DIVIDER_ATTRS);
            // The drawable comes from this resource whatever android:divider says.
            setDividerDrawable(context.getResources().getDrawable(DrawableResources.common_line_one_px));
            showDividers = typedArray.getInt(1, 0);
            dividerPadding = typedArray.getDimensionPixelSize(2, 0);
            typedArray.recycle();
        }
    }

    @Override
    public int getDividerPadding() {
        return dividerPadding;
    }

    @Override
    public int getDividerWidth() {
        return dividerWidth;
    }

    @Override
    public int getShowDividers() {
        return showDividers;
    }

    @Override
    public void setDividerPadding(int dividerPadding) {
        // Requests neither layout nor redraw; the new inset shows at the next draw.
        this.dividerPadding = dividerPadding;
    }

    public void drawVerticalDividers(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 6235818)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 6235818);
        } else {
            // Each non-GONE child that has a divider gets one at its left edge minus its left
            // margin, which is the gap measureChildWithMargins made.
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                if (child != null && child.getVisibility() != GONE) {
                    if (hasDividerAt(i)) {
                        final LayoutParams lp =
                                (LayoutParams) child.getLayoutParams();
                        final int left = child.getLeft() - lp.leftMargin;
                        drawVerticalDivider(canvas, left);
                    }
                }
            }
            // For an empty layout, hasDividerAt(0) tests the BEGINNING flag rather than END, and
            // getChildAt(-1) returns null, so the line is placed against the right padding instead
            // of after a child.
            if (hasDividerAt(count)) {
                final View child = getChildAt(count - 1);
                int right;
                if (child == null) {
                    right = getWidth() - getPaddingRight() - dividerWidth;
                } else {
                    right = child.getRight();
                }
                drawVerticalDivider(canvas, right);
            }
        }
    }

    public void drawHorizontalDividers(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 8207205)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 8207205);
        } else {
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                if (child != null && child.getVisibility() != GONE) {
                    if (hasDividerAt(i)) {
                        final LayoutParams lp =
                                (LayoutParams) child.getLayoutParams();
                        final int top = child.getTop() - lp.topMargin;
                        drawHorizontalDivider(canvas, top);
                    }
                }
            }
            // The end line starts at the last child's bottom, inside the bottom margin that was
            // set during measure.
            if (hasDividerAt(count)) {
                final View child = getChildAt(count - 1);
                int bottom;
                if (child == null) {
                    bottom = getHeight() - getPaddingBottom() - dividerHeight;
                } else {
                    bottom = child.getBottom();
                }
                drawHorizontalDivider(canvas, bottom);
            }
        }
    }

    public void drawHorizontalDivider(Canvas canvas, int top) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(top)}, this, changeQuickRedirect, 7008700)) {
            PatchProxy.accessDispatch(new Object[]{canvas, new Integer(top)}, this, changeQuickRedirect, 7008700);
        } else {
            // Example: width 400, 16 px padding on each side and dividerPadding 10 give a line
            // from x 26 to 374 that is dividerHeight tall.
            divider.setBounds(getPaddingLeft() + dividerPadding, top,
                    getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
            divider.draw(canvas);
        }
    }

    public void drawVerticalDivider(Canvas canvas, int left) {
        if (PatchProxy.isSupport(new Object[]{canvas, new Integer(left)}, this, changeQuickRedirect, 15862445)) {
            PatchProxy.accessDispatch(new Object[]{canvas, new Integer(left)}, this, changeQuickRedirect, 15862445);
        } else {
            divider.setBounds(left, getPaddingTop() + dividerPadding,
                    left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
            divider.draw(canvas);
        }
    }

    /**
     * Index 0 tests BEGINNING and index getChildCount() tests END. Any other index gets a middle
     * divider only if MIDDLE is set and some earlier child is not GONE. Example with MIDDLE and
     * children A (GONE), B, C: index 1 gets none and index 2 gets one. The visibility of the child
     * at the index itself is not checked here.
     */
    public boolean hasDividerAt(int childIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(childIndex)}, this, changeQuickRedirect, 12622717)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(childIndex)}, this, changeQuickRedirect, 12622717);
        }
        if (childIndex == 0) {
            return (showDividers & SHOW_DIVIDER_BEGINNING) != 0;
        } else if (childIndex == getChildCount()) {
            return (showDividers & SHOW_DIVIDER_END) != 0;
        } else if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
            boolean hasVisibleViewBefore = false;
            for (int i = childIndex - 1; i >= 0; i--) {
                if (getChildAt(i).getVisibility() != GONE) {
                    hasVisibleViewBefore = true;
                    break;
                }
            }
            return hasVisibleViewBefore;
        }
        return false;
    }

    @Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        if (PatchProxy.isSupport(new Object[]{child, new Integer(parentWidthMeasureSpec), new Integer(widthUsed), new Integer(parentHeightMeasureSpec), new Integer(heightUsed)}, this, changeQuickRedirect, 5043410)) {
            PatchProxy.accessDispatch(new Object[]{child, new Integer(parentWidthMeasureSpec), new Integer(widthUsed), new Integer(parentHeightMeasureSpec), new Integer(heightUsed)}, this, changeQuickRedirect, 5043410);
        } else {
            final int index = indexOfChild(child);
            final int orientation = getOrientation();
            final LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
            // The divider's thickness replaces whatever top (vertical) or left (horizontal) margin
            // the child had, and it stays in the child's layout params after measuring.
            if (hasDividerAt(index)) {
                if (orientation == VERTICAL) {
                    params.topMargin = dividerHeight;
                } else {
                    params.leftMargin = dividerWidth;
                }
            }

            final int count = getChildCount();
            // Only the last child also carries the end divider's space, as its bottom or right
            // margin.
            if (index == count - 1) {
                if (hasDividerAt(count)) {
                    if (orientation == VERTICAL) {
                        params.bottomMargin = dividerHeight;
                    } else {
                        params.rightMargin = dividerWidth;
                    }
                }
            }
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 2882938)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 2882938);
            return;
        }
        // Runs only while willNotDraw is false, which setDividerDrawable ties to having a
        // drawable; children are drawn afterwards, so they sit above the lines.
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawHorizontalDividers(canvas);
            } else {
                drawVerticalDividers(canvas);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        if (PatchProxy.isSupport(new Object[]{divider}, this, changeQuickRedirect, 7122383)) {
            PatchProxy.accessDispatch(new Object[]{divider}, this, changeQuickRedirect, 7122383);
            return;
        }
        // The same instance returns early and skips the relayout.
        if (divider == this.divider) {
            return;
        }
        this.divider = divider;
        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = 1;
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // A ViewGroup skips onDraw while willNotDraw is set, so drawing is enabled only with a
        // drawable; requestLayout follows because child margins depend on the thickness.
        setWillNotDraw(divider == null);
        requestLayout();
    }

    @Override
    public void setShowDividers(int showDividers) {
        if (PatchProxy.isSupport(new Object[]{new Integer(showDividers)}, this, changeQuickRedirect, 16738744)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(showDividers)}, this, changeQuickRedirect, 16738744);
            return;
        }
        // Layout and redraw are requested only on a change; both are handled after this method
        // returns, so they see the value assigned below.
        if (showDividers != this.showDividers) {
            requestLayout();
            invalidate();
        }
        this.showDividers = showDividers;
    }
}
