/*
 * Hosts a two-tab comparison screen: a box office tab and a user portrait tab, both created from
 * the same "movie_id" argument string and shown in a NoScrollViewPager with a
 * PagerSlidingTabStrip. Selecting a tab and resuming the fragment both call refresh() on the
 * current tab's fragment. createShareBitmap asks the current tab for a capture only when that tab
 * has data, wraps it in the share layout with a title, and otherwise returns null. The pager and
 * strip fields are filled by MovieCompareResultFragment_ViewBinding, and getCurrentPageIndex and
 * createShareBitmap guard against the pager being null.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.views.NoScrollViewPager;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCompareResultPresenter;
import com.sankuai.moviepro.utils.image.BitmapUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseDetailFragemnt;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class MovieCompareResultFragment extends BaseDetailFragemnt {
    // Robust hotfix redirect; non-null when a patch is active
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as fields so that createShareBitmap can call each tab's capture method directly; both
     * are created in initPages.
     */
    MovieCompareBoxOfficeFragment boxOfficeFragment;
    MovieCompareUserPortraitFragment userPortraitFragment;
    @BindView(R.id.view_pager_indicator)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @BindView(R.id.view_pager)
    NoScrollViewPager pager;
    /**
     * Stays null when the fragment has no arguments, and is passed on unchanged to both tab
     * fragments.
     */
    private String movieId;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10266)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10266);
        } else {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                movieId = getArguments().getString("movie_id");
            }
        }
    }

    @Override
    protected View onCreateContentView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10267)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10267);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.no_scroll_view_pager, null, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10268)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10268);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Pages are built here, once the view and so the bound pager exist.
            initPages();
            setPosition(1);
        }
    }

    private void initPages() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10269)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10269);
        } else {
            boxOfficeFragment = MovieCompareBoxOfficeFragment.newInstance(movieId);
            userPortraitFragment = MovieCompareUserPortraitFragment.newInstance(movieId);

            // Tab order matters: index 0 is the box office tab and index 1 is the user portrait
            // tab, which createShareBitmap relies on when it tests getCurrentItem() == 0.
            final List<TabInfo> tabs = new ArrayList<>();
            tabs.add(new TabInfo("票房数据", boxOfficeFragment));
            tabs.add(new TabInfo("用户画像", userPortraitFragment));
            // The child fragment manager makes the tab fragments belong to this fragment.
            pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabs));

            pager.setNoScroll(true);
            pagerSlidingTabStrip.setTabPaddingLeftRight(DisplayUtils.dpToPx(5.0F));
            // The strip is attached after the adapter is set, so it can read the two tab titles
            // from it.
            pagerSlidingTabStrip.setViewPager(pager);

            // The listener is set on the strip, which forwards the pager's page events; tabs is
            // captured as a final local for the callback.
            pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                             public static ChangeQuickRedirect changeQuickRedirect;

                                                             @Override
                                                             public void onPageScrollStateChanged(int state) {
                                                             }

                                                             @Override
                                                             public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                             }

                                                             @Override
                                                             public void onPageSelected(int position) {
                                                                 if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 10381)) {
                                                                     PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 10381);
                                                                 } else {
                                                                     // case 0 falls into default, so every position takes
                                                                     // the same path: the selected tab's fragment is cast
                                                                     // to BaseFragment and refreshed.
                                                                     switch (position) {
                                                                         case 0:
                                                                         default:
                                                                             ((BaseFragment) tabs.get(position).getFragment()).refresh();
                                                                     }
                                                                 }
                                                             }
                                                         }
            );
        }
    }

    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10270)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10270);
        } else {
            // The current tab is also refreshed on each resume; its fragment is fetched through
            // the adapter's getItem for the pager's current index.
            super.onResume();
            ((BaseFragment) ((TabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).refresh();
        }

    }

    public MovieCompareResultPresenter newPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10271)) {
            return (MovieCompareResultPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10271);
        } else {
            return new MovieCompareResultPresenter();
        }
    }

    public int getCurrentPageIndex() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10272)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10272);
        } else {
            // Returns 0, the box office tab, while the pager is not bound.
            if (pager != null) {
                return pager.getCurrentItem();
            } else {
                return 0;
            }
        }
    }

    public Bitmap createShareBitmap() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10273)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10273);
        } else {
            if (pager != null) {
                Bitmap bitmap = null;
                // The box office tab is captured only when its loadState is 1, and the portrait
                // tab only when hasData() is true; otherwise null is returned with no bitmap
                // built.
                if (pager.getCurrentItem() == 0) {
                    if (boxOfficeFragment.loadState == 1) {
                        bitmap = boxOfficeFragment.captureBitmap();
                    } else {
                        return null;
                    }
                } else {
                    if (userPortraitFragment.hasData()) {
                        bitmap = userPortraitFragment.createShareBitmap();
                    } else {
                        return null;
                    }
                }
                // The tab's bitmap is combined with the root view and layout_share, titled with
                // the share_interval string plus a fixed suffix.
                return BitmapUtils.composeShareBitmap(getRootView(), bitmap, R.layout.layout_share, getResources().getString(R.string.share_interval) + "影片对比分析");

            } else {
                return null;
            }

        }

    }
}
