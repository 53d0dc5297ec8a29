package com.sankuai.moviepro.recyclerview;

/**
 * Switches a list's load-more paging on or off; BaseTypeAdapter turns it back on when new data
 * replaces the list.
 */
public interface LoadMoreController {
    void setLoadMoreEnabled(boolean enabled);
}
