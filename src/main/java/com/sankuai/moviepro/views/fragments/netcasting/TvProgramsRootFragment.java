/*
 * Shows TV program categories as tabs over a ViewPager2, one TvProgramsFragment per category, and
 * stops polling in pages that are not on screen. onViewCreated asks the presenter to load, and the
 * presenter answers with setData or showError. setData builds the pages, fills the shared
 * fragments and titles lists and wires the tab labels; showError reveals a header that retries
 * when tapped. Tab selection and onPause clear polling through each child's presenter, and
 * createShareImage captures the page being shown. fragments and titles are filled in the same
 * loop, so their indices match the pager positions.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.PagerTabLayoutBinding;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsTitleCategory;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.TvProgramsTitleCategoryPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.FragmentTabAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class TvProgramsRootFragment extends MvpFragment<TvProgramsTitleCategoryPresenter> implements
        DataView<List<TvProgramsTitleCategory>> {
    /**
     * Every method first passes its arguments and its own number to PatchProxy.isSupport with this
     * field; when that returns true, PatchProxy.accessDispatch runs instead and the rest of the
     * method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView, so every method that reads binding must run after that.
     */
    public PagerTabLayoutBinding binding;
    /**
     * One entry per category in setData order, so entry i is pager page i and matches
     * titles.get(i).
     */
    public List<TvProgramsFragment> fragments;
    /**
     * Read by position when the tab mediator labels each tab.
     */
    public List<String> titles;
    /**
     * Created again for each new view in onCreateView, then filled by setData.
     */
    public FragmentTabAdapter pagerAdapter;
    /**
     * Same object as binding.contentPager, assigned in onViewCreated.
     */
    public ViewPager2 viewPager;

    /**
     * The lists are created here so that getFragmentAt and hasMissingFragment work even before any
     * view or data exists.
     */
    public TvProgramsRootFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14715362)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14715362);
        } else {
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }
    }

    /**
     * Returns true when the list is empty, or when any entry is null or has no presenter yet. For
     * example, three fragments where the third has not built its presenter give true. The pause
     * methods use this as a guard so they never call clearPolling on a null presenter.
     */
    public final boolean hasMissingFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5916490)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5916490);
        }
        if (ListUtils.isEmpty(fragments)) {
            return true;
        } else {
            for (TvProgramsFragment fragment : fragments) {
                if (fragment == null || fragment.getPresenter() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears polling in every page, but only when hasMissingFragment is false, so one page without
     * a presenter stops the clearing for all pages.
     */
    public void pauseAllFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12700351)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12700351);
        } else if (hasMissingFragment()) {
            return;
        } else {
            for (TvProgramsFragment fragment : fragments) {
                if (fragment != null) {
                    fragment.getPresenter().clearPolling();
                }
            }
        }
    }

    /**
     * index is the selected tab position. With three pages and index 1, pages 0 and 2 stop polling
     * and page 1 keeps polling. An index past the end stops every page.
     */
    public void pauseOtherFragments(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, 1532430)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, 1532430);
        } else if (hasMissingFragment()) {
            return;
        } else {
            for (int i = 0; i < fragments.size(); i++) {
                if (i != index) {
                    fragments.get(i).getPresenter().clearPolling();
                }
            }
        }
    }

    /**
     * The share title is a base string plus a suffix picked by page index. The screenshot is null
     * when no fragment exists at that index, and the null is passed on to ShotImageUtils as is.
     */
    public Bitmap createShareImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16390216)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16390216);
        }
        StringBuilder title = new StringBuilder(getString(R.string.agz));
        int currentPageIndex = binding.contentPager.getCurrentItem();
        TvProgramsFragment fragment = getFragmentAt(currentPageIndex);
        Bitmap shotImage = null;
        if (fragment != null) {
            shotImage = fragment.captureListImage();
        }
        // Only pages 0, 1 and 2 get a suffix; any other index leaves the base title alone.
        switch (currentPageIndex) {
            case 0:
                title.append(getString(R.string.gx));
                break;
            case 1:
                title.append(getString(R.string.t9));
                break;
            case 2:
                title.append(getString(R.string.u9));
        }
        return ShotImageUtils.buildLayoutBitmap(getActivity(), shotImage, R.layout.v4, title.toString(), "", false);
    }

    /**
     * Returns null rather than throwing when index is not below the size. With three fragments,
     * index 3 gives null.
     */
    public final TvProgramsFragment getFragmentAt(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 3441646)) {
            return (TvProgramsFragment) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 3441646);
        }
        if (!ListUtils.isEmpty(fragments) && fragments.size() > index) {
            return fragments.get(index);
        }
        return null;
    }

    @Override
    public void setData(List<TvProgramsTitleCategory> tvProgramsTitleCategories) {
        if (PatchProxy.isSupport(new Object[]{tvProgramsTitleCategories}, this, changeQuickRedirect, 6377888)) {
            PatchProxy.accessDispatch(new Object[]{tvProgramsTitleCategories}, this, changeQuickRedirect, 6377888);
            return;
        }
        // Both the footer and the retry header are hidden, and the loading dialog is closed,
        // before the pages are built.
        binding.footerBinding.getRoot().setVisibility(View.GONE);
        dismissBlockingDialog();
        binding.tabHeaderBinding.getRoot().setVisibility(View.GONE);
        // Categories are appended to fragments, titles and the adapter without clearing them
        // first; only onCreateView empties the lists.
        for (TvProgramsTitleCategory title : tvProgramsTitleCategories) {
            TvProgramsFragment fragment = TvProgramsFragment.newInstance(title.programmeValue, title.seriesList);
            fragments.add(fragment);
            titles.add(title.programmeDesc);
            pagerAdapter.addFragment(fragment);
        }
        // The adapter must be set before TabLayoutMediator.attach, which fails on a ViewPager2
        // that has no adapter.
        binding.contentPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.contentPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The tab label comes from titles by position, which relies on titles having the
                // same order as the adapter's pages.
                tab.setText(titles.get(position));
            }
        }).attach();
        // This listener is added after attach has registered the mediator's own listener, so the
        // pager has already moved to the new tab when getCurrentTabCode reads getCurrentItem. The
        // selected page keeps polling, the others stop, and the click is logged with that page's
        // code.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pauseOtherFragments(tab.getPosition());
                EventTracker.writeClickWithArgs("c_moviepro_2vhi3qf8", getCurrentTabCode());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The limit equals the tab count, so once a page is created it stays alive as the user
        // swipes between pages.
        binding.contentPager.setOffscreenPageLimit(titles.size());
    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 9344231)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 9344231);
        } else {
            // The footer and the dialog are hidden, and the header that onViewCreated makes
            // tappable for a retry is shown.
            binding.footerBinding.getRoot().setVisibility(View.GONE);
            dismissBlockingDialog();
            binding.tabHeaderBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 1311568)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 1311568);
        }
        // Each new view gets a fresh binding and adapter. The lists are cleared so the next
        // setData does not mix in fragments from an earlier view.
        View rootView = inflater.inflate(R.layout.acl, container, false);
        binding = PagerTabLayoutBinding.bind(rootView);
        pagerAdapter=new FragmentTabAdapter(getChildFragmentManager(), getLifecycle());
        fragments.clear();
        titles.clear();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9942912)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 9942912);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // A tap on the header shows the blocking dialog and loads again with setLoading(true);
            // the first load, below, passes false.
            binding.tabHeaderBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBlockingDialog();
                    binding.footerBinding.getRoot().setVisibility(View.GONE);
                    getPresenter().setLoading(true);
                }
            });
            viewPager = binding.contentPager;
            binding.footerBinding.getRoot().setVisibility(View.GONE);
            getPresenter().setLoading(false);
        }
    }

    @NonNull
    @Override
    public TvProgramsTitleCategoryPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 583392)) {
            return (TvProgramsTitleCategoryPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 583392);
        } else {
            return new TvProgramsTitleCategoryPresenter();
        }
    }

    /**
     * Maps pages 0 to 2 to fixed event codes for click tracking and returns an empty string for
     * any other page.
     */
    public String getCurrentTabCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11107662)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11107662);
        }
        switch (binding.contentPager.getCurrentItem()) {
            case 0:
                return "b_moviepro_9dltuav3_mc";
            case 1:
                return "b_moviepro_39x099jq_mc";
            case 2:
                return "b_moviepro_uokjcqof_mc";
            default:
                return "";
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14652100)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14652100);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11093002)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11093002);
        } else {
            // Polling stops in all pages whenever this fragment pauses; onResume does not restart
            // it.
            super.onPause();
            pauseAllFragments();
        }
    }
}
