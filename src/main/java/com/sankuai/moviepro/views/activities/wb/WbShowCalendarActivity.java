/*
 * Shows a pager of calendar tabs whose content comes from a ComeCalendarPresenter through the
 * DataView callbacks setData and showError. onCreate sets up the title bar and layout, shows the
 * loading state and calls presenter.setLoading(true). setData builds one WbShowCalendarFragment
 * per tab and wires the pager to the tab strip. showState switches the footer, tab header, pager
 * and tab strip between loading, error and content. The dataLoaded flag picks how loading is
 * shown: the footer view on the first load, a loading dialog on a retry.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.PagerTabLayoutBinding;
import com.sankuai.moviepro.model.entities.netcasting.calendar.WbShowCalendarTab;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.ComeCalendarPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.fragments.netcasting.WbShowCalendarFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WbShowCalendarActivity extends MvpActivity<ComeCalendarPresenter> implements DataView<List<WbShowCalendarTab>> {

    /**
     * Inflated in onCreate; showState reads views from it, so no state change may run before that
     * inflation.
     */
    public com.sankuai.moviepro.databinding.PagerTabLayoutBinding binding;

    public FragmentTabAdapter pagerAdapter;

    /**
     * Titles by tab position, in the same order as the fragments added to pagerAdapter; both the
     * tab mediator and the reselect listener index it by position.
     */
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Read only by showState(1): true shows the footer view, false hides it and opens a loading
     * dialog instead.
     */
    public boolean dataLoaded;

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @NonNull
    @Override
    public ComeCalendarPresenter createPresenter() {
        return new ComeCalendarPresenter();
    }


    @Override
    public String getPageName() {
        return "c_moviepro_fa8pfq5h";
    }


    @Override
    public boolean shouldIgnoreMessage(String n) {
        // Records a view event on every call, then returns whatever the superclass decides.
        EventTracker.writeViewWithArgs(getPageName(), "b_moviepro_imu0vh75_mv");
        return super.shouldIgnoreMessage(n);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        initToolbar();
        // Must come before the showState calls below, because showState dereferences this binding.
        binding = com.sankuai.moviepro.databinding.PagerTabLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.kw));
        // The tab header is the retry control shown in the error state; clearing dataLoaded makes
        // the reload use the dialog rather than the footer.
        binding.tabHeaderBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataLoaded = false;
                showState(1);
                presenter.setLoading(true);
            }
        });
        // The first load shows the footer indicator instead of a dialog.
        dataLoaded = true;
        showState(1);
        presenter.setLoading(true);
    }

    public final void initToolbar() {
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View v) {
                getAppCompatActivity().onBackPressed();
            }
        }, null, false);
        commonTitleBar.setTitle("网播上映日历", true, false);
    }

    @Override
    public void showError(Throwable e) {
        showState(2);
    }

    @Override
    public void setData(List<WbShowCalendarTab> data) {
        // A null or empty list shows the error state, which offers a retry.
        if (ListUtils.isEmpty(data)) {
            showState(2);
            return;
        }
        showState(3);
        pagerAdapter = new FragmentTabAdapter(this);
        for (int i = 0; i < data.size(); i++) {
            WbShowCalendarTab tabData = data.get(i);
            tabTitles.add(tabData.movieType.desc);
            // The cast needs platformList to be an ArrayList at runtime, or it throws
            // ClassCastException.
            WbShowCalendarFragment fragment = WbShowCalendarFragment.newInstance(2, tabData.movieType.value,
                    tabData.movieType.tipInfo, (ArrayList) tabData.platformList);
            pagerAdapter.addFragment(fragment);
        }
        binding.contentPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every page stays created; with 4 tabs the limit is 4.
        // The count is at least 1 here because the empty case returned earlier.
        binding.contentPager.setOffscreenPageLimit(tabTitles.size());
        // Attach comes after setAdapter because TabLayoutMediator needs the pager's adapter to
        // build its tabs.
        new TabLayoutMediator(binding.tabLayout, binding.contentPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));
            }
        }).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Only a tap on the already-selected tab logs a click, tagged with that tab's title.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_38tfusof_mc", "item",
                        tabTitles.get(tab.getPosition()));
            }
        });

    }

    /**
     * 1: loading, 2: error, 3: content
     */
    public final void showState(int z) {
        if (z == 1) {
            if (dataLoaded) {
                binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.footerBinding.getRoot().setVisibility(View.GONE);
                showLoadingDialog();
            }
            binding.contentPager.setVisibility(View.INVISIBLE);
            binding.tabLayout.setVisibility(View.INVISIBLE);
        } else if (z == 2) {
            binding.footerBinding.getRoot().setVisibility(View.INVISIBLE);
            dismissDialogs();
            binding.tabHeaderBinding.getRoot().setVisibility(View.VISIBLE);
            binding.contentPager.setVisibility(View.INVISIBLE);
            binding.tabLayout.setVisibility(View.INVISIBLE);
        } else if (z == 3) {
            binding.footerBinding.getRoot().setVisibility(View.GONE);
            dismissDialogs();
            binding.tabHeaderBinding.getRoot().setVisibility(View.INVISIBLE);
            binding.contentPager.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
    }
}
