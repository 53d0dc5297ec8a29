/*
 * Session list contract: setData receives List<MovieSessionDetailVO>, and showMonitor receives a
 * single monitor object.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMonitorVO;

import java.util.List;

public interface MovieSessionView extends DataView<List<MovieSessionDetailVO>> {
    void showMonitor(MovieSessionMonitorVO list);
}
