/*
 * Callback told which view and which DateItem were clicked.
 */
package com.sankuai.moviepro.datechoose.interf;

import android.view.View;

import com.sankuai.moviepro.datechoose.bean.DateItem;

public interface OnDateClickListener {
    void onItemClick(View view, DateItem dateItem);
}
