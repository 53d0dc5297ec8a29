/*
 * Hosts the hot and upcoming movie lists as two pages of a ViewPager with a sliding tab strip, and
 * logs an event when the user selects a tab. Both child fragments are created once in the
 * constructor and handed to TabPagerAdapter on the child fragment manager. onCreateView inflates
 * the layout, then onViewCreated binds the views and wires the pager, the strip and the listener
 * in that order.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.ArrayList;

public class MovieHotComingFragment extends BaseFragment {

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public MovieHotFragment hotFragment;
    public MovieComingFragment comingFragment;

    /**
     * Creating the children here gives one pair of instances per host, and every page set up in
     * onViewCreated reuses that pair.
     */
    public MovieHotComingFragment() {
        hotFragment = new MovieHotFragment();
        comingFragment = new MovieComingFragment();
    }

    public final void bindViews(View view) {
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.bl6);
        viewPager = (ViewPager) view.findViewById(R.id.b1b);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager and strip fields stay null until bindViews runs, so it must come before any
        // use of them.
        bindViews(view);

        ArrayList<FragmentEntry> entries = new ArrayList<>();
        entries.add(new FragmentEntry(getString(R.string.a2d), hotFragment));
        entries.add(new FragmentEntry(getString(R.string.sr), comingFragment));
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), entries));

        // The strip is attached once the pager has its adapter, so it has pages to build tabs for.
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        // The listener is added after setCurrentItem(0), so opening on the first tab logs nothing.
        // Only later tab changes are logged.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the hot tab and any other page is the upcoming tab. Each sends its own
                // fixed title value with the same event.
                if (position == 0) {
                    EventTracker.writeClickWithArgs("c_fg2ejr79", "b_l5qo6rhb", "title", "\u6b63\u5728\u70ed\u6620");
                } else {
                    EventTracker.writeClickWithArgs("c_fg2ejr79", "b_l5qo6rhb", "title", "\u5373\u5c06\u4e0a\u6620");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.q0, container, false);
    }
}
