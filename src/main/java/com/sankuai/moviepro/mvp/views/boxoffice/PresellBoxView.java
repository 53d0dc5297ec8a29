package com.sankuai.moviepro.mvp.views.boxoffice;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The older presell box office page (TicketBoxPresellFragment): it takes one day's PresellBoxList
 * through setData and a failed load through showError.
 */
public interface PresellBoxView extends DataView {
}
