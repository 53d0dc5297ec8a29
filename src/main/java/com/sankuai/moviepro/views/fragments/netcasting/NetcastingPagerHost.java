package com.sankuai.moviepro.views.fragments.netcasting;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;

/**
 * Contract a host implements for the pages in this package, on top of
 * ScrollableHelper.ScrollableContainer.
 */
public interface NetcastingPagerHost extends ScrollableHelper.ScrollableContainer {

    void refreshData();

    void showLoadingView();

    void hideLoadingView();

    Fragment getCurrentFragment();

    void updateTabPosition(int start, int end);

    void loadNextPage();

    void scrollToTab(int position, int scrollY);

    void setRefreshEnabled(boolean b);
}
