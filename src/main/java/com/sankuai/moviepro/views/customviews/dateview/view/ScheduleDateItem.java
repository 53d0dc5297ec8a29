/*
 * Contract for one date cell: it takes its position and texts, supplies a text formatter, and
 * exposes the view that receives clicks.
 */
package com.sankuai.moviepro.views.customviews.dateview.view;

import android.view.View;

import com.sankuai.moviepro.views.customviews.dateview.text.DateTextFormatter;

/**
 * 日期控件的抽象接口
 */
public interface ScheduleDateItem {
    void setData(int index,String dateString, String primaryText, String secondaryText);
    // 需要设置一个文案格式化工具

    DateTextFormatter getTextFace();

    View getClickView();
}
