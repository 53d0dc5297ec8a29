/*
 * View contract for several board sections that load on their own: headline, marketing events,
 * presale list, schedule and wish counts. Most sections pair a show method with an error callback,
 * so one failed request can be reported without touching the others. showScheduleError also
 * receives the ScheduleMarketingVO next to the error. It extends the raw DataView type, so the
 * data type it carries is unchecked.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.HeadLineVO;
import com.sankuai.moviepro.model.entities.movieboard.MoviePreSellVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingVO;
import com.sankuai.moviepro.model.entities.movieboard.WishNumVO;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface MovieBoardEventView extends DataView {
    void showHeadLine(HeadLineVO headLineVO);

    void showMarketingEvent(AllDateMarketingEvent allDateMarketingEvent, int index);

    void showPreSellList(List<MoviePreSellVO> list);

    void showResult(Object result);

    void showSchedule(ScheduleMarketingVO scheduleMarketingVO);

    void showScheduleError(Throwable throwable, ScheduleMarketingVO scheduleMarketingVO);

    void showSuccess(Object data);

    void showWishNum(List<WishNumVO> list);

    void onHeadLineError(Throwable throwable);

    void onMarketingEventError(Throwable throwable);

    void onPreSellError(Throwable throwable);

    void onWishNumError(Throwable throwable);
}
