/*
 * Retry callback for a failed MyHeat load: it calls loadMyHeatData on the stored block with the
 * kept range and date type.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import com.sankuai.moviepro.views.customviews.StatusView;

public class MyHeatRetryListener implements StatusView.RetryListener {
    public final MyHeatErrorAction errorAction;

    public MyHeatRetryListener(MyHeatErrorAction action) {
        this.errorAction = action;
    }

    @Override
    public void onRetry() {
        this.errorAction.block.loadMyHeatData(this.errorAction.range, this.errorAction.dateIndex);
    }
}
