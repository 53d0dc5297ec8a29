/*
 * Hosts the box-office screen: a ViewPager with a statistics page and a North America page, a
 * sliding tab strip that drives it, and a share button. onViewCreated shows the share button and
 * builds the pager. A share click finds the page fragment now on screen, asks it for a bitmap and
 * hands that bitmap to ShareHelper. selectPage stores the wanted page in currentPage and moves the
 * pager only once its view is bound.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sankuai.common.util.ToastUtils;
import com.sankuai.moviepro.MainActivity;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.share.image.ShareHelper;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.custom_views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.fragments.TabItem;

import java.util.ArrayList;
import java.util.List;

public class TabTicketBoxFragment extends BaseFragment implements View.OnClickListener {
    private TabPagerAdapter adapter;
    private ShareHelper shareHelper;
    @Bind(R.id.pager)
    ViewPager viewPager;
    @Bind(R.id.pst_movie)
    PagerSlidingTabStrip pstMovie;
    @Bind(R.id.action_share)
    ImageView actionShare;
    /**
     * Page index requested through selectPage; it is kept even when the view does not exist yet.
     */
    int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_box, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionShare.setVisibility(View.VISIBLE);
        actionShare.setOnClickListener(this);
        setupViewPager();
    }

    private void setupViewPager() {
        List<TabItem> tabs = new ArrayList<>();
        tabs.add(new TabItem(e_(R.string.ticket_box_statistic), new TicketBoxStatisticFragment()));
        tabs.add(new TabItem(e_(R.string.ticket_box_north_america), new TicketBoxNorthAmericaFragment()));
        adapter = new TabPagerAdapter(m(), tabs);
        viewPager.setAdapter(adapter);
        pstMovie.setViewPager(viewPager);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pstMovie.getLayoutParams();
        // The tab strip is 80dp wide per tab, so with the two tabs here it is 160dp wide and 30dp
        // high, converted to pixels.
        params.width = DisplayUtils.dp2px(80.0F) * tabs.size();
        params.height = DisplayUtils.dp2px(30.0F);
        pstMovie.setLayoutParams(params);
        pstMovie.setOnPageChangeListener(new TabPageChangeListener(this, tabs));
        // Page selection is posted 200ms later through SetCurrentPageRunnable, after the adapter
        // and the tab strip are attached.
        viewPager.postDelayed(new SetCurrentPageRunnable(this), 200);
    }

    /**
     * Clears MainActivity.firstLaunch and tells the page fragment at the pager's current position
     * that it is visible; the adapter's item must be a BaseFragment or the cast fails.
     */
    @Override
    public void t() {
        super.t();
        MainActivity.firstLaunch = false;
        ((BaseFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem())).onVisible();
    }

    @Override
    public void onClick(View v) {
        String name = "";
        // Looks up the current page by the tag format FragmentPagerAdapter uses for its pages,
        // built from the pager id and the position.
        Fragment fragment = m().findFragmentByTag("android:switcher:" + R.id.pager + ":" + viewPager.getCurrentItem());
        if (fragment != null && fragment instanceof TicketBoxStatisticFragment) {
            shareBitmap(getActivity(), ((TicketBoxStatisticFragment) fragment).createShareBitmap(), "票房分析页面");
            name = "票房分析页面";
        } else if (fragment != null && fragment instanceof TicketBoxPresellFragment) {
            shareBitmap(getActivity(), ((TicketBoxPresellFragment) fragment).buildShareBitmap(), "票房预售页面");
            name = "票房预售页面";
        } else if (fragment != null && fragment instanceof TicketBoxNorthAmericaFragment) {
            name = "北美票房页面";
            shareBitmap(getActivity(), ((TicketBoxNorthAmericaFragment) fragment).buildShareBitmap(), "北美票房页面");
        }
        // The click is logged even when no page matched, and name is still empty in that case.
        Analytics.logEvent(null, name, "点击分享");
    }

    /**
     * A null bitmap shows a toast asking the user to refresh instead of sharing; otherwise a new
     * ShareHelper replaces any earlier one and shares the bitmap with the given prefix.
     */
    private void shareBitmap(Activity activity, Bitmap bitmap, String prefix) {
        if (bitmap != null) {
            if (shareHelper != null) {
                shareHelper = null;
            }
            shareHelper = new ShareHelper(activity, bitmap, prefix);
            shareHelper.share();
        } else {
            ToastUtils.show(activity, R.string.share_fail_try_refresh);
        }
    }

    public void selectPage(int page) {
        currentPage = page;
        // Before the view exists viewPager is null, so only currentPage is set.
        if (viewPager != null) {
            viewPager.setCurrentItem(page);
        }
    }
}
