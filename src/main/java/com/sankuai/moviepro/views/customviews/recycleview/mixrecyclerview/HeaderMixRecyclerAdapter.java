/*
 * An adapter base that gives every row a fixed-width title area on the left and a horizontal strip
 * of label cells, one cell per entry in headers. setHeaders works out the column widths,
 * buildRowLabelItems turns them into label items that subclasses finish in createLabelItem, and
 * convertItem binds those items into each row's strip. For a row of type 1, a second copy of the
 * row layout is inflated into an outside headerContainer, so the header stays put while the list
 * scrolls vertically, and its strip is bound to the shared scroll helper so it moves sideways with
 * the rows. setHeaderContainer has to run before views are created and setHeaders before binding;
 * otherwise no floating header exists and rows get empty strips.
 */
package com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.exception.EmptyDataException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class HeaderMixRecyclerAdapter<H, T> extends MixRecyclerAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float headerWidth;
    public float fixedItemWidth;
    public List<H> headers;
    public ViewGroup headerContainer;
    @Nullable
    public View headerView;
    public List<Float> itemWidths = new ArrayList<>();
    public int headerViewId = View.NO_ID;


    /**
     * getHeaderWidth is read once, from the base constructor, so a subclass override runs before
     * that subclass's own field initialisers and must not depend on them.
     */
    public HeaderMixRecyclerAdapter() {
        headerWidth = getHeaderWidth();
    }

    /**
     * When this returns true, setHeaders may widen every column evenly so the strip fills the
     * screen.
     */
    public boolean isStretchable() {
        return false;
    }

    /**
     * 获取左侧标题View占用的宽度
     */
    public abstract float getHeaderWidth();

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        View itemView;
        if (viewType == 1) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.afp, parent, false);
            // Only when a container has been supplied is the floating copy made; its strip is
            // bound to scrollSyncHelper so it follows the rows' horizontal scrolling.
            if (headerContainer != null) {
                //Header需要放到外层，使得不随列表一起滑动
                headerView = LayoutInflater.from(mContext).inflate(R.layout.afp, parent, false);
                RecyclerView recyclerView = headerView.findViewById(R.id.a9c);
                scrollSyncHelper.bind(recyclerView);
                headerContainer.addView(headerView);
            }
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.afh, parent, false);
        }

        // Only the in-list view gets the subclass child here; the floating copy shows the strip
        // bound in bindHeaderList.
        addChildToLayout(viewType, itemView);
        return itemView;
    }

    public final void addChildToLayout(int viewType, View itemView) {
        View child = createHeaderChildView(viewType);
        if (child == null) {
            return;
        }
        // A child without an id gets one generated id, stored in headerViewId and reused for later
        // rows, so the ConstraintSet calls below have an id to refer to.
        if (child.getId() == View.NO_ID && headerViewId == View.NO_ID) {
            headerViewId = View.generateViewId();
        }
        child.setId(headerViewId);

        ConstraintLayout constraintLayout = itemView.findViewById(R.id.cl_title);
        constraintLayout.addView(child);

        // A child added in code has no constraints of its own, so the current layout is cloned,
        // the child is pinned to the parent's start and placed 5dp below tv_title, and the result
        // is written back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(child.getId(),
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0);
        constraintSet.connect(child.getId(),
                ConstraintSet.TOP,
                R.id.tv_title,
                ConstraintSet.BOTTOM,
                DensityUtils.dpToPx(5));
        constraintSet.applyTo(constraintLayout);
    }

    @Nullable
    public View getHeaderView() {
        return headerView;
    }


    @Nullable
    public abstract View createHeaderChildView(int viewType);

    /**
     * 构建Header
     */
    public final void bindHeaderList(List<TextLabelAdapter.LabelItem> list) {
        // Does nothing unless the floating header was created in createItemView.
        if (headerContainer == null || headerView == null) {
            return;
        }
        ConstraintLayout constraintLayout = headerView.findViewById(R.id.cl_title);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // Uses the same headerWidth that convertItem gives each row, so the floating title column
        // lines up with the rows beneath it.
        layoutParams.width = (int) headerWidth;
        headerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.k4));
        headerView.findViewById(R.id.cbe).setBackground(DrawableUtils.createDefaultGradientDrawable(mContext, GradientDrawable.Orientation.LEFT_RIGHT, R.color.g2, R.color.fv));

        RecyclerView recyclerView = headerView.findViewById(R.id.a9c);
        // bindRecyclerView restores the helper's last scroll position, so the header strip matches
        // the rows.
        bindRecyclerView(recyclerView, list);

        onHeaderInflated(headerView);
    }

    public abstract void onHeaderInflated(View headerView);

    @Override
    public void setData(@Nullable List<T> data) {
        // The header item is inserted at index 0 of the caller's own list, so that list must be
        // mutable; a null or empty list gets no header, which avoids a lone header row with no
        // data.
        T headerItem = createHeaderItem();
        if (headerItem != null && !ListUtils.isEmpty(data)) {
            data.add(0, headerItem);
        }
        super.setData(data);
    }

    @Nullable
    public abstract T createHeaderItem();

    @Override
    public void convertItem(QuickViewHolder holder, T item, int position, int viewType) {
        // The parent binds the strip through buildLabelItems, which returns an empty list here, so
        // the real cells are built and bound again below.
        super.convertItem(holder, item, position, viewType);
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.cl_title).getLayoutParams();
        layoutParams.width = (int) headerWidth;

        if (holder instanceof InnerListViewHolder) {
            InnerListViewHolder listViewHolder = (InnerListViewHolder) holder;
            List<TextLabelAdapter.LabelItem> items = buildRowLabelItems(position, viewType, item);
            listViewHolder.bindLabels(items, this);

            // A type-1 row also refreshes the floating header with the same items.
            if (viewType == 1) {
                bindHeaderList(items);
            }
        }

        bindContent(holder, item, position, viewType);
    }

    @Override
    public int getItemViewType(int position, T item) {
        // Position 0 is the header row only when headers are set, matching the item that setData
        // puts at index 0; every other row is type 2.
        if (position == 0 && !ListUtils.isEmpty(headers)) {
            return 1;
        }
        return 2;
    }

    @Override
    @Deprecated
    public List<TextLabelAdapter.LabelItem> buildLabelItems(int viewType, T item) {
        return Collections.emptyList();
    }

    public abstract @NonNull
    TextLabelAdapter.LabelItem createLabelItem(int index, int viewType, T data, @NonNull H item, @NonNull TextLabelAdapter.LabelItem oldItem);

    public abstract void bindContent(QuickViewHolder holder, T item, int position, int viewType);

    /**
     * Width precedence per cell is fixedItemWidth when positive, else the column's entry in
     * itemWidths, else whatever LabelItem holds by default; createLabelItem may still replace the
     * item it is handed.
     */
    public final List<TextLabelAdapter.LabelItem> buildRowLabelItems(int position, int viewType, T data) {
        List<TextLabelAdapter.LabelItem> items = new ArrayList<>();
        if (ListUtils.isEmpty(headers)) {
            return items;
        }
        for (int i = 0; i < headers.size(); i++) {
            H header = headers.get(i);
            TextLabelAdapter.LabelItem item = new TextLabelAdapter.LabelItem();
            item.viewType = viewType;
            if (fixedItemWidth > 0) {
                item.width = (int) fixedItemWidth;
            } else if (itemWidths.size() > i) {
                Float width = itemWidths.get(i);
                if (width != null) {
                    item.width = width.intValue();
                }
            }
            item = createLabelItem(i, viewType, data, header, item);
            items.add(item);
        }
        return items;
    }

    /**
     * An empty list is ignored and leaves the previous headers and widths in place. Worked example
     * with screenWidth 1080 at 3x density (30dp = 90px): each default column is about 184.3px.
     * Four columns give 737.3 + headerWidth 300 + 90 = 1127.3, which does not fit, so
     * fixedItemWidth is 0. Three columns give 553 + 300 + 90 = 943; if the adapter is stretchable,
     * fixedItemWidth = (1080 - 300 - 90) / 3 = 230.
     */
    public void setHeaders(@NonNull List<H> headers) {
        if (ListUtils.isEmpty(headers)) {
            return;
        }
        itemWidths.clear();

        this.headers = headers;
        float totalWidth = 0;

        int size = headers.size();
        for (int i = 0; i < size; i++) {
            float itemWidth = getItemWidth(i);
            totalWidth += itemWidth;
            itemWidths.add(itemWidth);
        }

        float width = totalWidth + headerWidth;
        width += DensityUtils.dpToPx(30);
        if (!isStretchable() || screenWidth <= width) {
            fixedItemWidth = 0;
        } else {
            fixedItemWidth = (screenWidth - headerWidth - DensityUtils.dpToPx(30)) / size;
        }
    }

    public float getItemWidth(int position) {
        return screenWidth * 0.17066666f;
    }

    public View createStatusView(StatusViewManager statusViewManager, RecyclerView parent, Throwable throwable) {
        // A null throwable or EmptyDataException shows the empty view; any other error shows the
        // manager's error view.
        if (throwable == null || throwable instanceof EmptyDataException) {
            return setupHeaderHeight(statusViewManager.getEmptyView(parent), parent);
        }
        View view = statusViewManager.getViewForError(throwable, parent);
        return setupHeaderHeight(view, parent);
    }

    public View setupHeaderHeight(View view, RecyclerView recyclerView) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Posting waits until layout has run, so the list's position on screen and the header's
        // measured height are real values.
        recyclerView.post(() -> {
            adjustHeaderHeight(layoutParams, view, recyclerView);
        });
        return view;
    }

    private void adjustHeaderHeight(ViewGroup.LayoutParams layoutParams, View view, RecyclerView recyclerView) {
        int topHeaderHeight = 0;
        //判断头部是否显示
        if (getHeaderLayoutCount() > 0) {
            topHeaderHeight = getHeaderLayout().getMeasuredHeight();
        }
        // The status view fills the screen below the list top and any header layout. For example,
        // 2400 - 200 - 300 = 1900px.
        layoutParams.height = view.getResources().getDisplayMetrics().heightPixels - topHeaderHeight - getScreenY(recyclerView);
        view.setTag("define_height");
        view.setBackgroundColor(Color.WHITE);
        setEmptyView(view);
    }

    public int getScreenY(RecyclerView recyclerView) {
        int xy[] = new int[2];
        recyclerView.getLocationOnScreen(xy);
        return xy[1];
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }
}
