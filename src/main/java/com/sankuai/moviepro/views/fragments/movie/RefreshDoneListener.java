/*
 * Callback run when a feed load ends, whether with data or an error.
 */
package com.sankuai.moviepro.views.fragments.movie;

public interface RefreshDoneListener {
    public void onRefreshDone();
}
