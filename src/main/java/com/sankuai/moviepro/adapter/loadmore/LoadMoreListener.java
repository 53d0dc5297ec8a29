/*
 * Single-method callback that is handed an int load-more state value.
 */
package com.sankuai.moviepro.adapter.loadmore;

public interface LoadMoreListener {
    void onLoadMore(int loadMoreState);
}
