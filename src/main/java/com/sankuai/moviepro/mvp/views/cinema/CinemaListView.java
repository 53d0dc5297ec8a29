package com.sankuai.moviepro.mvp.views.cinema;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The paged cinema ranking list: its rows come through setData, the server's update line through
 * setUpdateTime.
 */
public interface CinemaListView extends DataView {
    void setUpdateTime(String updateTime);
}
