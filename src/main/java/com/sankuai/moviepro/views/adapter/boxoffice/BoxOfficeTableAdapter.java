/*
 * Renders a box-office table in which each vertical row holds its own horizontal RecyclerView of
 * cells, and keeps every row scrolled to the same column. convertItem styles a row, registers its
 * horizontal list in rowViews under the row position, and gives it a RowAdapter that pulls cell
 * count, types and views from boxAdapter for that row. It then aligns the list to the shared
 * ScrollState. A drag on any list is mirrored to every other registered list by a scroll listener,
 * which also updates ScrollState for rows bound later. setBoxAdapter must run before rows bind,
 * and animateRowsShift chains into playHighlightAnimation once its own animation completes.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.scrollablepanel.PanelAdapter;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills in hooks of BoxOfficeItemAdapter (createItemView, convertItem, getBottomOffset, initViews)
 * and writes inherited fields such as hasLoaded, isRefreshing and the header values set in
 * setBoxData.
 */
public class BoxOfficeTableAdapter extends BoxOfficeItemAdapter {
    /**
     * Passed to each PatchProxy.isSupport check; when that check reports support, the method hands
     * its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a row's adapter position to the horizontal list bound there; attachScrollSync keeps
     * each list under at most one key, and both the scroll listener and TouchSyncListener walk all
     * entries.
     */
    public HashMap<Integer, RecyclerView> rowViews;
    /**
     * Source of row content: bindItemAt receives it and each RowAdapter reads counts, view types
     * and views from it on every bind, so it has to be set before any row binds.
     */
    public BoxOfficeIndicatorAdapter boxAdapter;
    public Context context;

    /**
     * One column position and pixel offset shared by all rows; the scroll listener writes it,
     * restoreScrollPosition reads it, resetScroll zeroes it.
     */
    public ScrollState scrollState;

    /**
     * Unless patched, it starts with an empty row map, a zeroed ScrollState, and the inherited
     * hasLoaded and isRefreshing flags set to true.
     */
    public BoxOfficeTableAdapter(Context context, BoxOfficePresenter presenter, CalendarDateController dateController) {
        super(context, presenter, dateController);
        Object[] objArr = {context, presenter, dateController};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11842089)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11842089);
            return;
        }
        this.rowViews = new HashMap<>();
        this.context = context;
        this.hasLoaded = true;
        this.isRefreshing = true;
        this.scrollState = new ScrollState();
    }

    @Override
    public void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14106263)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14106263);
        } else {
            onLayoutRefreshed();
        }
    }

    public void onLayoutRefreshed() {
    }

    /**
     * Puts the shared horizontal scroll state back to the first column, so rows bound for new data
     * start aligned at the left.
     */
    public void resetScroll() {
        scrollState.scrollPosition = 0;
        scrollState.scrollOffset = 0;
    }

    /**
     * convertItem reads this field on every bind, so a null value here reaches RowAdapter and
     * bindItemAt.
     */
    public void setBoxAdapter(BoxOfficeIndicatorAdapter boxAdapter) {
        this.boxAdapter = boxAdapter;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        Object[] objArr = {new Integer(viewType), parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3565776)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3565776);
        }
        View rowView;
        if (viewType == 0) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vp, parent, false);
        } else if (viewType == 3) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vo, parent, false);
            // inflate with a parent and attachToRoot false builds layout params from that parent,
            // so getLayoutParams is non-null here.
            rowView.getLayoutParams().height = DensityUtils.dp(74.0f);
        } else {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vo, parent, false);
        }
        RecyclerView recyclerView = rowView.findViewById(R.id.b_r);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(rowView.getContext(), RecyclerView.HORIZONTAL, false));
        }
        return rowView;
    }

    @Override
    public int getBottomOffset() {
        return 0;
    }

    @Override
    public void convertItem(QuickViewHolder holder, MovieBox item, int position, int contentType) {
        Object[] objArr = {holder, item, new Integer(position), new Integer(contentType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2436559)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2436559);
            return;
        }
        // Content type 0 always gets color k4; other types alternate by parity, e.g. position 4
        // gets ka and position 5 gets kw.
        if (contentType == 0) {
            holder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.k4));
        } else if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.ka));
        } else {
            holder.itemView.setBackgroundColor(this.context.getResources().getColor(R.color.kw));
        }
        bindItemAt(position, holder, this.boxAdapter);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.b_r);
        attachScrollSync(recyclerView, position);
        // A recycled list keeps its RowAdapter, so only the row index is swapped and all cells
        // rebound; a list with no adapter yet gets a new RowAdapter.
        RowAdapter mAdapter = (RowAdapter) recyclerView.getAdapter();
        if (mAdapter == null) {
            recyclerView.setAdapter(new RowAdapter(position, this.boxAdapter));
        } else {
            mAdapter.setColumnIndex(position);
            mAdapter.notifyDataSetChanged();
        }
        // The tag carries the row's MovieBox so this adapter's click handler can read the item
        // from the clicked view.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
        // A fresh listener per bind; it returns false so the list keeps handling its own
        // scrolling, and it turns a tap on the list into a click on the whole row.
        recyclerView.setOnTouchListener(new TouchSyncListener(holder.itemView));
        restoreScrollPosition(recyclerView);
    }

    /**
     * Puts the shared position's start edge at the shared offset from the left, e.g. position 5,
     * offset 90 starts cell 5 at 90 px; with the zero defaults cell 0 sits at the left edge. A
     * null manager is skipped.
     */
    public final void restoreScrollPosition(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8962393)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8962393);
            return;
        }
        int scrollPosition = this.scrollState.scrollPosition;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, this.scrollState.scrollOffset);
        }
    }

    /**
     * Clearing before adding leaves exactly one sync listener per list, however often the list is
     * rebound.
     */
    public void attachScrollSync(RecyclerView recyclerView, int position) {
        Object[] objArr = {recyclerView, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9503169)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9503169);
            return;
        }
        // Drops the list from the position it was last bound to, so a recycled list is not left
        // registered under its old position too; remove-then-put keeps one entry per list.
        rowViews.values().remove(recyclerView);
        rowViews.put(position, recyclerView);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Latest state seen by onScrollStateChanged; it starts at 0, the value of
            // SCROLL_STATE_IDLE.
            public int lastScrollState;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                lastScrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls made while this list is dragging or settling are mirrored; a row
                // moved by another row's scrollToPositionWithOffset is normally idle, so it does
                // not mirror back.
                if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) return;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) return;
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                // The first laid-out child; an empty row has none and is skipped.
                View firstItem = llm.getChildAt(0);
                if (firstItem == null) return;
                int firstItemPos = llm.findFirstVisibleItemPosition();
                // Right edge of that child, decorations included, in pixels from the list's left.
                int firstItemOffset = llm.getDecoratedRight(firstItem);
                for (Map.Entry<Integer, RecyclerView> entry : rowViews.entrySet()) {
                    if (recyclerView != entry.getValue()) {
                        LinearLayoutManager layoutManager1 = (LinearLayoutManager) entry.getValue().getLayoutManager();
                        if (layoutManager1 != null) {
                            // Other rows and the saved state both use firstItemPos + 1 at the
                            // first item's right edge. For example, first visible 4 ending at 90
                            // puts every other row at position 5, offset 90.
                            layoutManager1.scrollToPositionWithOffset(firstItemPos + 1, firstItemOffset);
                        }
                    }
                }
                // restoreScrollPosition reads these values, so a row that scrolls into view
                // vertically later starts at the same column.
                getScrollState(BoxOfficeTableAdapter.this).scrollPosition = firstItemPos + 1;
                getScrollState(BoxOfficeTableAdapter.this).scrollOffset = firstItemOffset;
            }
        });
    }

    public void setBoxData(Box box) {
        // Copies one Box's header values into inherited fields; only the two labels depend on
        // presenter.isSpecialArea, which picks the split totals over the plain ones. The method
        // itself triggers no redraw.
        Object[] objArr = {box};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3236034)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3236034);
            return;
        }
        // A null serverTimestamp becomes 0 instead of failing when unboxed.
        selectedDate = box.serverTimestamp == null ? 0 : box.serverTimestamp;
        boxUnit = box.serverTime;
        if (presenter.isSpecialArea) {
            dateLabel = box.splitTotalBoxInfo;
            unitLabel = box.splitTotalBoxUnitInfo;
        } else {
            dateLabel = box.totalBoxInfo;
            unitLabel = box.totalBoxUnitInfo;
        }
        priceUnit = box.dateDesc;
        tabLabel = box.color;
        crystals = box.crystalV2;
        dateKey = box.holidays;
        oneKeyDirect = box.oneKeyDirect;
    }

    /**
     * Watches raw touches on one row's list. Horizontal drags are passed to all rows, a second
     * finger stops every row's scroll, and a short tap becomes a click on the row view. It always
     * returns false, so the list still receives every event.
     */
    public class TouchSyncListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public float downX;
        public float downY;
        /**
         * System touch slop in pixels for this context; staying under it on both axes counts as a
         * tap.
         */
        public float touchSlop;
        public View itemView;

        public TouchSyncListener(View itemView) {
            Object[] objArr = {BoxOfficeTableAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 547313)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 547313);
                return;
            }
            this.itemView = itemView;
            final ViewConfiguration configuration = ViewConfiguration.get(itemView.getContext());
            touchSlop = configuration.getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Object[] objArr = {v, event};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12917230)) {
                return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12917230);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A move is horizontal only when x travel exceeds y travel by more than 20 px,
                    // both measured from the down point: dx 50, dy 25 passes (25 + 20 < 50), while
                    // dx 40, dy 25 does not.
                    if (Math.abs(event.getY() - downY) + 20 < Math.abs(event.getX() - downX)) {
                        float dx = event.getX() - downX;
                        for (Map.Entry<Integer, RecyclerView> recyclerViewEntry : rowViews.entrySet()) {
                            // Every registered list, the touched one included, gets the cumulative
                            // dx through RecyclerView's onScrolled(int, int) hook.
                            recyclerViewEntry.getValue().onScrolled((int) dx, 0);
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Saved for both the drag test and the tap test.
                    downX = event.getX();
                    downY = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    // When the finger stayed within touchSlop on both axes, the row's click
                    // listener fires, which convertItem set to this adapter.
                    if (Math.abs(event.getY() - downY) < touchSlop && Math.abs(event.getX() - downX) < touchSlop) {
                        itemView.performClick();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second pointer calls stopScroll on every registered list.
                    for (Map.Entry<Integer, RecyclerView> recyclerViewEntry : rowViews.entrySet()) {
                        recyclerViewEntry.getValue().stopScroll();
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Forwards each call to one shared PanelAdapter, tagged with columnIndex, which convertItem
     * fills with the row's adapter position. The position argument is the cell index within that
     * row.
     */
    public static class RowAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int columnIndex;
        public PanelAdapter panelAdapter;

        public RowAdapter(int columnIndex, PanelAdapter panelAdapter) {
            Object[] objArr = {new Integer(columnIndex), panelAdapter};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8488464)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8488464);
                return;
            }
            this.columnIndex = columnIndex;
            this.panelAdapter = panelAdapter;
        }

        public void setColumnIndex(int columnIndex) {
            this.columnIndex = columnIndex;
        }

        @Override
        public int getItemCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8958448)) {
                return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8958448);
            } else {
                // Every row has the same cell count, getLineCount, whatever columnIndex holds.
                return panelAdapter.getLineCount();
            }
        }

        @Override
        public int getItemViewType(int position) {
            Object[] objArr = {new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15347542)) {
                return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15347542);
            } else {
                // The view type depends on both the row and the cell, so one row can mix cell
                // layouts.
                return panelAdapter.getLineItemViewType(columnIndex, position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object[] objArr = {holder, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8592352)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8592352);
            } else {
                panelAdapter.bindLineView(holder, columnIndex, position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Object[] objArr = {parent, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6509592)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6509592);
            } else {
                return panelAdapter.createLineViewHolder(parent, viewType);
            }
        }
    }

    /**
     * scrollPosition is the cell index placed at the left, and scrollOffset is the pixel distance
     * of that cell's start from the list's left edge.
     */
    public static class ScrollState {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int scrollPosition;
        public int scrollOffset;
    }

    // 前若干行的位移与背景色动画，结束后执行 endAction
    public void animateRowsShift(final int rank, @NonNull Runnable endAction) {
        Object[] params = {rank, endAction};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect2, 2678360)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect2, 2678360);
            return;
        }
        // Ranks below 1 throw before anything animates.
        if (rank < 1) {
            throw new IllegalArgumentException("名次必须大于 1 也就是大于第二名");
        }
        // getRecyclerView is the vertical list of rows; without a LinearLayoutManager the method
        // returns early and endAction never runs.
        final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // 首个可见位置，子视图下标为 行号 + 2 - 该值
        int fisiIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

        final int colorA = context.getResources().getColor(R.color.kw);
        final int colorB = context.getResources().getColor(R.color.k3);
        final AnimatorSet set = new AnimatorSet();
        final List<Animator> animators = new ArrayList<>();
        // 参与动画的 targets
        final List<View> views = new ArrayList<>();
        final int rowHeight = context.getResources().getDimensionPixelSize(R.dimen.bx);
        // The selected row climbs rank rows while each row above it drops one, e.g. rank 3 with
        // rowHeight 100 moves row 3 by -300 px and rows 0 to 2 by +100 px each.
        final int offset = rank * rowHeight;
        // 动画作用的行
        for (int i = 0; i <= rank; ++i) {
            // With fisiIndex 0 and rank 2 this reads children 2, 3 and 4; an out-of-range index
            // yields null, which is still added to views but gets no animator.
            final View itemView = getRecyclerView().getChildAt(i + 2 - fisiIndex);
            views.add(itemView);
            if (itemView != null) {
                final boolean isSelected = i == rank;
                // 位移动画
                animators.add(ObjectAnimator.ofFloat(itemView, "translationY", 0, isSelected ? -offset : rowHeight));
                // 背景颜色动画
                final int fromColor = i % 2 == 0 ? colorA : colorB;
                // Even rows start at colorA and odd rows at colorB; the selected row ends at
                // colorA, other even rows at colorB and odd rows at colorA, so for rank 2: row 0
                // A→B, row 1 B→A, row 2 A→A.
                final int toColor = isSelected || i % 2 != 0 ? colorA : colorB;
                // The "backgroundColor" property drives setBackgroundColor, and ArgbEvaluator
                // blends each channel.
                animators.add(ObjectAnimator.ofObject(itemView, "backgroundColor", new ArgbEvaluator(), fromColor, toColor));
            }
        }
        // 差值器
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        // 持续时间
        set.setDuration(600);
        // 动画监听
        set.addListener(new AnimatorListenerAdapter() {

            // endAction runs before the translations reset to 0, so its changes are in place when
            // the rows return to their laid-out spots. Only a completed run starts the highlight,
            // and removeAllListeners then detaches this listener from the set.
            public final void onFinished(boolean success) {
                endAction.run();
                for (View itemView : views) {
                    if (itemView != null) {
                        itemView.setTranslationY(0);
                    }
                }
                if (success) {
                    // post defers the highlight until the current callback returns, so it reads
                    // the list's children after endAction has run.
                    getMainRecyclerView(BoxOfficeTableAdapter.this).post(new Runnable() {
                        @Override
                        public void run() {
                            runHighlightAnimation(BoxOfficeTableAdapter.this);
                        }
                    });
                }
                set.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                onFinished(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onFinished(true);
            }
        });
        // 动画合集
        set.playTogether(animators);
        // 播放动画
        set.start();
    }

    // 播放单独一行的显隐与缩放动画
    public final void playHighlightAnimation() {
        Object[] params = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect2, 251233)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect2, 251233);
            return;
        }
        final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // 首个可见位置，子视图下标为 行号 + 2 - 该值
        int fisiIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // Row 0 is found with the same i + 2 - fisiIndex rule as animateRowsShift; if it is not
        // laid out, nothing plays.
        final View itemView = getRecyclerView().getChildAt(2 - fisiIndex);
        if (itemView == null) {
            return;
        }
        final AnimatorSet set = new AnimatorSet();
        // 淡出 mask
        View mask = itemView.findViewById(R.id.a4m);
        ObjectAnimator a1 = ObjectAnimator.ofFloat(mask, "alpha", 1, 0);
        a1.setDuration(100);
        // 显示 title
        View title = itemView.findViewById(R.id.api);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(title, "alpha", 0, 1);
        a2.setDuration(0);
        // 显示 badge
        View badge = itemView.findViewById(R.id.agp);
        ObjectAnimator a3 = ObjectAnimator.ofFloat(badge, "alpha", 0, 1);
        a3.setDuration(0);
        // badge 缩放弹出
        final AnimatorSet badgeSet = new AnimatorSet();
        badgeSet.playTogether(
                ObjectAnimator.ofFloat(badge, "scaleX", 0, 0.275f, 0.55f, 0.825f, 1.1f, 1),
                ObjectAnimator.ofFloat(badge, "scaleY", 0, 0.275f, 0.55f, 0.825f, 1.1f, 1)
        );
        // Six keyframes split 200 ms into five 40 ms steps: the scale reaches 1.1 at 160 ms and
        // settles to 1 at 200 ms.
        badgeSet.setDuration(200);
        // boxValue 淡入并右移
        View boxValue = itemView.findViewById(R.id.c6v);
        final AnimatorSet boxValueSet = new AnimatorSet();
        boxValueSet.playTogether(
                ObjectAnimator.ofFloat(boxValue, "alpha", 0, 1),
                ObjectAnimator.ofFloat(boxValue, "translationX", DensityUtils.dp(-12.0f), 0)
        );
        boxValueSet.setDuration(200);
        // 延时后淡出 title
        ObjectAnimator a4 = ObjectAnimator.ofFloat(title, "alpha", 1, 0);
        a4.setDuration(100);
        a4.setStartDelay(1700);
        // 隐藏 badge
        ObjectAnimator a5 = ObjectAnimator.ofFloat(badge, "alpha", 1, 0);
        a5.setDuration(0);
        // 隐藏 boxValue
        ObjectAnimator a6 = ObjectAnimator.ofFloat(boxValue, "alpha", 1, 0);
        a6.setDuration(0);
        // 恢复 mask
        ObjectAnimator a7 = ObjectAnimator.ofFloat(mask, "alpha", 0, 1);
        a7.setDuration(100);

        // 时间轴串联这些动画
        set.playSequentially(a1, a2, a3, badgeSet, boxValueSet, a4, a5, a6, a7);
        // Run in sequence the steps total 100 + 200 + 200 + (1700 delay + 100) + 100 = 2400 ms;
        // the zero-duration steps snap title, badge and boxValue on or off at their turn.
        set.start();
    }

    // 触发单行动画
    public static void runHighlightAnimation(BoxOfficeTableAdapter adapter) {
        // Static forwarder that the Runnable posted from animateRowsShift calls.
        adapter.playHighlightAnimation();
    }

    // 获取适配器所在的 RecyclerView
    public static RecyclerView getMainRecyclerView(BoxOfficeTableAdapter adapter) {
        // Static accessor used by the animation listener in animateRowsShift to reach the list it
        // posts to.
        return adapter.getRecyclerView();
    }

    // 获取滚动状态
    public static ScrollState getScrollState(BoxOfficeTableAdapter adapter) {
        // Static accessor the scroll listener uses to write the shared position and offset.
        return adapter.scrollState;
    }

}
