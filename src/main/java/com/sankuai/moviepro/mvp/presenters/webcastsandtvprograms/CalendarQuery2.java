package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Plain query holder; the three boxed paging fields may be null.
 */
public class CalendarQuery2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String startDate;
    public String endDate;
    public int sortType;
    public int cityId;
    public String keyword;
    public Integer pageIndex;
    public Integer pageSize;
    public Integer total;
}
