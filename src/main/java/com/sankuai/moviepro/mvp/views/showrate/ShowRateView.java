/*
 * Declares a view for seat and show rates over a List of MovieShowSeatRate, with board
 * configuration and selection by date.
 */
package com.sankuai.moviepro.mvp.views.showrate;

import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;
import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface ShowRateView extends DataView<List<MovieShowSeatRate>> {
    /**
     * Carries the date, city id and seat type the rates were loaded for, and the refresh flag says
     * whether the list should be replaced or extended.
     */
    void showSeatRates(String showDate, boolean refresh, String cityId, int seatType, List<MovieShowSeatRate> datas);

    void showBoardConfig(BoardConfig boardConfig);

    void showRateByDate(String showDate, int seatType, int position);
}
