/*
 * Drives a cinema box-office list screen. The active filters (region, cinema, type, sort order,
 * exclusion flag) are kept in fields, and each filter setter calls reset() and then
 * setLoading(false) to reload. setLoading first makes sure the cinema config list has been
 * fetched, and it requests the box list for dateView.currentDate only once cinemaInitConfigs is
 * non-empty. A fetched list passes through transformData, which puts placeholder rows in front
 * before the view shows it. The date chooser is seeded from the same current date, and marketing
 * events are requested on their own and shown only while the view is attached.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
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
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxView;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class CinemaBoxListPresenter2 extends DateChoosePresenter<CommonBoxView> {
    /**
     * Static hook read by PatchProxy.isSupport at the start of most methods; while it reports a
     * redirect for a method's id, that method dispatches through PatchProxy and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when setRegionFilter receives regionId 0; any other region, or a region name
     * matching the R.string.uc text, leaves it null, so the list request carries no cinema id.
     */
    public Integer cinemaId;
    /**
     * Cached result of loadCinemaInitConfigs; setLoading uses its emptiness to choose between
     * fetching configs and fetching the box list.
     */
    public List<CinemaInitConfig> cinemaInitConfigs;
    /**
     * Sent inverted to fetchCommonBoxList: true goes out as 0 and false as 1.
     */
    public boolean excludeFlag;
    public String regionName;
    public Integer regionId;
    public int sortType;
    public Integer typeId;

    public CinemaBoxListPresenter2(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6982055)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6982055);
            return;
        }
        // The region label starts at this literal until setRegionFilter replaces it; needLoad,
        // inherited from DateChoosePresenter, is turned off here.
        this.regionName = "全国";
        this.needLoad = false;
    }

    private void onMarketingEvent(AllDateMarketingEvent allDateMarketingEvent) {
        Object[] objArr = {allDateMarketingEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14064977)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14064977);
        } else if (isViewAttached() && allDateMarketingEvent != null) {
            getView().showMarketing(allDateMarketingEvent);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        Object[] objArr = {Byte.valueOf(isLoading ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12343690)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12343690);
        } else if (this.dateView != null) {
            // Two-phase load: while no configs are cached, only the config request is sent and the
            // list is not fetched in the same call; a later setLoading call, after configs have
            // arrived, fetches the list.
            if (ListUtils.isEmpty(this.cinemaInitConfigs)) {
                loadCinemaInitConfigs(this.accountService.getUserId());
            } else {
                loadCommonBoxList(isLoading);
            }
        }
    }

    public void applyDate(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9466556)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9466556);
            return;
        }
        // A CustomDate without a start calendar is ignored.
        Calendar startCalendar = customDate.startCalendar;
        if (startCalendar != null) {
            Calendar endCalendar = customDate.endCalendar;
            startCalendar.get(1);
            int week = customDate.week;
            JsonParamBuilder jsonParamBuilder = new JsonParamBuilder();
            // The type value is dateType shifted by one, so dateType 0 gives 1 and dateType 4
            // gives 5.
            jsonParamBuilder.addInt("type", customDate.dateType + 1);
            int dateType = customDate.dateType;
            // Only dateType 1 and 4 add a "days" entry: type 1 uses the week number (week 3 gives
            // "第3周"), type 4 uses DateUtils.daysBetween of the two calendars followed by "天";
            // types 0 and 2 add nothing beyond "type".
            if (dateType != 0) {
                if (dateType != 1) {
                    if (dateType != 2) {
                        if (dateType == 4) {
                            DateUtils.formatDateDay(startCalendar.getTimeInMillis());
                            DateUtils.formatDateDay(endCalendar.getTimeInMillis());
                            jsonParamBuilder.addString("days", DateUtils.daysBetween(startCalendar, endCalendar) + "天");
                        }
                    } else {
                        DateUtils.formatCalendar(startCalendar, DateUtils.YEAR_MONTH_FORMAT);
                    }
                } else {
                    DateUtils.formatDateDay(startCalendar.getTimeInMillis());
                    DateUtils.formatDateDay(endCalendar.getTimeInMillis());
                    jsonParamBuilder.addString("days", "第" + week + "周");
                }
            } else {
                DateUtils.formatDateDay(startCalendar.getTimeInMillis());
            }
        }
    }

    public void openDateChooser(MovieProBaseActivity movieProBaseActivity) {
        Object[] objArr = {movieProBaseActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12621112)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12621112);
        } else if (this.dateView != null) {
            int i = -1;
            // The week-mode state is -1 unless default schedules exist and dateView has a schedule
            // selected (scheduleIndex >= 0); only then is the current date's state passed on.
            if (!ListUtils.isEmpty(CalendarDateController.defaultSchedules) && this.dateView.scheduleIndex >= 0) {
                i = this.dateView.currentDate.state;
            }
            // The chooser opens on dateView.currentDate, and openDateChoiceForResult returns the
            // choice to the activity passed in.
            Bundle bundle = DateChooseBuilder.create(this.dateView.currentDate).setTheme(15).setDefaultRange("2015-02-18", 60).setDefaultRangeOffset("2015-02-18", 0).setSingleMode(true).setExtra(true, "回到今日").setSelectFlags(true, true, true, true, true, true).setWeekMode(true, i).setMinYear(366).setShowToday(true).toBundle();
            moduleRegistry.openDateChoiceForResult(movieProBaseActivity, bundle);
        }
    }

    public final void loadCinemaInitConfigs(long userId) {
        Object[] objArr = {Long.valueOf(userId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4937939)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4937939);
        } else {
            // The arguments 4 and "" are passed as they stand with the user id. The result is
            // cached only when the view is attached and the list is non-empty, so an empty answer
            // leaves cinemaInitConfigs empty and the next setLoading asks again.
            addSubscription(subscribeWithDefaults(this.cinemaUseCase.fetchCinemaInitConfigs(4, userId, ""), new Action1<List<CinemaInitConfig>>() {
                @Override
                public void call(List<CinemaInitConfig> list) {
                    if (CinemaBoxListPresenter2.this.isViewAttached() && !ListUtils.isEmpty(list)) {
                        CinemaBoxListPresenter2.this.cinemaInitConfigs = list;
                        CinemaBoxListPresenter2.this.getView().showConfigList(list);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors reach the view only while it is attached; the cache stays as it was.
                    if (CinemaBoxListPresenter2.this.isViewAttached()) {
                        CinemaBoxListPresenter2.this.getView().showError(throwable);
                    }
                }
            }));
        }
    }

    // errors of the marketing event request are ignored
    public static void handleError(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4860123)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4860123);
        }
    }

    public final void loadCommonBoxList(boolean isLoading) {
        Object[] objArr = {Byte.valueOf(isLoading ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16462630)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16462630);
            return;
        }
        // The date bounds come from currentDate; when toDatePair returns null, both bounds are
        // sent as null.
        Pair<Integer, Integer> datePair = com.sankuai.moviepro.utils.DateUtils.toDatePair(this.dateView.currentDate);
        addSubscription(subscribeWithDefaults(this.cinemaUseCase.fetchCommonBoxList(isLoading, this.dateView.currentDate.getDateType(), this.cinemaId, this.regionId, this.typeId, datePair == null ? null : datePair.first, datePair == null ? null : datePair.second, this.sortType, this.excludeFlag ? 0 : 1), new Action1<CommonBoxList>() {
            @Override
            public void call(CommonBoxList commonBoxList) {
                // An empty list is reported to the view as an EmptyDataException instead of rows;
                // a non-empty one goes through transformData before showBoxList.
                if (ListUtils.isEmpty(commonBoxList.list)) {
                    CinemaBoxListPresenter2.this.getView().showError(new EmptyDataException());
                } else {
                    CinemaBoxListPresenter2.this.getView().showBoxList((CommonBoxList) CinemaBoxListPresenter2.this.transformData(commonBoxList));
                }
            }
        }, createErrorAction()));
    }

    public void setRegionFilter(int regionId, int cinemaId, String regionName, int typeId) {
        Object[] objArr = {Integer.valueOf(regionId), Integer.valueOf(cinemaId), regionName, Integer.valueOf(typeId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8716937)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8716937);
            return;
        }
        // reset() runs before any field changes, and setLoading(false) at the end reloads with the
        // new filters.
        reset();
        this.regionId = Integer.valueOf(regionId);
        // The cinema id survives only for region 0: arguments (5, 120, …) store region 5 and
        // cinema null, while (0, 120, …) store region 0 and cinema 120.
        this.cinemaId = regionId == 0 ? Integer.valueOf(cinemaId) : null;
        this.regionName = regionName;
        this.typeId = Integer.valueOf(typeId);
        // When the region name equals the R.string.uc resource text, both ids are cleared so the
        // request sends neither; typeId is still kept.
        if (MovieProApplication.getAppContext().getString(R.string.uc).equals(this.regionName)) {
            this.regionId = null;
            this.cinemaId = null;
        }
        setLoading(false);
    }

    public void setSortType(int sortType, boolean excludeFlag) {
        Object[] objArr = {Integer.valueOf(sortType), Byte.valueOf(excludeFlag ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6211648)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6211648);
            return;
        }
        // Same reset-then-reload order as setRegionFilter.
        reset();
        this.sortType = sortType;
        this.excludeFlag = excludeFlag;
        setLoading(false);
    }

    public void setExcludeFlag(boolean excludeFlag) {
        Object[] objArr = {Byte.valueOf(excludeFlag ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2863439)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2863439);
            return;
        }
        // setSortType assigns the flag again and also resets and reloads, keeping the current sort
        // type.
        this.excludeFlag = excludeFlag;
        setSortType(this.sortType, excludeFlag);
    }

    @Override
    public Object transformData(Object data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13850354)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13850354);
        }
        // Rebuilds the list in place. Three rows with a summaryBar become five entries: header
        // (-2), summary (-1), then the three rows; without a summaryBar there are four.
        CommonBoxList commonBoxList = (CommonBoxList) data;
        ArrayList<CommonBoxModel> arrayList = new ArrayList<>();
        if (commonBoxList != null) {
            // The date range is shown for any non-null result, even one with an empty list.
            getView().showDateRange(commonBoxList.updateInfo, commonBoxList.dayInfo);
            if (!ListUtils.isEmpty(commonBoxList.list)) {
                // placeholder rows: -2 for the header, -1 for the summary bar
                CommonBoxModel commonBoxModel = new CommonBoxModel();
                commonBoxModel.yxId = -2;
                arrayList.add(commonBoxModel);
                if (commonBoxList.summaryBar != null) {
                    CommonBoxModel commonBoxModel2 = new CommonBoxModel();
                    commonBoxModel2.yxId = -1;
                    arrayList.add(commonBoxModel2);
                }
                arrayList.addAll(commonBoxList.list);
            }
            // An empty incoming list is replaced with a new empty list, so no placeholder rows are
            // added.
            commonBoxList.list = arrayList;
        }
        return commonBoxList;
    }

    @Override
    public CustomDate getStartDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7576151)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7576151);
        }
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2015-02-18", 60);
    }

    public Integer getCinemaId() {
        return this.cinemaId;
    }

    public String getRegionName() {
        return this.regionName;
    }

    public void loadMarketingEvents() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6653967)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6653967);
            return;
        }
        // Successes go to onMarketingEvent, which checks attachment and null; failures go to
        // handleError.
        subscribeTo(movieBoardUseCase.getAllDateMarketingEvent(true, null, null),
                (Action1<AllDateMarketingEvent>) event -> onMarketingEvent(event),
                (Action1<Throwable>) throwable -> handleError(throwable));
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.YX_LIST;
    }
}
