/*
 * Shows a pageable list of movie seat-rate rows, with a city/mode choice header, a disclaimer
 * footer and a pair of date views that stay in step with the presenter's shared date controller.
 * User actions (choice toggles, period picks, city and date events, pulls, retries) each show the
 * loading hint and hand a change to ShowRatePresenter; the presenter replies through
 * showBoardConfig, showSeatRates, setData and showError, which store state, fill the adapter and
 * reset the date views. The first onResume loads the board config; later resumes refresh after a
 * long stop. Screenshots are built from the list's current height and row count.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;
import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.movieshow.ShowRatePresenter;
import com.sankuai.moviepro.mvp.views.showrate.ShowRateView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.schedule.AddScheduleMovieActivity;
import com.sankuai.moviepro.views.activities.schedule.ScheduleMainActivity;
import com.sankuai.moviepro.views.adapter.movieshow.MovieShowSeatRateAdapter;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.customviews.BoardMarketChoiceView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;

import java.util.List;

import rx.functions.Action0;

/**
 * Acts as the view for ShowRatePresenter and as the listener for both the choice header and the
 * date controller; most callbacks only show the loading hint and forward to the presenter.
 */
public class BoardMarketShowFragment extends PageRcFragment<MovieShowSeatRate, ShowRatePresenter> implements ShowRateView, BoardMarketChoiceView.ConditionListener, DateSelectionListener {

    /**
     * When PatchProxy reports a redirect for a method's id, each method below dispatches to it and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000, compared against the gap between
     * onStop and onResume.
     */
    private static final int REFRESH_INTERVAL = 30 * 60 * 1000;

    /**
     * Same controller object as presenter.dateView, read in onCreate, so date changes made here
     * and in the presenter share one state.
     */
    public CalendarDateController dateViewManager;
    /**
     * Stays null until showBoardConfig runs; onRetry uses the null case to reload the config
     * rather than the data.
     */
    public BoardConfig boardConfig;

    public View disclaimerView;

    /**
     * Wall-clock time of the last onStop; 0 until the first stop, which keeps the refresh check in
     * onResume from firing on first entry.
     */
    public long lastStopTime;

    /**
     * Target for every showHintInLayout call, so each loading hint appears inside this container.
     */
    public FrameLayout loadingContainer;

    //打开选择城市页面
    public View choiceContainer;
    public BoardMarketChoiceView marketChoiceView;

    /**
     * Date view inside the header; its height feeds the scroll threshold that reveals dateLayout.
     */
    public DateView startDateView;

    /**
     * Bar inflated from the bottom ViewStub; shown only once the list has scrolled past the header
     * and container.
     */
    public BorderLinearLayout dateLayout;

    /**
     * Second date view, found inside the bottom bar; made visible as soon as the list scrolls down
     * at all.
     */
    public DateView endDateView;

    public MovieDetailEmailBlock emailBlock;

    public MovieShowSeatRateAdapter movieShowAdapter;

    /**
     * Running sum of scroll dy since the last resetDateViews; it approximates distance from the
     * top without asking the layout manager.
     */
    public int scrollOffset;

    /**
     * Row count from the last setData; sharing refuses to run when it is below 1, and at most 10
     * rows set the screenshot height.
     */
    public int seatRateCount;

    /**
     * seatRates, boardDate, selectedIndex and isNextDay are stored by showSeatRates and read later
     * by setData and updateDateTitles.
     */
    public List<MovieShowSeatRate> seatRates = null;
    public String boardDate = "";
    public int selectedIndex = 0;
    public boolean isNextDay = false;

    /**
     * Guards the first-entry work in onResume so the config is requested once per fragment
     * instance.
     */
    public boolean loadedOnResume = false;

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7490787)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7490787);
            return;
        }
        super.bindViews(view);
        // Looked up here so later hint calls, which run after view binding, always have their
        // container.
        loadingContainer = view.findViewById(R.id.bde);
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 4116635)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 4116635);
            return;
        }
        // Clears presenter.loaded as setData does, which lets shareScreenshot go ahead once the
        // error is shown.
        presenter.loaded = false;
        viewHelper.hideHint();
        dismissBlockingDialog();
        // Reset before the base error view so the bottom date bar does not stay visible over the
        // error state.
        resetDateViews();
        super.showError(e);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9809618)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9809618);
            return;
        }
        super.onCreate(savedInstanceState);
        // The error view's click runs onEmptyViewClick, which retries and shows a blocking dialog
        // that setData or showError later dismisses.
        viewHelper.errorView = viewHelper.createBackgroundView(this::onEmptyViewClick);
        viewHelper.emptyIcon = R.drawable.zw;
        viewHelper.emptyText = MovieProApplication.getAppContext().getString(R.string.p0);
        // Read after super.onCreate so the presenter already exists; createChoiceView and onResume
        // rely on this field.
        dateViewManager = presenter.dateView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        if (PatchProxy.isSupport(new Object[]{view, savedState}, this, changeQuickRedirect, 8047382)) {
            PatchProxy.accessDispatch(new Object[]{view, savedState}, this, changeQuickRedirect, 8047382);
            return;
        }
        super.onViewCreated(view, savedState);
        // 底部日历
        View viewStub = view.findViewById(R.id.cd8);
        if (viewStub instanceof ViewStub) {
            ((ViewStub) viewStub).setLayoutResource(R.layout.uo);
            View inflateView = ((ViewStub) viewStub).inflate();
            dateLayout = inflateView.findViewById(R.id.amg);
            endDateView = inflateView.findViewById(R.id.vb);
        }
        resetDateViews();
        // 更换地点，票房与排片切换
        choiceContainer = createChoiceView();
        choiceContainer.setVisibility(View.INVISIBLE);
        // Added as a header so it scrolls with the rows; kept invisible until showBoardConfig has
        // bound the config.
        adapter.addHeaderView(choiceContainer);
        // 免责声明
        disclaimerView = createEmailView();
        disclaimerView.setVisibility(View.INVISIBLE);
        adapter.addFooterView(disclaimerView);
        // Keeps the header shown when the list is empty, so the choice controls stay reachable
        // with no data.
        adapter.setHeaderAndEmpty(true);
        // Tapping more loads data only when logged in; otherwise login starts with the tag that
        // onEventMainThread(CodeMessageEvent) later checks.
        movieShowAdapter.setMoreAction(new Action0() {
            @Override
            public void call() {
                if (presenter.accountService.isLogin()) {
                    loadBoardData();
                } else {
                    moduleManager.startLogin(getContext(), "board_market_show");
                }
            }
        });
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager == null || dateLayout == null) {
                    return;
                }
                // Example with header 200 px, container 600 px, date view 80 px and dp2px(34) =
                // 68: the bar appears once scrollOffset reaches 200 + 600 - 80 - 68 = 652. A
                // container height of 0 keeps it hidden.
                scrollOffset += dy;
                if (scrollOffset > 0) {
                    endDateView.setVisibility(View.VISIBLE);
                }
                final int headerHeight = movieShowAdapter.getHeaderLayout().getHeight();
                final int dateHeight = startDateView.getHeight();
                if (movieShowAdapter.getContainerHeight() > 0 && scrollOffset >= (headerHeight + movieShowAdapter.getContainerHeight() - dateHeight - DensityUtils.dp2px(34))) {
                    dateLayout.setVisibility(View.VISIBLE);
                } else {
                    dateLayout.setVisibility(View.GONE);
                }
            }
        });
        // Registered last, after the date views exist, because its callback resets them.
        registerPullListener();
    }

    public final void registerPullListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13634024)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13634024);
            return;
        }
        ptrFrameLayout.addPullHeader(new PullHeader() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                // A pull-to-refresh puts the list back at the top, so the scroll offset and both
                // date views are reset with it.
                resetDateViews();
            }
        });
    }

    public final void resetDateViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5544798)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5544798);
            return;
        }
        // Expects onViewCreated to have filled endDateView and dateLayout; scrollOffset goes back
        // to 0 so the next scroll measures from the top again.
        endDateView.setVisibility(View.GONE);
        dateLayout.setVisibility(View.GONE);
        scrollOffset = 0;
    }

    public void shareScreenshot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15303207)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15303207);
            return;
        }
        if (!isAdded()) {
            return;
        }
        FragmentActivity activity = getActivity();
        // No network or no rows gives a toast and no share session.
        if (!MovieProUtils.isNetworkConnected() || seatRateCount < 1) {
            ToastUtils.showToast(activity, getString(R.string.s2));
            return;
        }
        // The share runs only while presenter.loaded is false, the state left by setData and
        // showError; otherwise a different toast is shown.
        if (!presenter.loaded) {
            if (activity == null) {
                return;
            }
            new ImageShareSession.Builder(activity, new ImageShareSession.BitmapProvider() {
                @Nullable
                @Override
                public Bitmap getBitmap() {
                    // The view is captured from the top with the date bars hidden, so the image
                    // starts at the header.
                    recyclerView.scrollToPosition(0);
                    resetDateViews();
                    final int rateCount = Math.min(seatRateCount, 10);

                    // Example at density 2 with 4 rows: 700 + 116 * 4 = 1164 px; the capture
                    // height adds the header height and 48 px more. Rows past 10 are left out of
                    // the height.
                    final int offset = DensityUtils.dp2px(350) + DensityUtils.dp2px(58) * rateCount;

                    final Bitmap screenshot = ShotImageUtils.captureViewSize(recyclerView, DensityUtils.getScreenWidth(), adapter.getHeaderLayout().getHeight() + DensityUtils.dp2px(24) + offset);

                    return ShotImageUtils.buildLayoutBitmap(getActivity(), screenshot, R.layout.v4,
                            getResources().getString(R.string.agz) + getResources().getString(R.string.ah0),
                            getResources().getString(R.string.ags)
                            , false);
                }
            }).shareDefault();
            EventTracker.writeClickWithArgs(getFragmentName(), "b_rMjRs");
        } else {
            ToastUtils.showToast(activity, getString(R.string.a2t));
        }
    }

    public final void loadBoardData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16415719)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16415719);
            return;
        }
        EventTracker.writeClickWithArgs(getFragmentName(), "b_0q1dxhyv");
        viewHelper.showHintInLayout(loadingContainer);
        // On success openScheduleActivity picks the next screen from the list; on failure
        // onBoardDataError only removes the hint.
        presenter.loadMovieList(this::openScheduleActivity, this::onBoardDataError);
    }

    private void onBoardDataError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 2797118)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 2797118);
            return;
        }
        viewHelper.hideHint();
    }

    private void openScheduleActivity(List data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 2995884)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 2995884);
            return;
        }
        viewHelper.hideHint();
        // An empty list opens the add-movie screen; any other result opens the schedule main
        // screen.
        if (ListUtils.isEmpty(data)) {
            moduleManager.openActivity(getActivity(), AddScheduleMovieActivity.class);
        } else {
            moduleManager.openActivity(getActivity(), ScheduleMainActivity.class);
        }
    }

    @Override
    public void showSeatRates(String month, boolean isNextDay, String time, int periodType, List<MovieShowSeatRate> rates) {
        if (PatchProxy.isSupport(new Object[]{month, new Byte(isNextDay ? (byte) 1 : (byte) 0), time, periodType, rates}, this, changeQuickRedirect, 9960824)) {
            PatchProxy.accessDispatch(new Object[]{month, new Byte(isNextDay ? (byte) 1 : (byte) 0), time, periodType, rates}, this, changeQuickRedirect, 9960824);
            return;
        }
        // Stores values only; the adapter reads them in setData, so they take effect on the next
        // setData after this call.
        this.isNextDay = isNextDay;
        this.boardDate = time;
        this.selectedIndex = periodType;
        this.seatRates = rates;

        // Both date views show the same month text so the header and bottom bar agree.
        startDateView.setUnderTime(month);
        endDateView.setUnderTime(month);
    }

    @Override
    public void setData(List<MovieShowSeatRate> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 15009247)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 15009247);
            return;
        }
        super.setData(data);
        // Clearing loaded here re-enables shareScreenshot after each delivery of data.
        presenter.loaded = false;
        recyclerView.scrollToPosition(0);
        dismissBlockingDialog();
        viewHelper.hideHint();
        MovieShowSeatRateAdapter adapter = (MovieShowSeatRateAdapter) this.adapter;
        // The adapter gets the isNextDay flag even when data is empty, before any rows are set.
        adapter.setShowRate(this.isNextDay);
        if (!ListUtils.isEmpty(data)) {
            // The adapter is filled from the stored seatRates rather than the data argument, along
            // with boardDate and selectedIndex.
            adapter.setData(this.seatRates, this.boardDate, this.selectedIndex);
            seatRateCount = data.size();
        } else {
            // Zero rows here makes shareScreenshot show its toast instead of sharing.
            seatRateCount = 0;
        }

        if (disclaimerView != null) {
            disclaimerView.setVisibility(View.VISIBLE);
        }
        // Titles are updated and the date views reset after each data load so the bottom bar
        // matches the current isNextDay state.
        updateDateTitles();
        resetDateViews();
    }

    public final void updateDateTitles() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2683722)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2683722);
            return;
        }
        // Both labels depend only on isNextDay, each choosing one of two string resources.
        String title = this.isNextDay ? getString(R.string.uh) : getString(R.string.uf);
        TextView start_text = dateLayout.findViewById(R.id.c3t);
        start_text.setText(title);
        String time_content = this.isNextDay ? (getString(R.string.ug)) : getString(R.string.it);
        TextView time_text = dateLayout.findViewById(R.id.bx0);
        time_text.setText(time_content);
    }

    @Override
    public void showBoardConfig(BoardConfig boardConfig) {
        if (PatchProxy.isSupport(new Object[]{boardConfig}, this, changeQuickRedirect, 15559986)) {
            PatchProxy.accessDispatch(new Object[]{boardConfig}, this, changeQuickRedirect, 15559986);
            return;
        }
        this.boardConfig = boardConfig;
        // The choice header is bound before it is made visible; applyBoardConfig then lets the
        // presenter act on the new config.
        marketChoiceView.bindConfig(1, boardConfig, true);
        if (choiceContainer != null) {
            choiceContainer.setVisibility(View.VISIBLE);
        }
        presenter.applyBoardConfig(boardConfig);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1105614)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1105614);
            return;
        }
        super.onResume();
        if (!loadedOnResume) {
            //首次进入页面
            showEmptyView();
            presenter.loadBoardConfig();
            loadedOnResume = true;
        }

        // 离开页面超过30分钟后回来时刷新
        long currentTime = DateUtils.getCurrentMillis();
        // Example: stopped at time t and resumed at t + 31 minutes gives 1,860,000 ≥ 1,800,000, so
        // onRetry runs, but only when the current date's dateType is 0.
        if (lastStopTime > 0 && currentTime - lastStopTime >= REFRESH_INTERVAL
                && dateViewManager.currentDate.dateType == 0) {
            onRetry();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7279730)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7279730);
            return;
        }
        super.onStop();
        // Recorded on every stop, so the interval is always measured from the latest stop.
        lastStopTime = DateUtils.getCurrentMillis();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9180474)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9180474);
        }
        // Kept in its own typed field so code here can call adapter methods without casting.
        movieShowAdapter = new MovieShowSeatRateAdapter(getHostActivity(), presenter);
        return movieShowAdapter;
    }

    @Override
    public ShowRatePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3397745)) {
            return (ShowRatePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3397745);
        }
        return new ShowRatePresenter(getActivity());
    }

    @Override
    public void onChoiceEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10436749)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10436749);
            return;
        }
        viewHelper.showHintInLayout(loadingContainer);
        // Turning the choice on switches the presenter to seat mode; onChoiceDisabled switches it
        // back to box mode.
        presenter.switchToSeatMode();
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7317635)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7317635);
        } else {
            EventTracker.writeClickWithArgs(getFragmentName(), "b_UruzE");
            // Uses if/else instead of an early return, with the same effect: a redirect skips the
            // tracking and the picker.
            presenter.showDatePicker(getHostActivity());
        }
    }

    @Override
    public void onChoiceDisabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 543156)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 543156);
            return;
        }
        viewHelper.showHintInLayout(loadingContainer);
        presenter.switchToBoxMode();
    }

    @Override
    public void onTimeRangeSelected(int index, int first, int second, int third) {
        if (PatchProxy.isSupport(new Object[]{index, first, second, third}, this, changeQuickRedirect, 4755731)) {
            PatchProxy.accessDispatch(new Object[]{index, first, second, third}, this, changeQuickRedirect, 4755731);
            return;
        }
        viewHelper.showHintInLayout(loadingContainer);
        // The index argument is unused; only the three values reach the presenter.
        presenter.setPeriod(first, second, third);
    }

    @Override
    public void showRateByDate(String dateText, final int cityId, final int typeId) {
        if (PatchProxy.isSupport(new Object[]{dateText, cityId, typeId}, this, changeQuickRedirect, 6845437)) {
            PatchProxy.accessDispatch(new Object[]{dateText, cityId, typeId}, this, changeQuickRedirect, 6845437);
            return;
        }
        // An empty date text leaves the header's city unchanged.
        if (!TextUtils.isEmpty(dateText)) {
            marketChoiceView.setCity(dateText, cityId, typeId);
        }
    }

    public void onEventMainThread(final CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 14189502)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 14189502);
            return;
        }
        // Matches the tag the more action passes to startLogin, so code 0 with that message reruns
        // loadBoardData.
        if (event.code == 0 && "board_market_show"
                .equals(event.message)) {
            loadBoardData();
        }
    }

    private void onEmptyViewClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 469099)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 469099);
            return;
        }
        // Retries first, then shows the blocking dialog that setData and showError dismiss.
        onRetry();
        showBlockingDialog();
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5834301)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5834301);
            return;
        }
        // Without a config the whole chain restarts from loadBoardConfig, which leads to
        // showBoardConfig; with one, only the data reload is triggered.
        if (boardConfig == null) {
            presenter.loadBoardConfig();
        } else {
            presenter.setLoading(true);
        }
    }

    public void onEventMainThread(RecordDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 15224408)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 15224408);
            return;
        }
        //筛选城市
        if (event.cityId == 1) {
            viewHelper.showHintInLayout(loadingContainer);
            presenter.setFilter(event.type, event.id, CityListFragment.getDisplayCityName(getContext(), event.name), event.provinceId);
            presenter.trackCityClick(event.type, event.id, event.name);
        }
    }

    @Override
    public boolean shouldAutoLoad() {
        // Turns off the base class's automatic load; onResume starts loading by requesting the
        // config.
        return false;
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3203995)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3203995);
            return;
        }
        super.onPause();
    }

    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 11791461)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 11791461);
            return;
        }

        // Only cells with index 3 are handled; the date goes to the shared controller, which then
        // calls onDateSelected to reload.
        if (dateCell.index == 3) {
            viewHelper.showHintInLayout(loadingContainer);
            CustomDate customDate = dateCell.date;
            dateViewManager.setSelectedDate(customDate);
            presenter.trackDateClick(customDate);
        }
    }

    @Override
    public void onPeriodSelected(String period) {
        if (PatchProxy.isSupport(new Object[]{period}, this, changeQuickRedirect, 11494475)) {
            PatchProxy.accessDispatch(new Object[]{period}, this, changeQuickRedirect, 11494475);
            return;
        }
        EventTracker.writeClickWithArgs(getFragmentName(), "b_fuJVD", "time", period);
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{customDate, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11210764)) {
            PatchProxy.accessDispatch(new Object[]{customDate, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11210764);
            return;
        }
        //切换日期
        viewHelper.showHintInLayout(loadingContainer);
        // Date changes always trigger a reload, whatever isRefresh says.
        presenter.setLoading(true);
    }

    public final View createChoiceView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13325367)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13325367);
        }
        // Inflated with no parent because the adapter adds it as a header.
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.og, null);
        marketChoiceView = view.findViewById(R.id.oa);
        marketChoiceView.setConditionSelectedListener(this);

        // The header starts from the presenter's current city, type and day offset, and is marked
        // chosen when the presenter is not in box mode.
        marketChoiceView.setCity(presenter.getCityName(), presenter.getTypeId(), presenter.getDayOffset());
        marketChoiceView.setChoiced(!presenter.isBoxMode());

        startDateView = view.findViewById(R.id.vb);
        startDateView.clearBackground();
        // endDateView is already set by onViewCreated, which calls this method after inflating the
        // bottom bar.
        endDateView.clearBackground();
        dateViewManager.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate customDate, boolean userTap) {
                EventTracker.writeClickWithArgs(getFragmentName(), "b_juvQz", "changeday", 1);
            }

            @Override
            public void onEndChanged(CustomDate customDate, boolean userTap) {
                EventTracker.writeClickWithArgs(getFragmentName(), "b_juvQz", "changeday", 0);
            }
        });
        startDateView.showPrefix = false;
        endDateView.showPrefix = false;
        // Both views are registered with the same controller, so choosing a date in either updates
        // both.
        dateViewManager.addDateView(startDateView, startDateView);
        dateViewManager.addDateView(endDateView, endDateView);
        dateViewManager.setSelectListener(this);
        dateViewManager.setSelectListener(this);
        startDateView.findViewById(R.id.v5).setVisibility(View.GONE);
        return view;
    }

    public final View createEmailView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2926968)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2926968);
        }
        emailBlock = new MovieDetailEmailBlock(getContext());
        // The email view is reset before the disclaimer is attached.
        emailBlock.resetEmail();
        emailBlock.setDisclaimer(knbManager);
        return emailBlock;
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4123922)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4123922);
        }
        // Fixed page id used for every tracking event this fragment writes.
        return "c_rzmk57f";
    }

    @Override
    public int getReportType() {
        // Fixed report type value of 1 handed back to the base class.
        return 1;
    }
}
