package com.sankuai.moviepro.views.customviews.dateview.listener;

import com.sankuai.moviepro.datechoose.bean.CustomDate;

/**
 * 日期选择回调 of DateController: a date was selected, or the date view itself was clicked.
 */
public interface DateSelectListener {
    void onDateSelected(CustomDate customDate, boolean update);

    void onCalendarClick();
}
