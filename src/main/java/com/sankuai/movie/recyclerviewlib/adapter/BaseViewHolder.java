package com.sankuai.movie.recyclerviewlib.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one item view of the adapters in this package. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The item view this holder was made for. */
    public View getView() {
        return itemView;
    }
}
