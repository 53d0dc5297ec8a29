/*
 * Common box contract: setData takes List<CommonBoxModel>, while showBoxList receives the
 * enclosing CommonBoxList. It also adds marketing events, a range string with its title, and init
 * configs, and matches CommonBoxAltView apart from method names.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface CommonBoxView extends DataView<List<CommonBoxModel>> {
    void showMarketing(AllDateMarketingEvent allDateMarketingEvent);

    void showBoxList(CommonBoxList cinemaPreSaleMovies);

    void showDateRange(String rangeDate, String dateTitle);

    void showConfigList(List<CinemaInitConfig> configs);
}
