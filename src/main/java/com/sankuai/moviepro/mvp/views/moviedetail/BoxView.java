/*
 * Declares a box office view over a Box, adding a schedule calendar with marketing events, a
 * direct data setter and a way to read the chosen date.
 */
package com.sankuai.moviepro.mvp.views.moviedetail;

import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ScheduleCalendarRange;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * 票房相关
 */
public interface BoxView extends DataView<Box> {
    void showCalendar(List<ScheduleCalendarRange> list, AllDateMarketingEvent allDateMarketingEvent);

    void setData(Box box);

    /**
     * The only method here that returns a value, so the date an implementer has selected can be
     * read back.
     */
    CustomDate getSelectedDate();

    /**
     * Restates the inherited showError, separate from the box-specific onBoxError.
     */
    @Override
    void showError(Throwable e);

    void onBoxError(Throwable throwable);
}
