/*
 * Arranges children left to right in wrapping rows, with child 0 treated as a "more" view that may
 * close the row where the line limit is reached. onMeasure and onLayout walk children 1 to n-1
 * with the same branching, so the two passes must stay in step. onMeasure stores moreViewWidth and
 * onLayout reuses it, so layout relies on a prior measure. onLayout rebuilds lineViews,
 * lineHeights and lineWidths as parallel per-row lists, then places each row using gravity.
 * Children carry MarginLayoutParams, and every margin counts toward row width and height.
 */
package com.sankuai.moviepro.views.custom_views.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout whose first child is a "more" view; the remaining children are laid out in lines
 * and the "more" view is shown (or hidden) when the configured line limit is reached.
 */
public class ShrinkFlowLayout extends ViewGroup {
    /**
     * Parallel per-row lists filled by onLayout: index k of lineViews, lineHeights and lineWidths
     * describes the same row, and heights and widths include child margins.
     */
    public List<List<View>> lineViews = new ArrayList<List<View>>();
    public List<Integer> lineHeights = new ArrayList<Integer>();
    public List<Integer> lineWidths = new ArrayList<Integer>();
    public int gravity;
    /**
     * Row being filled during onLayout; it is replaced by a fresh list whenever a row closes and
     * is reused as a loop variable while rows are placed.
     */
    public List<View> currentLine = new ArrayList<>();
    /**
     * With limitLines true, row maxLines is the last: children that don't fit beside the more view
     * are neither measured nor laid out.
     */
    public boolean limitLines = false;
    /**
     * The constructor overwrites this default with the attribute, which defaults to -1. Because
     * lineNum starts at 1 and only grows, -1 or 0 means the limit branches are never taken.
     */
    public int maxLines = 2;
    /**
     * Width of child 0 plus its horizontal margins, set in onMeasure and read by onLayout. When it
     * is 0, rows are not counted, so only maxLines 1 can trigger the limit branches.
     */
    public int moreViewWidth = 0;
    public boolean showMoreView = false;
    /**
     * Set to 0 when the more view is shown and to minus moreViewWidth otherwise, so in the
     * maxLines branches moreViewWidth + moreOffset cancels the more view's share of the row.
     */
    public int moreOffset = 0;

    public ShrinkFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShrinkFlowLayout(Context context) {
        this(context, null);
    }

    public ShrinkFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Attributes are read by raw index into the TagFlowLayout styleable, so that styleable's
        // attribute order must match these positions.
        gravity = typedArray.getInt(1, -1);
        limitLines = typedArray.getBoolean(3, false);
        maxLines = typedArray.getInt(4, -1);
        showMoreView = typedArray.getBoolean(5, false);
        showMoreView = false;
        typedArray.recycle();
    }

    /**
     * Sums margin-inclusive child sizes row by row into width (the widest row) and height (the sum
     * of row heights). It reports these plus padding unless the spec is EXACTLY. Child 0 must
     * exist, since it is measured before the loop.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        int lineNum = 1;
        // the first child is the "more" view
        View moreView = getChildAt(0);
        measureChild(moreView, widthMeasureSpec, heightMeasureSpec);
        MarginLayoutParams moreMp = (MarginLayoutParams) moreView.getLayoutParams();
        moreViewWidth = moreView.getMeasuredWidth() + moreMp.leftMargin + moreMp.rightMargin;
        for (int i = 1; i < cCount; i++) {
            View child = getChildAt(i);
            // A GONE final child still closes the open row here, because continue skips the
            // end-of-loop accounting below.
            if (child.getVisibility() == GONE) {
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + mp.leftMargin + mp.rightMargin;
            int childHeight = child.getMeasuredHeight() + mp.topMargin + mp.bottomMargin;
            // On the last permitted row, once the next child plus the more view would exceed the
            // inner width, the row is closed with room for the more view and the loop stops.
            // Example: with inner width 300, more view 40, row 200 and child 70, the total 310
            // exceeds 300, so width becomes at least 240.
            if (limitLines && lineNum == maxLines) {
                if (moreViewWidth + childWidth + lineWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                    width = Math.max(width + moreViewWidth, lineWidth + moreViewWidth);
                    height += lineHeight;
                    break;
                }
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            } else if (lineNum == maxLines) {
                if (showMoreView) {
                    moreOffset = 0;
                } else {
                    moreOffset = -1 * moreViewWidth;
                }

                if (lineWidth + childWidth + moreViewWidth + moreOffset > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                    width = Math.max(width + moreViewWidth + moreOffset, lineWidth + moreViewWidth + moreOffset);
                    height += lineHeight;
                    // push the line counter past maxLines so this branch is not taken again
                    lineNum *= 10000;
                    lineWidth = childWidth;
                    lineHeight = childHeight;
                } else {
                    lineWidth = lineWidth + childWidth;
                    lineHeight = Math.max(lineHeight, childHeight);
                }
            } else if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
                if (moreViewWidth > 0) {
                    lineNum++;
                }
            } else {
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The final child closes the open row; if no visible child follows child 0, width and
            // height stay 0.
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(), modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Regroups children into rows from their measured sizes and the current width, with the same
     * branching as onMeasure. It then positions each row, moving down from the top padding. Views
     * left out of every row, such as children after the limited row, are not laid out in this
     * pass.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        // The row lists are rebuilt from scratch on every pass.
        lineViews.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();
        int width = getWidth();
        int cCount = getChildCount();
        int lineHeight = 0;
        int lineWidth = 0;
        int lineNum = 1;
        // 存储缓存的View
        for (int i = 1; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            if (limitLines && lineNum == maxLines) {
                // On the limited row, the more view is appended to the row that overflows and the
                // loop ends. The list added after the loop is then an empty final row that places
                // nothing.
                if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin + moreViewWidth > width - getPaddingLeft() - getPaddingRight()) {
                    lineHeights.add(lineHeight);
                    View moreView = getChildAt(0);
                    currentLine.add(moreView);
                    lineViews.add(currentLine);
                    lineWidths.add(lineWidth + moreViewWidth);
                    lineWidth = lineWidth + moreViewWidth;
                    lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                    currentLine = new ArrayList<View>();
                    break;
                }
                lineWidth = lineWidth + cWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + lp.topMargin
                        + lp.bottomMargin);
                currentLine.add(child);
            } else if (lineNum == maxLines) {
                if (showMoreView) {
                    moreOffset = 0;
                } else {
                    moreOffset = -1 * moreViewWidth;
                }

                // On overflow in row maxLines, the more view is made visible and ends this row
                // only if showMoreView is true; otherwise it is hidden. The child then starts the
                // next row, and later rows wrap normally.
                if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin + moreViewWidth + moreOffset > width - getPaddingLeft() - getPaddingRight()) {
                    View moreView = getChildAt(0);
                    if (showMoreView) {
                        moreView.setVisibility(VISIBLE);
                        currentLine.add(moreView);
                    } else {
                        moreView.setVisibility(GONE);
                    }
                    lineHeights.add(lineHeight);
                    lineViews.add(currentLine);
                    lineWidths.add(lineWidth + moreViewWidth + moreOffset);
                    lineHeight = lp.topMargin + cHeight + lp.bottomMargin;
                    currentLine = new ArrayList<View>();
                    lineWidth = 0;
                    // push the line counter past maxLines so this branch is not taken again
                    lineNum *= 10000;
                }
                // Reached after the overflow case too, so the child always joins the current row,
                // which may be a new one.
                lineWidth = lineWidth + cWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + lp.topMargin
                        + lp.bottomMargin);
                currentLine.add(child);
            } else if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(lineHeight);
                lineViews.add(currentLine);
                lineWidths.add(lineWidth);
                lineHeight = lp.topMargin + cHeight + lp.bottomMargin;
                currentLine = new ArrayList<View>();
                lineWidth = 0;
                if (moreViewWidth > 0) {
                    lineNum++;
                }
                lineWidth = lineWidth + cWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + lp.topMargin
                        + lp.bottomMargin);
                currentLine.add(child);
            } else {
                lineWidth = lineWidth + cWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + lp.topMargin
                        + lp.bottomMargin);
                currentLine.add(child);
            }
        }
        // Closes the last open row; with no visible child after child 0, this adds one empty row
        // of height 0.
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lineViews.add(currentLine);
        // 设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNums = lineViews.size();
        for (int i = 0; i < lineNums; i++) {
            currentLine = lineViews.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);
            // Gravity -1 aligns lines to the start, 0 centres them and 1 aligns them to the end,
            // all inside the padding. For example, a 200 px line in a 300 px wide view without
            // padding gets left = 50 under 0.
            switch (gravity) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    left = (width - getPaddingLeft() - getPaddingRight() - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    left = width - lineWidth - getPaddingRight();
                    break;
            }

            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                // GONE views, including a hidden more view appended on the limited row, take no
                // space.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits inside its margins, and left advances by its width plus both
                // margins.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            // Rows stack by their margin-inclusive heights, with no extra spacing between them.
            top += lineHeight;
        }

    }

    /**
     * Inflated children get MarginLayoutParams read from their XML attributes, so the margin casts
     * in measure and layout succeed.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Used for children added without params: wrap_content in both directions with zero margins.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Wraps other params in MarginLayoutParams, taking their width and height.
     */
    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
