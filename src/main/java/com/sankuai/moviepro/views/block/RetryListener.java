/*
 * Retry action for a failed chart request: it calls the block's loadData again with the movie id,
 * date range and mode that its LoadErrorHandler kept.
 */
package com.sankuai.moviepro.views.block;

import com.sankuai.moviepro.views.customviews.StatusView;

public class RetryListener implements StatusView.RetryListener {

    public final LoadErrorHandler owner;

    public RetryListener(LoadErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.block.loadData(owner.id, owner.range, owner.type);
    }
}
