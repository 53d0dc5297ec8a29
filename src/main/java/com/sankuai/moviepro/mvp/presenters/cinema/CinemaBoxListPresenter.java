/*
 * Drives a paged cinema box office list for one box type. While no init configs are held,
 * setLoading fetches them through loadCityConfigs, and that fetch then starts loadBoxList. Later
 * calls go straight to loadBoxList, which builds the request from the date view's current date and
 * the city, offset, sort and filter fields. onBoxListLoaded appends each page to the accumulated
 * items, advances pageIndex while more pages remain, and sends the transformed rows to the view.
 * setCity and reset restart paging at page 0.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.modules.analyse.JsonParamBuilder;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxListView;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class CinemaBoxListPresenter extends DateChoosePresenter<CommonBoxListView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to both fetches; in applyCity the value 2 turns on saving the city to shared
     * preferences.
     */
    public int boxType;
    /**
     * Page number sent with the next box list request; it only grows in onBoxListLoaded while more
     * pages remain.
     */
    public int pageIndex;
    /**
     * The setters keep weekOffset and monthOffset so that at most one of them is non-zero.
     */
    public int weekOffset;
    public int monthOffset;
    /**
     * Null unless the chosen tier is 0 (see applyCity); a null value goes into the request as
     * null.
     */
    public Integer cityId;
    public Integer cityTier;
    public String cityName;
    public Integer provinceCode;
    /**
     * Empty means configs are not loaded yet, which makes setLoading fetch them instead of the
     * list.
     */
    public List<CinemaInitConfig> initConfigs;
    public boolean filterEnabled;
    public Integer sortType;
    public Integer sortOrder;
    public String bottomDesc;

    public CinemaBoxListPresenter(Context context, int boxType) {
        Object[] objArr = {context, Integer.valueOf(boxType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1302917)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1302917);
            return;
        }
        this.pageIndex = 0;
        this.weekOffset = 0;
        this.monthOffset = 0;
        this.initConfigs = new ArrayList();
        this.filterEnabled = false;
        // hasMore starts true, the same state that reset restores.
        this.hasMore = true;
        this.boxType = boxType;
    }

    /**
     * An error that arrives after the view has detached is dropped.
     */
    private void handleLoadError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16631692)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16631692);
            return;
        }
        if (isViewAttached()) {
            getView().showError(th);
        }
    }

    /**
     * Ignored when no view is attached, so that page is neither stored nor counted.
     */
    private void onBoxListLoaded(CommonBoxList commonBoxList) {
        Object[] objArr = {commonBoxList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16437022)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16437022);
        } else if (!isViewAttached()) {
        } else {
            if (this.items == null) {
                this.items = new ArrayList();
            }
            if (!ListUtils.isEmpty(commonBoxList.list)) {
                // Pages accumulate: each response adds its rows to items instead of replacing
                // them. A null or empty list adds nothing, but hasMore and pageIndex still update.
                this.items.addAll(commonBoxList.list);
            }
            this.bottomDesc = commonBoxList.showBottomDesc;
            this.hasMore = commonBoxList.hasMore;
            // Example: page 0 arrives with hasMore true, so pageIndex becomes 1 for the next
            // request. On the last page it stays where it is.
            if (this.hasMore) {
                this.pageIndex++;
            }
            // Swapping in the accumulated items makes transformData and the view see every page
            // loaded so far, not only the latest one.
            commonBoxList.list = this.items;
            List arrayList = new ArrayList();
            try {
                arrayList = (List) transformData(commonBoxList);
            } catch (Exception e) {
                // keep the empty list when the data cannot be transformed
            }
            // The index header is shown only when the response has index items; the rows and the
            // range text are always sent.
            if (!ListUtils.isEmpty(commonBoxList.indexItems)) {
                getView().showCommonBoxList(commonBoxList);
            }
            getView().setData(arrayList);
            getView().showCommonBoxRange(commonBoxList.updateInfo, commonBoxList.dayInfo);
        }
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5276460)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5276460);
        } else if (ListUtils.isEmpty(this.initConfigs)) {
            loadCityConfigs(accountService.getUserId());
        } else {
            loadBoxList(pullToRefresh);
        }
    }

    @Override
    public void reset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15336995)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15336995);
            return;
        }
        // Clears the accumulated rows in place and restarts at page 0 with hasMore true. City,
        // date, offset, sort and filter fields are kept.
        super.reset();
        if (this.items != null) {
            this.items.clear();
        }
        this.pageIndex = 0;
        this.hasMore = true;
    }

    /**
     * Builds tracking parameters for a chosen date, with type set to dateType plus 1. Returns
     * early when the start calendar is null.
     */
    public void updateDateText(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9395094)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9395094);
            return;
        }
        Calendar startCalendar = customDate.startCalendar;
        if (startCalendar == null) {
            return;
        }
        Calendar endCalendar = customDate.endCalendar;
        // Calendar field 1 is Calendar.YEAR.
        int year = startCalendar.get(1);
        int week = customDate.week;
        JsonParamBuilder jsonParamBuilder = new JsonParamBuilder();
        jsonParamBuilder.addInt("type", customDate.dateType + 1);
        StringBuilder sb = new StringBuilder();
        // 0 gives one day, 1 a day range plus the week number, 2 the year and month, 3 the year
        // alone, and 4 a day range plus its day count. Any other type leaves the text empty. The
        // end calendar is read only for 1 and 4.
        switch (customDate.dateType) {
            case 0:
                sb.append(DateUtils.formatDateDay(startCalendar.getTimeInMillis()));
                break;
            case 1:
                sb.append(DateUtils.formatDateDay(startCalendar.getTimeInMillis()));
                sb.append("——");
                sb.append(DateUtils.formatDateDay(endCalendar.getTimeInMillis()));
                jsonParamBuilder.addString("days", "第" + week + "周");
                break;
            case 2:
                sb.append(DateUtils.formatCalendar(startCalendar, DateUtils.YEAR_MONTH_FORMAT));
                break;
            case 3:
                sb.append(year);
                break;
            case 4:
                sb.append(DateUtils.formatDateDay(startCalendar.getTimeInMillis()));
                sb.append("——");
                sb.append(DateUtils.formatDateDay(endCalendar.getTimeInMillis()));
                jsonParamBuilder.addString("days", DateUtils.daysBetween(startCalendar, endCalendar) + "天");
                break;
        }
        jsonParamBuilder.addString("date", sb.toString());
    }

    /**
     * Opens the date chooser for a result, starting from the date view's current date; nothing
     * happens when there is no date view.
     */
    public void openDatePicker(MovieProBaseActivity movieProBaseActivity) {
        Object[] objArr = {movieProBaseActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11163059)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11163059);
        } else if (dateView == null) {
        } else {
            // Week mode gets -1 unless default schedules exist and a schedule is selected; in that
            // case the current date's state is passed.
            int i = -1;
            if (!ListUtils.isEmpty(CalendarDateController.defaultSchedules) && dateView.scheduleIndex >= 0) {
                i = dateView.currentDate.state;
            }
            moduleRegistry.openDateChoiceForResult(movieProBaseActivity, DateChooseBuilder.create(dateView.currentDate).setTheme(18).setDefaultRange("2015-02-18", 15).setDefaultRangeOffset("2015-02-18", 0).setSingleMode(true).setExtra(true, "回到今日").setSelectFlags(true, true, true, true, true, true).setWeekMode(true, i).setMinYear(366).setShowToday(true).toBundle());
        }
    }

    /**
     * Fetches init configs for this box type with the given id. On success the configs are stored
     * and shown only when the view is attached and the list is non-empty, and the first list load
     * starts in either case. On failure handleLoadError runs and no list load starts. An empty
     * result leaves initConfigs empty, so the next setLoading fetches configs again.
     */
    public final void loadCityConfigs(long productId) {
        Object[] objArr = {Long.valueOf(productId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5090595)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5090595);
        } else {
            addSubscription(subscribeWithDefaults(cinemaUseCase.fetchCinemaInitConfigs(this.boxType, productId, ""), new Action1<List<CinemaInitConfig>>() {
                @Override
                public void call(List<CinemaInitConfig> list) {
                    if (isViewAttached() && !ListUtils.isEmpty(list)) {
                        initConfigs = list;
                        getView().showConfigs(list);
                    }
                    loadBoxList(true);
                }
            }, (Action1<Throwable>) e -> handleLoadError(e)));
        }
    }

    public final void loadBoxList(boolean needCache) {
        Object[] objArr = {Byte.valueOf(needCache ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2036902)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2036902);
            return;
        }
        // dateView and its current date must be set before this runs. When toDatePair gives null,
        // both range bounds go out as null.
        Pair<Integer, Integer> datePair = com.sankuai.moviepro.utils.DateUtils.toDatePair(this.dateView.currentDate);
        // Sends the current pageIndex. Results go to onBoxListLoaded and errors to the action from
        // createErrorAction.
        addSubscription(subscribeWithDefaults(this.cinemaUseCase.fetchCommonBoxListWithFilters(needCache, this.dateView.currentDate.getDateType(), com.sankuai.moviepro.utils.DateUtils.toCompactDateInt(this.dateView.currentDate), this.cityId, this.cityTier, this.weekOffset, this.monthOffset, Integer.valueOf(this.pageIndex), this.provinceCode, datePair == null ? null : datePair.first, datePair == null ? null : datePair.second, this.sortOrder, this.sortType, this.filterEnabled ? 1 : 0, this.boxType), (Action1<CommonBoxList>) list -> onBoxListLoaded(list), createErrorAction()));
    }

    public void setCity(int i, int i2, String str, int i3) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), str, Integer.valueOf(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4582319)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4582319);
            return;
        }
        // Resetting first means the next load starts at page 0 with none of the old city's rows.
        reset();
        applyCity(i, i2, str, i3);
    }

    /**
     * Stores a city choice; the id is kept only for tier 0. E.g. (0, 10, name, 3) keeps id 10,
     * while (2, 10, name, 3) stores tier 2 and a null id. A name equal to the R.string.uc text
     * clears both tier and id.
     */
    public final void applyCity(int i, int i2, String cityName, int i3) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), cityName, Integer.valueOf(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8095543)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8095543);
            return;
        }
        this.cityTier = Integer.valueOf(i);
        this.cityId = i == 0 ? Integer.valueOf(i2) : null;
        this.cityName = cityName;
        this.provinceCode = Integer.valueOf(i3);
        if (MovieProApplication.getInstance().getString(R.string.uc).equals(this.cityName)) {
            this.cityTier = null;
            this.cityId = null;
        }
        // For box type 2 the choice is saved under "data_set", with a null id or tier saved as 0.
        if (this.boxType == 2) {
            SharedPrefUtils.putInt("data_set", "rank_city_id", this.cityId == null ? 0 : this.cityId.intValue());
            SharedPrefUtils.putInt("data_set", "rank_city_tier", this.cityTier == null ? 0 : this.cityTier.intValue());
            SharedPrefUtils.putInt("data_set", "rank_province_code", this.provinceCode.intValue());
            SharedPrefUtils.putString("data_set", "rank_city_name", this.cityName);
        }
    }

    /**
     * Sets id, tier, province and name directly, skipping the tier rule, the reset and the saving
     * that setCity and applyCity apply.
     */
    public void setRankFilter(int i, int i2, int i3, String cityName) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), cityName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 960658)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 960658);
            return;
        }
        this.cityId = Integer.valueOf(i);
        this.cityTier = Integer.valueOf(i2);
        this.provinceCode = Integer.valueOf(i3);
        this.cityName = cityName;
    }

    /**
     * Zeroing the other offset keeps at most one of the two non-zero in requests.
     */
    public void setWeekOffset(int weekOffset) {
        this.weekOffset = weekOffset;
        this.monthOffset = 0;
    }

    public void setMonthOffset(int monthOffset) {
        this.monthOffset = monthOffset;
        this.weekOffset = 0;
    }

    /**
     * Builds the rows for the view. A null or empty list gives no rows, even when a summary bar is
     * present.
     */
    @Override
    public Object transformData(Object data) {
        ArrayList arrayList;
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2944658)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2944658);
        }
        CommonBoxList commonBoxList = (CommonBoxList) data;
        if (ListUtils.isEmpty(commonBoxList.list)) {
            return new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList();
        // With a summary bar, a placeholder model with cinemaId -1 goes first, so 20 cinemas give
        // 21 rows.
        if (commonBoxList.summaryBar != null) {
            CommonBoxModel commonBoxModel = new CommonBoxModel();
            commonBoxModel.cinemaId = -1;
            // arrayList and arrayList2 are the same list, so the returned list holds the
            // placeholder and every cinema.
            arrayList = arrayList2;
            arrayList.add(commonBoxModel);
        } else {
            arrayList = arrayList2;
        }
        arrayList.addAll(commonBoxList.list);
        return arrayList2;
    }

    @Override
    public CustomDate getStartDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4548703) ? (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4548703) : com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2015-02-18", 15);
    }

    public Integer getCityId() {
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }
}
