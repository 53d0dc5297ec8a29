/*
 * Data view for CalendarBox that can also show a CalendarHistoryBox together with a boolean flag.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.common.CalendarBox;
import com.sankuai.moviepro.model.entities.common.CalendarHistoryBox;

public interface CalendarView2 extends DataView<CalendarBox> {
    void showCalendarHistory(CalendarHistoryBox calendarHistoryBox, boolean z);
}
