package com.sankuai.moviepro.views.customviews.dateview.listener;

import com.sankuai.moviepro.datechoose.bean.CustomDate;

/**
 * Told after DateController moved the date by its next or previous arrow; the flag is whether
 * that arrow can still move on.
 */
public interface DateSwitchListener {
    void onNextSelected(CustomDate customDate, boolean enabled);

    void onPreSelected(CustomDate customDate, boolean enabled);
}
