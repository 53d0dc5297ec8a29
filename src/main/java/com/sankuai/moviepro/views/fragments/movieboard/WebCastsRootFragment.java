/*
 * Shows three play-count lists in a ViewPager under a tab strip. Each list is a NetCastingFragment
 * told its kind through listType 0, 1 or 2, and sits at pager position 0, 1 or 2. initPager runs
 * from onViewCreated and creates the three children only when their fields are null, so the same
 * instances and their presenters carry over when the view is rebuilt. onResume and onPause forward
 * only to the child at the pager's current item, through its CastingPresenter, and both bail out
 * while any child or presenter is missing. captureShareBitmap uses the same position to pick which
 * list to capture and which title to stamp on the shared image.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.netcasting.CastingPresenter;
import com.sankuai.moviepro.utils.image.BitmapUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class WebCastsRootFragment extends BaseFragment {
    /**
     * A non-null value, together with a PatchProxy.isSupport match, diverts any method here to
     * PatchProxy before its body runs.
     */
    public static ChangeQuickRedirect redirectPatch;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tabs_indicate)
    PagerSlidingTabStrip mTabsIndicate;

    /**
     * These fields are kept across view rebuilds. All three are null until the first initPager,
     * which is why every reader checks them first.
     */
    private NetCastingFragment tvFragment, webFragment, varietyFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, redirectPatch, false, 10348)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, redirectPatch, false, 10348);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, redirectPatch, false, 10349)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, redirectPatch, false, 10349);
        }
        // The layout is inflated anew on each call, with no cached view as in the parent.
        return inflater.inflate(R.layout.fragment_webcasts_root, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{v, savedInstanceState}, this, redirectPatch, false, 10350)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, savedInstanceState}, this, redirectPatch, false, 10350);
            return;
        }
        super.onViewCreated(v, savedInstanceState);
        initPager();
    }

    private void initPager() {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 10351)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirectPatch, false, 10351);
            return;
        }
        if (tvFragment == null) {
            tvFragment = new NetCastingFragment();
            tvFragment.listType = 0;
        }
        if (webFragment == null) {
            webFragment = new NetCastingFragment();
            webFragment.listType = 1;
        }
        if (varietyFragment == null) {
            varietyFragment = new NetCastingFragment();
            varietyFragment.listType = 2;
        }
        // The list order fixes the pager positions that onResume, onPause and captureShareBitmap
        // switch on: 0 is tvFragment, 1 is webFragment and 2 is varietyFragment.
        List<TabInfo> pages = new ArrayList<>();
        pages.add(new TabInfo("电视剧", tvFragment));
        pages.add(new TabInfo("网络剧", webFragment));
        pages.add(new TabInfo("综艺", varietyFragment));
        // A new adapter and page list are built on each view creation, over the same three child
        // instances, using this fragment's child manager.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), pages);
        mPager.setAdapter(adapter);
        // With three pages, a limit of 3 covers every other page from any position, so no page's
        // view is torn down while swiping.
        mPager.setOffscreenPageLimit(3);
        //绑定
        mTabsIndicate.setViewPager(mPager);
    }

    @Override
    public void onResume() {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 10352)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirectPatch, false, 10352);
            return;
        }
        super.onResume();
        // This is skipped before initPager has created the children, or while any child still has
        // no presenter, so the calls below never reach a null presenter.
        if (isFragmentsNotReady()) return;
        // Only the visible page is resumed and shown. With the pager on item 1, for example, just
        // webFragment's presenter gets onPageResume and only webFragment gets onPageShow.
        switch (mPager.getCurrentItem()) {
            case 0:
                ((CastingPresenter) tvFragment.getPresenter()).onPageResume();
                tvFragment.onPageShow();
                break;
            case 1:
                ((CastingPresenter) webFragment.getPresenter()).onPageResume();
                webFragment.onPageShow();
                break;
            case 2:
                ((CastingPresenter) varietyFragment.getPresenter()).onPageResume();
                varietyFragment.onPageShow();
                break;
            default:
                break;
        }

    }

    /**
     * Returns true when any of the three children, or any of their presenters, is null. A false
     * result lets callers reach any child's presenter without a further null check.
     */
    private boolean isFragmentsNotReady() {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 10353)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, redirectPatch, false, 10353);
        }
        return tvFragment == null || webFragment == null || varietyFragment == null
                || tvFragment.getPresenter() == null || webFragment.getPresenter() == null || varietyFragment.getPresenter() == null;
    }

    @Override
    public void onPause() {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 10354)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirectPatch, false, 10354);
            return;
        }
        super.onPause();
        if (isFragmentsNotReady()) return;
        // Mirrors onResume: only the current page's presenter is paused, and pages the user swiped
        // away from are not touched here.
        switch (mPager.getCurrentItem()) {
            case 0:
                ((CastingPresenter) tvFragment.getPresenter()).onPagePause();
                break;
            case 1:
                ((CastingPresenter) webFragment.getPresenter()).onPagePause();
                break;
            case 2:
                ((CastingPresenter) varietyFragment.getPresenter()).onPagePause();
                break;
            default:
                break;
        }

    }


    public Bitmap captureShareBitmap() {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 10355)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, redirectPatch, false, 10355);
        }
        Bitmap bitmap;
        // Returns null before initPager has run, and the parent turns a null bitmap into a failure
        // toast.
        if (mPager == null || tvFragment == null || varietyFragment == null || webFragment == null) {
            return null;
        }
        String title = "";
        Bitmap resultBitmap = null;
        // Each page logs its own analytics event id, captures its list and picks a matching title.
        // A current item outside 0 to 2 leaves the list bitmap null and the title empty.
        switch (mPager.getCurrentItem()) {
            case 0:
                AnalyticsTracker.track("b_cezKM");
                resultBitmap = tvFragment.captureListBitmap();
                title = "电视剧播放量";
                break;
            case 1:
                AnalyticsTracker.track("b_DrB8s");
                resultBitmap = webFragment.captureListBitmap();
                title = "网络剧播放量";
                break;
            case 2:
                AnalyticsTracker.track("b_OYtSs");
                resultBitmap = varietyFragment.captureListBitmap();
                title = "综艺播放量";
                break;
        }
        // The share_interval string is prefixed to the page title, so the image heading is that
        // prefix followed by the chosen title.
        title = getResources().getString(R.string.share_interval) + title;
        // BitmapUtils combines the captured list, the layout_share layout and the title into the
        // bitmap returned to the parent.
        bitmap = BitmapUtils.createShareBitmap(getActivity(), resultBitmap, R.layout.layout_share, title);
        return bitmap;
    }
}
