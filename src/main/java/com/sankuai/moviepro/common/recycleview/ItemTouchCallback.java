/*
 * Declares the hooks a touch callback can use to ask whether dragging, swiping and long-press
 * dragging are enabled. It also uses them to report when a held item is selected, moved, swiped,
 * drawn, removed, reset or cleared.
 */
package com.sankuai.moviepro.common.recycleview;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
    boolean isItemDragEnabled();

    boolean isItemViewSwipeEnabled();

    boolean isLongPressDragEnabled();

    void onItemClear(RecyclerView.ViewHolder viewHolder);

    void onItemDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float f, float f2, boolean z);

    void onItemMoved(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    void onItemRemoved(RecyclerView.ViewHolder viewHolder);

    void onItemReset(RecyclerView.ViewHolder viewHolder);

    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder);
}
