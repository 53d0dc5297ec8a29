/*
 * Date picker for a single day, bounded either by a start date and an end-day count or by a start
 * and end date, hosted in a DayDateView. The chosen day is posted as a ChoiceDateEvent and the
 * activity closes with a top slide animation. It is launched either with a
 * CalendarCommand.CalendarDate extra, which writes its bounds into the static dayMinDate and
 * dayMaxDate, or with plain extras such as those from the two builders. Without an intent it
 * finishes at once.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ActionBarUtil;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.config.CalendarConstants;
import com.sankuai.moviepro.date_choose.listener.DayDateListener;
import com.sankuai.moviepro.date_choose.model.MarketingEvent;
import com.sankuai.moviepro.date_choose.view.DayDateView;
import com.sankuai.moviepro.eventbus.events.ChoiceDateEvent;
import com.sankuai.moviepro.modules.mtnb.calendar.CalendarCommand;
import com.sankuai.moviepro.views.base.ToolBarActivity;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDayDateActivity extends ToolBarActivity implements DayDateListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CalendarCommand.SpecialCell> specialDates;
    private boolean isDay;
    private String startDate;
    private String endDate;
    private int endDay;

    /**
     * Arguments for a day bounded by a start date and an end-day count, with is_day true. Neither
     * builder puts "end" or "gotoday", so onCreate falls back to 0 and true for those.
     */
    public static Bundle buildDayArguments(int page, long dayStart, String criticalStartDate, int criticalEndDay) {
        Bundle bundle;
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Long(dayStart), criticalStartDate, new Integer(criticalEndDay)}, null, changeQuickRedirect, true, 17215, new Class[]{Integer.TYPE, Long.TYPE, String.class, Integer.TYPE}, Bundle.class)) {
            bundle = (Bundle) PatchProxy.accessDispatch(new Object[]{new Integer(page), new Long(dayStart), criticalStartDate, new Integer(criticalEndDay)}, null, changeQuickRedirect, true, 17215, new Class[]{Integer.TYPE, Long.TYPE, String.class, Integer.TYPE}, Bundle.class);
        } else {
            bundle = new Bundle();
            bundle.putLong("start", dayStart);
            bundle.putInt("page", page);
            bundle.putString("criticalStartDate", criticalStartDate);
            bundle.putInt("criticalEndDay", criticalEndDay);
            bundle.putBoolean("is_day", true);
        }
        return bundle;
    }

    /**
     * Arguments for a day bounded by start and end date strings, with is_day false.
     */
    public static Bundle buildRangeArguments(int page, long dayStart, String startDate, String endDate) {
        Bundle bundle;
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Long(dayStart), startDate, endDate}, null, changeQuickRedirect, true, 17216, new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class}, Bundle.class)) {
            bundle = (Bundle) PatchProxy.accessDispatch(new Object[]{new Integer(page), new Long(dayStart), startDate, endDate}, null, changeQuickRedirect, true, 17216, new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class}, Bundle.class);
        } else {
            bundle = new Bundle();
            bundle.putLong("start", dayStart);
            bundle.putInt("page", page);
            bundle.putString("criticalStartDate", startDate);
            bundle.putString("criticalEndDate", endDate);
            bundle.putBoolean("is_day", false);
        }
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17217, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17217, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.choose_date));
        // The home button shows a close icon.
        ActionBarUtil.setHomeIcon(getSupportActionBar(), R.drawable.topbar_close);
        if (getIntent() != null) {
            Intent intent = getIntent();

            int page;
            long start;
            long end;
            boolean gotoDay;

            // The calendar-date mode is chosen only when the extras hold a serializable value
            // under KEY_CALENDAR_DATE.
            if (intent.getExtras() != null && intent.getSerializableExtra(CalendarConstants.KEY_CALENDAR_DATE) != null) {
                CalendarCommand.CalendarDate calDate = (CalendarCommand.CalendarDate) intent.getExtras().get(CalendarConstants.KEY_CALENDAR_DATE);
                if (calDate != null) {
                    specialDates = new ArrayList<>();
                    specialDates.clear();
                    specialDates = calDate.specialList;
                }
                // In this mode the page is fixed, the preselected day comes from
                // calDate.selectedDate, end is 0 and gotoDay is true.
                page = 32;
                CalendarConstants.dayMinDate = "2015-05-01";
                CalendarConstants.dayMaxDate = "";

                start = DateUtils.parseDate(calDate.selectedDate);
                end = 0;
                gotoDay = true;

                // dayMinDate and dayMaxDate are static, so the calendar's parsed and reformatted
                // bounds stay set for later readers; the critical bounds then repeat them.
                CalendarConstants.dayMinDate = DateUtils.formatDate(DateUtils.parseDate(calDate.minDate));
                CalendarConstants.dayMaxDate = DateUtils.formatDate(DateUtils.parseDate(calDate.maxDate));
                startDate = CalendarConstants.dayMinDate;
                endDate = CalendarConstants.dayMaxDate;
                endDay = 0;
                isDay = false;
            } else {
                // Missing extras fall back to page -1, start and end 0, gotoDay true, endDay 0 and
                // isDay true.
                page = intent.getIntExtra("page", -1);
                start = intent.getLongExtra("start", 0);
                end = intent.getLongExtra("end", 0);
                gotoDay = intent.getBooleanExtra("gotoday", true);
                startDate = intent.getStringExtra("criticalStartDate");
                endDate = intent.getStringExtra("criticalEndDate");
                endDay = intent.getIntExtra("criticalEndDay", 0);
                isDay = intent.getBooleanExtra("is_day", true);
            }

            Bundle bundle = new Bundle();
            bundle.putInt("page", page);
            bundle.putLong("start", start);
            bundle.putLong("end", end);
            bundle.putBoolean("gotoday", gotoDay);
            bundle.putString("criticalStartDate", startDate);
            bundle.putString("criticalEndDate", endDate);
            bundle.putInt("criticalEndDay", endDay);
            bundle.putBoolean("is_day", isDay);
            // show_presell is copied from the launching intent in both modes and defaults to
            // false.
            bundle.putBoolean("show_presell", intent.getBooleanExtra("show_presell", false));
            DayDateView dayDateView = DayDateView.create(bundle, this);
            setContentView(dayDateView);
            dayDateView.refresh();
            // Each SpecialCell becomes a MarketingEvent with its date and description, added after
            // the view is refreshed.
            if (specialDates != null && specialDates.size() > 0) {
                List<MarketingEvent> marketingEvents = new ArrayList<>();
                for (CalendarCommand.SpecialCell marketingEvent : specialDates) {
                    marketingEvents.add(new MarketingEvent(marketingEvent.date, marketingEvent.desc));
                }
                dayDateView.setMarketingEvent(marketingEvents);
            }
        } else {
            // With no intent there is nothing to show, so the activity closes at once.
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDayDateConfirmed(long date) {
        if (PatchProxy.isSupport(new Object[]{new Long(date)}, this, changeQuickRedirect, false, 17218, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(date)}, this, changeQuickRedirect, false, 17218, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        ChoiceDateEvent choiceDateEvent = new ChoiceDateEvent();
        // Type 0 marks a single-day result, and the date is formatted through
        // DateUtils.formatDate.
        choiceDateEvent.type = 0;
        choiceDateEvent.date = DateUtils.formatDate(date);
        navigationHelper.post(choiceDateEvent);
        super.finish();

        // The exit animation is set right after finish so that it applies to this activity's
        // closing transition.
        overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

}
