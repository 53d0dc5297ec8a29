package com.sankuai.moviepro.views.fragments.movieboard;

/**
 * Asks the release-calendar analysis page to load one of its blocks again after that block
 * failed. type names the block (3 want compare, 4 presell compare, 5 schedule strength).
 */
public interface RetryListener {
    void onRetry(int type);
}
