/*
 * Same method set as CommonBoxView under Alt-prefixed names: setData takes List<CommonBoxModel>,
 * and it adds marketing events, the whole box list, a date range with title, and init configs.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface CommonBoxAltView extends DataView<List<CommonBoxModel>> {
    void showAltMarketing(AllDateMarketingEvent allDateMarketingEvent);

    void showAltBoxList(CommonBoxList cinemaPreSaleMovies);

    void showAltDateRange(String rangeDate, String dateTitle);

    void showAltConfigs(List<CinemaInitConfig> configs);
}
