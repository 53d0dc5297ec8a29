/*
 * Shows upcoming movies as one list that mixes date header strings with movie rows, under a
 * horizontal date bar, and lets the user pick movies for a comparison held by a
 * MovieSelectionActivity host. The presenter pushes results back through the view callbacks:
 * showCalendar fills and filters the date bar, setData and addData fill the list, and
 * showSelectInit stores the selection bounds and builds the calendar dialog. Scrolling the list
 * maps the first fully shown movie row back to a date and reports it to the presenter, and tapping
 * a date in the bar or the dialog asks the presenter for that date. The fields calendars,
 * selectInit, pendingScroll and handler are shared across these paths, and createDialog must have
 * run before showCounts or setLoadMore, which use pickerDialog without a null check.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.GreedyRecyclerView;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.movie.CompareColumn;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectInit;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MovieSelectView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.activities.movieboard.MovieSelectionActivity;
import com.sankuai.moviepro.views.adapter.movieboard.ComingMovieAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.CalendarAdapter;
import com.sankuai.moviepro.views.customviews.RefreshHeaderView;
import com.sankuai.moviepro.views.customviews.dialog.CalendarDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Typing the page items as Object lets one adapter hold both String date headers and MYComingMovie
 * rows in a single sequence; showMessage, addData, onItemClick and updateSelectedDate tell them
 * apart with instanceof.
 */
public class ComingSoonFragment extends PageRcFragment<Object, MovieCalendarPresenter> implements MovieSelectView<List<Object>>, BaseQuickAdapter.OnItemClickListener {
    /**
     * Methods whose body starts with PatchProxy.isSupport hand the call to a registered patch
     * through this static field when one matches, and then skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearRecyclerView linearRecyclerView;
    /**
     * Read from the "movieType" argument in onCreate and passed to DateFilterTab; newInstance puts
     * no such key, so it stays 0 unless a caller adds it.
     */
    public int movieType;
    public CalendarDialog pickerDialog;
    public View calendarBarView;
    public RecyclerView calendarRecyclerView;
    public CalendarAdapter calendarAdapter;
    /**
     * Height of the calendar bar and the top margin that pushes the pull-to-refresh layout below
     * it, both read from one dimension in onCreate.
     */
    public int topMargin;
    /**
     * Set when the bar is built while calendars are already known, and by onRetry; the next
     * setData consumes it to resync the selected date.
     */
    public boolean pendingScroll;
    /**
     * Compared in onResume so that a resume more than 30 minutes after the last refresh calls
     * presenter.setLoading(false).
     */
    public long lastResumeTime;
    /**
     * Day string taken when the fragment is constructed; onResume compares it with the current day
     * to detect a change of day.
     */
    public String todayDate;
    /**
     * Last list passed to showCalendar, after filtering; createCalendarBar and findSelectedIndex
     * read it again when the view is rebuilt.
     */
    public List<MovieCalendar> calendars;
    public DateFilterTab calendarHelper;
    public MovieSelectInit selectInit;
    /**
     * Runs the delayed date resync posted from setData; onDestroyView clears and nulls it, and
     * onCreateView makes a new one.
     */
    public Handler handler;
    /**
     * Parses each calendar date in showCalendar into epoch millis so it can be compared with the
     * selectInit time bounds.
     */
    public SimpleDateFormat dateFormat;

    public ComingSoonFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15277502)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15277502);
            return;
        }
        lastResumeTime = System.currentTimeMillis();
        // Uses the server-corrected time rather than the device clock, the same source onResume
        // uses, so the two day strings are comparable.
        todayDate = DateUtils.formatDateDay(TimeSync.getCorrectedTime());
        handler = new Handler();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }


    public static ComingSoonFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7690750)) {
            return (ComingSoonFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7690750);
        }
        ComingSoonFragment fragment = new ComingSoonFragment();
        // The bundle is empty, so onCreate finds no "movieType" key and the type stays 0.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showResponse(ResponseResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, 11871087)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, 11871087);
            return;
        }
        // Success closes the host activity; failure keeps the screen open and shows the server
        // message.
        if (result.success) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            ToastUtils.show(getContext(), result.message);
        }
    }


    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 514359)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 514359);
            return;
        }
        // Refreshing is shown as a progress dialog on the child fragment manager rather than as
        // the pull-to-refresh spinner.
        if (isRefreshing) {
            viewHelper.showProgress(getChildFragmentManager());
        } else {
            viewHelper.dismissProgress(getChildFragmentManager());
        }
    }

    @Override
    public void showEmpty(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1012434)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1012434);
            return;
        }
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        final LinearLayoutManager gridLayoutManager = ((LinearLayoutManager) layoutManager);
        // No empty view is shown; the list is scrolled to its first position with a 100 px offset
        // instead.
        gridLayoutManager.scrollToPositionWithOffset(0, 100);
    }

    @Override
    public void showMessage(String today) {
        if (PatchProxy.isSupport(new Object[]{today}, this, changeQuickRedirect, 12529236)) {
            PatchProxy.accessDispatch(new Object[]{today}, this, changeQuickRedirect, 12529236);
            return;
        }
        // The date is reformatted from DATE_FORMAT into the weekday form so it can equal the
        // header strings held in the adapter; the loop then scrolls to the first matching header.
        today = DateUtils.reformatWithWeekday(today, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
        List<Object> datas = adapter.getData();
        for (int i = 0; i < datas. size(); i ++){
            Object item = datas.get(i);
            if ((item instanceof String) && today.equals(item)){
                RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }

                final LinearLayoutManager gridLayoutManager = ((LinearLayoutManager) layoutManager);
                gridLayoutManager.scrollToPositionWithOffset(i, 0);
                // A jump to position 0 can leave the list where it already is; calling
                // onScrolled(0, 0) directly gives the list's scroll hook a call anyway.
                if (i == 0){
                    getRecyclerView().onScrolled(0, 0);
                }
                break;
            }
        }
    }

    @Override
    public void showCounts(Map<String, Integer> countMap) {
        if (PatchProxy.isSupport(new Object[]{countMap}, this, changeQuickRedirect, 15993991)) {
            PatchProxy.accessDispatch(new Object[]{countMap}, this, changeQuickRedirect, 15993991);
            return;
        }
        // Expects pickerDialog to exist already; it is built by createDialog from showSelectInit
        // or from the calendar button.
        pickerDialog.setMovieCountData(countMap);
        pickerDialog.setFooterVisible(false);
    }

    @Override
    public void showSelectInit(@NotNull MovieSelectInit init) {
        if (PatchProxy.isSupport(new Object[]{init}, this, changeQuickRedirect, 3849917)) {
            PatchProxy.accessDispatch(new Object[]{init}, this, changeQuickRedirect, 3849917);
            return;
        }
        // Stored so that showCalendar can filter dates to the allowed range and so createDialog
        // can pass it to the dialog.
        selectInit = init;
        ((ComingMovieAdapter) adapter).setSelectInit(init);
        if (!ListUtils.isEmpty(init.compareMovies)) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MovieSelectionActivity) {
                MovieSelectionActivity movieSelectionActivity = (MovieSelectionActivity) activity;
                // Columns already held by the host win: each one is turned into a MYComingMovie
                // with id, image and name and replaces selectedMovies; with no columns the init
                // movies are appended instead. Nothing happens here when init.compareMovies is
                // empty.
                if (!ListUtils.isEmpty(movieSelectionActivity.compareColumns)) {

                    List<MYComingMovie> myComingMovies = new ArrayList<>();
                    for (CompareColumn column : movieSelectionActivity.compareColumns) {
                        MYComingMovie myComingMovie = new MYComingMovie();
                        myComingMovie.id = column.movieId;
                        myComingMovie.img = column.movieImage;
                        myComingMovie.nm = column.movieName;
                        myComingMovies.add(myComingMovie);
                    }

                    movieSelectionActivity.selectedMovies.clear();
                    movieSelectionActivity.selectedMovies.addAll(myComingMovies);
                } else {
                    movieSelectionActivity.selectedMovies.addAll(init.compareMovies);
                }

                movieSelectionActivity.updateSelectedText();
                movieSelectionActivity.showAddedMovie();
            }
        }
        // createDialog returns early when a dialog exists, so only the first selectInit seen
        // reaches the dialog.
        createDialog();
    }

    @Override
    public void setData(List<Object> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 2529948)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 2529948);
            return;
        }
        super.setData(data);
        // After the adapter changes, the 200 ms delay lets the new rows be laid out before the
        // first visible row is mapped to a date; the flag is cleared so later setData calls do not
        // repeat this.
        if (pendingScroll) {
            //在adapter状态改变后，异步等待执行的视图绘制后再处理时间初始化逻辑
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }
                    int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns a negative value when no row is laid
                    // out, so there is nothing to map.
                    if (first < 0) {
                        return;
                    }
                    updateSelectedDate(first);
                }
            }, 200);
            pendingScroll = false;
        }
    }

    @Override
    public void addData(List<Object> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 10997657)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 10997657);
            return;
        }
        super.addData(list);

        // Only in load mode 1 with loading enabled does the list reposition; the loop counts
        // headers in i and movies in movieCount from the start of the new list.
        if (presenter.getLoadMode() == 1 && presenter.isLoadEnabled()) {

            int i = 0;
            int movieCount = 0;
            for (Object object: list){
                // && binds tighter than ||, so the loop stops once more than 12 movies are
                // counted, or more than prependCount when that is non-zero. Example: prependCount
                // 2 and list [H, M, M, M, H] gives i 1 and movieCount 3 when the second header is
                // reached.
                if (movieCount > 12 || movieCount > presenter.prependCount && presenter.prependCount != 0){
                    break;
                }
                if (object instanceof String){
                    i++;
                } else {
                    movieCount++;
                }
            }


            RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager && movieCount + i >= 2) {
                final LinearLayoutManager gridLayoutManager = ((LinearLayoutManager) layoutManager);
                // Continuing that example, movieCount + i is 4 and list index 2 is a movie, so the
                // view scrolls to position 3 with a 24 dp offset; had index 2 been a header, it
                // would scroll to 2 with a 5 px offset. The index into list is passed as the
                // scroll position.
                if (list.get(movieCount + i - 2) instanceof String) {
                    gridLayoutManager.scrollToPositionWithOffset(movieCount + i - 2, 5);
                } else {
                    gridLayoutManager.scrollToPositionWithOffset(movieCount + i - 1, DensityUtils.dp2px(24.0f));
                }
            }

        }
        // The progress dialog is dismissed on every call, whether or not the list was
        // repositioned.
        viewHelper.dismissProgress(getChildFragmentManager());
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 3021611)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 3021611);
            return;
        }
        viewHelper.dismissProgress(getChildFragmentManager());
        ptrFrameLayout.refreshComplete();
        // Auth errors get no toast here; other RetrofitExceptions get one of two messages, chosen
        // by whether kind equals 1.
        if (!AuthErrorUtils.isAuthError(e) && e instanceof RetrofitException) {
            if (((RetrofitException) e).kind == 1) {
                ToastUtils.showWithDuration(getActivity(), getString(R.string.my), 0);
            } else {
                ToastUtils.showWithDuration(getActivity(), getString(R.string.ph), 0);
            }
        }
        // With more pages pending and at least 12 items shown, only the load-more footer is marked
        // as failed; otherwise loading is ended and the base class error handling runs.
        if (presenter.hasMore && adapter.getItemCount() >= 12) {
            adapter.loadMoreFail();
        } else {
            adapter.loadMoreEnd();
            super.showError(e);
        }
    }

    @Override
    public void showCalendar(List<MovieCalendar> calendars) {
        if (PatchProxy.isSupport(new Object[]{calendars}, this, changeQuickRedirect, 8409057)) {
            PatchProxy.accessDispatch(new Object[]{calendars}, this, changeQuickRedirect, 8409057);
            return;
        }
        // Dates outside selectInit's calendarStartTime to calendarEndTime, bounds included, are
        // removed from the passed list itself. A parse failure stops the filter midway and keeps
        // earlier removals; a null selectInit skips filtering.
        if (!ListUtils.isEmpty(calendars)) {
            if (selectInit != null) {
                try {
                    Iterator<MovieCalendar> iterator = calendars.iterator();
                    while (iterator.hasNext()) {
                        MovieCalendar calendar = iterator.next();
                        long time = dateFormat.parse(calendar.date).getTime();
                        if (time < selectInit.calendarStartTime || time > selectInit.calendarEndTime) {
                            iterator.remove();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        viewHelper.dismissProgress(getChildFragmentManager());
        // On the first load the bar is revealed and the pull layout is moved down by its height.
        if (presenter.isFirstLoad()) {
            calendarBarView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
            params.setMargins(0, topMargin, 0, 0);
            ptrFrameLayout.setLayoutParams(params);
        }
        this.calendars = calendars;
        // The chosen index both marks the selected cell in the bar adapter and decides where the
        // bar scrolls to.
        int todayIndex = findSelectedIndex();
        calendarAdapter.setCalendarsWithToday(calendars, todayIndex);
        RecyclerView.LayoutManager layoutManager = calendarRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // The offset puts the selected cell's leading edge 23 dp left of the screen centre; for
        // example, at 1080 px wide and density 3 it is 540 − 69 = 471 px.
        int padding = (DensityUtils.getScreenWidth() / 2 - DensityUtils.dp2px(23));
        final LinearLayoutManager gridLayoutManager = ((LinearLayoutManager) layoutManager);
        gridLayoutManager.scrollToPositionWithOffset(todayIndex, padding);
    }

    @Override
    public void onSelectInitError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 8596352)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 8596352);
            return;
        }
        // A null error gets a fixed network-failure text; otherwise the exception's own message is
        // shown.
        if (e == null) {
            ToastUtils.show(getContext(), "网络请求异常，请重试");
        } else {
            ToastUtils.show(getContext(), e.getMessage());
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1027139)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1027139);
            return;
        }
        super.onRetry();
        // Set after the base retry so that the next setData resyncs the selected date with the
        // list.
        pendingScroll = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5601023)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5601023);
            return;
        }
        Bundle bundle = getArguments();
        if(getArguments() != null) {
            movieType = bundle.getInt("movieType");
        }
        // calendarHelper is built from movieType before super.onCreate runs, and createPresenter
        // depends on it.
        calendarHelper = new DateFilterTab(movieType);
        super.onCreate(savedInstanceState);
        topMargin = (int) getResources().getDimension(R.dimen.hu);
        viewHelper.emptyIcon = R.drawable.zw;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, bundle}, this, changeQuickRedirect, 1304573)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, bundle}, this, changeQuickRedirect, 1304573);
        }

        FrameLayout root = (FrameLayout) super.onCreateView(inflater, container, bundle);
        if (root == null) {
            return null;
        }
        // onDestroyView nulls the handler while the fragment instance can outlive its view, so a
        // rebuilt view needs a new one.
        if (handler == null) {
            handler = new Handler();
        }
        calendarBarView = createCalendarBar(inflater);
        calendarBarView.setBackground(DrawableUtils.createDefaultGradientDrawable(getContext(), GradientDrawable.Orientation.TOP_BOTTOM,
                R.color.k4, R.color.kw));
        FrameLayout.LayoutParams calendarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topMargin);
        // Inserting at childCount − 1 places the bar before the last existing child, keeping that
        // child last in drawing order; its height is topMargin.
        root.addView(calendarBarView, root.getChildCount() - 1, calendarParams);

        // The bar stays hidden until calendars are known; showCalendar makes it visible on the
        // first load.
        if (ListUtils.isEmpty(calendars)) {
            calendarBarView.setVisibility(View.GONE);
        }
        linearRecyclerView = (LinearRecyclerView) root.findViewById(R.id.bdg);

        ptrFrameLayout = (PtrDrarevelFrameLayout) root.findViewById(R.id.b7b);
        FrameLayout.LayoutParams pullMGParams = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
        // Reserves topMargin above the pull layout so the list begins below the bar.
        pullMGParams.setMargins(0, topMargin, 0, 0);

        linearRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                FragmentActivity activity = getActivity();
                // Any vertical scroll expands the host's selected-movie panel, but only when no
                // animation is running and the panel is collapsed.
                if (activity instanceof MovieSelectionActivity && Math.abs(dy) > 0) {
                    MovieSelectionActivity movieSelectionActivity = (MovieSelectionActivity) activity;
                    if (movieSelectionActivity.animationIdle && !movieSelectionActivity.expanded) {
                        movieSelectionActivity.expandSelectedPanel();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2013349)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2013349);
            return;
        }
        super.onDestroyView();
        if (handler != null) {
            // Drops pending runnables, including the delayed resync from setData, so none run
            // after the view is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 22333)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 22333);
            return;
        }
        // Only code 0 reacts, with the same presenter.setLoading(false) call that onResume uses
        // for its refreshes.
        if (event.code == 0) {
            presenter.setLoading(false);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14451002)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14451002);
            return;
        }
        super.onResume();
        String today = DateUtils.formatDateDay(TimeSync.getCorrectedTime());
        // A change of day updates todayDate and refreshes; otherwise a gap of more than 1,800,000
        // ms (30 minutes) since lastResumeTime refreshes and restarts that timer. The day-change
        // branch leaves lastResumeTime unchanged.
        if (!todayDate.equals(today)) {
            todayDate = today;
            this.presenter.setLoading(false);
        } else if (System.currentTimeMillis() - lastResumeTime > 30 * 60 * 1000) {
            lastResumeTime = System.currentTimeMillis();
            this.presenter.setLoading(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8856765)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8856765);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        final LinearRecyclerView recyclerView = getRecyclerView();
        recyclerView.attachAdapter((ComingMovieAdapter) adapter);
        // Each scroll maps the top of the list to a date through updateSelectedDate, which in turn
        // updates the presenter's date.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                updateSelectedDate(first);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The same header view is both the pull layout's header and a UI handler, so it follows
        // the pull state.
        RefreshHeaderView headView = new RefreshHeaderView(getContext());
        ptrFrameLayout.setHeaderView(headView);
        ptrFrameLayout.addPtrUIHandler(headView);
        adapter.setOnItemClickListener(this);
        ((ComingMovieAdapter) adapter).bindToRecyclerView(getRecyclerView());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, 15919854)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, 15919854);
            return;
        }
        // The item is looked up through the fragment's own adapter field, not the parameter;
        // header strings are ignored.
        Object item = this.adapter.getItem(position);
        if (!(item instanceof MYComingMovie)) {
            return;
        }
        MYComingMovie currentMovie = (MYComingMovie) item;
        FragmentActivity activity = getActivity();
        if (activity instanceof MovieSelectionActivity) {
            MovieSelectionActivity movieSelectionActivity = (MovieSelectionActivity) activity;
            //点击电影后添加或移除
            boolean isRemove = false;
            List<MYComingMovie> selectedMovies = movieSelectionActivity.selectedMovies;
            // Movies are matched by id; a movie already selected is removed, so a tap toggles it.
            for (int i = 0; i < selectedMovies.size(); i++) {
                MYComingMovie movie = selectedMovies.get(i);
                if (currentMovie.id == movie.id) {
                    movieSelectionActivity.removeSelectedMovie(selectedMovies.get(i));
                    isRemove = true;
                    break;
                }
            }
            if (!isRemove) {
                // Adding past maxMovieNum shows a toast and returns before the panel logic below
                // runs.
                if (selectedMovies.size() >= MovieSelectionActivity.maxMovieNum) {
                    ToastUtils.show(getContext(), "最多选择" + MovieSelectionActivity.maxMovieNum + "部影片");
                    return;
                } else {
                    movieSelectionActivity.addSelectedMovie(currentMovie);
                }
            }

            // An emptied selection expands the panel; otherwise an expanded, idle panel collapses.
            if (ListUtils.isEmpty(movieSelectionActivity.selectedMovies)) {
                movieSelectionActivity.expandSelectedPanel();
            } else if (movieSelectionActivity.expanded && movieSelectionActivity.animationIdle && !ListUtils.isEmpty(movieSelectionActivity.selectedMovies)) {
                movieSelectionActivity.collapseSelectedPanel();
            }
        }
    }

    /**
     * Walks forward from the given position, skipping header strings and rows whose bottom sits
     * above a dimension threshold, until a movie row is found. Example: first 0 is a header, row 1
     * is a movie mostly on screen, so row 1's date is reported. The walk ends when no view exists
     * for a position.
     */
    public final void updateSelectedDate(final int firstVisibleItemPosition) {
        if (PatchProxy.isSupport(new Object[]{firstVisibleItemPosition}, this, changeQuickRedirect, 8738823)) {
            PatchProxy.accessDispatch(new Object[]{firstVisibleItemPosition}, this, changeQuickRedirect, 8738823);
            return;
        }
        if (firstVisibleItemPosition < 0) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        final LinearLayoutManager gridLayoutManager = ((LinearLayoutManager) layoutManager);
        View item = gridLayoutManager.findViewByPosition(firstVisibleItemPosition);
        if (item == null) {
            return;
        }

        Object date = adapter.getItem(firstVisibleItemPosition);
        float dimension = getResources().getDimension(R.dimen.ol);
        if (date instanceof String || item.getBottom() < dimension) {
            updateSelectedDate(firstVisibleItemPosition + 1);
        } else {
            // calendarHelper turns the row item into a date string; an empty result leaves the
            // presenter unchanged.
            String dateString = calendarHelper.getDisplayDate(date);
            if (!TextUtils.isEmpty(dateString)) {
                presenter.setBaseDate(dateString);
                presenter.onDateSelected(dateString);
            }
        }
    }

    public final void onCalendarSelected(MovieCalendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, 7520621)) {
            PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, 7520621);
            return;
        }
        // The tap is tracked before any check, so reselecting the current date is also recorded.
        calendarHelper.trackDateSelected(calendar);
        // Selecting the date that is already current makes no request.
        if (calendar != null && calendar.date.equals(presenter.getCurrentDate())) {
            return;
        }
        // A null calendar or a count of 0 only shows the empty text; a negative count only
        // switches the date; a positive count also sets the base date and requests that month.
        if (calendar == null || calendar.count == 0) {
            ToastUtils.showWithDuration(getActivity(), calendarHelper.getEmptyText(), 0);
        } else if (calendar.count < 0) {
            viewHelper.showProgress(getChildFragmentManager());
            presenter.onDateSelected(calendar.date);
        } else {
            viewHelper.showProgress(getChildFragmentManager());
            presenter.setBaseDate(calendar.date);
            presenter.requestMonth(calendar.date);
            presenter.onDateSelected(calendar.date);
        }
    }

    public final View createCalendarBar(LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, 8136517)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, 8136517);
        }
        // Inflated with no parent; onCreateView supplies its layout params when adding it to the
        // root.
        View calendarView = inflater.inflate(R.layout.os, null);
        calendarRecyclerView = (GreedyRecyclerView) calendarView.findViewById(R.id.b9x);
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
        // When calendars are already known, as on a rebuilt view, the bar is filled right away and
        // pendingScroll is set so the next setData resyncs the list.
        if (!ListUtils.isEmpty(calendars)) {
            pendingScroll = true;
            calendarAdapter.setCalendarsWithToday(calendars, findSelectedIndex());
        }
        calendarRecyclerView.setAdapter(calendarAdapter);
        calendarView.findViewById(R.id.a44).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerDialog == null) {
                    createDialog();
                }
                // The dialog opens only when isCalendarSelecting is true.
                if (!pickerDialog.isCalendarSelecting()) {
                    return;
                }
                String currentDate = presenter.getCurrentDate();
                pickerDialog.setSelectedDate(currentDate);
                pickerDialog.show();
                // substring(0, 7) takes the "yyyy-MM" prefix of a "yyyy-MM-dd" date, so
                // currentDate must have at least seven characters.
                presenter.loadMonth(false, currentDate.substring(0, 7), false);
                calendarHelper.trackExposure();
            }
        });
        return calendarView;
    }

    public final int findSelectedIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3697692)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3697692);
        }
        // Returns the first calendar whose date equals the presenter's current date; with no match
        // it falls back to index 7.
        for (int i = 0; i < calendars.size(); i++) {
            if (calendars.get(i).date.equals(presenter.getCurrentDate())) {
                return i;
            }
        }
        return 7;
    }


    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onResponseError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 8097411)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 8097411);
            return;
        }

        // Response errors go through the same path as load errors, including the load-more footer
        // handling.
        showError(e);
    }

    @Override
    public void onLoadResult(boolean isSuccess, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 689274)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), error}, this, changeQuickRedirect, 689274);
            return;
        }

        viewHelper.dismissProgress(getChildFragmentManager());
        // On failure the bar is hidden and the pull layout's top margin dropped to 0 so the error
        // view fills the space.
        if (isSuccess) {
            ToastUtils.showWithDuration(getActivity(), getString(R.string.ajp), 0);
        } else {
            calendarBarView.setVisibility(View.GONE);
            FrameLayout.LayoutParams pullMGParams = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
            pullMGParams.setMargins(0, 0, 0, 0);
            ptrFrameLayout.setLayoutParams(pullMGParams);
            showError(error);
        }
    }

    public final void createDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8891540)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8891540);
            return;
        }
        // Built only once; later calls keep the first dialog and the selectInit it was given.
        if (pickerDialog != null) {
            return;
        }
        pickerDialog = new CalendarDialog(getActivity(), presenter,
                selectInit, calendarHelper.getTitle(), calendarHelper.getEmptyText());
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4342983)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4342983);
        }
        // The casts to ComingMovieAdapter in showSelectInit and onViewCreated rely on this adapter
        // type.
        return new ComingMovieAdapter();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8334530)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8334530);
            return;
        }
        // Loading is signalled with a short toast instead of a progress view.
        ToastUtils.showWithDuration(getActivity(), getString(R.string.pq), 0);
    }

    @Override
    public boolean needsPageReset() {
        return false;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16473852)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16473852);
        }
        return R.layout.a56;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setLoadMore(boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4586723)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4586723);
            return;
        }
        // Shows the dialog footer only while more data can load; pickerDialog must already exist.
        pickerDialog.setFooterVisible(hasMore);
    }

    @Override
    public MovieCalendarPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5611888)) {
            return (MovieCalendarPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5611888);
        }
        // The presenter comes from calendarHelper, so its kind follows movieType.
        return calendarHelper.createPresenter();
    }

    /**
     * Holds the list found in onCreateView and is null before that runs.
     */
    public LinearRecyclerView getRecyclerView() {
        return linearRecyclerView;
    }

    public void onDateChanged(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 7679579)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 7679579);
            return;
        }
        // Forwards the date only when both the helper and its presenter exist; otherwise the call
        // does nothing.
        if (calendarHelper != null) {
            if (calendarHelper.presenter != null) {
                calendarHelper.presenter.submitCompare(date);
            }
        }
    }
}
