package com.sankuai.moviepro.mvp.views.cinema.attention;

import com.sankuai.moviepro.mvp.views.DataView;

/** The followed-cinema edit list: it receives the stored followed cinemas as a list. */
public interface AttentionCinemaView extends DataView {
}
