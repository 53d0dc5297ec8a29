/*
 * Builds a tabbed date picker in which each tab (day, week, month, year, custom) can be turned off
 * by an intent flag. onCreate reads the intent into fields. The add*Tab methods turn those fields
 * into fragments and append them to tabs in a fixed order. setupViewPager then hands that list to
 * the pager and picks the starting tab from dateType. Each tab gets the incoming selection only
 * when dateType belongs to it, and zeros otherwise, and it always gets its maximum range. When the
 * day tab is hidden, the custom tab moves to the front and takes the day title.
 */
package com.sankuai.moviepro.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.Bind;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.fragments.TabItem;
import com.sankuai.moviepro.views.fragments.calendar.CustomDateFragment;
import com.sankuai.moviepro.views.fragments.calendar.DayDateFragment;
import com.sankuai.moviepro.views.fragments.calendar.MonthDateFragment;
import com.sankuai.moviepro.views.fragments.calendar.MonthDateParams;
import com.sankuai.moviepro.views.fragments.calendar.WeekDateFragment;
import com.sankuai.moviepro.views.fragments.calendar.WeekDateParams;
import com.sankuai.moviepro.views.fragments.calendar.YearDateFragment;
import com.sankuai.moviepro.views.fragments.calendar.YearDateParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择全部日期类型：week、month、year、custom均可选择
 * <p/>
 * 请注意：Intent 参数中最大选择数是可选的，如果没有传则使用默认值
 * <p/>
 * 此Activity专门用于选择可以类型的日期：周、月、年、自定义（周取最大选择数8周，月取最大选择数12个月，年取最大选择数为10年）
 */
public class ChoiceMutilTypeDateActivity extends BaseActivity {
    private int maxChoiceDays; // 最大可以选择的天（自定义时间最大可以选择的天数）

    private int maxChoiceWeeks; // 最大可以选择的周数

    private int maxChoiceMonths; // 最大可以选择的月数

    private int maxChoiceYears; // 最大可以选择的年

    /**
     * Set to -1 when the intent has no "page" extra, and copied into every tab's arguments.
     */
    int page; // 创建了选择日期的页面

    /**
     * 0 selects the day tab, 1 to 3 week, month and year, and 4 custom. Codes 5 to 7 are also
     * accepted by the week, month and year tabs and are remapped when single-select is off.
     */
    private int dateType;// 选择的时间类型

    private int selectedStartYear;// 选择的起始年

    private int selectedStartMonth;// 选择的起始月

    private int selectedStartWeek;// 选择的起始周

    private int selectedEndYear;// 选择的结束年

    private int selectedEndMonth;// 选择的结束月

    private int selectedEndWeek;// 选择的结束周

    private boolean singleModel;//确定周，月，年的选择是否是单选

    /**
     * A tab's position in this list is its pager position, and the start-index logic in
     * setupViewPager depends on the order the add*Tab calls produce.
     */
    private List<TabItem> tabs;// Tab标签的显示和顺序

    @Bind(R.id.view_pager)
    ViewPager pager;
    @Bind(R.id.view_pager_indicator)
    PagerSlidingTabStrip pagerSlidingTabStrip;

    /**
     * Forwarded only when dateType is 0 (day tab) or 4 (custom tab); otherwise the tab gets 0.
     */
    private long startTime; // 起始时间

    /**
     * Forwarded only to the custom tab and only for dateType 4; the day tab always gets end 0.
     */
    private long endTime; // 自定义结束时间

    private boolean showDay; // 显示day选择tab

    private boolean showWeek;// 是否显示week选择tab

    private boolean showMonth;// 是否显示month选择tab

    private boolean showYear; // 是否显示year选择tab

    private boolean showCustom; // 是否显示自定义时间tab

    private boolean showPresell; // 是否显示预售

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_box_choice_layout);
        page = getIntent().getIntExtra("page", -1);
        getSupportActionBar().a(getString(R.string.choose_date));
        getSupportActionBar().e(true);

        // readIntentExtras must run before setupViewPager because it creates tabs; the add*Tab
        // calls would throw NullPointerException on a null list.
        readIntentExtras();
        setupViewPager();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        startTime = intent.getLongExtra("start", 0);
        endTime = intent.getLongExtra("end", 0);
        showDay = intent.getBooleanExtra("show_day", true);
        showWeek = intent.getBooleanExtra("show_week", true);
        showMonth = intent.getBooleanExtra("show_month", true);
        showYear = intent.getBooleanExtra("show_year", true);
        showCustom = intent.getBooleanExtra("show_custom", true);
        showPresell = intent.getBooleanExtra("show_presell", false);
        // These defaults apply only when the extra is absent; a caller that passes 0 gets 0, not
        // the default.
        maxChoiceDays = intent.getIntExtra("max_choice_days", 90);
        maxChoiceWeeks = intent.getIntExtra("max_choice_weeks", 8);
        maxChoiceMonths = intent.getIntExtra("max_choice_months", 12);
        maxChoiceYears = intent.getIntExtra("max_choice_years", 10);

        // With no extra, dateType is 0, so the day tab is selected and receives startTime.
        dateType = intent.getIntExtra("date_type", 0);

        // Selection parts default to 0, the same value the tab builders pass when dateType does
        // not match their tab.
        selectedStartYear = intent.getIntExtra("selected_startyear", 0);
        selectedStartMonth = intent.getIntExtra("selected_startmonth", 0);
        selectedStartWeek = intent.getIntExtra("selected_startweek", 0);
        selectedEndYear = intent.getIntExtra("selected_endyear", 0);
        selectedEndMonth = intent.getIntExtra("selected_endmonth", 0);
        selectedEndWeek = intent.getIntExtra("selected_endweek", 0);

        // Defaults to single selection. The false case is the only one that triggers the 4-to-7
        // remapping of the start tab.
        singleModel = intent.getBooleanExtra("single_model",true);

        tabs = new ArrayList<>();
    }

    /**
     * Home finishes the activity and reports the item as handled; every other item is passed to
     * the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        // 日
        addDayTab();
        // 周
        addWeekTab();
        // 月
        addMonthTab();
        // 年
        addYearTab();
        // 自定义
        addCustomTab();

        // The adapter is created only after all add*Tab calls, so it receives the finished list.
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabs));

        pagerSlidingTabStrip.setIndicatorHeight(0);
        pagerSlidingTabStrip.setTabPaddingLeftRight(DisplayUtils.dp2px(5.0F));
        pagerSlidingTabStrip.setViewPager(pager);
        pagerSlidingTabStrip.setOnPageChangeListener(new DateTabPageListener(this));

        // 调整选中Tab
        int index = showDay ? dateType : showCustom ? (dateType == 4 ? 0 : dateType) : dateType - 1;

        // The index computed above matches the tab order when week, month and year are all shown.
        // With the day tab shown it equals dateType, so with all five tabs, dateType 3 gives year
        // at 3. With day hidden but custom shown, custom is at 0, so dateType 4 gives 0 and 1 to 3
        // stay the same. With both hidden, dateType 2 gives 1, which is month. In multi-select
        // mode, codes 4 to 7 are remapped here to 0 to 3 (6 gives 2), overriding the formula;
        // other codes keep it.
        if (!singleModel) {
            switch (dateType) {
                case 4:
                    index = 0;
                    break;
                case 5:
                    index = 1;
                    break;
                case 6:
                    index = 2;
                    break;
                case 7:
                    index = 3;
                    break;
                default:
                    break;
            }
        }

        // There are at most five tabs, so the offscreen limit of 5 set next keeps every tab's
        // fragment alive while another tab is shown.
        pager.setCurrentItem(index);
        // 缓存全部五个页面
        pager.setOffscreenPageLimit(5);
        pagerSlidingTabStrip.notifyDataSetChanged();
    }

    /**
     * Only a day selection (dateType 0) seeds start. End is always 0 and gotoday is always true.
     */
    private void addDayTab() {
        if (showDay) {
            boolean hasSelectedDate = dateType == 0;
            Bundle arguments = new Bundle();
            arguments.putInt("page", page);
            arguments.putLong("start", hasSelectedDate ? startTime : 0);
            arguments.putLong("end", 0);
            arguments.putBoolean("gotoday", true);
            arguments.putBoolean("show_presell", showPresell);
            tabs.add(new TabItem(getString(R.string.day_date), DayDateFragment.newInstance(arguments)));
        }
    }

    /**
     * Forwards the start and end year and week only for dateType 1 or 5. Presell stays off here
     * whatever show_presell says, and maxChoiceWeeks defaults to 8.
     */
    private void addWeekTab() {
        if (showWeek) {
            boolean hasSelectedDate = dateType == 1
                    || dateType == 5;

            WeekDateParams weekDateParams = new WeekDateParams();
            weekDateParams.page = page;
            weekDateParams.showPresell = false;//不需要显示预售
            weekDateParams.singleModel = singleModel;
            weekDateParams.selectedStartYear = hasSelectedDate ? selectedStartYear : 0;
            weekDateParams.selectedStartWeek = hasSelectedDate ? selectedStartWeek : 0;
            weekDateParams.selectedEndYear = hasSelectedDate ? selectedEndYear : 0;
            weekDateParams.selectedEndWeek = hasSelectedDate ? selectedEndWeek : 0;
            weekDateParams.maxChoiceWeeks = maxChoiceWeeks;

            tabs.add(new TabItem(getString(R.string.week_date), WeekDateFragment.newInstance(weekDateParams)));
        }
    }

    /**
     * Follows the week tab's pattern for months, for dateType 2 or 6; no presell flag is set on
     * these params.
     */
    private void addMonthTab() {
        if (showMonth) {
            boolean hasSelectedDate = dateType == 2
                    || dateType == 6;

            MonthDateParams monthDateParams = new MonthDateParams();
            monthDateParams.page = page;
            monthDateParams.singleModel = singleModel;
            monthDateParams.selectedStartYear = hasSelectedDate ? selectedStartYear : 0;
            monthDateParams.selectedStartMonth = hasSelectedDate ? selectedStartMonth : 0;
            monthDateParams.selectedEndYear = hasSelectedDate ? selectedEndYear : 0;
            monthDateParams.selectedEndMonth = hasSelectedDate ? selectedEndMonth : 0;
            monthDateParams.maxChoiceMonths = maxChoiceMonths;

            tabs.add(new TabItem(getString(R.string.month_date), MonthDateFragment.newInstance(monthDateParams)));
        }
    }

    /**
     * Seeds only the start and end years, and only for dateType 3 or 7.
     */
    private void addYearTab() {
        if (showYear) {
            boolean hasSelectedDate = dateType == 3
                    || dateType == 7;

            YearDateParams yearDateParams = new YearDateParams();
            yearDateParams.page = page;
            yearDateParams.singleModel = singleModel;
            yearDateParams.selectedStartYear = hasSelectedDate ? selectedStartYear : 0;
            yearDateParams.selectedEndYear = hasSelectedDate ? selectedEndYear : 0;
            yearDateParams.maxChoiceYears = maxChoiceYears;

            tabs.add(new TabItem(getString(R.string.year_date), YearDateFragment.newInstance(yearDateParams)));
        }
    }

    /**
     * Seeded only for dateType 4, with both times and the day limit (90 by default).
     */
    private void addCustomTab() {
        if (showCustom) {
            boolean hasSelectedDate = dateType == 4;

            Bundle arguments = new Bundle();
            arguments.putInt("page", page);
            arguments.putLong("start", hasSelectedDate ? startTime : 0);
            arguments.putLong("end", hasSelectedDate ? endTime : 0);
            arguments.putInt("max_choice_days", maxChoiceDays);
            arguments.putBoolean("show_presell", showPresell);
            if (showDay) {
                tabs.add(new TabItem(getString(R.string.custom_date), CustomDateFragment.newInstance(arguments)));
            } else {
                // This method runs last, so inserting at 0 puts custom ahead of week, month and
                // year, labelled with the day title. With show_day false the order becomes custom,
                // week, month, year.
                tabs.add(0, new TabItem(getString(R.string.day_date), CustomDateFragment.newInstance(arguments)));
            }
        }
    }
}
