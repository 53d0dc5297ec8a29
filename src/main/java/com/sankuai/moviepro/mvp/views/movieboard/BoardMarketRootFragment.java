/*
 * Hosts three BoardMarketFragemnt pages, of types 0, 1 and 2, in a ViewPager2, with a fixed
 * TabLayout whose labels come from titles. onCreateView builds the view binding, and onViewCreated
 * then calls initViewPager, so the binding exists before any pager setup. Until initViewPager
 * runs, titles and pagerAdapter are null, and getCurrentFragment and generateShareBitmap treat
 * that as having no page. onHiddenChanged forwards visibility changes to the current page's
 * loadIfVisible. generateShareBitmap joins a capture of the tab strip with the current page's list
 * capture into one share image.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.TabPagerBinding2;
import com.sankuai.moviepro.modules.analyse.AnalyseAwareFragment;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.BoardMarketPresenter;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 市场排行顶部tab按钮
 */
public class BoardMarketRootFragment extends BaseFragment implements AnalyseAwareFragment {
    /**
     * Shared hook handed to each PatchProxy.isSupport check; when a check succeeds, the method
     * returns after accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TabPagerBinding2 binding;
    /**
     * Tab labels in page order; their size also sets the offscreen page limit and bounds
     * getCurrentFragment.
     */
    public List<String> titles;

    public int pageIndex;
    public FragmentTabAdapter pagerAdapter;

    /**
     * Same object as binding.viewPager, kept so that child pages can toggle swiping through
     * onRefreshStateChanged; null before initViewPager.
     */
    public ViewPager2 pager;

    public BoardMarketRootFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12135081)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12135081);
            return;
        }
        this.pageIndex = 0;
    }

    public Bitmap generateShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9228765)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9228765);
        }
        // Each guard below returns null after a toast: no tabs yet, an empty current page, or a
        // load still in progress.
        if (ListUtils.isEmpty(titles)) {
            ToastUtils.showToast(getActivity(), getString(R.string.s2));
            return null;
        }
        // The cast holds because initViewPager adds only BoardMarketFragemnt pages.
        BoardMarketFragemnt fragment = (BoardMarketFragemnt) pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
        if (fragment == null || ListUtils.isEmpty(fragment.items)) {
            ToastUtils.showToast(getActivity(), getString(R.string.s2));
            return null;
        }
        BoardMarketPresenter presenter = fragment.getPresenter();
        if (presenter != null && presenter.loading) {
            ToastUtils.showToastWithDuration(MovieProApplication.getAppContext(), R.string.a2t, Toast.LENGTH_SHORT);
            return null;
        }
        String shareTitle = getResources().getString(R.string.agz) + getString(R.string.df);
        // The tab strip is captured at full screen width and 40dp tall, for example 1080 by 120
        // pixels at density 3.
        Bitmap tabBitmap = ShotImageUtils.captureViewSize(binding.tabLayout, DensityUtils.getScreenWidth(), DensityUtils.dp2px(40));
        Bitmap bitmap = fragment.getShareBitmap();
        // The tab strip goes on top of the list capture; the result is then placed into the share
        // layout with the joined title.
        Bitmap result = ShotImageUtils.concatBitmaps(tabBitmap, bitmap, false);
        result = ShotImageUtils.buildLayoutBitmap(getActivity(), result, R.layout.v4, shareTitle, "", false);
        return result;
    }

    public void initViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13919257)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13919257);
            return;
        }
        // Page order must match the titles order below: position 0 is type 0 with R.string.n5, 1
        // is type 1, and 2 is type 2.
        BoardMarketFragemnt fragment1 = BoardMarketFragemnt.newInstance(0);
        BoardMarketFragemnt fragment2 = BoardMarketFragemnt.newInstance(1);
        BoardMarketFragemnt fragment3 = BoardMarketFragemnt.newInstance(2);
        titles = new ArrayList<>(Arrays.asList(
                getString(R.string.n5),
                getString(R.string.arp),
                getString(R.string.y0)));
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), getLifecycle());

        pagerAdapter.addFragment(fragment1);
        pagerAdapter.addFragment(fragment2);
        pagerAdapter.addFragment(fragment3);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();

        // The limit equals the page count, so all three pages stay alive and switching tabs does
        // not rebuild them.
        binding.viewPager.setOffscreenPageLimit(titles.size());
        pager = binding.viewPager;
        // Logs each tab selection with the tab's title as the item argument.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                EventTracker.writeClickWithArgs("c_n7eooez", "b_moviepro_8t7jz46u_mc",
                        "item", titles.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Nullable
    @Override
    public Fragment getCurrentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 216896)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 216896);
        }
        // Bounds-checks against titles before asking the adapter, returning null when out of range
        // or before setup.
        if (ListUtils.isEmpty(titles) || binding.viewPager.getCurrentItem() >= titles.size())
            return null;
        return pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 13422093)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 13422093);
        }
        View view = inflater.inflate(R.layout.mf, container, false);
        // The binding is stored here for initViewPager, which runs later in onViewCreated.
        binding = TabPagerBinding2.bind(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 9225253)) {
            PatchProxy.accessDispatch(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 9225253);
            return;
        }
        super.onHiddenChanged(hidden);
        // Only the current page is told; the other pages open their reload window on their own
        // onResume.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BoardMarketFragemnt) {
            ((BoardMarketFragemnt) fragment).loadIfVisible();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9676186)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9676186);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the binding from onCreateView is already set.
        initViewPager();
    }
}
