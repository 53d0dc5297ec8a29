/*
 * Show list contract over MovieCommonShowList, with a separate signal for an empty show list.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinema.MovieCommonShowList;
import com.sankuai.moviepro.mvp.views.DataView;

public interface MovieShowListView extends DataView<MovieCommonShowList> {
    void onShowListEmpty();
}
