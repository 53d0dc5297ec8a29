/*
 * Shows a per-city ranking for one movie picked from a poster gallery, with date, market and
 * city-filter controls and three sortable column tabs. Loading starts in onResume, which asks the
 * presenter for the board config; the presenter's results come back through showBoardConfig,
 * showMovieData and setData. showMovieData fills the gallery and selects the first movie, and
 * selectMovie hands the chosen id to the presenter before loadCityRank runs. The header inside the
 * list and a bottom bar inflated from a ViewStub hold duplicate date views and sort tabs, so sort,
 * label and colour changes are applied to both copies. The sort direction flags live on the
 * presenter and are flipped in onClick after each sort.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.common.views.ecogallery.EcoGallery;
import com.sankuai.moviepro.common.views.ecogallery.EcoGalleryAdapterView;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.model.entities.movie.MPMovie;
import com.sankuai.moviepro.model.entities.movie.MPMovieData;
import com.sankuai.moviepro.model.entities.movie.MovieCityRank;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.movieshow.CityRatePresenter;
import com.sankuai.moviepro.mvp.views.showrate.CityRankView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.movieshow.CityRankAdapter;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.customviews.BoardMarketChoiceView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.ecogallery.PosterGalleryAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

/**
 * 票房 排片单价
 */
public class CityRateFragment extends PageRcFragment<MovieCityRank, CityRatePresenter> implements CityRankView, View.OnClickListener,
        PullViewPager.ScrollableContainer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of movies in the last gallery result, or zero when it was empty; shareRankImage
     * refuses to share below 1 and caps the captured rows at min(movieCount, 10).
     */
    public int movieCount;
    /**
     * The same object createAdapter returns, carrying the header and the disclaimer footer; its
     * mode field (0, 1 or 2) records which sort tab is active and drives updateSortTextColors.
     */
    public CityRankAdapter rankAdapter;
    public BoardConfig boardConfig;
    public EcoGallery galleryView;
    public BoardMarketChoiceView marketChoiceView;
    public DateView topDateView;
    public PosterGalleryAdapter galleryAdapter;
    public View headerView;
    public TextView movieNameView;
    public TextView scoreView;
    public DrawableTextView sortTabAll;
    public DrawableTextView sortTabFirst;
    public DrawableTextView sortTabSecond;
    public DrawableTextView filterTab;
    /**
     * Id of the movie chosen in the gallery, used to open the detail page and as the key for the
     * presenter's start and end events.
     */
    public long movieId;
    public String movieName;
    public View contentLayout;
    public MPMovie selectedMovie;
    /**
     * The last non-empty list from showMovieData; gallery positions index straight into it because
     * the poster URLs are built in the same order.
     */
    public List<MPMovie> movieList;
    /**
     * This and the other bottom-bar fields are found in the layout inflated from the ViewStub in
     * onViewCreated and stay null before that runs.
     */
    public DateView bottomDateView;
    public DrawableTextView bottomSortTabAll;
    public DrawableTextView bottomSortTabFirst;
    public DrawableTextView bottomSortTabSecond;
    public DrawableTextView bottomFilterTab;
    public View bottomContainer;
    /**
     * Running sum of vertical scroll deltas since the last hideBottomDates reset; it decides
     * whether the bottom bar shows and is the starting point for scrollPastHeader.
     */
    public int scrollOffset;
    public MovieDetailEmailBlock disclaimerBlock;
    public View disclaimerView;
    /**
     * Set through setMode; when it is 1, selectMovie reports onEventEnd for the newly chosen
     * movie.
     */
    public int mode;
    public CalendarDateController dateSelector;
    public Context context;
    /**
     * Copy of the last non-empty rows loaded while the presenter has a selection; the first tab
     * restores this order instead of sorting in place.
     */
    public List<MovieCityRank> cachedRanks = new ArrayList<>();
    /**
     * Label for the first tab when there is no selection; each accepted RecordDataEvent replaces
     * it with the event's name.
     */
    public String selectedLabel = "重点城市";
    public FrameLayout dateContainer;
    /**
     * An event with count 1, no positive extra and cityId 2 is kept here so a tap on the filter
     * tab can post it again; hasPendingEvent says whether it is still valid.
     */
    public RecordDataEvent pendingEvent;
    public boolean hasPendingEvent;
    public View placeholderView;
    /**
     * Makes onResume request the board config only on the first resume.
     */
    public boolean hasLoaded = false;

    /**
     * 处理错误情况
     */
    private void retryLoad(View v) {
        // Callback of the error view: onRetry chooses between refetching the config and reloading,
        // and the blocking dialog stays up until setData or showError dismisses it.
        onRetry();
        showBlockingDialog();
    }

    /*
     * 日期选择器
     */
    public final void initDateSelector() {
        topDateView.showPrefix = false;
        bottomDateView.showPrefix = false;
        topDateView.clearBackground();
        bottomDateView.clearBackground();
        // Both date views are registered with the one controller, so a choice made in either copy
        // updates the shared selection and both displays.
        dateSelector.addDateView(bottomDateView, bottomDateView);
        dateSelector.addDateView(topDateView, topDateView);
        dateSelector.setSelectListener(new DateSelectionListener() {
            @Override
            public void onReset() {
                // Builds the chooser arguments from the controller's current date with future
                // dates disallowed, then opens the chooser for a result and logs the click.
                Bundle bundle = DateChooseBuilder.create(dateSelector.currentDate)
                        .setTheme(4)
                        .setAllFlags(true, false, false, false, false)
                        .setShowToday(true)
                        .setExtra(true, "回到今日")
                        .setAllowFuture(false)
                        .setDefaultRange("2017-01-01", 60)
                        .toBundle();
                moduleManager.openDateChoiceForResult(getHostActivity(), bundle);
                EventTracker.writeClickWithArgs(getFragmentName(), "b_Ab4pY");
            }

            @Override
            public void onDateSelected(CustomDate date, boolean today) {
                // The hint is drawn over the date container before the presenter reloads, and
                // stays until setData or showError hides it.
                viewHelper.showHintInLayout(dateContainer);
                presenter.setLoading(false);
            }
        });
        dateSelector.setDateChangeListener(new DateRangeListener() {

            @Override
            public void onStartChanged(CustomDate start, boolean fromUser) {
                EventTracker.writeClickWithArgs(getFragmentName(), "b_lEACC", "changeday", 1);
            }

            @Override
            public void onEndChanged(CustomDate end, boolean fromUser) {
                EventTracker.writeClickWithArgs(getFragmentName(), "b_lEACC", "changeday", 0);
            }
        });
        // The market view starts checked when the presenter is not in box mode, so its switch
        // mirrors the presenter's mode before any user input.
        marketChoiceView.setChoiced(!presenter.isBoxMode());
        marketChoiceView.setCity(presenter.getCityName(), presenter.getTypeId(), presenter.getDayOffset());
        setupConditionListener();
    }

    @Override
    public void onCityRankError(Throwable e, boolean needTip) {
        // Both loading flags are cleared so shareRankImage no longer answers with the busy toast
        // after a failed load.
        presenter.loading = false;
        presenter.movieDataLoading = false;
        showError(e);
        // When a tip is wanted the movie block of the header is hidden as well; the adapter is
        // then redrawn to reflect the error state.
        if (needTip) {
            contentLayout.setVisibility(View.GONE);
        }
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化Gallery选项卡
     */
    public final void initGallery() {
        // Only the header copies get listeners here; the filter tab gets one in
        // updateFilterVisibility, and only when the presenter has a selection.
        sortTabAll.setOnClickListener(this);
        sortTabFirst.setOnClickListener(this);
        sortTabSecond.setOnClickListener(this);
        movieNameView.setOnClickListener(this);
        scoreView.setOnClickListener(this);

        galleryAdapter = new PosterGalleryAdapter(getHostActivity(), galleryView);
        galleryAdapter.setLoadEnabled(false);
        galleryView.setAdapter(galleryAdapter);
        setupGalleryListeners();
        // Redraws the list once after the header's first layout, when its real height is known.
        refreshOnLayout(contentLayout);
    }

    public final View createDisclaimerView() {
        // Footer block placed below the rows; createAdapter keeps it invisible until setData shows
        // it.
        disclaimerBlock = new MovieDetailEmailBlock(getContext());
        disclaimerBlock.resetEmail();
        disclaimerBlock.setDisclaimer(knbManager);
        return disclaimerBlock;
    }

    public final View createHeaderView() {
        // Inflated with no parent; the adapter adds it as its header view.
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.oq, null);
        contentLayout = view.findViewById(R.id.a7y);
        placeholderView = view.findViewById(R.id.bcn);
        galleryView = (EcoGallery) view.findViewById(R.id.auv);
        topDateView = (DateView) view.findViewById(R.id.vb);
        marketChoiceView = (BoardMarketChoiceView) view.findViewById(R.id.oa);
        movieNameView = (TextView) view.findViewById(R.id.c1e);
        scoreView = (TextView) view.findViewById(R.id.c1g);

        sortTabAll = (DrawableTextView) view.findViewById(R.id.c07);
        sortTabFirst = (DrawableTextView) view.findViewById(R.id.c09);
        sortTabSecond = (DrawableTextView) view.findViewById(R.id.c08);
        filterTab = (DrawableTextView) view.findViewById(R.id.c06);


        // The arrow beside the movie name is sized to 12dp square; setCompoundDrawables draws only
        // within bounds set beforehand, and a null drawable leaves the right side empty.
        Drawable drawable = ContextCompat.getDrawable(movieNameView.getContext(), R.drawable.ad6);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dp2px(12), DensityUtils.dp2px(12));
        }
        movieNameView.setCompoundDrawables(null, null, drawable, null);
        return view;
    }

    public final void setupConditionListener() {
        BoardMarketChoiceView.ConditionListener listener = new BoardMarketChoiceView.ConditionListener() {
            @Override
            public void onChoiceEnabled() {
                // Each condition change shows the loading hint first, then switches the presenter,
                // which reloads and ends in setData or showError.
                viewHelper.showHintInLayout(dateContainer);
                presenter.switchToSeatMode();
            }

            @Override
            public void onChoiceDisabled() {
                viewHelper.showHintInLayout(dateContainer);
                presenter.switchToBoxMode();
            }

            @Override
            public void onTimeRangeSelected(int startDay, int endDay, int sub, int unit) {
                viewHelper.showHintInLayout(dateContainer);
                presenter.setPeriod(endDay, sub, unit);
            }

            @Override
            public void onPeriodSelected(String name) {
                EventTracker.writeClickWithArgs(getFragmentName(), "b_svz9q", "time", name);
            }
        };
        marketChoiceView.setConditionSelectedListener(listener);
    }

    public final void setupGalleryListeners() {
        galleryView.setOnItemClickListener(new EcoGalleryAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(EcoGalleryAdapterView<?> view, View child, int position, long id) {
                // Taps are ignored once the fragment is detached, since selectMovie reads
                // resources and drives the presenter.
                if (!isAdded()) {
                    return;
                }
                // Background colour first, then selection and loading, then the adapter's
                // highlight of the tapped poster.
                updateBackground(movieList, position);
                selectMovie(position);
                galleryAdapter.setSelectedPosition(position);
            }
        });

        galleryView.setOnFlingListener(new EcoGalleryAdapterView.OnFlingListener() {

            @Override
            public void onFlingEnd(EcoGalleryAdapterView<?> view, View child, int position, long id) {

            }

            @Override
            public void onFling(EcoGalleryAdapterView<?> view, View child, final int position, long id) {
                // A fling does the same work as a tap, so the selected movie follows the poster
                // that lands in the centre.
                updateBackground(movieList, position);
                selectMovie(position);
                galleryAdapter.setSelectedPosition(position);
            }
        });
    }

    public final void refreshOnLayout(final View anchor) {
        // A one-shot listener: it removes itself after its first callback so the adapter is not
        // notified on every later layout pass.
        ViewTreeObserver vto = anchor.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rankAdapter.notifyDataSetChanged();
                ViewUtils.removeLayoutListener(anchor.getViewTreeObserver(), this);
            }
        });
    }

    @Override
    public void showMovieData(MPMovieData result) {
        // Clears the movie-data flag so sharing is no longer blocked once the gallery data has
        // arrived.
        presenter.movieDataLoading = false;

        // An empty update text leaves the previous one in place under both date views.
        if (!TextUtils.isEmpty(result.updateInfo)) {
            topDateView.setUnderTime(result.updateInfo);
            bottomDateView.setUnderTime(result.updateInfo);
        }

        // Empty result: the gallery is cleared and hidden, the rank area shows the empty state and
        // movieCount drops to zero, which disables sharing.
        if (ListUtils.isEmpty(result.movieList)) {
            galleryAdapter.setImageUrls(null);
            contentLayout.setVisibility(View.GONE);
            rankAdapter.notifyDataSetChanged();
            galleryView.setVisibility(View.GONE);
            showRankEmpty();
            movieCount = 0;
        } else {
            movieList = result.movieList;
            movieCount = movieList.size();
            // URLs keep movieList's order so the gallery position equals the list index.
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < movieList.size(); i++) {
                urls.add(movieList.get(i).imageUrl);
            }
            galleryAdapter.setImageUrls(urls);
            galleryView.setVisibility(View.VISIBLE);
            // The gallery is reset to its first poster and selectMovie(0) starts the rank load for
            // that movie.
            galleryView.setGellerySelPos(0);
            updateBackground(result.movieList, 0);
            contentLayout.setVisibility(View.VISIBLE);
            selectMovie(0);
        }
    }


    /**
     * Loads ranks for the presenter's board id; when that id is 0 it falls back to the first movie
     * in the list, so a selected movie whose own id is 0 is replaced by index 0.
     */
    public final void loadSelectedMovie() {
        viewHelper.showHintInLayout(dateContainer);
        if (presenter.getSelectedBoardId() == 0L) {
            selectedMovie = movieList.get(0);
            movieName = selectedMovie.movieName;
            long boardId = selectedMovie.movieId;
            presenter.setSelectedBoardId(boardId);
            updateMovieInfo(selectedMovie);
        }
        presenter.loadCityRank(true);
    }

    /**
     * Resets scrollOffset to 0; callers pair this with returning the list to the top (setData,
     * sharing, pull to refresh) so the count starts again from the top.
     */
    public final void hideBottomDates() {
        bottomDateView.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        scrollOffset = 0;
    }

    @Override
    public void showRankEmpty() {
        // Empty data is shown through the error path with an EmptyDataException, and the
        // placeholder is hidden so only the empty view remains.
        showError(new EmptyDataException());
        placeholderView.setVisibility(View.GONE);
    }

    /**
     * Restores the default state: all three direction flags true, the first tab with the active
     * icon, and the other two with the inactive a19 icon, on both copies.
     */
    public final void selectDefaultSort() {
        presenter.cityIdSorted = true;
        presenter.rateDescending = true;
        presenter.numDescending = true;
        sortTabAll.setDrawables(0, 0, R.drawable.afl, 0);
        bottomSortTabAll.setDrawables(0, 0, R.drawable.afl, 0);
        sortTabFirst.setDrawables(0, 0, R.drawable.a19, 0);
        bottomSortTabFirst.setDrawables(0, 0, R.drawable.a19, 0);
        sortTabSecond.setDrawables(0, 0, R.drawable.a19, 0);
        bottomSortTabSecond.setDrawables(0, 0, R.drawable.a19, 0);
    }

    /**
     * Runs after sortByRate but before onClick flips the flag, so the icon shows the direction
     * just used; numDescending is reset so the other column starts descending next time.
     */
    public final void updateFirstSortIcons() {
        if (presenter.rateDescending) {
            sortTabFirst.setDrawables(0, 0, R.drawable.afl, 0);
            bottomSortTabFirst.setDrawables(0, 0, R.drawable.afl, 0);
        } else {
            sortTabFirst.setDrawables(0, 0, R.drawable.aff, 0);
            bottomSortTabFirst.setDrawables(0, 0, R.drawable.aff, 0);
        }
        sortTabAll.setDrawables(0, 0, R.drawable.afm, 0);
        bottomSortTabAll.setDrawables(0, 0, R.drawable.afm, 0);
        sortTabSecond.setDrawables(0, 0, R.drawable.a19, 0);
        bottomSortTabSecond.setDrawables(0, 0, R.drawable.a19, 0);
        presenter.numDescending = true;
    }

    /**
     * Mirror of updateFirstSortIcons for the second column; it resets rateDescending so the first
     * column starts descending on its next tap.
     */
    public final void updateSecondSortIcons() {
        if (presenter.numDescending) {
            sortTabSecond.setDrawables(0, 0, R.drawable.afl, 0);
            bottomSortTabSecond.setDrawables(0, 0, R.drawable.afl, 0);
        } else {
            sortTabSecond.setDrawables(0, 0, R.drawable.aff, 0);
            bottomSortTabSecond.setDrawables(0, 0, R.drawable.aff, 0);
        }
        sortTabAll.setDrawables(0, 0, R.drawable.afm, 0);
        bottomSortTabAll.setDrawables(0, 0, R.drawable.afm, 0);
        sortTabFirst.setDrawables(0, 0, R.drawable.a19, 0);
        bottomSortTabFirst.setDrawables(0, 0, R.drawable.a19, 0);
        presenter.rateDescending = true;
    }

    public final void selectMovie(int position) {
        // Positions past the end of a non-empty list are ignored, e.g. with 3 movies position 3
        // returns.
        if (!ListUtils.isEmpty(movieList) && movieList.size() <= position) {
            return;
        }
        selectedMovie = movieList.get(position);
        movieName = selectedMovie.movieName;
        movieId = selectedMovie.movieId;
        // The board id is set before loadSelectedMovie so its zero-id fallback does not replace
        // this choice.
        presenter.setSelectedBoardId(movieId);
        updateMovieInfo(selectedMovie);
        loadSelectedMovie();
        if (mode == 1) {
            presenter.onEventEnd(String.valueOf(movieId), movieName);
        }
    }

    public final void updateBackground(List<MPMovie> mPMovies, int position) {

        // The default colour gm is used when the list is empty, the index is out of range, or the
        // movie has no colour; Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse.
        if (ListUtils.isEmpty(mPMovies) || mPMovies.size() <= position) {
            galleryView.setBackgroundColor(ContextCompat.getColor(galleryView.getContext(), R.color.gm));
            return;
        }

        MPMovie mPMovie = mPMovies.get(position);
        if (!TextUtils.isEmpty(mPMovie.backgroundColor)) {
            galleryView.setBackgroundColor(Color.parseColor(mPMovie.backgroundColor));
        } else {
            galleryView.setBackgroundColor(ContextCompat.getColor(galleryView.getContext(), R.color.gm));
        }
    }

    /**
     * mode matches rankAdapter.mode: the active tab gets b4 and the other two gm, on header and
     * bottom copies; any other value changes nothing.
     */
    public final void updateSortTextColors(int mode) {
        switch (mode) {
            case 0:
                sortTabAll.setTextColor(ContextCompat.getColor(context, R.color.b4));
                sortTabFirst.setTextColor(ContextCompat.getColor(context, R.color.gm));
                sortTabSecond.setTextColor(ContextCompat.getColor(context, R.color.gm));
                bottomSortTabAll.setTextColor(ContextCompat.getColor(context, R.color.b4));
                bottomSortTabFirst.setTextColor(ContextCompat.getColor(context, R.color.gm));
                bottomSortTabSecond.setTextColor(ContextCompat.getColor(context, R.color.gm));
                break;
            case 1:
                sortTabAll.setTextColor(ContextCompat.getColor(context, R.color.gm));
                sortTabFirst.setTextColor(ContextCompat.getColor(context, R.color.b4));
                sortTabSecond.setTextColor(ContextCompat.getColor(context, R.color.gm));
                bottomSortTabAll.setTextColor(ContextCompat.getColor(context, R.color.gm));
                bottomSortTabFirst.setTextColor(ContextCompat.getColor(context, R.color.b4));
                bottomSortTabSecond.setTextColor(ContextCompat.getColor(context, R.color.gm));
                break;
            case 2:
                sortTabAll.setTextColor(ContextCompat.getColor(context, R.color.gm));
                sortTabFirst.setTextColor(ContextCompat.getColor(context, R.color.gm));
                sortTabSecond.setTextColor(ContextCompat.getColor(context, R.color.b4));
                bottomSortTabAll.setTextColor(ContextCompat.getColor(context, R.color.gm));
                bottomSortTabFirst.setTextColor(ContextCompat.getColor(context, R.color.gm));
                bottomSortTabSecond.setTextColor(ContextCompat.getColor(context, R.color.b4));
                break;

        }
    }

    /**
     * With a selection the filter tab shows and the first tab sits to its right with a 20dp
     * margin; without one the first tab aligns to the parent's left edge with no margin.
     */
    public final void updateFilterVisibility() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        if (presenter.hasSelection()) {
            filterTab.setVisibility(View.VISIBLE);
            bottomFilterTab.setVisibility(View.VISIBLE);
            lp.addRule(RelativeLayout.RIGHT_OF, R.id.c06);
            lp.leftMargin = DensityUtils.dp2px(20);
            filterTab.setOnClickListener(this);
            bottomFilterTab.setOnClickListener(this);
        } else {
            lp.leftMargin = 0;
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            filterTab.setVisibility(View.GONE);
            bottomFilterTab.setVisibility(View.GONE);
        }
        // One params object is given to both first tabs, so both copies get the same placement.
        sortTabAll.setLayoutParams(lp);
        bottomSortTabAll.setLayoutParams(lp);
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        // The frame in which the loading hints are drawn by the listeners and event handlers.
        dateContainer = (FrameLayout) root.findViewById(R.id.bde);
    }

    /**
     * Refuses with a toast when offline, when no movies are loaded, or while either load is still
     * running.
     */
    public void shareRankImage() {
        if (!MovieProUtils.isNetworkConnected() || movieCount < 1) {
            ToastUtils.show(MovieProApplication.getAppContext(), R.string.s2);
            return;
        }
        if (presenter.movieDataLoading || presenter.loading) {
            ToastUtils.show(MovieProApplication.getAppContext(), R.string.a2t);
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        new ImageShareSession.Builder(activity, new ImageShareSession.BitmapProvider() {
            @Override
            @Nullable
            public Bitmap getBitmap() {
                // The list is returned to the top and the bottom bar hidden so the capture starts
                // at the header and holds no overlay.
                recyclerView.scrollToPosition(0);
                hideBottomDates();
                // Height is header height plus 58dp per row for at most 10 rows; e.g. 4 movies
                // give 4 × 58dp plus the header, and a first row with cityId -10000 adds another
                // 30dp.
                int count = Math.min(movieCount, 10);
                int bonus = DensityUtils.dp2px(30);
                int height = count * DensityUtils.dp2px(58) + adapter.getHeaderLayout().getHeight();
                if (adapter.getItem(0) != null) {
                    MovieCityRank cityRank = (MovieCityRank) adapter.getItem(0);
                    if (cityRank != null && cityRank.cityId == -10000) {
                        height = height + bonus;
                    }
                }
                Bitmap bitmap = ShotImageUtils.captureView(recyclerView,
                        DensityUtils.getScreenWidth(), height);
                return ShotImageUtils.buildLayoutBitmap(activity, bitmap, R.layout.v4,
                        getResources().getString(R.string.agz) + getResources().getString(R.string.ic),
                        getResources().getString(R.string.ags), false);
            }
        }).shareDefault();
    }

    @Override
    public BaseQuickAdapter<MovieCityRank, QuickViewHolder> createAdapter() {
        // The header is created here, so its views exist before onViewCreated calls initGallery
        // and initDateSelector.
        rankAdapter = new CityRankAdapter(presenter);
        headerView = createHeaderView();
        // The header stays invisible and the movie block gone until showBoardConfig reveals them;
        // the footer stays invisible until setData.
        headerView.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.GONE);
        rankAdapter.addHeaderView(headerView);
        disclaimerView = createDisclaimerView();
        disclaimerView.setVisibility(View.INVISIBLE);
        rankAdapter.addFooterView(disclaimerView);
        rankAdapter.isUseEmpty(true);
        return rankAdapter;
    }


    /**
     * The first tab's text depends on whether the presenter has a selection; the other two tabs'
     * texts depend on whether it is in box mode.
     */
    public final void updateSortLabels() {
        if (presenter.hasSelection()) {
            sortTabAll.setText(getString(R.string.ub));
            bottomSortTabAll.setText(getString(R.string.ub));
        } else {
            sortTabAll.setText(selectedLabel);
            bottomSortTabAll.setText(selectedLabel);
        }
        if (presenter.isBoxMode()) {

            sortTabFirst.setText(getString(R.string.uh));
            bottomSortTabFirst.setText(getString(R.string.uh));
            sortTabSecond.setText(getString(R.string.ug));
            bottomSortTabSecond.setText(getString(R.string.ug));
        } else {
            sortTabFirst.setText(getString(R.string.uf));
            bottomSortTabFirst.setText(getString(R.string.uf));
            sortTabSecond.setText(getString(R.string.ud));
            bottomSortTabSecond.setText(getString(R.string.ud));
        }
    }

    /**
     * 刷新电影基本信息
     */
    public final void updateMovieInfo(MPMovie selectedMovie) {
        // Uses the field movieName rather than the parameter, so callers set the field first.
        movieNameView.setText(movieName);
        // releaseDay below zero selects the first prefix and, without a score, the wish count
        // text; otherwise the second prefix or the al4 text.
        if (selectedMovie.releaseDay < 0) {
            if (selectedMovie.movieScore > 0) {
                String scoreText = "点映评分" + (TextUtils.isEmpty(selectedMovie.movieScoreDesc) ? "" : selectedMovie.movieScoreDesc);
                SpannableString span = new SpannableString(scoreText);
                // Index 4 is the length of the four-character prefix, so only the description is
                // enlarged to 13dip and coloured; e.g. a prefix plus "9.1" gives length 7 and a
                // span over 4..7.
                span.setSpan(new AbsoluteSizeSpan(13, true), 4, scoreText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FC8B00")), 4, scoreText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                scoreView.setText(span);
            } else {
                scoreView.setText(getString(R.string.z2, selectedMovie.wishNum));
            }
        } else {
            if (selectedMovie.movieScore > 0) {
                String scoreText = "猫眼评分" + (TextUtils.isEmpty(selectedMovie.movieScoreDesc) ? "" : selectedMovie.movieScoreDesc);
                SpannableString span = new SpannableString(scoreText);
                span.setSpan(new AbsoluteSizeSpan(13, true), 4, scoreText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FC8B00")), 4, scoreText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                scoreView.setText(span);

            } else {
                scoreView.setText(getString(R.string.al4));
            }
        }
    }

    @Override
    public void setData(List<MovieCityRank> list) {
        // Resets the surrounding UI before binding: hint and bottom bar hidden, loading flag
        // cleared, dialog dismissed and sort tabs back to their defaults.
        viewHelper.hideHint();
        hideBottomDates();
        presenter.loading = false;
        dismissBlockingDialog();
        placeholderView.setVisibility(View.VISIBLE);
        selectDefaultSort();
        rankAdapter.mode = 0;
        // The cache is replaced only with non-empty rows while a selection is active, so an empty
        // result keeps the previous cache.
        if (presenter.hasSelection() && !ListUtils.isEmpty(list)) {
            cachedRanks.clear();
            for (MovieCityRank rank : list) {
                cachedRanks.add(rank);
            }
        }
        super.setData(list);
        updateSortLabels();
        sortTabAll.setDrawables(0, 0, R.drawable.afl, 0);
        bottomSortTabAll.setDrawables(0, 0, R.drawable.afl, 0);
        // Back at the top, which matches the scrollOffset reset done by hideBottomDates.
        recyclerView.scrollToPosition(0);
        updateSortTextColors(0);
        if (disclaimerView != null) {
            disclaimerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showError(Throwable e) {
        // The same reset as setData, so a failed load hides the bottom bar, the hint and the
        // dialog before the error view appears.
        hideBottomDates();
        viewHelper.hideHint();
        dismissBlockingDialog();
        super.showError(e);
    }

    @Override
    public void showBoardConfig(BoardConfig boardConfig) {
        // Storing the config makes onRetry reload with it instead of fetching it again.
        this.boardConfig = boardConfig;
        marketChoiceView.bindConfig(2, boardConfig, true);
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        presenter.applyBoardConfig(boardConfig);
    }

    @Override
    public void onRetry() {
        // Without a config the retry starts from the config request, as the first load in onResume
        // does; otherwise it reloads with setLoading(true).
        if (boardConfig == null) {
            presenter.loadBoardConfig();
        } else {
            presenter.setLoading(true);
        }
    }

    @Override
    public String getFragmentName() {
        return "c_240t9us";
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void onClick(View v) {
        // Header and bottom copies share ids, so one switch serves both.
        switch (v.getId()) {
            case R.id.c07:
                rankAdapter.mode = 0;
                List<MovieCityRank> sortedList;
                // With a selection the cached rows are restored through a fresh list, so the
                // adapter never holds cachedRanks itself; otherwise the current rows are sorted in
                // place by city id.
                if (presenter.hasSelection()) {
                    sortedList = new ArrayList<>();
                    sortedList.addAll(cachedRanks);
                    rankAdapter.setNewData(sortedList);
                } else {
                    presenter.sortByCityId(rankAdapter.getData());
                    rankAdapter.notifyDataSetChanged();
                }
                selectDefaultSort();
                updateSortTextColors(rankAdapter.mode);
                scrollPastHeader();
                break;
            case R.id.c09:
                // Trace: rateDescending starts true, so the first tap sorts, shows the active icon
                // and sets the flag false; the next tap sorts with false, shows the other icon and
                // sets it true again.
                rankAdapter.mode = 1;
                presenter.sortByRate(rankAdapter.getData());
                rankAdapter.notifyDataSetChanged();
                updateFirstSortIcons();
                updateSortTextColors(rankAdapter.mode);
                if (presenter.rateDescending) {
                    presenter.rateDescending = false;
                } else {
                    presenter.rateDescending = true;
                }
                scrollPastHeader();
                break;
            case R.id.c08:
                // Same flow as the first column, driven by numDescending.
                rankAdapter.mode = 2;
                presenter.sortByNum(rankAdapter.getData());
                rankAdapter.notifyDataSetChanged();
                updateSecondSortIcons();
                updateSortTextColors(rankAdapter.mode);
                if (presenter.numDescending) {
                    presenter.numDescending = false;
                } else {
                    presenter.numDescending = true;
                }
                scrollPastHeader();
                break;
            case R.id.c1e:
            case R.id.c1g: {
                // Opens the movie's detail page and starts the presenter's event for this movie;
                // selectMovie ends it when mode is 1.
                knbManager.openMovieDetail(getHostActivity(), movieId);
                presenter.onEventStart(String.valueOf(movieId), movieName);
            }
            break;
            case R.id.c06: {
                // Posts the remembered event again when one is kept, otherwise a new event
                // labelled with the apz string, to RxEventBus.
                if (hasPendingEvent) {
                    RxEventBus.getInstance().post(pendingEvent);
                } else {
                    RecordDataEvent empty = new RecordDataEvent(0, 0, context.getString(R.string.apz), 2, 0, 3, "");
                    RxEventBus.getInstance().post(empty);
                }
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The error view's retry tap goes to retryLoad.
        viewHelper.errorView = viewHelper.createBackgroundView(v -> retryLoad(v));
        viewHelper.emptyIcon = R.drawable.zw;
        viewHelper.emptyText = MovieProApplication.getAppContext().getString(R.string.p0);
        // The date controller belongs to the presenter, so the presenter must already exist at
        // this point.
        dateSelector = presenter.dateView;
    }

    public void onEventMainThread(DateCell event) {
        // Only cells with index 4 update the selected date; the presenter records the choice.
        if (event.index == 4) {
            CustomDate date = event.date;
            dateSelector.setSelectedDate(date);
            presenter.trackDateSelected(date);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume shows the empty view and starts loading; later resumes keep the
        // loaded data.
        if (!hasLoaded) {
            showEmptyView();
            presenter.loadBoardConfig();
            hasLoaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View v = view.findViewById(R.id.cd8);
        context = view.getContext();
        // The bottom bar is inflated from the stub and uses the same ids as the header tabs, so
        // onClick cannot tell the copies apart.
        if (v instanceof ViewStub) {
            ViewStub bottomView = (ViewStub) v;
            bottomView.setLayoutResource(R.layout.u8);
            v = bottomView.inflate();
            bottomContainer = v.findViewById(R.id.bcn);
            bottomDateView = (DateView) v.findViewById(R.id.vb);

            bottomSortTabAll = (DrawableTextView) v.findViewById(R.id.c07);
            bottomSortTabFirst = (DrawableTextView) v.findViewById(R.id.c09);
            bottomSortTabSecond = (DrawableTextView) v.findViewById(R.id.c08);
            bottomFilterTab = (DrawableTextView) v.findViewById(R.id.c06);

            bottomSortTabAll.setOnClickListener(this);
            bottomSortTabFirst.setOnClickListener(this);
            bottomSortTabSecond.setOnClickListener(this);
        }
        // The bottom views must exist before initDateSelector registers bottomDateView and the
        // sort methods touch both copies.
        hideBottomDates();
        initGallery();
        initDateSelector();
        recyclerView.setBackgroundColor(Color.WHITE);
        // 0 is a fully transparent colour, leaving only the list's white background.
        view.setBackgroundColor(0);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // scrollOffset grows by each delta; the bottom date view shows once it is
                // positive, and the whole bar once it reaches header height minus top date height
                // minus 34dp, e.g. 900 − 120 − 102 = 678 pixels at 3x density.
                if (layoutManager == null || bottomContainer == null) {
                    return;
                }
                scrollOffset = scrollOffset + dy;
                if (scrollOffset > 0) {
                    bottomDateView.setVisibility(View.VISIBLE);
                }

                int headHeight = rankAdapter.getHeaderLayout().getHeight();
                int dateHeight = topDateView.getHeight();

                if (scrollOffset >= headHeight - dateHeight - DensityUtils.dp2px(34)) {
                    bottomContainer.setVisibility(View.VISIBLE);
                } else {
                    bottomContainer.setVisibility(View.GONE);
                }
            }
        });
        initRefresh();
    }

    public final void scrollPastHeader() {
        // Stops any fling, then scrolls by the difference so scrollOffset lands exactly on the
        // bar's threshold; e.g. offset 200 and threshold 678 scroll down 478, and offset 900
        // scrolls up 222.
        recyclerView.stopScroll();
        int headHeight = rankAdapter.getHeaderLayout().getHeight();
        int dateHeight = topDateView.getHeight();
        int shouldScroll = headHeight - dateHeight - DensityUtils.dp2px(34);
        recyclerView.scrollBy(0, shouldScroll - scrollOffset);
    }

    public void onEventMainThread(RecordDataEvent event) {
        // Only events whose cityId is 2 or 28 are handled; all others are ignored.
        if (event.cityId == 2 || event.cityId == 28) {
            String text = event.name;
            int cityId = event.id;
            // With count 1, a positive extra shows the ub label and filters by extra; otherwise
            // the event's own name and id are used, and for cityId 2 the event is kept for the
            // filter tab.
            if (event.count == 1) {
                if (event.extra > 0) {
                    text = getString(R.string.ub);
                    cityId = event.extra;
                    if (event.cityId == 2) {
                        hasPendingEvent = false;
                    }
                } else {
                    if (event.cityId == 2) {
                        hasPendingEvent = true;
                        pendingEvent = event;
                    }
                }
            } else {
                // Any other count drops the kept event for cityId 2, and the label is ub for a
                // positive id or apz otherwise.
                if (event.cityId == 2) {
                    hasPendingEvent = false;
                }
                if (cityId > 0) {
                    text = getString(R.string.ub);
                } else {
                    text = getString(R.string.apz);
                }
            }
            sortTabAll.setText(text);
            bottomSortTabAll.setText(text);
            // The stored label is always the event's name, even when the tab shows another text.
            selectedLabel = event.name;
            viewHelper.showHintInLayout(dateContainer);
            presenter.setFilter(event.type, cityId, event.name, event.provinceId);
            updateFilterVisibility();
            updateSortTextColors(0);
            presenter.trackCityName(event.name);
        }
    }

    @Override
    public CityRatePresenter createPresenter() {
        // The presenter is built from the hosting activity.
        return new CityRatePresenter(getActivity());
    }


    @Override
    public boolean shouldAutoLoad() {
        // Automatic loading is off; onResume starts the first load instead.
        return false;
    }

    @Override
    public void showRankByDate(String cityName, int typeId, int dayOffset) {
        // Shows the presenter's city, type and day offset on the market view.
        marketChoiceView.setCity(cityName, typeId, dayOffset);
    }

    public final void initRefresh() {
        // Starting a pull to refresh hides the bottom bar and resets scrollOffset.
        ptrFrameLayout.addPullHeader(new PullHeader() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                hideBottomDates();
            }
        });
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    public void setMode(int mode) {
        // Only the value 1 has an effect, in selectMovie.
        this.mode = mode;
    }

    @Override
    public View getScrollableView() {
        // The list is the view the pull view pager checks for scrolling.
        return recyclerView;
    }
}
