/*
 * Rival cinema contract over RivalCinemaInfo, with its own error callback and a loading callback
 * flagged for reloads.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinema.RivalCinemaInfo;
import com.sankuai.moviepro.mvp.views.DataView;

public interface RivalCinemaView extends DataView<RivalCinemaInfo> {
    void showRivalError(Throwable throwable);

    void showRivalLoading(boolean reload);
}
