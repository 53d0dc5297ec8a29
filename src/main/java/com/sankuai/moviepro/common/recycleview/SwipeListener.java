/*
 * Callback contract for swiping list rows: selection and clearing with an action state, the
 * finished swipe, and per-frame drawing with current offsets.
 */
package com.sankuai.moviepro.common.recycleview;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeListener {
    void onSelected(RecyclerView.ViewHolder viewHolder, int actionState);
    void onSwiped(RecyclerView.ViewHolder viewHolder, int i);
    void onCleared(RecyclerView.ViewHolder viewHolder, int actionState);
    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
