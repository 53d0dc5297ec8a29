/*
 * Declares a view for movie schedule analysis data, with its own empty state and a situation
 * summary callback.
 */
package com.sankuai.moviepro.mvp.views.moviedetail;

import com.sankuai.moviepro.model.entities.moviedetail.detail.MovieScheduleAnalysisZip;
import com.sankuai.moviepro.model.entities.moviedetail.detail.SituationSummaryItem;
import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.mvp.views.DataView;

public interface ScheduleAnalysisView extends DataView<MovieScheduleAnalysisZip> {
    void showAnalysisEmpty();

    /**
     * Receives the whole BaseResponse wrapper rather than the bare SituationSummaryItem, so
     * unwrapping it is left to the implementer.
     */
    void showSituationSummary(BaseResponse<SituationSummaryItem> baseResponse);
}
