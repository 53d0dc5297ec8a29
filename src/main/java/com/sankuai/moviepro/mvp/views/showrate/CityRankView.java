/*
 * Declares a city ranking view over a List of MovieCityRank, with ranking by date, movie data,
 * board configuration, an empty state and errors.
 */
package com.sankuai.moviepro.mvp.views.showrate;

import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.model.entities.movie.MPMovieData;
import com.sankuai.moviepro.model.entities.movie.MovieCityRank;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface CityRankView extends DataView<List<MovieCityRank>> {
    /**
     * Takes the show date, seat type and list position together, so one call describes a whole
     * selection.
     */
    void showRankByDate(String showDate, int seatType, int position);

    void showMovieData(MPMovieData movieData);

    void showBoardConfig(BoardConfig boardConfig);

    void showRankEmpty();

    /**
     * The smoothSwitch flag goes with the error so the implementer can tell a failed switch from a
     * failed first load.
     */
    void onCityRankError(Throwable error, boolean smoothSwitch);
}
