/*
 * Shows a movie's series page: a header for the movie, a box-office block and a list of series
 * movies, with pull-to-refresh, a share button and a toolbar that takes the background colour sent
 * with the data. onCreate reads the movie id from the launching intent, builds the custom action
 * bar, hands the id to HotSearchHeaderPresenter and starts loading; the SeriesView callbacks then
 * fill the screen: showResult with header info, setData with the series list, showShortUrl or
 * showSeriesError for the share link, showError or showFailure on errors. seriesData, set in
 * setData, is shared state: the share button serializes it and the short-URL callbacks write into
 * it.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.RecyclerLayoutBinding;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movie.HotSearchHeaderPresenter;
import com.sankuai.moviepro.mvp.views.SeriesView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.adapter.moviedetail.seriesmovie.SeriesMovieAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.headline.HeadLinePolymerizeHeaderBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailSeriesBlock;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.movie.RefreshDoneListener;

import java.util.ArrayList;
import java.util.List;

public class MovieSeriesActivity extends MvpActivity<HotSearchHeaderPresenter> implements SeriesView, RefreshDoneListener {
    /**
     * Every method first asks PatchProxy.isSupport whether a redirect is installed for it; if so,
     * PatchProxy.accessDispatch runs instead and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the intent by parseMovieId, copied into the presenter in onCreate, and passed on
     * to the detail screen and to every tracking event.
     */
    public long movieId;
    /**
     * Set from the header info in showResult; checkHeaderScroll shows it in the toolbar once the
     * header scrolls up.
     */
    public String movieName;
    public HeadLinePolymerizeHeaderBlock headerBlock;
    public MovieDetailSeriesBlock boxBlock;
    /**
     * Last non-null data given to setData; stays null until then, which makes the share button
     * show a toast instead of sharing.
     */
    public SeriesMovieData seriesData;
    /**
     * Only created here, in the constructor, and read nowhere else on this screen.
     */
    public List<FragmentEntry> fragments;
    public SeriesMovieAdapter seriesAdapter;
    /**
     * Colour string from the header info; showResult appends " 1" to it before parsing.
     */
    public String backgroundColor;
    public RecyclerLayoutBinding binding;
    public ImageView backButton;
    public TextView titleView;
    public View headerDivider;
    public Toolbar toolbar;
    public ImageView shareButton;
    /**
     * Icon shown left of the title; setCompoundDrawables draws nothing useful without bounds, so
     * they are set to 22 dp square.
     */
    public Drawable titleIcon;
    public ActionBar actionBar;

    public MovieSeriesActivity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Without a redirect the constructor only prepares the empty fragments list.
        if (PatchProxy.isSupport(args, this, redirect, 8860318)) {
            PatchProxy.accessDispatch(args, this, redirect, 8860318);
        } else {
            this.fragments = new ArrayList<>();
        }
    }

    /**
     * Static accessors let the anonymous listeners below read the binding, presenter and adapter
     * of the outer activity.
     */
    public static RecyclerLayoutBinding bindingOf(MovieSeriesActivity movieSeriesActivity) {
        return movieSeriesActivity.binding;
    }

    public static BasePresenter presenterOf(MovieSeriesActivity movieSeriesActivity) {
        return movieSeriesActivity.presenter;
    }

    public static SeriesMovieAdapter adapterOf(MovieSeriesActivity movieSeriesActivity) {
        return movieSeriesActivity.seriesAdapter;
    }

    // Shows the movie name as the title once the header block scrolls under the toolbar.
    private void checkHeaderScroll() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1804644)) {
            PatchProxy.accessDispatch(args, this, redirect, 1804644);
            return;
        }
        // location[1] is the header's top edge in screen pixels; below 38 dp (converted by
        // DensityUtils.dp2px) it is treated as hidden under the toolbar. If 38 dp converts to 114
        // px, a header top at 90 px switches the title to the movie name, and one at 200 px brings
        // back the fixed title with icon.
        int[] location = new int[2];
        this.headerBlock.getLocationOnScreen(location);
        if (location[1] < DensityUtils.dp2px(38.0f)) {
            TextView textView = this.titleView;
            // Returning when the name is already shown skips redundant text and drawable updates,
            // since this runs on every scroll change.
            if (textView == null || TextUtils.equals(this.movieName, textView.getText())) {
                return;
            }
            HeadLineUtils.setHtmlTextOrHide(this.movieName, this.titleView);
            setTitleIconVisible(false);
        } else if (this.titleView != null && !TextUtils.equals(getString(R.string.yx), this.titleView.getText())) {
            setTitleIconVisible(true);
        }
    }

    public final void initActionBar() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2020302)) {
            PatchProxy.accessDispatch(args, this, redirect, 2020302);
            return;
        }
        // Everything below needs the support action bar; if there is none, titleView, toolbar and
        // shareButton stay null.
        ActionBar supportActionBar = getSupportActionBar();
        this.actionBar = supportActionBar;
        if (supportActionBar != null) {
            // The default home, up and title views are all turned off so the inflated custom view
            // is the only content of the bar.
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            this.actionBar.setHomeButtonEnabled(false);
            this.actionBar.setDisplayShowHomeEnabled(false);
            this.actionBar.setDisplayShowTitleEnabled(false);
            this.actionBar.setDisplayShowCustomEnabled(true);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View customView = this.layoutInflater.inflate(R.layout.ax, null);
            this.titleView = (TextView) customView.findViewById(R.id.tv_title);
            this.titleView.setEllipsize(TextUtils.TruncateAt.END);
            this.titleView.setLines(1);
            this.headerDivider = customView.findViewById(R.id.c3);
            this.backButton = (ImageView) customView.findViewById(R.id.a8x);
            // The custom back arrow replaces the disabled home button and behaves like the system
            // back key.
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieSeriesActivity.this.getAppCompatActivity().onBackPressed();
                }
            });
            this.actionBar.setCustomView(customView, layoutParams);
            // Zeroing the toolbar's content insets lets the custom view span the full bar width
            // instead of starting after the default inset.
            if (customView.getParent() instanceof Toolbar) {
                ((Toolbar) customView.getParent()).setContentInsetsAbsolute(0, 0);
            }
            this.titleView.setTextColor(getResources().getColor(R.color.kw));
            this.titleView.setTextSize(16.0f);
            this.titleIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ah5, getTheme());
            Drawable drawable = this.titleIcon;
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtils.dp2px(22.0f), DensityUtils.dp2px(22.0f));
            }
            this.titleView.setCompoundDrawablePadding(DensityUtils.dp2px(4.0f));
            // Until showResult runs, the bar shows the fixed R.string.yx title with its icon.
            this.titleView.setText(R.string.yx);
            this.titleView.setCompoundDrawables(this.titleIcon, null, null, null);
            // The share button is looked up on the activity rather than the custom view, so it
            // must exist in the activity's layout.
            this.shareButton = (ImageView) findViewById(R.id.afq);
            this.shareButton.setVisibility(View.VISIBLE);
            this.shareButton.setImageResource(R.drawable.a9k);
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieSeriesActivity.this.shareSeries(view);
                }
            });
            // Fixes the custom view at 50 dp high; the toolbar is then taken from its parent,
            // which setCustomView has just assigned.
            customView.setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50.0f)));
            this.toolbar = (Toolbar) customView.getParent();
            this.toolbar.setBackgroundColor(getResources().getColor(R.color.gb));
            ((RelativeLayout.LayoutParams) this.backButton.getLayoutParams()).leftMargin = DensityUtils.dp2px(10.0f);
            this.toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    public final void initPullRefresh() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14188033)) {
            PatchProxy.accessDispatch(args, this, redirect, 14188033);
            return;
        }
        // Pull-to-refresh reloads through the presenter and logs a click event; the spinner stops
        // later through refreshComplete in onRefreshDone, showResult, showError or showFailure.
        this.binding.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                ((HotSearchHeaderPresenter) MovieSeriesActivity.presenterOf(MovieSeriesActivity.this)).setLoading(true);
                EventTracker.writeClickWithArgs(MovieSeriesActivity.this.getPageName(), "b_moviepro_vuvrhv9l_mc");
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                // A null adapter counts as not loading, so a pull can be accepted before
                // initRecyclerView has run.
                boolean notLoading = MovieSeriesActivity.adapterOf(MovieSeriesActivity.this) == null || !MovieSeriesActivity.adapterOf(MovieSeriesActivity.this).isLoading();
                // Refresh is refused while the adapter is loading more, when LoadingHeaderView
                // says the content cannot refresh, or while the empty layout is visible.
                if (!notLoading || !LoadingHeaderView.canRefresh(ptrFrame, content, header) || MovieSeriesActivity.bindingOf(MovieSeriesActivity.this).emptyLayout.getRoot().getVisibility() == View.VISIBLE) {
                    return false;
                }
                return true;
            }
        });
    }

    public final void initRecyclerView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15832969)) {
            PatchProxy.accessDispatch(args, this, redirect, 15832969);
            return;
        }
        // The sticky header starts hidden and is only shown by the scroll listener below; the
        // adapter gets the same binding so it can fill it.
        this.binding.stickyHeader.getRoot().setVisibility(View.GONE);
        this.seriesAdapter = new SeriesMovieAdapter();
        this.seriesAdapter.setHeaderBinding(this.binding.stickyHeader);
        this.headerBlock = new HeadLinePolymerizeHeaderBlock(this);
        // The header is INVISIBLE rather than GONE so it keeps its space until setData makes it
        // visible.
        this.headerBlock.setVisibility(View.INVISIBLE);
        this.seriesAdapter.addHeaderView(this.headerBlock);
        this.boxBlock = new MovieDetailSeriesBlock(this);
        // The box block stays GONE until setData gives it non-null series data.
        this.boxBlock.setVisibility(View.GONE);
        this.seriesAdapter.addHeaderView(this.boxBlock);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(this.seriesAdapter);
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the first header added; once the list has scrolled past it, the
                // first visible position is 1 or more and the sticky header appears, and scrolling
                // back to 0 hides it again.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    MovieSeriesActivity.bindingOf(MovieSeriesActivity.this).stickyHeader.getRoot().setVisibility(View.VISIBLE);
                } else {
                    MovieSeriesActivity.bindingOf(MovieSeriesActivity.this).stickyHeader.getRoot().setVisibility(View.GONE);
                }
            }
        });
    }

    private void openMovieDetail(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11547289)) {
            PatchProxy.accessDispatch(args, this, redirect, 11547289);
            return;
        }
        Intent intent = new Intent(this, MovieDetailActivity.class);
        // Uses the same "movieId" extra key that parseMovieId reads, so the detail screen receives
        // this page's id.
        intent.putExtra("movieId", this.movieId);
        startActivity(intent);
        EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_01tp20hw_mc", "movie_id", this.movieId);
    }

    private void onRetryClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7705336)) {
            PatchProxy.accessDispatch(args, this, redirect, 7705336);
            return;
        }
        // Hides the error layout before reloading; showError or showFailure makes it visible again
        // if the retry also fails.
        this.binding.errorLayout.getRoot().setVisibility(View.INVISIBLE);
        showTipDialogAndExit();
        this.presenter.setLoading(true);
    }

    public final void parseMovieId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2685001)) {
            PatchProxy.accessDispatch(args, this, redirect, 2685001);
            return;
        }
        // A non-empty "movieId" query parameter in the URI overrides the extra. With extras but no
        // "movieId" key, the id becomes -1. With neither extras nor data, it keeps the field
        // default of 0. A non-numeric query value is ignored, keeping the id from the extra or
        // the default.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                this.movieId = getIntent().getLongExtra("movieId", -1);
            }
            if (getIntent().getData() != null) {
                String queryParameter = getIntent().getData().getQueryParameter("movieId");
                if (!TextUtils.isEmpty(queryParameter)) {
                    try {
                        this.movieId = Long.parseLong(queryParameter);
                    } catch (NumberFormatException e) {
                        // Keeps the id from the extra or the default.
                    }
                }
            }
        }
    }

    public final void preloadShareImage(String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15315210)) {
            PatchProxy.accessDispatch(args, this, redirect, 15315210);
            return;
        }
        // Warms the image cache with the share image sized to the screen width in dp, so the share
        // screen can show it without waiting; no callback is passed, so the result is not observed
        // here.
        this.imageLoader.preLoad(ImageUrlBuilder.buildDefaultImageUrl(url, DensityUtils.px2dp(DensityUtils.getScreenWidth())), Integer.MIN_VALUE, Integer.MIN_VALUE, (com.drarevel.android.image.service.ImageLoadCallback) null);
    }

    public final void setHeaderClickListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14336532)) {
            PatchProxy.accessDispatch(args, this, redirect, 14336532);
            return;
        }
        // Called from updateHeaderInfo each time new header info arrives; setting the listener
        // again replaces the earlier one.
        LinearLayout linearLayout = this.headerBlock;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieSeriesActivity.this.openMovieDetail(view);
                }
            });
        }
    }

    public final void setTitleIconVisible(boolean visible) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the argument array handed to PatchProxy.
        Object[] args = {new Byte(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2458796)) {
            PatchProxy.accessDispatch(args, this, redirect, 2458796);
        } else if (this.titleView != null) {
            if (visible) {
                // Showing the icon also resets the text to R.string.yx, so this restores the whole
                // fixed title, with a fresh 22 dp drawable and 4 dp padding.
                this.titleView.setText(R.string.yx);
                this.titleView.setVisibility(View.VISIBLE);
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ah5, getTheme());
                if (drawable != null) {
                    drawable.setBounds(0, 0, DensityUtils.dp2px(22.0f), DensityUtils.dp2px(22.0f));
                }
                this.titleView.setCompoundDrawablePadding(DensityUtils.dp2px(4.0f));
                this.titleView.setCompoundDrawables(drawable, null, null, null);
                return;
            }
            // Hiding removes only the drawable and its padding; the caller sets the text, as
            // checkHeaderScroll does with the movie name.
            this.titleView.setCompoundDrawables(null, null, null, null);
            this.titleView.setCompoundDrawablePadding(0);
        }
    }

    public final void setupScrollListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15583504)) {
            PatchProxy.accessDispatch(args, this, redirect, 15583504);
            return;
        }
        // The observer fires on any scroll inside the pull frame's view tree, including the
        // RecyclerView, and checkHeaderScroll reads headerBlock, which initRecyclerView creates.
        this.binding.ptrFrame.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                MovieSeriesActivity.this.checkHeaderScroll();
            }
        });
    }

    private void shareSeries(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15317403)) {
            PatchProxy.accessDispatch(args, this, redirect, 15317403);
        } else if (!MovieProUtils.isNetworkConnected() || this.seriesData == null) {
            ToastUtils.show(this, R.string.a_v);
        } else {
            // The share screen receives the whole seriesData as Gson JSON, including shortShareUrl
            // if showShortUrl has filled it in.
            this.activityRouter.openShareToImageDefault(this, 16, new Gson().toJson(this.seriesData), "");
            EventTracker.writeObjectEvent(getPageName(), "b_moviepro_43xhlq1e_mc", AnalyseObjectType.OTHER_TYPE, this.movieId, AnalyseActionType.NONE.getValue());
        }
    }

    public final void updateHeaderInfo(PolymerizeInfo polymerizeInfo) {
        Object[] args = {polymerizeInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6389557)) {
            PatchProxy.accessDispatch(args, this, redirect, 6389557);
            return;
        }
        LinearLayout linearLayout = this.headerBlock;
        if (linearLayout != null) {
            // Null header info hides the whole header block rather than leaving stale content.
            if (polymerizeInfo == null) {
                linearLayout.setVisibility(View.GONE);
                return;
            }
            this.headerBlock.bindAwardHeader(1, false, new AwardDetail.AwardHeaderBasicInfo(polymerizeInfo.name, polymerizeInfo.releaseInfo, polymerizeInfo.image, polymerizeInfo.indexDesc, polymerizeInfo.indexColor));
            // The follow control of the shared header block is hidden on this page, and a tap on
            // the header opens the movie detail screen.
            this.headerBlock.getFollowView().setVisibility(View.GONE);
            setHeaderClickListener();
        }
    }

    @Override
    public String getPageName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1757186)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 1757186);
        }
        // Page key passed to every EventTracker call on this screen.
        return "c_moviepro_vy99d7ds";
    }

    @Override
    @NonNull
    public HotSearchHeaderPresenter createPresenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, redirect, 15801805) ? (HotSearchHeaderPresenter) PatchProxy.accessDispatch(args, this, redirect, 15801805) : new HotSearchHeaderPresenter();
    }

    @Override
    public boolean shouldIgnoreMessage(String message) {
        Object[] args = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1130723)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, 1130723)).booleanValue();
        }
        // Logs a view event for this movie each time the check runs, then leaves the decision to
        // the base class.
        EventTracker.writeEvent("view", getPageName(), "b_moviepro_imu0vh75_mv", AnalyseObjectType.MOVIE.getValue(), this.movieId, false);
        return super.shouldIgnoreMessage(message);
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public void onRefreshDone() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2949873)) {
            PatchProxy.accessDispatch(args, this, redirect, 2949873);
        } else {
            // Stops the pull-to-refresh animation started by onRefreshBegin.
            this.binding.ptrFrame.refreshComplete();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10561321)) {
            PatchProxy.accessDispatch(args, this, redirect, 10561321);
            return;
        }
        super.onCreate(bundle);
        // The binding must be inflated before any init method below, since each one reads views
        // from it.
        this.binding = RecyclerLayoutBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // The id has to be parsed before it is copied into the presenter on the next lines and
        // before setLoading starts the request.
        parseMovieId();
        initActionBar();
        this.presenter.movieId = this.movieId;
        initPullRefresh();
        showTipDialogAndExit();
        this.presenter.setLoading(true);
        // Tapping the error layout retries through onRetryClick, which hides it and loads again.
        this.binding.errorLayout.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MovieSeriesActivity.this.onRetryClick(view);
            }
        });
        // Both listeners read headerBlock and the adapter created by initRecyclerView, which runs
        // last here.
        setupScrollListener();
        initRecyclerView();
    }

    @Override
    public void showError(Throwable throwable) {
        Object[] args = {throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11472569)) {
            PatchProxy.accessDispatch(args, this, redirect, 11472569);
            return;
        }
        // Error and failure are handled the same way: dialogs dismissed, refresh stopped and the
        // tappable error layout shown.
        dismissDialogs();
        this.binding.ptrFrame.refreshComplete();
        this.binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showFailure(Throwable throwable) {
        Object[] args = {throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2652380)) {
            PatchProxy.accessDispatch(args, this, redirect, 2652380);
            return;
        }
        dismissDialogs();
        this.binding.ptrFrame.refreshComplete();
        this.binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(Object result) {
        Object[] args = {result};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10580679)) {
            PatchProxy.accessDispatch(args, this, redirect, 10580679);
            return;
        }
        // Stays empty when the result is not PolymerizeInfo or has no background colour, in which
        // case the default R.color.gi colour is used.
        String bgColor = "";
        if (result instanceof PolymerizeInfo) {
            PolymerizeInfo polymerizeInfo = (PolymerizeInfo) result;
            this.movieName = polymerizeInfo.name;
            bgColor = polymerizeInfo.backgroundColor;
            this.backgroundColor = bgColor;
            updateHeaderInfo(polymerizeInfo);
        }
        this.binding.ptrFrame.refreshComplete();
        int color = getResources().getColor(R.color.gi);
        if (!TextUtils.isEmpty(bgColor)) {
            this.backgroundColor = bgColor;
            // The stored colour string with " 1" appended is parsed by MovieChartUtils.parseColor;
            // the resulting colour is applied to the content, toolbar, header and status bar so
            // they match.
            color = MovieChartUtils.parseColor(this.backgroundColor + " 1");
        }
        this.binding.contentLayout.setBackgroundColor(color);
        this.toolbar.setBackgroundColor(color);
        this.headerBlock.setBackgroundColor(color);
        // The title is made visible here because setTitleIconVisible can change it, while the text
        // itself is left to checkHeaderScroll.
        this.titleView.setVisibility(View.VISIBLE);
        getWindow().setStatusBarColor(color);
    }

    @Override
    public void showSeriesError(Throwable throwable) {
        Object[] args = {throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12689635)) {
            PatchProxy.accessDispatch(args, this, redirect, 12689635);
            return;
        }
        SeriesMovieData seriesMovieData = this.seriesData;
        if (seriesMovieData != null) {
            // Clearing the short link means a later share sends an empty shortShareUrl rather than
            // a stale one.
            seriesMovieData.shortShareUrl = "";
        }
    }

    @Override
    public void showShortUrl(ShortUrlBean shortUrlBean) {
        Object[] args = {shortUrlBean};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 535396)) {
            PatchProxy.accessDispatch(args, this, redirect, 535396);
            return;
        }
        SeriesMovieData seriesMovieData = this.seriesData;
        if (seriesMovieData != null) {
            // Stored in seriesData so the JSON built by shareSeries carries the short link; if
            // setData has not stored data yet, the link is dropped.
            seriesMovieData.shortShareUrl = shortUrlBean.data;
        }
    }

    @Override
    public void setData(SeriesMovieData seriesMovieData) {
        Object[] args = {seriesMovieData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15226582)) {
            PatchProxy.accessDispatch(args, this, redirect, 15226582);
            return;
        }
        LinearLayout linearLayout = this.headerBlock;
        if (linearLayout != null) {
            // The header is shown even for null data; the dialogs are dismissed in both cases.
            linearLayout.setVisibility(View.VISIBLE);
        }
        dismissDialogs();
        // Null data leaves the box block, list, content layout and the previous seriesData
        // unchanged.
        if (seriesMovieData != null) {
            LinearLayout linearLayout2 = this.boxBlock;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.VISIBLE);
                this.boxBlock.setData(seriesMovieData.seriesBoxList);
            }
            SeriesMovieAdapter seriesMovieAdapter = this.seriesAdapter;
            if (seriesMovieAdapter != null) {
                // Index items are set before the list data so the adapter has them when it binds
                // the new rows.
                seriesMovieAdapter.setIndexItems(seriesMovieData.indexItems);
                this.seriesAdapter.setNewData(seriesMovieData.list);
            }
            // seriesData is assigned before requestShortUrl, so showShortUrl always has an object
            // to write the link into.
            this.seriesData = seriesMovieData;
            if (!TextUtils.isEmpty(seriesMovieData.shareImage)) {
                preloadShareImage(seriesMovieData.shareImage);
            }
            if (!TextUtils.isEmpty(seriesMovieData.jumpUrl)) {
                this.presenter.requestShortUrl(seriesMovieData.jumpUrl);
            }
            // The content layout is only shown once series data has arrived.
            this.binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
