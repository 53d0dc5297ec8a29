/*
 * Builds a tabbed date-picking screen from a CalendarConfig and an optional CalendarBoxParam taken
 * from the launching Intent. onCreate runs readIntentParams, buildCalendarTypes, setupPages and
 * loadHistoryBox in that order, and each step relies on what the earlier ones set in params,
 * tabItems and pageTypes. setupPages turns each entry of params.calendarTypes into one page view,
 * wraps the views in a ViewPager with a tab strip, and opens the tab whose code matches
 * params.pickMode. When params.maxSelect is 0, box history is fetched through
 * CalendarBoxPresenter, merged into historyBox and handed to the day and custom pages, and the
 * other parts of a CalendarBox are posted on RxEventBus. historyBox is written to shared
 * preferences as JSON in onStop.
 */
package com.sankuai.moviepro.datechoose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.common.views.TabPagerAdapter;
import com.sankuai.moviepro.datechoose.bean.CalendarConfig;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.interf.ChooseActivityView;
import com.sankuai.moviepro.datechoose.interf.SelectionListener;
import com.sankuai.moviepro.datechoose.view.CustomDateView;
import com.sankuai.moviepro.datechoose.view.DateChooseView;
import com.sankuai.moviepro.datechoose.view.DateChooseWidget;
import com.sankuai.moviepro.datechoose.view.DayDateView;
import com.sankuai.moviepro.datechoose.view.MonthDateView;
import com.sankuai.moviepro.datechoose.view.ScheduleChooseView;
import com.sankuai.moviepro.datechoose.view.ScheduleChooseViewV2;
import com.sankuai.moviepro.datechoose.view.ScheduleListView;
import com.sankuai.moviepro.datechoose.view.WeekDateView;
import com.sankuai.moviepro.datechoose.view.YearDateView;
import com.sankuai.moviepro.model.entities.common.CalendarBox;
import com.sankuai.moviepro.model.entities.common.CalendarBoxParam;
import com.sankuai.moviepro.model.entities.common.CalendarHistoryBox;
import com.sankuai.moviepro.model.entities.meta.HolidayInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;
import com.sankuai.moviepro.mvp.presenters.CalendarBoxPresenter;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.mvp.views.CalendarView2;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

/**
 * Acts as both the screen the pages call back into (ChooseActivityView) and the view the presenter
 * feeds with box data (CalendarView2).
 */
public class ChoiceMutilTypeDateActivity
        extends MvpActivity<CalendarBoxPresenter>
        implements ChooseActivityView, CalendarView2 {
    /**
     * Every method first asks PatchProxy.isSupport with this field; when that is true the call
     * goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds one type code per tab, at the same index as tabItems: 0 day, 1 week, 2 or 8 month, 3
     * year, 4 custom, 27 schedule, and 31, 32 or 33 for the list pages. setupPages compares these
     * codes with params.pickMode to choose the opening tab, so both lists must always change
     * together.
     */
    public List<Integer> pageTypes;

    /**
     * Null until the first presenter result or a usable cache arrives. Its day map is shared by
     * reference with the day and custom pages through setBoxMap.
     */
    public CalendarHistoryBox historyBox;  //日历相关

    /**
     * Never null once readIntentParams has run; an empty CalendarConfig is used when the Intent
     * carries none.
     */
    public CalendarConfig params;
    /**
     * Stays null when the Intent has no CalendarBoxParam; loadHistoryBox then makes no request,
     * and ScheduleChooseViewV2 receives the null as is.
     */
    public CalendarBoxParam calendarBoxParam;
    public List<TabPagerAdapter.TabItem> tabItems; //左右滑view
    /**
     * Kept, like dayDateView below, so later box data can be pushed to the page; it stays null
     * when no custom page is built.
     */
    public CustomDateView customDateView;
    public DayDateView dayDateView;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Static, so it is shared by every instance of this screen: reopening the screen inside the
     * presenter's cache window reuses cached data. A value of 0 means no request has been stamped
     * yet.
     */
    public static long lastRequestTime;

    public ChoiceMutilTypeDateActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = ChoiceMutilTypeDateActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 474296)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 474296);
            return;
        }
        // Both lists start empty here and every add*Page method appends to them.
        this.tabItems = new ArrayList();
        this.pageTypes = new ArrayList();
    }

    /**
     * Builds the custom-range page from params and registers it. With showHeader set it is
     * appended after the pages already added; otherwise it goes to index 0 of both lists so it
     * becomes the first tab.
     */
    public final void addCustomDatePage(String title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8393374)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8393374);
            return;
        }
        // Only when pickMode 4 asks for this page to open do start and end carry minMillis and
        // maxMillis; in every other case both are 0.
        boolean isRequestedPage = this.params.pickMode == 4;
        Bundle bundle = new Bundle();
        bundle.putInt("page", this.params.maxSelect);
        bundle.putLong("start", isRequestedPage ? this.params.minMillis : 0L);
        bundle.putLong("end", isRequestedPage ? this.params.maxMillis : 0L);
        bundle.putInt("max_choice_days", this.params.rangeLimit);  // 可选范围
        bundle.putBoolean("show_presell", this.params.enabled); // 预售标识
        // presale_count is added only for maxSelect 0, 34, 8, 15 or 11, and is -1 when the
        // preference was never stored.
        if (this.params.maxSelect == 0 || this.params.maxSelect == 34 || this.params.maxSelect == 8 || this.params.maxSelect == 15 || this.params.maxSelect == 11) {
            bundle.putInt("presale_count", SharedPrefUtils.getInt("data_set", "presale_count", -1));
        }
        bundle.putString("custom_criticalStartDate", this.params.beginAlt);
        bundle.putString("custom_criticalEndDate", this.params.startDefault);
        bundle.putBoolean("need_scroll_to_top", this.params.lunarEnabled);
        CustomDateView customDateView = CustomDateView.create(bundle, this);
        this.customDateView = customDateView;
        if (!ListUtils.isEmpty(this.params.dateSpans)) {
            this.customDateView.setMarketingEvent(this.params.dateSpans);
        }
        if (!ListUtils.isEmpty(this.params.dateRecords)) {
            this.customDateView.setSortIndicateColorDate(this.params.dateRecords);
        }
        // Holiday data comes from a static field of BoxOfficePresenter, so it is present only if
        // that presenter filled it earlier; an empty or missing list leaves the page without
        // holidays.
        List<HolidayInfo> holidayInfos = BoxOfficePresenter.holidayInfos;
        if (!ListUtils.isEmpty(holidayInfos)) {
            this.customDateView.setHolidays(holidayInfos);
        }
        if (this.params.showHeader) {
            // The fallback title is holidays index 4, so the list needs at least five entries.
            // This fallback applies only in the showHeader branch.
            if (TextUtils.isEmpty(title) && !ListUtils.isEmpty(this.params.holidays) && this.params.holidays.size() > 4) {
                title = this.params.holidays.get(4);
            }
            this.pageTypes.add(4);
            this.tabItems.add(new TabPagerAdapter.TabItem(this.customDateView, TextUtils.isEmpty(title) ? getString(R.string.mc) : title));
        } else {
            // Inserting at 0 in both lists keeps pageTypes and tabItems aligned; inserting into
            // only one would make setupPages open the wrong tab.
            this.pageTypes.add(0, 4);
            this.tabItems.add(0, new TabPagerAdapter.TabItem(this.customDateView, TextUtils.isEmpty(title) ? getString(R.string.e4) : title));
        }
    }

    /**
     * Builds the single-day page. Its title is taken from the first non-empty value among
     * calendarType.title, holidays index 0, params.locale and the R.string.e4 resource.
     */
    public final void addDayPage(CalendarDateV1.CalendarType calendarType) {
        Object[] objArr = {calendarType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11953508)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11953508);
            return;
        }
        // The start bound is passed only when pickMode 0 asks for this page; end is always 0 for
        // the day page.
        boolean isRequestedPage = this.params.pickMode == 0;
        Bundle bundle = new Bundle();
        bundle.putInt("page", this.params.maxSelect);
        bundle.putLong("start", isRequestedPage ? this.params.minMillis : 0);
        bundle.putLong("end", 0);
        bundle.putBoolean("gotoday", true);
        bundle.putBoolean("show_presell", this.params.enabled); // 预售
        String title = "";
        if (calendarType != null) {
            bundle.putBoolean("isRangeModel", calendarType.isRangeModel);
            title = calendarType.title;
            int maxSelectedCount = calendarType.maxSelectedCount;
            // With a count of 0 or less the max_choice_days key is left out of the bundle, so
            // DayDateView uses whatever default it applies to a missing key.
            if (maxSelectedCount > 0) {
                bundle.putInt("max_choice_days", maxSelectedCount);
            }
        }
        if (TextUtils.isEmpty(title) && !ListUtils.isEmpty(this.params.holidays)) {
            title = this.params.holidays.get(0);
        }
        if (TextUtils.isEmpty(title)) {
            title = this.params.locale;
        }
        // finishText and beginShort are the same pair that buildCalendarTypes requires to be
        // non-empty before it adds a day type on its own.
        bundle.putString("criticalStartDate", this.params.finishText);
        bundle.putString("criticalEndDate", this.params.beginShort);
        bundle.putBoolean("need_scroll_to_top", this.params.lunarEnabled);
        // The view is kept in dayDateView so setData and showCalendarHistory can hand it the day
        // box map later.
        DayDateView dayView = DayDateView.create(bundle, this);
        this.dayDateView = dayView;
        if (!ListUtils.isEmpty(this.params.dateSpans)) {
            this.dayDateView.setMarketingEvent(this.params.dateSpans);
        }
        if (!ListUtils.isEmpty(this.params.dateRecords)) {
            this.dayDateView.setSortIndicateColorDate(this.params.dateRecords);
        }
        List<HolidayInfo> holidayInfos = BoxOfficePresenter.holidayInfos;
        if (!ListUtils.isEmpty(holidayInfos)) {
            this.dayDateView.setHolidays(holidayInfos);
        }
        this.pageTypes.add(0);
        this.tabItems.add(new TabPagerAdapter.TabItem(this.dayDateView, TextUtils.isEmpty(title) ? getString(R.string.e4) : title));
    }

    /**
     * Builds the month page. It is the requested page for pickMode 2, 6 or 8, and registers as
     * code 8 when showLunar is set and 2 otherwise.
     */
    public final void addMonthPage(CalendarDateV1.CalendarType calendarType) {
        Object[] objArr = {calendarType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6749242)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6749242);
            return;
        }
        boolean isRequestedPage = this.params.pickMode == 2 || this.params.pickMode == 6 || this.params.pickMode == 8;
        MonthDateView.MonthDateArgs monthDateArgs = new MonthDateView.MonthDateArgs();
        monthDateArgs.type = this.params.maxSelect;
        String title = "";
        if (calendarType != null) {
            // Range mode always hides today's marker; otherwise showToday from params decides it.
            if (calendarType.isRangeModel) {
                monthDateArgs.showToday = false;
            } else {
                monthDateArgs.showToday = this.params.showToday;
            }
            title = calendarType.title; //页签名字
            monthDateArgs.weekStart = calendarType.isRangeModel;
            // A positive maxSelectedCount wins; 0 or less falls back to headerSize. When
            // calendarType is null, maxDays keeps the default of MonthDateArgs.
            if (calendarType.maxSelectedCount > 0) {
                monthDateArgs.maxDays = calendarType.maxSelectedCount;
            } else {
                monthDateArgs.maxDays = this.params.headerSize;
            }
        } else {
            monthDateArgs.showToday = this.params.showToday;
        }
        // The fallback title is holidays index 2, so the list needs at least three entries.
        if (TextUtils.isEmpty(title) && !ListUtils.isEmpty(this.params.holidays) && this.params.holidays.size() > 2) {
            title = this.params.holidays.get(2);
        }
        // When this page is not requested, the four range values are all 0 and selectedCount is 1.
        // For example, pickMode 6 copies offset, minDay, extraDays, minYear and columns.
        monthDateArgs.rangeStart = isRequestedPage ? this.params.offset : 0;
        monthDateArgs.rangeEnd = isRequestedPage ? this.params.minDay : 0;
        monthDateArgs.firstDay = isRequestedPage ? this.params.extraDays : 0;
        monthDateArgs.lastDay = isRequestedPage ? this.params.minYear : 0;
        monthDateArgs.selectedCount = isRequestedPage ? this.params.columns : 1;
        monthDateArgs.startLabel = this.params.finishLong;
        monthDateArgs.endLabel = this.params.beginMedium;
        monthDateArgs.enableRange = this.params.showCurrentMonth;
        monthDateArgs.enableMulti = this.params.pickMode == 8 || this.params.showLunar;
        // Because the code is 8 only with showLunar, pickMode 8 can match this tab in setupPages
        // only when showLunar is on; without it the page registers as 2.
        if (this.params.showLunar) {
            this.pageTypes.add(8);
        } else {
            this.pageTypes.add(2);
        }
        this.tabItems.add(new TabPagerAdapter.TabItem(MonthDateView.create(this, monthDateArgs), TextUtils.isEmpty(title) ? getString(R.string.e5) : title));
    }

    /**
     * Builds the quarter list page from params.startDate and registers it as code 31.
     */
    public final void addQuarterPage(String title) {
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12594078)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12594078);
            return;
        }
        // params.startDate is the object itself, not a copy, so setting sourceType and dayRange
        // here also changes the object held by params.
        DateChooseWidget.DateChooseParams startDate = this.params.startDate;
        startDate.sourceType = 31;
        startDate.dayRange = this.params.maxSelect;
        DateChooseWidget create = DateChooseWidget.create(startDate, this);
        this.pageTypes.add(31);
        this.tabItems.add(new TabPagerAdapter.TabItem(create, TextUtils.isEmpty(title) ? "季度榜" : title));
    }

    /**
     * Builds the summer (32) or annual (33) list page. Any other sourceType, or a null
     * params.endDate or params.defaultDate, adds no page and leaves both lists unchanged.
     */
    public final void addRankPage(String title, int sourceType) { // 暑期榜、年榜
        Object[] objArr = {title, new Integer(sourceType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2347598)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2347598);
            return;
        }
        DateChooseWidget.DateChooseParams dateChooseParams = null;
        String defaultTitle = "";
        if (sourceType == 32) {
            dateChooseParams = this.params.endDate;
            defaultTitle = "暑期榜";
        } else if (sourceType == 33) {
            dateChooseParams = this.params.defaultDate;
            defaultTitle = "年榜";
        }
        // The chosen params object is written to directly, so sourceType and dayRange stay set on
        // params as well.
        if (dateChooseParams != null) {
            dateChooseParams.sourceType = sourceType;
            dateChooseParams.dayRange = this.params.maxSelect;
            ScheduleListView create = ScheduleListView.create(dateChooseParams, this);
            this.pageTypes.add(Integer.valueOf(sourceType));
            this.tabItems.add(new TabPagerAdapter.TabItem(create, TextUtils.isEmpty(title) ? defaultTitle : title));
        }
    }

    /**
     * Builds the schedule picker page. It registers as code 27 even though setupPages reaches it
     * through type 7, so only pickMode 27 selects it.
     */
    public final void addSchedulePage(CalendarDateV1.CalendarType calendarType) { // 排期
        Object[] objArr = {calendarType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4602742)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4602742);
            return;
        }
        ScheduleChooseView.ScheduleChooseParams scheduleChooseParams = new ScheduleChooseView.ScheduleChooseParams();
        scheduleChooseParams.type = this.params.maxSelect;
        scheduleChooseParams.selectedId = this.params.defaultIndex;
        scheduleChooseParams.startDate = this.params.endDefault;
        scheduleChooseParams.endDate = this.params.endPlaceholder;
        scheduleChooseParams.selectedIds = this.params.highlightDays;
        String title = "";
        // Without a calendarType, rangeMode and maxSchedules keep the defaults of
        // ScheduleChooseParams.
        if (calendarType != null) {
            title = calendarType.title;
            scheduleChooseParams.rangeMode = calendarType.isRangeModel;
            scheduleChooseParams.maxSchedules = calendarType.maxSelectedCount;
        }
        // The title falls back to params.locale and then to the R.string.ed resource.
        if (TextUtils.isEmpty(title)) {
            title = this.params.locale;
        }
        ScheduleChooseView scheduleView = ScheduleChooseView.create(scheduleChooseParams, this);
        this.pageTypes.add(27);
        this.tabItems.add(new TabPagerAdapter.TabItem(scheduleView, TextUtils.isEmpty(title) ? getString(R.string.ed) : title));
    }

    /**
     * Builds the second schedule picker. It shares code 27 with addSchedulePage, so if both are
     * present the search in setupPages opens whichever was added first.
     */
    public final void addScheduleV2Page(CalendarDateV1.CalendarType calendarType) { // 排期
        Object[] objArr = {calendarType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2203633)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2203633);
            return;
        }
        ScheduleChooseViewV2.ScheduleParams scheduleParams = new ScheduleChooseViewV2.ScheduleParams();
        scheduleParams.dateType = this.params.maxSelect;
        scheduleParams.currentId = this.params.defaultIndex;
        scheduleParams.scheduleName = this.params.footerText;
        // calendarBoxParam is passed through even when it is null.
        scheduleParams.boxParam = this.calendarBoxParam;
        String title = "";
        if (calendarType != null) {
            title = calendarType.title;
        }
        if (TextUtils.isEmpty(title)) {
            title = this.params.locale;
        }
        // This view is built with its constructor rather than a create factory.
        ScheduleChooseViewV2 scheduleViewV2 = new ScheduleChooseViewV2(this, scheduleParams);
        this.pageTypes.add(27);
        this.tabItems.add(new TabPagerAdapter.TabItem(scheduleViewV2, TextUtils.isEmpty(title) ? getString(R.string.ed) : title));
    }

    /**
     * Builds the week page. It is the requested page for pickMode 1 or 5 and registers as code 1.
     */
    public final void addWeekPage(CalendarDateV1.CalendarType calendarType) {
        Object[] objArr = {calendarType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12197441)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12197441);
            return;
        }
        WeekDateView.WeekDateArgs weekDateArgs = new WeekDateView.WeekDateArgs();
        weekDateArgs.dateType = this.params.maxSelect;
        weekDateArgs.offset = this.params.weekStart;
        weekDateArgs.enabled = this.params.multiSelect;
        boolean isRequestedPage = this.params.pickMode == 1 || this.params.pickMode == 5;
        String title = "";
        if (calendarType != null) {
            // In range mode dateListener is always false; otherwise it follows showToday, as on
            // the month and year pages.
            if (calendarType.isRangeModel) {
                weekDateArgs.dateListener = false;
            } else {
                weekDateArgs.dateListener = this.params.showToday;
            }
            title = calendarType.title;
            weekDateArgs.resultListener = calendarType.isRangeModel;
            // Only a count of exactly 0 falls back to gapDp; a negative count is passed through,
            // unlike the month and year pages, which test for a positive count.
            if (calendarType.maxSelectedCount == 0) {
                weekDateArgs.maxYear = this.params.gapDp;
            } else {
                weekDateArgs.maxYear = calendarType.maxSelectedCount;
            }
        } else {
            weekDateArgs.dateListener = this.params.showToday;
            weekDateArgs.maxYear = this.params.gapDp;
        }
        // The fallback title is holidays index 1, so the list needs at least two entries.
        if (TextUtils.isEmpty(title) && !ListUtils.isEmpty(this.params.holidays) && this.params.holidays.size() > 1) {
            title = this.params.holidays.get(1);
        }
        // The four selection values are copied only for pickMode 1 or 5 and are 0 otherwise; the
        // fourth comes from spacing, whereas the month page uses minYear.
        weekDateArgs.selectedYear = isRequestedPage ? this.params.offset : 0;
        weekDateArgs.selectedYearLunar = isRequestedPage ? this.params.minDay : 0;
        weekDateArgs.selectedYearAlt = isRequestedPage ? this.params.extraDays : 0;
        weekDateArgs.selectedDayAlt = isRequestedPage ? this.params.spacing : 0;
        weekDateArgs.startText = this.params.finishShort;
        weekDateArgs.endText = this.params.beginLong;
        weekDateArgs.keepSelection = this.params.showCurrentMonth;
        this.pageTypes.add(1);
        this.tabItems.add(new TabPagerAdapter.TabItem(WeekDateView.newInstance(this, weekDateArgs), TextUtils.isEmpty(title) ? getString(R.string.ei) : title));
    }


    /**
     * Builds the year page. It is the requested page for pickMode 3 or 7 and registers as code 3.
     */
    public final void addYearPage(CalendarDateV1.CalendarType calendarType) {
        Object[] objArr = {calendarType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12542420)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12542420);
            return;
        }
        boolean isRequestedPage = this.params.pickMode == 3 || this.params.pickMode == 7;
        YearDateView.YearDateArguments yearDateArguments = new YearDateView.YearDateArguments();
        yearDateArguments.sourceId = this.params.maxSelect;
        String title = "";
        if (calendarType != null) {
            if (calendarType.isRangeModel) {
                yearDateArguments.singleSelect = false;
            } else {
                yearDateArguments.singleSelect = this.params.showToday;
            }
            yearDateArguments.leapMode = calendarType.isRangeModel;
            title = calendarType.title;
            // A positive maxSelectedCount wins; otherwise, and when calendarType is null,
            // footerSize is used.
            if (calendarType.maxSelectedCount > 0) {
                yearDateArguments.maxSpan = calendarType.maxSelectedCount;
            } else {
                yearDateArguments.maxSpan = this.params.footerSize;
            }
        } else {
            yearDateArguments.singleSelect = this.params.showToday;
            yearDateArguments.maxSpan = this.params.footerSize;
        }
        // The fallback title is holidays index 3, so the list needs at least four entries.
        if (TextUtils.isEmpty(title) && !ListUtils.isEmpty(this.params.holidays) && this.params.holidays.size() > 3) {
            title = this.params.holidays.get(3);
        }
        // Only two range values are copied for the year page, offset and extraDays, and both are 0
        // when the page is not requested.
        yearDateArguments.startYear = isRequestedPage ? this.params.offset : 0;
        yearDateArguments.endYear = isRequestedPage ? this.params.extraDays : 0;
        yearDateArguments.startDateStr = this.params.finishMedium;
        yearDateArguments.endDateStr = this.params.beginFull;
        yearDateArguments.needPreload = this.params.showCurrentMonth;
        this.pageTypes.add(3);
        this.tabItems.add(new TabPagerAdapter.TabItem(YearDateView.newInstance(yearDateArguments, this), TextUtils.isEmpty(title) ? getString(R.string.ek) : title));
    }

    /**
     * Returns true, and stamps lastRequestTime, when nothing was stamped yet, when the presenter's
     * cacheTimeMillis is 0, or when more than cacheTimeMillis has passed since the stamp. For
     * example, with a 60000 ms cache and a stamp at 100000, a call at 150000 returns false, while
     * a call at 170000 returns true and restamps to 170000. An elapsed time exactly equal to the
     * cache length still returns false.
     */
    public final boolean shouldRefresh() { // 超过缓存时长才重新请求
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 393718)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 393718)).booleanValue();
        } else if (lastRequestTime == 0 || this.presenter.cacheTimeMillis == 0) {
            lastRequestTime = System.currentTimeMillis();
            return true;
        } else if (System.currentTimeMillis() - lastRequestTime > this.presenter.cacheTimeMillis) {
            lastRequestTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the screen's inputs from the Intent extras "params" and "calendarBoxParam". An extra
     * of the wrong type is ignored as if it were missing.
     */
    public final void readIntentParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16194800)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16194800);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("params");
            if (serializableExtra instanceof CalendarConfig) {
                this.params = (CalendarConfig) serializableExtra;
            }
            Serializable serializableExtra2 = intent.getSerializableExtra("calendarBoxParam");
            if (serializableExtra2 instanceof CalendarBoxParam) {
                this.calendarBoxParam = (CalendarBoxParam) serializableExtra2;
            }
        }
        if (this.params == null) {  // 没有入参时使用默认配置
            this.params = new CalendarConfig();
        }
    }

    /**
     * Creates every page listed in params.calendarTypes, attaches them to the ViewPager and
     * chooses the opening tab. An empty list shows a toast and returns, leaving the pager without
     * an adapter.
     */
    public final void setupPages() {
        int selectedIndex = 0;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 662941)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 662941);
        } else if (ListUtils.isEmpty(this.params.calendarTypes)) {
            ToastUtils.showToast(this, "增加日历失败，error");
        } else {
            int size = this.params.calendarTypes.size(); // 传过来几个片段
            for (int i = 0; i < size; i++) {
                CalendarDateV1.CalendarType calendarType = this.params.calendarTypes.get(i);
                // The switch has no default, so types 5, 6 and any other unlisted value add no
                // page and do not shift the indexes of later pages.
                switch (calendarType.type) {
                    case 0:
                        addDayPage(calendarType);
                        break;
                    case 1:
                        addWeekPage(calendarType);
                        break;
                    case 2:
                        addMonthPage(calendarType);
                        break;
                    case 3:
                        addYearPage(calendarType);
                        break;
                    case 4:
                        addCustomDatePage(calendarType.title);
                        break;
                    // Both schedule variants register as code 27, not 7, so the pickMode search
                    // below finds them only for pickMode 27.
                    case 7:
                        if (calendarType.isCalendarScheduleV2) {
                            addScheduleV2Page(calendarType);
                            break;
                        } else {
                            addSchedulePage(calendarType);
                            break;
                        }
                    case 31:
                        addQuarterPage(calendarType.title);
                        break;
                    case 32:
                    // For the two rank types the type value itself is passed on as sourceType.
                    case 33:
                        addRankPage(calendarType.title, calendarType.type);
                        break;
                }
            }
            // The adapter is created only after the loop, so it sees the final order of tabItems,
            // including a custom page that was inserted at index 0.
            TabPagerAdapter adapter = new TabPagerAdapter(this.tabItems);
            // With up to four tabs they share the strip width equally; with five or more, tabs
            // keep their natural width so the strip can scroll.
            if (this.tabItems.size() > 4) { // 超过4个页签时不平分宽度
                this.tabStrip.setShouldExpand(false);
            } else {
                this.tabStrip.setShouldExpand(true);
            }
            this.viewPager.setAdapter(adapter);
            // Finds the first tab whose code equals pickMode and falls back to 0 when none
            // matches. For example, codes [0, 1, 2] with pickMode 2 give index 2, and pickMode 3
            // gives 0.
            int matchIndex = 0;
            //确定选中的下标，找不到时选第一个
            while (true) {
                if (matchIndex >= this.pageTypes.size()) {
                    matchIndex = 0;
                    break;
                } else if (this.pageTypes.get(matchIndex).intValue() == this.params.pickMode) {
                    break;
                } else {
                    matchIndex++;
                }
            }
            // When showToday is off, pickMode 4 to 7 go to fixed indexes 0 to 3 without looking at
            // pageTypes, except pickMode 4 when a custom page was built. For example, pickMode 5
            // opens the second tab whatever type it holds. Every other pickMode keeps the index
            // from the search above.
            if (!this.params.showToday) {
                if (this.params.pickMode == 4 && !this.pageTypes.contains(4)) {
                    selectedIndex = 0;
                } else if (this.params.pickMode == 5) {
                    selectedIndex = 1;
                } else if (this.params.pickMode == 6) {
                    selectedIndex = 2;
                } else if (this.params.pickMode == 7) {
                    selectedIndex = 3;
                } else {
                    selectedIndex = matchIndex;
                }
            } else {
                selectedIndex = matchIndex;
            }
            // With one tab, or with showSelectedOnly set, the strip is hidden and never bound, so
            // no tab-change listener is installed and tab switches are not tracked.
            if (this.tabItems.size() <= 1 || this.params.showSelectedOnly) {
                this.tabStrip.setVisibility(View.GONE);
            } else {
                this.tabStrip.setViewPager(this.viewPager);
                this.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The position is a tabItems index, which matches the adapter because the
                        // adapter was built from this same list.
                        TabPagerAdapter.TabItem tabItem = ChoiceMutilTypeDateActivity.this.tabItems.get(position);
                        if (tabItem != null) {
                            EventTracker.writeClickWithArgs("c_moviepro_g63a04p1", "b_moviepro_om2yznmz_mc", "item", tabItem.title);
                        }
                    }
                });
                // refreshTabs runs after binding and after the listener is set, so the strip shows
                // the titles of the final list.
                this.tabStrip.refreshTabs();
            }
            // Runs after setAdapter; the pager needs the adapter before a current item can be set.
            this.viewPager.setCurrentItem(selectedIndex);
            // Keeps up to five pages on each side of the current one alive, so the page views
            // built above are not recreated when the user moves between nearby tabs.
            this.viewPager.setOffscreenPageLimit(5);
        }
    }

    /**
     * Lets each page react once it is in place, then fetches or restores box history for the day
     * and custom pages. It must run after setupPages, since it walks tabItems.
     */
    public final void loadHistoryBox() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12255471)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12255471);
            return;
        }
        for (TabPagerAdapter.TabItem tabItem : this.tabItems) {
            View view = tabItem.view;
            // Views that implement SelectionListener get onSelected once here, and views that are
            // LifecycleObservers are tied to this activity's lifecycle.
            if (view instanceof SelectionListener) {
                ((SelectionListener) view).onSelected();
            }
            if (view instanceof LifecycleObserver) {
                getLifecycle().addObserver((LifecycleObserver) view);
            }
        }
        // Box history is used only for maxSelect 0; for any other value the method stops here,
        // after the views have been set up.
        if (this.params.maxSelect != 0) {
            return;
        }
        // The presenter gets the query and the loading flag before any request. A positive date is
        // needed before a request or a cache lookup is made.
        if (this.presenter != null && this.calendarBoxParam != null) {
            this.presenter.setQueryParams(this.calendarBoxParam);
            this.presenter.setLoading(true);
            if (this.calendarBoxParam.date > 0) {
                if (shouldRefresh()) {
                    // The stored JSON that onStop writes is blanked before a fresh request, so
                    // stale history is not read back in.
                    SharedPrefUtils.putString("dataStore", "history_box_data", "");
                    this.presenter.loadHistoryBox(this.calendarBoxParam.date);
                } else {
                    // Inside the cache window the presenter's cached box is used; a missing box or
                    // day map falls back to a network load.
                    this.historyBox = this.presenter.getCachedHistoryBox();
                    if (this.historyBox == null || this.historyBox.day == null) {
                        this.presenter.loadHistoryBox(this.calendarBoxParam.date);
                        return;
                    }
                    String valueOf = String.valueOf(this.calendarBoxParam.date);
                    // The day map is keyed by the decimal text of the int date. A hit shows the
                    // cached box with fromCache true, so it is not merged into itself again; a
                    // miss loads that date.
                    if (this.historyBox.day.keySet().contains(valueOf)) {
                        showCalendarHistory(this.historyBox, true);
                    } else {
                        this.presenter.loadHistoryBox(this.calendarBoxParam.date);
                    }
                }
            }
        }
    }

    /**
     * Fills calendarConfig.calendarTypes from its flags only when no types were passed; a
     * non-empty list is left as it is. The order of the adds below becomes the tab order: day,
     * week, month, schedule, second schedule, year, custom, quarter, summer rank, annual rank.
     */
    public final void buildCalendarTypes(CalendarConfig calendarConfig) {
        Object[] objArr = {calendarConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1214911)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1214911);
            return;
        }
        // 未传入日历类型时，按各开关补全
        if (ListUtils.isEmpty(calendarConfig.calendarTypes)) {
            calendarConfig.calendarTypes = new ArrayList<>();
            // The day, week, month, year and custom types also need both of their paired label
            // strings to be non-empty. These are the same fields the matching add*Page method
            // passes on as start and end labels.
            if (calendarConfig.showHeader && !TextUtils.isEmpty(calendarConfig.finishText) && !TextUtils.isEmpty(calendarConfig.beginShort)) {
                CalendarDateV1.CalendarType dayType = new CalendarDateV1.CalendarType();
                dayType.type = 0;
                dayType.title = calendarConfig.startLabel;
                calendarConfig.calendarTypes.add(dayType);
            }
            if (calendarConfig.showFooter && !TextUtils.isEmpty(calendarConfig.finishShort) && !TextUtils.isEmpty(calendarConfig.beginLong)) {
                CalendarDateV1.CalendarType weekType = new CalendarDateV1.CalendarType();
                weekType.type = 1;
                weekType.title = calendarConfig.endLabel;
                calendarConfig.calendarTypes.add(weekType);
            }
            if (calendarConfig.showWeekend && !TextUtils.isEmpty(calendarConfig.finishLong) && !TextUtils.isEmpty(calendarConfig.beginMedium)) {
                CalendarDateV1.CalendarType monthType = new CalendarDateV1.CalendarType();
                monthType.type = 2;
                monthType.title = calendarConfig.weekLabel;
                calendarConfig.calendarTypes.add(monthType);
            }
            // Both schedule flags produce a type 7 entry with the same title, so when both are set
            // two schedule tabs appear, both registered as code 27.
            if (calendarConfig.allowRange) {
                CalendarDateV1.CalendarType scheduleType = new CalendarDateV1.CalendarType();
                scheduleType.type = 7;
                scheduleType.title = calendarConfig.cancelText;
                calendarConfig.calendarTypes.add(scheduleType);
            }
            if (calendarConfig.autoClose) {
                CalendarDateV1.CalendarType scheduleV2Type = new CalendarDateV1.CalendarType();
                scheduleV2Type.type = 7;
                scheduleV2Type.title = calendarConfig.cancelText;
                scheduleV2Type.isCalendarScheduleV2 = true;
                calendarConfig.calendarTypes.add(scheduleV2Type);
            }
            if (calendarConfig.showMonthTitle && !TextUtils.isEmpty(calendarConfig.beginFull) && !TextUtils.isEmpty(calendarConfig.finishMedium)) {
                CalendarDateV1.CalendarType yearType = new CalendarDateV1.CalendarType();
                yearType.type = 3;
                yearType.title = calendarConfig.dayLabel;
                calendarConfig.calendarTypes.add(yearType);
            }
            if (calendarConfig.showYear && !TextUtils.isEmpty(calendarConfig.beginAlt) && !TextUtils.isEmpty(calendarConfig.startDefault)) {
                CalendarDateV1.CalendarType customType = new CalendarDateV1.CalendarType();
                customType.type = 4;
                customType.title = calendarConfig.confirmText;
                calendarConfig.calendarTypes.add(customType);
            }
            if (calendarConfig.scrollLoop) {
                CalendarDateV1.CalendarType quarterType = new CalendarDateV1.CalendarType();
                quarterType.type = 31;
                quarterType.title = calendarConfig.titleText;
                calendarConfig.calendarTypes.add(quarterType);
            }
            if (calendarConfig.reverse) {
                CalendarDateV1.CalendarType summerRankType = new CalendarDateV1.CalendarType();
                summerRankType.type = 32;
                summerRankType.title = calendarConfig.hintText;
                calendarConfig.calendarTypes.add(summerRankType);
            }
            if (calendarConfig.allowEmpty) {
                CalendarDateV1.CalendarType annualRankType = new CalendarDateV1.CalendarType();
                annualRankType.type = 33;
                annualRankType.title = calendarConfig.emptyText;
                calendarConfig.calendarTypes.add(annualRankType);
            }
        }
    }

    /**
     * Receives a fresh CalendarBox from the presenter. Its day data is regrouped by year and
     * merged into historyBox, and the week, month, year and schedule parts are posted on
     * RxEventBus. Only maxSelect 0 handles it.
     */
    @Override
    public void setData(CalendarBox calendarBox) {
        Object[] objArr = {calendarBox};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4991796)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4991796);
            return;
        }
        if (this.params.maxSelect != 0) {
            return;
        }
        if (this.historyBox == null) {
            // A new history box takes the presenter's cacheTimeMillis. An existing one is merged
            // with putAll, so for a key present in both the new year group replaces the old one.
            this.historyBox = new CalendarHistoryBox(CalendarBoxPresenter.groupByYear(calendarBox.day), this.presenter.cacheTimeMillis);
        } else {
            this.historyBox.day.putAll(CalendarBoxPresenter.groupByYear(calendarBox.day));
        }
        RxEventBus eventBus = RxEventBus.getInstance();
        // The codes 1, 2, 3 and 27 are the same page codes stored in pageTypes, and only non-null
        // parts are posted.
        if (calendarBox.week != null) {
            eventBus.post(new CalendarTypeArgs(1, calendarBox.week));
        }
        if (calendarBox.month != null) {
            eventBus.post(new CalendarTypeArgs(2, calendarBox.month));
        }
        if (calendarBox.yearV2 != null) {
            eventBus.post(new CalendarTypeArgs(3, calendarBox.yearV2));
        }
        if (calendarBox.schedule != null) {
            eventBus.post(new CalendarTypeArgs(27, calendarBox.schedule));
        }
        // The day and custom pages get the map itself; they are not posted on the bus. A page that
        // was not built is skipped.
        DateChooseView dayView = this.dayDateView;
        if (dayView != null) {
            dayView.setBoxMap(this.historyBox.day);
        }
        DateChooseView customView = this.customDateView;
        if (customView != null) {
            customView.setBoxMap(this.historyBox.day);
        }
    }

    /**
     * Errors are ignored: no message is shown and the loading state is left unchanged.
     */
    @Override
    public void showError(Throwable th) {
    }

    /**
     * Uses the first four characters of message as a year and loads that year's history if
     * historyBox does not hold it yet. Messages shorter than four characters are ignored.
     */
    @Override
    public void showMessage(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1906821)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1906821);
        } else if (this.presenter != null && message.length() >= 4) {
            // The key is the four characters followed by 0101; for example, a message starting
            // YYYY gives the key YYYY0101. The four characters must be digits, or Integer.parseInt
            // throws.
            String yearKey = message.substring(0, 4) + "0101";
            if (this.historyBox != null && this.historyBox.day != null) {
                // A year that is already present in the day map is not requested again; with no
                // history box at all, the year is always requested.
                if (!this.historyBox.day.keySet().contains(yearKey)) {
                    this.presenter.loadHistoryBox(Integer.parseInt(yearKey));
                }
            } else {
                this.presenter.loadHistoryBox(Integer.parseInt(yearKey));
            }
            // The loading flag is set only while the presenter holds no cached CalendarBox.
            if (this.presenter.getCachedCalendarBox() == null) {
                this.presenter.setLoading(true);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context for the presenter and the pages.
        return this;
    }

    @Override
    public void finish() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11820546)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11820546);
            return;
        }
        // The transition override runs after super.finish, so the R.anim.bp and R.anim.bq pair
        // replaces the default exit animation.
        super.finish();
        overridePendingTransition(R.anim.bp, R.anim.bq);
    }

    /**
     * Sets up the title bar, then runs readIntentParams, buildCalendarTypes, setupPages and
     * loadHistoryBox in order. params must be read before anything else uses it, and the pages
     * must exist before loadHistoryBox walks tabItems.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1492937)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1492937);
            return;
        }
        super.onCreate(bundle);
        MovieProUtils.setLightStatusBar(getWindow());
        setContentView(R.layout.k4);
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.ccg);
        this.viewPager = (ViewPager) findViewById(R.id.ccf);
        this.commonTitleBar.attachToActionBar(this, false);
        this.commonTitleBar.setTitle("选择日期", false, false);
        // The back icon logs a click event and closes the screen.
        this.commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                EventTracker.writeClickWithArgs("c_moviepro_g63a04p1", "b_moviepro_bpgl044x_mc");
                ChoiceMutilTypeDateActivity.this.finish();
            }
        }, ContextCompat.getDrawable(this, R.drawable.yc), false);
        // The right action posts a DateCell for today and closes the screen. With showLunar set,
        // the CustomDate has dateType -1 and no start; otherwise it has dateType 0 and starts at
        // the current time. This listener reads params only when tapped, which is after
        // readIntentParams has run.
        this.commonTitleBar.setRightTextAction(new Action1<View>() {
            @Override
            public void call(View view) {
                EventTracker.writeClickWithArgs("c_moviepro_g63a04p1", "b_moviepro_y9wz66yi_mc");
                CustomDate customDate = new CustomDate();
                if (ChoiceMutilTypeDateActivity.this.params.showLunar) {
                    customDate.dateType = -1;
                } else {
                    Calendar nowCalendar = DateUtils.getNowCalendar();
                    customDate.dateType = 0;
                    customDate.startCalendar = nowCalendar;
                }
                RxEventBus.getInstance().post(new DateCell(ChoiceMutilTypeDateActivity.this.params.maxSelect, customDate, true));
                ChoiceMutilTypeDateActivity.this.finish();
            }
        }, "回到今日大盘", false);
        this.commonTitleBar.getRightTv().setTextColor(ContextCompat.getColor(this, R.color.b4));
        readIntentParams();
        // The right action is shown only in darkMode, and its label is replaced by params.heading
        // when that is non-empty.
        if (this.params.darkMode) {
            if (!TextUtils.isEmpty(this.params.heading)) {
                this.commonTitleBar.getRightTv().setText(this.params.heading);
            }
            this.commonTitleBar.getRightTv().setVisibility(View.VISIBLE);
        } else {
            this.commonTitleBar.getRightTv().setVisibility(View.GONE);
        }
        buildCalendarTypes(this.params);
        setupPages();
        loadHistoryBox();
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1588610)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1588610);
            return;
        }
        // The page-disappear event is logged before super.onPause, and onResume below logs the
        // page view before super.onResume.
        EventTracker.writePageDisappear(this, "c_moviepro_g63a04p1", null);
        super.onPause();
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7488072)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7488072);
            return;
        }
        EventTracker.writePageView(this, "c_moviepro_g63a04p1", null);
        super.onResume();
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10577095)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10577095);
            return;
        }
        super.onStop();
        // historyBox is saved on every stop, even when it is null, in which case Gson writes the
        // text null.
        SharedPrefUtils.putString("dataStore", "history_box_data", new Gson().toJson(this.historyBox));
    }

    /**
     * Receives history from the presenter or from loadHistoryBox's cache path. When no box is held
     * yet, the incoming one is adopted as is, whatever fromCache says.
     */
    @Override
    public void showCalendarHistory(CalendarHistoryBox calendarHistoryBox, boolean fromCache) {
        CalendarHistoryBox calendarHistoryBox2 = calendarHistoryBox;
        Object[] objArr = {calendarHistoryBox2, new Byte(fromCache ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11882067)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11882067);
            return;
        }
        // Only maxSelect 0 keeps box data. A box from the cache (fromCache true) replaces nothing and is
        // not merged again, while fresh data is merged into the existing map.
        if (this.params.maxSelect == 0) {
            if (this.historyBox == null) {
                this.historyBox = calendarHistoryBox2;
            } else if (!fromCache) {
                this.historyBox.day.putAll(calendarHistoryBox2.day);
            }
            // Both pages get the same map object, so later merges into historyBox.day show up in
            // each of them.
            if (this.dayDateView != null) {
                this.dayDateView.setBoxMap(this.historyBox.day);
            }
            if (this.customDateView != null) {
                this.customDateView.setBoxMap(this.historyBox.day);
            }
        }
    }

    /**
     * Supplies a new CalendarBoxPresenter unless the call is handled by PatchProxy.
     */
    @Override
    @NotNull
    @NonNull
    public CalendarBoxPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11287735) ? (CalendarBoxPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11287735) : new CalendarBoxPresenter();
    }
}
