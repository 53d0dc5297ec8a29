/*
 * Hosts a tabbed pager of net-celebrity rank lists for one platform and opens it on the tab for a
 * requested rank type. newInstance stores platform and type as arguments, and onCreate reads them
 * back. onCreateView then builds one NetCelebrityRankFragment per rank type, wires the tab strip
 * to the pager, reports page views as tabs change, and selects the starting tab. The rank
 * fragments are kept in fields so getShareBitmap can ask whichever one is on screen for its
 * snapshot and wrap it in the share layout with a platform title.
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
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.ArrayList;
import java.util.List;

public class NetCelebrityRankRootFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TabPagerAdapter pagerAdapter;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Platform code from the arguments. Platforms 1 and 2 each get a first tab and their own
     * page-view ids, and any other value gets neither.
     */
    public int platform;
    /**
     * Rank type that picks the starting tab: 0 and 1 mean the first tab, and 2 to 4 mean the later
     * ones.
     */
    public int type;
    /**
     * Null until onCreateView runs, and it stays null when platform is neither 1 nor 2.
     */
    private NetCelebrityRankFragment firstFragment;
    private NetCelebrityRankFragment fansFragment;
    private NetCelebrityRankFragment manFragment;
    private NetCelebrityRankFragment womanFragment;

    public NetCelebrityRankRootFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "349cad446b1e128a1be90e3ffd7e90ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "349cad446b1e128a1be90e3ffd7e90ea", new Class[0], Void.TYPE);
        }
    }

    public static NetCelebrityRankRootFragment newInstance(int platform, int type) {
        Object[] objArr = {new Integer(platform), new Integer(type)};
        // A loaded Robust patch replaces the whole factory and its result is returned instead.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d39d3be564da785ef450824bc77a6356", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, NetCelebrityRankRootFragment.class)) {
            return (NetCelebrityRankRootFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d39d3be564da785ef450824bc77a6356", new Class[]{Integer.TYPE, Integer.TYPE}, NetCelebrityRankRootFragment.class);
        }
        NetCelebrityRankRootFragment fragment = new NetCelebrityRankRootFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onCreate.
        bundle.putInt("platform", platform);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fe10df9942a2bd4acadfbda85eb45a2e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fe10df9942a2bd4acadfbda85eb45a2e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, platform and type keep their default of 0.
        if (bundle != null) {
            platform = bundle.getInt("platform");
            type = bundle.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "bf9168e5d31df26032e14ce2f8966055", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "bf9168e5d31df26032e14ce2f8966055", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.fragment_net_celebrity_rank_root, container, false);
        // Types 2, 3 and 4 become the fans, man and woman tabs for every platform; only the first
        // tab's type depends on platform.
        fansFragment = NetCelebrityRankFragment.newInstance(platform, 2);
        manFragment = NetCelebrityRankFragment.newInstance(platform, 3);
        womanFragment = NetCelebrityRankFragment.newInstance(platform, 4);
        List<FragmentEntry> tabs = new ArrayList<>();
        // Platform 2 opens with rank type 1 and platform 1 with rank type 0. For any other
        // platform no first tab is added, so only the three shared tabs remain.
        if (platform == 2) {
            firstFragment = NetCelebrityRankFragment.newInstance(platform, 1);
            tabs.add(new FragmentEntry(getString(R.string.netcelebrity_board_play), firstFragment));
        } else if (platform == 1) {
            firstFragment = NetCelebrityRankFragment.newInstance(platform, 0);
            tabs.add(new FragmentEntry(getString(R.string.netcelebrity_board_like), firstFragment));
        }
        tabs.add(new FragmentEntry(getString(R.string.netcelebrity_board_fans), fansFragment));
        tabs.add(new FragmentEntry(getString(R.string.netcelebrity_board_man), manFragment));
        tabs.add(new FragmentEntry(getString(R.string.netcelebrity_board_woman), womanFragment));
        // The order of tabs here is the position order that onPageSelected, the type switch below
        // and getShareBitmap all rely on.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs_indicate);
        tabStrip.setShouldExpand(true);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // With four tabs, a limit of 3 keeps every other page attached whichever one is current,
        // so no rank list is torn down when switching.
        viewPager.setOffscreenPageLimit(3);
        tabStrip.setViewPager(viewPager);
        // This initial page view is always the first tab's id, and it is reported before the
        // starting tab is chosen below.
        if (platform == 2) {
            reportPv(this, "c_t8zhyrkn");
        } else if (platform == 1) {
            reportPv(this, "c_dn02ydrs");
        }
        // The listener goes on the tab strip rather than the pager, and it is registered before
        // the starting tab is selected.
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "623ee87d66b521580a6a8f0380a4209d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "623ee87d66b521580a6a8f0380a4209d", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Each position reports its own id per platform; for example, on platform 2,
                // moving to position 1 (the fans tab) reports under that tab's id. Positions above
                // 3, and platforms other than 1 or 2, report nothing.
                switch (position) {
                    case 0:
                        if (platform == 2) {
                            reportPv(NetCelebrityRankRootFragment.this, "c_t8zhyrkn");
                        } else if (platform == 1) {
                            reportPv(NetCelebrityRankRootFragment.this, "c_dn02ydrs");
                        }
                        break;
                    case 1:
                        if (platform == 2) {
                            reportPv(NetCelebrityRankRootFragment.this, "c_94m2gb7t");
                        } else if (platform == 1) {
                            reportPv(NetCelebrityRankRootFragment.this, "c_13u358px");
                        }
                        break;
                    case 2:
                        if (platform == 2) {
                            reportPv(NetCelebrityRankRootFragment.this, "c_knasrelq");
                        } else if (platform == 1) {
                            reportPv(NetCelebrityRankRootFragment.this, "c_ayyfgrv8");
                        }
                        break;
                    case 3:
                        if (platform == 2) {
                            reportPv(NetCelebrityRankRootFragment.this, "c_4zyxr6sq");
                        } else if (platform == 1) {
                            reportPv(NetCelebrityRankRootFragment.this, "c_5g9nqfd4");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Open the tab that matches the requested rank type
        if (type != 1 && type != 0) {
            // For example, type 3 selects position 2, the man tab, because the platform's first
            // tab holds position 0. A type outside 0 to 4 leaves the pager on its current page.
            if (type == 2) {
                viewPager.setCurrentItem(1);
            } else if (type == 3) {
                viewPager.setCurrentItem(2);
            } else if (type == 4) {
                viewPager.setCurrentItem(3);
            }
        } else {
            // Types 0 and 1 are the first-tab types of platforms 1 and 2.
            viewPager.setCurrentItem(0);
        }
        return view;
    }

    public Bitmap getShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c86fad134f5504d34f5425487a3b6989", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c86fad134f5504d34f5425487a3b6989", new Class[0], Bitmap.class);
        }
        String title = "";
        // Before onCreateView has built the pager there is nothing to capture, so null is
        // returned.
        if (viewPager == null) {
            return null;
        }
        // Only platforms 1 and 2 get a title; any other platform keeps the empty string.
        switch (platform) {
            case 1:
                title = " 抖音红人榜";
                break;
            case 2:
                title = " 快手红人榜";
                break;
        }
        Bitmap bitmap = null;
        // The current pager position picks which rank fragment is snapshotted, and if no case
        // matches, bitmap stays null.
        switch (viewPager.getCurrentItem()) {
            case 0:
                bitmap = firstFragment.captureShareBitmap();
                break;
            case 1:
                bitmap = fansFragment.captureShareBitmap();
                break;
            case 2:
                bitmap = manFragment.captureShareBitmap();
                break;
            case 3:
                bitmap = womanFragment.captureShareBitmap();
                break;
        }
        // The snapshot and the platform title are passed to ShotImageUtils with the share layout,
        // and the bitmap it builds is returned.
        return ShotImageUtils.buildLayoutBitmap(getActivity(), bitmap, R.layout.layout_share, title, "", false);
    }

    /**
     * Sharing is offered unconditionally; getShareBitmap itself returns null when no view has been
     * created yet.
     */
    public boolean isShareable() {
        return true;
    }

    /** A page view of the tab now shown, under its cid. */
    private static void reportPv(NetCelebrityRankRootFragment fragment, String cid) {
        AnalyseTracker.trackPageView(fragment.getFragmentName(), cid, null);
    }
}
