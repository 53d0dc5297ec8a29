package com.sankuai.moviepro.mvp.views.tv;

import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * View of one channel's TV ratings list (the older TV ratings board): the rows, and the update
 * time shown above them. DataView stays raw because the list screens it sits on implement it raw.
 */
public interface TvProgramsView extends DataView {
    void setData(List data);

    void showUpdateTime(String updateTime);
}
