/*
 * Shows a list of upcoming movies, grouped under date-header strings, beneath a horizontal strip
 * of calendar days, with a calendar picker dialog for jumping to other dates. The presenter comes
 * from dateHelper, which onCreate picks from the "type" argument, and it calls back into setData,
 * addData, showCalendar, showCounts and showError. Taps on the strip or the dialog go through
 * onCalendarSelected and ask the presenter for a new date. When scrolling settles,
 * checkVisibleDate reports the date of the first visible movie back to the presenter. Each method
 * first asks PatchProxy whether to dispatch elsewhere, and if so skips its own body.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.GreedyRecyclerView;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MovieCalendarView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.adapter.movieboard.ComingMovieAdapter2;
import com.sankuai.moviepro.views.adapter.netcasting.CalendarAdapter;
import com.sankuai.moviepro.views.customviews.RefreshHeaderView;
import com.sankuai.moviepro.views.customviews.dialog.CalendarPickerDialog;

import java.util.List;
import java.util.Map;

public class ComingListFragment extends PageRcFragment<Object, MovieCalendarPresenter>
        implements MovieCalendarView<List<Object>>, BaseQuickAdapter.OnItemClickListener {

    /**
     * Passed to every PatchProxy check; when a check succeeds, the method's own body is not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView calendarRecyclerView;
    public CalendarAdapter calendarAdapter;
    public CalendarPickerDialog calendarDialog;
    /**
     * Chosen in onCreate from the "type" argument. It supplies the presenter, the dialog title and
     * empty text, each row's display date, item-click handling and tracking.
     */
    public BoardItem dateHelper;
    public FrameLayout loadingContainer;
    public View loadingView;
    public View gradientView;
    /**
     * Last list passed to showCalendar; null until then, and getSelectedIndex walks it.
     */
    public List<MovieCalendar> calendars;
    /**
     * Pixel height of the gradient calendar header. The same value is used as the pull-to-refresh
     * layout's top margin, so the list starts right below the header.
     */
    public int topMargin;
    /**
     * One-shot flag set by onRetry and createCalendarView; the next setData clears it after
     * scheduling a visible-date check.
     */
    public boolean needScrollToDate;
    /**
     * onResume requests a reload once more than 30 minutes have passed since this time.
     */
    public long lastRefreshTime;
    /**
     * Day string captured at construction; onResume compares it with today to detect a day change.
     */
    public String currentDate;
    /**
     * Becomes true on the first onResume, which is the load that shouldAutoLoad's false return
     * leaves to this class.
     */
    public boolean hasLoaded;
    public LinearRecyclerView linearRecyclerView;
    /**
     * Runs setData's delayed check; onDestroyView clears its queue and sets it to null.
     */
    public Handler handler;
    public RecyclerView.OnScrollListener scrollListener;

    public ComingListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16233507)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16233507);
            return;
        }
        // Both values feed onResume's staleness and day-change tests.
        lastRefreshTime = System.currentTimeMillis();
        currentDate = DateUtils.formatDateDay(TimeSync.getCorrectedTime());
        handler = new Handler();
    }

    /**
     * Retry handler attached to the error view in onCreate: it reruns the base retry, which also
     * arms needScrollToDate, and shows a blocking dialog until a callback dismisses it.
     */
    private void onRetryClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 225109)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 225109);
        } else {
            onRetry();
            showBlockingDialog();
        }
    }

    /**
     * The stored "type" is read in onCreate, where 1 selects SeriesCalendarTab and any other value
     * DefaultBoardItem.
     */
    public static ComingListFragment newInstance(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, 1580691)) {
            return (ComingListFragment) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, 1580691);
        } else {
            ComingListFragment fragment = new ComingListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11426849)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11426849);
            return;
        }
        // Loading feedback is shown as a hint inside loadingContainer, not only through the pull
        // header.
        dismissBlockingDialog();
        if (refreshing) {
            viewHelper.showHintInLayout(loadingContainer);
        } else {
            viewHelper.hideHint();
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1791036)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1791036);
            return;
        }

        // Resets the list to the first row, pushed 100 px down from the top.
        RecyclerView.LayoutManager layoutManager = getLinearRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 100);
        }
    }

    @Override
    public void showMessage(String currentDate) {
        if (PatchProxy.isSupport(new Object[]{currentDate}, this, changeQuickRedirect, 11785186)) {
            PatchProxy.accessDispatch(new Object[]{currentDate}, this, changeQuickRedirect, 11785186);
            return;
        }

        // The parameter hides the field of the same name. Headers in the adapter are strings in
        // the weekday-bearing Chinese format, so the date is reformatted into that form before
        // matching; non-string rows are skipped.
        String date = DateUtils.reformatWithWeekday(currentDate, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
        List<Object> objects = adapter.getData();
        for (int i = 0; i < objects.size(); i++) {
            Object o = objects.get(i);
            if (!(o instanceof String)) {
                continue;
            } else if (date.equals((String) o)) {
                LinearRecyclerView linearRecyclerView = getLinearRecyclerView();
                RecyclerView.LayoutManager layoutManager = linearRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                }
                // For the first row the scroll may not move the list, so onScrolled(0, 0) is
                // called directly to let the view's scroll handling run for that position.
                if (i == 0) {
                    linearRecyclerView.onScrolled(0, 0);
                }
                break;
            }
        }
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6821591)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6821591);
            return;
        }
        super.bindViews(view);
        // Container in which setRefreshing and onCalendarSelected show their loading hint.
        loadingContainer = (FrameLayout) view.findViewById(R.id.bde);
    }

    @Override
    public void showCounts(Map<String, Integer> counts) {
        if (PatchProxy.isSupport(new Object[]{counts}, this, changeQuickRedirect, 14955172)) {
            PatchProxy.accessDispatch(new Object[]{counts}, this, changeQuickRedirect, 14955172);
            return;
        }
        // Per-date movie counts go to the picker, and its mask is lifted now that they have
        // arrived.
        calendarDialog.setMovieCountData(counts);
        calendarDialog.setMaskVisible(false);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10650435)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10650435);
            return;
        }
        if (getEmptyView() != null) {
            getEmptyView().setVisibility(View.GONE);
        }

        // Besides hiding the empty view, tells the user that no movies are currently showing and
        // clears every loading indicator.
        ToastUtils.showToast(getActivity(), "当前无上映影片");
        viewHelper.hideHint();
        dismissBlockingDialog();
    }

    @Override
    public void setData(List<Object> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 7484504)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 7484504);
            return;
        }

        super.setData(data);
        // The spinner shown in onCreateView stays visible until the first data arrives.
        loadingView.setVisibility(View.GONE);
        if (needScrollToDate) {
            // The check is posted 200 ms later so the first-visible lookup sees the newly bound
            // rows. A negative position (nothing visible) is ignored.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.LayoutManager layoutManager = getLinearRecyclerView().getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItem >= 0) {
                            checkVisibleDate(firstVisibleItem);
                        }
                    }
                }
            }, 200);
            // Cleared at once, so only one check is scheduled per arming, even if setData runs
            // again before the delay ends.
            needScrollToDate = false;
        }
    }

    @Override
    public void addData(List data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 3207134)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 3207134);
            return;
        }
        super.addData(data);
        // position the list near the end of the newly added items
        if (presenter.getLoadMode() == 1 && presenter.isLoadEnabled()) {
            // Counts movies and date headers from the start of the new data. It stops after 13
            // movies, or once the movie count exceeds a nonzero prependCount. For example, with
            // ["d1", m1, m2, "d2", m3] and prependCount 2 the loop counts all five rows, since the
            // check 2 > 2 fails at "d2".
            int itemCount = 0;
            int dateCount = 0;
            for (Object o : data) {
                if (itemCount > 12) {
                    break;
                }
                if (presenter.prependCount != 0 && itemCount > presenter.prependCount) {
                    break;
                }
                if (o instanceof String) {
                    dateCount++;
                } else {
                    itemCount++;
                }
            }
            RecyclerView.LayoutManager layoutManager = getLinearRecyclerView().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                // Indexes into data are used as adapter positions, which lines up when the added
                // rows occupy the adapter's first positions. In the example the total is 5, and
                // data.get(3) is "d2", a String, so the list scrolls to position 3 with offset 5.
                int itemAndDateCount = itemCount + dateCount;
                if (data.get(itemAndDateCount - 2) instanceof String) {
                    // item is a date header, jump to it
                    llm.scrollToPositionWithOffset(itemAndDateCount - 2, 5);
                } else {
                    // jump to 24dp before last one
                    llm.scrollToPositionWithOffset(itemAndDateCount - 1, DensityUtils.dpToPx(24.0f));
                }
            }
        }
        dismissBlockingDialog();
        viewHelper.hideHint();
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 9579516)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 9579516);
            return;
        }

        viewHelper.hideHint();
        dismissBlockingDialog();
        ptrFrameLayout.refreshComplete();
        // Toasts are shown only when some items are already on screen and the error is a
        // RetrofitException, with kind 1 choosing one message and any other kind the other.
        if (!ListUtils.isEmpty(presenter.items) && e instanceof RetrofitException) {
            if (((RetrofitException) e).kind == 1) {
                ToastUtils.showToast(getActivity(), getString(R.string.my), Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToast(getActivity(), getString(R.string.ph), Toast.LENGTH_SHORT);
            }
        }

        // With more pages pending and at least 12 rows, the footer shows a failed load-more.
        // Otherwise load-more is ended and the base class shows its full error state.
        if (presenter.hasMore && adapter.getItemCount() >= 12) {
            adapter.loadMoreFail();
        } else {
            adapter.loadMoreEnd(true);
            super.showError(e);
        }
    }

    @Override
    public void showCalendar(List<MovieCalendar> calendars) {
        if (PatchProxy.isSupport(new Object[]{calendars}, this, changeQuickRedirect, 3359749)) {
            PatchProxy.accessDispatch(new Object[]{calendars}, this, changeQuickRedirect, 3359749);
            return;
        }
        viewHelper.hideHint();
        dismissBlockingDialog();
        // On the first load the gradient header is revealed and the list is pushed down by
        // topMargin to make room for it.
        if (presenter.isFirstLoad()) {
            gradientView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
            params.setMargins(0, topMargin, 0, 0);
            ptrFrameLayout.setLayoutParams(params);
        }
        this.calendars = calendars;
        // Scrolls the strip so the selected day is the third cell. For example, index 7 (the
        // fallback from getSelectedIndex) scrolls to position 5, leaving two days before it;
        // indexes 0 to 2 simply scroll to the start.
        int index = getSelectedIndex();
        calendarAdapter.setCalendarsWithToday(calendars, index);
        RecyclerView.LayoutManager layoutManager = calendarRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            if (index < 3) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
            } else {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index - 2, 0);
            }
        }

    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1953946)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1953946);
            return;
        }

        super.onRetry();
        // Arms the one-shot check so the next setData realigns the presenter's date with the first
        // visible row.
        needScrollToDate = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4524353)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4524353);
            return;
        }
        // dateHelper is assigned before super.onCreate, so base lifecycle code that calls
        // createPresenter or getFragmentName from there finds it set. Missing arguments count as
        // type 0.
        int type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        if (type == 1) {
            dateHelper = new SeriesCalendarTab();
        } else {
            dateHelper = new DefaultBoardItem();
        }
        super.onCreate(savedInstanceState);


        topMargin = (int) getResources().getDimension(R.dimen.hu);
        // Error view retries through onRetryClick; the empty state uses a fixed icon and the
        // application-context string.
        viewHelper.errorView = viewHelper.createBackgroundView(this::onRetryClick);
        viewHelper.emptyIcon = R.drawable.zw;
        viewHelper.emptyText = MovieProApplication.getAppContext().getString(R.string.om);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 16313264)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 16313264);
        }
        FrameLayout rootView = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            return null;
        }
        // Builds the calendar strip and sets its top-to-bottom gradient background.
        gradientView = createCalendarView(inflater);
        gradientView.setBackground(DrawableUtils.createDefaultGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM,
                R.color.k4, R.color.kw));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topMargin);
        // Inserted just below the last child, with height topMargin; it stays hidden until
        // showCalendar has calendars to show.
        rootView.addView(gradientView, rootView.getChildCount() - 1, params);
        if (ListUtils.isEmpty(calendars)) {
            gradientView.setVisibility(View.GONE);
        }
        linearRecyclerView = (LinearRecyclerView) rootView.findViewById(R.id.bdg);
        ptrFrameLayout = (PtrDrarevelFrameLayout) rootView.findViewById(R.id.b7b);
        ptrFrameLayout.setBackgroundResource(R.color.un);
        loadingView = rootView.findViewById(R.id.b6p);
        loadingView.setVisibility(View.VISIBLE);
        // The params object is changed in place before the view is attached, so no setLayoutParams
        // call is needed here, unlike in showCalendar and onLoadResult.
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
        params2.setMargins(0, topMargin, 0, 0);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9140256)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9140256);
            return;
        }
        super.onDestroyView();
        // Drops any pending setData check so it cannot run after the view is gone; the null
        // handler marks teardown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        RecyclerView recyclerView = getLinearRecyclerView();
        if (scrollListener != null && recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5032318)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5032318);
            return;
        }

        super.onResume();
        // Three conditions each call presenter.setLoading(false): the first resume, a change of
        // day, or more than 30 min (1,800,000 ms) since lastRefreshTime. For example, resuming 31
        // minutes later on the same day reloads and restarts the timer. The day-change path leaves
        // lastRefreshTime unchanged.
        if (!hasLoaded) {
            presenter.setLoading(false);
            hasLoaded = true;
        }
        String date = DateUtils.formatDateDay(TimeSync.getCorrectedTime());
        if (!currentDate.equals(date)) {
            currentDate = date;
            presenter.setLoading(false);
        } else if ((System.currentTimeMillis() - lastRefreshTime) > 30 * 60 * 1000) {
            lastRefreshTime = System.currentTimeMillis();
            presenter.setLoading(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10186116)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10186116);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        LinearRecyclerView linearRecyclerView = getLinearRecyclerView();
        // The casts here rely on createAdapter returning ComingMovieAdapter2.
        linearRecyclerView.setPinnedAdapter((ComingMovieAdapter2) adapter);
        // Kept in a field so onDestroyView can remove it. Only the idle state triggers the
        // visible-date check, so flings report a date just once, when they stop.
        linearRecyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = getLinearRecyclerView().getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        checkVisibleDate(firstVisibleItem);
                    }
                }
            }
        });
        // The dialog is created here, before showCounts or setLoadMore can reach it.
        initDialog();
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(getContext());
        ptrFrameLayout.setHeaderView(refreshHeaderView);
        ptrFrameLayout.addPtrUIHandler(refreshHeaderView);
        adapter.setOnItemClickListener(this);
        ((ComingMovieAdapter2) adapter).setPinnedHeaderHelper(getLinearRecyclerView());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, position}, this, changeQuickRedirect, 9496985)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, position}, this, changeQuickRedirect, 9496985);
            return;
        }
        // Reads the fragment's own adapter field, not the parameter of the same name, and lets
        // dateHelper decide what the click opens.
        Object movie = ComingListFragment.this.adapter.getItem(position);
        dateHelper.onItemClick(movie, getHostActivity());
    }

    /**
     * Walks forward from the given position until it finds a movie row. It skips date-header
     * strings and rows whose bottom edge sits above the R.dimen.ol threshold, which are mostly
     * scrolled off. The walk stops without effect at a negative position or one with no laid-out
     * view. For example, a header at 0 and a nearly hidden row at 1 lead to row 2, and its display
     * date becomes the presenter's base and selected date. An empty display date changes nothing.
     */
    public final void checkVisibleDate(int firstVisibleItem) {
        if (PatchProxy.isSupport(new Object[]{firstVisibleItem}, this, changeQuickRedirect, 6105448)) {
            PatchProxy.accessDispatch(new Object[]{firstVisibleItem}, this, changeQuickRedirect, 6105448);
            return;
        }

        if (firstVisibleItem < 0) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLinearRecyclerView().getLayoutManager();
        View firstView = layoutManager != null ? layoutManager.findViewByPosition(firstVisibleItem) : null;
        if (firstView == null) {
            return;
        }
        Object m = adapter.getItem(firstVisibleItem);
        float filter = getResources().getDimension(R.dimen.ol);
        if (!(m instanceof String) && !(firstView.getBottom() < filter)) {
            String date = dateHelper.getDisplayDate(m);
            if (!TextUtils.isEmpty(date)) {
                presenter.setBaseDate(date);
                presenter.onDateSelected(date);
            }
        } else {
            checkVisibleDate(firstVisibleItem + 1);
        }
    }


    public final void onCalendarSelected(MovieCalendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, 8776878)) {
            PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, 8776878);
            return;
        }

        // Tracking happens before any checks, so it also runs for null calendars and for taps on
        // the already selected date.
        dateHelper.trackDateSelected(calendar);
        // Reselecting the presenter's current date does nothing. A null calendar or a zero count
        // shows the empty-text toast.
        if (calendar == null || !calendar.date.equals(presenter.getCurrentDate())) {
            if (calendar != null && calendar.count != 0) {
                // A positive count sets the base date and requests that month before selecting it.
                // A negative count only shows the hint and selects the date.
                if (calendar.count >= 0) {
                    viewHelper.showHintInLayout(loadingContainer);
                    presenter.setBaseDate(calendar.date);
                    presenter.requestMonth(calendar.date);
                    presenter.onDateSelected(calendar.date);
                } else {
                    viewHelper.showHintInLayout(loadingContainer);
                    presenter.onDateSelected(calendar.date);
                }
            } else {
                ToastUtils.showToast(getActivity(), dateHelper.getEmptyText(), 0);
            }
        }
    }

    public final View createCalendarView(LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, 10223254)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, 10223254);
        }

        // The strip's layout manager is horizontal, and item taps go through onCalendarSelected.
        View view = inflater.inflate(R.layout.os, null);
        calendarRecyclerView = (GreedyRecyclerView) view.findViewById(R.id.b9x);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        calendarRecyclerView.setLayoutManager(layoutManager);
        calendarAdapter = new CalendarAdapter(getActivity());
        calendarAdapter.setListener(new CalendarAdapter.CalendarItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MovieCalendar calendar = calendarAdapter.getItem(position);
                onCalendarSelected(calendar);
            }
        });
        // When calendars are already known (the view being rebuilt), the strip is filled at once
        // and the next setData realigns the date.
        if (!ListUtils.isEmpty(calendars)) {
            needScrollToDate = true;
            calendarAdapter.setCalendarsWithToday(calendars, getSelectedIndex());
        }
        calendarRecyclerView.setAdapter(calendarAdapter);
        view.findViewById(R.id.a44).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created lazily if onViewCreated has not yet done so, and the click
                // is ignored when the dialog reports no selection.
                if (calendarDialog == null) {
                    initDialog();
                }
                if (!calendarDialog.hasSelection()) {
                    return;
                }
                String date = presenter.getCurrentDate();
                calendarDialog.setSelectedDate(date);
                calendarDialog.show();
                // Month data is requested with the first seven characters of the presenter's
                // current date. A date that is empty or six characters or shorter is logged
                // through DrarevelCodeLog instead.
                if (!TextUtils.isEmpty(date) && date.length() > 6) {
                    presenter.loadMonth(false, date.substring(0, 7), false);
                } else {
                    DrarevelCodeLog.e(v.getContext(), CodeLogScene.MoviePro.COME_CALENDAR, "COME_CALENDARL", date);
                }
                dateHelper.trackExposure();
            }
        });
        return view;
    }


    @Override
    public void onLoadResult(boolean hasContent, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasContent ? (byte) 1 : (byte) 0), e}, this, changeQuickRedirect, 352876)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasContent ? (byte) 1 : (byte) 0), e}, this, changeQuickRedirect, 352876);
            return;
        }

        viewHelper.hideHint();
        dismissBlockingDialog();
        // With content present, only a toast is shown. Without it, the header is hidden and the
        // margin removed so the error view fills the layout, and showError then handles the
        // failure.
        if (hasContent) {
            ToastUtils.showToast(getActivity(), getString(R.string.ajp), Toast.LENGTH_SHORT);
        } else {
            gradientView.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            ptrFrameLayout.setLayoutParams(params);
            showError(e);
        }
    }

    /**
     * Linear search for the presenter's current date. It returns 7 when there is no match, and it
     * needs calendars to be non-null.
     */
    public final int getSelectedIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11460008)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11460008);
        }

        for (int i = 0; i < calendars.size(); i++) {
            if (calendars.get(i).date.equals(presenter.getCurrentDate())) {
                return i;
            }
        }
        return 7;
    }

    public final void initDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2817851)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2817851);
            return;
        }

        // Does nothing if a dialog already exists, so both onViewCreated and the header click can
        // call it.
        if (calendarDialog != null)
            return;
        calendarDialog = new CalendarPickerDialog(getActivity(), presenter, dateHelper.getTitle(), dateHelper.getEmptyText(), false);

    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8346417)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8346417);
        }
        // The page name used by the base class comes from dateHelper.
        return dateHelper.getPageCid();
    }


    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public boolean shouldAutoLoad() {
        // Automatic loading is off; onResume drives loads through presenter.setLoading.
        return false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1824388)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1824388);
        }
        // onViewCreated and onItemClick cast the adapter to this type.
        return new ComingMovieAdapter2();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15796879)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15796879);
        } else {
            // Shows only a toast; the on-screen loading hints are handled by setRefreshing and
            // onCalendarSelected.
            ToastUtils.showToast(getActivity(), getString(R.string.pq), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10291809)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10291809);
        }
        return R.layout.a56;
    }

    @Override
    public boolean needsPageReset() {
        return false;
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14438853)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14438853);
            return;
        }

        // Uses the dialog's mask as the load-more indicator, so the dialog must already exist from
        // initDialog.
        calendarDialog.setMaskVisible(loadMore);
    }

    @Override
    public MovieCalendarPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6538443)) {
            return (MovieCalendarPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6538443);
        }

        // dateHelper builds the presenter, so each type brings its own data source.
        return dateHelper.createPresenter();
    }

    public LinearRecyclerView getLinearRecyclerView() {
        return linearRecyclerView;
    }
}
