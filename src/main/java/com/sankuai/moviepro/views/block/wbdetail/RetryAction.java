/*
 * Retry listener for the block's status view. onRetry calls requestData again with the failed
 * request's DateRange object, so any default dates changed on that object since then are used.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import com.sankuai.moviepro.views.customviews.StatusView;

public class RetryAction implements StatusView.RetryListener {
    public final ErrorAction errorAction;

    public RetryAction(ErrorAction errorAction) {
        this.errorAction = errorAction;
    }

    @Override // com.sankuai.moviepro.views.customviews.StatusView.RetryListener
    public void onRetry() {
        this.errorAction.block.requestData(this.errorAction.range);
    }
}
