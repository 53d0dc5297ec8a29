/*
 * Hosts three tabbed pages in a ViewPager under a title bar whose left icon closes the screen and
 * whose right icon reloads the visible page. onCreate sets the layout, looks up the tab strip and
 * pager, builds the title bar, fills fragmentPages in a fixed order and only then wires the pager,
 * which reads that list. The selected position lives in currentIndex, which the page listener
 * writes and the refresh action reads. List positions are tied to fragment types: position 1 is
 * cast to CityRateFragment, and positions 0 to 2 each select their own reload call.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.eventbus.events.EmptyEvent5;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.movieshow.AttendanceFragment;
import com.sankuai.moviepro.views.fragments.movieshow.BoardMarketShowFragment;
import com.sankuai.moviepro.views.fragments.movieshow.CityRateFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MovieShowActivity extends MovieProBaseActivity {
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Position of the selected tab. It starts at 0, so the first page is shown first, and it
     * changes only in onPageSelected.
     */
    public int currentIndex;
    /**
     * Tab pages in display order: 0 board, 1 city rate, 2 attendance. The casts by index below
     * rely on that order.
     */
    public List<FragmentEntry> fragmentPages;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MovieShowActivity() {

        // When changeQuickRedirect reports support for this method id, the call goes through
        // PatchProxy and the body below is skipped; the same guard recurs in the methods that
        // follow.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15483408)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15483408);
            return;
        }
        this.fragmentPages = new ArrayList<>();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6884739)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6884739);
            return;
        }
        // Both views come from the layout set in onCreate, so this must run after setContentView.
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.b79);
        viewPager = (ViewPager) findViewById(R.id.b1b);
    }

    public final void initTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2454303)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2454303);
            return;
        }
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                MovieShowActivity.this.finish();
            }
        }, null, false);

        commonTitleBar.setTitle(getString(R.string.afp), true, false);

        // The right icon reloads whichever page is selected, through refreshCurrentFragment.
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                refreshCurrentFragment();
            }
        }, null);

    }

    public final void setupViewPager() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8762535)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8762535);
            return;
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentPages, 1));
        // 5 dp is converted to pixels for the screen density and used as each tab's left and right
        // padding.
        tabStrip.setTabPaddingLeftRight(DensityUtils.dp2px(5.0F));
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // The new position is stored first, because refreshCurrentFragment reads it later.
                currentIndex = arg0;
                // Page 1 is cast to CityRateFragment and told the newly selected position on every
                // page change; for example, moving to the attendance tab calls setMode(2).
                CityRateFragment cityRateFragment = (CityRateFragment) fragmentPages.get(1).fragment;
                cityRateFragment.setMode(currentIndex);
            }

        });
        // With three pages, a limit of 3 keeps every page's fragment retained, so the instances
        // held in fragmentPages stay the attached ones while tabs switch.
        viewPager.setOffscreenPageLimit(fragmentPages.size());
        // Shows the page at currentIndex, which is 0 on a fresh activity.
        viewPager.setCurrentItem(currentIndex);
    }

    public void refreshCurrentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11165879)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11165879);
            return;
        }
        // Without a network connection, or with an index past the end of the list, only the s2
        // toast is shown and nothing reloads.
        if (!MovieProUtils.isNetworkConnected() || currentIndex >= fragmentPages.size()) {
            ToastUtils.show(this, R.string.s2);
            return;
        }
        BaseFragment fragment = (BaseFragment) fragmentPages.get(currentIndex).fragment;
        if (fragment != null) {
            // Each position maps to its fragment's own reload call. For example, currentIndex 1
            // calls loadSelectedMovie on the city rate page, and positions above 2 do nothing.
            switch (currentIndex) {
                case 0:
                    ((BoardMarketShowFragment) fragment).loadBoardData();
                    break;
                case 1:
                    ((CityRateFragment) fragment).loadSelectedMovie();
                    break;
                case 2:
                    ((AttendanceFragment) fragment).refreshData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean shouldIgnoreMessage(String channelName) {
        if (PatchProxy.isSupport(new Object[]{channelName}, this, changeQuickRedirect, 82518)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{channelName}, this, changeQuickRedirect, 82518);
        }
        // Records a view event with these fixed ids on every call, then returns the base class's
        // answer.
        EventTracker.writeViewWithArgs("c_rzmk57f", "b_moviepro_4dlvoi61_mv");
        return super.shouldIgnoreMessage(channelName);
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1191710)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1191710);
            return;
        }
        super.onCreate(savedInstanceState);

        MovieProUtils.setLightStatusBar(getWindow());

        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.a0e);
        initViews();

        initTitleBar();

        // Pages are added before setupViewPager because the adapter and the offscreen limit take
        // the list and its size.
        fragmentPages.add(new FragmentEntry(getString(R.string.uk), new BoardMarketShowFragment()));
        fragmentPages.add(new FragmentEntry(getString(R.string.ic), new CityRateFragment()));
        fragmentPages.add(new FragmentEntry(getString(R.string.xv), new AttendanceFragment()));
        setupViewPager();
    }

    public void onEventMainThread(EmptyEvent5 event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 1970193)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 1970193);
            return;
        }
        // Handles EmptyEvent5 by only fetching the title bar's right item; the returned value is
        // not used.
        commonTitleBar.getRight1();
    }
}
