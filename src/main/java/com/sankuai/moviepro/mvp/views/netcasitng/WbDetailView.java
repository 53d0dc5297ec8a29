/*
 * Declares a detail view that uses DataView over plain Object. It has separate callbacks for the
 * main detail, summary, follow state, push info and actor, and an error callback for each of the
 * three loaded sections.
 */
package com.sankuai.moviepro.mvp.views.netcasitng;

import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.WbDetailData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SummaryInfo;
import com.sankuai.moviepro.mvp.views.DataView;

public interface WbDetailView extends DataView<Object> {
    void onError(Throwable throwable);

    void showWbDetail(WbDetailData wbDetailData);

    void showSummary(SummaryInfo summaryInfo);

    /**
     * The boxed Boolean lets a null arrive besides true and false, so implementers must handle all
     * three.
     */
    void showFollowState(Boolean isFollow);

    void showPushInfo(PolyHotSearchRealTimeData.PushInfo pushInfo);

    /**
     * The ActorInfo here is the moviedetail.detail type.
     */
    void showActor(ActorInfo actor);

    /**
     * Errors for the detail, summary and actor each have their own callback, so one section can
     * fail while the others still show.
     */
    void onWbDetailError(Throwable throwable);

    void onSummaryError(Throwable throwable);

    void onActorError(Throwable throwable);
}
