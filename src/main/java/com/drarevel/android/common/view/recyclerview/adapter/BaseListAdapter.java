/*
 * Base RecyclerView adapter over a public list: the item count is the list size, so data must be
 * set before it is called, and each id is its position.
 */
package com.drarevel.android.common.view.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<D> data;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
