package com.sankuai.moviepro.mvp.views.netcasting;

import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * The play-count list page the CastingPageState presenter drives: the rows, the update time, the date block and the
 * column titles of the picked date, and the error state.
 */
public interface MvpListView extends DataView {

    /** Applies what was set before the presenter existed; the presenter calls it before each load. */
    void applyPendingState();

    void showData(List list);

    void setUpdateTime(CharSequence text);

    void showDateBlock(boolean isRealTime);

    void refreshColumnTitles(boolean isRealTime);

    void showErrorState(Throwable error, boolean isRealTime);

    void onLoadError(Throwable error);
}
