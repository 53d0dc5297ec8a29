/*
 * Hosts two celebrity rank pages in tabs, Douyin at index 0 and Kuaishou at index 1. onCreate
 * builds both child fragments and the adapter, and onCreateView inflates the pager once and
 * attaches that adapter. getShareBitmap and scrollToRank act on whichever fragment matches the
 * page or the requested type. They rely on onCreate having run first, and scrollToRank also relies
 * on onCreateView. Every method first asks PatchProxy.isSupport with changeQuickRedirect; when it
 * says yes, the call goes through accessDispatch and the body is skipped.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.ArrayList;
import java.util.List;

public class CelebrityRankRootFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;

    private View rootView;
    /**
     * Created in onCreate and reused by getShareBitmap and scrollToRank, so neither fragment may
     * be replaced without updating both methods.
     */
    private NewCelebrityRankFragment douyinRankFragment;
    private NewCelebrityRankFragment kuaishouRankFragment;
    private TabPagerAdapter pagerAdapter;

    public CelebrityRankRootFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "871ce8712653cfdae8f753f9c301f377", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "871ce8712653cfdae8f753f9c301f377", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "88b4f636e5f0020ef8426028ab26fd8a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "88b4f636e5f0020ef8426028ab26fd8a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The first arguments, 1 and 2, match the type values scrollToRank accepts in its first
        // parameter.
        this.douyinRankFragment = NewCelebrityRankFragment.newInstance(1, 0);
        this.kuaishouRankFragment = NewCelebrityRankFragment.newInstance(2, 0);

        List<FragmentEntry> arrayList = new ArrayList<>();
        // The order of entries fixes the tab indices: 0 is Douyin and 1 is Kuaishou.
        // onPageSelected, getShareBitmap and scrollToRank all assume this order.
        arrayList.add(new FragmentEntry("抖音红人榜", this.douyinRankFragment));
        arrayList.add(new FragmentEntry("快手红人榜", this.kuaishouRankFragment));
        // Uses the child fragment manager because the rank pages are nested inside this fragment.
        this.pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), arrayList);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "cedca5d88a188e76818491820f4bb380", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "cedca5d88a188e76818491820f4bb380", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The inflated view is cached, so when the view is created again the same rootView is
        // returned and this setup does not run twice.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_tvprograms_root, viewGroup, false);
            this.tabStrip = (PagerSlidingTabStrip) this.rootView.findViewById(R.id.tabs_indicate);
            this.tabStrip.setindicatorPadding(DisplayUtils.dp2px(50.0f));
            this.viewPager = (ViewPager) this.rootView.findViewById(R.id.pager);
            this.viewPager.setAdapter(this.pagerAdapter);
            // With only two pages, a limit of 2 keeps both rank fragments alive off screen, so
            // either one can be captured for sharing.
            this.viewPager.setOffscreenPageLimit(2);
            this.tabStrip.setViewPager(this.viewPager);
            setupPageListener();
        }
        return this.rootView;
    }

    private void setupPageListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37a7b8a8d3e5cd0123d0178b62b0e7cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37a7b8a8d3e5cd0123d0178b62b0e7cc", new Class[0], Void.TYPE);
        } else {
            this.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onPageScrollStateChanged(int state) {
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int i) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8c922fdae66c1265e3b611e8e4a27c02", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8c922fdae66c1265e3b611e8e4a27c02", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Both tabs send the same event ids and differ only in the item value; any
                    // other index sends nothing.
                    switch (i) {
                        case 0:
                            AnalyticsTracker.trackClick("c_hp4bxju4", "b_moviepro_ct4ywu8h_mc", "item", "抖音");
                            return;
                        case 1:
                            AnalyticsTracker.trackClick("c_hp4bxju4", "b_moviepro_ct4ywu8h_mc", "item", "快手");
                            return;
                        default:
                            return;
                    }
                }
            });
        }
    }

    /**
     * Returns null while the view is not built. Otherwise it screenshots the current page's
     * fragment and wraps it in layout_share with a title. For example, on page 1 it captures the
     * Kuaishou fragment with the title " 快手红人榜", leading space included.
     */
    public Bitmap getShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdebaa59168feecace2ad9d648d5e4d3", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdebaa59168feecace2ad9d648d5e4d3", new Class[0], Bitmap.class);
        }
        String str;
        Bitmap captureScreenshot;
        if (viewPager == null) {
            return null;
        }
        // Any page other than 0 is treated as Kuaishou.
        if (viewPager.getCurrentItem() == 0) {
            str = " 抖音红人榜";
            captureScreenshot = douyinRankFragment.captureScreenshot();
        } else {
            str = " 快手红人榜";
            captureScreenshot = kuaishouRankFragment.captureScreenshot();
        }
        return ShotImageUtils.buildLayoutBitmap(getActivity(), captureScreenshot, R.layout.layout_share, str, "", false);
    }

    /**
     * Type 1 selects the Douyin page and type 2 the Kuaishou page, and i2 is passed to that
     * fragment's changeType. Other type values do nothing. There is no null check, so viewPager
     * must already be set by onCreateView.
     */
    public void scrollToRank(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "cafa164192407a6a3ba9a42844e6f59f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "cafa164192407a6a3ba9a42844e6f59f", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (i == 1) {
            // The page is switched before the sub-type is applied, so the fragment being changed
            // is the one on screen.
            viewPager.setCurrentItem(0);
            douyinRankFragment.changeType(i2);
        } else if (i == 2) {
            viewPager.setCurrentItem(1);
            kuaishouRankFragment.changeType(i2);
        }
    }
}
