/*
 * View contract for a list of MoviePreSellSumVO items through DataView, plus setters for the
 * update time and its description; PreSellBoxFragment implements it.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.board.MoviePreSellSumVO;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface PreSellView extends DataView<List<MoviePreSellSumVO>> {
    void setUpdateTime(String time);

    void setUpdateTimeDesc(String desc);
}
