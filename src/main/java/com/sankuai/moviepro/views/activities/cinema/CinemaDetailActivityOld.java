/*
 * Shows one cinema's detail page: a header with the cinema's name, hall and seat counts and a tag,
 * then three scrollable pages in a ViewPager under a tab strip, with pull-to-refresh, follow,
 * compare and image-share actions in the title bar. onCreate reads the cinema id from intent
 * extras or a URI, builds the pages and starts loading the first tab, while the presenter delivers
 * the cinema info through setData and follow results through showCinemaPage. A single scroll
 * listener on the content container pins a list header and cross-fades the large title with the
 * title-bar text. The dataLoaded and loadFinished flags are shared by setData, showError,
 * showLoadState and onLoadFinished, so the progress dialog closes only once both the cinema info
 * and the first tab's list have finished. Every method first asks PatchProxy whether a hot patch
 * replaces it and, if one does, returns the patch's result instead of running its own body.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.eventbus.events.FlagValueEvent;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfo;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaDetailPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaDataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.ResultCallback;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaBoxView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaBoxView2;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaDetailView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.LoadFinishCallback;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CinemaDetailActivityOld extends MvpActivity<CinemaDetailPresenter> implements View.OnClickListener, ResultCallback, CinemaDataView<CinemaInfo>, LoadFinishCallback, StatusViewManager.OnRetryListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int sFlag = -1;
    public CinemaDetailView scheduleFragment;
    public CinemaBoxView2 movieFragment;
    public CinemaBoxView trendFragment;

    /**
     * The page views themselves, in tab order; the adapter, the page-change listener and the
     * scroll header all index into this list by page position.
     */
    public List<NestedScrollView> pageViews;
    /**
     * One title per page, indexed by currentTab for the tab strip and for click logging, so its
     * length must match pageViews.
     */
    public String[] tabTitles;

    public RelativeLayout titleLayout;
    public PagerSlidingTabStrip tabStrip;
    public View headerView;

    public PtrDrarevelFrameLayout refreshLayout;
    public StayOffsetHeader stayOffsetHeader;
    public ViewPager viewPager;
    public FrameLayout contentContainer;
    public TextView titleView;
    public TextView hallSeatView;
    public APTextView tagView;

    public CinemaInfo cinemaInfo;

    public int cinemaId;
    /**
     * Height of the status bar plus the navigation bar, in pixels; the scroll listener compares
     * the tab strip's screen y against it to decide when the title fades.
     */
    public float topOffset;
    public String cinemaName;
    public int currentTab;
    /**
     * Placeholder shown for a missing hall or seat count.
     */
    public String emptyText;
    /**
     * True from onCreate until the first onResume, so that onResume does not fetch the first tab
     * again right after onCreate already did.
     */
    public boolean firstLoad;
    /**
     * Set once the cinema info request ends, by success or error; together with loadFinished it
     * decides when the progress dialog closes.
     */
    public boolean dataLoaded;
    public boolean loadFinished;
    public View titleBarView;
    public View loadingView;
    /**
     * Vertical position, in pixels, below which the pinned list header sits: 44dp plus 50dp plus
     * the status bar, e.g. 132 + 150 + 72 = 354 at density 3 with a 72px status bar.
     */
    public int headerOffset;
    /**
     * The follow button; its selected state mirrors cinemaInfo.focused.
     */
    public View rightButtonView;
    /**
     * Container of the title bar's right-hand icons, hidden until the cinema info has loaded.
     */
    public LinearLayout rightLayout;

    public CinemaDetailActivityOld() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1936701)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1936701);
            return;
        }
        // Defaults are assigned here, after the patch check, so a patched constructor skips them
        // all.
        tabTitles = new String[]{"经营数据", "影片票房", "影片排片"};
        topOffset = AppConfig.statusBarHeight + AppConfig.navBarHeight;
        currentTab = 0;
        emptyText = "--";
        dataLoaded = false;
        loadFinished = false;
        headerOffset = DensityUtils.dp2px(44.0F) + DensityUtils.dp2px(50.0F) + AppConfig.statusBarHeight;
    }

    public final void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8927710)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8927710);
            return;
        }

        // Every view bound here must exist in the layout set by setContentView, so this runs only
        // after that call.
        titleView = findViewById(R.id.oy);
        hallSeatView = findViewById(R.id.ol);
        tagView = findViewById(R.id.cue);
        titleLayout = findViewById(R.id.ab3);
        titleBarView = findViewById(R.id.ab2);
        tabStrip = findViewById(R.id.ow);
        refreshLayout = findViewById(R.id.ot);
        stayOffsetHeader = findViewById(R.id.bev);
        viewPager = findViewById(R.id.os);
        contentContainer = findViewById(R.id.bde);

        // Tapping the title bar opens the full cinema info page.
        findViewById(R.id.ab2).setOnClickListener(this::onInfoClicked);
    }

    /**
     * Asks the presenter to toggle following for this cinema, passing the current state as 1 or 0;
     * it does nothing before cinemaInfo has been set, and the result comes back through
     * showCinemaPage.
     */
    public final void saveFocusState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4893345)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4893345);
            return;
        }
        if (cinemaInfo == null) {
            return;
        }

        int focus = (cinemaInfo.focused ? 1 : 0);
        presenter.loadCinemas(focus, String.valueOf(cinemaId));
    }

    /**
     * Stitches the title bar, the tab strip and the current page's content into one share image.
     */
    public final Bitmap captureShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2431717)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    2431717);
        }
        // The page is looked up by child index, so this relies on the pager's children having been
        // added in page order; with no page or no R.id.bdf content view the method returns null.
        NestedScrollView scrollView = (NestedScrollView) viewPager.getChildAt(viewPager.getCurrentItem());
        Bitmap shotBitmap = null;
        if (scrollView != null) {
            View contentView = scrollView.findViewById(R.id.bdf);
            if (scrollView.getChildAt(0) != null && contentView != null) {
                // Rows cut off the top of the title bar capture: the navigation bar height plus
                // 5dp.
                int topOffsetForStatusBar = (int) (AppConfig.navBarHeight + DensityUtils.dp2px(5.0F));
                // The title layout may be faded or hidden by the scroll listener, so its state is
                // saved, forced fully visible for the capture and restored straight after.
                int visibility = titleLayout.getVisibility();
                float alpha = titleLayout.getAlpha();
                titleLayout.setVisibility(View.VISIBLE);
                titleLayout.setAlpha(1);
                Bitmap scrollContentPart = ShotImageUtils.captureViewSize(contentView, DensityUtils.getScreenWidth(), contentView.getHeight());
                Bitmap titleLayoutPart = ShotImageUtils.captureViewRegion(titleBarView, 0, topOffsetForStatusBar);
                Bitmap tabLayoutPart = ShotImageUtils.captureViewWithBackground(tabStrip);
                titleLayout.setVisibility(visibility);
                titleLayout.setAlpha(alpha);
                // Parts are stacked vertically: title at 0, tab strip at the title height minus
                // the cut rows, content just below; e.g. a 300px title bar with 165 cut rows puts
                // the tab strip at 135, and a 150px strip with 2000px of content gives a
                // 2285px-tall image.
                int tabLayoutOffset = titleBarView.getMeasuredHeight() - topOffsetForStatusBar;
                int totalHeight = tabLayoutOffset + tabStrip.getMeasuredHeight() + scrollContentPart.getHeight();
                Bitmap totalBitmap = Bitmap.createBitmap(DensityUtils.getScreenWidth(), totalHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(totalBitmap);
                Paint paint = new Paint();
                canvas.drawBitmap(titleLayoutPart, 0, 0, paint);
                canvas.drawBitmap(tabLayoutPart, 0, tabLayoutOffset, paint);
                canvas.drawBitmap(scrollContentPart, 0, tabLayoutOffset + tabStrip.getMeasuredHeight(), paint);
                // The three part bitmaps are drawn into totalBitmap already, so they can be
                // released here; only totalBitmap goes on to the framing layout.
                titleLayoutPart.recycle();
                tabLayoutPart.recycle();
                scrollContentPart.recycle();
                // Wraps the stitched image in the R.layout.v4 frame together with the two joined
                // strings and one more string; this framed bitmap is what the share session
                // receives.
                shotBitmap = ShotImageUtils.buildLayoutBitmap(getAppCompatActivity(), totalBitmap,
                        R.layout.v4,
                        getResources().getString(R.string.agz) + getResources().getString(R.string.hq),
                        getResources().getString(R.string.ags), true);
            }
        }
        return shotBitmap;
    }

    public final void openCinemaInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7772697)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7772697);
            return;
        }
        // Without loaded info, a placeholder holding only the name is passed on; the placeholder
        // is kept in cinemaInfo, so it stays non-null from then on.
        Bundle bundle = new Bundle();
        if (cinemaInfo == null) {
            cinemaInfo = new CinemaInfo();
            cinemaInfo.cinemaName = cinemaName;
            bundle.putParcelable("info", cinemaInfo);
        } else {
            bundle.putParcelable("info", cinemaInfo);
        }
        activityRouter.openActivityWithBundle(this, CinemaInfoActivity.class, bundle);
    }

    public final void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6958332)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6958332);
            return;
        }
        // Runs before setContentView in onCreate, so only the title bar is touched here, not the
        // page views.
        commonTitleBar.attachToActionBar(this, true);
        commonTitleBar.setLeftIcon(null, null, true);
        // The two lists are parallel: the action at index i belongs to the icon at index i, giving
        // share, follow and compare in that order.
        List<Action1<View>> actionList = new ArrayList<>();
        List<Drawable> iconList = new ArrayList<>();
        actionList.add(new Action1<View>() {
            @Override
            public void call(View view) {
                EventTracker.writeObjectClickEvent("c_a1h5pav", "b_moviepro_43xhlq1e_mc",
                        AnalyseObjectType.CINEMA, cinemaId, AnalyseActionType.NONE.getValue());

                // The bitmap is built lazily by the share session through captureShareBitmap, so
                // the capture reflects the page at the time of sharing.
                new ImageShareSession.Builder(getAppCompatActivity(), new ImageShareSession.BitmapProvider() {
                    @Nullable
                    @Override
                    public Bitmap getBitmap() {
                        return captureShareBitmap();
                    }
                })
                        .setMge(AnalyseUtils.buildShareData("c_a1h5pav", "b_moviepro_7yv8szbq_mc"))
                        .shareDefault();
            }
        });
        iconList.add(ContextCompat.getDrawable(this, R.drawable.a9k));
        actionList.add(new Action1<View>() {
            @Override
            public void call(View view) {
                EventTracker.writeClickEvent("c_a1h5pav", "b_moviepro_rs577uc5_mc", "item_id", cinemaId);
                saveFocusState();
                // Remembers the tapped view as the follow button so showCinemaPage can update its
                // selected state.
                rightButtonView = view;
            }
        });
        // Until the follow icon is tapped, the title bar's second right-hand view is taken as the
        // follow button.
        rightButtonView = commonTitleBar.getRight2();
        iconList.add(ContextCompat.getDrawable(this, R.drawable.jy));

        actionList.add(new Action1<View>() {
            @Override
            public void call(View view) {
                EventTracker.writeClickEvent("c_a1h5pav", "b_moviepro_o8l580sq_mc");
                activityRouter.openCompareList(CinemaDetailActivityOld.this,
                        new CinemaAddress(cinemaId, cinemaName, ""));
                // Opening the compare list clears the compare_tip flag in the data_set
                // preferences.
                SharedPrefUtils.putBoolean("data_set", "compare_tip", false);
            }
        });
        iconList.add(ContextCompat.getDrawable(this, R.drawable.ajn));

        commonTitleBar.setRightIcons(actionList, iconList);
        // Looks up the right-hand icon layout of the custom TitleBarView so setRightLayoutVisible
        // can hide or show it.
        if (getAppCompatActivity() instanceof AppCompatActivity) {
            AppCompatActivity appActivity = getAppCompatActivity();
            if (appActivity == null) return;
            ActionBar actionBar = appActivity.getSupportActionBar();
            if (actionBar != null) {
                View customView = actionBar.getCustomView();
                if (customView instanceof TitleBarView) {
                    TitleBarView view = (TitleBarView) customView;
                    rightLayout = view.getRightLayout();
                }
            }
        }
    }

    @Override
    public void setData(CinemaInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 799125)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 799125);
            return;
        }
        refreshLayout.refreshComplete();
        // Marks the info request done before the state change, so showLoadState and onLoadFinished
        // can close the progress dialog.
        dataLoaded = true;

        if (data != null)
            showLoadState(1);
        if (data == null) {
            showLoadState(3);
            return;
        }

        updateFocusState(data);

        // The schedule page gets the cinema's latitude and longitude from the loaded info.
        scheduleFragment.setLocation(data.latitude, data.longitude);
        cinemaInfo = data;
        cinemaName = data.cinemaName;
        commonTitleBar.setLeftText(cinemaName, true);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(data.cinemaName);
        scheduleFragment.setCinemaName(data.cinemaName);
        // Formats whichever counts exist and fills a missing one with "--"; e.g. hallNum "8" and
        // an empty seatsNum format with "8" and "--", and when both are empty the line is hidden.
        if (!TextUtils.isEmpty(data.hallNum) && !TextUtils.isEmpty(data.seatsNum)) {
            hallSeatView.setText(getString(R.string.hr, data.hallNum, data.seatsNum));
        } else if (!TextUtils.isEmpty(data.hallNum) && TextUtils.isEmpty(data.seatsNum)) {
            hallSeatView.setText(getString(R.string.hr, data.hallNum, emptyText));
        } else if (TextUtils.isEmpty(data.hallNum) && !TextUtils.isEmpty(data.seatsNum)) {
            hallSeatView.setText(getString(R.string.hr, emptyText, data.seatsNum));
        } else {
            hallSeatView.setVisibility(View.GONE);
        }
        commonTitleBar.getLeftTv().setText(data.cinemaName);
        commonTitleBar.getLeftTv().setTextSize(15);

        if (!TextUtils.isEmpty(data.tagName) && !TextUtils.isEmpty(data.tagColor)) {
            tagView.setText(data.tagName);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // tagColor must be a valid color string.
            tagView.setTextColor(Color.parseColor(data.tagColor));
            // The tag view's background must be a GradientDrawable for this cast; it gets a 1px
            // stroke in the tag color.
            GradientDrawable tagBackground = (GradientDrawable) tagView.getBackground();
            tagBackground.setStroke(1, Color.parseColor(data.tagColor));
            tagView.setBackground(tagBackground);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the right-hand icons; before initActionBar finds the layout this does
     * nothing.
     */
    public final void setRightLayoutVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{(byte) (visible ? 1 : 0)}, this,
                changeQuickRedirect, 9472788)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (visible ? 1 : 0)}, this, changeQuickRedirect,
                    9472788);
            return;
        }
        if (rightLayout != null) {
            if (visible) {
                rightLayout.setVisibility(View.VISIBLE);
            } else {
                rightLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks the follow button selected when the cinema is followed.
     */
    public final void updateFocusState(CinemaInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this,
                changeQuickRedirect, 7004380)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect,
                    7004380);
            return;
        }
        if (rightButtonView != null) {
            rightButtonView.setSelected(data.focused);
        }
    }

    @Override
    public void showCinemaPage(int value) {
        if (PatchProxy.isSupport(new Object[]{value}, this,
                changeQuickRedirect, 607648)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect,
                    607648);
            return;
        }
        // Results arriving after the activity began finishing are dropped.
        if (isFinishing()) {
            return;
        }
        Context context = MovieProApplication.getAppContext();
        if (value == 0) {
            // Dereferences cinemaInfo, so this relies on the info having been set before a follow
            // request.
            cinemaInfo.focused = true;
            ToastUtils.show(context, context.getString(R.string.a1x), 0);
        } else if (value == 1) {
            cinemaInfo.focused = false;
            ToastUtils.show(context, context.getString(R.string.ft), 0);
        }
        // Tells other listeners on the event bus that a follow state changed.
        eventBus.post(new FlagValueEvent(1));
        if (rightLayout != null && rightButtonView != null) {
            rightButtonView.setSelected(value == 0);
        }

    }

    /**
     * State 0 shows the loading view; any other state hides it and, if the first tab already
     * finished, closes the progress dialog. Only state 1 reveals the right-hand icons.
     */
    public void showLoadState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this,
                changeQuickRedirect, 9776853)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect,
                    9776853);
            return;
        }
        if (state == 0) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            if (loadFinished) {
                statusViewManager.dismissProgress(getSupportFragmentManager());
            }
            loadingView.setVisibility(View.GONE);
        }
        setRightLayoutVisible(state == 1);
    }

    /**
     * Loads the page currently shown; for pages 1 and 2 the schedule view is put in its loading
     * state first and the chosen page then loads itself with the given flags.
     */
    public void loadCurrentTab(boolean isLoadMore, boolean isFromPtr) {
        if (PatchProxy.isSupport(new Object[]{(byte) (isLoadMore ? 1 : 0), (byte) (isFromPtr ? 1 : 0)}, this,
                changeQuickRedirect, 1301455)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (isLoadMore ? 1 : 0), (byte) (isFromPtr ? 1 : 0)}, this,
                    changeQuickRedirect, 1301455);
            return;
        }
        // Reads the pager instead of trusting the field, so currentTab is also updated here for
        // the scroll listener and onLoadFinished.
        currentTab = viewPager.getCurrentItem();

        switch (currentTab) {
            case 0: {
                scheduleFragment.fetchData();
                scheduleFragment.reload(isLoadMore);
                break;
            }

            case 1: {
                scheduleFragment.startLoading();
                movieFragment.loadData(isLoadMore, isFromPtr);
                break;
            }

            case 2: {
                scheduleFragment.startLoading();
                trendFragment.requestData(isLoadMore, isFromPtr);
                break;
            }
        }
        EventTracker.writeClickEvent("c_a1h5pav", "b_moviepro_4y5drmsr_mc", "item", tabTitles[currentTab]);
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this,
                changeQuickRedirect, 9517679)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 9517679);
            return;
        }

        statusViewManager.dismissProgress(getSupportFragmentManager());
        loadingView.setVisibility(View.GONE);

        refreshLayout.refreshComplete();
        // Counts a failed info request as done so the progress dialog is not left open.
        dataLoaded = true;

        hallSeatView.setText(getString(R.string.hr, emptyText, emptyText));
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8309540)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8309540);
            return;
        }
        presenter.setLoading(true);
        loadCurrentTab(true, true);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 12030987)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 12030987);
            return;
        }
        switch (v.getId()) {
            // Only the R.id.a8x view acts, by going back.
            case R.id.a8x:
                getAppCompatActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState},
                this, changeQuickRedirect, 10985459)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                    10985459);
            return;
        }
        super.onCreate(savedInstanceState);

        // The id comes from the intent extras first, defaulting to 0.
        if (getIntent() != null) {
            cinemaId = getIntent().getIntExtra("cinemaId", 0);
            cinemaName = getIntent().getStringExtra("cinemaName");
        }

        // With no id in the extras, the URI query is tried; a missing or non-numeric cinemaId
        // makes parseInt throw, the id becomes -1 and the activity closes. With no URI the id
        // stays 0 and loading carries on.
        if (cinemaId == 0) {
            Uri data = getIntent().getData();
            if (data != null) {
                String flag = data.getQueryParameter("cinemaId");
                cinemaName = data.getQueryParameter("cinemaName");
                try {
                    cinemaId = Integer.parseInt(flag);
                } catch (Exception e) {
                    cinemaId = -1;
                }
            }
            if (cinemaId == -1) {
                finish();
                return;
            }
        }

        // The presenter must know the id before any request starts.
        getPresenter().setCinemaId(cinemaId);
        initActionBar();
        Window window = getWindow();
        if (window != null) {
            // Lets the content draw behind a transparent status bar, which is why topOffset and
            // headerOffset include the status bar height.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(0);
        }
        // Suppresses the first onResume's refetch, since loadCurrentTab below already loads the
        // first page.
        firstLoad = true;

        setContentView(R.layout.a2s);

        headerView = findViewById(R.id.ai0);
        loadingView = findViewById(R.id.b6p);

        bindViews();

        ((FrameLayout.LayoutParams) headerView.getLayoutParams()).topMargin = headerOffset;

        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                onRetry();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // Pulling to refresh is allowed only when the scroll header reports it is at the
                // top.
                return stayOffsetHeader.isTop();
            }
        });

        refreshLayout.setPinContent(true);
        refreshLayout.setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(90.0F));
        // A limit of 3 keeps all three pages instantiated at once.
        viewPager.setOffscreenPageLimit(3);
        pageViews = new ArrayList<>();

        // The page views share headerView so each can fill in the pinned list header.
        scheduleFragment = new CinemaDetailView(this, headerView);
        movieFragment = new CinemaBoxView2(this, headerView);
        trendFragment = new CinemaBoxView(this, headerView);

        pageViews.add(scheduleFragment);
        pageViews.add(movieFragment);
        pageViews.add(trendFragment);

        CinemaPagerAdapter pagerAdapter = new CinemaPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        stayOffsetHeader.setTopOffset((int) topOffset);
        // The scroll header starts tracking the first page and switches to the selected page on
        // each page change.
        stayOffsetHeader.setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) pageViews.get(0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int state) {
                stayOffsetHeader.setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) pageViews.get(state));
                // Each page switch loads the new page as a fresh load, not a load-more and not a
                // pull-to-refresh.
                loadCurrentTab(false, false);
            }
        });

        viewPager.setCurrentItem(0);

        titleView.setText(cinemaName);
        hallSeatView.setText(getString(R.string.hr, emptyText, emptyText));
        // The two box pages report progress and completion back through this activity's
        // ResultCallback and LoadFinishCallback.
        movieFragment.setControlProgress(this);
        movieFragment.setLoadFinishCallback(this);

        trendFragment.setControlProgress(this);
        trendFragment.setLoadFinishCallback(this);

        scheduleFragment.setCinemaId(cinemaId);
        scheduleFragment.setCinemaName(cinemaName);
        scheduleFragment.setLoadFinishCallBack(this);

        contentContainer.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // Filled with the tab strip's screen x and y; only y is used.
                int[] index = new int[2];
                tabStrip.getLocationOnScreen(index);
                int listHeaderPos;
                boolean hasData;
                // Reads the list header position and whether data exists from whichever page is
                // current.
                if (currentTab == 0) {
                    listHeaderPos = scheduleFragment.getListHeaderPos();
                    hasData = scheduleFragment.hasMovieList();
                } else if (currentTab == 1) {
                    listHeaderPos = movieFragment.getListHeaderPos();
                    hasData = movieFragment.hasData();
                } else {
                    listHeaderPos = trendFragment.getListHeaderPos();
                    hasData = trendFragment.hasData();
                }
                // Pin the list header once it scrolls under the title area
                if (listHeaderPos < headerOffset && hasData) {
                    headerView.setVisibility(View.VISIBLE);
                } else {
                    headerView.setVisibility(View.GONE);
                }

                // Cross-fade the title layout and the title bar text while the tab strip is below the top offset
                if (topOffset < index[1]) {
                    titleLayout.setVisibility(View.VISIBLE);
                    commonTitleBar.getLeftTv().setVisibility(View.VISIBLE);
                    // Alpha grows with the strip's distance below topOffset over the span up to
                    // 138dp; e.g. with topOffset 100, 138dp as 414 and the strip at y 257, alpha
                    // is 157 / 314 = 0.5, so the title layout and the title-bar text each show at
                    // half strength.
                    float alpha = (index[1] - topOffset) / (DensityUtils.dp2px(138.0F) - topOffset);
                    titleLayout.setAlpha(alpha);
                    commonTitleBar.getLeftTv().setAlpha(1 - alpha);
                } else {
                    commonTitleBar.setAlpha(1);
                    commonTitleBar.getLeftTv().setAlpha(1);
                    commonTitleBar.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.INVISIBLE);
                }
            }
        });


        // Both box pages receive the cinema id here.
        movieFragment.setTabIndex(cinemaId);
        trendFragment.setSortIndex(cinemaId);
        // Starts the first page's load; together with firstLoad this keeps onResume from loading
        // it a second time.
        loadCurrentTab(true, false);

        // The loading view stays until setData or showError, and the right-hand icons stay hidden
        // until info arrives.
        showLoadState(0);
        setRightLayoutVisible(false);
        getPresenter().setLoading(true);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1900694)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1900694);
            return;
        }

        super.onDestroy();
        // Cancels pending requests and drops the schedule page's event bus registration so no
        // callbacks reach the page after the activity is gone.
        if (scheduleFragment != null) {
            scheduleFragment.presenter.cancelRequests();
            scheduleFragment.unregisterEventBus();
        }

        if (movieFragment != null) {
            movieFragment.reloadData();
        }

        if (trendFragment != null) {
            trendFragment.cancelRequests();
        }
    }

    /**
     * Receives a chosen date from the event bus; the cell's index picks the page that takes it: 9
     * the schedule page, 10 the movie page and 19 the trend page, the last two after showing the
     * loading dialog. Other indexes are ignored.
     */
    public void onEventMainThread(DateCell selectedCell) {
        if (PatchProxy.isSupport(new Object[]{selectedCell}, this,
                changeQuickRedirect, 13183343)) {
            PatchProxy.accessDispatch(new Object[]{selectedCell}, this, changeQuickRedirect,
                    13183343);
            return;
        }
        int index = selectedCell.index;
        if (index == 9) {
            scheduleFragment.setSelectedDate(selectedCell.date);
        } else if (index == 10) {
            onResultSuccess();
            movieFragment.setSelectedDate(selectedCell.date);
        } else if (index == 19) {
            onResultSuccess();
            trendFragment.setSelectedDate(selectedCell.date);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this,
                changeQuickRedirect, 12288512)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this,
                    changeQuickRedirect, 12288512);
        }

        // Back closes the activity directly and consumes the key; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5179400)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5179400);
            return;
        }
        super.onPause();

        // Puts the schedule page into its loading state while the activity is paused.
        if (scheduleFragment != null) {
            scheduleFragment.startLoading();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3689619)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3689619);
            return;
        }
        super.onResume();
        // Returning to the first page refreshes its data, except on the resume that directly
        // follows onCreate.
        if (scheduleFragment != null && currentTab == 0 && !firstLoad) {
            scheduleFragment.fetchData();
        }
        firstLoad = false;
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10131342)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10131342);
        }
        return "c_a1h5pav";
    }

    @Override
    public Map<String, Object> getAnalyseParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4523805)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4523805);
        }
        Map<String, Object> map = new ArrayMap<>();
        // Analytics parameters carry the cinema id under the key cinemaid.
        map.put("cinemaid", cinemaId);
        return map;
    }

    /**
     * Serves the prebuilt page views: each page view is itself the key object, so isViewFromObject
     * compares by identity.
     */
    public class CinemaPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CinemaPagerAdapter() {
            if (PatchProxy.isSupport(new Object[]{CinemaDetailActivityOld.this}, this, changeQuickRedirect, 10325161)) {
                PatchProxy.accessDispatch(new Object[]{CinemaDetailActivityOld.this}, this, changeQuickRedirect, 10325161);
                return;
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 877241)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 877241);
            }
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            if (PatchProxy.isSupport(new Object[]{view, object}, this, changeQuickRedirect, 928147)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{view, object}, this, changeQuickRedirect, 928147);
            }
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, position}, this, changeQuickRedirect, 9426226)) {
                return PatchProxy.accessDispatch(new Object[]{container, position}, this, changeQuickRedirect, 9426226);
            }

            // Adds the prebuilt view for this position to the pager and returns that same view as
            // the page's key.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.isSupport(new Object[]{container, position, object}, this, changeQuickRedirect, 7187852)) {
                PatchProxy.accessDispatch(new Object[]{container, position, object}, this, changeQuickRedirect, 7187852);
                return;
            }

            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab strip labels come from tabTitles by position, so position must stay below its
            // length.
            return tabTitles[position];
        }

    }

    private void onInfoClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 11346047)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 11346047);
            return;
        }
        openCinemaInfo();
    }

    @Override
    public int getDefaultStatus() {
        // Default status value 1 reported to the base class.
        return 1;
    }

    @Override
    public void onResultSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4269476)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4269476);
            return;
        }
        showLoadingDialog();
    }

    @Override
    public void onResultFailure() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9256815)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9256815);
            return;
        }
        dismissDialogs();
    }

    @Override
    public CinemaDetailPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5049329)) {
            return (CinemaDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5049329);
        }
        return new CinemaDetailPresenter();
    }

    @Override
    public void onLoadFinished() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13168380)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13168380);
            return;
        }
        if (currentTab == 0) {
            loadFinished = true;
            if (dataLoaded) {
                statusViewManager.dismissProgress(getSupportFragmentManager());
            }
        }
    }

    @Override
    public boolean shouldIgnoreMessage(String otherPageName) {
        if (PatchProxy.isSupport(new Object[]{otherPageName}, this,
                changeQuickRedirect, 5394929)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{otherPageName}, this,
                    changeQuickRedirect, 5394929);
        }
        // Logs a page view event on each call, then leaves the decision to the base class.
        EventTracker.writeObjectEvent("view", "c_a1h5pav", "b_moviepro_imu0vh75_mv",
                AnalyseObjectType.CINEMA.getValue(), cinemaId, false);
        return super.shouldIgnoreMessage(otherPageName);
    }
}
