/*
 * Hosts a ViewPager with two tabs, MYComingListFragment and MainBoardFragment, behind a sliding
 * tab strip. Once the view exists, setupTabs builds the tab list, the adapter and the strip's page
 * listener. The selected tab index is saved under "_movie_library_tab" and restored only when it
 * lies below the adapter's b(). t() clears MainActivity.firstLaunch and calls X() on the current
 * tab's fragment, and the search bar opens MovieSearchActivity with result type 1.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.sankuai.moviepro.MainActivity;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.activities.MovieSearchActivity;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.custom_views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.fragments.TabItem;

import java.util.ArrayList;
import java.util.List;

public class MovieLibraryFrament extends BaseFragment {

    @Bind(R.id.view_pager)
    ViewPager pager;

    @Bind(R.id.view_pager_indicator)
    PagerSlidingTabStrip pagerSlidingTabStrip;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSate) {
        View v = inflater.inflate(R.layout.fragment_movie_library, container, false);
        return v;
    }

    @Override
    public void a(View v, Bundle savedInstance) {
        super.a(v, savedInstance);
        // setupTabs dereferences pager and pagerSlidingTabStrip, so it can only run after those
        // fields are assigned.
        setupTabs();
    }

    @OnClick(R.id.search_layout)
    public void toSearch() {
        Intent intent = new Intent(aa(), MovieSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("extra_result_type", 1);
        intent.putExtras(bundle);
        a(intent);
    }

    private void setupTabs() {
        List<TabItem> tabItems = new ArrayList<>();
        // The order of the tabs fixes the page indices: 0 is the coming list and 1 is the board.
        // The saved tab index refers to this order.
        tabItems.add(new TabItem(e_(R.string.coming_movie_list), MYComingListFragment.newInstance()));
        tabItems.add(new TabItem(e_(R.string.movie_board), MainBoardFragment.newInstance()));
        pager.setAdapter(new TabPagerAdapter(m(), tabItems));
        pagerSlidingTabStrip.setTabPaddingLeftRight(DisplayUtils.dpToPx(5.0F));
        pagerSlidingTabStrip.setViewPager(pager);
        pagerSlidingTabStrip.setOnPageChangeListener(new TabPageChangeListener(this, tabItems));
    }

    @Override
    public void t() {
        super.t();
        MainActivity.firstLaunch = false;
        // The adapter must be a TabPagerAdapter, and the value that a(currentItem) returns must be
        // a BaseFragment, or the cast throws.
        BaseFragment f = (BaseFragment) ((TabPagerAdapter)pager.getAdapter()).a(pager.getCurrentItem());
        f.X();
    }

    @Override
    public void h(Bundle savedInstanceState) {
        super.h(savedInstanceState);
        if (savedInstanceState != null) {
            int currentTabIndex = savedInstanceState.getInt("_movie_library_tab", 0);
            // A saved index is applied only when it is below b(); otherwise the pager keeps its
            // current page. For example, a saved 1 with b() of 2 selects the second tab.
            if (currentTabIndex < pager.getAdapter().b()) {
                pager.setCurrentItem(currentTabIndex);
            }
        }
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
        // pager is null before binding and after unbind, and then no key is written, so a later
        // restore reads the default 0.
        if (pager != null) {
            int index = pager.getCurrentItem();
            outState.putInt("_movie_library_tab", index);
        }
    }
}
