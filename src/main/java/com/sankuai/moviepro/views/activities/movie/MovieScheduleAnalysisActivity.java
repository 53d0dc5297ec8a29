/*
 * Shows a movie's schedule analysis screen: a movie header, an optional row of release tabs, and a
 * schedule detail fragment under them. onCreate binds the layout, copies movieId and releaseDate
 * into the presenter, builds the custom toolbar and starts loading. The view callbacks then fill
 * the screen: setData binds the header and summary, while showAnalysisEmpty and showError show the
 * error layout with different retry actions. The tabs share the fragments map, selectedTab and
 * fragmentSwitcher, and the sticky header is pointed at whichever fragment is shown so its
 * scrolling follows that fragment. Scroll changes switch the toolbar title between a default label
 * with an icon and the movie name.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.HomeFragmentBinding;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MovieScheduleAnalysisZip;
import com.sankuai.moviepro.model.entities.moviedetail.detail.SituationSummaryItem;
import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movie.MovieScheduleAnalysisPresenter;
import com.sankuai.moviepro.mvp.views.moviedetail.ScheduleAnalysisView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;
import com.sankuai.moviepro.pull.viewpager.fragment.ScrollableFragmentContainer;
import com.sankuai.moviepro.utils.FragmentSwitcher;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.movie.MovieScheduleDetailFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieScheduleAnalysisActivity extends MvpActivity<MovieScheduleAnalysisPresenter> implements ScheduleAnalysisView {

    /**
     * Set first in onCreate; every other method reaches its views through this binding, so none
     * may run before it is assigned.
     */
    public HomeFragmentBinding binding;

    /**
     * Read from intentParams or the launching intent; both default to 0 when the intent carries no
     * extras.
     */
    public long movieId;
    public int releaseDate;
    public Toolbar toolbar;
    public TextView titleView;
    public ImageView backView;
    public ImageView actionIcon;
    public View headerView;
    public ActionBar actionBar;
    public FragmentSwitcher fragmentSwitcher;
    /**
     * Stays null until bindPolymerizeInfo runs, so scrolling before data arrives compares the
     * title against null.
     */
    public String movieName;
    /**
     * The highlighted tab, kept so the next click can deselect it.
     */
    public View selectedTab;
    /**
     * Tab index to fragment; a rebuild overwrites entries with the same index.
     */
    public Map<Integer, Fragment> fragments = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must get movieId and type before reloadData starts the load, and titleView
        // must exist before the scroll listener can fire.
        readIntentParams();
        initActionBar();
        setupScrollListener();
        binding.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                presenter.setLoading(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                // Returning false means the pull gesture never starts a refresh; loading starts
                // only through reloadData and the retry handlers.
                return false;
            }
        });
        // A placeholder container until showSituationSummary or a tab click installs the visible
        // fragment.
        binding.stayOffsetHeader.setCurrentScrollableContainer(new ScrollableFragmentContainer(this));
        fragmentSwitcher = new FragmentSwitcher();
        // Must be set before any switchFragment call, since it names where fragments are placed.
        fragmentSwitcher.containerId = R.id.a5v;
        reloadData();
    }

    public final void setupScrollListener() {
        // Runs on every scroll change in the tree, so updateTitleVisibility must stay cheap.
        binding.ptrFrame.getViewTreeObserver().addOnScrollChangedListener(() -> updateTitleVisibility());

    }

    private void updateTitleVisibility() {
        int[] location = new int[2];
        binding.contentLayout.getLocationOnScreen(location);
        // Once the content top is less than 128dp from the screen top, for example at 100dp, the
        // movie name replaces the default title; at 200dp the default returns.
        if (location[1] < DensityUtils.dip2px(128.0F)) {
            // Skips re-setting the same name on every scroll event.
            if (titleView.getText().equals(movieName)) {
                return;
            }
            HeadLineUtils.setHtmlTextOrHide(movieName, titleView);
            updateTitleDrawable(false);
        } else {
            updateTitleDrawable(true);
        }
    }

    public final void initActionBar() {
        actionBar = getSupportActionBar();
        // Without a support action bar none of the custom toolbar views are created and titleView
        // stays null.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            View customView = layoutInflater.inflate(R.layout.ax, null);
            titleView = customView.findViewById(R.id.tv_title);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setLines(1);
            headerView = customView.findViewById(R.id.c3);
            backView = customView.findViewById(R.id.a8x);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            actionBar.setCustomView(customView, layoutParams);
            // Clears the toolbar's default insets so the custom view fills its full width.
            if (customView.getParent() instanceof Toolbar) {
                ((Toolbar) customView.getParent()).setContentInsetsAbsolute(0, 0);
            }
            titleView.setTextColor(ContextCompat.getColor(this, R.color.kw));
            titleView.setTextSize(16.0F);
            updateTitleDrawable(true);
            actionIcon = findViewById(R.id.afq);
            actionIcon.setVisibility(View.GONE);
            customView.setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(50.0F)));
            // The parent is taken after setCustomView has attached the view, and is cast to
            // Toolbar.
            toolbar = (Toolbar) customView.getParent();
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.gb));
            ((RelativeLayout.LayoutParams) backView.getLayoutParams()).leftMargin = DensityUtils.dip2px(10.0F);
            toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * True restores the default title string with a 22dp icon and a 4dp gap; false only removes
     * the icon and keeps the current text.
     */
    public final void updateTitleDrawable(boolean hasIcon) {
        if (titleView == null) {
            return;
        }
        if (hasIcon) {
            titleView.setText(R.string.awz);
            titleView.setVisibility(View.VISIBLE);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ah5, getTheme());
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // here or the icon has no size.
                drawable.setBounds(0, 0, DensityUtils.dip2px(22.0F), DensityUtils.dip2px(22.0F));
            }
            titleView.setCompoundDrawablePadding(DensityUtils.dip2px(4.0F));
            titleView.setCompoundDrawables(drawable, null, null, null);
        } else {
            titleView.setCompoundDrawables(null, null, null, null);
            titleView.setCompoundDrawablePadding(0);
        }
    }

    public final void readIntentParams() {
        // Router parameters take precedence over plain intent extras.
        if (intentParams.hasData()) {
            movieId = intentParams.getLong("movieId");
            releaseDate = intentParams.getInt("releaseDate");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                movieId = intent.getLongExtra("movieId", 0);
                releaseDate = intent.getIntExtra("releaseDate", 0);
            }
        }
        presenter.movieId = movieId;
        // The presenter receives releaseDate in its type field.
        presenter.type = releaseDate;
    }


    public final void reloadData() {
        getPresenter().setLoading(true);
        // The tip dialog opened here is closed by showAnalysisEmpty, showError or dismissDialogs
        // in showSituationSummary.
        showTipDialog();
    }

    @Override
    public void setData(MovieScheduleAnalysisZip data) {
        // The error view is hidden and the refresh ended even for null data, which keeps the
        // previous content.
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.ptrFrame.refreshComplete();
        if (data == null) {
            return;
        }
        // The header is bound first because it sets movieName for the toolbar title.
        bindPolymerizeInfo(data.polymerizeInfo);
        showSituationSummary(data.situationSummaryResponse);
    }

    /**
     * 头部排片信息
     */
    public final void bindPolymerizeInfo(PolymerizeInfo polymerizeInfo) {

        // Without header info the header is hidden and the toolbar keeps its previous color.
        if (polymerizeInfo == null) {
            binding.movieHeader.setVisibility(View.GONE);
            return;
        }

        movieName = polymerizeInfo.name;

        AwardDetail.AwardHeaderBasicInfo basicInfo = new AwardDetail.AwardHeaderBasicInfo(polymerizeInfo.name,
                polymerizeInfo.releaseInfo,
                polymerizeInfo.image,
                polymerizeInfo.indexDesc,
                polymerizeInfo.indexColor);

        binding.movieHeader.bindAwardHeader(1, false, basicInfo);
        binding.movieHeader.headerView.followButton.setVisibility(View.GONE);
        binding.movieHeader.setVisibility(View.VISIBLE);

        int color = ContextCompat.getColor(this, R.color.gi);
        // An empty backgroundColor keeps the resource color; otherwise the string is parsed with "
        // 1" appended.
        if (!TextUtils.isEmpty(polymerizeInfo.backgroundColor)) {
            color = MovieChartUtils.parseColor(polymerizeInfo.backgroundColor + " 1");
        }
        // The same color goes to the content, toolbar and status bar so the three match.
        binding.ptrFrame.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
        titleView.setVisibility(View.VISIBLE);
        getWindow().setStatusBarColor(color);
        binding.movieHeader.headerView.setOnClickListener(this::openMovieDetail);
    }

    private void openMovieDetail(View v) {
        EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_1vxbtfhu_mc");
        Intent intent = new Intent(MovieScheduleAnalysisActivity.this, MovieDetailActivity.class);
        // Only the movie id is passed to the detail screen.
        intent.putExtra("movieId", movieId);
        startActivity(intent);
    }


    @Nullable
    public final Fragment buildReleaseTabs(List<SituationSummaryItem> response) {
        Fragment selectFragment = null;
        // Clears tabs from an earlier load so a reload does not duplicate them.
        if (binding.tabContainer.getChildCount() > 0) {
            binding.tabContainer.removeAllViews();
        }
        EventTracker.writeViewWithArgs(getPageName(), "b_moviepro_oxjvtg4o_mv");
        for (int i = 0, size = response.size(); i < size; i++) {
            SituationSummaryItem item = response.get(i);
            APTextView textView = new APTextView(this);
            textView.setTextSize(13.0F);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(DensityUtils.dip2px(10.0F), DensityUtils.dip2px(8.0F), DensityUtils.dip2px(10.0F), DensityUtils.dip2px(8.0F));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.h1));
            textView.setTextColor(ContextCompat.getColorStateList(this, R.color.bq));
            textView.setText(item.releaseInfo);
            textView.setSelected(item.selected);
            // Every tab's fragment is created up front; switching only swaps which one is shown.
            Fragment fragment = MovieScheduleDetailFragment.newInstance(movieId, item.releaseDate, true, item.firstRelease);
            fragments.put(i, fragment);
            if (item.selected) {
                selectedTab = textView;
                selectFragment = fragment;
            }
            // The loop index is copied to a final local so the lambda can capture it.
            final int index = i;
            textView.setOnClickListener((v) -> onReleaseTabClick(textView, index, item, v));
            binding.tabContainer.addView(textView);
            // The 10dp left margin is set after addView because the view only gets LinearLayout
            // params once it is added; the first tab keeps no margin.
            if (i > 0) {
                ((LinearLayout.LayoutParams) textView.getLayoutParams()).leftMargin = DensityUtils.dip2px(10.0F);
            }
        }
        return selectFragment;
    }

    /**
     * Moves the highlight to the clicked tab, then shows its fragment; the event's type is 0 for a
     * first release and 1 otherwise.
     */
    private void onReleaseTabClick(APTextView textView, int index, SituationSummaryItem item, View v) {
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        textView.setSelected(true);
        selectedTab = textView;
        Fragment fragment = fragments.get(index);
        // Also rejects a null lookup, which leaves the current fragment shown.
        if (fragment instanceof MovieScheduleDetailFragment) {
            EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_oxjvtg4o_mc", "type", item.firstRelease ? 0 : 1);
            fragmentSwitcher.switchFragment(getSupportFragmentManager(), fragment);
            binding.stayOffsetHeader.setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragment);
        }
    }

    /**
     * Retry from the empty state reloads only the release situation, while onErrorRetryClick
     * restarts the whole load.
     */
    private void onRetryClick(View view) {
        showTipDialog();
        presenter.loadReleaseSituation();
    }

    private void onErrorRetryClick(View view) {
        reloadData();
    }

    @Override
    public void showAnalysisEmpty() {
        dismissTipDialog();
        binding.errorLayout.getRoot().setOnClickListener(this::onRetryClick);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable e) {
        dismissTipDialog();
        // Unlike the empty state, an error also hides the movie header.
        binding.movieHeader.setVisibility(View.GONE);
        binding.ptrFrame.refreshComplete();
        dismissDialogs();
        binding.errorLayout.getRoot().setOnClickListener(this::onErrorRetryClick);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public String getPageName() {
        return "c_moviepro_0gd8inpo";
    }

    @NonNull
    @Override
    public MovieScheduleAnalysisPresenter createPresenter() {
        return new MovieScheduleAnalysisPresenter();
    }

    public void scrollHeaderToMax() {
        // Scrolls the sticky header to its maximum y offset.
        binding.stayOffsetHeader.scrollTo(0, binding.stayOffsetHeader.getMaxY());
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public void showSituationSummary(BaseResponse<SituationSummaryItem> situationSummaryResponse) {
        dismissDialogs();
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        // A null or unsuccessful response shows the empty state instead of tabs.
        if (situationSummaryResponse == null || !situationSummaryResponse.success) {
            showAnalysisEmpty();
        } else {
            Fragment fragment;
            // With no release items, the tab bar is hidden and one fragment uses the activity's
            // own releaseDate, with false and true as the last two flags.
            if (ListUtils.isEmpty(situationSummaryResponse.data)) {
                binding.contentLayout.setPadding(0, 0, 0, 0);
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.ui));
                binding.tabBar.setVisibility(View.GONE);
                fragment = MovieScheduleDetailFragment.newInstance(movieId, releaseDate, false, true);
            } else {
                binding.contentLayout.setPadding(0, DensityUtils.dip2px(15.0F), 0, 0);
                binding.tabBar.setVisibility(View.VISIBLE);
                fragment = buildReleaseTabs(situationSummaryResponse.data);
            }
            // A null fragment, when no tab is marked selected, fails this check and leaves the
            // current fragment in place.
            if (fragment instanceof MovieScheduleDetailFragment) {
                fragmentSwitcher.switchFragment(getSupportFragmentManager(), fragment);
                binding.stayOffsetHeader.setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragment);
            }
        }
    }
}
