/*
 * Keeps a horizontal row of TextView tabs in step with a ViewPager. setViewPager must come first:
 * it attaches the inner PageListener and builds one tab per adapter page from its titles. As the
 * pager scrolls, the listener records the page and the fraction scrolled, scrolls the strip so the
 * tab follows, and redraws. onDraw then blends the indicator between the current and the next tab.
 * Selection changes recolour tab text through updateTabStyles, which the style setters also call.
 * Every pager callback is passed on to the delegate listener.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tab titles for a ViewPager: one text tab per page title, a bar under the current tab
 * that follows the pager's scrolling, and a thin underline across the strip. Tapping a tab shows
 * its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Holds the tab views; a child's index equals its page position, which onDraw, scrollToChild
     * and setTabTitle rely on.
     */
    private final LinearLayout tabsContainer;
    private final PageListener pageListener = new PageListener();
    private final Paint rectPaint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private int tabCount;
    /**
     * Page at the left of the current scroll, updated on every scroll frame; the indicator is
     * drawn from this tab.
     */
    private int currentPosition;
    /**
     * Page whose tab text gets selectedTextColor; it changes only on page selection or
     * setSelectedPosition.
     */
    private int selectedPosition;
    /**
     * Fraction from 0 to 1 scrolled towards the next page, used to blend the indicator between two
     * tabs.
     */
    private float currentPositionOffset;
    private int indicatorColor = 0xFFFF4B4B;
    private int underlineColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int indicatorPadding;
    private int indicatorWidth;
    private int tabPadding;
    private int textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF222222;
    private int textAppearance;
    private boolean shouldExpand;
    /**
     * Last scroll position applied, so repeated scroll frames with the same target skip scrollTo.
     */
    private int lastScrollX;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        // Half a density unit, truncated: 1 px at density 2, but 0 at density 1, which leaves the
        // underline undrawn.
        underlineHeight = (int) (density / 2);
        tabPadding = (int) (12 * density);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first means a second setViewPager call on the same pager does not register the
        // listener twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    /** Rebuilds the tabs from the pager adapter's titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Clears and rebuilds every tab, so titles set through setTabTitle are replaced by the
        // adapter's titles. The pager must already be set, which refreshTabs checks.
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTextTab(i, title == null ? "" : title.toString());
        }
        // The indicator and the highlighted text both restart at the pager's current page.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    public void refreshTabs() {
        if (pager != null) {
            // Without a pager there is nothing to rebuild from, so only the styles of the existing
            // tabs are reapplied.
            notifyDataSetChanged();
        } else {
            updateTabStyles();
        }
    }

    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // With shouldExpand each tab gets weight 1 and zero width, so the tabs share the strip
        // equally; otherwise each tab is as wide as its text.
        tabsContainer.addView(tab, position, shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            v.setPadding(tabPadding, 0, tabPadding, 0);
            // Layout params are replaced on each call, so a later setShouldExpand change reaches
            // tabs that already exist.
            v.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // A text appearance, when set, takes the place of textSize for every tab.
                if (textAppearance != 0) {
                    tab.setTextAppearance(textAppearance);
                } else {
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
            }
        }
    }

    /** Changes the title of the tab at position. */
    public void setTabTitle(String title, int position) {
        View v = tabsContainer.getChildAt(position);
        // A position with no tab yields null from getChildAt and is ignored.
        if (v instanceof TextView) {
            ((TextView) v).setText(title);
        }
    }

    /**
     * Recolours text only; the indicator still follows currentPosition from the pager.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        updateTabStyles();
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || tabsContainer.getChildAt(position) == null) {
            return;
        }
        // Puts the tab's left edge, moved by offset, at the strip's left edge; the scroll view
        // limits the value to its scroll range.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // While scrolling, both edges are blended linearly. At offset 0.25, a tab spanning 0 to
        // 100 and a next tab spanning 100 to 260 give an indicator from 25 to 140.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        if (indicatorWidth > 0) {
            // a fixed-width indicator is centred under the tab
            float centre = (lineLeft + lineRight) / 2;
            // The padding added here is taken off again when drawing, so a fixed-width indicator
            // is exactly indicatorWidth wide. Without a fixed width, the padding trims each side
            // of the tab span.
            lineLeft = centre - indicatorWidth / 2f - indicatorPadding;
            lineRight = centre + indicatorWidth / 2f + indicatorPadding;
        }
        if (indicatorHeight > 0) {
            rectPaint.setColor(indicatorColor);
            canvas.drawRect(lineLeft + indicatorPadding, height - indicatorHeight, lineRight - indicatorPadding, height, rectPaint);
        }
        if (underlineHeight > 0) {
            rectPaint.setColor(underlineColor);
            // The underline spans the whole tab row, not just the visible part.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left of the scroll, so during a swipe back it already
            // names the earlier page.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            // Scrolls by the same fraction of the tab's width, for example 60 px into a 120 px tab
            // at offset 0.5, so the strip moves with the page.
            scrollToChild(position, tab == null ? 0 : (int) (positionOffset * tab.getWidth()));
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                // When the scroll settles, the strip snaps so the current page's tab sits at its
                // left edge.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Updates the highlighted text as soon as a page is selected, which can be before the
            // scroll ends.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    /**
     * A height of 0 turns the indicator off.
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setindicatorPadding(int padding) {
        indicatorPadding = padding;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        setIndicatorColor(ContextCompat.getColor(getContext(), resId));
    }

    /** Draws the indicator this many pixels wide, centred under the tab, in place of the tab's full width. */
    public void setIndicatorWidth(int indicatorWidthPx) {
        // A value of 0 or below brings back the full tab width.
        indicatorWidth = indicatorWidthPx;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        tabPadding = paddingPx;
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
        // Tab widths change, so the strip must be measured and laid out again.
        requestLayout();
    }

    public void setTextAppearance(int resId) {
        textAppearance = resId;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setUnSelectedTextColorResource(int resId) {
        setTextColor(ContextCompat.getColor(getContext(), resId));
    }

    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabStyles();
    }

    /**
     * Returns the page the indicator is drawn from, which during a swipe may differ from the
     * selected page.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }
}
