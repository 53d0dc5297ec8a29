/*
 * Builds a frame with a fixed left column and a horizontally scrolling header area, inflating a
 * shared layout and letting subclasses supply the pieces. Construction runs initViews, which
 * inflates the layout, looks up the scroll view and shadow, then calls addColumnHeader,
 * addHeaderContent and onInitialized in that order. These steps run inside the superclass
 * constructor, so subclass overrides of createColumnHeader, createHeaderContent and
 * getColumnHeaderWidth execute before subclass field initializers and see only what this
 * constructor set, such as columnWidths. ScrollItem and FilterGroup are plain holders for filter
 * options.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.horizontal.ProHorizontalScrollView;

import java.util.List;

public abstract class BaseScrollItemComponent extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected LayoutInflater inflater;
    protected ProHorizontalScrollView scrollView;
    LinearLayout headerContainer;
    protected ImageView shadowView;
    View columnHeader;
    /**
     * Assigned before initViews in the two-argument constructor so the abstract factory methods
     * can read it during construction; stays null with the one-argument constructor.
     */
    SparseIntArray columnWidths;

    public BaseScrollItemComponent(Context context) {
        super(context);
        initViews();
    }

    public BaseScrollItemComponent(Context context, SparseIntArray sparseIntArray) {
        super(context);
        columnWidths = sparseIntArray;
        initViews();
    }

    private void initViews() {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the whole build sequence below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15409, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15409, new Class[0], Void.TYPE);
            return;
        }
        inflater = LayoutInflater.from(getContext());

        // The layout must be attached to this frame before the lookups, since findViewById
        // searches this frame's children.
        inflate(getContext(), R.layout.component_item_horizontal_scroll, this);
        scrollView = (ProHorizontalScrollView) findViewById(R.id.srv_column);
        shadowView = (ImageView) findViewById(R.id.iv_shadow);

        addColumnHeader();
        addHeaderContent();
        onInitialized();
    }

    private void addColumnHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15410, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15410, new Class[0], Void.TYPE);
            return;
        }
        columnHeader = createColumnHeader();
        if (columnHeader != null) {
            // Index 0 places the column first among the children; the scroll view and shadow then
            // get a left margin of the same width so they start where the column ends, e.g. a
            // width of 120 gives both a leftMargin of 120. getColumnHeaderWidth is called three
            // times, so it must return the same value each time for the margins to match the
            // column.
            addView(columnHeader, 0, new FrameLayout.LayoutParams(getColumnHeaderWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            LayoutParams scrollParams = (LayoutParams) scrollView.getLayoutParams();
            scrollParams.leftMargin = getColumnHeaderWidth();
            scrollView.setLayoutParams(scrollParams);
            LayoutParams shadowParams = (LayoutParams) shadowView.getLayoutParams();
            shadowParams.leftMargin = getColumnHeaderWidth();
            shadowView.setLayoutParams(shadowParams);
        }
    }

    private void addHeaderContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15411, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15411, new Class[0], Void.TYPE);
            return;
        }
        headerContainer = createHeaderContent();
        if (null != headerContainer) {
            // The container becomes the scroll view's content; on null nothing is added and
            // headerContainer stays null.
            scrollView.addView(headerContainer);
        }
    }

    /**
     * 创建横向滚动区域的内容，返回 null 时不添加
     */
    public abstract LinearLayout createHeaderContent();

    /**
     * Empty by default; runs last in construction, after the column and header content exist.
     */
    public void onInitialized() {
    }

    /**
     * 创建左侧固定列视图，返回 null 时不添加
     */
    public abstract View createColumnHeader();

    /**
     * 返回固定列宽度
     */
    public abstract int getColumnHeaderWidth();


    /**
     * One option label and its selection flag.
     */
    public static class ScrollItem {
        public String text;
        public boolean selected;

        public ScrollItem(String label, boolean isSelected) {
            text = label;
            selected = isSelected;
        }
    }

    /**
     * Describes one filter row: its title, code, subtitle, whether several options may be chosen,
     * whether it can expand, and its options; with no constructor every field starts as null or
     * false.
     */
    public static class FilterGroup {
        public String title;
        public String code;
        public CharSequence subtitle;
        public boolean multiSelect;
        public boolean expandable;
        public List<ScrollItem> options;
    }
}
