/*
 * Builds a scrollable row of text tabs from a TabGroup and tracks which tab is selected.
 * setTabData inflates one view per item into an inner horizontal LinearLayout, tags each view with
 * its index and routes its clicks to onClick. Clicks and setCurSelectIndex both update
 * selectedIndex and call refreshSelection, and the listener hears about user picks and every
 * scroll offset. setTabData must run before the other methods, since they index into the children
 * it creates and setCurSelectIndex writes into the stored group.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 横向滚动的标签栏
 */
public class HorizontalScrollContainer extends HorizontalScrollView implements View.OnClickListener {

    public TabGroup tabGroup;
    /**
     * Item count from the last accepted setTabData; the loops use it rather than the container's
     * child count.
     */
    public int itemCount;
    public LinearLayout container;
    public TabSelectListener itemClickListener;
    /**
     * Kept in step with tabGroup.selectedIndex only by setCurSelectIndex, not by clicks.
     */
    public int selectedIndex;

    public HorizontalScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 允许点击
     */
    public void enableAllItems() {
        for (int i = 0; i < getItemCount(); i++) {
            container.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * 滚动到选中的item
     */
    public void scrollToItem(int position) {
        // Compares the child's visible on-screen rectangle with this view's own. A child clipped
        // at an edge is nudged by its hidden width; a child not wholly inside is scrolled so its
        // left edge sits at the middle. Every scroll is posted to run 500 ms later.
        final View childAt = container.getChildAt(position);
        Rect scrollBounds = new Rect();
        HorizontalScrollContainer.this.getGlobalVisibleRect(scrollBounds);
        final Rect childRect = new Rect();
        childAt.getGlobalVisibleRect(childRect);
        final int childWidth = childAt.getMeasuredWidth();
        if (scrollBounds.contains(childRect)) {
            //部分可见 则滚动使其完整显示
            if (childRect.right - childRect.left < childWidth) {
                if (childRect.left == scrollBounds.left) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollBy(childRect.right - childRect.left - childWidth, 0);
                        }
                    }, 500);
                } else if (childRect.right == scrollBounds.right) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollBy(childWidth - (childRect.right - childRect.left), 0);
                        }
                    }, 500);
                }
            }
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: a child whose left is 900 in a 400-wide view scrolls to 700, which
                    // puts its left edge at the centre.
                    smoothScrollTo(childAt.getLeft() - HorizontalScrollContainer.this.getWidth() / 2, 0);
                }
            }, 500);
        }
    }

    public final void initView() {
        container = new LinearLayout(getContext());
        container.setPadding(0, 0, 0, 0);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        this.setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView takes one direct child, so every tab goes into this container.
        this.addView(container);
    }


    /**
     * 设置数据项，选择哪个item
     *
     * @param tabGroup      数据
     * @param itemLayoutRes 布局
     */
    public void setTabData(TabGroup tabGroup, int itemLayoutRes) {
        // Missing or empty data is ignored, and the previous tabs and count stay in place.
        if (tabGroup == null || tabGroup.items == null || tabGroup.items.size() == 0) {
            return;
        }
        this.tabGroup = tabGroup;
        this.itemCount = this.tabGroup.items.size();
        container.removeAllViews();

        selectedIndex = tabGroup.selectedIndex;
        for (int i = 0; i < itemCount; i++) {
            TextView itemview = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutRes, container, false);
            if (i == selectedIndex) {
                itemview.setSelected(true);
            } else {
                itemview.setSelected(false);
            }
            // onClick reads this index tag to map a tapped view back to its position.
            itemview.setTag(i);
            itemview.setOnClickListener(this);
            itemview.setText(tabGroup.items.get(i).title);
            container.addView(itemview);
        }
    }


    /**
     * 禁用 start~end 范围内的项，恢复之前的项和之后的项（不含最后一项）为可点击
     */
    public void updateEnabledRange(int start, int end) {
        if (start > 0) {
            for (int i = 0; i < start; i++) {
                container.getChildAt(i).setEnabled(true);
            }
        }
        // start and end are both inclusive and must be valid child indices.
        for (int i = start; i <= end; i++) {
            container.getChildAt(i).setEnabled(false);
        }
        if (end < container.getChildCount() - 1) {
            for (int i = end + 1; i < container.getChildCount() - 1; i++) {
                container.getChildAt(i).setEnabled(true);
            }
        }
    }

    public final void refreshSelection() {
        for (int i = 0; i < getItemCount(); i++) {
            if (i == selectedIndex) {
                container.getChildAt(i).setSelected(true);
            } else {
                container.getChildAt(i).setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Integer index = (Integer) v.getTag();
        // The Integer tag is unboxed for the comparison. Tapping the tab that is already selected
        // does nothing and does not notify the listener.
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshSelection();
            if (itemClickListener != null) {
                itemClickListener.onTabSelected(index);
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Passes the absolute scrollX, not the change, on every scroll.
        if (itemClickListener != null)
            itemClickListener.onScrolled(getScrollX(), this);
    }

    public void setCurSelectIndex(int index) {
        // Negative indices are ignored, but there is no upper check, so the index must be below
        // getItemCount.
        if (index < 0) {
            return;
        }
        selectedIndex = index;
        tabGroup.selectedIndex = index;
        refreshSelection();
        scrollToItem(index);
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemClickListener(TabSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 数据模型
     */
    public static class TabItem {
        public int tabId; //标签id
        public String title;

        public TabItem() {

        }

        public TabItem(int id, String title) {
            tabId = id;
            this.title = title;
        }
    }

    public static class TabGroup {
        public List<TabItem> items;
        public int selectedIndex;

        public TabGroup(List<TabItem> items, int selectedIndex) {
            this.items = items;
            this.selectedIndex = selectedIndex;
        }
    }

    public interface TabSelectListener {
        public void onTabSelected(int index);

        public void onScrolled(int offset, View view);
    }

}
