/*
 * Backs a RecyclerView with a list of T plus single-row extras: the header and footer
 * LinearLayouts, the empty FrameLayout and the load-more row. getItemCount, getItemViewType and
 * the position helpers derive every row position from the same counts: header rows, mData.size(),
 * footer rows, load-more rows and empty rows. Each data edit must therefore be followed by a
 * notify call shifted by the header count. Binding the last row lets autoLoadMore ask the listener
 * for the next page, and the caller answers with loadMoreComplete, loadMoreEnd or loadMoreFail.
 * Holders are built by reflection on K.
 */
package com.sankuai.moviepro.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.adapter.animation.AnimationFactory;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreItem;
import com.sankuai.moviepro.adapter.loadmore.LoadMoreItemBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, with optional header and footer rows, an empty view, a load-more footer,
 * item click listeners and an item animation. Rows are laid out as: header layout (one row, when it has views),
 * the data items (or the empty view when there is no data), the footer layout, the load-more row.
 * Subclasses bind an item in convert; K is the view holder type (BaseViewHolder or QuickViewHolder).
 */
public abstract class BaseQuickAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types of the extra rows. Data rows get their type from getDefItemViewType, which
     * defaults to the RecyclerView base value, so a subclass overriding it must not return one of
     * these four.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * mContext and mLayoutInflater are set in onCreateViewHolder, so they are null until the first
     * holder is created; getItemView depends on mLayoutInflater.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    /**
     * When false, getEmptyViewCount reports no empty row even though an empty view has been set.
     */
    private boolean mIsUseEmpty = true;
    /** Whether the header row stays shown above the empty view. */
    public boolean headAndEmptyEnable;
    /**
     * Whether the footer row stays shown below the empty view; set only through
     * setHeaderFooterEmpty.
     */
    private boolean mFootAndEmptyEnable;

    /**
     * The load-more row's view and state holder; setLoadMoreView swaps it for another
     * LoadMoreItemBase.
     */
    private LoadMoreItemBase mLoadMoreView = new LoadMoreItem();
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * mLoadMoreEnable follows setEnableLoadMore. mNextLoadEnable turns false after loadMoreEnd.
     * mLoading is true from a page request until loadMoreComplete, loadMoreEnd or loadMoreFail.
     */
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoading;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private AnimationFactory mAnimation;
    private boolean mOpenAnimationEnable;
    private boolean mFirstOnlyEnable = true;
    /**
     * Highest layout position already animated when mFirstOnlyEnable is set. It starts at -1 so
     * row 0 animates too, and setNewData resets it so animations replay.
     */
    private int mLastPosition = -1;
    /**
     * Milliseconds given to every Animator from mAnimation.
     */
    private int mDuration = 300;

    /**
     * Set by bindToRecyclerView or onAttachedToRecyclerView; autoLoadMore posts the page request
     * to it when present.
     */
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        // The given list is held by reference, not copied, so the caller's later edits to it reach
        // the screen only through a notify call; null becomes a fresh ArrayList.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data item to its holder. */
    protected void convert(K helper, T item) {
    }

    // ---------------------------------------------------------------- data

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // An out-of-range index gives null instead of throwing, which onBindViewHolder relies on
        // when it subtracts the header count.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Load-more flags and the view's state are re-armed only when a listener exists, so a new
        // first page can page again after an earlier loadMoreEnd.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setState(LoadMoreStatus.DEFAULT);
        }
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    /** Same as setNewData: the list becomes the adapter's data. */
    public void setData(@Nullable List<T> data) {
        setNewData(data);
    }

    public void replaceData(@NonNull Collection<? extends T> data) {
        // Passing the adapter's own list is allowed: clearing it first would empty the source
        // before addAll, so that step is skipped and only a refresh follows.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        // Adapter position is data index plus the header row count (0 or 1): with a header,
        // appending a third item inserts at 2 + 1 = 3.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        // First inserted row is the old size plus headers: with a header and 5 items, adding 3
        // gives size 8 and a range of 3 starting at 8 - 3 + 1 = 6.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        // Removing the last item also triggers a full refresh through
        // compatibilityDataSizeChanged(0), so the empty view can take its place.
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        // Rebinds the rows after the removed one so their positions stay current. With a header
        // and 5 items, remove(1) leaves 4, removes row 2 and changes 4 - 2 = 2 rows from row 2.
        notifyItemRangeChanged(internalPosition, mData.size() - internalPosition);
    }

    /**
     * The count matches the list size only when the list was empty before an add, or is empty
     * after a remove. In that case the empty row may need to swap with data rows, which the
     * item-level notifications cannot express, so everything refreshes. Example: an empty list
     * gets addData(x), size 1 equals 1, and the full refresh follows.
     */
    private void compatibilityDataSizeChanged(int size) {
        if ((mData == null ? 0 : mData.size()) == size) {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- header / footer / empty

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    public int getHeaderLayoutCount() {
        // All header views share one vertical LinearLayout, so headers take at most one adapter
        // row, and only while that layout holds a view.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /**
     * An index below 0 or past the last child appends. Returns the index actually used.
     */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childCount = mHeaderLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        // A view can have only one parent, so it is taken from any earlier parent before being
        // added.
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderLayout.addView(header, index);
        // Row 0 is announced only for the first header view and only when the header row is
        // actually shown, meaning no empty view or headAndEmptyEnable set. Later views just grow
        // the existing row.
        if (mHeaderLayout.getChildCount() == 1 && (getEmptyViewCount() == 0 || headAndEmptyEnable)) {
            notifyItemInserted(0);
        }
        return index;
    }

    /**
     * With no header yet this falls back to addHeaderView. Otherwise it swaps the first header
     * view in place, which leaves the row count unchanged, so no notify is sent.
     */
    public int setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return addHeaderView(header);
        }
        mHeaderLayout.removeViewAt(0);
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    public int setHeaderView(View header, int index) {
        // An index at or past the child count falls back to addHeaderView, which appends.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) {
            return addHeaderView(header, index);
        }
        mHeaderLayout.removeViewAt(index);
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderLayout.addView(header, index);
        return index;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        // The header row disappears only when its last view goes, and only then is row 0 removed.
        if (mHeaderLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    /**
     * Mirrors addHeaderView for the footer LinearLayout. The first footer view is announced at
     * getFooterViewPosition when the footer row is shown.
     */
    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        if (footer.getParent() instanceof ViewGroup) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1 && (getEmptyViewCount() == 0 || mFootAndEmptyEnable)) {
            notifyItemInserted(getFooterViewPosition());
        }
        return index;
    }

    public int setFooterView(View footer) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return addFooterView(footer);
        }
        mFooterLayout.removeViewAt(0);
        if (footer.getParent() instanceof ViewGroup) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        mFooterLayout.addView(footer, 0);
        return 0;
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        // Footer removal refreshes everything rather than removing a single row.
        if (mFooterLayout.getChildCount() == 0) {
            notifyDataSetChanged();
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /**
     * With the empty view shown, the footer follows the empty row and an optional header, e.g.
     * position 2 when the header is also shown. Otherwise it comes after headers and data: a
     * header and 10 items give 11.
     */
    private int getFooterViewPosition() {
        if (getEmptyViewCount() == 1) {
            return (headAndEmptyEnable && getHeaderLayoutCount() != 0 ? 2 : 1);
        }
        return getHeaderLayoutCount() + mData.size();
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        // The wrapper FrameLayout is made once and takes its width and height from the first empty
        // view's own layout params, if it has any, else it matches the parent. Later calls only
        // swap its content.
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        // A full refresh happens only when the wrapper was created now and the empty row is
        // actually showing.
        if (insert && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        // Inflating against viewGroup without attaching gives the view that parent's layout
        // params, which setEmptyView then copies onto the wrapper.
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public void isUseEmpty(boolean isUseEmpty) {
        // Sends no notify, so the change shows only after the next refresh.
        mIsUseEmpty = isUseEmpty;
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        setHeaderFooterEmpty(isHeadAndEmpty, false);
    }

    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        headAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
    }

    public int getEmptyViewCount() {
        // The empty row needs a wrapper with content, mIsUseEmpty set and no data; any data hides
        // it.
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty) {
            return 0;
        }
        return mData.size() != 0 ? 0 : 1;
    }

    // ---------------------------------------------------------------- load more

    public static final class LoadMoreStatus {
        /**
         * States shared with LoadMoreItemBase. autoLoadMore requests a page only in DEFAULT, and
         * tapping the row in FAIL resets it to DEFAULT.
         */
        public static final int DEFAULT = 1;
        public static final int LOADING = 2;
        public static final int FAIL = 3;
        public static final int END = 4;
    }

    /**
     * Setting a listener re-arms all three load-more flags. The RecyclerView is bound only if none
     * is bound yet.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        if (recyclerView != null && mRecyclerView == null) {
            bindToRecyclerView(recyclerView);
        }
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        setOnLoadMoreListener(listener, null);
    }

    public void setLoadMoreView(LoadMoreItemBase loadMoreView) {
        this.mLoadMoreView = loadMoreView;
    }

    /**
     * No row without a listener, while disabled, or with no data. After loadMoreEnd the row stays
     * only when mLoadMoreView.canLoadMore() is false.
     */
    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.canLoadMore()) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreViewPosition() {
        // The load-more row comes after header, data and footer rows: a header, 10 items and a
        // footer put it at 12.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void loadMoreComplete() {
        // When the row is not shown, this and the other completion calls change nothing, mLoading
        // included.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setState(LoadMoreStatus.DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: with gone set the footer disappears (LoadMoreItemBase keeps that flag as alwaysVisible and
     * reports it through canLoadMore), otherwise it shows the end text. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        // The flags and the alwaysVisible flag change before the notify, so getLoadMoreViewCount
        // already reflects the new state when the row is removed.
        mLoadMoreView.setAlwaysVisible(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setState(LoadMoreStatus.END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // mNextLoadEnable stays true, so after a tap resets the state to DEFAULT, the next bind of
        // the last row requests the page again.
        mLoading = false;
        mLoadMoreView.setState(LoadMoreStatus.FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void setEnableLoadMore(boolean enable) {
        // Counts before and after the change decide whether to remove or insert the row, so
        // nothing is sent when visibility does not change.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newLoadMoreCount == 1) {
            // A newly shown row restarts in DEFAULT so autoLoadMore can fire on its first bind.
            mLoadMoreView.setState(LoadMoreStatus.DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    private void autoLoadMore(int position) {
        // Only the bind of the last adapter row, while the load-more row is shown, can start a
        // request.
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        if (mLoadMoreView.getState() != LoadMoreStatus.DEFAULT) {
            return;
        }
        // Moving to LOADING before calling out keeps rebinds of the same row from requesting the
        // page twice.
        mLoadMoreView.setState(LoadMoreStatus.LOADING);
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // Posting runs the callback after the current bind, so a listener that updates the
                // adapter does not do so in the middle of a layout pass.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                });
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- animation

    public void openLoadAnimation(AnimationFactory animation) {
        this.mOpenAnimationEnable = true;
        this.mAnimation = animation;
    }

    public void isFirstOnly(boolean firstOnly) {
        this.mFirstOnlyEnable = firstOnly;
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (!mOpenAnimationEnable || mAnimation == null) {
            return;
        }
        // With firstOnly, a row animates only at a layout position beyond mLastPosition, so rows
        // seen once do not animate again when scrolled back. Without it, every attach animates.
        if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
            for (Animator anim : mAnimation.createAnimators(holder.itemView)) {
                anim.setDuration(mDuration).start();
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // setAdapter leads RecyclerView to call onAttachedToRecyclerView, which also records the
        // view and sets up grid spans.
        mRecyclerView.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        // While the empty view shows there are no data or load-more rows: 1 empty row plus a
        // header and a footer when their flags allow, e.g. 3 with both.
        if (getEmptyViewCount() == 1) {
            int count = 1;
            if (headAndEmptyEnable && getHeaderLayoutCount() != 0) {
                count++;
            }
            if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) {
                count++;
            }
            return count;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Empty case: position 0 is the header if shown, else the empty row. Position 1 is the
        // empty row after a header, else the footer, and anything beyond is the footer.
        if (getEmptyViewCount() == 1) {
            boolean header = headAndEmptyEnable && getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    return header ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return header ? EMPTY_VIEW : FOOTER_VIEW;
                default:
                    return FOOTER_VIEW;
            }
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // Normal case: with a header and 3 items, row 0 is the header, rows 1 to 3 are data, row 4
        // is the footer if present, and the next row is load-more.
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= mData.size();
        return adjPosition < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and inflater are refreshed from each parent, so getItemView uses the inflater of
        // the RecyclerView creating the row.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createBaseViewHolder(mLayoutInflater.inflate(mLoadMoreView.getLayoutRes(), parent, false));
                // A tap on the row in FAIL resets it to DEFAULT and rebinds it, which lets
                // autoLoadMore retry.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreView.getState() == LoadMoreStatus.FAIL) {
                            mLoadMoreView.setState(LoadMoreStatus.DEFAULT);
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                break;
            case HEADER_VIEW:
                // The header, empty and footer layouts are single shared views, detached from a
                // previous holder's parent before being wrapped again.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            default:
                // Only data rows get click listeners, and only those set before this holder is
                // created: a listener set later never reaches existing holders.
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                break;
        }
        // The holder receives the adapter for the two known holder types; other K types get
        // nothing.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).setAdapter(this);
        } else if (holder instanceof QuickViewHolder) {
            ((QuickViewHolder) holder).setAdapter(this);
        }
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    /** The item view for a layout id; subclasses override it to build their rows in code. */
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    private void bindViewClickListener(final K holder) {
        if (holder == null) {
            return;
        }
        View itemView = holder.itemView;
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position minus the header row gives the data index; a negative result
                    // is ignored.
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && position >= 0) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    // Returning false for an ignored long click leaves the event unconsumed.
                    return mOnItemLongClickListener != null && position >= 0
                            && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Runs for every bound row; autoLoadMore itself filters to the last one.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                if (holder instanceof QuickViewHolder) {
                    mLoadMoreView.updateLoadMoreView((QuickViewHolder) holder);
                }
                break;
            default:
                // Data rows pass their data index to convert; getItem turns an out-of-range index
                // into null.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // In a staggered grid the extra rows take the full width; only data rows are animated.
        if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
                ((androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            addAnimation(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The earlier lookup is kept and still sizes data rows, while extra rows take all
            // spans: with 3 spans a header spans 3.
            final GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW) {
                        return gridManager.getSpanCount();
                    }
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    /**
     * Makes the holder of K for a row view: K's (View) constructor, found from the adapter's type arguments;
     * BaseViewHolder when K cannot be found.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Starts at the concrete adapter class and walks up until a generic superclass has a
        // ViewHolder type argument; class A extends BaseQuickAdapter<Movie, MovieHolder> yields
        // MovieHolder.
        Class<?> holderClass = null;
        Class<?> z = getClass();
        while (holderClass == null && z != null) {
            holderClass = getInstancedGenericKClass(z);
            z = z.getSuperclass();
        }
        if (holderClass != null) {
            try {
                Constructor<?> constructor;
                // A non-static inner holder's constructor takes its outer instance first, looked
                // up here as the concrete adapter class. A holder nested elsewhere throws and
                // falls back to BaseViewHolder.
                if (holderClass.isMemberClass() && !java.lang.reflect.Modifier.isStatic(holderClass.getModifiers())) {
                    constructor = holderClass.getDeclaredConstructor(getClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // falls back to BaseViewHolder below
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /**
     * Returns the first type argument of z's generic superclass that is a ViewHolder class, using
     * the raw class of parameterized arguments. Type variables yield null, so the caller keeps
     * walking up.
     */
    private static Class<?> getInstancedGenericKClass(Class<?> z) {
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type t : ((ParameterizedType) type).getActualTypeArguments()) {
                Class<?> c = null;
                if (t instanceof Class) {
                    c = (Class<?>) t;
                } else if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() instanceof Class) {
                    c = (Class<?>) ((ParameterizedType) t).getRawType();
                }
                if (c != null && RecyclerView.ViewHolder.class.isAssignableFrom(c)) {
                    return c;
                }
            }
        }
        return null;
    }
}
