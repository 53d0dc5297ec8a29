/*
 * Generic data view adding a page index callback; CinemaResultView builds on it.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.mvp.views.DataView;

public interface CinemaDataView<D> extends DataView<D> {
    void showCinemaPage(int pageFromBoundaries);
}
