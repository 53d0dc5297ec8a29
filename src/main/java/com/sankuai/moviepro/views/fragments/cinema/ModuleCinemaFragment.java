/*
 * Hosts three cinema list pages in a ViewPager2 under a TabLayout and opens at the tab index
 * passed in the "tab_to" argument. onCreate reads that index and onCreateView binds the layout.
 * onViewCreated then builds the adapter, fills pages and titles in matching order, and looks up
 * the title bar's right layout. The right layout is visible only while the first tab is selected,
 * and each tab selection is logged with its title. On stop, the parent list's last update time is
 * saved to shared preferences as a formatted day string.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.databinding.TabPagerBinding5;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ModuleCinemaFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TabPagerBinding5 binding;

    public FragmentTabAdapter pagerAdapter;
    public CinemaListParentFragment listParentFragment;
    public LinearLayout rightLayout;
    /**
     * Stays 0 when there are no arguments and is handed unchanged to setCurrentItem.
     */
    public int tabIndex;//跳转到第几个
    /**
     * Filled in the same order as the adapter's pages; the tab mediator and the click log both
     * index into it by position.
     */
    public List<String> titles;
    public ViewPager2 viewPager;

    public ModuleCinemaFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7351996)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7351996);
            return;
        }
        titles = new ArrayList<>();
    }

    /**
     * Stores the index under "tab_to" in the arguments bundle, which onCreate reads back and which
     * Android keeps across fragment recreation.
     */
    public static ModuleCinemaFragment newInstance(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, null, changeQuickRedirect, 9000331)) {
            return (ModuleCinemaFragment) PatchProxy.accessDispatch(new Object[]{index}, null, changeQuickRedirect, 9000331);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("tab_to", index);
        ModuleCinemaFragment fragment = new ModuleCinemaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs binding and pagerAdapter already set, which onViewCreated does before calling this.
     * listParentFragment is kept in a field because onStop and getListParentFragment read it.
     */
    public final void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6289596)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6289596);
            return;
        }
        listParentFragment = new CinemaListParentFragment();
        pagerAdapter.addFragment(listParentFragment);
        pagerAdapter.addFragment(new ShadowListFragment());
        pagerAdapter.addFragment(new CinemaYXListFragment());

        titles.add(getString(R.string.hg));
        titles.add(getString(R.string.ht));
        titles.add(getString(R.string.xu));

        // The adapter is attached before setCurrentItem so that the requested index can take
        // effect.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(titles.size());//启动多个fragment，不至于销毁；
        binding.viewPager.setCurrentItem(tabIndex);
        viewPager = binding.viewPager;

        // The listener is added before attach. Attaching builds one tab per page and labels it
        // from titles at the same position, so titles and the adapter must have equal counts.
        initTabListener();
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText((CharSequence) titles.get(position));
            }
        }).attach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10609976)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10609976);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabIndex = bundle.getInt("tab_to", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 9231856)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 9231856);
        }
        View root = inflater.inflate(R.layout.n8, container, false);
        // The binding gives initViewPager access to viewPager and tabLayout from the inflated
        // R.layout.n8 root.
        binding = TabPagerBinding5.bind(root);
        return root;
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5241292)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5241292);
            return;
        }
        super.onStop();
        // Zero means no update time has been recorded, so nothing is written; otherwise the
        // DateUtils.formatDateDay string is stored under dataStore / yellow_key.
        if (listParentFragment.lastUpdateTime != 0) {
            SharedPrefUtils.putString("dataStore", "yellow_key", DateUtils.formatDateDay(listParentFragment.lastUpdateTime));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6196722)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6196722);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The adapter is tied to the child fragment manager and this fragment's lifecycle, and it
        // must exist before initViewPager adds pages.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), getLifecycle());
        initViewPager();
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                ActionBar actionbar = activity.getSupportActionBar();
                // The right layout is taken only when the custom view is a TitleBarView. It starts
                // visible for tab 0 and GONE for any other starting tab.
                if (actionbar != null && (actionbar.getCustomView() instanceof TitleBarView)) {
                    View actionbarView = actionbar.getCustomView();
                    rightLayout = ((TitleBarView) actionbarView).getRightLayout();
                    if (rightLayout != null) {
                        if (tabIndex == 0) {
                            rightLayout.setVisibility(View.VISIBLE);
                        } else {
                            rightLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public CinemaListParentFragment getListParentFragment() {
        return listParentFragment;
    }

    public final void initTabListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12988521)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12988521);
            return;
        }
        // rightLayout is read when a tab is picked, so the null checks cover selections made
        // before onViewCreated has found it. Tab 0 shows it, while tabs 1 and 2 make it INVISIBLE,
        // which keeps its space, unlike the GONE used at start.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int positon = tab.getPosition();
                switch (positon) {
                    case 0:
                        if (rightLayout != null) {
                            rightLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                    case 2:
                        if (rightLayout != null) {
                            rightLayout.setVisibility(View.INVISIBLE);
                        }
                        break;
                }

                // Logs the selected tab's title; for example, position 1 logs the R.string.ht
                // text.
                EventTracker.writeClickWithArgs("c_sff5f9l", "b_moviepro_xn0q6cwa_mc", "item", titles.get(positon));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8914511)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8914511);
            return;
        }
        super.onStart();
    }
}
