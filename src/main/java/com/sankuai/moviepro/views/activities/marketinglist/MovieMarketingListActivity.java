/*
 * Shows a heat ranking screen whose tabs and pages come from the presenter: onCreate sets up the
 * layout and asks MovieMarketingListPresenter to load data, and the result arrives in
 * showHeatRankTabs or onLoadError. On success, buildTopTabs draws one selectable TextView per
 * movie type tab, or only the title when there is a single tab. setupFragments then creates one
 * MarketRootFragment per tab, keyed in fragments by the tab value that also serves as the tab's
 * view id, and shows the first. Tab clicks and sharing both go through tabSwitcher, whose
 * currentFragment supplies the image to share. Most methods first ask PatchProxy whether
 * changeQuickRedirect replaces them, and if so dispatch there and return without running their own
 * body.
 */
package com.sankuai.moviepro.views.activities.marketinglist;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.utils.CollectionUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankTabs;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.moviemarkinglist.MovieMarketingListPresenter;
import com.sankuai.moviepro.mvp.views.moviemarketing.MovieMarketingView;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.FragmentSwitcher;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.markinglist.MarketRootFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MovieMarketingListActivity extends BaseActivity2 implements View.OnClickListener, MovieMarketingView {
    /**
     * Shared by all instances; PatchProxy.isSupport reads it together with each method's own
     * number to decide whether that method's body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // <editor-fold desc="fields">
    public HashMap<Integer, MarketRootFragment> fragments;
    /**
     * Holds one TextView per tab in tab order and is filled only when there are two or more tabs;
     * the tab click listener walks it to deselect the other tabs.
     */
    public List<TextView> tabViews;
    /**
     * Set from heatRankTabs.title only when that title is non-empty; otherwise it keeps its
     * earlier value.
     */
    public String title;
    /**
     * Created in onCreate with container R.id.a60; its currentFragment is the page on screen and
     * is where showShareDialog takes the share image from.
     */
    public FragmentSwitcher tabSwitcher;

    /**
     * Also a click target that retries the load, and showLoading(true) hides it.
     */
    @BindView(R.id.bja)
    public View statusLayout;
    @BindView(R.id.b6w)
    public FrameLayout progress;
    @BindView(R.id.c7)
    public TextView actionTitleTv;
    @BindView(R.id.brp)
    public LinearLayout topTabLayout;
    @BindView(R.id.brq)
    public ImageView titleBarImg;
    // </editor-fold>

    public MovieMarketingListActivity() {
        // If a patch handles construction, the body returns early and fragments and tabViews are
        // left unassigned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16629228)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16629228);
            return;
        }
        fragments = new HashMap<>();
        tabViews = new ArrayList<>();
    }

    /**
     * Returns true because the stock action bar is hidden and the title is drawn in actionTitleTv.
     */
    public final boolean isCustomTitleEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5969588)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5969588);
            return;
        }
        // Order matters: tabSwitcher exists before any data can arrive, findViewById needs the
        // layout set first, and loading starts only after the click listeners are in place.
        super.onCreate(savedInstanceState);
        tabSwitcher = new FragmentSwitcher();
        tabSwitcher.containerId = R.id.a60;
        hideActionBar();
        setContentView(R.layout.bu);
        DialogUtils.applyWindowStyle(getWindow());
        findViewById(R.id.by).setOnClickListener(this);
        findViewById(R.id.a8x).setOnClickListener(this);
        statusLayout.setOnClickListener(this);
        // Shows the spinner and hides the status layout before the first request, which passes
        // false, while the retry in onClick passes true.
        showLoading(true);
        ((MovieMarketingListPresenter) presenter).loadData(false);
    }

    /**
     * Backs createPresenter; every cast of presenter to MovieMarketingListPresenter in this class
     * depends on it returning this type.
     */
    private MovieMarketingListPresenter buildPresenter() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12025908)){
            return (MovieMarketingListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12025908);
        }
        return new MovieMarketingListPresenter();
    }

    @Override
    public final BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9952769)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9952769);
            return;
        }
        // Handles three views: by opens sharing, a8x closes the activity, and the status layout
        // retries the load.
        switch (v.getId()) {
            case R.id.by:
                showShareDialog();
                break;
            case R.id.a8x:
                finish();
                break;
            case R.id.bja:
                showLoading(true);
                ((MovieMarketingListPresenter) presenter).loadData(true);
                // showLoading(true) has just set this GONE; this line sets it to INVISIBLE
                // instead, so it keeps its space until showHeatRankTabs or onLoadError sets it
                // again.
                statusLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void showShareDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16504222)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16504222);
            return;
        }
        // If no page is shown yet, or the page gives no image, the toast appears and no share
        // sheet opens.
        final Bitmap bitmap = tabSwitcher.currentFragment == null ? null
                : ((MarketRootFragment) tabSwitcher.currentFragment).buildShareImage();
        if (bitmap == null) {
            ToastUtils.show(getContext(), getString(R.string.ah_));
            return;
        }
        // The bitmap is taken once, here; the provider hands back that same object every time it
        // is asked.
        new ImageShareSession.Builder(this, new ImageShareSession.BitmapProvider() {
            @Override
            public final Bitmap getBitmap() {
                return bitmap;
            }
        }).shareDefault();
    }

    @Override
    public final void showHeatRankTabs(HeatRankTabs heatRankTabs) {
        if (PatchProxy.isSupport(new Object[]{heatRankTabs}, this, changeQuickRedirect, 8063584)) {
            PatchProxy.accessDispatch(new Object[]{heatRankTabs}, this, changeQuickRedirect, 8063584);
            return;
        }
        // Clears the loading and error state, then builds the tabs before the fragments; tabs only
        // read fragments when clicked, so the map is filled by the time a tab can be tapped.
        showLoading(false);
        statusLayout.setVisibility(View.GONE);

        //add top tabs
        buildTopTabs(heatRankTabs);
        setupFragments(heatRankTabs);
    }

    private void buildTopTabs(HeatRankTabs heatRankTabs) {
        if (PatchProxy.isSupport(new Object[]{heatRankTabs}, this, changeQuickRedirect, 11190400)) {
            PatchProxy.accessDispatch(new Object[]{heatRankTabs}, this, changeQuickRedirect, 11190400);
            return;
        }
        // Null data or an empty tab list leaves the bar untouched; setupFragments checks for null
        // data again on its own.
        if (heatRankTabs == null || CollectionUtils.isEmpty(heatRankTabs.movieTypeTabs)) {
            return;
        }
        int tabsNum = heatRankTabs.movieTypeTabs.size();
        // With one tab no tab strip is drawn: the title image and title text show instead, and
        // tabViews is not cleared.
        if (tabsNum == 1) {

            titleBarImg.setVisibility(View.VISIBLE);
            actionTitleTv.setVisibility(View.VISIBLE);
            actionTitleTv.setText(heatRankTabs.title);
        } else {
            // Example with tabs A, B, C: A gets the first-tab background and starts selected, C
            // the last-tab background, B the middle one, and a 1.5dp divider follows A and B, so
            // dividers sit only between tabs.
            topTabLayout.setBackground(getResources().getDrawable(R.drawable.be));
            tabViews.clear();
            for (int i = 0; i < tabsNum; i++) {
                TextView tv = new TextView(this);
                tv.setGravity(Gravity.CENTER);
                if (i == 0) {
                    tv.setBackground(getResources().getDrawable(R.drawable.ba));
                    tv.setSelected(true);
                } else if (i == tabsNum - 1) {
                    tv.setBackground(getResources().getDrawable(R.drawable.bm));
                } else {
                    tv.setBackground(getResources().getDrawable(R.drawable.aw));
                }
                tv.setTextColor(getResources().getColorStateList(R.color.c9));
                tv.setTextSize(14);
                tv.setText(heatRankTabs.movieTypeTabs.get(i).desc);
                // The tab value doubles as the view id, which is how the click listener finds the
                // matching fragment; two tabs with the same value would share an id and one
                // fragment.
                tv.setId(heatRankTabs.movieTypeTabs.get(i).value);
                // Each tab has a fixed size of 61 by 27 dp, converted to pixels.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dp2px(61), DensityUtils.dp2px(27));
                topTabLayout.addView(tv, layoutParams);
                if (i != tabsNum - 1) {
                    View view = new View(this);
                    view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(1.5f), ViewGroup.LayoutParams.MATCH_PARENT));
                    view.setBackgroundColor(getResources().getColor(R.color.b4));
                    topTabLayout.addView(view);
                }
                tabViews.add(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Tapping the tab that is already selected does nothing, so the page is
                        // not switched again.
                        if (v.isSelected()) {
                            return;
                        }
                        v.setSelected(true);
                        // Deselects by id, so another tab sharing v's id would stay selected as
                        // well.
                        for (int i = 0; i < tabViews.size(); i++) {
                            if (v.getId() != tabViews.get(i).getId()) {
                                tabViews.get(i).setSelected(false);
                            }
                        }
                        // If the map is still empty or has no entry for this id, the selection
                        // changes but the page on screen stays the same.
                        if (fragments != null && fragments.size() > 0) {
                            MarketRootFragment fragment = fragments.get(v.getId());
                            if (fragment != null) {
                                tabSwitcher.switchFragment(getSupportFragmentManager(), fragment);
                            }
                        }
                    }
                });
            }
        }
    }

    private void setupFragments(HeatRankTabs heatRankTabs){
        if (PatchProxy.isSupport(new Object[]{heatRankTabs}, this, changeQuickRedirect, 2744459)) {
            PatchProxy.accessDispatch(new Object[]{heatRankTabs}, this, changeQuickRedirect, 2744459);
            return;
        }
        if(heatRankTabs == null){
            return;
        }
        // An empty title keeps the earlier one instead of clearing the bar text.
        if (!TextUtils.isEmpty(heatRankTabs.title)){
            title = heatRankTabs.title;
            actionTitleTv.setText(title);
        }
        if (!CollectionUtils.isEmpty(heatRankTabs.movieTypeTabs)) {
            // firstMovieType takes the value at index 0, so the first page shown matches the tab
            // that buildTopTabs pre-selects.
            int firstMovieType = 0;
            for (int i = 0; i < heatRankTabs.movieTypeTabs.size(); i++) {
                if (i == 0) {
                    firstMovieType = heatRankTabs.movieTypeTabs.get(i).value;
                }
                MarketRootFragment marketRootFragment = MarketRootFragment.newInstance(heatRankTabs.movieTypeTabs.get(i));
                // A later tab with the same value replaces the earlier fragment, since put
                // overwrites the key.
                fragments.put(heatRankTabs.movieTypeTabs.get(i).value, marketRootFragment);
            }
            tabSwitcher.switchFragment(getSupportFragmentManager(), fragments.get(firstMovieType));
        }
    }

    @Override
    public final void onLoadError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 5513773)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 5513773);
            return;
        }
        // Every failure shows the tappable status layout; only a RetrofitException whose kind is 1
        // also swaps in another image and a fixed text, and other errors keep what the layout
        // already shows.
        showLoading(false);
        statusLayout.setVisibility(View.VISIBLE);
        if(e instanceof RetrofitException && ((RetrofitException) e).kind == 1){
            ((ImageView)statusLayout.findViewById(R.id.bj9)).setImageResource(R.drawable.zh);
            ((TextView)statusLayout.findViewById(R.id.bj_)).setText("小喵现在很忙，请稍后重试");
        }
    }

    public final String getPageCid() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11830587)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11830587);
        }
        // A constant page identifier, returned unless a patch supplies another.
        return "c_moviepro_s4t0ve66";
    }

    @Override
    public final void showError(Throwable e) {

    }

    @Override
    public void setData(Object data) {

    }

    private void showLoading(boolean show) {
        // The flag is passed to PatchProxy as a byte: 1 for true, 0 for false.
        if(PatchProxy.isSupport(new Object[]{show ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 2327149)){
            PatchProxy.accessDispatch(new Object[]{show ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 2327149);
            return;
        }
        // Showing the spinner also hides the status layout, but hiding the spinner leaves it
        // alone, so callers set it themselves afterwards, as showHeatRankTabs and onLoadError do.
        if (show) {
            progress.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
        }
    }
}
