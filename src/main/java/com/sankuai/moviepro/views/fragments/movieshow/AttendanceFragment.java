/*
 * Shows a seat-rate comparison list for movies, with a date header, filters, pull-to-refresh, an
 * empty or error footer, a disclaimer footer and image sharing. onCreateView inflates the layout,
 * onViewCreated builds the adapter with its header and footers, and the first onResume loads the
 * board config. Each user change (date, city event, seat-rate item, picked movies) writes into
 * presenter.queryParams and calls refreshData, which loads the config if it is still missing and
 * otherwise the trend data. The presenter then answers through showBoardConfig, setData or
 * showError. scrollOffset is shared by the scroll listener, resetScroll, the pull header and
 * scrollToFooter.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.AttendanceTrendBinding;
import com.sankuai.moviepro.databinding.DateRecyclerLayoutBinding;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.model.entities.movie.MovieCompareData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.movieshow.SeatRatePresenter;
import com.sankuai.moviepro.mvp.views.showrate.ShowRateCompareView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.adapter.movieshow.seatrate.CompareSeatRateAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.customviews.BoardMarketChoiceView;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;

public class AttendanceFragment extends MvpFragment<SeatRatePresenter>
        implements ShowRateCompareView,
        View.OnClickListener,
        DateSelectionListener,
        BoardMarketChoiceView.ConditionListener {
    /**
     * Static hook passed to every PatchProxy check in this class; each check decides whether a
     * method runs its own body or a dispatched replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Footer shared by the no-data state and the error state; it stays null until onViewCreated
     * runs, which is why the other methods null-check it.
     */
    public View emptyView;
    /**
     * Null until showBoardConfig runs; refreshData uses this null check to choose between loading
     * the config and loading data.
     */
    public BoardConfig boardConfig;
    public CompareSeatRateAdapter seatRateAdapter;
    /**
     * Makes only the first onResume of this instance load the config; onDestroyView does not clear
     * it, so a recreated view is not reloaded automatically.
     */
    public boolean hasLoaded;
    /**
     * Kept INVISIBLE, which still reserves its space, unless setData has rows to show.
     */
    public MovieDetailEmailBlock disclaimerView;

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that uses it must run only while
     * the view exists.
     */
    public DateRecyclerLayoutBinding binding;

    /**
     * Running sum of the dy values from onScrolled, in pixels; for example, scrolling 120 down
     * then 40 up leaves 80. resetScroll and the start of a pull refresh set it back to 0.
     */
    public int scrollOffset;
    /**
     * Root of the list header built by createDateView; it stays GONE until the board config
     * arrives.
     */
    public View dateViewContainer;

    public AttendanceTrendBinding dateBinding;
    /**
     * The last value passed to setData, including null or a value with no rows; onShareClick
     * derives rowCount from it.
     */
    public MovieCompareData compareData;
    /**
     * Set by each onShareClick to the current row count, or 0 when there are no rows, and also
     * read by the bitmap provider.
     */
    public int rowCount;

    public AttendanceFragment() {
        // The same guard opens most methods: if PatchProxy reports a patch for this method, the
        // call is dispatched to the patch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2182565)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2182565);
            return;
        }
        hasLoaded = false;
        rowCount = 0;
    }

    @Override
    public SeatRatePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 249329)) {
            return (SeatRatePresenter) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 249329);
        }
        // The presenter is built with the host activity, which may be null if the fragment is not
        // attached.
        return new SeatRatePresenter(getActivity());
    }

    /**
     * Clicks are handled by per-view lambdas instead, so this interface method does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    private void onEmptyViewClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7106405)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7106405);
            return;
        }
        // Tapping the footer hides it and reloads, which serves as the retry action after
        // showError.
        emptyView.setVisibility(View.GONE);
        refreshData();
    }

    private void onSeatRateItemSelected(int position, String seatRate) {
        if (PatchProxy.isSupport(new Object[]{position, seatRate}, this, changeQuickRedirect, 813116)) {
            PatchProxy.accessDispatch(new Object[]{position, seatRate}, this, changeQuickRedirect, 813116);
            return;
        }
        // The selected position becomes presenter.queryParams.pageNum before the reload, so the
        // next query uses it.
        presenter.queryParams.pageNum = position;
        refreshData();
        EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_zz876rcz_mc", "item", seatRate);
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12884494)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12884494);
            return;
        }
        // Resetting the filter opens the presenter's date chooser in the host activity.
        presenter.openDateChooser(getHostActivity());
        EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_9xbx4sbi_mc");
    }

    @Override
    public void onTimeRangeSelected(int startHour, int startMinute, int endHour, int endMinute) {
        if (PatchProxy.isSupport(
                new Object[]{startHour, startMinute, endHour, endMinute}, this, changeQuickRedirect, 13752633)) {
            PatchProxy.accessDispatch(
                    new Object[]{startHour, startMinute, endHour, endMinute},
                    this,
                    changeQuickRedirect,
                    13752633);
            return;
        }
        presenter.queryParams.queryType = startHour;
        presenter.queryParams.periodStart = endHour;
        presenter.queryParams.periodEnd = endMinute;
        refreshData();
    }

    @Override
    public void onPeriodSelected(String period) {
        if (PatchProxy.isSupport(new Object[]{period}, this, changeQuickRedirect, 9604769)) {
            PatchProxy.accessDispatch(new Object[]{period}, this, changeQuickRedirect, 9604769);
            return;
        }
        // Only records the click; this method changes no query parameter and does not reload.
        EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_ikx9vzqq_mc", "item", period);
    }

    public final View createDateView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13773814)) {
            return (View) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13773814);
        }
        // Builds the header copy of the date view and the trend block; it must run after the
        // presenter exists because it registers with presenter.dateView.
        dateBinding = AttendanceTrendBinding.inflate(getLayoutInflater());
        dateBinding.dateView.clearBackground();

        presenter.dateView.setDateChangeListener(new DateRangeListener() {
            // Start and end changes both log the same event id and change no query state here.
            @Override
            public void onStartChanged(CustomDate start, boolean manual) {
                EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_7q013l1n_mc");
            }

            @Override
            public void onEndChanged(CustomDate endCustom, boolean manual) {
                EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_7q013l1n_mc");
            }
        });

        dateBinding.dateView.showPrefix = false;
        presenter.dateView.addDateView(dateBinding.dateView, dateBinding.dateView);
        // Date selections made through the presenter's date view come back to onDateSelected on
        // this fragment.
        presenter.dateView.setSelectListener(this);
        // Hides the child with id v5 in this header copy, as initTopDateView does for the sticky
        // copy.
        dateBinding.dateView.findViewById(R.id.v5).setVisibility(View.GONE);

        return dateBinding.getRoot();
    }

    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11626613)) {
            return (View) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11626613);
        }
        emptyView = View.inflate(getContext(), R.layout.a2n, null);
        // Pads the footer 120dp from the top and 10dp from the bottom; it starts GONE until
        // setData or showError shows it.
        emptyView.setPadding(0, DensityUtils.dpToPx(120.0F), 0, DensityUtils.dpToPx(10.0F));
        emptyView.setVisibility(View.GONE);
        emptyView.setOnClickListener(view -> onEmptyViewClick(view));
        return emptyView;
    }

    public final View createDisclaimerView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 10188612)) {
            return (View) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 10188612);
        }
        disclaimerView = new MovieDetailEmailBlock(getContext());
        disclaimerView.resetEmail();
        disclaimerView.setDisclaimer(knbManager);
        // INVISIBLE until setData has rows, so the list keeps its layout while no disclaimer text
        // is shown.
        disclaimerView.setVisibility(View.INVISIBLE);
        return disclaimerView;
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 13670694)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 13670694);
            return;
        }
        // Resets scroll, switches the footer to its error image and text with the retry label
        // shown, clears the adapter and the trend block (status -1), hides the disclaimer, and
        // ends any pull refresh. If the footer was never created, only the last two steps run.
        resetScroll();
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.bj9)).setImageResource(R.drawable.zu);
            ((TextView) emptyView.findViewById(R.id.bj_)).setText(getString(R.string.al5));
            ((TextView) emptyView.findViewById(R.id.ba2)).setVisibility(View.VISIBLE);
            viewHelper.hideHint();

            // Hides the first-load placeholder; checkCanDoRefresh refuses to refresh while it is
            // visible, so this lets pull-to-refresh work again after an error.
            binding.emptyState.getRoot().setVisibility(View.GONE);
            dateBinding.trendBlock.setVisStatus(-1);
            seatRateAdapter.setData(null);

            emptyView.setVisibility(View.VISIBLE);
        }

        if (disclaimerView != null) {
            disclaimerView.setVisibility(View.INVISIBLE);
        }

        // Ends the pull refresh on every error path, so the header does not stay in its loading
        // state.
        binding.refreshLayout.refreshComplete();
    }

    @Override
    public void showBoardConfig(BoardConfig boardConfig) {
        if (PatchProxy.isSupport(new Object[]{boardConfig}, this, changeQuickRedirect, 6826434)) {
            PatchProxy.accessDispatch(new Object[]{boardConfig}, this, changeQuickRedirect, 6826434);
            return;
        }
        // Puts the custom period list in place of periodTypeList on the object it was given,
        // before the trend block reads the config.
        boardConfig.periodTypeList = boardConfig.customPeriodList;
        this.boardConfig = boardConfig;
        dateBinding.trendBlock.setConfigData(boardConfig);
        // The header was hidden in onViewCreated; it is shown once a config exists.
        if (dateViewContainer != null) dateViewContainer.setVisibility(View.VISIBLE);
        // The presenter chooses the default period from the config that was just stored.
        presenter.applyDefaultPeriod(boardConfig);
    }

    public final void initPullToRefresh() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 1869867)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 1869867);
            return;
        }
        // When a pull starts, the sticky date view is hidden and the offset is zeroed, because the
        // refresh ends by calling resetScroll from setData or showError.
        binding.refreshLayout.addPullHeader(new PullHeader() {
            @Override
            public void onRefreshBegin(@Nullable PtrFrame frame) {
                scrollOffset = 0;
                binding.dateView.setVisibility(View.GONE);
            }
        });

        binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // A null adapter counts as not dragging; while its scrollSyncHelper reports a
                // drag, the pull is refused so the row drag is not taken over.
                boolean canItemPull =
                        seatRateAdapter != null ? !seatRateAdapter.scrollSyncHelper.isDragging : true;
                boolean canRefresh = LoadingHeaderView.canRefresh(frame, content, header);
                // Refresh is refused while the first-load placeholder is visible, which holds from
                // the first onResume until setData or showError hides it.
                boolean hasData = binding.emptyState.getRoot().getVisibility() != View.VISIBLE;
                return canItemPull && canRefresh && hasData;
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                refreshData();
            }
        });
    }

    /**
     * Sets up the sticky date view at the top of the layout; it stays GONE until the list scrolls,
     * and then mirrors the header copy through presenter.dateView.
     */
    public final void initTopDateView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 7395717)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 7395717);
            return;
        }
        binding.dateView.clearBackground();
        binding.dateView.showPrefix = false;
        presenter.dateView.addDateView(binding.dateView, binding.dateView);
        binding.dateView.findViewById(R.id.v5).setVisibility(View.GONE);
    }

    public final void refreshData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9431387)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9431387);
            return;
        }
        // Shows the loading hint over contentLayout before either load starts.
        viewHelper.showHintInGroup(binding.contentLayout);

        // Without a config, only the config is loaded; query changes made until then stay in
        // presenter.queryParams for the later data query.
        if (boardConfig == null) {
            presenter.loadBoardConfig();
        } else {
            presenter.loadTrendMovies(presenter.queryParams);
        }
    }

    public final void resetScroll() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15496192)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15496192);
            return;
        }
        // scrollToPosition does not report the jump as a matching dy, so the offset is zeroed by
        // hand to keep the toolbar and footer maths right.
        binding.recyclerView.scrollToPosition(0);
        scrollOffset = 0;
        binding.toolbar.getRoot().setVisibility(View.INVISIBLE);
    }

    /**
     * Scrolls the list so the header's bottom edge lines up with the bottom of the sticky date
     * view; the adapter listener set in onViewCreated calls it.
     */
    public final void scrollToFooter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 16688542)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 16688542);
            return;
        }
        // Stopping a fling first keeps scrollOffset fixed while the distance is computed.
        binding.recyclerView.stopScroll();
        int offset = 0;
        if (dateViewContainer != null) {
            // Example: a 600px header, a 100px sticky view and an offset of 200 give scrollBy(0,
            // 300), bringing the offset to 500 = 600 - 100. Without the header the offset stays 0.
            offset = dateViewContainer.getHeight() - binding.dateView.getHeight() - scrollOffset;
        }
        binding.recyclerView.scrollBy(0, offset);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(
                new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12568104)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12568104);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with RESULT_OK and a non-null Intent is handled. The picked movie
        // list is stored as "<movies>-<millis>" under dataStore/trend_movies, is also used as
        // queryParams.movieIds, and then the data reloads.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            String movies = data.getStringExtra("selectMovieList");
            SharedPrefUtils.putString("dataStore", "trend_movies", movies + "-" + System.currentTimeMillis());
            presenter.queryParams.movieIds = movies;
            refreshData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(
                new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 4068884)) {
            return (View) PatchProxy.accessDispatch(
                    new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 4068884);
        }
        // The inflated binding is kept so the later setup and callbacks can reach its child views.
        binding = DateRecyclerLayoutBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12188549)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12188549);
            return;
        }
        super.onDestroyView();
        // Cleared after super so the binding does not outlive the view.
        binding = null;
    }

    public void onEventMainThread(RecordDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 687450)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 687450);
            return;
        }
        // Only events whose cityId is 26 are handled. The event's id, type and provinceId become
        // the query's cityId, cityTier and cinemaLine, the market choice view shows the new city,
        // and the data reloads.
        if (event.cityId == 26) {
            presenter.queryParams.cityId = event.id;
            presenter.queryParams.cityTier = event.type;
            presenter.queryParams.cinemaLine = event.provinceId;
            dateBinding.trendBlock.marketChoiceView.setCity(event.name, event.id, event.provinceId);
            refreshData();
            EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_wc6r1fev_mc", "city_name", event.name);
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2763967)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2763967);
        }
        // Page id passed to every EventTracker call in this class.
        return "c_moviepro_rambiinq";
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13571250)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13571250);
            return;
        }
        super.onResume();
        // The first resume shows the placeholder, which also blocks pull-to-refresh, and loads the
        // config. Setting hasLoaded afterwards stops later resumes from reloading.
        if (!hasLoaded) {
            binding.emptyState.getRoot().setVisibility(View.VISIBLE);
            presenter.loadBoardConfig();
            hasLoaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(
                new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 12277645)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 12277645);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must exist before it takes the toolbar binding, and the
        // header, then the empty footer, then the disclaimer footer are added in that order.
        seatRateAdapter = new CompareSeatRateAdapter();
        initTopDateView();
        seatRateAdapter.setTitleBinding(binding.toolbar);
        dateViewContainer = createDateView();
        // Hidden until showBoardConfig makes it visible.
        dateViewContainer.setVisibility(View.GONE);
        seatRateAdapter.addHeaderView(dateViewContainer);
        seatRateAdapter.addFooterView(createEmptyView());
        seatRateAdapter.addFooterView(createDisclaimerView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(seatRateAdapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky date view is shown once the offset is positive; it is hidden again
                // only when a pull refresh begins.
                scrollOffset += dy;
                if (scrollOffset > 0) {
                    binding.dateView.setVisibility(View.VISIBLE);
                }
                // show the sticky toolbar once the header has scrolled under the top date view
                int header = seatRateAdapter.getHeaderLayout().getHeight();
                int stick = binding.dateView.getHeight();
                // Example: with a 600px header and a 100px sticky view, the toolbar appears from
                // an offset of 500 and hides below it.
                if (scrollOffset >= header - stick) {
                    binding.toolbar.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.toolbar.getRoot().setVisibility(View.INVISIBLE);
                }
            }
        });

        // The adapter's callback scrolls the list to the footer through scrollToFooter.
        seatRateAdapter.setListener(() -> scrollToFooter());
        initPullToRefresh();
    }

    @Override
    public void setData(MovieCompareData compareData) {
        if (PatchProxy.isSupport(new Object[]{compareData}, this, changeQuickRedirect, 430787)) {
            PatchProxy.accessDispatch(new Object[]{compareData}, this, changeQuickRedirect, 430787);
            return;
        }
        // Stored even when null or empty, so onShareClick finds no rows and refuses to share.
        this.compareData = compareData;
        resetScroll();
        binding.emptyState.getRoot().setVisibility(View.GONE);
        binding.refreshLayout.refreshComplete();
        viewHelper.hideHint();
        // With null data or no rows, the footer shows the no-data image and text with the retry
        // label hidden (INVISIBLE), the disclaimer is hidden, the trend block is set to status -1
        // and the adapter is cleared.
        if (compareData == null || ListUtils.isEmpty(compareData.rows)) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                ((ImageView) emptyView.findViewById(R.id.bj9)).setImageResource(R.drawable.zw);
                ((TextView) emptyView.findViewById(R.id.bj_)).setText("暂无数据");
                ((TextView) emptyView.findViewById(R.id.ba2)).setVisibility(View.INVISIBLE);
            }
            if (disclaimerView != null) disclaimerView.setVisibility(View.INVISIBLE);

            dateBinding.trendBlock.setVisStatus(-1);
            seatRateAdapter.setData(null);
            return;
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        // The update note is written to both date views only when it is non-empty; otherwise both
        // keep their previous text.
        if (!TextUtils.isEmpty(compareData.updateInfo)) {
            binding.dateView.setUnderTime(compareData.updateInfo);
            dateBinding.dateView.setUnderTime(compareData.updateInfo);
        }
        // The trend block gets the data, this fragment as its listeners, and a callback that sends
        // the selected position and seat rate to onSeatRateItemSelected.
        dateBinding.trendBlock.bindCompareData(compareData, this, (position, seatRate) ->
                onSeatRateItemSelected(position, seatRate), this);
        seatRateAdapter.setCompareData(compareData);

        if (disclaimerView != null) disclaimerView.setVisibility(View.VISIBLE);
    }

    public void onShareClick() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3209727)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3209727);
            return;
        }
        final FragmentActivity activity = getActivity();

        // The checks run in order: no network or zero rows shows toast s2, data not yet loaded
        // shows toast a2t, and a detached fragment (null activity) returns silently.
        if (compareData != null && !ListUtils.isEmpty(compareData.rows)) {
            rowCount = compareData.rows.size();
        } else {
            rowCount = 0;
        }
        if (!MovieProUtils.isNetworkConnected() || rowCount == 0) {
            ToastUtils.show(activity, getString(R.string.s2));
            return;
        }
        if (!presenter.dataLoaded) {
            ToastUtils.show(activity, getString(R.string.a2t));
            return;
        }
        if (activity == null) {
            return;
        }
        ImageShareSession.Builder builder
                = new ImageShareSession.Builder(activity, new ImageShareSession.BitmapProvider() {
            @Nullable
            @Override
            public Bitmap getBitmap() {
                // The list is scrolled to the top so the capture starts at the header; rowCount is
                // read when the bitmap is built.
                resetScroll();
                //截屏
                int shareRowCount = Math.min(rowCount, 10);
                Bitmap recyclerViewShot = ShotImageUtils.captureViewSize(
                        binding.recyclerView,
                        DensityUtils.getScreenWidth(),
                        seatRateAdapter.getHeaderLayout().getHeight() + DensityUtils.dpToPx(34.0F)
                                + DensityUtils.dpToPx(58.0F) * (shareRowCount - 1));
                // The capture is wrapped in layout v4 with the title, the subtitle and the fixed
                // tip line.
                return ShotImageUtils.buildLayoutBitmapWithTip(
                        activity,
                        recyclerViewShot,
                        R.layout.v4,
                        getResources().getString(R.string.agz)
                                + getResources().getString(R.string.xv),
                        getResources().getString(R.string.ags),
                        false,
                        "仅显示前十条数据，查看更多请访问示例影视App");
            }
        });
        builder.shareDefault();
    }

    @Override
    public void onDateSelected(CustomDate date, boolean isFirthDay) {
        if (PatchProxy.isSupport(
                new Object[]{date, new Byte(isFirthDay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4319330)) {
            PatchProxy.accessDispatch(
                    new Object[]{date, new Byte(isFirthDay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4319330);
            return;
        }
        viewHelper.showHintInGroup(binding.contentLayout);
        // The day is taken from the start calendar of the selected date and formatted into
        // queryParams.date before the reload.
        presenter.queryParams.date = DateUtils.formatDateDay(date.startCalendar.getTimeInMillis());
        refreshData();
    }

    public void onEventMainThread(DateCell cell) {
        if (PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, 8303104)) {
            PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, 8303104);
            return;
        }
        // Only cells with index 5 pass their date to the presenter's date view.
        if (cell.index == 5) {
            CustomDate customDate = cell.date;
            presenter.dateView.setSelectedDate(customDate);
        }
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    /**
     * Enabling or disabling the market choice has no effect on this screen.
     */
    @Override
    public void onChoiceEnabled() {

    }

    @Override
    public void onChoiceDisabled() {

    }

}
