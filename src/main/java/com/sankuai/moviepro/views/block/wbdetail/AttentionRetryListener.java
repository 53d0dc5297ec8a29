/*
 * Retry callback for the status view's error state: it runs loadAttentionData again on the same
 * block, with the entity, platform code and range stored in the failed action.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import com.sankuai.moviepro.views.customviews.StatusView;

public class AttentionRetryListener implements StatusView.RetryListener {
    public final AttentionErrorAction errorAction;

    public AttentionRetryListener(AttentionErrorAction action) {
        this.errorAction = action;
    }

    @Override
    public void onRetry() {
        this.errorAction.block.loadAttentionData(this.errorAction.entityId, this.errorAction.platformCode, this.errorAction.range);
    }
}
