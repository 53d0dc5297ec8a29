package com.sankuai.movie.recyclerviewlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.movie.recyclerviewlib.adapter.PageLoadListener;

/**
 * RecyclerView that remembers its layout manager, scrolls a range of items into view and asks a
 * PageLoadListener for the next page when the list is scrolled to its end.
 */
public class BaseRecyclerView extends RecyclerView {

    protected RecyclerView.LayoutManager layoutManager;
    private PageLoadListener pageLoadListener;
    private boolean loadMoreEnabled;

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        this.layoutManager = layout;
    }

    /** The orientation of a linear layout manager; vertical for any other. */
    public int getOritation() {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        return RecyclerView.VERTICAL;
    }

    /** Scrolls so that the itemCount items from positionStart are in view. */
    public void moveToPosition(int positionStart, int itemCount) {
        RecyclerViewUtils.moveToPosition(this, getOritation(), layoutManager, itemCount, positionStart, 0);
    }

    /**
     * With enabled true, listener.loadMore() is called whenever the list is scrolled so that its
     * last item shows; with false the list asks for no more pages.
     */
    public void setLoadMoreListener(boolean enabled, PageLoadListener listener) {
        this.loadMoreEnabled = enabled;
        this.pageLoadListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!loadMoreEnabled || pageLoadListener == null || !(layoutManager instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last != RecyclerView.NO_POSITION && last >= getAdapter().getItemCount() - 1) {
            pageLoadListener.loadMore();
        }
    }
}
