/*
 * Builds a yearly box-office board as a row of tabs over a ViewPager2, with one BoardYearFragment
 * per tab. The first page is created with argument 0 and a fixed resource title. It is followed by
 * one page per year, counting down from getMaxYearCount() to 2011. pagerAdapter pages and
 * tabTitles entries are added in the same loop, so index i in one always matches index i in the
 * other. Both the tab callbacks and getCurrentFragment rely on that match. openFloatWindow and
 * shareYearData read the current page's currentBoxList and pass it on as Gson JSON, with share
 * type 2 for the first page and 3 for any year page.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.TabPagerBinding2;
import com.sankuai.moviepro.modules.analyse.AnalyseAwareFragment;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.YearlyBoxPresenter;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.util.ArrayList;

public class BoardYearRootFragment extends BaseFragment implements AnalyseAwareFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentTabAdapter pagerAdapter;

    public ArrayList<String> tabTitles;
    public TabPagerBinding2 binding;
    public ViewPager2 viewPager;
    public int selectedPosition;

    public BoardYearRootFragment() {
        // When PatchProxy reports a replacement for this method, the dispatched call runs instead
        // and the body below is skipped; every method here follows that pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 249074)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 249074);
            return;
        }
        this.selectedPosition = 0;
        this.tabTitles = new ArrayList<>();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 15066923)) {
            PatchProxy.accessDispatch(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 15066923);
            return;
        }
        super.onHiddenChanged(hidden);
        // Runs on both hide and show. It asks the visible page to lazyLoad, and getCurrentFragment
        // returns null before the adapter exists, so an early call does nothing.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof BoardYearFragment) {
            ((BoardYearFragment) currentFragment).lazyLoad();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 10442864)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 10442864);
        }
        View inflate = inflater.inflate(R.layout.mf, container, false);
        // binding is set here and is used by every later method that reaches the pager; none of
        // them may run before onCreateView.
        this.binding = TabPagerBinding2.bind(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2890484)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2890484);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), getLifecycle());
        this.pagerAdapter.addFragment(BoardYearFragment.newInstance(0));
        // Page 0 is the non-year board; its title comes from a string resource, not a year.
        this.tabTitles.add(getString(R.string.se));
        // Counts down inclusively. If getMaxYearCount returns Y, there are Y-2011+1 year pages, so
        // tabTitles ends with Y-2009 entries including the first page.
        for (int year = getMaxYearCount(); year >= 2011; year--) {
            this.pagerAdapter.addFragment(BoardYearFragment.newInstance(year));
            this.tabTitles.add(String.valueOf(year));
        }
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int i) {
                // Tab i takes tabTitles[i]. This only lines up because the loop above filled
                // titles and fragments in the same order.
                tab.setText((CharSequence) BoardYearRootFragment.this.tabTitles.get(i));
                int childCount = tab.view.getChildCount();
                // The tab's label is a TextView child of tab.view. The custom font is applied to
                // each TextView child found there.
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = tab.view.getChildAt(i2);
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTypeface(FontUtils.getTypeface(BoardYearRootFragment.this.getActivity(), "fonts/maoyanheiti_regular.otf"));
                    }
                }
            }
        }).attach();
        // The limit is set to the total page count, so every year page stays alive after its first
        // creation instead of being recreated on swipe.
        this.binding.viewPager.setOffscreenPageLimit(this.tabTitles.size());
        this.viewPager = this.binding.viewPager;
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Logs the selected tab's title, looked up by position in tabTitles.
                EventTracker.writeClickWithArgs("c_n7eooez", "b_moviepro_lcuk28jy_mc", "item", BoardYearRootFragment.this.tabTitles.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public int getMaxYearCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14476927)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14476927)).intValue();
        }
        // On day 1 of the year the newest tab is the previous year; from day 2 on it is the
        // current year.
        return DateUtils.getDayOfYear() >= 2 ? DateUtils.getYear() : DateUtils.getYear() - 1;
    }

    @Override
    @Nullable
    public Fragment getCurrentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14201711)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14201711);
        }
        // Returns null before onViewCreated builds the adapter, when there are no titles, or when
        // the pager index is past the last title. Once pagerAdapter is non-null, binding has
        // already been set.
        if (this.pagerAdapter == null || ListUtils.isEmpty(this.tabTitles) || this.binding.viewPager.getCurrentItem() >= this.tabTitles.size()) {
            return null;
        }
        return this.pagerAdapter.getFragment(this.binding.viewPager.getCurrentItem());
    }

    public boolean openFloatWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4416265)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4416265)).booleanValue();
        }
        // The page is cast to BoardYearFragment without a type check; every page added in
        // onViewCreated is of that type.
        BoardYearFragment boardYearFragment = (BoardYearFragment) this.pagerAdapter.getFragment(this.binding.viewPager.getCurrentItem());
        // Shows a toast and returns false if the page or its box list is missing. On true, the
        // intent has been built with the serialized list.
        if (boardYearFragment == null || boardYearFragment.currentBoxList == null) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.ah_), 0);
            return false;
        }
        int currentItem = this.binding.viewPager.getCurrentItem();
        Intent intent = new Intent(getContext(), FloatWindowActivity.class);
        Bundle bundle = new Bundle();
        // Share type 2 is used for the first page (argument 0) and type 3 for any year page.
        if (currentItem != 0) {
            bundle.putInt("share_fragment_type", 3);
        } else {
            bundle.putInt("share_fragment_type", 2);
        }
        bundle.putString("share_data_gson", new Gson().toJson(boardYearFragment.currentBoxList));
        intent.putExtras(bundle);
        Context context = getContext();
        if (context != null) {
            context.startActivity(intent);
        }
        return true;
    }

    public void shareYearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1973788)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1973788);
            return;
        }
        // The network check runs first, so the offline toast wins over every other case below.
        if (!MovieProUtils.isNetworkConnected()) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.s2), 0);
            return;
        }
        BoardYearFragment boardYearFragment = (BoardYearFragment) this.pagerAdapter.getFragment(this.binding.viewPager.getCurrentItem());
        // A missing page returns without any message, while a page with no list shows the same
        // toast as the offline case.
        if (boardYearFragment == null) {
            return;
        }
        if (boardYearFragment.currentBoxList == null) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.s2), 0);
            return;
        }
        YearlyBoxPresenter presenter = boardYearFragment.getPresenter();
        // A load still running in the page's presenter blocks sharing with its own toast.
        // Otherwise the page index picks the share route: year pages open the share helper with
        // type 3, and the first page goes to image sharing with type 2 and an empty last argument.
        if (presenter != null && presenter.loading) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.a2t), 0);
        } else if (this.binding.viewPager.getCurrentItem() != 0) {
            ActivityRouter.getInstance().openShareHelper(getContext(), 3, new Gson().toJson(boardYearFragment.currentBoxList));
        } else {
            ActivityRouter.getInstance().openShareToImageDefault(getContext(), 2, new Gson().toJson(boardYearFragment.currentBoxList), "");
        }
    }
}
