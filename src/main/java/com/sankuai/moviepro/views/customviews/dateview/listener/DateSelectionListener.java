package com.sankuai.moviepro.views.customviews.dateview.listener;

import com.sankuai.moviepro.datechoose.bean.CustomDate;

/**
 * 日期选择回调
 */
public interface DateSelectionListener {

    /**
     * 选择某个日期对象的时候调用
     *
     * @param selectable 选择的日期
     */
    void onDateSelected(CustomDate selectable, boolean scrollTab);

    /**
     * 重置
     */
    void onReset();

}
