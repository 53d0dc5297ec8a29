/*
 * RecyclerView holder that, on construction, wraps the same item view in a SparseViewHolder
 * exposed as the public delegate field.
 */
package com.drarevel.android.common.view.recyclerview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.common.view.recyclerview.SparseViewHolder;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public SparseViewHolder delegate;

    public ItemViewHolder(View v) {
        super(v);
        delegate = new SparseViewHolder(v);
    }
}
