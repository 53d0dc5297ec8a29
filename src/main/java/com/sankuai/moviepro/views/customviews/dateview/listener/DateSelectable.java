package com.sankuai.moviepro.views.customviews.dateview.listener;

/**
 * 可选日期对象需要实现该接口
 */
public interface DateSelectable {

    /**
     * 返回当前日期是否可选
     */
    boolean isValid();
}
