/*
 * Shows a date picker whose tabs (day, week, month, year, custom) sit in a ViewPager under a tab
 * strip. onCreate reads a ChoiceMutilTypeDateParams from the "params" extra, or makes a default
 * one, and then setupPager calls each add*Tab method in turn. Each of those appends a fragment tab
 * only when params enables it, and passes in the preselected range only when the default selected
 * type belongs to that tab. The shared tabs list is handed to TabPagerAdapter2, and onResume walks
 * it again to refresh every tab view that implements RefreshableDateView.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.c.BackgroundUtils;
import com.sankuai.moviepro.common.c.DensityUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.model.entities.ChoiceMutilTypeDateParams;
import com.sankuai.moviepro.views.a.TabPagerAdapter2;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.fragments.a.CustomDateFragment;
import com.sankuai.moviepro.views.fragments.a.DateChoiceHost;
import com.sankuai.moviepro.views.fragments.a.DayDateFragment;
import com.sankuai.moviepro.views.fragments.a.MonthDateFragment;
import com.sankuai.moviepro.views.fragments.a.RefreshableDateView;
import com.sankuai.moviepro.views.fragments.a.WeekDateFragment;
import com.sankuai.moviepro.views.fragments.a.YearDateFragment;

import java.util.ArrayList;
import java.util.List;

public class ChoiceMutilTypeDateActivity extends BaseActivity implements DateChoiceHost {
    /**
     * Every method except getContext checks this hook first: when PatchProxy.isSupport reports a
     * redirect, accessDispatch runs in place of the body and the method returns early.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Assigned by ChoiceMutilTypeDateActivity_ViewBinding's constructor and set back to null by
     * its unbind, as is pagerSlidingTabStrip.
     */
    @BindView(R.id.view_pager)
    ViewPager pager;

    @BindView(R.id.view_pager_indicator)
    PagerSlidingTabStrip pagerSlidingTabStrip;

    /**
     * Never null once initParams has run, because a missing extra is replaced by a
     * default-constructed instance.
     */
    private ChoiceMutilTypeDateParams params;
    /**
     * List order is pager order: the add*Tab methods append in the order day, week, month, year,
     * and the custom tab is either appended or inserted at position 0.
     */
    private List<TabPagerAdapter2.TabItem> tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 15915, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 15915, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // initParams must run before setupPager, since every add*Tab reads params and appends to
        // the tabs list that initParams creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_box_choice_layout);
        getSupportActionBar().a(getString(R.string.choose_date));
        getSupportActionBar().e(true);
        // Replaces the up arrow with the close icon; pressing it reaches the android.R.id.home
        // case in onOptionsItemSelected.
        BackgroundUtils.setHomeAsUpIndicator(getSupportActionBar(), R.drawable.topbar_close);
        initParams();
        setupPager();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15916, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15916, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Runs on every resume, so tabs refresh each time the activity returns to the foreground,
        // not only after onCreate.
        refreshFragments();
    }

    private void refreshFragments() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15917, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15917, new Class[0], Void.TYPE);
            return;
        }
        // tabs is created in onCreate, which the lifecycle runs before onResume. Tab views that do
        // not implement RefreshableDateView are skipped.
        for (TabPagerAdapter2.TabItem tab : tabs) {
            View view = tab.view;
            if (view instanceof RefreshableDateView) {
                ((RefreshableDateView) view).refresh();
            }
        }
    }

    private void initParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15918, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15918, new Class[0], Void.TYPE);
            return;
        }
        // getSerializableExtra returns null when the extra is absent, which the check below
        // covers.
        params = (ChoiceMutilTypeDateParams) getIntent().getSerializableExtra("params");
        if (params == null) {
            params = new ChoiceMutilTypeDateParams();
        }
        tabs = new ArrayList<>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, 15919, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, 15919, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes through the overridden finish, so closing from the action bar also plays
                // the top slide animation.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void setupPager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15920, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15920, new Class[0], Void.TYPE);
            return;
        }
        // The call order fixes the tab positions. With all five shown, the tabs sit at day 0, week
        // 1, month 2, year 3 and custom 4, so single-mode types 0 to 4 match their positions.
        addDayTab();
        addWeekTab();
        addMonthTab();
        addYearTab();
        addCustomTab();
        // The adapter is built only after all tabs are in the list, so it sees the final order,
        // including a custom tab moved to position 0.
        TabPagerAdapter2 adapter = new TabPagerAdapter2(tabs);
        pager.setAdapter(adapter);
        // An indicator height of zero hides the underline. The 5dp side padding is converted to
        // pixels for the current screen density.
        pagerSlidingTabStrip.setIndicatorHeight(0);
        pagerSlidingTabStrip.setTabPaddingLeftRight(DensityUtils.dp2px(5.0F));
        pagerSlidingTabStrip.setViewPager(pager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // Type codes are 0 day, 1/5 week, 2/6 month, 3/7 year, 4 custom. With a day tab, or with
        // the custom tab taking its place at position 0 (where type 4 goes), the type is used as
        // the position directly; with neither it is shifted down by one, so type 2 gives index 1.
        // This assumes every earlier tab is present.
        int index = params.isShowDay() ? params.getDefaultSelectedType()
                : params.isShowCustom() ? (params.getDefaultSelectedType() == 4 ? 0 : params.getDefaultSelectedType())
                : params.getDefaultSelectedType() - 1;
        // in range mode, types 4..7 map to tab positions 0..3
        if (!params.isSingleModel()) {
            // The switch has no default, so any other type keeps the index computed above. For
            // example, range mode with type 1 and the day tab shown keeps index 1.
            switch (params.getDefaultSelectedType()) {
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
            }
        }
        // The current item is set after the adapter is attached and the strip is linked to the
        // pager.
        pager.setCurrentItem(index);
        // A limit of 5 pages on each side covers every page of a pager with at most five tabs, so
        // no tab fragment is dropped while swiping.
        pager.setOffscreenPageLimit(5);
        // Redraws the strip's tabs after the adapter and current item are in place.
        pagerSlidingTabStrip.refreshTabs();
    }

    private void addDayTab() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15921, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15921, new Class[0], Void.TYPE);
            return;
        }
        if (!params.isShowDay()) {
            return;
        }
        // Only a default type of 0 passes the incoming start to the day tab; otherwise start is 0.
        // End is always 0 and "gotoday" is always true for this tab.
        boolean useStart = params.getDefaultSelectedType() == 0;
        Bundle dateSelectorFragmentBarParams = new Bundle();
        dateSelectorFragmentBarParams.putInt("page", params.getPage());
        dateSelectorFragmentBarParams.putLong("start", useStart ? params.getStart() : 0);
        dateSelectorFragmentBarParams.putLong("end", 0);
        dateSelectorFragmentBarParams.putBoolean("gotoday", true);
        dateSelectorFragmentBarParams.putBoolean("show_presell", params.isShowPresell());
        tabs.add(new TabPagerAdapter2.TabItem(
                DayDateFragment.newInstance(dateSelectorFragmentBarParams, this),
                getString(R.string.day_date)));
    }

    private void addWeekTab() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15922, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15922, new Class[0], Void.TYPE);
            return;
        }
        if (!params.isShowWeek()) {
            return;
        }
        // Week uses two type codes, 1 and 5. For any other type all four year and week fields stay
        // 0, so the fragment gets no preselection.
        boolean useSelected = params.getDefaultSelectedType() == 1 || params.getDefaultSelectedType() == 5;
        WeekDateFragment.WeekParams weekParams = new WeekDateFragment.WeekParams();
        weekParams.page = params.getPage();
        // isPageTwo is derived from page and is true only when page equals 2.
        weekParams.isPageTwo = params.getPage() == 2;
        weekParams.singleModel = params.isSingleModel();
        weekParams.startYear = useSelected ? params.getSelectedStartYear() : 0;
        weekParams.startWeek = useSelected ? params.getSelectedStartWeek() : 0;
        weekParams.endYear = useSelected ? params.getSelectedEndYear() : 0;
        weekParams.endWeek = useSelected ? params.getSelectedEndWeek() : 0;
        weekParams.maxChoiceWeeks = params.getMaxChoiceWeeks();
        tabs.add(new TabPagerAdapter2.TabItem(WeekDateFragment.newInstance(this, weekParams), getString(R.string.week_date)));
    }

    private void addMonthTab() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15923, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15923, new Class[0], Void.TYPE);
            return;
        }
        if (!params.isShowMonth()) {
            return;
        }
        // Month uses types 2 and 6. Otherwise the year and month fields are 0. maxChoiceMonths is
        // always copied, whatever the type.
        boolean useSelected = params.getDefaultSelectedType() == 2 || params.getDefaultSelectedType() == 6;
        MonthDateFragment.MonthParams monthParams = new MonthDateFragment.MonthParams();
        monthParams.page = params.getPage();
        monthParams.singleModel = params.isSingleModel();
        monthParams.startYear = useSelected ? params.getSelectedStartYear() : 0;
        monthParams.startMonth = useSelected ? params.getSelectedStartMonth() : 0;
        monthParams.endYear = useSelected ? params.getSelectedEndYear() : 0;
        monthParams.endMonth = useSelected ? params.getSelectedEndMonth() : 0;
        monthParams.maxChoiceMonths = params.getMaxChoiceMonths();
        tabs.add(new TabPagerAdapter2.TabItem(MonthDateFragment.newInstance(this, monthParams), getString(R.string.month_date)));

    }

    private void addYearTab() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15924, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15924, new Class[0], Void.TYPE);
            return;
        }
        if (!params.isShowYear()) {
            return;
        }
        // Year uses types 3 and 7. When neither is the default type, startYear and endYear are
        // both 0.
        boolean useSelected = params.getDefaultSelectedType() == 3 || params.getDefaultSelectedType() == 7;
        YearDateFragment.YearParams yearParams = new YearDateFragment.YearParams();
        yearParams.page = params.getPage();
        yearParams.singleModel = params.isSingleModel();
        yearParams.startYear = useSelected ? params.getSelectedStartYear() : 0;
        yearParams.endYear = useSelected ? params.getSelectedEndYear() : 0;
        yearParams.maxChoiceYears = params.getMaxChoiceYears();
        tabs.add(new TabPagerAdapter2.TabItem(
                YearDateFragment.newInstance(yearParams, this), getString(R.string.year_date)));

    }

    private void addCustomTab() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15925, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15925, new Class[0], Void.TYPE);
            return;
        }
        if (!params.isShowCustom()) {
            return;
        }
        // Only type 4 passes both start and end to the custom tab. Other types send 0 for both,
        // while the max_choice_days and show_presell flags are always sent.
        boolean useStart = params.getDefaultSelectedType() == 4;
        Bundle dateSelectorFragmentBarParams = new Bundle();
        dateSelectorFragmentBarParams.putInt("page", params.getPage());
        dateSelectorFragmentBarParams.putLong("start", useStart ? params.getStart() : 0);
        dateSelectorFragmentBarParams.putLong("end", useStart ? params.getEnd() : 0);
        dateSelectorFragmentBarParams.putInt("max_choice_days", params.getMaxChoiceDays());
        dateSelectorFragmentBarParams.putBoolean("show_presell", params.isShowPresell());
        // With a day tab, the custom tab goes last under the custom_date title. Without one, it is
        // inserted first under the day_date title and every other tab moves right by one; for
        // example, with week and month shown and no day tab, the order is custom 0, week 1, month
        // 2.
        if (params.isShowDay()) {
            tabs.add(new TabPagerAdapter2.TabItem(
                    CustomDateFragment.newInstance(dateSelectorFragmentBarParams, this), getString(R.string.custom_date)));
        } else {
            tabs.add(0, new TabPagerAdapter2.TabItem(
                    CustomDateFragment.newInstance(dateSelectorFragmentBarParams, this), getString(R.string.day_date)));
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context the tab fragments get through DateChoiceHost.
        return this;
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15926, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15926, new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Called after super.finish so the closing transition uses the push_top pair instead of
        // the default animation.
        overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }
}
