/*
 * Handles a failed heat request by hiding the block's line chart and showing its status view with
 * the error. The retry it passes to that view requests the same DateRange again.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.view.View;

import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;

import rx.functions.Action1;

public class ErrorAction implements Action1<Throwable> {
    public final WbMYHeatBlock block;
    public final DateRange range;

    public ErrorAction(WbMYHeatBlock wbMYHeatBlock, DateRange dateRange) {
        this.block = wbMYHeatBlock;
        this.range = dateRange;
    }

    @Override // rx.functions.Action1
    public void call(Throwable throwable) {
        // INVISIBLE, unlike GONE, keeps the chart's space in the layout, so the status view can
        // sit where the chart was.
        this.block.lineChart.setVisibility(View.INVISIBLE);
        this.block.statusView.setVisibility(View.VISIBLE);
        this.block.statusView.showError(throwable, new RetryAction(this));
    }
}
