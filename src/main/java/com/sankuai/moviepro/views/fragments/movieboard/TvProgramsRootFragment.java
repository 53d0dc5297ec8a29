/*
 * Hosts three TvProgramsFragment tabs in a ViewPager with a tab strip: index 0 uses channel type
 * "2", index 1 type "0" and index 2 type "1". Their presenters are switched together: onResume and
 * being shown activate and refresh the current tab, onPause and being hidden deactivate all three,
 * and selecting a page refreshes and activates it while deactivating the other two. Each of these
 * steps is skipped while any tab or its presenter is still null. createShareBitmap asks the
 * current tab for its list bitmap and wraps it in a share layout with a tab-specific title.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.ArrayList;
import java.util.List;

public class TvProgramsRootFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.tabs_indicate)
    PagerSlidingTabStrip mTabsIndicate;
    @BindView(R.id.pager)
    ViewPager mPager;
    /**
     * Created once in setupTabs and reused if the view is built again, so the same child instances
     * keep backing the pager.
     */
    private TvProgramsFragment allFragment, cctvFragment, satelliteFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 10315)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 10315);
        } else {
            return inflater.inflate(R.layout.fragment_webcasts_root, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 10316)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 10316);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // The older base fragment bound the views; BaseFragment no longer does.
            ButterKnife.bind(this, view);
            // setupTabs reads mPager and mTabsIndicate, so it must come after the bind above.
            setupTabs();
        }
    }

    private void setupTabs() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10317)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10317);
            return;
        }
        List<FragmentEntry> tabs = new ArrayList<>();
        // Existing tab instances are kept, so a second setupTabs call reuses them instead of
        // making new ones.
        if (allFragment == null) {
            allFragment = TvProgramsFragment.newInstance("2");
        }
        tabs.add(new FragmentEntry("全部", allFragment));
        if (cctvFragment == null) {
            cctvFragment = TvProgramsFragment.newInstance("0");
        }
        tabs.add(new FragmentEntry("央视", cctvFragment));
        if (satelliteFragment == null) {
            satelliteFragment = TvProgramsFragment.newInstance("1");
        }
        tabs.add(new FragmentEntry("卫视", satelliteFragment));

        // Using the child fragment manager ties the three tabs to this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
        mPager.setAdapter(adapter);
        // An offscreen limit equal to the tab count, here 3, keeps the other two pages attached
        // while one is shown.
        mPager.setOffscreenPageLimit(tabs.size());
        mTabsIndicate.setViewPager(mPager);

        // The page listener is set on the strip after the strip has been linked to the pager.
        setupPageListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{hidden}, this, patchRedirect, false, 10318)) {
            PatchProxy.accessDispatchVoid(new Object[]{hidden}, this, patchRedirect, false, 10318);
            return;
        }
        super.onHiddenChanged(hidden);
        if (hidden) {
            handleHidden();
        } else {
            handleShown();
        }
    }

    private void handleShown() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10319)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10319);
        } else {
            refreshCurrentTab();
        }
    }

    private void handleHidden() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10320)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10320);
        } else {
            pauseAllTabs();
        }
    }

    @Override
    public void onResume() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10321)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10321);
            return;
        }
        super.onResume();
        // onResume also runs while this fragment is hidden, so the current tab is refreshed only
        // when visible; showing it later goes through onHiddenChanged.
        if (isVisible()) {
            refreshCurrentTab();
        }
    }

    @Override
    public void onPause() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10322)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10322);
            return;
        }
        super.onPause();
        // Pausing deactivates all three presenters, not only the current one.
        pauseAllTabs();
    }

    private void refreshCurrentTab() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10323)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10323);
        } else if (!anyTabNull()) {
            // Here the presenter is activated before refresh is called; the page listener does the
            // two in the other order.
            switch (mPager.getCurrentItem()) {
                case 0:
                    allFragment.getPresenter().activate(true);
                    allFragment.refresh();
                    break;
                case 1:
                    cctvFragment.getPresenter().activate(true);
                    cctvFragment.refresh();
                    break;
                case 2:
                    satelliteFragment.getPresenter().activate(true);
                    satelliteFragment.refresh();
                    break;
            }
        }
    }

    /**
     * Deactivates every tab's presenter regardless of which page is showing.
     */
    public void pauseAllTabs() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10324)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10324);
        } else if (!anyTabNull()) {
            allFragment.getPresenter().deactivate();
            satelliteFragment.getPresenter().deactivate();
            cctvFragment.getPresenter().deactivate();
        }
    }

    private boolean anyTabNull() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10325)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10325);
        } else {
            // True while any tab has not been created or any tab's presenter is still null;
            // refreshCurrentTab, pauseAllTabs and the page listener all check it before touching
            // presenters.
            return allFragment == null || cctvFragment == null || satelliteFragment == null || allFragment.getPresenter() == null || cctvFragment.getPresenter() == null || satelliteFragment.getPresenter() == null;
        }
    }

    private void setupPageListener() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10326)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10326);
        } else {
            // Page changes are observed through the tab strip's listener; only onPageSelected does
            // any work.
            mTabsIndicate.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageSelected(int index) {
                    if (patchRedirect != null && PatchProxy.isSupport(new Object[]{index}, this, patchRedirect, false, 10442)) {
                        PatchProxy.accessDispatchVoid(new Object[]{index}, this, patchRedirect, false, 10442);
                    } else if (!anyTabNull()) {
                        // Selecting index 1, for example, refreshes cctvFragment, deactivates the
                        // other two presenters and activates cctvFragment's; an index outside 0 to
                        // 2 changes nothing.
                        switch (index) {
                            case 0:
                                allFragment.refresh();
                                allFragment.getPresenter().activate(true);
                                satelliteFragment.getPresenter().deactivate();
                                cctvFragment.getPresenter().deactivate();
                                break;
                            case 1:
                                cctvFragment.refresh();
                                allFragment.getPresenter().deactivate();
                                cctvFragment.getPresenter().activate(true);
                                satelliteFragment.getPresenter().deactivate();
                                break;
                            case 2:
                                satelliteFragment.refresh();
                                allFragment.getPresenter().deactivate();
                                cctvFragment.getPresenter().deactivate();
                                satelliteFragment.getPresenter().activate(true);
                                break;
                        }
                    }
                }
            });
        }
    }

    public Bitmap createShareBitmap() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10327)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10327);
        } else {
            Bitmap result = null;
            // Returns null if the pager or any tab is missing.
            if (mPager != null && allFragment != null && cctvFragment != null && satelliteFragment != null) {
                String category = "";
                // An index outside 0 to 2 leaves result null and the category empty before the
                // wrap below.
                switch (mPager.getCurrentItem()) {
                    case 0:
                        result = allFragment.getShareBitmap();
                        category = "电视收视";
                        break;
                    case 1:
                        result = cctvFragment.getShareBitmap();
                        category = "央视收视";
                        break;
                    case 2:
                        result = satelliteFragment.getShareBitmap();
                        category = "卫视收视";
                        break;
                }
                // The title is the share_interval string followed by the current tab's category
                // label.
                String shareTitle = getResources().getString(R.string.share_interval) + category;
                result = ShotImageUtils.buildLayoutBitmap(getActivity(), result, R.layout.layout_share, shareTitle, "", false);
            }
            return result;
        }
    }
}
