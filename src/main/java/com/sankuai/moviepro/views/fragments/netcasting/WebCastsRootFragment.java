/*
 * Hosts four child pages in a ViewPager with a PagerSlidingTabStrip above it. Pages 0 to 2 are
 * NetCastingFragment instances created with those same indices, and page 3 is a NetMovieFragment.
 * onCreate builds the pages and the adapter once, and onCreateView inflates the layout and wires
 * pager and tabs only on its first call. Every later method switches on the pager's current item:
 * onResume and onPause tell the visible page's presenter it was shown or hidden, getShareBitmap
 * renders the visible page into a share image, and getAnalyticsTag and scrollToTop also act on
 * that page. The switch cases depend on the order in which onCreate adds the tabs.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.views.movieboard.ViewCaptureUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.MovieFragmentPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.FragmentTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 网播父容器，含tab指示器和 4个子tab（电视剧，网络剧，综艺和网络电影）
 */
public class WebCastsRootFragment extends BaseFragment {

    /**
     * Passed to every PatchProxy.isSupport check in the outer class; the anonymous page listener
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pages at pager positions 0, 1 and 2, each created in onCreate with its position as the
     * newInstance argument.
     */
    private NetCastingFragment tvFragment;
    private NetCastingFragment netTvFragment;
    private NetCastingFragment varietyFragment;

    /**
     * Assigned in initViews from the inflated layout, so it stays null until onCreateView has run
     * once.
     */
    PagerSlidingTabStrip tabStrip;

    ViewPager viewPager;

    /**
     * Cached on first inflation so that onCreateView can hand back the same view on later calls.
     */
    private View rootView;
    private MovieFragmentPagerAdapter pagerAdapter;
    /**
     * Page at pager position 3; unlike the other three pages, it is built with its plain
     * constructor.
     */
    private NetMovieFragment netMovieFragment;

    /**
     * Creates the pages and adapter before any view exists, so initViews can attach an adapter
     * that is already filled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a redirect, the call goes through
        // PatchProxy.accessDispatch and the body in the else branch is skipped; every method in
        // this document follows this pattern.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14255, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14255, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            this.tvFragment = NetCastingFragment.newInstance(0);
            this.netTvFragment = NetCastingFragment.newInstance(1);
            this.varietyFragment = NetCastingFragment.newInstance(2);
            this.netMovieFragment = new NetMovieFragment();

            // The order of adds fixes the pager positions: tv is 0, net_tv is 1, variety is 2 and
            // net_film is 3. Every switch below relies on this order.
            List<FragmentTab> fragmentTabList = new ArrayList<>();
            fragmentTabList.add(new FragmentTab(getString(R.string.tv), this.tvFragment));
            fragmentTabList.add(new FragmentTab(getString(R.string.net_tv), this.netTvFragment));
            fragmentTabList.add(new FragmentTab(getString(R.string.variety), this.varietyFragment));
            fragmentTabList.add(new FragmentTab(getString(R.string.net_film), this.netMovieFragment));

            // The child fragment manager makes the four pages children of this fragment rather
            // than of the activity.
            this.pagerAdapter = new MovieFragmentPagerAdapter(this.getChildFragmentManager(), fragmentTabList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14256, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14256, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Only the first call inflates and runs initViews; later calls return the cached view
            // without wiring the pager again.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_webcasts_root, container, false);
                initViews();
            }
            return rootView;
        }
    }

    /**
     * Must run after rootView is inflated, because it looks up the tab strip and the pager inside
     * it.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14257, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14257, new Class[0], Void.TYPE);
        } else {
            tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs_indicate);
            viewPager = (ViewPager) rootView.findViewById(R.id.pager);
            viewPager.setAdapter(pagerAdapter);
            // With only four pages, a limit of 4 on each side keeps every page alive once it is
            // created. This keeps the presenters and recycler views that other methods read from
            // being torn down by the pager.
            viewPager.setOffscreenPageLimit(4);
            tabStrip.setViewPager(viewPager);
            // Page changes are observed through the tab strip, which setViewPager has just bound
            // to the pager.
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Logs one click event per tab switch, with the tab's label in the tab_name
                // parameter.
                @Override
                public void onPageSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 14254, new Class[]{int.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 14254, new Class[]{int.class}, Void.TYPE);
                        return;
                    }

                    // Nothing is logged until all three NetCastingFragment pages and their
                    // presenters exist, even when the new position is 3.
                    if (isFragmentsNotReady()) {
                        return;
                    }
                    // The case values follow the tab order from onCreate. Every case sends the
                    // same event id and differs only in the tab_name value.
                    switch (position) {
                        case 0:
                            AnalyticsTracker.logClick("b_7dk23jgh", "tab_name", "\u7535\u89c6\u5267");
                            break;
                        case 1:
                            AnalyticsTracker.logClick("b_7dk23jgh", "tab_name", "\u7f51\u7edc\u5267");
                            break;
                        case 2:
                            AnalyticsTracker.logClick("b_7dk23jgh", "tab_name", "\u7efc\u827a");
                            break;
                        case 3:
                            AnalyticsTracker.logClick("b_7dk23jgh", "tab_name", "\u7f51\u5927\u7968\u623f");
                            break;

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Tells the visible page's presenter it is visible again when this fragment resumes.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14258, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14258, new Class[0], Void.TYPE);
        } else {
            super.onResume();

            // Returns early while any of the first three pages or its presenter is still null, so
            // the presenter calls below cannot hit null.
            if (isFragmentsNotReady()) {
                return;
            }

            // Only positions 0 to 2 have cases; when page 3 is showing, no page gets a visibility
            // call.
            switch (viewPager.getCurrentItem()) {
                case 0:
                    tvFragment.getPresenter().onPageVisible();
                    break;
                case 1:
                    netTvFragment.getPresenter().onPageVisible();
                    break;
                case 2:
                    varietyFragment.getPresenter().onPageVisible();
                    break;
            }
        }
    }

    /**
     * 子Fragment未准备好，主要判空
     *
     * @return 未准备好返回true　准备好返回false
     */
    private boolean isFragmentsNotReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14259, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14259, new Class[0], Boolean.TYPE);
        }
        // Returns true if any of the three NetCastingFragment pages or any of their presenters is
        // null. netMovieFragment is not part of this check.
        return tvFragment == null || netTvFragment == null || varietyFragment == null
                || tvFragment.getPresenter() == null || netTvFragment.getPresenter() == null
                || varietyFragment.getPresenter() == null;
    }

    /**
     * Mirrors onResume: the presenter of the page showing when this fragment pauses is told it is
     * hidden.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14260, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14260, new Class[0], Void.TYPE);
        } else {
            super.onPause();

            if (isFragmentsNotReady()) {
                return;
            }

            switch (viewPager.getCurrentItem()) {
                case 0:
                    tvFragment.getPresenter().onPageHidden();
                    break;
                case 1:
                    netTvFragment.getPresenter().onPageHidden();
                    break;
                case 2:
                    varietyFragment.getPresenter().onPageHidden();
                    break;
            }
        }
    }

    /**
     * Returns null if the pager or any of the first three pages is missing. Otherwise it logs a
     * per-tab click event, captures the current page and wraps the capture in the share layout.
     */
    public Bitmap getShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14261, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14261, new Class[0], Bitmap.class);
        }
        if (viewPager == null || tvFragment == null || varietyFragment == null || netTvFragment == null) {
            return null;
        }
        Bitmap bitmap;
        String shareTitle = "";
        switch (viewPager.getCurrentItem()) {
            case 0:
                AnalyticsTracker.logClick("b_cezKM");
                bitmap = tvFragment.captureShareImage();
                shareTitle = getString(R.string.tv_play_amount);
                break;
            case 1:
                AnalyticsTracker.logClick("b_DrB8s");
                bitmap = netTvFragment.captureShareImage();
                shareTitle = getString(R.string.net_tv_play_amount);
                break;
            case 2:
                AnalyticsTracker.logClick("b_OYtSs");
                bitmap = varietyFragment.captureShareImage();
                shareTitle = getString(R.string.variety_play_amount);
                break;
            case 3:
                AnalyticsTracker.logClick("b_3du18o0c");
                // Page 3 is captured by rendering its recycler view through ViewCaptureUtils,
                // while the other pages supply their own captureShareImage result.
                bitmap = ViewCaptureUtils.captureRecyclerView(getActivity(), netMovieFragment.recyclerView);
                shareTitle = getString(R.string.net_film_play_amount);
                break;
            default:
                bitmap = null;
                break;
        }
        // The share_interval string is put in front of the page title, so the final title is
        // share_interval followed by, for example, tv_play_amount.
        shareTitle = getResources().getString(R.string.share_interval) + shareTitle;
        // Renders layout_share with the captured bitmap and title; in the default case bitmap is
        // null and is passed on as is.
        return ShotImageUtils.buildLayoutBitmap(getActivity(), bitmap, R.layout.layout_share, shareTitle, null, false);
    }

    /**
     * Returns "b_3du18o0c" only when page 3 is current, the same id that getShareBitmap logs for
     * that page. Every other position, and a missing pager or page, yields "".
     */
    public String getAnalyticsTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14262, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14262, new Class[0], String.class);
        } else if (viewPager == null || tvFragment == null || varietyFragment == null || netTvFragment == null) {
            return "";
        }
        String analyticsTag = "";
        switch (viewPager.getCurrentItem()) {
            case 0:
                analyticsTag = "";
                break;
            case 1:
                analyticsTag = "";
                break;
            case 2:
                analyticsTag = "";
                break;
            case 3:
                analyticsTag = "b_3du18o0c";
                break;
            default:
                analyticsTag = "";
                break;
        }
        return analyticsTag;
    }

    /**
     * Jumps the current page's list back to its first item. It does nothing if the pager or any
     * page is missing, or if that page's recycler view is null.
     */
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14263, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14263, new Class[0], Void.TYPE);
            return;
        }
        if (viewPager == null || tvFragment == null || varietyFragment == null || netTvFragment == null
                || netMovieFragment == null) {
            return;
        }
        switch (viewPager.getCurrentItem()) {
            case 0:
                // scrollToPosition(0) jumps straight to the top without animating the scroll.
                if (tvFragment.recyclerView != null)
                    tvFragment.recyclerView.scrollToPosition(0);
                break;
            case 1:
                if (netTvFragment.recyclerView != null)
                    netTvFragment.recyclerView.scrollToPosition(0);
                break;
            case 2:
                if (varietyFragment.recyclerView != null)
                    varietyFragment.recyclerView.scrollToPosition(0);
                break;
            case 3:
                if (netMovieFragment.recyclerView != null)
                    netMovieFragment.recyclerView.scrollToPosition(0);
                break;
        }
    }
}
