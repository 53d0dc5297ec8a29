package com.sankuai.moviepro.datechoose;

import com.sankuai.moviepro.datechoose.bean.CustomDate;

/**
 * A date picked for one page: type is the picker's date type the page listens for, pageName tells
 * apart the pages (tabs) that share one header kind, date is the picked date.
 */
public class DateChangeEvent {
    public int type;
    public int pageName;
    public CustomDate date;

    public DateChangeEvent(int type, int pageName, CustomDate date) {
        this.type = type;
        this.pageName = pageName;
        this.date = date;
    }
}
