/*
 * Shows several movies compared side by side in four stacked sections: basic overview, audience
 * portraits, details and daily wishes. The presenter loads each section and reports back through
 * one show or error callback per section, and every callback ends the pull-to-refresh and loading
 * hint. The movie ids from the launching intent go to the presenter in onCreate, the first
 * onResume starts the load, and each pull-to-refresh reloads. Two linked tab strips jump to a
 * section on click, and the scroll listener moves the tab selection back to match the scroll
 * position. The suppressScrollSync flag stops a scroll the code started from moving the tabs
 * again.
 */
package com.sankuai.moviepro.views.activities.compare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.ErrorInfoEvent;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.compare.MovieCompareWish;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparePortrait;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonOverview;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieComparePresenter;
import com.sankuai.moviepro.mvp.views.compare.MovieCompareView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.ptrbase.PtrHandlerBase;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareBasicBlock;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareDetailBlock;
import com.sankuai.moviepro.views.block.moviecompare.MovieComparePortraitBlock;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareQuickChoiceBlock;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareWishDayBlock;
import com.sankuai.moviepro.views.block.moviecompare.QuickChoiceLinkage;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Serves as the presenter's view, as the click listener of the linked tab strips and as the
 * selection listener of both portrait blocks.
 */
public class MovieCompareDetailActivity
        extends MvpActivity<MovieComparePresenter>
        implements MovieCompareView,
        MovieCompareQuickChoiceBlock.OnItemClickListener,
        MovieComparePortraitBlock.OnSelectedIndexListener {

    public PtrDrarevelFrameLayout refreshLayout;
    public FrameLayout contentContainer;
    public NestedScrollView scrollView;

    public MovieCompareQuickChoiceBlock quickChoiceFirst;
    public MovieCompareQuickChoiceBlock quickChoiceSecond;

    public MovieCompareBasicBlock basicBlock;

    public MovieComparePortraitBlock portraitBlockOne;
    public DrawableTextView firstSelectorText;
    public MovieComparePortraitBlock portraitBlockTwo;
    public DrawableTextView secondSelectorText;

    public MovieCompareDetailBlock detailBlock;
    public DrawableTextView thirdSelectorText;
    public MovieCompareWishDayBlock wishDayBlock;

    public TextView basicSectionTitle;
    public RelativeLayout portraitSection;
    public RelativeLayout detailSection;
    public RelativeLayout wishSection;
    public RelativeLayout portraitTwoSection;
    public TextView portraitNameOne;
    public TextView portraitNameTwo;
    public LinearLayout portraitContainer;

    public EmptyStatusComponent basicEmptyStatus;
    public EmptyStatusComponent detailEmptyStatus;
    public EmptyStatusComponent wishEmptyStatus;
    public EmptyStatusComponent portraitEmptyStatus;

    public QuickChoiceLinkage tabSwitcher;
    public String[] tabNames;

    /**
     * Set to true just before a scroll the code starts, from a tab click or a share; the next
     * scroll change clears it and skips the tab sync once.
     */
    public boolean suppressScrollSync;
    /**
     * Set at the end of onCreate and cleared by the first onResume, so the first load runs once
     * and later resumes only restore the scroll position.
     */
    public boolean needsInitialLoad;

    /**
     * Start true and turn false once the section has data or reports EmptyDataException; the share
     * icon does nothing until both basic and detail flags are false.
     */
    public boolean basicPending = true;
    public boolean detailPending = true;
    /**
     * Written in onPause and reapplied in every onResume, so returning from a picker page keeps
     * the reader's place.
     */
    public int savedScrollY = 0;

    /**
     * Marks the basic section as done, which is half of what the share guard needs, and swaps the
     * empty status for the block.
     */
    @Override
    public void showOverviews(List<MovieComparisonOverview> overviews) {
        stopRefreshing();
        basicPending = false;
        basicBlock.setVisibility(View.VISIBLE);
        basicEmptyStatus.setVisibility(View.GONE);
        basicBlock.setData(overviews);
    }

    @Override
    public void showMovieDetails(List<MovieComparisonDetail> details) {
        stopRefreshing();
        detailPending = false;
        detailBlock.setVisibility(View.VISIBLE);
        detailEmptyStatus.setVisibility(View.GONE);
        detailBlock.setData(details, scrollView);
    }

    /**
     * With one portrait, the second block and its header are hidden. With two or more, only the
     * first two are shown. With an empty list neither branch runs, so the container is shown while
     * both blocks keep whatever they last held.
     */
    @Override
    public void showPortraits(List<MovieComparePortrait> portraits) {
        stopRefreshing();
        portraitContainer.setVisibility(View.VISIBLE);
        portraitEmptyStatus.setVisibility(View.GONE);

        if (portraits.size() == 1) {
            portraitBlockOne.setData(portraits.get(0), 0);
            portraitNameOne.setText(portraits.get(0).key);
            portraitBlockTwo.setVisibility(View.GONE);
            portraitTwoSection.setVisibility(View.GONE);
        } else if (portraits.size() >= 2) {
            portraitBlockOne.setData(portraits.get(0), 0);
            portraitNameOne.setText(portraits.get(0).key);
            portraitBlockTwo.setVisibility(View.VISIBLE);
            portraitTwoSection.setVisibility(View.VISIBLE);
            portraitBlockTwo.setData(portraits.get(1), 0);
            portraitNameTwo.setText(portraits.get(1).key);
        }
    }

    @Override
    public void showWishes(List<MovieCompareWish> wishes) {
        stopRefreshing();
        wishDayBlock.setVisibility(View.VISIBLE);
        wishDayBlock.setMovies(wishes, scrollView);
        wishEmptyStatus.setVisibility(View.GONE);
    }

    /**
     * cityId tells the two picker pages apart: 18 matches the page extra sent by
     * openFirstCityPicker and 19 the one sent by openSecondCityPicker. Any other value is ignored.
     */
    public void onEventMainThread(RecordDataEvent event) {
        if (event.cityId == 18) {
            presenter.changePortraitFilter(event.id, event.type);
            firstSelectorText.setText(event.name);
        } else if (event.cityId == 19) {
            presenter.changeWishRange(event.id, event.type);
            thirdSelectorText.setText(event.name);
        }
    }

    /**
     * The event's fields are copied straight into the presenter: code into rangeType, level into
     * type and message into queryId. These are the same fields openShadowYxPage later hands to
     * AllShadowYxActivity.
     */
    public void onEventMainThread(ErrorInfoEvent event) {
        presenter.rangeType = event.code;
        presenter.type = event.level;
        presenter.queryId = event.message;
        // Level 0 resets the filter: queryId becomes empty, rangeType becomes -1 and the selector
        // shows the default label instead of the message.
        if (event.level == 0) {
            presenter.queryId = "";
            secondSelectorText.setText(getString(R.string.i8));
            presenter.rangeType = -1;
        } else {
            secondSelectorText.setText(event.message);
        }
        // The panel is refreshed before the details are requested again with false, so the detail
        // block is reset before the new data arrives.
        detailBlock.refreshPanel();
        presenter.loadComparisonDetails(false);
    }

    @Override
    public void onOverviewError(Throwable throwable) {
        stopRefreshing();
        // Empty data counts as finished, so sharing can still run. Any other error leaves the flag
        // true, which keeps the share icon inactive until a reload succeeds.
        basicPending = !(throwable instanceof EmptyDataException);
        basicBlock.setVisibility(View.GONE);
        basicEmptyStatus.setVisibility(View.VISIBLE);
        basicEmptyStatus.setThrowable(throwable);
    }

    @Override
    public void onDetailError(Throwable throwable) {
        stopRefreshing();
        detailPending = !(throwable instanceof EmptyDataException);
        detailBlock.setVisibility(View.GONE);
        detailEmptyStatus.setVisibility(View.VISIBLE);
        detailEmptyStatus.setThrowable(throwable);
    }

    /**
     * The portrait and wish errors do not touch the pending flags, so a failure in those sections
     * never blocks sharing.
     */
    @Override
    public void onPortraitError(Throwable throwable) {
        stopRefreshing();
        portraitContainer.setVisibility(View.GONE);
        portraitEmptyStatus.setVisibility(View.VISIBLE);
        portraitEmptyStatus.setThrowable(throwable);
    }

    @Override
    public void onWishError(Throwable throwable) {
        stopRefreshing();
        wishDayBlock.setVisibility(View.GONE);
        wishEmptyStatus.setVisibility(View.VISIBLE);
        wishEmptyStatus.setThrowable(throwable);
    }

    /**
     * Both generic callbacks only end the refresh; the sections update only through their own show
     * and error methods.
     */
    @Override
    public void setData(Object data) {
        stopRefreshing();
    }

    @Override
    public void showError(Throwable throwable) {
        stopRefreshing();
    }

    /**
     * This page id is the first argument of every EventTracker call in this activity.
     */
    @Override
    public String getPageName() {
        return "c_4u10cm0c";
    }

    /**
     * Called at the start of every result or error callback, so the loading hint and the pull
     * indicator clear as soon as any section answers.
     */
    public void stopRefreshing() {
        statusViewManager.hideHint();
        refreshLayout.refreshComplete();
    }

    /**
     * Runs from pull-to-refresh. It shows the hint inside the content area and loads with true,
     * whereas the first load from onResume passes false.
     */
    public void reloadData() {
        statusViewManager.showHintInLayout(contentContainer);
        getPresenter().setLoading(true);
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    @Override
    @NonNull
    public MovieComparePresenter createPresenter() {
        return new MovieComparePresenter();
    }

    /**
     * The order matters. initViews must run first because the later steps use the looked-up views;
     * for example, readMovieIdsFromIntent hands ids to detailBlock. readMovieIdsFromIntent may
     * call finish, but the remaining setup still runs in that case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c0);
        initViews();
        MovieProUtils.setLightStatusBar(getWindow());
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                // Sharing waits for both the basic and detail sections, because the screenshot
                // height comes from the detail section.
                if (!basicPending && !detailPending) {
                    shareScreenshot();
                }
            }
        }, null);
        commonTitleBar.setTitle(getResources().getString(R.string.aos), false, false);
        refreshLayout.setPtrHandler(new PtrHandlerBase() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                reloadData();
            }
        });
        // Tab labels used only for click tracking; their indexes match the positions handled in
        // onItemClick.
        tabNames = getResources().getStringArray(R.array.l);
        readMovieIdsFromIntent();
        initQuickChoice();
        initEmptyStatus();
        bindScrollListener();
        needsInitialLoad = true;
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.b7b);
        contentContainer = findViewById(R.id.bde);
        scrollView = findViewById(R.id.bek);

        quickChoiceFirst = findViewById(R.id.b8r);
        quickChoiceSecond = findViewById(R.id.b8s);

        basicBlock = findViewById(R.id.b_y);

        portraitBlockOne = findViewById(R.id.ir);
        firstSelectorText = findViewById(R.id.bw2);
        portraitBlockTwo = findViewById(R.id.iq);
        secondSelectorText = findViewById(R.id.c55);

        detailBlock = findViewById(R.id.ii);
        thirdSelectorText = findViewById(R.id.c82);
        wishDayBlock = findViewById(R.id.cef);

        basicSectionTitle = findViewById(R.id.bue);
        portraitSection = findViewById(R.id.bc6);
        detailSection = findViewById(R.id.bcy);
        wishSection = findViewById(R.id.bch);
        portraitTwoSection = findViewById(R.id.bbz);
        portraitNameOne = findViewById(R.id.c54);
        portraitNameTwo = findViewById(R.id.btl);
        portraitContainer = findViewById(R.id.ao_);

        basicEmptyStatus = findViewById(R.id.a0x);
        detailEmptyStatus = findViewById(R.id.a0y);
        wishEmptyStatus = findViewById(R.id.a1_);
        portraitEmptyStatus = findViewById(R.id.a12);

        // These listeners sit on the same views as firstSelectorText, thirdSelectorText and
        // secondSelectorText, so tapping a selector label opens its picker.
        findViewById(R.id.bw2).setOnClickListener(this::onFirstCityClick);
        findViewById(R.id.c82).setOnClickListener(this::onSecondCityClick);
        findViewById(R.id.c55).setOnClickListener(this::onShadowClick);
    }

    /**
     * QuickChoiceLinkage ties the two strips together so a selection in one shows in both. The
     * first strip is set up with true and the second with false, and tab 0 is selected at start.
     */
    private void initQuickChoice() {
        quickChoiceFirst.setType(true);
        quickChoiceSecond.setType(false);
        tabSwitcher = new QuickChoiceLinkage(quickChoiceFirst, quickChoiceSecond);
        tabSwitcher.setListener(this);
        tabSwitcher.syncSelect(0);
        portraitBlockOne.setOnSelectedIndexListener(this);
        portraitBlockTwo.setOnSelectedIndexListener(this);
    }

    /**
     * The basic section keeps the component's default empty text; only the other three get their
     * own. All four get a white background.
     */
    private void initEmptyStatus() {
        detailEmptyStatus.setEmptyString(getString(R.string.og));
        wishEmptyStatus.setEmptyString(getString(R.string.p3));
        portraitEmptyStatus.setEmptyString(getString(R.string.p2));
        basicEmptyStatus.setBackgroundColor(Color.parseColor("#ffffff"));
        detailEmptyStatus.setBackgroundColor(Color.parseColor("#ffffff"));
        wishEmptyStatus.setBackgroundColor(Color.parseColor("#ffffff"));
        portraitEmptyStatus.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * A missing extra ends the activity. An empty string is passed to the presenter as the keyword
     * but gives the detail block no ids. For "12,34" the detail block gets the list [12, 34]. A
     * part that is not a number makes Long.parseLong throw NumberFormatException.
     */
    private void readMovieIdsFromIntent() {
        String movieIds = getIntent().getStringExtra("movie_id");
        if (movieIds == null) {
            finish();
            return;
        }
        presenter.setKeyword(movieIds);

        if (TextUtils.isEmpty(movieIds)) {
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        String[] parts = movieIds.split(",");
        for (int i = 0; i < parts.length; i++) {
            ids.add(Long.parseLong(parts[i]));
        }
        detailBlock.setMovieIds(ids);
    }

    /**
     * Only positions 0 to 3 scroll, and only positions inside tabNames are tracked. The suppress
     * flag is set either way, so the scroll this call starts does not reselect a tab.
     */
    @Override
    public void onItemClick(int position) {
        if (position >= 0 && position < tabNames.length) {
            EventTracker.writeClickWithArgs(getPageName(), "b_jvars4hi", "item", tabNames[position]);
        }
        suppressScrollSync = true;
        switch (position) {
            case 0:
                // Each target is the section top minus 32dp, the same offset the scroll listener
                // adds. After jumping to portraitSection.getTop() - 32dp, the threshold there
                // equals portraitSection.getTop(), which is not below it, so the listener would
                // also pick tab 1.
                scrollView.scrollTo(0, basicSectionTitle.getTop() - DensityUtils.dp2px(32f));
                break;
            case 1:
                scrollView.scrollTo(0, portraitSection.getTop() - DensityUtils.dp2px(32f));
                break;
            case 2:
                scrollView.scrollTo(0, detailSection.getTop() - DensityUtils.dp2px(32f));
                break;
            case 3:
                scrollView.scrollTo(0, wishSection.getTop() - DensityUtils.dp2px(32f));
                break;
        }
    }

    private void onFirstCityClick(View view) {
        openFirstCityPicker();
    }

    /**
     * Page 18 comes back through the RecordDataEvent handler and updates the portrait filter and
     * firstSelectorText.
     */
    private void openFirstCityPicker() {
        EventTracker.writeClickWithArgs(getPageName(), "b_bvonbbcn");
        Intent intent = new Intent();
        intent.setClass(this, CityListActivity.class);
        intent.putExtra("page", 18);
        startActivity(intent);
    }

    private void onSecondCityClick(View view) {
        openSecondCityPicker();
    }

    /**
     * Page 19 comes back through the RecordDataEvent handler and updates the wish range and
     * thirdSelectorText.
     */
    private void openSecondCityPicker() {
        EventTracker.writeClickWithArgs(getPageName(), "b_5ujod4wh");
        Intent intent = new Intent();
        intent.setClass(this, CityListActivity.class);
        intent.putExtra("page", 19);
        startActivity(intent);
    }

    private void onShadowClick(View view) {
        openShadowYxPage();
    }

    /**
     * The presenter's current filter is handed over through AllShadowYxActivity's static fields
     * before it starts. onDestroy clears them when this activity goes away.
     */
    private void openShadowYxPage() {
        EventTracker.writeClickWithArgs(getPageName(), "b_yorglwbb");
        AllShadowYxActivity.investType = presenter.type;
        AllShadowYxActivity.cinemaName = presenter.queryId;
        AllShadowYxActivity.selectedPosition = presenter.rangeType;
        startActivity(new Intent(this, AllShadowYxActivity.class));
    }

    /**
     * The tab selection is cleared with -1 while the page is captured. The suppress flag stops the
     * scroll back to the top from reselecting a tab by position, and the tab is set to 0 after the
     * capture.
     */
    private void shareScreenshot() {
        EventTracker.writeClickWithArgs(getPageName(), "b_h98immtj");
        suppressScrollSync = true;
        tabSwitcher.syncSelect(-1);
        new ImageShareSession.Builder(getAppCompatActivity(), new ImageShareSession.BitmapProvider() {
            @Override
            public @Nullable Bitmap getBitmap() {
                int height;
                // The capture height runs from the top of the scroll content to the bottom of the
                // detail section. It uses the empty status when the detail block is hidden, so
                // content below the details is not captured.
                if (detailBlock.getVisibility() == View.GONE) {
                    height = detailEmptyStatus.getBottom();
                } else {
                    height = detailBlock.getBottom();
                }
                // The capture takes the full screen width. The page then scrolls back to the top
                // and selects the first tab again before the share image is built.
                Bitmap raw = ShotImageUtils.captureViewSize(scrollView, AppConfig.screenWidth, height);
                scrollView.smoothScrollTo(0, 0);
                tabSwitcher.syncSelect(0);
                String title = getString(R.string.agz) + getString(R.string.qc);
                String description = getResources().getString(R.string.ags);
                // The raw capture is placed into a share layout together with a title built from
                // two strings and a description.
                return ShotImageUtils.buildLayoutBitmap(getAppCompatActivity(), raw, R.layout.v4, title, description, false);
            }
        }).shareDefault();
    }

    /**
     * The first resume starts the load. Every resume then restores the scroll offset that onPause
     * saved, which starts at 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsInitialLoad) {
            getPresenter().setLoading(false);
            needsInitialLoad = false;
        }
        scrollView.scrollTo(0, savedScrollY);
    }

    @Override
    public void onPause() {
        super.onPause();
        savedScrollY = scrollView.getScrollY();
    }

    /**
     * A selection in either portrait block is only tracked, with the chosen name as the item; the
     * displayed data does not change here.
     */
    @Override
    public void onItemSelected(int index, String name) {
        EventTracker.writeClickWithArgs(getPageName(), "b_53j72us9", "item", name);
    }

    /**
     * Clears the static state that openShadowYxPage set on AllShadowYxActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AllShadowYxActivity.clearStaticState();
    }

    /**
     * Above 34dp of scroll, the second tab strip is shown. Below it, the second strip is hidden
     * and the first strip's background fades by scrollY divided by 34dp; for example, a scroll of
     * 17dp gives 0.5 and a scroll of 0 gives 0.
     */
    private void bindScrollListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int newScrollY, int oldScrollX, int oldScrollY) {
                int scrollY = scrollView.getScrollY();
                if (scrollY < DensityUtils.dp2px(34f)) {
                    quickChoiceFirst.applyBackgroundFade((float) scrollView.getScrollY() / DensityUtils.dp2px(34f));
                    if (quickChoiceSecond.getVisibility() != View.GONE) {
                        quickChoiceSecond.setVisibility(View.GONE);
                    }
                } else if (quickChoiceSecond.getVisibility() != View.VISIBLE) {
                    quickChoiceSecond.setVisibility(View.VISIBLE);
                }
                // A scroll started by a tab click must not move the tab selection again
                if (suppressScrollSync) {
                    suppressScrollSync = false;
                } else {
                    // A section counts as reached once the scroll position plus 32dp passes its
                    // top. For example, with portraitSection at 800px, detailSection at 1600px and
                    // 32dp equal to 96px, a scrollY of 750 gives 846, which selects tab 1.
                    // Anything at or beyond the wish section's top selects tab 3.
                    int threshold = scrollY + DensityUtils.dp2px(32f);
                    if (threshold < portraitSection.getTop()) {
                        tabSwitcher.syncSelect(0);
                    } else if (threshold < detailSection.getTop()) {
                        tabSwitcher.syncSelect(1);
                    } else if (threshold < wishSection.getTop()) {
                        tabSwitcher.syncSelect(2);
                    } else {
                        tabSwitcher.syncSelect(3);
                    }
                }
            }
        });
    }

    /**
     * Returns true unconditionally, opting this page into the newer analytics path of the base
     * activity.
     */
    @Override
    public boolean usesNewAnalytics() {
        return true;
    }
}
