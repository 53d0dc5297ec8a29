/*
 * Error callback for a WmPlatformBlock request: it hides the block's line chart, shows the error
 * in its status view and attaches a RetryListener, which repeats the request using the movie id,
 * date range and mode stored here.
 */
package com.sankuai.moviepro.views.block;

import android.view.View;

import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;

import rx.functions.Action1;

public class LoadErrorHandler implements Action1<Throwable> {

    public final WmPlatformBlock block;
    public final long id;
    public final DateRange range;
    public final int type;

    public LoadErrorHandler(WmPlatformBlock block, long id, DateRange range, int type) {
        this.block = block;
        this.id = id;
        this.range = range;
        this.type = type;
    }

    @Override
    public void call(Throwable throwable) {
        block.lineChart.setVisibility(View.INVISIBLE);
        block.statusView.setVisibility(View.VISIBLE);
        block.statusView.showError(throwable, new RetryListener(this));
    }
}
