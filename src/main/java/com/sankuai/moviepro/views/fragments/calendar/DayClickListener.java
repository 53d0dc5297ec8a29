package com.sankuai.moviepro.views.fragments.calendar;

/** Told when the user taps a day of the calendar. */
public interface DayClickListener {
    void onDaySelected(CalendarDay day);
}
