package com.sankuai.moviepro.mvp.views.workbench;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * View of the workbench's cinema monitoring (the cinema picker, the monitored-cinema list and its
 * delete screen). setData takes the loaded cinemas; the other calls are answered only by the
 * screens that show them, so they do nothing by default.
 */
public interface CinemaListView extends DataView {
    /** How many cinemas the user monitors already. */
    default void setCinemaCount(int count) {
    }

    /** Whether another page of cinemas follows. */
    default void onPageChanged(boolean hasNext) {
    }

    default void onLoadingChanged(boolean loading) {
    }

    /** Answer to monitorCinemas. */
    default void onMonitorResult(boolean success) {
    }

    /** Answer to deleteCinemas. */
    default void onDeleteFinished(boolean success) {
    }
}
