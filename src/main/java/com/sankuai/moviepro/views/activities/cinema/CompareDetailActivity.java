/*
 * Compares several cinemas across three tabs: business data, film box office and film scheduling.
 * Each tab is a fragment in a pager under a tab strip. onCreate builds the title bar with a share
 * icon, reads cinema ids and names from the intent and passes them to setupViewPager.
 * setupViewPager creates the fragments, gives both film tabs the ids as one comma-joined string,
 * and keeps the selected tab's name in currentTabName. share starts an image share whose picture
 * comes from buildShareBitmap, which uses getCurrentFragmentView to find the selected tab's view
 * and stacks a capture of the tab strip above it.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.meituan.android.common.ui.elastictabbar.NoScrollViewPager;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.cinema.compare.CompareBusinessFragment;
import com.sankuai.moviepro.views.fragments.cinema.compare.CompareMovieFragment;

import java.util.ArrayList;

import rx.functions.Action1;

public class CompareDetailActivity extends MovieProBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompareBusinessFragment businessFragment;
    /**
     * Holds one of the three tab names written in onPageSelected. It starts as the business name,
     * matching page 0, which setupViewPager selects first. getCurrentFragmentView switches on this
     * exact text, so the strings in both places must stay identical.
     */
    public String currentTabName;
    /**
     * Both film tabs use this fragment class, told apart by the first newInstance argument: 1 for
     * box office, 2 for scheduling.
     */
    public CompareMovieFragment movieBoxOfficeFragment;
    public CompareMovieFragment movieRankFragment;
    public PagerSlidingTabStrip tabStrip;
    /**
     * Its adapter and pages exist only after setupViewPager has run.
     */
    public NoScrollViewPager viewPager;

    public CompareDetailActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4306314)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4306314);
        } else {
            this.currentTabName = "经营数据";
        }
    }

    /**
     * Maps the selected tab's name to the view to capture: the list container for either film tab,
     * or the bottom view for the business tab. An unknown name, or a fragment not yet created,
     * gives null.
     */
    public final View getCurrentFragmentView() {
        char tabIndex;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14528878)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14528878);
        }
        String tabName = this.currentTabName;
        tabName.hashCode();
        switch (tabName) {
            case "影片票房":
                tabIndex = 0;
                break;
            case "影片排片":
                tabIndex = 1;
                break;
            case "经营数据":
                tabIndex = 2;
                break;
            default:
                tabIndex = 65535;
                break;
        }
        switch (tabIndex) {
            case 0:
                CompareMovieFragment compareMovieFragment = this.movieBoxOfficeFragment;
                if (compareMovieFragment != null) {
                    return compareMovieFragment.getListContainer();
                }
                return null;
            case 1:
                CompareMovieFragment compareMovieFragment2 = this.movieRankFragment;
                if (compareMovieFragment2 != null) {
                    return compareMovieFragment2.getListContainer();
                }
                return null;
            case 2:
                CompareBusinessFragment compareBusinessFragment = this.businessFragment;
                if (compareBusinessFragment != null) {
                    return compareBusinessFragment.getBottomView();
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Returns null when there is no view to capture, so there is no image to share. Both captures
     * use the screen width so the two parts line up. Heights come from each view's laid-out
     * height, which is 0 before layout.
     */
    public final Bitmap buildShareBitmap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15058565)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15058565);
        }
        View currentFragmentView = getCurrentFragmentView();
        if (currentFragmentView == null) {
            return null;
        }
        Bitmap pageBitmap = ShotImageUtils.captureViewSize(currentFragmentView, DensityUtils.getScreenWidth(), currentFragmentView.getHeight());
        Bitmap tabBitmap = ShotImageUtils.captureViewSize(this.tabStrip, DensityUtils.getScreenWidth(), this.tabStrip.getHeight());
        // tab strip on top, current page below
        Bitmap combinedBitmap = ShotImageUtils.concatBitmaps(tabBitmap, pageBitmap, false);
        // The sources are recycled only after concatBitmaps returns. The null and isRecycled
        // checks skip a capture that came back null or was already freed.
        if (pageBitmap != null && !pageBitmap.isRecycled()) {
            pageBitmap.recycle();
        }
        if (tabBitmap != null && !tabBitmap.isRecycled()) {
            tabBitmap.recycle();
        }
        // Wraps the joined image in a layout resource. The first text passed is two string
        // resources joined with no separator, and the second is a third string resource.
        return ShotImageUtils.buildLayoutBitmap(this, combinedBitmap, R.layout.v4, getResources().getString(R.string.agz) + getResources().getString(R.string.hn), getResources().getString(R.string.ags), false);
    }

    /**
     * Builds the tabs in the fixed order business, box office, scheduling, and onPageSelected
     * relies on that order to map positions 0, 1 and 2 back to names. For example, ids 101 and 202
     * are joined with "," between them for both film fragments, while the business fragment gets
     * the lists themselves. An empty id list gives an empty string.
     */
    public final void setupViewPager(ArrayList<Integer> cinemaIds, ArrayList<String> cinemaNames) {
        Object[] objArr = {cinemaIds, cinemaNames};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12732961)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12732961);
            return;
        }
        String joinedIds = !ListUtils.isEmpty(cinemaIds) ? MovieProUtils.joinWithSeparator(cinemaIds.iterator(), ",") : "";
        this.businessFragment = CompareBusinessFragment.newInstance(cinemaIds, cinemaNames);
        this.movieBoxOfficeFragment = CompareMovieFragment.newInstance(1, joinedIds);
        this.movieRankFragment = CompareMovieFragment.newInstance(2, joinedIds);
        ArrayList entries = new ArrayList();
        entries.add(new FragmentEntry(getString(R.string.fc), this.businessFragment));
        entries.add(new FragmentEntry(getString(R.string.y5), this.movieBoxOfficeFragment));
        entries.add(new FragmentEntry(getString(R.string.y4), this.movieRankFragment));
        this.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), entries));
        this.viewPager.setNoScroll(true);
        this.tabStrip.setTabPaddingLeftRight(DensityUtils.dp2px(5.0f));
        this.tabStrip.setViewPager(this.viewPager);
        // Set through the tab strip after it is attached to the pager. Only onPageSelected acts.
        this.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A position outside 0 to 2 leaves the name unchanged but still logs a click with
                // it.
                if (position == 0) {
                    CompareDetailActivity.this.currentTabName = "经营数据";
                } else if (position == 1) {
                    CompareDetailActivity.this.currentTabName = "影片票房";
                } else if (position == 2) {
                    CompareDetailActivity.this.currentTabName = "影片排片";
                }
                EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_4y5drmsr_mc", "item", CompareDetailActivity.this.currentTabName);
            }
        });
        // currentTabName already holds the business name from the constructor, so the name and the
        // selected page agree from the start.
        this.viewPager.setCurrentItem(0);
    }

    /**
     * Hands the share session a lambda rather than a bitmap, so no capture is made here. The click
     * event is then logged with object id 0.
     */
    public final void share() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12117069)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12117069);
            return;
        }
        new ImageShareSession.Builder(getAppCompatActivity(), () -> buildShareBitmap())
                .setMge(AnalyseUtils.buildShareData("c_2ctnexo", "b_moviepro_7yv8szbq_mc")).shareDefault();
        EventTracker.writeObjectClick("c_2ctnexo", "b_moviepro_43xhlq1e_mc", AnalyseObjectType.CINEMA, 0, AnalyseActionType.NONE.getValue());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8982586)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8982586);
            return;
        }
        // The title bar is configured before setContentView. tabStrip and viewPager are looked up
        // after it, because findViewById only finds views in the inflated layout.
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle(getString(R.string.hn), false, false);
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                CompareDetailActivity.this.share();
            }
        }, null);
        setContentView(R.layout.a2z);
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.ccg);
        this.viewPager = (NoScrollViewPager) findViewById(R.id.ccf);
        ArrayList<Integer> cinemaIds = new ArrayList<>();
        ArrayList<String> cinemaNames = new ArrayList<>();
        Intent intent = getIntent();
        // When an intent exists, both lists are replaced by the extras, which are null if missing.
        // The empty defaults survive only when there is no intent at all.
        if (intent != null) {
            cinemaIds = (ArrayList) intent.getSerializableExtra("cinemaIds");
            cinemaNames = (ArrayList) intent.getSerializableExtra("cinemaNames");
        }
        setupViewPager(cinemaIds, cinemaNames);
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14008108) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14008108) : "c_2ctnexo";
    }
}
