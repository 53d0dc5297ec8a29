/*
 * Handles a failed play-count load for a WbPlatformBlock. It keeps the entity, range, date type
 * and platform code of the failed loadPlayCountData call, then swaps the chart for the status
 * view's error state with a retry listener.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.view.View;

import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;

import rx.functions.Action1;

public class PlayCountErrorAction implements Action1<Throwable> {
    public final WbPlatformBlock block;
    public final long entityId;
    public final DateRange range;
    public final int dateIndex;
    public final int platformCode;

    public PlayCountErrorAction(WbPlatformBlock block, long entityId, DateRange range, int dateIndex, int platformCode) {
        this.block = block;
        this.entityId = entityId;
        this.range = range;
        this.dateIndex = dateIndex;
        this.platformCode = platformCode;
    }

    @Override
    public void call(Throwable throwable) {
        block.lineChart.setVisibility(View.INVISIBLE);
        block.statusView.setVisibility(View.VISIBLE);
        block.statusView.showError(throwable, new PlayCountRetryListener(this));
    }
}
