/*
 * Adds a refreshing on/off flag to the ResultView data and result callbacks.
 */
package com.sankuai.moviepro.mvp.views;

public interface RefreshFlagView<D> extends ResultView<D> {

    void setRefreshing(boolean refreshing);
}
