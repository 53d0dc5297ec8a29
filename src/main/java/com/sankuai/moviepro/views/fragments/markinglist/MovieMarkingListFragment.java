/*
 * Hosts four MarketFragment lists as tabs of a ViewPager and builds a share image from the tab
 * that is showing. onCreate reads type and platform from the arguments. onCreateView creates one
 * MarketFragment per tab, with indexes 0 to 3 and the same type. getCurrentFragment and
 * getShareBitmap rely on that tab order when they map the current pager position back to a
 * fragment. type also picks the wording of the share title and the page id; both later methods
 * read viewPager, so onCreateView must have run first.
 */
package com.sankuai.moviepro.views.fragments.markinglist;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.utils.share.ShareImageUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.RankTabItem;

import java.util.ArrayList;
import java.util.List;

public class MovieMarkingListFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    public PagerSlidingTabStrip tabStrip;
    private MarketFragment baiduFragment;
    public ViewPager viewPager;
    private MarketFragment weiboFragment;
    private MarketFragment weixinFragment;
    private MarketFragment materialFragment;
    private TabPagerAdapter pagerAdapter;
    /**
     * Passed to every tab's MarketFragment. 0 selects the coming-movie share title and the first
     * page id; any other value selects the hot-movie title and the second id.
     */
    public int type;
    /**
     * Index of the tab shown first.
     */
    public int platform;

    public MovieMarkingListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "669dd8202833cb3d34bd51cc3b0e0711", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "669dd8202833cb3d34bd51cc3b0e0711", new Class[0], Void.TYPE);
            return;
        }
        // With no argument to override it, the first tab shown is the material list at index 0.
        this.platform = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "ed2ef6ffda7b3a31cb3f108c1c8dc5af", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "ed2ef6ffda7b3a31cb3f108c1c8dc5af", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without these keys gives type
            // 0 and platform 0.
            this.type = arguments.getInt("type");
            this.platform = arguments.getInt("platform");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "891ba136fe61befde9ba07043f458b18", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, "891ba136fe61befde9ba07043f458b18", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(R.layout.coming_movie_marking_list, viewGroup, false);
        // The first argument is the tab index. It must match the tab's position in the list below,
        // because getCurrentFragment and getShareBitmap switch on the pager position.
        this.materialFragment = MarketFragment.newInstance(0, this.type);
        this.weiboFragment = MarketFragment.newInstance(1, this.type);
        this.weixinFragment = MarketFragment.newInstance(2, this.type);
        this.baiduFragment = MarketFragment.newInstance(3, this.type);
        List<RankTabItem> arrayList = new ArrayList<>();
        arrayList.add(new RankTabItem(getString(R.string.material_dissemination_list), this.materialFragment));
        arrayList.add(new RankTabItem(getString(R.string.weibo_heat_list), this.weiboFragment));
        arrayList.add(new RankTabItem(getString(R.string.weixin_heat_list), this.weixinFragment));
        arrayList.add(new RankTabItem(getString(R.string.baidu_heat_list), this.baiduFragment));
        // Pages go through the child fragment manager, so their lifecycle follows this fragment.
        this.pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), arrayList);
        this.tabStrip = (PagerSlidingTabStrip) inflate.findViewById(R.id.tabs_indicate);
        this.tabStrip.setShouldExpand(true);
        this.viewPager = (ViewPager) inflate.findViewById(R.id.pager);
        this.viewPager.setAdapter(this.pagerAdapter);
        // With four pages, a limit of 3 keeps every page created on each side of the current one,
        // so switching tabs never destroys the views of the other lists.
        this.viewPager.setOffscreenPageLimit(3);
        this.tabStrip.setViewPager(this.viewPager);
        this.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
            }
        });
        // ViewPager clamps a platform value outside 0 to 3 to the nearest valid index before
        // showing it.
        this.viewPager.setCurrentItem(this.platform);
        return inflate;
    }

    /**
     * Maps the current pager position to its fragment in creation order. A position outside 0 to 3
     * returns null.
     */
    public MarketFragment getCurrentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8cdb517c887d6c278b7a5de5eca9801d", 4611686018427387904L, new Class[0], MarketFragment.class)) {
            return (MarketFragment) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8cdb517c887d6c278b7a5de5eca9801d", new Class[0], MarketFragment.class);
        }
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                return this.materialFragment;
            case 1:
                return this.weiboFragment;
            case 2:
                return this.weixinFragment;
            case 3:
                return this.baiduFragment;
            default:
                return null;
        }
    }

    /**
     * Captures the content layout of the visible tab and passes it, with a title, to
     * ShareImageUtils to compose the shared bitmap. Example: on tab 2 with type 0, the title is a
     * space, then the coming-movie title string, then the weixin heat list string. If the position
     * matches no case, a null bitmap and an empty title are passed on.
     */
    public Bitmap getShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c59f60dc506d0eb3d4ebc99c1107e511", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c59f60dc506d0eb3d4ebc99c1107e511", new Class[0], Bitmap.class);
        }
        Bitmap bitmap = null;
        String str = "";
        switch (this.viewPager.getCurrentItem()) {
            case 0:
                // content is the LinearLayout bound by MarketFragment_ViewBinding. It holds a view
                // only while that fragment's view is bound.
                bitmap = MarketFragment.captureLayout(this.materialFragment.content);
                if (this.type != 0) {
                    str = " " + getString(R.string.hot_movie_title) + getString(R.string.material_dissemination_list);
                    break;
                }
                str = " " + getString(R.string.coming_movie_title) + getString(R.string.material_dissemination_list);
                break;
            case 1:
                bitmap = MarketFragment.captureLayout(this.weiboFragment.content);
                if (this.type != 0) {
                    str = " " + getString(R.string.hot_movie_title) + getString(R.string.weibo_heat_list);
                    break;
                }
                str = " " + getString(R.string.coming_movie_title) + getString(R.string.weibo_heat_list);
                break;
            case 2:
                bitmap = MarketFragment.captureLayout(this.weixinFragment.content);
                if (this.type != 0) {
                    str = " " + getString(R.string.hot_movie_title) + getString(R.string.weixin_heat_list);
                    break;
                }
                str = " " + getString(R.string.coming_movie_title) + getString(R.string.weixin_heat_list);
                break;
            case 3:
                bitmap = MarketFragment.captureLayout(this.baiduFragment.content);
                if (this.type != 0) {
                    str = " " + getString(R.string.hot_movie_title) + getString(R.string.baidu_heat_list);
                    break;
                }
                str = " " + getString(R.string.coming_movie_title) + getString(R.string.baidu_heat_list);
                break;
        }
        return ShareImageUtils.composeShareBitmap(getActivity(), bitmap, R.layout.layout_share, str, false);
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public String getPageCid() {
        // Type 0 gets the first page id, and every other type shares the second.
        return this.type == 0 ? "c_i1pk9mp4" : "c_rxb5oyp7";
    }
}
