/*
 * Loads the box-office schedule screen. setLoading zips the calendar ranges with the box rows,
 * fetches marketing events for the first range of type 7 if there is one, and then passes the
 * calendar and rows to the view through updateView. loadBox refetches only the rows for the date
 * the view has selected. The presenter also picks which indicator columns to show: it looks up the
 * selected indexes per statistic key in an in-memory cache, then in local storage, then falls back
 * to the box's default indicators. saveIndexes writes a user's choice back to both the cache and
 * storage. The query fields set by setQueryParams and dateType feed every request.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;
import com.sankuai.moviepro.model.entities.common.ObservableZipData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ScheduleCalendarRange;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.moviedetail.BoxView;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class BoxSchedulePresenter extends BasePresenter<BoxView> {
    /**
     * The three statistic keys hold separate saved indicator selections: day view for the default
     * region, day view for any other region, and every non-day date type. currentIndexKey picks
     * which one applies.
     */
    private static final String STATISTIC_TYPE_DAY_NATION_SCHE = "statistic_type_day_nation_sche";
    private static final String STATISTIC_TYPE_DAY_NEW_SCHE = "statistic_type_day_new_sche";
    private static final String STATISTIC_TYPE_OTHER_NEW_SCHE = "statistic_type_other_new_sche";
    /**
     * Storage group under which the per-key indicator indexes are loaded and saved locally.
     */
    private static final String BROWSE_INDEX = "browse_index";

    public String regionName;
    //错误信息
    public Throwable lastError;
    /**
     * Passed with targetId to the calendar-range request, and with the query fields to the box
     * request, in setLoading.
     */
    public int type;
    public long targetId;
    /**
     * selectedYear and selectedMonth start at -1, the same value setQueryParams uses when both
     * year and month are 0.
     */
    public int selectedYear;
    public int selectedMonth;
    //筛选
    public int sortType, sortOrder;
    //日期类型
    public int dateType;
    public boolean isLessLimit;
    //各统计类型的指标索引
    public SparseIntArray dayNationIndexes, dayNewIndexes, otherNewIndexes;
    //缓存
    public Map<String, SparseIntArray> indexCache;
    public List<Indicator> indicators = new ArrayList<>();
    public List<Indicator> defaultIndicatorIndexes = new ArrayList<>();
    public List<Indicator> allIndicators = new ArrayList<>();
    /**
     * The position-to-indicator-index map last applied. getIndicators updates it only when the
     * looked-up map is non-empty, and saveIndexes updates it.
     */
    public SparseIntArray currentIndicatorIndexes;
    /** Set by the screen's total toggle: true shows the split box totals. */
    public boolean showAll;
    /** The box kind the rows show; only 0 shows the summed box text. */
    public int boxType;

    public BoxSchedulePresenter() {
        selectedYear = -1;
        selectedMonth = -1;
        dateType = 0;
        isLessLimit = false;
        regionName = "全国";
        // This runs before any of the three index fields is assigned, so all three keys start
        // mapped to null and the first getIndicators call for each key falls through to local
        // storage.
        indexCache = createIndexCache();
    }

    private void showScheduleError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showError(throwable);
        }
    }

    private void onZipDataLoaded(ObservableZipData<List<ScheduleCalendarRange>, Box> zipData) {
        // A null zip result is dropped with no view call, while a null calendar list is reported
        // as empty data and the box rows are not shown.
        if (!isViewAttached() || zipData == null) {
            return;
        }
        if (zipData.tObject == null) {
            getView().showError(new EmptyDataException());
            return;
        }
        boolean inRange = false;
        // Only the first range of type 7 triggers the marketing-event request. The break ends the
        // scan so at most one request is made, and updateView then runs from
        // onMarketingEventLoaded instead of here.
        for (int i = 0, calendarSize = zipData.tObject.size(); i < calendarSize; i++) {
            ScheduleCalendarRange range = zipData.tObject.get(i);
            if (range.type == 7) {
                inRange = true;
                subscribeTo(movieBoardUseCase.getAllDateMarketingEvent(true, range.minDate, range.maxDate)
                        , marketingEvent -> onMarketingEventLoaded(zipData, (AllDateMarketingEvent) marketingEvent)
                        , e -> showScheduleError((Throwable) e)
                );
                break;
            }
        }
        // With no type-7 range, the view is updated at once with no marketing events.
        if (!inRange) {
            updateView(zipData, null);
        }
    }

    private void onZipError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showError(throwable);
        }
    }

    private void onBoxLoaded(Box box) {
        if (isViewAttached()) {
            getView().setData(box);
        }
    }

    private void onBoxError(Throwable throwable) {
        if (isViewAttached()) {
            getView().onBoxError(throwable);
        }
    }

    @Override
    public void setLoading(boolean isPulling) {
        // Cleared before the new load so an error from an earlier box request is not reported
        // against this one.
        lastError = null;
        Observable<List<ScheduleCalendarRange>> targetCalendarRange = ticketBoxUseCase.getCurrentCalendarRanges(targetId, type);
        // A failed box request is turned into a null box and its error is kept in lastError, so
        // zip still emits and the calendar is shown; updateView later reports the saved error.
        // Only a calendar failure reaches onZipError.
        Observable<Box> boxes = ticketBoxUseCase.getHomeBoxes(isPulling, selectedYear, selectedMonth, type, null, dateType, isLessLimit, sortOrder, sortType)
                .onErrorReturn(throwable -> recoverBoxOnError(throwable));
        subscribeTo(zip2(targetCalendarRange, boxes, ObservableZipData::new)
                , data -> onZipDataLoaded((ObservableZipData<List<ScheduleCalendarRange>, Box>) data)
                , e -> onZipError((Throwable) e)
        );
    }

    private Box recoverBoxOnError(Throwable throwable) {
        lastError = throwable;
        return null;
    }

    /**
     * 创建缓存
     */
    public final Map<String, SparseIntArray> createIndexCache() {
        Map<String, SparseIntArray> map = new HashMap<>();
        map.put(STATISTIC_TYPE_DAY_NATION_SCHE, dayNationIndexes);
        map.put(STATISTIC_TYPE_DAY_NEW_SCHE, dayNewIndexes);
        map.put(STATISTIC_TYPE_OTHER_NEW_SCHE, otherNewIndexes);
        return map;
    }

    /**
     * Indicator的key，当前排片统计的默认的key，会根据类型获取缓存的指标
     */
    public final String currentIndexKey() {
        // 非按天类型
        if (getView().getSelectedDate().dateType != 0) {
            // getView is called without an attached check, so the view must be attached. Every
            // non-zero date type shares this one key, whatever the region.
            return STATISTIC_TYPE_OTHER_NEW_SCHE;
        }
        //按天类型，获取区域,默认为全国
        String region = regionName;
        // The region is compared with the constructor's default name. Any other region, including
        // null, picks the non-nation day key.
        if ("全国".equals(region)) {
            return STATISTIC_TYPE_DAY_NATION_SCHE;
        } else {
            return STATISTIC_TYPE_DAY_NEW_SCHE;
        }
    }

    public List<Indicator> getIndicators() {

        //获取缓存数据
        String key = currentIndexKey();
        SparseIntArray indexes = null;
        // 内存中获取
        indexes = indexCache.get(key);
        // 本地存储中获取
        if (indexes == null) {
            // A value found in storage is used as is and is not put into indexCache.
            indexes = MovieProUtils.loadSparseIntArray(BROWSE_INDEX, key);
        }
        // 内存，本地都没有存储数据，使用默认的Indicator
        if (indexes == null) {
            // indicators now refers to the same list object as defaultIndicatorIndexes, so the
            // clear() in setIndicatorsFromBox also empties it unless a reordered list replaces it
            // below.
            indicators = defaultIndicatorIndexes;
            //默认指标默认显示出来，也需要保存
            indexes = new SparseIntArray();
            if (indicators != null && indicators.size() > 0) {
                for (int i = 0; i < indicators.size(); i++) {
                    Indicator indicator = indicators.get(i);
                    indexes.put(i, indicator.index);
                }
            }
            indexCache.put(key, indexes);
        }
        // currentIndicatorIndexes is left unchanged when the map is empty.
        if (indexes.size() > 0) {
            //有缓存的指标数据，根据缓存的索引获取数据，并重新排序。
            currentIndicatorIndexes = indexes;
            // If allIndicators is empty, indicators keeps its previous value.
            if (!ListUtils.isEmpty(allIndicators)) {
                // Indicators are keyed by their index, so a later one with the same index replaces
                // an earlier one.
                Map<Integer, Indicator> map = new HashMap<>();
                for (Indicator indicator : allIndicators) {
                    map.put(indicator.index, indicator);
                }
                if (!map.isEmpty()) {
                    List<Indicator> newList = new ArrayList<>();
                    // Positions 0..size-1 are read in order. For example, {0:7, 1:3} with
                    // indicators 3 and 7 gives [7, 3]. Indexes with no matching indicator are
                    // dropped, and a position missing from the map reads as index 0.
                    for (int i = 0, allSize = indexes.size(); i < allSize; i++) {
                        Indicator indicator = map.get(indexes.get(i));
                        if (indicator != null) {
                            newList.add(indicator);
                        }
                    }
                    indicators = newList;
                }
            }
        }
        return indicators;
    }

    public boolean isFutureDate() {
        // False when the view is detached. Otherwise true only when DateUtils.daysBetween from now
        // to the selected start date is positive.
        if (isViewAttached() && DateUtils.daysBetween(DateUtils.getNowCalendar(), getView().getSelectedDate().startCalendar) > 0) {
            return true;
        }
        return false;
    }

    public void loadBox(boolean isPulling) {
        Action1<Box> onSuccess = box -> onBoxLoaded(box);
        Action1<Throwable> onError = e -> onBoxError(e);
        // Overwrites the field from the view, so the next setLoading also sends this date type.
        // The view must be attached, since getView is not checked.
        dateType = getView().getSelectedDate().dateType;
        // Date types 4 and 1 send a start and an end date, each formatted compact and parsed to an
        // int, and pass the caller's pull flag through.
        if (dateType == 4 || dateType == 1) {
            subscribeTo(ticketBoxUseCase.getHomeBoxes(isPulling, selectedYear, selectedMonth,
                    Integer.parseInt(DateUtils.formatCalendar(getView().getSelectedDate().startCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    Integer.parseInt(DateUtils.formatCalendar(getView().getSelectedDate().endCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    getView().getSelectedDate().getDateType(), isLessLimit, sortOrder, sortType)
                    , onSuccess
                    , onError
            );
        } else if (dateType == 27) {
            // Type 27 sends the same range but always as a pulled request, ignoring isPulling.
            subscribeTo(ticketBoxUseCase.getHomeBoxes(true,
                    selectedYear, selectedMonth,
                    Integer.parseInt(DateUtils.formatCalendar(getView().getSelectedDate().startCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    Integer.parseInt(DateUtils.formatCalendar(getView().getSelectedDate().endCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    getView().getSelectedDate().getDateType(), isLessLimit, sortOrder, sortType)
                    , onSuccess, onError);
        } else if (dateType == 0) {
            // Type 0 sends a single date from toRequestDate with dashes stripped so it parses as
            // an int. It sends no end date and is always a pulled request.
            subscribeTo(ticketBoxUseCase.getHomeBoxes(true, selectedYear, selectedMonth,
                    Integer.parseInt(com.sankuai.moviepro.utils.DateUtils.toRequestDate(getView().getSelectedDate()).replaceAll("-", "")),
                    null,
                    getView().getSelectedDate().getDateType(), isLessLimit, sortOrder, sortType)
                    , onSuccess, onError);
        } else {
            // Every other type sends the same single date but keeps the caller's pull flag.
            subscribeTo(ticketBoxUseCase.getHomeBoxes(isPulling, selectedYear, selectedMonth,
                    Integer.parseInt(com.sankuai.moviepro.utils.DateUtils.toRequestDate(getView().getSelectedDate()).replaceAll("-", "")),
                    null,
                    getView().getSelectedDate().getDateType(), isLessLimit, sortOrder, sortType)
                    , onSuccess
                    , onError
            );
        }
    }

    private void onMarketingEventLoaded(ObservableZipData<List<ScheduleCalendarRange>, Box> zipData, AllDateMarketingEvent marketingEvent) {
        updateView(zipData, marketingEvent);
    }

    /**
     * zipData must be non-null. The calendar is shown first, then one of three things: the rows,
     * the saved box error, or an empty-data error when the box is null and no error was saved.
     */
    public final void updateView(ObservableZipData<List<ScheduleCalendarRange>, Box> zipData, AllDateMarketingEvent marketingEvent) {
        if (isViewAttached()) {
            getView().showCalendar(zipData.tObject, marketingEvent);
            if (zipData.pObject == null && lastError != null) {
                getView().onBoxError(lastError);
            } else {
                if (zipData.pObject != null) {
                    getView().setData(zipData.pObject);
                } else {
                    getView().onBoxError(new EmptyDataException());
                }
            }
        }
    }

    public void setQueryParams(String region, int year, int month, int sortType, int order) {
        // Only when both year and month are 0 are they reset to -1; a single 0 is stored as given.
        // Nothing is reloaded here.
        if ((year == 0 && month == 0)) {
            //年月都为 0
            selectedYear = -1;
            selectedMonth = -1;
        } else {
            selectedYear = year;
            selectedMonth = month;
        }
        regionName = region;
        this.sortType = sortType;
        this.sortOrder = order;
    }


    public void setIndicatorsFromBox(Box box) {
        // allIndicators is reset before the check, so an empty or null item list leaves it empty
        // rather than holding the previous box's list. The box itself must be non-null.
        allIndicators = new ArrayList<>();
        defaultIndicatorIndexes.clear();
        if (!ListUtils.isEmpty(box.indexItems)) {
            allIndicators = box.indexItems;
            for (Indicator indicator : allIndicators) {
                // Defaults keep the order of the box's items and include only those whose
                // isDefault is 1.
                if (indicator.isDefault == 1) {
                    defaultIndicatorIndexes.add(indicator);
                }
            }
        }
    }


    /**
     * 保存指标
     */
    public void saveIndexes(SparseIntArray indexes) {
        // The key comes from the view's current date type and the region, so the selection is
        // stored for whichever screen state is active when this runs.
        String key = currentIndexKey();
        currentIndicatorIndexes = indexes;
        if (!TextUtils.isEmpty(key)) {
            indexCache.put(key, indexes);
        }
        // Written to storage under the same group that getIndicators reads from.
        MovieProUtils.saveSparseIntArrayWithVersion(BROWSE_INDEX, key, indexes);
    }
}
