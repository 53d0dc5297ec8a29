/*
 * Loads a cinema box-office list for a chosen date, region and filter. setLoading does nothing
 * until dateView exists. While no cinema configs are held, it fetches them and passes them to the
 * view; the callback does not request the list, so the list is fetched only on a later setLoading
 * call. Once configs are held, each load requests the list using the current date's start/end pair
 * plus the region and filter fields. The region and filter setters reset, store their values and
 * reload from the first page. transformData puts marker rows ahead of the rows returned. Marketing
 * events load on a separate subscription, and their failures are dropped.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.JsonParamBuilder;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxAltView;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class ShadowListPresenter extends DateChoosePresenter<CommonBoxAltView> {

    public String regionName = "全国";
    /**
     * Kept only when regionType is 0, otherwise null; null region fields are sent to the request
     * as null.
     */
    public Integer regionId;
    public Integer regionType;
    public Integer cityId;
    public int filterType;
    /**
     * Sent inverted: true sends 0, false sends 1.
     */
    public boolean excludeSpecial;
    /**
     * While null or empty, setLoading fetches configs instead of the box list.
     */
    public List<CinemaInitConfig> cinemaConfigs;

    public ShadowListPresenter(Context context) {
        needLoad = false;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    @Override
    public synchronized void setLoading(final boolean isMore) {
        if (dateView == null) {
            return;
        }

        if (ListUtils.isEmpty(cinemaConfigs)) {
            // The user id is what gets passed as the timeStamp argument.
            loadCinemaInitConfig(accountService.getUserId(), isMore);
        } else {
            loadBoxList(isMore);
        }
    }

    /**
     * Builds tracking parameters with "type" set to dateType + 1. A week choice adds a week label
     * ("第12周" for week 12), and a custom range (type 4) adds the day count from daysBetween
     * followed by "天".
     */
    public void trackDateSelected(CustomDate customDate) {

        Calendar start = customDate.startCalendar;
        // Without a start calendar nothing is built.
        if (start == null) {
            return;
        }
        Calendar end = customDate.endCalendar;
        int year = start.get(Calendar.YEAR);
        int week = customDate.week;
        int tabId = customDate.dateType + 1;

        JsonParamBuilder valLabPrototype = new JsonParamBuilder();
        valLabPrototype.addInt("type", tabId);
        switch (customDate.dateType) {
            case 0:
                String dayStr = DateUtils.formatDateDay(start.getTimeInMillis());
                break;
            case 1:
                String startDayStr = DateUtils.formatDateDay(start.getTimeInMillis());
                String endDayStr = DateUtils.formatDateDay(end.getTimeInMillis());
                valLabPrototype.addString("days", "第" + week + "周");
                break;
            case 2:
                String month = DateUtils.formatCalendar(start, DateUtils.YEAR_MONTH_FORMAT);
                break;
            case 4:
                String start2 = DateUtils.formatDateDay(start.getTimeInMillis());
                String end2 = DateUtils.formatDateDay(end.getTimeInMillis());
                int days = DateUtils.daysBetween(start, end);
                valLabPrototype.addString("days", days + "天");
                break;
        }
    }

    public void showDatePicker(MovieProBaseActivity activity) {
        if (dateView == null) {
            return;
        }
        int initTab = -1;

        // The picker opens on the current date's state tab only when default schedules exist and a
        // schedule is selected; otherwise -1 is passed.
        if (!ListUtils.isEmpty(CalendarDateController.defaultSchedules) && dateView.scheduleIndex >= 0) {
            initTab = dateView.currentDate.state;
        }
        Bundle args = DateChooseBuilder.create(dateView.currentDate).setTheme(11).setDefaultRange("2015-02-18", 60)
            .setDefaultRangeOffset("2015-02-18", 0).setSingleMode(true)
            .setExtra(true, "回到今日").setSelectFlags(true, true, true, true, true, true).setWeekMode(true, initTab)
            .setMinYear(366).setShowToday(true).toBundle();
        // Opens for result, so the chosen date comes back through the activity's result.
        moduleRegistry.openDateChoiceForResult(activity, args);
    }

    /**
     * 加载配置信息
     */
    public final void loadCinemaInitConfig(final long timeStamp, final boolean isLoadMore) {
        addSubscription(subscribeWithDefaults(cinemaUseCase.fetchCinemaInitConfigs(3, timeStamp, ""),
                new Action1<List<CinemaInitConfig>>() {
                    @Override
                    public void call(List<CinemaInitConfig> cinemaInitConfigs) {
                        // An empty or null result leaves cinemaConfigs unset, so the next
                        // setLoading fetches configs again.
                        if (isViewAttached() && !ListUtils.isEmpty(cinemaInitConfigs)) {
                            cinemaConfigs = cinemaInitConfigs;

                            getView().showAltConfigs(cinemaInitConfigs);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().showError(throwable);
                        }
                    }
                }));
    }

    public final void loadBoxList(boolean isMore) {
        // When toDatePair returns null, both date bounds are sent as null.
        Pair<Integer, Integer> outDate = com.sankuai.moviepro.utils.DateUtils.toDatePair(dateView.currentDate);
        addSubscription(subscribeWithDefaults(cinemaUseCase.fetchCommonBoxListByQuery(isMore,
                dateView.currentDate.getDateType(), regionId, regionType, cityId,
                outDate == null ? null : outDate.first, outDate == null ? null : outDate.second, filterType, excludeSpecial ? 0 : 1), new Action1<CommonBoxList>() {
            @Override
            public void call(CommonBoxList data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null response or an empty list is shown as an EmptyDataException error instead
                // of an empty table.
                if (data != null && !ListUtils.isEmpty(data.list)) {
                    // transformData rewrites data.list in place to add the marker rows.
                    getView().showAltBoxList((CommonBoxList) transformData(data));
                } else {
                    getView().showError(new EmptyDataException());
                }
            }
        }, createErrorAction()));
    }

    public void setRegion(int regionType, int regionId, String regionName, int cityId) {
        // reset() runs before the new values are stored, so the reload starts from the first page.
        reset();
        this.regionType = regionType;
        this.regionId = regionType == 0 ? regionId : null;
        this.regionName = regionName;
        this.cityId = cityId;
        // When the name equals the uc string resource, type and id are cleared and only cityId is
        // sent; cityId is always kept.
        if (MovieProApplication.getAppContext().getString(R.string.uc).equals(this.regionName)) {
            this.regionType = null;
            this.regionId = null;
        }
        setLoading(false);
    }

    public void setFilter(int type, boolean excludeSpecial) {
        reset();
        this.filterType = type;
        this.excludeSpecial = excludeSpecial;
        setLoading(false);
    }

    public void setSpecialFilter(boolean excludeSpecial) {
        this.excludeSpecial = excludeSpecial;
        // setFilter stores the flag again, so this call also resets and reloads with the current
        // filter type.
        setFilter(filterType, excludeSpecial);
    }

    @Override
    public Object transformData(Object data) {

        CommonBoxList commonBoxList = (CommonBoxList) data;

        List<CommonBoxModel> commonBoxModelList = new ArrayList<>();
        if (commonBoxList != null) {
            // A missing updateInfo is sent to the view as an empty string.
            getView().showAltDateRange(commonBoxList.updateInfo == null ? "" : commonBoxList.updateInfo, commonBoxList.dayInfo);
            if (!ListUtils.isEmpty(commonBoxList.list)) {
                CommonBoxModel shadowModel = new CommonBoxModel();
                shadowModel.shadowId = -2;
                commonBoxModelList.add(shadowModel);

                if (commonBoxList.summaryBar != null) {
                    CommonBoxModel summaryModel = new CommonBoxModel();
                    summaryModel.shadowId = -1;
                    commonBoxModelList.add(summaryModel);
                }
                commonBoxModelList.addAll(commonBoxList.list);
            }
            // An empty input list ends up as a new empty list.
            commonBoxList.list = commonBoxModelList;
        }
        return commonBoxList;
    }

    @Override
    public CustomDate getStartDate() {
        // Earliest date offered for this list.
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2015-02-18", 60);
    }

    private void showMarketingEvent(AllDateMarketingEvent data) {
        if (isViewAttached() && data != null) {
            getView().showAltMarketing(data);
        }
    }

    public void loadMarketingEvents() {
        // Events are shown only when the view is attached and the data is non-null.
        subscribeTo(movieBoardUseCase.getAllDateMarketingEvent(true, null, null),
            (Action1<AllDateMarketingEvent>) allDateMarketingEvent -> showMarketingEvent(allDateMarketingEvent),
            (Action1<Throwable>) throwable -> ignoreError(throwable));
    }

    /**
     * 营销事件加载失败时不做处理
     */
    public static void ignoreError(Throwable throwable) {
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.SHADOW_LIST;
    }
}
