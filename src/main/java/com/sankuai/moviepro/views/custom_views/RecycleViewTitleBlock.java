/*
 * Builds a vertical block from movie_recycleview_layout: an optional title row, dividers and a
 * RecyclerView, with ButterKnife binding these views into the public fields during construction.
 * Callers set the title through setTitle or setTitleWithClick, then fill the list through
 * setGridItems or setLinearItems, passing an ItemAdapter subclass whose replaceItems swaps the
 * data and notifies the RecyclerView. Both fill methods hide the whole block when the data is null
 * or empty. columnCount starts at 3 and is replaced by setGridItems; setItemPadding uses it to
 * work out which row an item is in.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的列表块
 * 根据调用的方法使用GridLayoutManager或LinearLayoutManager
 */
public class RecycleViewTitleBlock<T> extends LinearLayout {
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_sub_title)
    public TextView tv_sub_title;
    @BindView(R.id.view_line)
    public View view_line;
    @BindView(R.id.view_line_bottom)
    public View view_line_bottom;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    /**
     * Created by the first setGridItems call with non-empty data and kept afterwards; null means
     * no grid has been set up yet.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * Columns per row for setItemPadding. It is a divisor there, so it must not be 0.
     */
    public int columnCount;
    /**
     * The adapter that receives new data. The first grid call sets it, and so does every linear
     * call.
     */
    public ItemAdapter adapter;

    public static ChangeQuickRedirect changeQuickRedirect;

    public RecycleViewTitleBlock(Context context) {
        this(context, null);
        // This guard runs only after this(context, null) has already inflated and bound the views,
        // and nothing follows it to skip.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0a5576cc82237d82d94bc5833d113da8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0a5576cc82237d82d94bc5833d113da8");
        }
    }

    public RecycleViewTitleBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5c951745a4c0c47b7274671e64a34a9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5c951745a4c0c47b7274671e64a34a9d");
            return;
        }
        // Set before initView, so setItemPadding has a nonzero divisor even before setGridItems is
        // called.
        columnCount = 3;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c02c0386baa805723c3a332b9b2df5e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c02c0386baa805723c3a332b9b2df5e1");
            return;
        }
        inflate(getContext(), R.layout.movie_recycleview_layout, this);
        // Binding must follow the inflate, because the bound ids only exist as children after it;
        // until then the @BindView fields are null.
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
    }

    public RecycleViewTitleBlock setTitle(String text, boolean showDivider) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(showDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0b657912eccf6c344ac7cc87d9e2f839", 4611686018427387904L)) {
            return (RecycleViewTitleBlock) PatchProxy.accessDispatch(new Object[]{text, new Byte(showDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0b657912eccf6c344ac7cc87d9e2f839");
        }
        // Passes a null listener, so a listener set earlier on the title row stays attached.
        return setTitleWithClick(text, showDivider, null);
    }

    public RecycleViewTitleBlock setTitleWithClick(String text, boolean showDivider, final OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(showDivider ? (byte) 1 : (byte) 0), onClickListener}, this, changeQuickRedirect, false, "127f68fa03086b799f730ca04c2ac206", 4611686018427387904L)) {
            return (RecycleViewTitleBlock) PatchProxy.accessDispatch(new Object[]{text, new Byte(showDivider ? (byte) 1 : (byte) 0), onClickListener}, this, changeQuickRedirect, false, "127f68fa03086b799f730ca04c2ac206");
        }
        // Null or empty text hides both the title row and the divider and returns without touching
        // the text or the listener.
        if (TextUtils.isEmpty(text)) {
            rl_title.setVisibility(GONE);
            view_line.setVisibility(GONE);
            return this;
        }
        rl_title.setVisibility(VISIBLE);
        view_line.setVisibility(VISIBLE);
        tv_title.setText(text);
        // This overrides the VISIBLE set just above, so once a title is shown, showDivider alone
        // decides the divider.
        if (showDivider)
            view_line.setVisibility(VISIBLE);
        else
            view_line.setVisibility(GONE);
        if (onClickListener != null) {
            rl_title.setOnClickListener(onClickListener);
        }
        return this;
    }

    public void setItemPadding(View view, int itemCount, int position, int topPadding, int bottomPadding) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(itemCount), new Integer(position), new Integer(topPadding), new Integer(bottomPadding)}, this, changeQuickRedirect, false, "74cd9a8adb95312a3644da3fa790848e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(itemCount), new Integer(position), new Integer(topPadding), new Integer(bottomPadding)}, this, changeQuickRedirect, false, "74cd9a8adb95312a3644da3fa790848e");
            return;
        }
        // Finds the item's row from columnCount: with 7 items and 3 columns, rem is 1 and lines is
        // 3, so positions 0-2 are top, 3-5 are middle and 6 is bottom.
        int rem = itemCount % columnCount;
        int lines = rem == 0 ? itemCount / columnCount : itemCount / columnCount + 1;
        boolean isTop = position < columnCount;
        // With a single row, or with itemCount 0, this bound is at most 0, so every position
        // counts as both top and bottom.
        boolean isBottom = position >= columnCount * (lines - 1);
        // Values are dp, converted with DimenUtils.dp2px. Items in both rows get topPadding above
        // and below; top-row items get topPadding above and bottomPadding below; bottom-row items
        // get nothing above and topPadding below; middle items get only bottomPadding below.
        if (isTop && isBottom) {
            view.setPadding(0, DimenUtils.dp2px(topPadding), 0, DimenUtils.dp2px(topPadding));
        } else if (isTop) {
            view.setPadding(0, DimenUtils.dp2px(topPadding), 0, DimenUtils.dp2px(bottomPadding));
        } else if (isBottom) {
            view.setPadding(0, 0, 0, DimenUtils.dp2px(topPadding));
        } else {
            view.setPadding(0, 0, 0, DimenUtils.dp2px(bottomPadding));
        }
    }

    /**
     * 设置网格布局的列表
     *
     * @param data        数据
     * @param columnCount 每行多少个
     * @param horizontal  是否水平排列
     * @param adapter     适配器
     */
    public void setGridItems(List<T> data, int columnCount, boolean horizontal, ItemAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(columnCount), new Byte(horizontal ? (byte) 1 : (byte) 0), adapter}, this, changeQuickRedirect, false, "b6faa509ea50dd53f08a95694515b52f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(columnCount), new Byte(horizontal ? (byte) 1 : (byte) 0), adapter}, this, changeQuickRedirect, false, "b6faa509ea50dd53f08a95694515b52f");
            return;
        }
        // Null or empty data hides the block and leaves columnCount, the layout manager and the
        // adapter's old items as they were.
        if (CollectionUtils.isEmpty(data)) {
            this.setVisibility(GONE);
            return;
        }
        // Stored so that later setItemPadding calls work out rows with this count.
        this.columnCount = columnCount;
        this.setVisibility(VISIBLE);
        // Only the first call builds the layout manager and attaches the adapter. Later calls
        // keep the first orientation and adapter, apply the new column count and replace the
        // data.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
            gridLayoutManager.setAutoMeasureEnabled(true);
            if (horizontal) {
                gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            } else {
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            }
            recycler_view.setHasFixedSize(true);
            recycler_view.setNestedScrollingEnabled(false);
            recycler_view.setLayoutManager(gridLayoutManager);
            recycler_view.setAdapter(adapter);
            this.adapter = adapter;
        }
        // Applied on every call, so a later call with a different column count reflows the
        // existing grid.
        gridLayoutManager.setSpanCount(columnCount);
        // replaceItems copies the list into the adapter and calls notifyDataSetChanged.
        this.adapter.replaceItems(data);
    }

    /**
     * 设置线性排列的列表
     *
     * @param data        数据源
     * @param orientation 方向
     * @param adapter     列表适配器
     */
    @SuppressWarnings({"WeakerAccess", "unchecked"})
    public void setLinearItems(List<T> data, int padding, int orientation, ItemAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(padding), new Integer(orientation), adapter}, this, changeQuickRedirect, false, "4322bc992f81dbefbc503579314b5b9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(padding), new Integer(orientation), adapter}, this, changeQuickRedirect, false, "4322bc992f81dbefbc503579314b5b9b");
            return;
        }
        if (CollectionUtils.isEmpty(data)) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);

        // Unlike setGridItems, every call installs a fresh LinearLayoutManager and the given
        // adapter, and gridLayoutManager is left as it was.
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(false);
        // orientation goes straight to LinearLayoutManager, so it must be that class's HORIZONTAL
        // or VERTICAL; reverseLayout false lays items out from the start edge.
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        recycler_view.setAdapter(adapter);
        this.adapter = adapter;
        adapter.replaceItems(data);

    }

    /**
     * Passed straight to setVisibility, so the value is one of VISIBLE, INVISIBLE or GONE.
     */
    public RecycleViewTitleBlock setBottomLineVisible(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "240c55962599d08b250248bee7f6580b", 4611686018427387904L)) {
            return (RecycleViewTitleBlock) PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "240c55962599d08b250248bee7f6580b");
        }
        view_line_bottom.setVisibility(visibility);
        return this;
    }

    public void setMovieDetailStyle(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "3fb550cc08735d254e1f9ebf3043a461", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "3fb550cc08735d254e1f9ebf3043a461");
            return;
        }
        // Restyles the block: a white title with 10dp left padding, a visible subtitle and 10dp of
        // padding above the list.
        tv_title.setTextColor(Color.WHITE);
        tv_title.setPadding(DimenUtils.dp2px(10), 0, 0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_sub_title.getLayoutParams();
        // Type 0 uses a 20sp title with the subtitle pinned to the parent's right edge; any other
        // value uses a 13sp title with the subtitle placed just after it.
        if (type == 0) {
            tv_title.setTextSize(20);
            tv_sub_title.setTextSize(13);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            tv_title.setTextSize(13);
            tv_sub_title.setTextSize(10);
            layoutParams.addRule(RelativeLayout.END_OF, R.id.tv_title);
        }
        tv_sub_title.setVisibility(VISIBLE);
        recycler_view.setPadding(0, DimenUtils.dp2px(10), 0, 0);
    }

    /**
     * 列表或网格的适配器父类
     *
     * @param <Entity> 实体
     */
    public static abstract class ItemAdapter<Entity> extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stored for subclasses; nothing in this class reads it.
         */
        public Context context;
        /**
         * Starts as an empty list. replaceItems either assigns a new empty list or refills this
         * same list in place, so code should read items each time rather than keep an older
         * reference.
         */
        public List<Entity> items;

        /**
         * Subclasses still have to supply onCreateViewHolder and onBindViewHolder, which this
         * class leaves abstract.
         */
        public ItemAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "19a7bf7985537074b4532bdc4184a67f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "19a7bf7985537074b4532bdc4184a67f");
                return;
            }
            this.context = context;
            items = new ArrayList<>();
        }

        public void replaceItems(List<Entity> newItems) {
            if (PatchProxy.isSupport(new Object[]{newItems}, this, changeQuickRedirect, false, "ff19a501aa80d98ee2ab17d8afacbecb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{newItems}, this, changeQuickRedirect, false, "ff19a501aa80d98ee2ab17d8afacbecb");
                return;
            }
            // Null or empty input gives a new empty list; otherwise the elements are copied into
            // the current list, so later changes to the caller's list object do not reach the
            // adapter.
            if (CollectionUtils.isEmpty(newItems)) {
                items = new ArrayList<>();
            } else if (items != null) {
                items.clear();
                items.addAll(newItems);
            }
            // Called in every case, including the empty one, so the RecyclerView rebinds all its
            // rows.
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so an item's id changes whenever it moves to another
            // position.
            return position;
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "529f768a9da58ee9eaaadebc89a92098", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "529f768a9da58ee9eaaadebc89a92098");
            }
            return items.size();
        }
    }
}
