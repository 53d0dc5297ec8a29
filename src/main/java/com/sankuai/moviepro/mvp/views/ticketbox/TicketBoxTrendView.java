package com.sankuai.moviepro.mvp.views.ticketbox;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The older box office trend page (TicketBoxTrendFragment): it takes the days' TicketBoxTrend list
 * through setData and a failed load through showError.
 */
public interface TicketBoxTrendView extends DataView {
}
