/*
 * Adds no methods; it only binds DataView's payload to CinemaBusinessBoxListV1.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.mvp.views.DataView;

public interface BusinessBoxView extends DataView<CinemaBusinessBoxListV1> {
}
