package com.sankuai.moviepro.mvp.views.demand;

import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * One demand (its setData gets the Demand) and the answer to marking it solved.
 */
public interface DemandDetailView extends DataView {

    void onSolveResult(ResponseResult result);
}
