package com.sankuai.movie.recyclerviewlib.adapter;

/** Told by a BaseRecyclerView when its list has been scrolled to the last item. */
public interface PageLoadListener {
    void loadMore();
}
