/*
 * Hosts four actor-board ranking lists as swipeable tabs and can render the visible one into a
 * shareable image. onCreate builds the four BoardListFragment pages, indexed 0 to 3, and the
 * TabPagerAdapter once. onCreateView attaches that adapter to the ViewPager and tab strip, then
 * installs the listener that reports tab selections to Analytics. The switch statements in
 * onPageSelected and createShareImage assume the same position order as the tab list built in
 * onCreate, so reordering tabs means changing all three places.
 */
package com.sankuai.moviepro.views.fragments.actorboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.modules.analyse.Analytics;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 演员面板榜单 root fragment
 *
 */
public class BoardRootFragment extends BaseFragment {
    /**
     * When PatchProxy reports support for a method's id through this field, that method passes its
     * arguments to accessDispatch, returns what it returns and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PagerSlidingTabStrip tabStrip;

    public ViewPager viewPager;
    public TabPagerAdapter adapter;
    public BoardListFragment comprehensiveFragment; // 综合
    public BoardListFragment dramaFragment; // 剧集
    public BoardListFragment movieFragment; // 电影
    public BoardListFragment varietyFragment; // 综艺

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2765065)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2765065);
            return;
        }
        super.onCreate(savedInstanceState);
        // The index given to newInstance matches the page's position in boxTabList, so movie is 1
        // and drama is 2 even though the fields are declared in another order.
        comprehensiveFragment = BoardListFragment.newInstance(0);
        movieFragment = BoardListFragment.newInstance(1);
        dramaFragment = BoardListFragment.newInstance(2);
        varietyFragment = BoardListFragment.newInstance(3);
        List<FragmentEntry> boxTabList = new ArrayList<>();
        boxTabList.add(new FragmentEntry("综合榜", comprehensiveFragment));
        boxTabList.add(new FragmentEntry("电影榜", movieFragment));
        boxTabList.add(new FragmentEntry("剧集榜", dramaFragment));
        boxTabList.add(new FragmentEntry("综艺榜", varietyFragment));
        // The pages belong to the child fragment manager, so they follow this fragment's
        // lifecycle; building the adapter here means onCreateView only has to attach it.
        adapter = new TabPagerAdapter(this.getChildFragmentManager(), boxTabList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 14671763)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 14671763);
        }
        View fragmentView = inflater.inflate(R.layout.mb, container, false);
        tabStrip = (PagerSlidingTabStrip) fragmentView.findViewById(R.id.bl6);
        viewPager = (ViewPager) fragmentView.findViewById(R.id.b1b);
        viewPager.setAdapter(adapter);
        // With four tabs, a limit of 4 keeps all pages alive off screen, so switching tabs does
        // not rebuild a list.
        viewPager.setOffscreenPageLimit(4);
        // initPageListener registers its listener on tabStrip, so the strip is given its pager
        // first.
        tabStrip.setViewPager(viewPager);
        initPageListener();
        return fragmentView;
    }

    private void initPageListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12379628)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12379628);
            return;
        }
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Drops the tracking event while any page reference is null.
                if (hasMissingFragments()) {
                    return;
                }
                // A position outside 0 to 3 reaches default and is tracked with an empty item
                // name.
                String tabName = "";
                switch (position) {
                    case 0:
                        tabName = "综合榜";
                        break;
                    case 1:
                        tabName = "电影榜";
                        break;
                    case 2:
                        tabName = "剧集榜";
                        break;
                    case 3:
                        tabName = "综艺榜";
                        break;
                    default:
                        break;
                }
                // For example, selecting position 2 sends the drama tab title as the "item" value.
                Analytics.trackClick("c_moviepro_rbcc18sk", "b_moviepro_nc2k4o7y_mc",
                        new Object[]{"item", tabName});
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * True if any of the four page fields is null; it guards both tab tracking and image capture.
     */
    private boolean hasMissingFragments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13925275)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13925275);
        }
        return comprehensiveFragment == null || dramaFragment == null || movieFragment == null || varietyFragment == null;
    }

    public Bitmap createShareImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11914641)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11914641);
        }
        Bitmap viewBitmap = null;
        String boardName = "";

        // Returns null before the view exists (viewPager unset) or while a page is missing, so
        // callers must handle a null bitmap.
        if (viewPager == null || hasMissingFragments()) {
            return null;
        }
        // Each case captures the current page as a bitmap and prefixes that page's title with a
        // category label; for example, position 1 captures movieFragment. The default case leaves
        // viewBitmap null and boardName empty.
        switch (viewPager.getCurrentItem()) {
            case 0:
                viewBitmap = comprehensiveFragment.captureBitmap();
                boardName = "综合类"+ comprehensiveFragment.getTitle();
                break;
            case 1:
                viewBitmap = movieFragment.captureBitmap();
                boardName = "电影类"+ movieFragment.getTitle();
                break;
            case 2:
                viewBitmap = dramaFragment.captureBitmap();
                boardName = "电视类"+ dramaFragment.getTitle();
                break;
            case 3:
                viewBitmap = varietyFragment.captureBitmap();
                boardName = "综艺类"+ varietyFragment.getTitle() ;
                break;
            default:
                break;
        }
        // The heading is a fixed string resource followed by boardName.
        String title = getResources().getString(R.string.agz) + boardName;

        // Passes the captured bitmap, layout R.layout.v4 and the heading to ShotImageUtils and
        // returns its result. viewBitmap is still null here if the position matched no case.
        return ShotImageUtils.buildLayoutBitmap(getActivity(), viewBitmap, R.layout.v4, title, "", false);
    }
}
