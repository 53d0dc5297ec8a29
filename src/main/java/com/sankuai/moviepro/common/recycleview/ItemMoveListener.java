/*
 * Callback contract for drag-reordering list rows: a row moved from one position onto a target
 * row, plus selection and clearing with an action state.
 */
package com.sankuai.moviepro.common.recycleview;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {
    void onMoved(RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos);
    void onSelected(RecyclerView.ViewHolder viewHolder, int actionState);
    void onCleared(RecyclerView.ViewHolder viewHolder, int actionState);
}
