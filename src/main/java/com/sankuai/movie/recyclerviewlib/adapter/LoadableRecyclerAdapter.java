package com.sankuai.movie.recyclerviewlib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerViewAdapter that shows header views above its items and footer views below them, as
 * HeaderFooterRcview asks of its adapter. Positions given to bindItemView, getItem and the click
 * listeners count the items only.
 */
public abstract class LoadableRecyclerAdapter<T> extends RecyclerViewAdapter<T> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    public List<View> headerViews = new ArrayList<>();
    public List<View> footerViews = new ArrayList<>();
    private final List<View> headerTypes = new ArrayList<>();

    public LoadableRecyclerAdapter(Context context) {
        super(context);
    }

    public void addHeaderView(View header) {
        if (header == null || headerViews.contains(header)) {
            return;
        }
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footer == null || footerViews.contains(footer)) {
            return;
        }
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        if (headerViews.remove(header)) {
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View footer) {
        if (footerViews.remove(footer)) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    /** How many rows the items take between the headers and the footers. */
    protected int getDataCount() {
        return super.getItemCount();
    }

    /** The view type of the item at position (among the items); one type unless overridden. */
    protected int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getDataCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderCount();
        if (position < headers) {
            View header = headerViews.get(position);
            if (!headerTypes.contains(header)) {
                headerTypes.add(header);
            }
            return TYPE_HEADER + headerTypes.indexOf(header);
        }
        int items = getDataCount();
        if (position >= headers + items) {
            return TYPE_FOOTER + (position - headers - items);
        }
        return getDataItemViewType(position - headers);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerTypes.size()) {
            return new BaseViewHolder(detached(headerTypes.get(viewType - TYPE_HEADER)));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + getFooterCount()) {
            return new BaseViewHolder(detached(footerViews.get(viewType - TYPE_FOOTER)));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int headers = getHeaderCount();
        if (position < headers || position >= headers + getDataCount()) {
            return;
        }
        super.onBindViewHolder(holder, position - headers);
    }

    @Override
    protected int itemPosition(BaseViewHolder holder) {
        return holder.getAdapterPosition() - getHeaderCount();
    }

    /** Drops the items, headers and footers when the list goes away. */
    public void destroy() {
        headerViews.clear();
        headerTypes.clear();
        footerViews.clear();
        release();
    }

    /** Lets go of the items and of the listeners, which hold the screen. */
    public void release() {
        data.clear();
        onItemClickListener = null;
        onItemLongClickListener = null;
    }
}
