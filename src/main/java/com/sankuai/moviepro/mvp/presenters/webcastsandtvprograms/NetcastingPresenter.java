/*
 * Presents a network movie ranking list for one tab: it fetches the available date and rank types,
 * keeps per-tab selections, loads list data and drives several timers for the view. setLoading
 * must run first, because it fills rangeTypes, dateRange, the title strings, selectedRankTypes and
 * fragmentCache, and the date lookups and the date picker read those later. loadData builds each
 * request from dateView.currentDate, typeLabel and enableCache. When the query type is 2 and the
 * start date is today, the request repeats after each completion, the changed head of the list is
 * detected against the previous response, and a one-second clock shows the server time. Every
 * timer is held as a Subscription field, so a new load or unsubscribeAll can cancel the earlier
 * ones.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.ConfigDefaults;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.netcasting.ColumnTitle;
import com.sankuai.moviepro.model.entities.netcasting.GroupType;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieData;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieInfo;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieRangType;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieRangTypeVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.netcasitng.NetCastingListView;
import com.sankuai.moviepro.utils.RxTimerUtils;
import com.sankuai.moviepro.views.fragments.netcasting.NetCastingTabCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds its state in public fields that views and other callers read and write directly. Date type
 * 0 maps to the day fields, 2 to the month fields and 3 to the year fields; other date types are
 * ignored by the branching methods.
 */
public class NetcastingPresenter extends DateChoosePresenter<NetCastingListView> {
    /**
     * Checked at the start of every method except resetConfig and getLogTag; when
     * PatchProxy.isSupport accepts it, the call goes to PatchProxy.accessDispatch and the normal
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set true by the constructor and by each setLoading success; startPolling sets it false at
     * its last tick, and after that today's responses remove the poll subscription instead of
     * starting a new one.
     */
    public boolean canPoll;
    /**
     * Zero means no clock is running. It is set from the first today's response (or the local time
     * if there is no timestamp) and cleared by resetClock.
     */
    public long serverTime;
    /**
     * Local milliseconds captured together with serverTime; the clock adds the local time elapsed
     * since then to serverTime.
     */
    private long localTime;
    /**
     * Per-second clock from startClock; startClock and resetClock remove it before any
     * replacement.
     */
    public Subscription clockSubscription;
    /**
     * Countdown from startCountdown; loadData and unsubscribeAll cancel it.
     */
    public Subscription delaySubscription;
    /**
     * Set true by loadData for a today request and set false only in setLoading, so it stays true
     * across later non-today loads.
     */
    public boolean isToday;
    /**
     * False while a load is in flight; set true by both the success and the error handler.
     */
    public boolean isLoaded;
    /**
     * Last non-null timestamp from a response; a null timestamp leaves the previous value in
     * place.
     */
    public long timestamp;

    /**
     * Counted timer started by startPolling while today's data keeps arriving.
     */
    private Subscription pollSubscription;
    /**
     * True after the last load failed; cleared at the start of each load and on success.
     */
    public boolean hasError;

    /**
     * Holds start and end date strings per date type plus point maps per date type; setLoading
     * replaces it with a new instance or with a clone from the tab cache.
     */
    public NetMovieRangTypeVO dateRange = new NetMovieRangTypeVO();

    //缓存
    public Map<Integer, NetCastingTabCache> fragmentCache = new HashMap<>();

    /**
     * Selected rank value per tab index; every reader treats a missing entry as rank 0.
     */
    public Map<Integer, Integer> selectedRankTypes = new HashMap<>();
    //周期文案
    public String dayTipInfo = "";
    /**
     * These strings are written per date type by applyGroupType, all at once by updateTitles, and
     * copied into and back out of the tab cache by setLoading.
     */
    public String monthUpdateInfo = "";
    public String monthTitle = "";
    public String yearUpdateInfo = "";
    public String yearTitle = "";
    public String dayUpdateInfo = "";
    public String dayTitle = "";
    /**
     * Sent with every data request; setLoading replaces it with the tab cache's label, so this
     * initial value only applies until then.
     */
    public String typeLabel = "全部类型";
    /**
     * Taken from the latest non-operator response.
     */
    public String emptyDesc;

    //标题
    public List<ColumnTitle> columnTitles = null;

    /**
     * The current data stream; loadData removes the previous one before starting another, so only
     * one load runs at a time.
     */
    public Subscription loadSubscription = null;

    /**
     * Key into fragmentCache and selectedRankTypes, and passed to both use-case requests.
     */
    public int tabIndex;
    /**
     * True when the latest today's response only moved an existing movie to the head, so the view
     * gets an index instead of the full list.
     */
    public boolean partialUpdate = false;
    /**
     * Query type of the previous today's request; a different type clears movieList before any
     * comparison.
     */
    public int lastQueryType;
    /**
     * Previous today's list, kept so the next poll can find where its new first movie used to be.
     */
    private List<NetMovieInfo> movieList = new ArrayList<>();
    /**
     * Checked by takeUntil on each emission; setting it true ends the repeating request after the
     * next response. setLoading resets it to false.
     */
    public boolean stopRequested = false;
    /**
     * Passed to requestNetData on every load.
     */
    public boolean enableCache = true;

    /**
     * Latest non-empty range-type list from setLoading; updateDateView searches it and falls back
     * to dateRange when it is empty.
     */
    public List<NetMovieRangType> rangeTypes = new ArrayList<>();

    /**
     * Stores the tab index and allows polling; no request starts until setLoading or loadData is
     * called.
     */
    public NetcastingPresenter(int tabIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabIndex)}, this, changeQuickRedirect, 8748280)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tabIndex)}, this, changeQuickRedirect, 8748280);
            return;
        }
        this.canPoll = true;
        this.tabIndex = tabIndex;
    }

    /**
     * Cancels the countdown and the data stream, then stops the clock and zeroes serverTime and
     * localTime through resetClock.
     */
    public void unsubscribeAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1314897)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1314897);
            return;
        }
        if (delaySubscription != null) {
            removeSubscription(delaySubscription);
        }

        if (loadSubscription != null) {
            removeSubscription(loadSubscription);
        }

        resetClock();
    }

    /**
     * Copies one group's date range, update text and title into the fields for its date type; only
     * date type 0 also copies tipInfo. A group whose date type is not 0, 2 or 3 changes nothing.
     */
    public void applyGroupType(GroupType groupType) {
        if (PatchProxy.isSupport(new Object[]{groupType}, this, changeQuickRedirect, 5308658)) {
            PatchProxy.accessDispatch(new Object[]{groupType}, this, changeQuickRedirect, 5308658);
            return;
        }
        if (groupType.dateType == 0) {
            dateRange.startDate = groupType.startDate;
            dateRange.endDate = groupType.endDate;
            dayUpdateInfo = groupType.updateInfo;
            dayTipInfo = groupType.tipInfo;
            dayTitle = groupType.title;
        } else if (groupType.dateType == 2) {
            dateRange.startDateMonth = groupType.startDate;
            dateRange.endDateMonth = groupType.endDate;
            monthUpdateInfo = groupType.updateInfo;
            monthTitle = groupType.title;
        } else if (groupType.dateType == 3) {
            dateRange.startDateYear = groupType.startDate;
            dateRange.endDateYear = groupType.endDate;
            yearUpdateInfo = groupType.updateInfo;
            yearTitle = groupType.title;
        }
    }

    /**
     * Moves the date view to the end date of the selected rank for the given date type, as a
     * single-day range. With range types loaded it searches the rank map; with none it uses the
     * stored end date in dateRange.
     */
    public void updateDateView(int dateType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dateType)}, this, changeQuickRedirect, 2843216)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(dateType)}, this, changeQuickRedirect, 2843216);
            return;
        }
        // Each map value already matches the selected rank, because buildRankMap filtered on it.
        if (!ListUtils.isEmpty(rangeTypes)) {
            HashMap<Integer, GroupType> rankMap = buildRankMap(rangeTypes);
            if (!rankMap.isEmpty()) {
                for (Map.Entry<Integer, GroupType> entry : rankMap.entrySet()) {
                    int _dateType = entry.getKey();
                    GroupType _groupType = entry.getValue();
                    // A tab with no selected rank reads as 0.
                    int rankType = selectedRankTypes.get(tabIndex) != null ? selectedRankTypes.get(tabIndex) : 0;

                    // A top-level match needs both the date type and the rank value; the first
                    // match returns, so a later entry is never applied.
                    if (_dateType == dateType && _groupType.value == rankType) {
                        dateView.setSelectedDate(com.sankuai.moviepro.utils.DateUtils.createRangeDate(_groupType.endDate, _groupType.endDate, dateType));
                        return;
                    }

                    // Children must also match the date type. For example, with date type 2 and
                    // rank 5, an entry whose child has value 5 and date type 2 selects that
                    // child's end date.
                    if (!ListUtils.isEmpty(_groupType.subItem)) {
                        for (int j = 0; j < _groupType.subItem.size(); j++) {
                            GroupType _subGroupType = _groupType.subItem.get(j);
                            if (_subGroupType.value == rankType && _subGroupType.dateType == dateType) {
                                dateView.setSelectedDate(com.sankuai.moviepro.utils.DateUtils.createRangeDate(_groupType.subItem.get(j).endDate, _groupType.subItem.get(j).endDate, dateType));
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            // Fallback without range types: the end date of the stored range is used as both start
            // and end, so a date type outside 0, 2 and 3 leaves the view unchanged.
            if (dateType == 0) {
                dateView.setSelectedDate(com.sankuai.moviepro.utils.DateUtils.createRangeDate(dateRange.endDate, dateRange.endDate, dateType));
            } else if (dateType == 2) {
                dateView.setSelectedDate(com.sankuai.moviepro.utils.DateUtils.createRangeDate(dateRange.endDateMonth, dateRange.endDateMonth, dateType));
            } else if (dateType == 3) {
                dateView.setSelectedDate(com.sankuai.moviepro.utils.DateUtils.createRangeDate(dateRange.endDateYear, dateRange.endDateYear, dateType));
            }
        }

    }

    /**
     * Setting all three to -1 lets setLoading take its normal default branch, so an override set
     * elsewhere applies only once.
     */
    private void resetConfig() {
        ConfigDefaults.unsetB = -1;
        ConfigDefaults.unsetC = -1;
        ConfigDefaults.unsetA = -1;
    }

    /**
     * Searches one level deep: each top-level group is tested before its children, and the first
     * group or child whose value equals rankType is returned. For a list [A(1, children 4 and 5),
     * B(5)] and rank 5, the child 5 under A is returned, not B. An empty list or no match gives
     * null.
     */
    public GroupType findGroupType(List<GroupType> rankTypeList, int rankType) {
        if (PatchProxy.isSupport(new Object[]{rankTypeList, new Integer(rankType)}, this, changeQuickRedirect, 11087340)) {
            return (GroupType) PatchProxy.accessDispatch(new Object[]{rankTypeList, new Integer(rankType)}, this, changeQuickRedirect, 11087340);
        }
        if (ListUtils.isEmpty(rankTypeList)) {
            return null;
        }
        for (GroupType temp : rankTypeList) {
            if (temp.value == rankType) {
                return temp;
            }
            if (!ListUtils.isEmpty(temp.subItem)) {
                for (GroupType group : temp.subItem) {
                    if (group.value == rankType) {
                        return group;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The second argument is compared with the map key (the date type) for top-level entries,
     * while children are matched only by the tab's selected rank value. The first match wins; an
     * empty or null map gives null.
     */
    public GroupType findSelectedGroupType(HashMap<Integer, GroupType> rankMap, int rankType) {
        if (PatchProxy.isSupport(new Object[]{rankMap, new Integer(rankType)}, this, changeQuickRedirect, 8379533)) {
            return (GroupType) PatchProxy.accessDispatch(new Object[]{rankMap, new Integer(rankType)}, this, changeQuickRedirect, 8379533);
        }
        if (rankMap != null && rankMap.size() > 0) {
            for (Map.Entry<Integer, GroupType> entry : rankMap.entrySet()) {
                int _dateType = entry.getKey();
                GroupType _groupType = entry.getValue();
                int curRankType = 0;
                if (selectedRankTypes.get(tabIndex) instanceof Integer) {
                    curRankType = selectedRankTypes.get(tabIndex);
                }

                if (_dateType == rankType && _groupType.value == curRankType) {
                    return _groupType;
                }

                if (!ListUtils.isEmpty(_groupType.subItem)) {
                    for (int j = 0; j < _groupType.subItem.size(); j++) {
                        if (_groupType.subItem.get(j).value == curRankType) {
                            return _groupType.subItem.get(j);
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Maps each date type to the group matching the tab's selected rank. A group with children is
     * searched only through its children; a group without children is compared itself. When a
     * plain group matches, the rest of that range type is skipped; when a child matches, only that
     * child list stops, so a matching child in a later group replaces it. For example, with rank 5
     * and a date-type-2 list [A(1), B(children 5, 6)], the map gets 2 mapped to the child with
     * value 5.
     */
    public HashMap<Integer, GroupType> buildRankMap(List<NetMovieRangType> rangeTypeList) {
        if (PatchProxy.isSupport(new Object[]{rangeTypeList}, this, changeQuickRedirect, 4123566)) {
            return (HashMap<Integer, GroupType>) PatchProxy.accessDispatch(new Object[]{rangeTypeList}, this, changeQuickRedirect, 4123566);
        }
        HashMap<Integer, GroupType> rankMap = new HashMap<>();
        if (!ListUtils.isEmpty(rangeTypeList)) {
            //遍历日周月年时间段
            for (int i = 0; i < rangeTypeList.size(); i++) {
                int dateType = rangeTypeList.get(i).dateType;
                if (!ListUtils.isEmpty(rangeTypeList.get(i).rankTypeList)) {
                    for (int j = 0; j < rangeTypeList.get(i).rankTypeList.size(); j++) {
                        GroupType groupType = rangeTypeList.get(i).rankTypeList.get(j);
                        if (!ListUtils.isEmpty(groupType.subItem)) {
                            for (int k = 0; k < groupType.subItem.size(); k++) {
                                GroupType temp = groupType.subItem.get(k);
                                if (temp.value == (selectedRankTypes.get(tabIndex) instanceof Integer ? selectedRankTypes.get(tabIndex) : 0)) {
                                    rankMap.put(dateType, temp);
                                    break;
                                }
                            }
                        } else {
                            if (groupType.value == (selectedRankTypes.get(tabIndex) instanceof Integer ? selectedRankTypes.get(tabIndex) : 0)) {
                                rankMap.put(dateType, groupType);
                                break;
                            }
                        }
                    }
                }
            }
        }

        return rankMap;
    }


    /**
     * For year type 3 the request date is the start year plus "-01-01"; every other type uses the
     * start calendar's full date format.
     */
    public String getStartDateString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8621557)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8621557);
        }
        if (dateView.currentDate.dateType == 3) {
            return DateUtils.formatCalendar(dateView.currentDate.startCalendar, DateUtils.YEAR_FORMAT) + "-01-01";
        } else {
            return DateUtils.formatCalendar(dateView.currentDate.startCalendar, DateUtils.DATE_FORMAT);
        }
    }

    /**
     * Formats the current date's start calendar: year plus a suffix for type 3, year-month for
     * type 2, and a full date for anything else.
     */
    public String getEndDateLabel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12253572)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12253572);
        }
        if (dateView.currentDate.dateType == 3) {
            return DateUtils.formatCalendar(dateView.currentDate.startCalendar, DateUtils.YEAR_FORMAT) + "年";
        } else if (dateView.currentDate.dateType == 2) {
            return DateUtils.formatCalendar(dateView.currentDate.startCalendar, DateUtils.YEAR_MONTH_CHINESE_FORMAT);
        } else {
            return DateUtils.formatCalendar(dateView.currentDate.startCalendar, DateUtils.DATE_CHINESE_FORMAT);
        }
    }

    /**
     * Opens the date chooser with the current date. A non-empty rankMap gives each date type its
     * own range: type 0 to setSubtitles, 2 to setOptionalPair and 3 to setHints; types missing
     * from the map are not set. An empty map takes all three ranges from dateRange. The extra
     * label, flags, labels and single mode are the same in both branches.
     */
    public void showDatePicker(Activity activity, HashMap<Integer, GroupType> rankMap) {
        if (PatchProxy.isSupport(new Object[]{activity, rankMap}, this, changeQuickRedirect, 12490280)) {
            PatchProxy.accessDispatch(new Object[]{activity, rankMap}, this, changeQuickRedirect, 12490280);
            return;
        }
        DateChooseBuilder dateChooseBuilder = DateChooseBuilder.create(dateView.currentDate);
        if (rankMap.size() > 0) {
            dateChooseBuilder.setTheme(tabIndex + 40);
            for (Map.Entry<Integer, GroupType> entry : rankMap.entrySet()) {
                int dateType = entry.getKey();
                GroupType groupType = entry.getValue();
                switch (dateType) {
                    case 0:
                        dateChooseBuilder.setSubtitles(groupType.startDate, groupType.endDate);
                        break;

                    case 2:
                        dateChooseBuilder.setOptionalPair(groupType.startDate, groupType.endDate);
                        break;

                    case 3:
                        dateChooseBuilder.setHints(groupType.startDate, groupType.endDate);

                    default:
                        break;
                }
            }
            // The extra button text depends on whether the stored day end date is today.
            Bundle bundle = dateChooseBuilder
                    .setExtra(true, isEndDateToday() ? "回到今日" : "回到最新日期")
                    .setAllFlags(true, false, true, true, false)
                    .setLabels("日榜单", "周榜单", "月榜单", "年榜单", "自定义")
                    .setSingleMode(true).toBundle();
            moduleRegistry.openDateChoiceForResult(activity, bundle);
        } else {
            Bundle bundle = DateChooseBuilder.create(dateView.currentDate).setTheme(tabIndex + 40)
                    .setSubtitles(dateRange.startDate, dateRange.endDate)
                    .setOptionalPair(dateRange.startDateMonth, dateRange.endDateMonth)
                    .setHints(dateRange.startDateYear, dateRange.endDateYear)
                    .setExtra(true, isEndDateToday() ? "回到今日" : "回到最新日期")
                    .setAllFlags(true, false, true, true, false)
                    .setLabels("日榜单", "周榜单", "月榜单", "年榜单", "自定义")
                    .setSingleMode(true).toBundle();
            moduleRegistry.openDateChoiceForResult(activity, bundle);
        }
    }

    /**
     * Compares the stored day end date with today's date in the China calendar, as strings in
     * DATE_FORMAT, so a stored date in any other format never matches.
     */
    private boolean isEndDateToday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12039264)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12039264);
        }
        if (null == dateRange) {
            return false;
        }
        if (TextUtils.isEmpty(dateRange.endDate)) {
            return false;
        }
        if (dateRange.endDate.equals(DateUtils.formatCalendar(DateUtils.getChinaCalendar(), DateUtils.DATE_FORMAT))) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Fetches list data for the current date view. A today request of type 2 re-subscribes 4200 ms
     * after each completion and keeps doing so until stopRequested is set or the start date is no
     * longer today. Success updates titles, lists and the timers; failure marks the error and
     * still starts the clock for today.
     */
    public void loadData(boolean isRefresh, int type) {
        if (PatchProxy.isSupport(new Object[]{(byte) (isRefresh ? 1 : 0), new Integer(type)}, this, changeQuickRedirect, 83145)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (isRefresh ? 1 : 0), new Integer(type)}, this, changeQuickRedirect, 83145);
            return;
        }

        isLoaded = false;
        hasError = false;

        if (loadSubscription != null) {
            removeSubscription(loadSubscription);
        }
        if (delaySubscription != null) {
            removeSubscription(delaySubscription);
        }
        final String startDate = getStartDateString();
        // Captured once; the takeUntil below recomputes the same test against the current date on
        // each emission, so a stream that started today stops after the date changes.
        final boolean requestToday = type == 2 && DateUtils.getTodayDate().equals(startDate);
        if (requestToday) {
            isToday = true;
        }

        // takeUntil lets each item through, then ends the stream when its test is true. A request
        // of type 1, for example, is true on its first item, so it is fetched once and never
        // repeated.
        loadSubscription = subscribeWithErrorHandling(
                netcastingUseCase
                        .requestNetData(isRefresh, dateView.currentDate.dateType,
                                tabIndex, startDate, type, typeLabel, enableCache)
                        .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                            @Override
                            public Observable<?> call(Observable<? extends Void> observable) {
                                return observable.delay(4200, TimeUnit.MILLISECONDS);
                            }
                        }).takeUntil(new Func1<NetMovieData, Boolean>() {
                    @Override
                    public Boolean call(NetMovieData netMovieData) {
                        return stopRequested ||
                                !(type == 2 && DateUtils.getTodayDate().equals(startDate));
                    }
                }), new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Responses arriving after the view detached, or of another type, are dropped
                // without touching state.
                if (!isViewAttached() || !(o instanceof NetMovieData)) {
                    return;
                }
                isLoaded = true;
                hasError = false;
                NetMovieData netMovieData = (NetMovieData) o;
                columnTitles = netMovieData.columnTitleList;

                if (netMovieData.timestamp != null) {
                    timestamp = netMovieData.timestamp;
                }
                // An operator-position response replaces the list with an empty one and skips the
                // list, title and timer updates below.
                if (netMovieData.operatorPosition != null) {
                    getView().showOperator(netMovieData.operatorPosition);
                    netMovieData.infoAndBoxList = new ArrayList<>();
                } else {
                    getView().hideLoading();
                    emptyDesc = netMovieData.emptyDesc;
                    dayTipInfo = netMovieData.tipInfo;
                    List<NetMovieInfo> infoAndBoxList = netMovieData.infoAndBoxList;
                    if (requestToday) {
                        partialUpdate = false;
                        // A change of query type clears the old list, so the next comparison
                        // cannot use rows from another query.
                        if (type != lastQueryType) {
                            movieList.clear();
                            lastQueryType = type;
                        }
                        int changedIndex = -1;
                        // When the new first movie differs from the old first, the old list is
                        // searched from index 1 for it. For an old list [A, B, C] and a new head
                        // C, changedIndex is 2 and partialUpdate is set; a new head D found
                        // nowhere gives -1 and a full setData.
                        if (!ListUtils.isEmpty(movieList) && !ListUtils.isEmpty(infoAndBoxList) && movieList.get(0).movieId != infoAndBoxList.get(0).movieId) {
                            long idx = infoAndBoxList.get(0).movieId;
                            changedIndex = 1;
                            for (; changedIndex < movieList.size(); changedIndex++) {
                                if (movieList.get(changedIndex).movieId == idx) break;
                            }
                            if (changedIndex == movieList.size()) changedIndex = -1;
                            if (changedIndex != -1) partialUpdate = true;
                        }
                        // An empty response keeps the previous list for the next comparison.
                        if (!ListUtils.isEmpty(infoAndBoxList)) {
                            movieList.clear();
                            movieList.addAll(infoAndBoxList);
                        }
                        if (partialUpdate) {
                            getView().showMovieInfos(changedIndex, infoAndBoxList);
                        } else {
                            getView().setData(infoAndBoxList);
                        }

                        if (canPoll) {
                            startPolling();
                        } else {
                            removeSubscription(pollSubscription);
                        }
                        // Only the first today's response starts the clock; later polls leave the
                        // running offset alone until resetClock zeroes it.
                        if (serverTime == 0) {
                            serverTime = netMovieData.timestamp == null ? 0 : netMovieData.timestamp;
                            localTime = DateUtils.getCurrentMillis();
                            // A missing or zero timestamp falls back to local time, so the clock
                            // shows device time.
                            serverTime = serverTime == 0 ? localTime : serverTime;
                            startClock();
                        }
                    } else {
                        // Non-today data stops the clock and clears its offset.
                        getView().setData(infoAndBoxList);
                        resetClock();
                    }
                    getView().showMovieData(netMovieData);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                isLoaded = true;
                hasError = true;
                // A failed today request still starts the clock from local time when none runs.
                if (requestToday) {
                    if (serverTime == 0) {
                        localTime = DateUtils.getCurrentMillis();
                        serverTime = serverTime == 0 ? localTime : serverTime;
                        startClock();
                    }
                } else {
                    resetClock();
                }
                getView().showError(throwable);
            }
        }, true);


        // Registered so the base presenter can cancel it together with its other subscriptions.
        addSubscription(loadSubscription);


    }

    /**
     * Starts a counted timer that passes a 1-based tick number to the view and turns canPoll off
     * at the end.
     */
    private void startPolling() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7231190)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7231190);
            return;
        }
        Action1<Long> updateRefreshCountdown = new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // At tick value 19, aLong + 1 is 20, so canPoll becomes false and the timer is
                // removed; ticks 0 to 18 show values 1 to 19.
                canPoll = aLong + 1 < 20;
                if (!isViewAttached() || !canPoll) {
                    removeSubscription(pollSubscription);
                } else {
                    getView().showRangeIndex(aLong.intValue() + 1);
                }
            }
        };
        pollSubscription = RxTimerUtils.subscribeCounted(20, 25, TimeUnit.MILLISECONDS, updateRefreshCountdown);
        addSubscription(pollSubscription);
    }

    /**
     * Forwards each tick value of a counted timer to showPage while the view is attached.
     */
    public void startCountdown(int duration) {
        if (PatchProxy.isSupport(new Object[]{new Integer(duration)}, this, changeQuickRedirect, 3135482)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(duration)}, this, changeQuickRedirect, 3135482);
            return;
        }
        Action1<Long> updateRefreshCountdown = new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isViewAttached()) {
                    return;
                } else {
                    getView().showPage(aLong.intValue());
                }
            }
        };
        // Kept in delaySubscription so loadData and unsubscribeAll can cancel it.
        delaySubscription = RxTimerUtils.subscribeCounted(duration, 200, TimeUnit.MILLISECONDS, updateRefreshCountdown);
        addSubscription(delaySubscription);
    }

    /**
     * Replaces any running clock with one that ticks every second from zero, runs on the io
     * scheduler, drops ticks under backpressure and delivers them on the main thread.
     */
    private void startClock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6898041)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6898041);
            return;
        }
        removeSubscription(clockSubscription);

        Action1<Object> onUpdateClock = new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (!isViewAttached()) return;
                // server time advanced by the local time elapsed since the response
                long cTime = serverTime + (DateUtils.getCurrentMillis() - localTime);
                // For example, serverTime 1,000,000, localTime 500 and a current local time of
                // 3,500 give 1,003,000.
                getView().showMovieId(cTime);
            }
        };

        clockSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return serverTime == 0 || dateView.currentDate.dateType != 0;
                    }
                })
                .subscribe(onUpdateClock, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Zeroing serverTime lets the next today's response start a fresh clock.
     */
    public void resetClock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 879893)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 879893);
            return;
        }
        serverTime = localTime = 0;
        removeSubscription(clockSubscription);
    }

    /**
     * Writes the start and end of the selected rank's range into dateView.limitDate and returns
     * that end date, or "" when nothing matches.
     */
    public String selectDateRange(int dateType, HashMap<Integer, GroupType> rankMap) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dateType), rankMap}, this, changeQuickRedirect, 314465)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(dateType), rankMap}, this, changeQuickRedirect, 314465);
        }
        if (null == dateRange) return "";
        CustomDate limitDate = dateView.limitDate;
        String endDate = "";
        if (rankMap != null && rankMap.size() > 0) {
            for (Map.Entry<Integer, GroupType> entry : rankMap.entrySet()) {
                int _dateType = entry.getKey();
                GroupType groupType = entry.getValue();
                int curRankType = 0;
                if (selectedRankTypes.get(tabIndex) instanceof Integer) {
                    curRankType = selectedRankTypes.get(tabIndex);
                }
                // A top-level match needs both the date type and the rank value; its break ends
                // the whole search.
                if (_dateType == dateType && groupType.value == curRankType) {
                    limitDate.startCalendar = DateUtils.parseCalendar(groupType.startDate, DateUtils.DATE_FORMAT);
                    limitDate.endCalendar = DateUtils.parseCalendar(groupType.endDate, DateUtils.DATE_FORMAT);
                    endDate = groupType.endDate;
                    break;
                }

                if (!ListUtils.isEmpty(groupType.subItem)) {
                    for (int j = 0; j < groupType.subItem.size(); j++) {
                        // Children are matched by rank value only; this break leaves only the
                        // child loop, so a later map entry can still overwrite limitDate and the
                        // end date.
                        if (groupType.subItem.get(j).value == curRankType) {
                            limitDate.startCalendar = DateUtils.parseCalendar(groupType.subItem.get(j).startDate, DateUtils.DATE_FORMAT);
                            limitDate.endCalendar = DateUtils.parseCalendar(groupType.subItem.get(j).endDate, DateUtils.DATE_FORMAT);
                            endDate = groupType.subItem.get(j).endDate;
                            break;
                        }
                    }
                }
            }
            return endDate;
        } else {
            // With no rank map, the range comes from the stored fields for date type 0, 2 or 3;
            // any other type leaves limitDate alone and returns "".
            if (dateType == 0) {
                limitDate.startCalendar = DateUtils.parseCalendar(dateRange.startDate, DateUtils.DATE_FORMAT);
                limitDate.endCalendar = DateUtils.parseCalendar(dateRange.endDate, DateUtils.DATE_FORMAT);
                endDate = dateRange.endDate;
            } else if (dateType == 2) {
                limitDate.startCalendar = DateUtils.parseCalendar(dateRange.startDateMonth, DateUtils.DATE_FORMAT);
                limitDate.endCalendar = DateUtils.parseCalendar(dateRange.endDateMonth, DateUtils.DATE_FORMAT);
                endDate = dateRange.endDateMonth;
            } else if (dateType == 3) {
                limitDate.startCalendar = DateUtils.parseCalendar(dateRange.startDateYear, DateUtils.DATE_FORMAT);
                limitDate.endCalendar = DateUtils.parseCalendar(dateRange.endDateYear, DateUtils.DATE_FORMAT);
                endDate = dateRange.endDateYear;
            }
        }

        return endDate;
    }

    /**
     * Copies the matching group's title and update text into all three date-type fields at once;
     * when no group matches, every field keeps its value.
     */
    public void updateTitles(List<NetMovieRangType> rangeTypeList, int dateType) {
        if (PatchProxy.isSupport(new Object[]{rangeTypeList, new Integer(dateType)}, this, changeQuickRedirect, 4322889)) {
            PatchProxy.accessDispatch(new Object[]{rangeTypeList, new Integer(dateType)}, this, changeQuickRedirect, 4322889);
            return;
        }
        HashMap<Integer, GroupType> groupTypeHashMap = buildRankMap(rangeTypeList);
        GroupType groupType = this.findSelectedGroupType(groupTypeHashMap, dateType);
        if (groupType != null) {
            dayTitle = monthTitle = yearTitle = groupType.title;
            dayUpdateInfo = monthUpdateInfo = yearUpdateInfo = groupType.updateInfo;
        }

    }

    /**
     * The isLoading argument is not used: it always requests the range types for this tab, then
     * either builds the tab cache or restores from it, and finally hands the list to the view.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{(byte) (isLoading ? 1 : 0)}, this, changeQuickRedirect, 1066392)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (isLoading ? 1 : 0)}, this, changeQuickRedirect, 1066392);
            return;
        }
        final Subscription subscription = subscribeWithDefaults(netcastingUseCase
                .requestNetRange(true, tabIndex), new Action1<List<NetMovieRangType>>() {
            @Override
            public void call(List<NetMovieRangType> rangeTypeList) {

                if (!isViewAttached()) {
                    return;
                } else if (ListUtils.isEmpty(rangeTypeList)) {
                    getView().onError(new EmptyDataException());
                } else {
                    // A fresh range list resets the polling and comparison state and starts a new,
                    // empty date range.
                    rangeTypes = rangeTypeList;
                    partialUpdate = false;
                    isToday = false;
                    canPoll = true;
                    if (movieList != null) movieList.clear();
                    lastQueryType = 0;
                    stopRequested = false;
                    dateRange = new NetMovieRangTypeVO();
                    int defaultDateType = 0;
                    int defaultRankType = 0;
                    NetCastingTabCache netcastingFragment;
                    // First visit to this tab: choose defaults, fill the fields and store a new
                    // cache entry.
                    if (fragmentCache.get(tabIndex) == null) {
                        netcastingFragment = new NetCastingTabCache();
                        //缺省设置
                        if (ConfigDefaults.unsetA == -1) {
                            if (!ListUtils.isEmpty(rangeTypeList.get(0).rankTypeList)) {
                                for (GroupType groupType : rangeTypeList.get(0).rankTypeList) {
                                    if (groupType.isDefault) {
                                        defaultRankType = groupType.value;
                                        break;
                                    }
                                }
                            }
                        } else {
                            defaultDateType = 0;
                            defaultRankType = 2;
                            resetConfig();
                        }

                        // Each range type records its two point values under its date type and
                        // applies the group matching the default rank. When no group matches, the
                        // first group is applied and 0 is recorded as its rank.
                        for (NetMovieRangType typeVO : rangeTypeList) {
                            dateRange.calendarDatePoint.put(typeVO.dateType, typeVO.clickCalendarBuriedPoint);
                            dateRange.preOrNextDatePoint.put(typeVO.dateType, typeVO.preOrNextDayBuriedPoint);
                            if (!ListUtils.isEmpty(typeVO.rankTypeList)) {
                                GroupType defGroup = typeVO.rankTypeList.get(0);
                                if (null != defGroup) {
                                    netcastingFragment.showPointButtonMap.put(typeVO.dateType, defGroup.showPointButton);
                                    // The state map holds true when the first group shows its
                                    // point button and null otherwise.
                                    netcastingFragment.pointButtonStateMap.put(typeVO.dateType, defGroup.showPointButton ? true : null);
                                }
                                GroupType groupType = findGroupType(typeVO.rankTypeList, defaultRankType);
                                if (groupType == null) {
                                    groupType = typeVO.rankTypeList.get(0);
                                    netcastingFragment.rankTypeMap.put(typeVO.dateType, 0);
                                } else {
                                    netcastingFragment.rankTypeMap.put(typeVO.dateType, groupType.value);
                                }
                                applyGroupType(groupType);
                            } else {
                                // Range types without groups supply their own title and update
                                // text; nothing is written to dateRange for them.
                                if (typeVO.dateType == 0) {
                                    dayUpdateInfo = typeVO.updateInfo;
                                    dayTitle = typeVO.title;
                                } else if (typeVO.dateType == 2) {
                                    monthUpdateInfo = typeVO.updateInfo;
                                    monthTitle = typeVO.title;
                                } else if (typeVO.dateType == 3) {
                                    yearUpdateInfo = typeVO.updateInfo;
                                    yearTitle = typeVO.title;
                                }
                            }

                        }
                        // Snapshots the title strings so later visits to this tab can restore
                        // them.
                        netcastingFragment.monthTitle = monthTitle;
                        netcastingFragment.dayTipInfo = dayTipInfo;
                        netcastingFragment.yearTitle = yearTitle;
                        netcastingFragment.monthUpdateInfo = monthUpdateInfo;
                        netcastingFragment.yearUpdateInfo = yearUpdateInfo;
                        netcastingFragment.dayUpdateInfo = dayUpdateInfo;
                        netcastingFragment.dayTitle = dayTitle;

                        // The date type from the first range type replaces any earlier choice, and
                        // the selected rank becomes the first group's value, which can differ from
                        // the default rank used above.
                        defaultDateType = rangeTypeList.get(0).dateType;
                        if (!ListUtils.isEmpty(rangeTypeList.get(0).rankTypeList)) {
                            selectedRankTypes.put(tabIndex, rangeTypeList.get(0).rankTypeList.get(0).value);
                        }
                        // Also sets dateView.limitDate for the default date type as a side effect.
                        netcastingFragment.selectedEndDate = selectDateRange(defaultDateType, buildRankMap(rangeTypeList));
                        netcastingFragment.dateType = defaultDateType;
                        // The cache keeps its own clone; if cloning fails, it gets an empty range
                        // instead.
                        try {
                            netcastingFragment.rangeTypeVO = dateRange.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                            netcastingFragment.rangeTypeVO = new NetMovieRangTypeVO();
                        }
                        typeLabel = netcastingFragment.typeLabel;
                        fragmentCache.put(tabIndex, netcastingFragment);
                        // The date view is moved only after selectedRankTypes is set, since
                        // updateDateView matches on it.
                        updateDateView(defaultDateType);

                    } else {
                        // Later visits restore the cached range, titles, label and date type
                        // instead of choosing defaults again.
                        netcastingFragment = fragmentCache.get(tabIndex);
                        try {
                            dateRange = netcastingFragment.rangeTypeVO.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                            dateRange = new NetMovieRangTypeVO();
                        }
                        dayTitle = netcastingFragment.dayTitle;
                        monthTitle = netcastingFragment.monthTitle;
                        dayTipInfo = netcastingFragment.dayTipInfo;
                        yearTitle = netcastingFragment.yearTitle;
                        monthUpdateInfo = netcastingFragment.monthUpdateInfo;
                        yearUpdateInfo = netcastingFragment.yearUpdateInfo;
                        dayUpdateInfo = netcastingFragment.dayUpdateInfo;
                        typeLabel = netcastingFragment.typeLabel;
                        defaultDateType = netcastingFragment.dateType;
                        defaultRankType = selectedRankTypes.get(tabIndex) instanceof Integer ? selectedRankTypes.get(tabIndex) : 0;

                        // Only the range type for the cached date type is re-applied, so its range
                        // fields take the fresh server values while the others keep the cached
                        // ones.
                        for (NetMovieRangType rangeType : rangeTypeList) {
                            if (rangeType.dateType == defaultDateType) {
                                GroupType groupType = findGroupType(rangeType.rankTypeList, defaultRankType);
                                if (groupType != null) {
                                    applyGroupType(groupType);
                                }
                            }
                        }
                        // The returned date is ignored; the call is made to update
                        // dateView.limitDate.
                        selectDateRange(defaultDateType, buildRankMap(rangeTypeList));

                        // The date view returns to the end date saved for this tab.
                        dateView.setSelectedDate(com.sankuai.moviepro.utils.DateUtils.createRangeDate(netcastingFragment.selectedEndDate, netcastingFragment.selectedEndDate, netcastingFragment.dateType));

                    }
                    getView().showRangeTypes(rangeTypeList);

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                } else {
                    getView().onError(throwable);
                }
            }
        });
        addSubscription(subscription);
    }

    /**
     * A fixed date string of type 0 is the earliest start date offered.
     */
    @Override
    public CustomDate getStartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4430068)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4430068);
        }
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2017-03-25", 0);
    }

    /**
     * Names the log scene for this presenter.
     */
    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.WB_MOVIE_LIST;
    }


}
