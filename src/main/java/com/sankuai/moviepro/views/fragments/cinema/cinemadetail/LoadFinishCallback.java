/*
 * Single-method callback that CinemaBoxView2 fires when a load succeeds or fails.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

/**
 * 数据加载完成回掉
 */
public interface LoadFinishCallback {
    void onLoadFinished();
}
