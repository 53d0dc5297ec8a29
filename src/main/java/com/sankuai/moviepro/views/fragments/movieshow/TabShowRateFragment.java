/*
 * Hosts two tabs, a ShowRateFragment and a SeatRateFragment, in a ViewPager driven by a tab strip,
 * plus a share button. The overridden a builds the tab list, which must exist before onViewCreated
 * hands it to the pager adapter. After wiring the pager, updateShowRate passes selectedTab to the
 * first tab and loads it when that tab is selected. ShareVisibilityEvent shows or hides the share
 * button; tapping it hands a ShareClickEvent to eventBus.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sankuai.moviepro.MainActivity;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.ShareClickEvent;
import com.sankuai.moviepro.eventbus.events.ShareVisibilityEvent;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.custom_views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.fragments.TabItem;

import java.util.ArrayList;
import java.util.List;

public class TabShowRateFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.pager)
    ViewPager viewPager;

    @Bind(R.id.pst_movie)
    PagerSlidingTabStrip pstMovie;

    @Bind(R.id.action_share)
    ImageView actionShare;


    List<TabItem> tabFragments;


    /**
     * Defaults to 0, so the first tab's data is loaded when the view is created.
     */
    int selectedTab;


    /**
     * Starts true and afterwards mirrors the last ShareVisibilityEvent received.
     */
    boolean shareVisible = true;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        tabFragments = new ArrayList<>();
        // The order of adds fixes the page order; updateShowRate casts index 0 to
        // ShowRateFragment, which holds only because it is added first.
        tabFragments.add(new TabItem(getString(R.string.show_rate), new ShowRateFragment()));
        tabFragments.add(new TabItem(getString(R.string.seat_rate), new SeatRateFragment()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_box, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Color 0 is fully transparent.
        view.setBackgroundColor(0);
        actionShare.setOnClickListener(this);
        setupViewPager();
        updateShowRate();
    }


    private void setupViewPager() {
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(m(), tabFragments);
        viewPager.setAdapter(mTabPagerAdapter);
        viewPager.setBackgroundColor(0);
        pstMovie.setViewPager(viewPager);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pstMovie.getLayoutParams();
        // Twice the 80dp width, one slot for each of the two tabs added in a.
        layoutParams.width = DisplayUtils.dp2px(80.0F) * 2;
        layoutParams.height = DisplayUtils.dp2px(30.0F);
        pstMovie.setLayoutParams(layoutParams);
        pstMovie.setOnPageChangeListener(new ScrollListener(this));
    }


    @Override
    public void t() {
        super.t();
        MainActivity.firstLaunch = false;
        ((BaseFragment)((TabPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem())).onVisible();
    }

    final void updateShowRate() {
        ((ShowRateFragment) tabFragments.get(0).getFragment()).setSelectedTab(selectedTab);
        if (selectedTab == 0) {
            ((ShowRateFragment) tabFragments.get(0).getFragment()).loadData();
        }
    }

    public void onEventMainThread(ShareVisibilityEvent event) {
        if (event.isShareVisible()) {
            actionShare.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the button from layout, so it takes no space.
            actionShare.setVisibility(View.GONE);
        }
        shareVisible = event.isShareVisible();
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        // actionShare is the only view given this listener, so every click that reaches here comes
        // from the share button.
        eventBus.e(new ShareClickEvent());

    }
}
