/*
 * Shows a detail screen for the entity given by shadowId, with a collapsing header above four
 * tabbed fragments inside a pull-to-refresh frame. onCreate reads the ids from intent extras and
 * lets URI query parameters override them. It then hands shadowId to the presenter and builds the
 * tabs from those ids, so the ids must be final before any fragment is created. The presenter
 * reports back through setData or showError, which fill the header text and end the
 * pull-to-refresh animation. Refresh, header scroll tracking and screenshot sharing all act on the
 * fragment at the pager's current index in the tabs list. Most methods first ask PatchProxy; when
 * it reports support, they dispatch there and skip their own body.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.TabPagerBinding3;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowInfo;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.cinema.ShadowDetailPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PullRefreshListener;
import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.cinema.ShadowCinemaListFragment;
import com.sankuai.moviepro.views.fragments.cinema.shadowdetail.ShadowBusinessFragment;
import com.sankuai.moviepro.views.fragments.cinema.shadowdetail.ShadowMovieBoxFragment;
import com.sankuai.moviepro.views.fragments.cinema.shadowdetail.ShadowMovieShowFragment;

import java.util.ArrayList;
import java.util.List;

public class ShadowDetailActivity extends MvpActivity<ShadowDetailPresenter> implements DataView<ShadowInfo> {

    /**
     * Passed to every PatchProxy check in the class, together with a numeric id that differs per
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TabPagerBinding3 binding;
    /**
     * Two dp values, each converted to whole pixels by dpToPx and then added; at density 2 this is
     * 160 + 88 = 248 px. It is computed once, when the class loads.
     */
    public static final int TITLE_BAR_HEIGHT = DensityUtils.dpToPx(80f) + DensityUtils.dpToPx(44f);
    public int cityId;
    public int cityTier;
    public int shadowId;
    public int provinceCode;
    /**
     * Both strings start empty. onCreate then assigns getStringExtra results, which are null when
     * the extra is absent, so either field can be null afterward.
     */
    public String shadowName;
    public String cityName;
    /**
     * Tabs in pager order: business, movie box, movie show, cinema list. The adapter, the page
     * listener, the refresh callbacks and captureShareBitmap all look up the current fragment by
     * its index in this list.
     */
    public List<FragmentEntry> tabs;

    /**
     * These field defaults are set only when no patch takes over the constructor.
     */
    public ShadowDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2805829)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2805829);
        } else {
            shadowName = "";
            cityName = "";
            tabs = new ArrayList<>();
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @NonNull
    @Override
    public ShadowDetailPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13537779)) {
            return (ShadowDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13537779);
        }
        return new ShadowDetailPresenter();
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4224885)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4224885);
        }
        // The same page id literal is used as the page argument in every EventTracker call in this
        // class.
        return "c_lupnrmz";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8666244)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8666244);
        } else {
            super.onCreate(savedInstanceState);
            hideActionBar();
            Window window = getWindow();
            if (window != null) {
                // Lays content out behind the status bar, which is made transparent, so the header
                // is drawn from the top edge of the screen.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            binding = TabPagerBinding3.inflate(layoutInflater);
            setContentView(binding.getRoot());

            if (getIntent() != null) {
                // Missing int extras read as 0.
                shadowId = getIntent().getIntExtra("shadow_id", 0);
                cityId = getIntent().getIntExtra("city_id", 0);
                cityTier = getIntent().getIntExtra("city_tier", 0);
                provinceCode = getIntent().getIntExtra("provinceCode", 0);
                cityName = getIntent().getStringExtra("city_name");
                shadowName = getIntent().getStringExtra("shadow_name");
                // Non-empty URI query parameters override the intent extras read above. shadowName
                // has no URI override. A value that is not a decimal integer leaves the value from
                // the extras in place.
                if (getIntent().getData() != null) {
                    Uri uri = getIntent().getData();
                    String shadowIdStr = uri.getQueryParameter("shadowId");
                    if (!TextUtils.isEmpty(shadowIdStr)) {
                        shadowId = parseIntOr(shadowIdStr, shadowId);
                    }
                    String cityIdStr = uri.getQueryParameter("cityId");
                    if (!TextUtils.isEmpty(cityIdStr)) {
                        cityId = parseIntOr(cityIdStr, cityId);
                    }
                    String cityTierStr = uri.getQueryParameter("cityTier");
                    if (!TextUtils.isEmpty(cityTierStr)) {
                        cityTier = parseIntOr(cityTierStr, cityTier);
                    }
                    String provinceCodeStr = uri.getQueryParameter("provinceCode");
                    if (!TextUtils.isEmpty(provinceCodeStr)) {
                        provinceCode = parseIntOr(provinceCodeStr, provinceCode);
                    }
                    String cityNameStr = uri.getQueryParameter("cityName");
                    if (!TextUtils.isEmpty(cityNameStr)) {
                        cityName = cityNameStr;
                    }
                }
            }
            // The presenter gets the final id, after URI overrides, before showLoading marks it as
            // loading.
            presenter.setShadowId(shadowId);
            showLoading();

            binding.titleTextView.setText(shadowName);
            binding.secondTextView.setText(shadowName);
            // Placeholder header text until setData or showError replaces it; showError writes
            // this same placeholder.
            binding.firstTextView.setText(getString(R.string.agq, "-- ", "--"));

            // Fragments are built from the current field values, so any URI overrides must already
            // be applied at this point.
            tabs.add(new FragmentEntry(getString(R.string.fc), ShadowBusinessFragment.newInstance(shadowId, cityId, cityTier, cityName, provinceCode)));
            tabs.add(new FragmentEntry(getString(R.string.y5), ShadowMovieBoxFragment.newInstance(shadowId)));
            tabs.add(new FragmentEntry(getString(R.string.y4), ShadowMovieShowFragment.newInstance(shadowId)));
            tabs.add(new FragmentEntry(getString(R.string.agn), ShadowCinemaListFragment.newInstance(shadowId, 5)));
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs, 1);

            binding.viewPager.setNoScroll(true);
            binding.viewPager.setForbidScrollAnimation(true);
            // The offscreen limit equals the tab count (4), so the pager keeps every other page
            // alive rather than tearing down distant tabs.
            binding.viewPager.setOffscreenPageLimit(tabs.size());
            binding.viewPager.setAdapter(tabPagerAdapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    FragmentEntry entry = tabs.get(position);
                    // A fragment that is not a ScrollableContainer leaves the header's previous
                    // container in place.
                    if (entry.fragment instanceof ScrollableHelper.ScrollableContainer) {
                        binding.stayOffsetHeader.setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) entry.fragment);
                    }
                    EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_4y5drmsr_mc", "item", entry.name);
                    // This second click event fires only for the tab whose title equals
                    // R.string.agn, the title used for the cinema list tab.
                    if (TextUtils.equals(entry.name, getString(R.string.agn))) {
                        EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_uuf80hki_mc");
                    }
                }
            });

            binding.tabStrip.setViewPager(binding.viewPager);

            binding.ptrFrameLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                    // Pull-to-refresh stays blocked until a scroll container has been set; after
                    // that, the header decides whether pulling is allowed.
                    if (binding.stayOffsetHeader.getScrollContainer() != null) {
                        return binding.stayOffsetHeader.canPullToRefresh();
                    }
                    return false;
                }

                @Override
                public void onRefreshBegin(PtrFrame frame) {
                    // Marks the presenter as loading again, in addition to the current tab's own
                    // refresh below.
                    showLoading();
                    int position = binding.viewPager.getCurrentItem();
                    // This guard keeps a pager index beyond the list from throwing.
                    if (tabs.size() > position) {
                        Fragment fragment = tabs.get(position).fragment;
                        // Each tab type is refreshed through its own method; a fragment of any
                        // other type gets only the showLoading call.
                        if (fragment instanceof ShadowBusinessFragment) {
                            ((ShadowBusinessFragment) fragment).setLoadingState(true);
                        } else if (fragment instanceof ShadowMovieBoxFragment) {
                            ((ShadowMovieBoxFragment) fragment).setPresenterFlags(true, false);
                        } else if (fragment instanceof ShadowMovieShowFragment) {
                            ((ShadowMovieShowFragment) fragment).setRefreshState(true, false);
                        } else if (fragment instanceof ShadowCinemaListFragment) {
                            ((ShadowCinemaListFragment) fragment).onRetry();
                        }
                    }
                }
            });

            // Only the cinema list tab follows the header refresh state. Its flag is set true when
            // the header refresh starts and false when it ends.
            binding.ptrFrameLayout.addRefreshListener(new PullRefreshListener() {
                @Override
                public void onHeaderRefreshEnd(PtrFrame frame) {
                    int position = binding.viewPager.getCurrentItem();
                    if (tabs.size() > position) {
                        Fragment fragment = tabs.get(position).fragment;
                        if (fragment instanceof ShadowCinemaListFragment) {
                            ((ShadowCinemaListFragment) fragment).setHeaderRefreshing(false);
                        }
                    }
                }

                @Override
                public void onHeaderRefresh(PtrFrame frame) {
                    int position = binding.viewPager.getCurrentItem();
                    if (tabs.size() > position) {
                        Fragment fragment = tabs.get(position).fragment;
                        if (fragment instanceof ShadowCinemaListFragment) {
                            ((ShadowCinemaListFragment) fragment).setHeaderRefreshing(true);
                        }
                    }
                }
            });

            // ViewPager does not call onPageSelected for the page it starts on, so the first tab's
            // scroll container is wired here by hand.
            Fragment fragment = tabs.get(binding.viewPager.getCurrentItem()).fragment;
            if (fragment instanceof ScrollableHelper.ScrollableContainer) {
                binding.stayOffsetHeader.setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragment);
            }

            binding.getRoot().getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    int[] location = new int[2];
                    binding.tabStrip.getLocationOnScreen(location);
                    // Threshold in screen pixels. At density 3 with a navBarHeight of 72 px, it is
                    // 120 + 72 = 192.
                    float minTitleBottom = DensityUtils.dpToPx(40f) + AppConfig.navBarHeight;
                    // Once the tab strip reaches the threshold, the header hides and only the
                    // title text shows, fully opaque.
                    if (location[1] <= minTitleBottom) {
                        binding.titleTextView.setAlpha(1);
                        binding.titleTextView.setVisibility(View.VISIBLE);
                        setHeaderVisibility(View.GONE);
                    } else {
                        setHeaderVisibility(View.VISIBLE);
                        // Fades the header in as the tab strip moves down. With the numbers above,
                        // 138 dp is 414 px, and a strip at y = 303 gives (303 - 192) / (414 - 192)
                        // = 0.5, so header and title each get alpha 0.5. In this branch y exceeds
                        // the threshold, so percent is above 0; anything past 414 px is capped at
                        // 1.
                        float percent = (location[1] - minTitleBottom) / (DensityUtils.dpToPx(138f) - minTitleBottom);
                        if (percent > 1) {
                            percent = 1;
                        }
                        setHeaderAlpha(percent);
                        binding.titleTextView.setAlpha(1 - percent);
                    }
                }
            });

            // The first image view finishes the activity; the second shares a screenshot of the
            // current tab.
            binding.firstImageView.setOnClickListener(this::onBackClicked);
            binding.secondImageView.setOnClickListener(this::shareScreenshot);
        }
    }

    /**
     * Returns fallback whenever Integer.parseInt throws, as for "12a" or for "3000000000", which
     * is outside the int range.
     */
    private static int parseIntOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Sets the same alpha on the header layout and on its text. Values outside 0 to 1 are ignored
     * rather than clamped, so 1.2 leaves both alphas unchanged.
     */
    public final void setHeaderAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, 4933764)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, 4933764);
            return;
        }
        if (0 <= alpha && alpha <= 1) {
            binding.linearLayout.setAlpha(alpha);
            binding.firstTextView.setAlpha(alpha);
        }
    }

    /**
     * Only VISIBLE and GONE are applied to the header layout and its text; any other value, such
     * as INVISIBLE, is ignored.
     */
    public final void setHeaderVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, 16059410)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, 16059410);
            return;
        }
        if (visibility == View.VISIBLE || visibility == View.GONE) {
            binding.linearLayout.setVisibility(visibility);
            binding.firstTextView.setVisibility(visibility);
        }
    }

    /**
     * Logs the share click with shadowId, then starts a default share whose bitmap provider calls
     * captureShareBitmap when asked for an image.
     */
    private void shareScreenshot(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 572493)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 572493);
            return;
        }
        EventTracker.writeClickWithType("c_lupnrmz", "b_moviepro_43xhlq1e_mc", AnalyseObjectType.CINEMA, shadowId, AnalyseActionType.NONE.getValue());
        new ImageShareSession.Builder(this, new ImageShareSession.BitmapProvider() {
            @Override
            @Nullable
            public Bitmap getBitmap() {
                return captureShareBitmap();
            }
        }).shareDefault();
    }

    @Override
    public boolean shouldIgnoreMessage(String event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 15372189)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 15372189);
        }
        EventTracker.writeObjectEvent("view", "c_lupnrmz", "b_moviepro_imu0vh75_mv", AnalyseObjectType.CINEMA.getValue(), shadowId, false);
        return super.shouldIgnoreMessage(event);
    }

    /**
     * Builds the share image: the current tab's own capture, with the header region stacked on top
     * and wrapped in a layout with fixed text. Returns null when the tab is of an unlisted type or
     * when either capture yields null.
     */
    public final Bitmap captureShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13569586)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13569586);
        }
        Bitmap bitmap = null;
        int position = binding.viewPager.getCurrentItem();
        if (tabs.size() > position) {
            Fragment fragment = tabs.get(position).fragment;
            if (fragment instanceof ShadowBusinessFragment) {
                bitmap = ((ShadowBusinessFragment) fragment).captureScreenshot();
            } else if (fragment instanceof ShadowMovieBoxFragment) {
                bitmap = ((ShadowMovieBoxFragment) fragment).captureScreenshot();
            } else if (fragment instanceof ShadowMovieShowFragment) {
                bitmap = ((ShadowMovieShowFragment) fragment).captureScrollBitmap();
            } else if (fragment instanceof ShadowCinemaListFragment) {
                bitmap = ((ShadowCinemaListFragment) fragment).captureListBitmap();
            }
        }

        // 截取头部区域，截取时临时完全显示头部
        int headerVisibility = binding.linearLayout.getVisibility();
        // Only the header layout's alpha is saved. The text gets the same value back, because
        // setHeaderAlpha sets both views together.
        float headerAlpha = binding.linearLayout.getAlpha();
        setHeaderVisibility(View.VISIBLE);
        setHeaderAlpha(1f);
        // Captures the top 65 dp of the header container while the header is forced to be visible
        // and opaque. Visibility and alpha are restored right after the capture.
        Bitmap headerBitmap = ShotImageUtils.captureViewRegion(binding.firstRelativeLayout, 0, DensityUtils.dpToPx(65f));
        setHeaderVisibility(headerVisibility);
        setHeaderAlpha(headerAlpha);

        if (bitmap != null && headerBitmap != null) {
            Bitmap overlayBitmap = ShotImageUtils.concatBitmaps(headerBitmap, bitmap, false);
            // The tab bitmap is recycled once the combined bitmap exists, so only overlayBitmap is
            // used from here on.
            bitmap.recycle();
            return ShotImageUtils.buildLayoutBitmap(this, overlayBitmap, R.layout.v4, getResources().getString(R.string.agz) + getString(R.string.td), getResources().getString(R.string.ags), true);
        }
        return null;
    }

    @Override
    public void setData(ShadowInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 11706861)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 11706861);
            return;
        }
        binding.titleTextView.setText(data.shadowName);
        shadowName = data.shadowName;
        binding.secondTextView.setText(shadowName);
        binding.firstTextView.setText(getString(R.string.agq, data.foundingTime, data.cinemaNum));
        binding.ptrFrameLayout.refreshComplete();
    }

    @Override
    public void showError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, 16210136)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, 16210136);
            return;
        }
        binding.ptrFrameLayout.refreshComplete();
        binding.firstTextView.setText(getString(R.string.agq, "-- ", "--"));
    }

    private void onBackClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 10694871)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 10694871);
            return;
        }
        finish();
    }

    /**
     * Called in onCreate once the presenter has its id, and again at the start of each
     * pull-to-refresh.
     */
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6280595)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6280595);
            return;
        }
        presenter.setLoading(true);
    }

}
