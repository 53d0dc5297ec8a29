/*
 * Shows one MarketHeatFragment page per category tab of a MovieTypeTabs, in a ViewPager with a
 * sliding tab strip, and can render the current page as a share image. The tabs travel through the
 * fragment arguments: newInstance stores them under the key movieTypeTabs, onCreate reads them
 * back, onCreateView inflates the layout and finds the pager and strip, and onViewCreated builds
 * the pages. buildShareImage depends on onViewCreated having set pagerAdapter and on each page
 * being a MarketHeatFragment.
 */
package com.sankuai.moviepro.views.fragments.markinglist;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.model.entities.markinglist.MovieTypeTabs;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.FragmentPagerTabAdapter;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.FragmentTab;

import java.util.ArrayList;
import java.util.List;

public class MarketRootFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreate finds arguments, and stays null for an instance created without
     * newInstance.
     */
    public MovieTypeTabs movieTypeTabs;
    /**
     * Set only by onViewCreated when there is at least one category tab; buildShareImage checks it
     * before touching the pager.
     */
    public FragmentPagerTabAdapter pagerAdapter;
    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;

    public static MarketRootFragment newInstance(MovieTypeTabs movieTypeTabs) {
        Object[] objArr = {movieTypeTabs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1538980)) {
            return (MarketRootFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1538980);
        }
        MarketRootFragment marketRootFragment = new MarketRootFragment();
        Bundle bundle = new Bundle();
        // Storing the tabs in the arguments lets them survive when the framework recreates the
        // fragment, because onCreate reads them back from getArguments each time.
        bundle.putParcelable("movieTypeTabs", movieTypeTabs);
        marketRootFragment.setArguments(bundle);
        return marketRootFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12007013)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12007013);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments movieTypeTabs stays null and onViewCreated builds no pages.
        if (arguments != null) {
            this.movieTypeTabs = (MovieTypeTabs) arguments.getParcelable("movieTypeTabs");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7681082)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7681082);
        }
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.wy, viewGroup, false);
        this.viewPager = (ViewPager) inflate.findViewById(R.id.b1b);
        this.tabStrip = (PagerSlidingTabStrip) inflate.findViewById(R.id.bl6);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4849129)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4849129);
            return;
        }
        super.onViewCreated(view, bundle);
        MovieTypeTabs movieTypeTabs = this.movieTypeTabs;
        // On this early return pagerAdapter stays unset, and buildShareImage then returns
        // null.
        if (movieTypeTabs == null || CollectionUtils.isEmpty(movieTypeTabs.categoryTabs)) {
            return;
        }
        List<FragmentTab> arrayList = new ArrayList<>();
        // Each page gets its own category tab plus the parent's shared value, and the tab's desc
        // becomes the page title shown in the strip.
        for (int i = 0; i < this.movieTypeTabs.categoryTabs.size(); i++) {
            arrayList.add(new FragmentTab(this.movieTypeTabs.categoryTabs.get(i).desc, MarketHeatFragment.newInstance(this.movieTypeTabs.categoryTabs.get(i), this.movieTypeTabs.value)));
        }
        this.pagerAdapter = new FragmentPagerTabAdapter(getChildFragmentManager(), arrayList);
        this.viewPager.setAdapter(this.pagerAdapter);
        // A limit equal to the tab count keeps every page's fragment alive while switching tabs;
        // with 4 tabs, at most 3 other pages exist, so none are destroyed.
        this.viewPager.setOffscreenPageLimit(this.movieTypeTabs.categoryTabs.size());
        this.tabStrip.setViewPager(this.viewPager);
        // Worked example: three or more tabs get 50dp of indicator padding, one or two tabs get
        // 80dp, each converted to pixels for the screen density.
        if (this.movieTypeTabs.categoryTabs.size() > 2) {
            this.tabStrip.setindicatorPadding(DensityUtils.dp2px(50.0f));
        } else {
            this.tabStrip.setindicatorPadding(DensityUtils.dp2px(80.0f));
        }
    }

    public final Bitmap buildShareImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2759666)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2759666);
        }
        if (this.pagerAdapter == null) {
            return null;
        }
        // The cast holds because onViewCreated fills the adapter only with MarketHeatFragment
        // pages; getCurrentItem selects the page on screen.
        MarketHeatFragment marketHeatFragment = (MarketHeatFragment) this.pagerAdapter.getFragment(this.viewPager.getCurrentItem());
        String shareTitle = marketHeatFragment.getShareTitle();
        // Returns null when there is nothing to share: there are no pages, the title is empty or
        // the capture failed.
        if (TextUtils.isEmpty(shareTitle)) {
            return null;
        }
        // The image title is a fixed string resource prefix followed by the page's share title.
        String imageTitle = getString(R.string.agz) + shareTitle;
        Bitmap shareImage = marketHeatFragment.captureShareImage();
        if (shareImage == null) {
            return null;
        }
        // The captured page bitmap is laid out with the title using layout v4, with an empty
        // second text, inside the hosting activity.
        return ShotImageUtils.buildLayoutBitmap(getActivity(), shareImage, R.layout.v4, imageTitle, "", false);
    }
}
