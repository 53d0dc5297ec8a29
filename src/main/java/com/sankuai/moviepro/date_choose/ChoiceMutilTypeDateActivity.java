/*
 * Shows a full-screen date chooser whose tabs are built from a DateChooseParams passed in the
 * launching intent under "params", or from a default instance when none is passed. onCreate loads
 * those params first, then setupPager runs one builder per picker kind. Each builder that passes
 * its show flag and date-bound checks appends a picker view to tabs and its type code to tabTypes
 * at the same index; the custom builder may instead insert both at the front. The requested
 * dateType then picks the starting page, and refreshTabViews asks every Refreshable picker to
 * refresh once.
 */
package com.sankuai.moviepro.date_choose;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.common.views.TabPagerAdapter;
import com.sankuai.moviepro.date_choose.bean.DateChooseParams;
import com.sankuai.moviepro.date_choose.interf.ContextProvider;
import com.sankuai.moviepro.date_choose.interf.Refreshable;
import com.sankuai.moviepro.date_choose.view.CustomRangePickerView;
import com.sankuai.moviepro.date_choose.view.DayPickerView;
import com.sankuai.moviepro.date_choose.view.MonthPickerView;
import com.sankuai.moviepro.date_choose.view.SchedulePickerView;
import com.sankuai.moviepro.date_choose.view.WeekPickerView;
import com.sankuai.moviepro.date_choose.view.YearPickerView;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker2;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.utils.WindowUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class ChoiceMutilTypeDateActivity extends AppCompatActivity implements ContextProvider {
    /**
     * Consulted by PatchProxy in the guarded methods below: when PatchProxy.isSupport reports
     * support for a method, the call goes to PatchProxy.accessDispatch and the local body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public DateChooseParams params;
    /**
     * Parallel to tabTypes: the view at index i of tabs has the type code at index i of tabTypes
     * (0 day, 1 week, 2 month, 3 year, 4 custom, 27 schedule). Every builder updates both lists
     * together, so their sizes always match.
     */
    public List<TabPagerAdapter.TabItem> tabs = new ArrayList<>();
    public List<Integer> tabTypes = new ArrayList<>();
    /**
     * Set only by addDayTab; it stays null when the day tab is not built, which dispatchTouchEvent
     * checks for.
     */
    public DayPickerView dayPicker;

    /**
     * Static accessor through which the anonymous page-change listener reads the tab list to look
     * up the selected tab's title.
     */
    public static List getTabs(ChoiceMutilTypeDateActivity choiceMutilTypeDateActivity) {
        return choiceMutilTypeDateActivity.tabs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setupWindow(getWindow());
        setContentView(R.layout.date_view_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Records a click event and finishes; the overridden finish below adds the exit animation.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AnalyseTracker2.trackClick("c_moviepro_g63a04p1", "b_moviepro_bpgl044x_mc");
                ChoiceMutilTypeDateActivity.this.finish();
            }
        });
        findViewById(R.id.to_today).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AnalyseTracker2.trackClick("c_moviepro_g63a04p1", "b_moviepro_y9wz66yi_mc");
                // Builds an implicit intent whose data URI carries today's date formatted by
                // DateUtils.dateFormatter, so whichever activity handles that URI opens at today.
                // This activity is not finished and stays on the stack.
                Intent intent = new Intent();
                StringBuilder sb = new StringBuilder();
                sb.append("demoapp://www.host.example/boxoffice?date=");
                sb.append(DateUtils.dateFormatter.get().format(DateUtils.now()));
                intent.setData(Uri.parse(sb.toString()));
                ChoiceMutilTypeDateActivity.this.startActivity(intent);
            }
        });
        getSupportActionBar().e();
        // Params must be loaded before the to-today check and setupPager, since both read
        // this.params. setupPager must also run before refreshTabViews, which only walks tabs that
        // are already built.
        loadParams();
        if (this.params.showToToday) {
            // 0 is View.VISIBLE; the to-today button is made visible here only when the params ask
            // for it.
            findViewById(R.id.to_today).setVisibility(0);
        }
        setupPager();
        refreshTabViews();
        Statistics.getChannel().writePageView(getPageInfoKey(), "c_p08vey0b", null);
    }

    public String getPageInfoKey() {
        return AppUtil.generatePageInfoKey(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyseTracker2.trackPageView("42090354", "c_moviepro_g63a04p1", (Map) null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so every first touch anywhere in the window
        // notifies the day picker. The event still continues to super, so the touched view
        // receives it as usual.
        if (this.dayPicker != null && event.getAction() == 0) {
            this.dayPicker.handleTouchDown();
        }
        return super.dispatchTouchEvent(event);
    }

    private void refreshTabViews() {
        Object[] objArr = new Object[0];
        // Same PatchProxy guard as in the builders: if it reports support, the dispatched call
        // runs instead and the refresh loop is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e79f3f3700eae872013c8b9b4582d74a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e79f3f3700eae872013c8b9b4582d74a");
            return;
        }
        // Walks tabs in page order. Views that do not implement Refreshable are left alone, and an
        // empty tab list does nothing.
        ListIterator<TabPagerAdapter.TabItem> listIterator = this.tabs.listIterator();
        while (listIterator.hasNext()) {
            View view = listIterator.next().view;
            if (view instanceof Refreshable) {
                ((Refreshable) view).refresh();
            }
        }
    }

    private void loadParams() {
        // When present, the extra must be a DateChooseParams; any other Serializable under
        // "params" fails the cast. A missing extra falls back to a new DateChooseParams with its
        // default field values.
        Serializable params2 = getIntent().getSerializableExtra("params");
        if (params2 != null) {
            this.params = (DateChooseParams) params2;
        } else {
            this.params = new DateChooseParams();
        }
    }

    private void setupPager() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a96411e182311a512b32fce704658b1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a96411e182311a512b32fce704658b1e");
            return;
        }
        // Builder order fixes page order: day, week, month, schedule, year, then custom. Custom
        // runs last, so when showDay is false its insert at index 0 shifts every earlier tab right
        // by one in both lists before the type lookup below reads them.
        addDayTab();
        addWeekTab();
        addMonthTab();
        addScheduleTab();
        addYearTab();
        addCustomRangeTab();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this.tabs);
        int currentPage = 0;
        // Each of the six builders adds at most one tab, so a size above five means all six were
        // built. Only in that case is setShouldExpand passed false.
        if (this.tabs.size() > 5) {
            this.tabStrip.setShouldExpand(false);
        } else {
            this.tabStrip.setShouldExpand(true);
        }
        // The adapter must be in place before the setCurrentItem call at the end, because the
        // pager has no pages to move to without it.
        this.viewPager.setAdapter(tabPagerAdapter);
        // falls back to the first tab when no tab matches the requested type
        int i = 0;
        while (true) {
            // Linear search for the first index whose type equals params.dateType. With tabTypes
            // [0, 1, 2, 3] and dateType 2, it stops at page 2. Type codes 5 to 7 never appear in
            // tabTypes, so in multi-select mode they leave the page at 0.
            if (i >= this.tabTypes.size()) {
                break;
            } else if (this.tabTypes.get(i).intValue() == this.params.dateType) {
                currentPage = i;
                break;
            } else {
                i++;
            }
        }
        // For single-select, types 4 to 7 jump straight to pages 0 to 3, except type 4 when a
        // custom tab was built. Otherwise this overrides the tabTypes lookup above.
        if (!this.params.multiSelect) {
            int dateType = this.params.dateType;
            if (dateType == 4 && !this.tabTypes.contains(4)) {
                currentPage = 0;
            } else if (dateType == 5) {
                currentPage = 1;
            } else if (dateType == 6) {
                currentPage = 2;
            } else if (dateType == 7) {
                currentPage = 3;
            }
        }
        // 8 is View.GONE. The strip is hidden when there is at most one tab or showTabs is false;
        // in that case it is never bound to the pager and no page-change tracking is registered.
        if (this.tabs.size() <= 1 || !this.params.showTabs) {
            this.tabStrip.setVisibility(8);
        } else {
            this.tabStrip.setViewPager(this.viewPager);
            this.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                // The position indexes tabs directly, because the pager's adapter was built from
                // that same list. The selected tab's title is sent along with the click event.
                @Override
                public void onPageSelected(int position) {
                    TabPagerAdapter.TabItem tabItem = (TabPagerAdapter.TabItem) ChoiceMutilTypeDateActivity.getTabs(ChoiceMutilTypeDateActivity.this).get(position);
                    if (tabItem != null) {
                        AnalyseTracker2.trackClick("c_moviepro_g63a04p1", "b_moviepro_om2yznmz_mc", new Object[]{"item", tabItem.title});
                    }
                }
            });
            this.tabStrip.notifyDataSetChanged();
        }
        this.viewPager.setCurrentItem(currentPage);
        // Keeps up to five pages on each side attached. With at most six tabs, every page is
        // within five of any other, so no picker page is torn down while switching.
        this.viewPager.setOffscreenPageLimit(5);
    }

    /**
     * Adds the schedule picker under type 27 when showSchedule is set. Unlike the other builders
     * it has no critical-date precondition, and its title comes from params.title or the schedule
     * string rather than from tabTitles.
     */
    private void addScheduleTab() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "279192c92c054256c3378ca0aa4cf759", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "279192c92c054256c3378ca0aa4cf759");
        } else if (this.params.showSchedule) {
            SchedulePickerView.SchedulePickerParams schedulePickerParams = new SchedulePickerView.SchedulePickerParams();
            schedulePickerParams.page = this.params.page;
            schedulePickerParams.option = this.params.scheduleOption;
            SchedulePickerView schedulePickerView = SchedulePickerView.newInstance(schedulePickerParams, this);
            this.tabTypes.add(27);
            List<TabPagerAdapter.TabItem> list = this.tabs;
            TabPagerAdapter.TabItem tabItem = new TabPagerAdapter.TabItem(schedulePickerView, !TextUtils.isEmpty(this.params.title) ? this.params.title : getString(R.string.boxoffice_schedule));
            list.add(tabItem);
        }
    }

    /**
     * Built only when showDay is set and both day critical dates are non-empty; otherwise
     * dayPicker stays null and no day tab or type 0 is added.
     */
    private void addDayTab() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bfa432a54a25c19517ad53078942d258", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bfa432a54a25c19517ad53078942d258");
        } else if (this.params.showDay && !TextUtils.isEmpty(this.params.criticalStartDate) && !TextUtils.isEmpty(this.params.criticalEndDate)) {
            // The requested startTime seeds the picker only when dateType is 0; for any other type
            // the picker gets 0, and end is always passed as 0.
            boolean isDayType = this.params.dateType == 0;
            Bundle bundle = new Bundle();
            bundle.putInt("page", this.params.page);
            bundle.putLong("start", isDayType ? this.params.startTime : 0);
            bundle.putLong("end", 0);
            bundle.putBoolean("gotoday", true);
            bundle.putBoolean("show_presell", this.params.showPresell);
            bundle.putString("criticalStartDate", this.params.criticalStartDate);
            bundle.putString("criticalEndDate", this.params.criticalEndDate);
            bundle.putBoolean("need_scroll_to_top", this.params.needScrollToTop);
            this.dayPicker = DayPickerView.newInstance(bundle, this);
            // Optional decorations are passed only when non-empty. Holidays come from the static
            // BoxOfficePresenter.holidays, so the picker gets whatever that field holds when this
            // activity is created.
            if (!CollectionUtils.isEmpty(this.params.marketingEvents)) {
                this.dayPicker.setMarketingEvent(this.params.marketingEvents);
            }
            if (!CollectionUtils.isEmpty(this.params.sortIndicateColorDates)) {
                this.dayPicker.setSortIndicateColorDate(this.params.sortIndicateColorDates);
            }
            if (!CollectionUtils.isEmpty(BoxOfficePresenter.holidays)) {
                this.dayPicker.setHolidays(BoxOfficePresenter.holidays);
            }
            this.tabTypes.add(0);
            // A null or empty tabTitles[0] makes the title params.title, or the day string when
            // that is empty too; otherwise tabTitles[0] is used. tabTitles is indexed by type
            // code, so it must be non-null and hold an entry for the code of each built tab.
            if (TextUtils.isEmpty(this.params.tabTitles[0])) {
                List<TabPagerAdapter.TabItem> list = this.tabs;
                TabPagerAdapter.TabItem tabItem = new TabPagerAdapter.TabItem(dayPicker, !TextUtils.isEmpty(this.params.title) ? this.params.title : getString(R.string.boxoffice_day));
                list.add(tabItem);
                return;
            }
            List<TabPagerAdapter.TabItem> list2 = this.tabs;
            TabPagerAdapter.TabItem tabItem2 = new TabPagerAdapter.TabItem(dayPicker, this.params.tabTitles[0] == null ? getString(R.string.boxoffice_day) : this.params.tabTitles[0]);
            list2.add(tabItem2);
        }
    }

    /**
     * Needs showWeek and both week critical dates; a missing date skips the tab without adding
     * anything to either list.
     */
    private void addWeekTab() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c926df8f16967d3f4295ce9121a9f241", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c926df8f16967d3f4295ce9121a9f241");
        } else if (this.params.showWeek) {
            if (TextUtils.isEmpty(this.params.weekCriticalStartDate) || TextUtils.isEmpty(this.params.weekCriticalEndDate)) {
                return;
            }
            // Types 1 and 5 both carry a week selection, so the requested range seeds the picker
            // only for them. Any other type starts it at zeros; for example, dateType 2 gives
            // startYear 0 and startWeek 0.
            boolean isWeekType = this.params.dateType == 1 || this.params.dateType == 5;
            WeekPickerView.WeekPickerParams weekPickerParams = new WeekPickerView.WeekPickerParams();
            weekPickerParams.page = this.params.page;
            weekPickerParams.primaryOption = this.params.weekPrimaryOption;
            weekPickerParams.secondaryOption = this.params.weekSecondaryOption;
            weekPickerParams.multiSelect = this.params.multiSelect;
            weekPickerParams.startYear = isWeekType ? this.params.startYear : 0;
            weekPickerParams.startWeek = isWeekType ? this.params.startWeek : 0;
            weekPickerParams.endYear = isWeekType ? this.params.endYear : 0;
            weekPickerParams.endWeek = isWeekType ? this.params.endWeek : 0;
            weekPickerParams.option = this.params.weekOption;
            weekPickerParams.criticalStartDate = this.params.weekCriticalStartDate;
            weekPickerParams.criticalEndDate = this.params.weekCriticalEndDate;
            weekPickerParams.pickerOption = this.params.pickerOption;
            this.tabTypes.add(1);
            // The title is tabTitles[1] whenever it is non-null, so an empty string is used as
            // given here, unlike the empty check in the day tab.
            TabPagerAdapter.TabItem tabItem = new TabPagerAdapter.TabItem(WeekPickerView.newInstance(this, weekPickerParams), this.params.tabTitles[1] == null ? getString(R.string.boxoffice_week) : this.params.tabTitles[1]);
            this.tabs.add(tabItem);
        }
    }

    private void addMonthTab() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ea8ba4763fae00c01e7aa8f2077aafdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ea8ba4763fae00c01e7aa8f2077aafdf");
        } else if (this.params.showMonth) {
            if (TextUtils.isEmpty(this.params.monthCriticalStartDate) || TextUtils.isEmpty(this.params.monthCriticalEndDate)) {
                return;
            }
            // Types 2 and 6 carry a month selection; only for them are the year and month bounds
            // copied, and otherwise they stay 0.
            boolean isMonthType = this.params.dateType == 2 || this.params.dateType == 6;
            MonthPickerView.MonthPickerParams monthPickerParams = new MonthPickerView.MonthPickerParams();
            monthPickerParams.page = this.params.page;
            monthPickerParams.multiSelect = this.params.multiSelect;
            monthPickerParams.startYear = isMonthType ? this.params.startYear : 0;
            monthPickerParams.startMonth = isMonthType ? this.params.startMonth : 0;
            monthPickerParams.endYear = isMonthType ? this.params.endYear : 0;
            monthPickerParams.endMonth = isMonthType ? this.params.endMonth : 0;
            monthPickerParams.option = this.params.monthOption;
            monthPickerParams.criticalStartDate = this.params.monthCriticalStartDate;
            monthPickerParams.criticalEndDate = this.params.monthCriticalEndDate;
            monthPickerParams.pickerOption = this.params.pickerOption;
            this.tabTypes.add(2);
            TabPagerAdapter.TabItem tabItem = new TabPagerAdapter.TabItem(MonthPickerView.newInstance(this, monthPickerParams), this.params.tabTitles[2] == null ? getString(R.string.boxoffice_month) : this.params.tabTitles[2]);
            this.tabs.add(tabItem);
        }
    }

    private void addYearTab() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eed889310863e3b287acb00c0759b437", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eed889310863e3b287acb00c0759b437");
        } else if (this.params.showYear) {
            if (TextUtils.isEmpty(this.params.yearCriticalStartDate) || TextUtils.isEmpty(this.params.yearCriticalEndDate)) {
                return;
            }
            // Types 3 and 7 carry a year selection; only they seed startYear and endYear, and
            // other types pass 0 for both.
            boolean isYearType = this.params.dateType == 3 || this.params.dateType == 7;
            YearPickerView.YearPickerParams yearPickerParams = new YearPickerView.YearPickerParams();
            yearPickerParams.page = this.params.page;
            yearPickerParams.multiSelect = this.params.multiSelect;
            yearPickerParams.startYear = isYearType ? this.params.startYear : 0;
            yearPickerParams.endYear = isYearType ? this.params.endYear : 0;
            yearPickerParams.option = this.params.yearOption;
            yearPickerParams.criticalStartDate = this.params.yearCriticalStartDate;
            yearPickerParams.criticalEndDate = this.params.yearCriticalEndDate;
            yearPickerParams.pickerOption = this.params.pickerOption;
            this.tabTypes.add(3);
            TabPagerAdapter.TabItem tabItem = new TabPagerAdapter.TabItem(YearPickerView.newInstance(yearPickerParams, this), this.params.tabTitles[3] == null ? getString(R.string.boxoffice_year) : this.params.tabTitles[3]);
            this.tabs.add(tabItem);
        }
    }

    /**
     * Needs showCustom and both custom critical dates; otherwise no custom tab and no type 4 are
     * added.
     */
    private void addCustomRangeTab() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d0f526a7c4f777258b82ed9c288a495", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d0f526a7c4f777258b82ed9c288a495");
        } else if (this.params.showCustom && !TextUtils.isEmpty(this.params.customCriticalStartDate) && !TextUtils.isEmpty(this.params.customCriticalEndDate)) {
            // Both startTime and endTime are passed only for dateType 4, while maxChoiceDays is
            // passed for every dateType.
            boolean isCustomType = this.params.dateType == 4;
            Bundle bundle = new Bundle();
            bundle.putInt("page", this.params.page);
            bundle.putLong("start", isCustomType ? this.params.startTime : 0);
            bundle.putLong("end", isCustomType ? this.params.endTime : 0);
            bundle.putInt("max_choice_days", this.params.maxChoiceDays);
            bundle.putBoolean("show_presell", this.params.showPresell);
            bundle.putString("custom_criticalStartDate", this.params.customCriticalStartDate);
            bundle.putString("custom_criticalEndDate", this.params.customCriticalEndDate);
            bundle.putBoolean("need_scroll_to_top", this.params.needScrollToTop);
            CustomRangePickerView customRangePickerView = CustomRangePickerView.newInstance(bundle, this);
            if (!CollectionUtils.isEmpty(this.params.marketingEvents)) {
                customRangePickerView.setMarketingEvent(this.params.marketingEvents);
            }
            if (!CollectionUtils.isEmpty(this.params.sortIndicateColorDates)) {
                customRangePickerView.setSortIndicateColorDate(this.params.sortIndicateColorDates);
            }
            if (!CollectionUtils.isEmpty(BoxOfficePresenter.holidays)) {
                customRangePickerView.setHolidays(BoxOfficePresenter.holidays);
            }
            // With showDay set, the custom picker is appended as its own type 4 tab at the end.
            // This follows the flag, not whether the day tab was actually built.
            if (this.params.showDay) {
                this.tabTypes.add(4);
                List<TabPagerAdapter.TabItem> list = this.tabs;
                TabPagerAdapter.TabItem tabItem = new TabPagerAdapter.TabItem(customRangePickerView, this.params.tabTitles[4] == null ? getString(R.string.custom) : this.params.tabTitles[4]);
                list.add(tabItem);
                return;
            }
            // Without showDay it is inserted at index 0 of both lists, taking the first page and
            // the day-style title. For example, week and month only gives tabTypes [4, 1, 2].
            this.tabTypes.add(0, 4);
            List<TabPagerAdapter.TabItem> list2 = this.tabs;
            TabPagerAdapter.TabItem tabItem2 = new TabPagerAdapter.TabItem(customRangePickerView, !TextUtils.isEmpty(this.params.title) ? this.params.title : getString(R.string.boxoffice_day));
            list2.add(0, tabItem2);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish call, including the close button, so leaving the chooser uses the
        // push-top animations.
        overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

    /**
     * Pickers receive this activity as their ContextProvider, and it supplies itself as the
     * Context.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
