package com.sankuai.moviepro;

/**
 * The page contract of the box office information screens: the page id they report, whether the
 * page shows, and the pull-to-refresh that reloads it.
 */
public interface BoxOfficeContract {

    interface View {
        void onRefresh();

        String getPageCid();

        boolean isPageVisible();
    }
}
