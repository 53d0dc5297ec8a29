/*
 * Handles a failed attention-rate load for a WbPlatformBlock. It hides the chart and puts the
 * status view into its error state. It keeps the request's arguments so that a retry can repeat
 * the same load.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.view.View;

import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;

import rx.functions.Action1;

public class AttentionErrorAction implements Action1<Throwable> {
    public final WbPlatformBlock block;
    public final long entityId;
    public final int platformCode;
    public final DateRange range;

    public AttentionErrorAction(WbPlatformBlock block, long entityId, int platformCode, DateRange range) {
        this.block = block;
        this.entityId = entityId;
        this.platformCode = platformCode;
        this.range = range;
    }

    @Override
    public void call(Throwable throwable) {
        // Each failure builds a new retry listener around this action, so a retry reuses the
        // entity, platform code and range captured here.
        block.lineChart.setVisibility(View.INVISIBLE);
        block.statusView.setVisibility(View.VISIBLE);
        block.statusView.showError(throwable, new AttentionRetryListener(this));
    }
}
