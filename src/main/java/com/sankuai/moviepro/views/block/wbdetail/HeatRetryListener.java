/*
 * Retry callback for a failed heat load: it calls loadHeatData on the stored block with the
 * entity, range, date type and platform code kept by the error action.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import com.sankuai.moviepro.views.customviews.StatusView;

public class HeatRetryListener implements StatusView.RetryListener {
    public final HeatErrorAction errorAction;

    public HeatRetryListener(HeatErrorAction action) {
        this.errorAction = action;
    }

    @Override
    public void onRetry() {
        this.errorAction.block.loadHeatData(this.errorAction.entityId, this.errorAction.range, this.errorAction.dateIndex, this.errorAction.platformCode);
    }
}
