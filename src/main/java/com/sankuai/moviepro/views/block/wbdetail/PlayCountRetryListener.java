/*
 * Retry callback for a failed play-count load: it calls loadPlayCountData again on the stored
 * block with every argument the error action kept.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import com.sankuai.moviepro.views.customviews.StatusView;

public class PlayCountRetryListener implements StatusView.RetryListener {
    public final PlayCountErrorAction errorAction;

    public PlayCountRetryListener(PlayCountErrorAction action) {
        this.errorAction = action;
    }

    @Override
    public void onRetry() {
        this.errorAction.block.loadPlayCountData(this.errorAction.entityId, this.errorAction.range, this.errorAction.dateIndex, this.errorAction.platformCode);
    }
}
