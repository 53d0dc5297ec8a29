package com.sankuai.moviepro.eventbus.events;

import com.sankuai.moviepro.date_choose.bean.CustomDate;

/**
 * A date picked in the calendar; type is the page type the calendar was opened for.
 */
public class DateChangeEvent {
    private final int type;
    private final CustomDate date;

    public DateChangeEvent(int type, CustomDate date) {
        this.type = type;
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public CustomDate getDate() {
        return date;
    }
}
