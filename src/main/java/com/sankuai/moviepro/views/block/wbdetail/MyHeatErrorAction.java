/*
 * Handles a failed MyHeat load: it hides the chart, shows the error state and keeps the range and
 * date type for a retry.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.view.View;

import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;

import rx.functions.Action1;

public class MyHeatErrorAction implements Action1<Throwable> {
    /**
     * No entity id is stored, because loadMyHeatData reads the block's own entityId field.
     */
    public final WbPlatformBlock block;
    public final DateRange range;
    public final int dateIndex;

    public MyHeatErrorAction(WbPlatformBlock block, DateRange range, int dateIndex) {
        this.block = block;
        this.range = range;
        this.dateIndex = dateIndex;
    }

    @Override
    public void call(Throwable throwable) {
        block.lineChart.setVisibility(View.INVISIBLE);
        block.statusView.setVisibility(View.VISIBLE);
        block.statusView.showError(throwable, new MyHeatRetryListener(this));
    }
}
