package com.sankuai.moviepro.views.fragments.netcasting;

import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.pull.viewpager.PullViewPager;

/**
 * Contract a host implements for the pages in this package, on top of
 * PullViewPager.ScrollableContainer (the pager's header is handed each page as one).
 */
public interface NetcastingPagerHost extends PullViewPager.ScrollableContainer {

    void refreshData();

    void showLoadingView();

    void hideLoadingView();

    Fragment getCurrentFragment();

    void updateTabPosition(int start, int end);

    void loadNextPage();

    void scrollToTab(int position, int scrollY);

    void setRefreshEnabled(boolean b);
}
