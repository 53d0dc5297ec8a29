package com.sankuai.moviepro.feed.adapter;

/** One entry of a filter list; data is the model the row shows (a Category or a Position). */
public class FilterItem {
    public Object data;

    public FilterItem(Object data) {
        this.data = data;
    }
}
