/*
 * Box list contract over List<CommonBoxModel>, adding the full CommonBoxList, a date range string
 * with its title, and init configs; unlike CommonBoxView it has no marketing callback.
 */
package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface CommonBoxListView extends DataView<List<CommonBoxModel>> {
    void showCommonBoxList(CommonBoxList commonBoxList);

    void showCommonBoxRange(String rangeDate, String dateTitle);

    void showConfigs(List<CinemaInitConfig> configs);

}
