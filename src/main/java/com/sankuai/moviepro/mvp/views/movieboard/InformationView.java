package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.board.BoardType;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.model.entities.movieboard.Recommendation;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * The information hub: its recommendation slots, board rows and comparison cards, each with a
 * result callback (network error, has data) that ends the section's load.
 */
public interface InformationView extends DataView<Object> {
    void showRecommendations(List<Recommendation> recommendations);

    void showCompareList(List<MovieComparisonVO> comparisons);

    void showBoardTypes(List<BoardType> boardTypes);

    void onRecommendResult(boolean isNetworkError, boolean hasData);

    void onBoxRankResult(boolean isNetworkError, boolean hasData);

    void onCompareResult(boolean isNetworkError, boolean hasData);

    void onError(Throwable throwable);
}
