/*
 * Marketing contract over DataView<Object>, adding one typed callback for all-date marketing
 * events.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.mvp.views.DataView;

public interface MarketingView extends DataView<Object> {
    void showMarketingEvent(AllDateMarketingEvent event);
}
