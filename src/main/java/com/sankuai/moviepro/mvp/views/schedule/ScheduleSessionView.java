/*
 * Declares a view for movie schedule sessions with one callback that replaces or extends the
 * session list.
 */
package com.sankuai.moviepro.mvp.views.schedule;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface ScheduleSessionView extends DataView<List<MovieSessionMovieVO>> {
    /**
     * The data is marked Nullable, so implementers must accept null, and the refresh flag tells
     * them whether to replace the list or add to it.
     */
    void showSessions(boolean refresh, @Nullable List<MovieSessionMovieVO> data);
}
