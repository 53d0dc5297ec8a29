/*
 * Wraps BaseRecyclerAdapter's binding so that every bound item view reports clicks and long clicks
 * to the two listener fields, with a position taken from itemPosition, which subclasses override
 * to skip rows that are not items. The lambdas read the fields when the click happens, so setting
 * or clearing a listener later also affects views already on screen.
 */
package com.sankuai.movie.recyclerviewlib.adapter;

import android.content.Context;
import android.view.View;

/** A BaseRecyclerAdapter whose item views report clicks and long clicks with their item position. */
public abstract class RecyclerViewAdapter<T> extends BaseRecyclerAdapter<T> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /** Takes both the clicks and the long clicks. */
    public interface ItemListener extends OnItemClickListener, OnItemLongClickListener {
    }

    /**
     * Null means no listener; release in LoadableRecyclerAdapter sets both fields back to null.
     */
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    public RecyclerViewAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * One object fills both fields, so a later setOnItemClickListener replaces only the click
     * half.
     */
    public void setItemListener(ItemListener listener) {
        this.onItemClickListener = listener;
        this.onItemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The base binding runs first; the listeners are then set again on each bind, replacing
        // those a recycled view had for its previous item.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is computed at click time from getAdapterPosition, so it follows
                // rows that moved after binding.
                onItemClickListener.onItemClick(v, itemPosition(holder));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener == null) {
                // Returning false leaves the long click unconsumed, so the view's default handling
                // still runs.
                return false;
            }
            onItemLongClickListener.onItemLongClick(v, itemPosition(holder));
            return true;
        });
    }

    /** The position of the holder's item among the items (LoadableRecyclerAdapter leaves out its headers). */
    protected int itemPosition(BaseViewHolder holder) {
        return holder.getAdapterPosition();
    }
}
