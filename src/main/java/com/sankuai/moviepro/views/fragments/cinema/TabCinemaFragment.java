/*
 * Two-tab screen that pairs a ViewPager with a PagerSlidingTabStrip: one tab holds a cinema list
 * and the other cinema investments. Once the view exists, setupTabs builds the TabItem list and
 * gives it to a TabPagerAdapter. It then links the strip to the pager, sizes the strip by tab
 * count and installs a page-change listener. When t() runs, it clears MainActivity.firstLaunch and
 * tells the page on screen that its tab is visible.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sankuai.moviepro.MainActivity;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.custom_views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.fragments.TabItem;

import java.util.ArrayList;
import java.util.List;

public class TabCinemaFragment extends BaseFragment {

    @Bind(R.id.pager)
    ViewPager viewPager;
    @Bind(R.id.pst_movie)
    PagerSlidingTabStrip pstMovie;

    List<TabItem> fragments;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_box, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        setupTabs();
    }

    private void setupTabs() {
        fragments = new ArrayList<>();
        fragments.add(new TabItem(e_(R.string.cinema), new CinemaListFragment()));
        fragments.add(new TabItem(e_(R.string.cinema_invest), new CinemaInvestmentListFragment()));
        TabPagerAdapter adapter = new TabPagerAdapter(m(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 is more than the two tabs, so neither page is dropped when switching.
        viewPager.setOffscreenPageLimit(3);
        pstMovie.setViewPager(viewPager);
        // The cast requires the strip's parent in fragment_ticket_box to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)pstMovie.getLayoutParams();
        // With two tabs the strip is 160dp wide and 30dp high, and the width grows by 80dp per
        // added tab.
        params.width = DisplayUtils.dpToPx(80.0f) * fragments.size();
        params.height = DisplayUtils.dpToPx(30.0f);
        pstMovie.setLayoutParams(params);

        bindTabListener();
    }

    private void bindTabListener() {
        pstMovie.setOnPageChangeListener(new TabCinemaPageChangeListener(this));
    }

    /**
     * Each call notifies only the page shown at that moment, so the other tab gets no onTabVisible
     * here. The page returned by the adapter must be a BaseFragment for the cast to succeed.
     */
    @Override
    public void t() {
        super.t();
        MainActivity.firstLaunch = false;
        ((BaseFragment) ((TabPagerAdapter) viewPager.getAdapter()).a(viewPager.getCurrentItem())).onTabVisible();
    }
}
