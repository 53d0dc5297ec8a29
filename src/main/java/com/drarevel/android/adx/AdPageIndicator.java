/*
 * Draws a bar indicator for the pager it is given: a background strip across the padded width and
 * one selected segment, the width divided by the page count, placed at the current page plus the
 * scroll offset. It registers itself as a page listener of that pager. onDraw caches the adapter's
 * page count in pageCount, which the scroll and selection callbacks require to be positive before
 * they move anything, so the segment stays put until the first draw.
 */
package com.drarevel.android.adx;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Bar indicator for a looping ViewPager; the selected segment wraps around to the start.
 */
public class AdPageIndicator extends View implements ViewPager.OnPageChangeListener {
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPager viewPager;
    public int currentPosition;
    public float positionOffset;

    public AdPageIndicator(Context context) {
        this(context, null);
    }

    public AdPageIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Colors come from the styled attributes with resource defaults; the TypedArray is recycled
     * once read.
     */
    public AdPageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int defaultBgColor = context.getResources().getColor(AdColorIds.drarevel_adx_indicator_default_bg_color);
        int defaultSelectedColor = context.getResources().getColor(AdColorIds.drarevel_adx_indicator_default_selected_color);

        TypedArray ta = context.obtainStyledAttributes(attrs, AdxStyleable.DrarevelAdxViewPagerIndicator, defStyleAttr, 0);
        backgroundPaint.setColor(ta.getColor(AdxStyleable.DrarevelAdxViewPagerIndicator_drarevel_adx_indicator_bg_color, defaultBgColor));
        selectedPaint.setColor(ta.getColor(AdxStyleable.DrarevelAdxViewPagerIndicator_drarevel_adx_indicator_selected_color, defaultSelectedColor));
        ta.recycle();

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (viewPager == null) {
            return;
        }
        // Reads and caches the page count; the pager must already have an adapter when this draws.
        int pageCount = this.pageCount = viewPager.getAdapter().getCount();
        if (pageCount == 0) {
            return;
        }
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = getWidth() - paddingLeft - paddingRight;
        int height = getHeight() - paddingTop - paddingBottom;

        float itemWidth = width * 1f / pageCount;
        float indicatorLeft = paddingLeft + (currentPosition + positionOffset) * itemWidth;


        float indicatorTop = paddingTop;
        float indicatorRight = indicatorLeft + itemWidth;
        float indicatorBottom = indicatorTop + height;

        canvas.drawRect(getPaddingLeft(), paddingTop, getWidth() - getPaddingRight(), indicatorBottom, backgroundPaint);

        float contentRight = getWidth() - paddingRight;
        // A segment past the right edge is split so the overflow reappears at the left. For
        // example, 300 px wide with 3 pages, position 2 and offset 0.5 gives 250 to 350, drawn as
        // 250 to 300 and 0 to 50.
        if (indicatorRight > contentRight) {
            canvas.drawRect(indicatorLeft, indicatorTop, contentRight, indicatorBottom, selectedPaint);
            canvas.drawRect(getPaddingLeft(), indicatorTop, getPaddingLeft() + indicatorRight - contentRight, indicatorBottom, selectedPaint);
        } else {
            canvas.drawRect(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom, selectedPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageCount > 0) {
            this.currentPosition = position % pageCount;
            this.positionOffset = positionOffset;
            invalidate();
        }
    }

    public int pageCount;
    public int scrollState;

    @Override
    public void onPageSelected(int position) {
        // Selection moves the segment only while idle; during drags and settling, onPageScrolled
        // already tracks it.
        if (this.scrollState == ViewPager.SCROLL_STATE_IDLE && pageCount > 0) {
            this.currentPosition = position % pageCount;
            this.positionOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
    }

    /**
     * A null pager is ignored; otherwise this view is added as one of its page listeners.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    public void refresh() {
        invalidate();
    }
}
