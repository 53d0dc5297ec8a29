package com.sankuai.moviepro.mvp.views.netcasting;

import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * One video platform's play-count list, as the NetPlatformPresenter drives it: the rows, the update time, the date
 * block of the picked date, and the error state.
 */
public interface NetPlatformView extends DataView {

    /** Applies what was set before the presenter existed; the presenter calls it before each load. */
    void onPreLoad();

    void showProgress(boolean animation);

    void showData(List list);

    void setUpdateTime(CharSequence updateTime);

    void refreshDateBlock(boolean isVisible);

    void showError(Throwable throwable, boolean showDateBlock);
}
