package com.sankuai.moviepro.mvp.presenters.netcasting;

import android.text.TextUtils;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.SeriesTopRankFullList;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.netcasting.MvpListView;

import java.util.ArrayList;
import java.util.Calendar;

import rx.functions.Action1;

/**
 * Presenter of one play-count list of the old netcasting tab (pageType 0 TV series, 1 web series, 2 variety shows):
 * loads the ranking of the picked date and date type (0 day, 1 week, 2 month, 3 year, 4 total); today's day list is
 * the real-time one, and is reloaded when its page comes back into view.
 */
public class CastingPageState extends AbstractListPresenter<MvpListView> {

    /** Settings shared by the lists: the first date that has weibo counts (null while unknown). */
    public static final Config config = new Config();

    public int pageType;
    public int dateType;
    public String date;
    public boolean isRealTime = true;
    private final CustomDate dateRange = new CustomDate();

    public CastingPageState(MvpListView view) {
        // One page per list: no load-more footer.
        this.needLoad = false;
        this.dateRange.endCalendar = Calendar.getInstance();
        attachView(view);
    }

    /** The pickable range: up to today. */
    public CustomDate getDateRange() {
        return dateRange;
    }

    public int getCurrentDateType() {
        return dateType;
    }

    /** Loads the list of the given date, no later than the range's end date. */
    public void loadByDate(String date, String endDate, boolean isRealTime) {
        this.date = (endDate != null && date.compareTo(endDate) > 0) ? endDate : date;
        this.isRealTime = isRealTime;
        setLoading(true);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().applyPendingState();
        }
        final String day = TextUtils.isEmpty(date) ? DateUtils.getTodayString() : date;
        isRealTime = dateType == 0 && day.equals(DateUtils.getTodayString());
        addSubscription(subscribeWithDefaults(netcastingUseCase.requestSeriesTopRank(pullToRefresh, pageType, dateType, day),
                new Action1<SeriesTopRankFullList>() {
                    @Override
                    public void call(SeriesTopRankFullList result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        MvpListView view = getView();
                        items = result.seriesDailyRankList == null ? new ArrayList() : new ArrayList(result.seriesDailyRankList);
                        view.showDateBlock(isRealTime);
                        view.setUpdateTime(result.updateTimeDesc);
                        view.refreshColumnTitles(isRealTime);
                        view.showData(items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        if (isViewAttached()) {
                            getView().showErrorState(error, isRealTime);
                        }
                    }
                }));
    }

    /** The page came into view: today's real-time list is fetched afresh. */
    public void onPageVisible() {
        if (isRealTime && isViewAttached()) {
            setLoading(true);
        }
    }

    /** The page left the view: its pending request is dropped. */
    public void onPageHidden() {
        clearSubscriptions();
    }

    public static class Config {
        public String weiboStartDate;
    }
}
