package com.sankuai.moviepro.feed.adapter;

/** Told when a filter row is picked. */
public interface ItemListener {
    void onItemClick(int position, FilterItem item);
}
