/*
 * Base for a filter panel with an optional fixed header column on the left and horizontally
 * scrolling content beside it. The constructor stores the column widths and runs initViews.
 * initViews inflates the frame, then in fixed order asks the subclass for the header, then for the
 * content, then calls onViewsReady. The header width from getColumnHeaderWidth sets both the
 * header's width and the left offset of the scroll view and arrow, so the two sit side by side
 * without overlapping.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.horizontal.ProHorizontalScrollView;

import java.util.List;

public abstract class BaseFilterScrollView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LinearLayout contentLayout;
    public ProHorizontalScrollView scrollView;
    public LayoutInflater inflater;
    public View columnHeaderView;
    public ImageView arrowView;
    /**
     * Stored before initViews runs, so subclass hooks called during construction can already read
     * it.
     */
    public SparseIntArray columnWidths;

    /**
     * The abstract hooks run from inside this constructor, before a subclass's own field
     * initializers and constructor body. Those hooks may rely only on base fields and arguments
     * passed up through super.
     */
    public BaseFilterScrollView(Context context, SparseIntArray columnWidths) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, columnWidths}, this, changeQuickRedirect, 10586877)) {
            PatchProxy.accessDispatch(new Object[]{context, columnWidths}, this, changeQuickRedirect, 10586877);
            return;
        }
        this.columnWidths = columnWidths;
        initViews();
    }

    /**
     * Returning null means no header column; the scroll view and arrow then keep their inflated
     * margins.
     */
    public abstract View createColumnHeader(); // 创建头部行标题

    public abstract LinearLayout createContentLayout(); // 创建内容

    public abstract int getColumnHeaderWidth(); // 列表头部宽度

    /**
     * Empty by default; it runs last in initViews, after the header and content are attached.
     */
    public void onViewsReady() {
    }

    /**
     * getColumnHeaderWidth is read three times, so it must return the same value on each call.
     * With a width of 120px the header covers x 0 to 120 and the scroll view and arrow both start
     * at 120.
     */
    public final void attachColumnHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7564013)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7564013);
            return;
        }
        columnHeaderView = createColumnHeader();
        if (columnHeaderView != null) {
            // Index 0 puts the header first in the child list, so it is drawn below the later
            // children where they overlap.
            addView(columnHeaderView, 0, new LayoutParams(getColumnHeaderWidth(), LayoutParams.MATCH_PARENT));

            // The casts assume the scroll view and arrow carry FrameLayout parameters from the
            // inflated layout. Re-setting the parameters makes the new margin take effect in
            // layout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.leftMargin = getColumnHeaderWidth();
            scrollView.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams arrowParams = (FrameLayout.LayoutParams) arrowView.getLayoutParams();
            arrowParams.leftMargin = getColumnHeaderWidth();
            arrowView.setLayoutParams(arrowParams);
        }
    }

    /**
     * A null layout leaves the scroll view empty and contentLayout null, so code using
     * contentLayout later must handle that.
     */
    public final void attachContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7916167)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7916167);
            return;
        }
        contentLayout = createContentLayout();
        if (contentLayout != null) {
            scrollView.addView(contentLayout);
        }
    }

    /**
     * The order here is required: the header and content steps use scrollView and arrowView, which
     * must be looked up first.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13506263)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13506263);
            return;
        }
        inflater = LayoutInflater.from(getContext());

        // With this as the root, inflate attaches the layout to this view and returns this view
        // itself, so the lookups search this view's children.
        View view = inflate(getContext(), R.layout.ja, this);
        scrollView = (ProHorizontalScrollView) view.findViewById(R.id.biv);
        arrowView = view.findViewById(R.id.ag0);
        attachColumnHeader();
        attachContent();
        onViewsReady();
    }

    /**
     * A display title paired with a checked flag. Construction only copies the two values.
     */
    public static class FilterItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
        public boolean checked;

        public FilterItem(String title, boolean checked) {
            if (PatchProxy.isSupport(new Object[]{title, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12467931)) {
                PatchProxy.accessDispatch(new Object[]{title, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12467931);
                return;
            }
            this.title = title;
            this.checked = checked;
        }
    }

    /**
     * Plain data holder for one filter group, with fields set directly by callers and no behaviour
     * of its own.
     */
    public static class FilterConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<FilterItem> options;
        public String name;
        public CharSequence description;
        public boolean expandable;
        public boolean hasDivider;
        public List<Integer> optionIndexes;
        public String unit;
    }

}
