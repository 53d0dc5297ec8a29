/*
 * Shows a titled section holding a RecyclerView, inflated from a layout into this vertical
 * LinearLayout. The constructor inflates the layout and finds the child views. Callers then set
 * the header with setTitle or setTitleWithListener and fill the list with setGridItems or
 * setLinearItems, and either of these hides the whole block when handed an empty list. Data always
 * reaches the list through BaseListAdapter.replaceData, which copies the items into the adapter's
 * own list. spanCount is written only by setGridItems and read by applyItemPadding, so item
 * padding follows the last grid column count.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class RecycleViewTitleBlock<T> extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by applyItemPadding to find an item's row. It starts at 3 and only setGridItems changes
     * it, so setLinearItems leaves the previous value in place.
     */
    public int spanCount;

    /**
     * Base for list adapters. It owns the items list, reports the list's size as the item count
     * and uses each position as its id.
     */
    public abstract static class BaseListAdapter<H> extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Context context;
        public List<H> items;

        public BaseListAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 7781661)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 7781661);
                return;
            }
            this.context = context;
            items = new ArrayList<>();
        }

        public void replaceData(List<H> array) {
            if (PatchProxy.isSupport(new Object[]{array}, this, changeQuickRedirect, 14914580)) {
                PatchProxy.accessDispatch(new Object[]{array}, this, changeQuickRedirect, 14914580);
                return;
            }
            // An empty list (as judged by ListUtils.isEmpty) swaps in a new list. Otherwise the
            // contents are copied into the existing list, so later changes to the caller's list do
            // not reach the adapter.
            if (ListUtils.isEmpty(array)) {
                items = new ArrayList<>();
            } else if (items != null) {
                items.clear();
                items.addAll(array);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11500135)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11500135);
            }
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an item's id changes whenever the item moves.
            return position;
        }
    }

    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView subtitleView;
    public View moreView;
    public View footerView;
    public RelativeLayout headerLayout;
    public BaseListAdapter adapter;
    public GridLayoutManager gridLayoutManager;

    public RecycleViewTitleBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 4153499)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 4153499);
            return;
        }
        spanCount = 3;
        initView();
    }

    //初始化View
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5138335)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5138335);
            return;
        }
        // The children must be inflated before bindViews, because the lookups can only find views
        // that are already attached under this block.
        LinearLayout.inflate(getContext(), R.layout.a07, this);
        bindViews(this);
        setOrientation(VERTICAL);
    }

    /**
     * 找View
     */
    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9723563)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9723563);
            return;
        }
        recyclerView = view.findViewById(R.id.b_u);
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.c5x);
        moreView = view.findViewById(R.id.cc4);
        footerView = view.findViewById(R.id.cc8);
        headerLayout = view.findViewById(R.id.bcs);
    }

    /**
     * 网格列表
     *
     * @param items       数据集合  为空时整个view不显示
     * @param columnCount 多少列
     * @param reverse     传给布局管理器的方向标志
     * @param adapter     列表的adapter
     */
    public void setGridItems(List<T> items, int columnCount, boolean reverse, BaseListAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{items, columnCount, new Byte(reverse ? (byte) 1 : (byte) 0), adapter}, this, changeQuickRedirect, 1029093)) {
            PatchProxy.accessDispatch(new Object[]{items, columnCount, new Byte(reverse ? (byte) 1 : (byte) 0), adapter}, this, changeQuickRedirect, 1029093);
            return;
        }
        // An empty list hides the block and returns early, so the adapter keeps its previous data
        // and spanCount is not changed.
        if (ListUtils.isEmpty(items)) {
            setVisibility(GONE);
            return;
        }
        // Stored so that applyItemPadding computes rows with the same column count as the grid.
        spanCount = columnCount;
        setVisibility(VISIBLE);
        // The layout manager, orientation and adapter are set up only on the first call. Later
        // calls keep that first orientation and adapter, apply the new column count and replace
        // the data.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
            gridLayoutManager.setAutoMeasureEnabled(true);
            // reverse set to true lays the grid out horizontally; false lays it out vertically.
            if (reverse) {
                gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else {
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            }
            // Nested scrolling is turned off so this list does not take part in nested scrolling
            // with an enclosing scroll parent.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }
        gridLayoutManager.setSpanCount(columnCount);
        this.adapter.replaceData(items);
    }

    /**
     * @param items       数据集合  为空时整个view不显示
     * @param layoutId    未使用
     * @param orientation 方向 LinearLayoutManager.VERTICAL 纵向排列 or LinearLayoutManager.HORIZONTAL　横向排列
     * @param adapter     列表的adapter
     */
    public void setLinearItems(List<T> items, int layoutId, int orientation, BaseListAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{items, layoutId, orientation, adapter}, this, changeQuickRedirect, 632084)) {
            PatchProxy.accessDispatch(new Object[]{items, layoutId, orientation, adapter}, this, changeQuickRedirect, 632084);
            return;
        }
        if (ListUtils.isEmpty(items)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        recyclerView.setNestedScrollingEnabled(false);
        // Unlike setGridItems, each call installs a new LinearLayoutManager and the given adapter.
        // gridLayoutManager keeps whatever value it had.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        recyclerView.setAdapter(adapter);
        this.adapter = adapter;
        adapter.replaceData(items);
    }

    /**
     * 设置标题
     */
    public RecycleViewTitleBlock setTitleWithListener(String title, boolean hasMore, View.OnClickListener moreListener) {
        if (PatchProxy.isSupport(new Object[]{title, new Byte(hasMore ? (byte) 1 : (byte) 0), moreListener}, this, changeQuickRedirect, 5231647)) {
            return (RecycleViewTitleBlock) PatchProxy.accessDispatch(new Object[]{title, new Byte(hasMore ? (byte) 1 : (byte) 0), moreListener}, this, changeQuickRedirect, 5231647);
        }
        // An empty title hides both the header and the more view, then returns without touching
        // the text or the listener.
        if (TextUtils.isEmpty(title)) {
            headerLayout.setVisibility(GONE);
            moreView.setVisibility(GONE);
            return this;
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
        }
        // moreView's final visibility comes from hasMore, which overrides the VISIBLE applied just
        // above.
        titleView.setText(title);
        if (hasMore) {
            moreView.setVisibility(VISIBLE);
        } else {
            moreView.setVisibility(GONE);
        }
        // The listener goes on the whole header row, not only on moreView. A null listener leaves
        // any earlier one in place, and setTitle always passes null.
        if (moreListener != null) {
            headerLayout.setOnClickListener(moreListener);
        }
        return this;
    }

    public void setMovieDetailStyle(int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, 5840237)) {
            PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, 5840237);
            return;
        }
        // The styling accumulates: addRule adds to the subtitle's existing params, and nothing
        // here undoes the rules or sizes set by an earlier call.
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(DensityUtils.dp2px(10), 0, 0, 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subtitleView.getLayoutParams();
        // viewType 0 gives the larger text (title 20, subtitle 13) and pushes the subtitle to the
        // right edge. Any other value uses 13 and 10 and places the subtitle right after the
        // title.
        if (viewType == 0) {
            titleView.setTextSize(20);
            subtitleView.setTextSize(13);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            titleView.setTextSize(13);
            subtitleView.setTextSize(10);
            params.addRule(RelativeLayout.END_OF, R.id.tv_title);
        }
        subtitleView.setVisibility(VISIBLE);
        recyclerView.setPadding(0, DensityUtils.dp2px(10), 0, 0);
    }

    /**
     * 设置标题
     */
    public RecycleViewTitleBlock setTitle(String title, boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{title, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11999023)) {
            return (RecycleViewTitleBlock) PatchProxy.accessDispatch(new Object[]{title, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11999023);
        }
        return setTitleWithListener(title, hasMore, null);
    }

    /**
     * Takes a View visibility constant and returns this, so calls can be chained.
     */
    public RecycleViewTitleBlock setFooterVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, 11125956)) {
            return (RecycleViewTitleBlock) PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, 11125956);
        }
        footerView.setVisibility(visibility);
        return this;
    }


    /**
     * 兼容中间应该留出的空隙
     *
     * @param view              条目的View
     * @param itemCount         条目总数
     * @param position          条目位置
     * @param principalMargin   首行上边距及末行下边距
     * @param coprincipalMargin 其余行的下边距
     */
    public void applyItemPadding(View view, int itemCount, int position, int principalMargin, int coprincipalMargin) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(itemCount), new Integer(position), new Integer(principalMargin), new Integer(coprincipalMargin)}, this, changeQuickRedirect, 5571265)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(itemCount), new Integer(position), new Integer(principalMargin), new Integer(coprincipalMargin)}, this, changeQuickRedirect, 5571265);
            return;
        }
        // Rows are worked out from spanCount, which must be nonzero or the modulo throws
        // ArithmeticException. Example with 3 columns and 7 items: 7 % 3 = 1 item in the last row,
        // and 7 / 3 = 2 full rows plus one gives 3 rows. Positions 0–2 are the first row and
        // positions 6 and up the last. With 6 items the last row is full, there are 2 rows, and
        // the last row starts at position 3.
        int columnNum = spanCount;
        int lastRowColumnNum = itemCount % columnNum;
        lastRowColumnNum = lastRowColumnNum == 0 ? columnNum : lastRowColumnNum;
        int rowCount = itemCount / columnNum;
        rowCount = lastRowColumnNum % columnNum == 0 ? rowCount : rowCount + 1;
        boolean isFirstRow = position < columnNum;
        boolean isLastRow = position >= (rowCount - 1) * columnNum;
        // When all items fit in one row, that row is both first and last and gets principalMargin
        // above and below. Margins are in dp, and the left and right padding are always reset to
        // 0.
        if (isFirstRow && isLastRow) {
            view.setPadding(0, DensityUtils.dp2px(principalMargin), 0, DensityUtils.dp2px(principalMargin));
        } else if (isFirstRow) {
            view.setPadding(0, DensityUtils.dp2px(principalMargin), 0, DensityUtils.dp2px(coprincipalMargin));
        } else if (isLastRow) {
            view.setPadding(0, 0, 0, DensityUtils.dp2px(principalMargin));
        } else {
            view.setPadding(0, 0, 0, DensityUtils.dp2px(coprincipalMargin));
        }
    }
}
