/*
 * Hosts a three-page board: two BoardDayFragment pages created with arguments 5 and 6 and one
 * PreSellBoxFragment, paged by a ViewPager2 and labelled by a TabLayout. onCreateView stores the
 * binding, and onViewCreated then builds the adapter and tabs, so the share, float-window and
 * current-page calls work only after both have run. shareCurrentData and openFloatWindow take the
 * loaded list from whichever page is current and pass it on as Gson JSON with a numeric type code.
 * Each method of the outer class first asks PatchProxy whether a redirect is registered under its
 * numeric id, and if so it runs accessDispatch in place of its own body.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.TabPagerBinding2;
import com.sankuai.moviepro.model.entities.board.CurrentDayBoxList;
import com.sankuai.moviepro.model.entities.board.MoviePreSaleBoxList;
import com.sankuai.moviepro.modules.analyse.AnalyseAwareFragment;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoardDayRootFragment extends BaseFragment implements AnalyseAwareFragment {
    /**
     * Passed to every PatchProxy check, and those checks decide from it whether a method body is
     * redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in setupViewPager, where page positions are added in the same order as the entries of
     * titles.
     */
    public FragmentTabAdapter pagerAdapter;
    public List<String> titles;
    public TabPagerBinding2 binding;
    /**
     * Alias of binding.viewPager that is assigned only at the end of setupViewPager and stays null
     * before that.
     */
    public ViewPager2 viewPager;
    /**
     * Page shown first when setupViewPager runs; 0 opens the first day page and 2 opens the
     * presale page, so it has to be set before the view is created.
     */
    public int selectedPosition = 0;

    public BoardDayRootFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6122308)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6122308);
        }
    }

    /**
     * Shares the current page's data: with no network it shows a toast and stops; while the page's
     * presenter is loading it shows a toast and returns, so a partial list is never sent; an empty
     * list also gives a toast. A current page of any other type does nothing.
     */
    public void shareCurrentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15484976)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15484976);
        } else if (!MovieProUtils.isNetworkConnected()) {
            ToastUtils.showToast(MovieProApplication.getAppContext(), R.string.s2, 0);
        } else {
            Fragment fragment = this.pagerAdapter.getFragment(this.binding.viewPager.getCurrentItem());
            if (fragment instanceof PreSellBoxFragment) {
                PreSellBoxFragment preSellFragment = (PreSellBoxFragment) fragment;
                if (preSellFragment.getPresenter().loading) {
                    ToastUtils.showToast(MovieProApplication.getAppContext(), R.string.a2t, 0);
                    return;
                }
                MoviePreSaleBoxList boxList = preSellFragment.boxList;
                if (boxList == null || ListUtils.isEmpty(boxList.list)) {
                    ToastUtils.showToast(MovieProApplication.getAppContext(), R.string.s2, 0);
                } else {
                    // The presale list always goes out with type code 5.
                    ActivityRouter.getInstance().openShareHelper(MovieProApplication.getAppContext(), 5, new Gson().toJson(preSellFragment.boxList));
                }
            } else if (fragment instanceof BoardDayFragment) {
                BoardDayFragment boardDayFragment = (BoardDayFragment) fragment;
                if (boardDayFragment.getPresenter().loading) {
                    ToastUtils.showToast(MovieProApplication.getAppContext(), R.string.a2t, 0);
                    return;
                }
                CurrentDayBoxList boxList2 = boardDayFragment.boxList;
                if (boxList2 == null || ListUtils.isEmpty(boxList2.data)) {
                    ToastUtils.showToast(getContext(), R.string.ah_, 0);
                } else if (this.binding.viewPager.getCurrentItem() == 0) {
                    ActivityRouter.getInstance().openShareHelper(getContext(), 4, new Gson().toJson(boardDayFragment.boxList));
                } else {
                    ActivityRouter.getInstance().openShareHelper(getContext(), 6, new Gson().toJson(boardDayFragment.boxList));
                }
            }
        }
    }

    /**
     * Returns true only when FloatWindowActivity was started. Unlike shareCurrentData, it checks
     * neither the network nor the presenter's loading flag, so it can send whatever list the page
     * holds at that moment.
     */
    public boolean openFloatWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12526138)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12526138)).booleanValue();
        }
        Fragment fragment = this.pagerAdapter.getFragment(this.binding.viewPager.getCurrentItem());
        // Falls back from the activity to the fragment's context and then to the application
        // context, so a detached fragment still has a context to start from.
        Context context = getActivity();
        if (context == null) {
            context = getContext();
        }
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        if (fragment instanceof PreSellBoxFragment) {
            PreSellBoxFragment preSellFragment = (PreSellBoxFragment) fragment;
            MoviePreSaleBoxList boxList = preSellFragment.boxList;
            if (boxList == null || ListUtils.isEmpty(boxList.list)) {
                ToastUtils.showTextToast(context, getResources().getString(R.string.ah_), 0);
                return false;
            }
            Intent intent = new Intent(context, FloatWindowActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("share_fragment_type", 5);
            bundle.putString("share_data_gson", new Gson().toJson(preSellFragment.boxList));
            intent.putExtras(bundle);
            // The extra flag is added only when the chain above ended at the Application, because
            // that context is not an activity.
            if (context instanceof Application) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            return true;
        } else if (!(fragment instanceof BoardDayFragment)) {
            return false;
        } else {
            BoardDayFragment boardDayFragment = (BoardDayFragment) fragment;
            CurrentDayBoxList boxList2 = boardDayFragment.boxList;
            if (boxList2 == null || ListUtils.isEmpty(boxList2.data)) {
                ToastUtils.showTextToast(context, getResources().getString(R.string.ah_), 0);
                return false;
            }
            Intent intent2 = new Intent(context, FloatWindowActivity.class);
            Bundle bundle2 = new Bundle();
            // Same code mapping as shareCurrentData: position 0 gives 4, and any other day page
            // gives 6.
            if (this.binding.viewPager.getCurrentItem() == 0) {
                bundle2.putInt("share_fragment_type", 4);
            } else {
                bundle2.putInt("share_fragment_type", 6);
            }
            bundle2.putString("share_data_gson", new Gson().toJson(boardDayFragment.boxList));
            intent2.putExtras(bundle2);
            if (context instanceof Application) {
                intent2.addFlags(268435456);
            }
            context.startActivity(intent2);
            return true;
        }
    }

    /**
     * The order of the three addFragment calls must match the order of titles, because the tab
     * labels and the click tracking both look up titles by page position.
     */
    public void setupViewPager() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 996421)) {
            BoardDayFragment boardDayFragment = BoardDayFragment.newInstance(5);
            Fragment boardDayFragment2 = BoardDayFragment.newInstance(6);
            Fragment fragment = new PreSellBoxFragment();
            this.titles = new ArrayList(Arrays.asList(getString(R.string.n5), getString(R.string.qj), getString(R.string.ab_)));
            this.pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), getLifecycle());
            this.pagerAdapter.addFragment(boardDayFragment);
            this.pagerAdapter.addFragment(boardDayFragment2);
            this.pagerAdapter.addFragment(fragment);
            this.binding.viewPager.setAdapter(this.pagerAdapter);
            // Passing false jumps straight to selectedPosition without a scroll animation.
            this.binding.viewPager.setCurrentItem(this.selectedPosition, false);
            // The mediator creates one tab for each adapter page and labels tab i with
            // titles.get(i).
            new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int i) {
                    tab.setText(BoardDayRootFragment.this.titles.get(i));
                }
            }).attach();
            // A limit of 3, the page count, keeps every page alive once it has been created, so
            // each page's boxList survives switching tabs.
            this.binding.viewPager.setOffscreenPageLimit(this.titles.size());
            this.viewPager = this.binding.viewPager;
            this.binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Records a click event whose item argument is the selected tab's title.
                    EventTracker.writeClickWithArgs("c_n7eooez", "b_moviepro_rvork9dd_mc", "item", BoardDayRootFragment.this.titles.get(tab.getPosition()));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 996421);
    }

    @Override
    @Nullable
    public Fragment getCurrentFragment() {
        // Returns null when titles is empty or the pager index is past the last title, so callers
        // have to handle a null page.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2953048)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2953048);
        }
        if (ListUtils.isEmpty(this.titles) || this.binding.viewPager.getCurrentItem() >= this.titles.size()) {
            return null;
        }
        return this.pagerAdapter.getFragment(this.binding.viewPager.getCurrentItem());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8609719)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8609719);
        }
        // The binding must be set here, because setupViewPager and every method that reads the
        // current item go through binding.viewPager.
        View view = inflater.inflate(R.layout.mf, container, false);
        this.binding = TabPagerBinding2.bind(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The boolean is boxed as a Byte, 1 or 0, so that it fits the Object array the dispatcher
        // takes.
        if (!PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : 0)}, this, changeQuickRedirect, 15834703)) {
            super.onHiddenChanged(hidden);
            // When the fragment becomes visible again, only the current page is updated: a day
            // page refreshes and a presale page shows its header.
            if (!hidden) {
                Fragment f = getCurrentFragment();
                if (f instanceof BoardDayFragment) {
                    ((BoardDayFragment) f).refreshIfVisible();
                } else if (f instanceof PreSellBoxFragment) {
                    ((PreSellBoxFragment) f).showHeader();
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : 0)}, this, changeQuickRedirect, 15834703);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2860245)) {
            super.onViewCreated(view, savedInstanceState);
            // Runs after onCreateView, so the binding it needs already exists.
            setupViewPager();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2860245);
    }
}
