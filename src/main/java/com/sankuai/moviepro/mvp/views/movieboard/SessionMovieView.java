/*
 * View contract for a session movie list through DataView, with separate callbacks for monitor
 * data, an empty session state, and errors from the monitor and session requests.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.movie.MovieMonitorData;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface SessionMovieView extends DataView<List<MovieSessionMovieVO>> {
    void showMonitorData(MovieMonitorData movieMonitorData);

    void showSessionEmpty();

    void onMonitorError(Throwable throwable);

    void onSessionError(Throwable throwable);
}
