package com.sankuai.moviepro.views.customviews.dateview.listener;

import com.sankuai.moviepro.datechoose.bean.CustomDate;

/**
 * 日期选择回调
 */
public interface DateRangeListener {

    /**
     * 开始时间变化
     *
     * @param start 日期选择的开始时间
     */
    void onStartChanged(CustomDate start, boolean type);

    /**
     * 结束时间变化
     *
     * @param end 结束日期
     */
    void onEndChanged(CustomDate end, boolean type);

}
