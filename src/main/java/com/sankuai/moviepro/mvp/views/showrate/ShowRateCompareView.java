/*
 * Declares a view for movie comparison data that adds only a board configuration callback.
 */
package com.sankuai.moviepro.mvp.views.showrate;

import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.model.entities.movie.MovieCompareData;
import com.sankuai.moviepro.mvp.views.DataView;

public interface ShowRateCompareView extends DataView<MovieCompareData> {
    void showBoardConfig(BoardConfig boardConfig);
}
