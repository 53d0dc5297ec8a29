/*
 * Cinema box office screen contract whose setData takes List<MovieBox>. Besides display callbacks
 * for tab, title, date, box totals, war reports, header texts, marketing events and grand-slam
 * info, it declares getDate, the one method here that returns a value. Paging goes through
 * showBoxPage with a page number and that page's movies. The remaining callbacks cover count,
 * loading, done, retry, reset and empty states, and clearCache.
 */
package com.sankuai.moviepro.mvp.views.boxoffice;

import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.model.entities.cinemabox.MovieHeaderBoxText;
import com.sankuai.moviepro.model.entities.cinemabox.OperatorPosition;
import com.sankuai.moviepro.model.entities.cinemabox.WarReport;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface CinemaBoxView extends DataView<List<MovieBox>> {
    void showOperator(OperatorPosition operatorPosition);
    void showBoxTab(int cinemaBoxTab);
    void showBoxTitle(String showTime);
    void showBoxDate(String date);
    void showBox(Box cinemaBox);
    /**
     * Unlike the other methods, this is a query: it returns a CustomDate instead of receiving one.
     */
    CustomDate getDate();
    void showBoxEmpty();
    void showWarReports(List<WarReport> warBoxMode);
    void showHeaderTexts(List<MovieHeaderBoxText> movieHeaderBoxTextMode);
    void showMarketingEvent(AllDateMarketingEvent allDateMarketingEvent);
    void showGrandSlam(MovieChampionReport.GrandSlamInfo grandSlamInfo);
    void showBoxReset();
    void clearCache();
    void showBoxPage(int Page, List<MovieBox> cinemaMovie);
    void showBoxRetry();
    void showBoxLoading();
    void showBoxLoadDone();
    void showBoxCount(int totalCount);
}
