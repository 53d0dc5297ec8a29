/*
 * View for a FocusCinema list that is also notified, by cinema id and a boolean, when attention on
 * one cinema changes.
 */
package com.sankuai.moviepro.mvp.views.cinema.attention;

import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface FocusCinemaView extends DataView<List<FocusCinema>> {
    void onAttentionChanged(long cinemaId, boolean changed);
}
