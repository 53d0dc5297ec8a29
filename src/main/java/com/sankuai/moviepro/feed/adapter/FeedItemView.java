package com.sankuai.moviepro.feed.adapter;

import java.util.List;

/** A row view of a filter list: it gets its listener, its position, the whole list and its own data. */
public interface FeedItemView<T> {
    void setListener(ItemListener listener);

    void setPosition(int position);

    void setList(List<FilterItem> list);

    void setData(T data);
}
