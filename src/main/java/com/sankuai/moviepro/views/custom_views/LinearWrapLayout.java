/*
 * Places children from left to right and starts a new row when the next child would pass the right
 * edge. onMeasure and onLayout use the same wrap test and the same row height, the tallest child
 * including margins, so the measured height matches the rows placed. The measured width is always
 * the size of the width spec. The height is the sum of the row heights plus vertical padding,
 * unless the spec is exact. Children carry WrapLayoutParams, which the generate methods create.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Auto wrap content on multi lines use linear layout.
 */
public class LinearWrapLayout extends ViewGroup {

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get full width and wrap-content height.
        return this.createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return this.createLayoutParams(attrs);
    }

    public LinearWrapLayout(Context context) {
        super(context);
    }

    public LinearWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec's size is taken as the width in every mode.
        int containerWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int maxContainerWidth = containerWidth - this.getPaddingLeft() - this.getPaddingRight();
        int totalHeight = 0;
        int lineWidth = 0; // current line width
        int lineHeight = 0; // current line height
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            final View child = this.getChildAt(i);
            // measureChildWithMargins subtracts this layout's padding and the child's margins from
            // the parent spec before measuring.
            this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            final WrapLayoutParams lp = (WrapLayoutParams)child.getLayoutParams();
            // Margins are included, so they count toward both wrapping and row height.
            final int childWidth = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            final int childHeight = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
            // Each wrap adds the height of the tallest child of the finished row. For example,
            // rows whose tallest children are 30 and 40 high total 70.
            if (lineWidth > 0 && (lineWidth + childWidth) > maxContainerWidth) {
                // wrap
                lineWidth = 0;
                totalHeight += lineHeight;
                lineHeight = 0;
            }
            // A row's first child is placed even when it is wider than the row, because a wrap
            // needs lineWidth > 0; it then sits alone in that row.
            lineWidth += childWidth;
            // The tallest child sets the height of its row.
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed by a wrap, so its height is added here. With no children it
        // adds 0.
        totalHeight += lineHeight;
        switch (heightMode) {
            // An exact spec gives the height exactly, ignoring content and padding. AT_MOST and
            // UNSPECIFIED both take the content plus vertical padding.
            case MeasureSpec.EXACTLY:
                totalHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                totalHeight += this.getPaddingTop() + this.getPaddingBottom();
                break;
        }
        this.setMeasuredDimension(containerWidth, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = this.getChildCount();
        // This is onMeasure's wrap test written in absolute x: padding is part of the test instead
        // of being subtracted from the width.
        final int containerWidth = r - l;
        int lineX = this.getPaddingLeft(); // current line x-left
        int lineY = this.getPaddingTop(); // current line y-top
        int lineHeight = 0; // current line height
        for (int i = 0; i < childCount; i++) {
            final View child = this.getChildAt(i);
            final WrapLayoutParams lp = (WrapLayoutParams)child.getLayoutParams();
            final int childWidth = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            if (lineX > this.getPaddingLeft() && (lineX + childWidth + this.getPaddingRight()) > containerWidth) {
                // wrap
                lineX = this.getPaddingLeft();
                // The row advances by the finished row's tallest child, matching onMeasure.
                lineY += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child within its slot, and the next child starts after this
            // child's right margin.
            final int childLeft = lineX + lp.leftMargin;
            final int childTop = lineY + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            lineX += childWidth;
            // The row height includes vertical margins, as in onMeasure.
            lineHeight = Math.max(lineHeight, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
        }
    }

    protected WrapLayoutParams createDefaultLayoutParams() {
        return new WrapLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Params of another type are rebuilt as WrapLayoutParams with the same width and height.
        return new WrapLayoutParams(p);
    }

    public WrapLayoutParams createLayoutParams(AttributeSet attrs) {
        return new WrapLayoutParams(this.getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes the framework convert them through
        // generateLayoutParams(LayoutParams), so the casts in onMeasure and onLayout hold.
        return (p instanceof WrapLayoutParams);
    }

    /** Layout params of the children: margins around each child within its row. */
    public static class WrapLayoutParams extends ViewGroup.MarginLayoutParams {

        public WrapLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public WrapLayoutParams(int width, int height) {
            super(width, height);
        }

        public WrapLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

}
