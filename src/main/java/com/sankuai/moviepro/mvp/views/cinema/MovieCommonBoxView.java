/*
 * Movie box contract over MovieCommonBoxList, with a separate signal for an empty movie list.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinema.MovieCommonBoxList;
import com.sankuai.moviepro.mvp.views.DataView;

public interface MovieCommonBoxView extends DataView<MovieCommonBoxList> {
    void onMovieListEmpty();
}
