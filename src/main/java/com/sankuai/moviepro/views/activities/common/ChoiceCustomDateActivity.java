/*
 * Full-screen date-range picker that hosts a CustomDateView and posts the chosen range as a
 * ChoiceDateEvent before finishing. It is launched either with a CalendarCommand.CalendarDate
 * extra or with plain extras such as those from buildArguments. The calendar-date mode locks
 * portrait and writes its bounds into CalendarConstants; the plain mode locks landscape. Both
 * modes repack their values into one new Bundle for CustomDateView.create, refresh the view, then
 * add marketing events built from any special dates.
 */
package com.sankuai.moviepro.views.activities.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.config.CalendarConstants;
import com.sankuai.moviepro.date_choose.listener.CustomDateListener;
import com.sankuai.moviepro.date_choose.model.MarketingEvent;
import com.sankuai.moviepro.date_choose.view.CustomDateView;
import com.sankuai.moviepro.eventbus.events.ChoiceDateEvent;
import com.sankuai.moviepro.modules.mtnb.calendar.CalendarCommand;
import com.sankuai.moviepro.views.base.ToolBarActivity;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCustomDateActivity extends ToolBarActivity implements CustomDateListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the calendar-date mode; in the plain-extras mode it stays null, so no marketing
     * events are added.
     */
    public List<CalendarCommand.SpecialCell> specialDates;
    private boolean isDay;
    private String startDate;
    private String endDate;
    private int endDay;

    /**
     * Packs the extras that onCreate reads in its plain-extras mode under the same keys, and
     * always marks custom_is_day as true.
     */
    public static Bundle buildArguments(int page, long start, long end, int maxInterval, String criticalStartDate, int criticalEndDay) {
        Bundle bundle;
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Long(start), new Long(end), new Integer(maxInterval), criticalStartDate, new Integer(criticalEndDay)}, null, changeQuickRedirect, true, 17198, new Class[]{Integer.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, String.class, Integer.TYPE}, Bundle.class)) {
            bundle = (Bundle) PatchProxy.accessDispatch(new Object[]{new Integer(page), new Long(start), new Long(end), new Integer(maxInterval), criticalStartDate, new Integer(criticalEndDay)}, null, changeQuickRedirect, true, 17198, new Class[]{Integer.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, String.class, Integer.TYPE}, Bundle.class);
        } else {
            bundle = new Bundle();
            bundle.putLong("start", start);
            bundle.putLong("end", end);
            bundle.putInt("page", page);
            bundle.putInt("max_choice_days", maxInterval);
            bundle.putString("custom_criticalStartDate", criticalStartDate);
            bundle.putInt("custom_criticalEndDay", criticalEndDay);
            bundle.putBoolean("custom_is_day", true);
        }
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17199, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17199, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            getSupportActionBar().setTitle(getString(R.string.choose_date));
            Intent intent = getIntent();
            long start;
            long end;
            int maxInterval;

            int page;
            // The calendar-date mode is chosen only when the extras hold a serializable value
            // under KEY_CALENDAR_DATE.
            if (intent.getExtras() != null && intent.getSerializableExtra(CalendarConstants.KEY_CALENDAR_DATE) != null) {
                CalendarCommand.CalendarDate calDate = (CalendarCommand.CalendarDate) intent.getExtras().get(CalendarConstants.KEY_CALENDAR_DATE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // customMinDate and customMaxDate are static, so values written here stay in place
                // for later readers in the process. They first get defaults, then a few lines
                // below are replaced with calDate's min and max, each parsed and reformatted.
                CalendarConstants.customMinDate = "2015-05-01";
                CalendarConstants.customMaxDate = "";
                page = 33;
                start = DateUtils.parseDate(calDate.startDate);
                end = DateUtils.parseDate(calDate.endDate);
                CalendarConstants.customMinDate = DateUtils.formatDate(DateUtils.parseDate(calDate.minDate));
                CalendarConstants.customMaxDate = DateUtils.formatDate(DateUtils.parseDate(calDate.maxDate));
                specialDates = calDate.specialList;
                maxInterval = calDate.maxInterval;
                // In this mode the critical bounds repeat the calendar's min and max, endDay is 0
                // and isDay is false.
                startDate = CalendarConstants.customMinDate;
                endDate = CalendarConstants.customMaxDate;
                endDay = 0;
                isDay = false;
            } else {
                // Missing extras fall back to page -1, start and end 0, a 90-day maximum interval,
                // endDay 0 and isDay true.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                page = intent.getIntExtra("page", -1);
                start = intent.getLongExtra("start", 0);
                end = intent.getLongExtra("end", 0);
                maxInterval = intent.getIntExtra("max_choice_days", 90);
                startDate = intent.getStringExtra("custom_criticalStartDate");
                endDate = intent.getStringExtra("custom_criticalEndDate");
                endDay = intent.getIntExtra("custom_criticalEndDay", 0);
                isDay = intent.getBooleanExtra("custom_is_day", true);
            }

            // Both modes feed the same keys into this Bundle, so CustomDateView.create sees one
            // shape of arguments; is_lanscape is put as true in both.
            Bundle bundle = new Bundle();
            bundle.putInt("page", page);
            bundle.putLong("start", start);
            bundle.putLong("end", end);
            bundle.putInt("max_choice_days", maxInterval);
            bundle.putBoolean("is_lanscape", true);
            bundle.putString("custom_criticalStartDate", startDate);
            bundle.putString("custom_criticalEndDate", endDate);
            bundle.putInt("custom_criticalEndDay", endDay);
            bundle.putBoolean("custom_is_day", isDay);
            CustomDateView customDateView = CustomDateView.create(bundle, this);
            setContentView(customDateView);
            // The view is refreshed first, and the marketing events are added afterwards. Each
            // SpecialCell becomes a MarketingEvent with its date and description, in list order.
            customDateView.refresh();
            if (specialDates != null && specialDates.size() > 0) {
                List<MarketingEvent> marketingEvents = new ArrayList<>();
                for (CalendarCommand.SpecialCell marketingEvent : specialDates) {
                    marketingEvents.add(new MarketingEvent(marketingEvent.date, marketingEvent.desc));
                }
                customDateView.setMarketingEvent(marketingEvents);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCustomDateConfirmed(long s, long e) {
        if (PatchProxy.isSupport(new Object[]{new Long(s), new Long(e)}, this, changeQuickRedirect, false, 17200, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(s), new Long(e)}, this, changeQuickRedirect, false, 17200, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Type 1 marks a range result; the day picker posts type 0 with a single date.
        ChoiceDateEvent choiceDateEvent = new ChoiceDateEvent();
        choiceDateEvent.type = 1;
        choiceDateEvent.startDate = DateUtils.formatDate(s);
        choiceDateEvent.endDate = DateUtils.formatDate(e);
        navigationHelper.post(choiceDateEvent);
        super.finish();
    }

}
