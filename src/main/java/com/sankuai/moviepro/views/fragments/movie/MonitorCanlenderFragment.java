/*
 * Shows upcoming movies as a list grouped under date header strings, with a horizontal date strip
 * and a month picker dialog above it, and lets each row be added to or removed from the host
 * MonitorMovieActivity's selection. A presenter built by boardDelegate loads the data and answers
 * through the view callbacks: showCalendar fills the strip, setData and addData fill the list,
 * showCounts feeds the dialog, and onLoadResult and showError handle failures. Tapping a strip
 * date, picking a date in the dialog, or letting the list come to rest all lead to
 * presenter.onDateSelected. The presenter's current date is the shared selection that
 * findDateIndex and selectCalendar compare against. pendingScroll, set by createHeaderView and
 * onRetry, makes the next setData resync that date with the first visible row.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.GreedyRecyclerView;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MovieCalendarView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.activities.MonitorMovieActivity;
import com.sankuai.moviepro.views.adapter.MonitorMovieAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.CalendarAdapter;
import com.sankuai.moviepro.views.custom_views.dialog.ConfirmDialog;
import com.sankuai.moviepro.views.customviews.RefreshHeaderView;
import com.sankuai.moviepro.views.customviews.dialog.CalendarPickerDialog;
import com.sankuai.moviepro.views.fragments.movieboard.BoardItem;
import com.sankuai.moviepro.views.fragments.movieboard.DefaultBoardItem;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The coming-soon tab of the monitoring movie picker: the release calendar's coming list (a date
 * strip over date-sectioned movie rows, a month calendar dialog) whose rows add the movie to the
 * host MonitorMovieActivity's selection.
 */
public class MonitorCanlenderFragment extends PageRcFragment<Object, MovieCalendarPresenter>
        implements BaseQuickAdapter.OnItemClickListener, MovieCalendarView<List<Object>> {
    /**
     * PatchProxy checks this field at the top of the add action and of addMovieToCalendar. When
     * isSupport reports true, the call is dispatched through accessDispatch and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the list last passed to showCalendar and stays null until then. findDateIndex iterates
     * it, so it must be set before that method runs.
     */
    public List<MovieCalendar> calendars;
    /**
     * Supplies the presenter, the dialog title, the empty text, the page cid, each row's display
     * date and all tracking calls. It must be assigned before the base class creates the
     * presenter.
     */
    public BoardItem boardDelegate;

    //当前的日期
    public String currentDate;
    /**
     * The pinned-header list found under root_recycle. bindViews hands it to the base class as its
     * recyclerView.
     */
    public LinearRecyclerView listView;
    /**
     * Its top margin equals headerHeight while the date header is shown. A non-network load
     * failure resets the margin to zero.
     */
    public PtrDrarevelFrameLayout mPtrFrame;
    //日历列表
    public RecyclerView calendarRecycler;
    //日历列表适配器
    public CalendarAdapter calendarAdapter;
    //日历对话框
    public CalendarPickerDialog calendarDialog;
    //头部影片日历布局
    public View headerView;
    //头部影片日历高度
    public int headerHeight;
    /**
     * Runs the delayed scroll sync posted by setData. onDestroyView clears its queue and nulls it.
     */
    public Handler handler;
    //日历模式
    public int dateMode;
    // 1 宣传监控电影 其他 发行监控电影 (set by MonitorMovieActivity)
    public int monitorType;

    /**
     * Consumed by the next setData, which posts one sync and then resets the flag.
     */
    public boolean pendingScroll = false;  // 标记是否需要在下次加载后滚动

    //影单适配器
    public MonitorMovieAdapter monitorAdapter;
    //刷新间隔30分钟
    public final long refreshInterval = 30 * 60 * 1000;
    //上次刷新时间
    public long lastRefreshTime = System.currentTimeMillis();

    /**
     * currentDate is the corrected day string that onResume compares against to detect a day
     * change. dateMode 1 selects the first pair of tracking ids in the header listeners.
     */
    public MonitorCanlenderFragment() {
        currentDate = DateUtils.formatDateDay(TimeSync.getCorrectedTime());
        handler = new Handler();
        dateMode = 1;
    }

    @Override
    public MovieCalendarPresenter createPresenter() {
        // The base class calls this during creation, so it depends on onCreate assigning
        // boardDelegate before super.onCreate.
        return getBoardPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so that createPresenter, which goes through boardDelegate,
        // has a delegate when the base class calls it during creation.
        boardDelegate = new DefaultBoardItem();
        super.onCreate(savedInstanceState);
        // One value serves as both the header's height and the pull frame's top margin, so the
        // list starts exactly below the header.
        headerHeight = (int) getResources().getDimension(R.dimen.moviecalendar_height);
        //设置空白页的资源文件
        viewHelper.emptyIcon = R.drawable.component_new_empty_statue;
        viewHelper.emptyText = getContext().getString(R.string.empty_coming);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the inflated root of ptr_linear_recycler to be a FrameLayout.
        FrameLayout view = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        headerView = createHeaderView(inflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        // Inserting at childCount - 1 places the header before the current last child, so that
        // child is drawn above it.
        view.addView(headerView, view.getChildCount() - 1, layoutParams);
        // The header stays hidden until calendars arrive; showCalendar shows it again when the
        // presenter is on its first load.
        if (CollectionUtils.isEmpty(calendars)) {
            headerView.setVisibility(View.GONE);
        }
        listView = view.findViewById(R.id.root_recycle);
        mPtrFrame = (PtrDrarevelFrameLayout) view.findViewById(R.id.ptr_root);
        FrameLayout.LayoutParams ptrDrarevelLayoutParams = (FrameLayout.LayoutParams) mPtrFrame.getLayoutParams();
        // Pushes the pull-to-refresh frame down so the header does not cover the list.
        ptrDrarevelLayoutParams.setMargins(0, headerHeight, 0, 0);
        return view;
    }

    @Override
    public void bindViews(View view) {
        // This tab's layout names its pull frame and list itself.
        ptrFrameLayout = mPtrFrame;
        recyclerView = listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here because the presenter exists by now. setLoadMore and showCounts later use
        // this dialog directly.
        createCalendarDialog();
        // One RefreshHeaderView is both the pull header and its UI handler, so it follows the pull
        // state it draws.
        RefreshHeaderView calendarHeaderView = new RefreshHeaderView(getContext());
        mPtrFrame.setHeaderView(calendarHeaderView);
        mPtrFrame.addPtrUIHandler(calendarHeaderView);
        monitorAdapter.setOnItemClickListener(this);
        // The adapter and the list are wired to each other so the date header of the top section
        // stays pinned.
        monitorAdapter.setPinnedHeaderHelper(listView);
        listView.setPinnedAdapter(monitorAdapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finished scroll triggers the sync, so the selected date does not change
                // on every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    scrollToSection(firstVisibleItem);
                }
            }
        });

        // Passes the activity's selectedMovies to the adapter, which lets rows reflect what is
        // already chosen.
        monitorAdapter.setSelectedMovies(((MonitorMovieActivity)getActivity()).selectedMovies);
        //添加影单事件
        monitorAdapter.setAddAction(new Action1<MYComingMovie>() {
            @Override
            public void call(MYComingMovie o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "018c091e0f27d7f5b104dc92e96c3850", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "018c091e0f27d7f5b104dc92e96c3850");
                    return;
                }
                // itemType 3 shows the already-added toast and then still reaches the final else,
                // so addMovieToCalendar runs for it too. itemType 2 is subject to the size limit
                // and the release-date check.
                final MYComingMovie movie = o;
                //已添加
                if (movie.itemType == 3) {
                    ToastUtils.show(getActivity(), getString(R.string.have_add_movie));
                }
                // An itemType 2 row is refused once the activity holds 10 or more selected movies.
                if (movie.itemType == 2 && ((MonitorMovieActivity) getActivity()).selectedMovies.size() >= 10) {
                    Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.movie_max), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if (movie.itemType == 2) {
                    if (!TextUtils.isEmpty(movie.rt)) {
                        // Release strings of 8 characters or fewer skip the date check. Longer
                        // ones released 15 days ago or less (or still to come) are added directly;
                        // anything older needs confirmation in the dialog.
                        if (movie.rt.length() <= 8 || DateUtils.daysBetween(DateUtils.parseCalendar(movie.rt, DateUtils.DATE_FORMAT), DateUtils.getNowCalendar()) <= 15) {
                            addMovieToCalendar(movie);
                        } else {
                            final ConfirmDialog dialog = new ConfirmDialog(getActivity());
                            // The dialog cannot be cancelled. The negative button only dismisses
                            // it, and the positive button calls addMovieToCalendar with the
                            // captured movie.
                            dialog.init().setTitle("该影片已经不在热映了").setMessage("还要继续选择吗？").setCancelable(false).setNegativeButton("再想想", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("继续选择", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addMovieToCalendar(movie);
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        addMovieToCalendar(movie);
                    }
                } else {
                    addMovieToCalendar(movie);
                }
            }
        });
    }

    /**
     * Copies the coming-movie fields into a Movie and asks the activity to toggle it. Only when
     * toggleMovieSelection returns true is the itemType the activity left on movieMain written
     * back to the row and the list redrawn.
     */
    private void addMovieToCalendar(MYComingMovie movie){
        if (PatchProxy.isSupport(new Object[]{movie}, this, changeQuickRedirect, false, "f3dacdc763bf1dd9d1efc158a2e1c9a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{movie}, this, changeQuickRedirect, false, "f3dacdc763bf1dd9d1efc158a2e1c9a7");
            return;
        }

        Movie movieMain = new Movie();

        movieMain.id = (int) movie.id;
        movieMain.name = movie.nm;
        movieMain.category = movie.cat;
        movieMain.director = movie.dir;
        movieMain.stars = movie.star;
        movieMain.imageUrl = movie.img;
        movieMain.releaseTimeInfo = movie.rt;
        movieMain.itemType = movie.itemType;
        if(((MonitorMovieActivity)getActivity()).toggleMovieSelection(movieMain)){
            movie.itemType = movieMain.itemType;
            monitorAdapter.notifyDataSetChanged();
        }
    }

    //创建头部影片日历布局
    private View createHeaderView(LayoutInflater inflater) {
        // Inflating with a null parent ignores the layout's own root parameters. onCreateView
        // supplies MATCH_PARENT by headerHeight when it adds the header.
        View header = inflater.inflate(R.layout.header_movie_wb_calendar, null);

        calendarRecycler = (GreedyRecyclerView) header.findViewById(R.id.rcv_calendar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        calendarRecycler.setLayoutManager(layoutManager);
        calendarAdapter = new CalendarAdapter(getActivity());
        calendarAdapter.setListener(new CalendarAdapter.CalendarItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // dateMode picks which pair of tracking ids the click is reported under.
                if (dateMode == 1) {
                    AnalyseTracker.trackClick("c_moviepro_pi37sh2s","b_moviepro_a9eh9yux_mc");
                } else {
                    AnalyseTracker.trackClick("c_moviepro_cedss3tc","b_moviepro_n14ruaob_mc");
                }
                MovieCalendar calendar = calendarAdapter.getItem(position);
                selectCalendar(calendar);
            }
        });
        if (!CollectionUtils.isEmpty(calendars)) {
            // Calendars already exist when the header is built, so the next setData call must
            // refresh the selected date from the list position.
            pendingScroll = true;  // 标记需要滚动
            // When the current date is absent from the list, findDateIndex falls back to index 7.
            calendarAdapter.setCalendarsWithToday(calendars, findDateIndex());
        }
        calendarRecycler.setAdapter(calendarAdapter);

        header.findViewById(R.id.fl_calendar_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateMode == 1) {
                    AnalyseTracker.trackClick("c_moviepro_pi37sh2s","b_moviepro_qb472gfq_mc");
                } else {
                    AnalyseTracker.trackClick("c_moviepro_cedss3tc","b_moviepro_74hmpmvc_mc");
                }

                // Built on demand in case the header is clicked before onViewCreated has run.
                if (calendarDialog == null) {
                    createCalendarDialog();
                }
                // Does nothing while the dialog reports no selection.
                if (!calendarDialog.hasSelection())
                    return;
                String dayString = presenter.getCurrentDate();
                calendarDialog.setSelectedDate(dayString);
                calendarDialog.show();
                // Only the first seven characters of the current date string go to loadMonth as
                // the month key. The counts arrive later through showCounts.
                presenter.loadMonth(false, dayString.substring(0, 7),
                        false);
                boardDelegate.trackExposure();
            }

        });
        return header;
    }

    //选择日历
    private void selectCalendar(MovieCalendar calendar){
        boardDelegate.trackDateSelected(calendar);
        // Re-selecting the current date sends no request, but the delegate still tracks the
        // calendar first.
        if (calendar.date.equals(presenter.getCurrentDate())){
            //已经选中则不重新请求
            return;
        }
        // A count of 0 shows the delegate's empty text instead of loading.
        if (calendar == null || calendar.count == 0) {
            ToastUtils.show(getActivity(), boardDelegate.getEmptyText(), Toast.LENGTH_SHORT);
            return;
        }

        // A negative count only selects the date. A positive count also makes it the base date
        // and requests its month first.
        if (calendar.count < 0) {
            // The progress dialog is dismissed later by showCalendar, addData, onLoadResult,
            // showError or setRefreshing(false).
            viewHelper.showProgress(getChildFragmentManager());
            presenter.onDateSelected(calendar.date);
        } else {
            viewHelper.showProgress(getChildFragmentManager());
            // The base date is set before requestMonth and onDateSelected so both requests use the
            // tapped date.
            presenter.setBaseDate(calendar.date);
            presenter.requestMonth(calendar.date);
            presenter.onDateSelected(calendar.date);
        }
    }

    @Override
    public void showMessage(String date) {
        // Converts the date to the header rows' pattern so it can match the String header rows in
        // the adapter data. The first match wins; with no match the list does not move.
        date = DateUtils.reformatWithWeekday(date, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);

        // Stays 0 when no header row matches, and the list is then left where it is.
        int scrollDate = 0;

        List<Object> datas = monitorAdapter.getData();

        for (int i = 0; i < datas.size(); i++) {
            Object data = datas.get(i);
            if (data instanceof String) {
                String dateString = ((String) data);
                if (date.equals(dateString)) {
                    scrollDate = i;
                    //滚动到指定的日期
                    ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(scrollDate, 0);
                    // When the target is the top row, onScrolled is called directly with zero
                    // deltas so the list runs its scroll handling.
                    if (scrollDate == 0){
                        listView.onScrolled(0,0);
                    }
                    break;
                }
            }
        }
    }

    //创建日历对话框
    private void createCalendarDialog(){
        // Keeps a single dialog per fragment, since both onViewCreated and the header's calendar
        // button call this method.
        if (calendarDialog != null){
            return;
        }
        // The dialog is given the same presenter, so its month requests and selections feed back
        // into this fragment.
        calendarDialog = new CalendarPickerDialog(getActivity(), presenter,
                boardDelegate.getTitle(), boardDelegate.getEmptyText());
    }

    /**
     * 根据可见的影片条目更新当前选中的日期（跳过日期头部）
     *
     * @param flv 条目的索引
     */
    private void scrollToSection(int flv) {
        // 防止使用时flv = -1
        if (flv < 0) {
            return;
        }
        // Walks forward from the first visible position, skipping header strings and any row whose
        // bottom lies above the section height, where the pinned header covers it. Example: a
        // header at 4 makes the walk check 5; if that row is visible enough, its display date
        // becomes the base date and the selected date. The walk stops as soon as a position has no
        // laid-out view.
        Object obj = monitorAdapter.getItem(flv);
        float sectionHeight = getResources().getDimension(R.dimen.section_height);
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        View view = layoutManager.findViewByPosition(flv);
        if (view == null) return;
        if (!(obj instanceof String) && !(view.getBottom() < sectionHeight)) {
            String date = boardDelegate.getDisplayDate(obj);
            if (!TextUtils.isEmpty(date)) {
                presenter.setBaseDate(date);
                presenter.onDateSelected(date);
            }
        } else {
            scrollToSection(flv + 1);
        }
    }

    @Override
    public void setRefreshing(boolean loading) {
        // The presenter's loading state is shown with the shared progress dialog, not the pull
        // animation.
        if (loading) {
            viewHelper.showProgress(getChildFragmentManager());
        } else {
            viewHelper.dismissProgress(getChildFragmentManager());
        }
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        // Only the month dialog's mask reflects load-more state. showCounts hides the mask again.
        calendarDialog.setMaskVisible(loadMore);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Keeps the adapter in monitorAdapter, which every other method here uses.
        return monitorAdapter = new MonitorMovieAdapter(getActivity());
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ptr_linear_recycler;
    }

    @Override
    public void showCalendar(List<MovieCalendar> calendars) {
        viewHelper.dismissProgress(getChildFragmentManager());
        // On the first load, the header and margin that onLoadResult may have removed are
        // restored.
        if (presenter.isFirstLoad()) {
            headerView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams ptrDrarevelLayoutParams = (FrameLayout.LayoutParams) mPtrFrame.getLayoutParams();
            ptrDrarevelLayoutParams.setMargins(0, headerHeight, 0, 0);
            mPtrFrame.setLayoutParams(ptrDrarevelLayoutParams);
        }
        this.calendars = calendars;
        int finalIndex = findDateIndex();
        calendarAdapter.setCalendarsWithToday(calendars, finalIndex);
        LinearLayoutManager layoutManager = ((LinearLayoutManager) calendarRecycler.getLayoutManager());
        // Scrolls so the selected date has two dates to its left. Index 7 lands on position 5,
        // while indexes 0 to 2 land on 0.
        layoutManager.scrollToPositionWithOffset(finalIndex < 3 ? 0 : finalIndex - 2, 0);
    }

    private int findDateIndex() {
        // The fallback of 7 applies when no calendar entry matches the presenter's current date,
        // and the first match wins.
        int index = 7;
        for (int i = 0; i < calendars.size(); i++) {
            MovieCalendar c = calendars.get(i);
            if (c.date.equals(presenter.getCurrentDate())) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public boolean needsPageReset() {
        // Returning false tells the base class not to reset paging.
        return false;
    }

    @Override
    public void showCounts(Map<String, Integer> dates) {
        // Date keys mapped to movie counts go to the dialog, and the mask is cleared once they
        // arrive.
        calendarDialog.setMovieCountData(dates);
        calendarDialog.setMaskVisible(false);
    }

    @Override
    public String getFragmentName() {
        return boardDelegate.getPageCid();
    }

    public MovieCalendarPresenter getBoardPresenter() {
        // Each call asks the delegate for a new presenter.
        return boardDelegate.createPresenter();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The flag makes the data from the retried request resync the selected date with the
        // visible rows.
        pendingScroll = true;  // 下次请求数据后需要滚动
    }

    @Override
    public void onResume() {
        super.onResume();
        String newDate = DateUtils.formatDateDay(TimeSync.getCorrectedTime());
        // A new day reloads at once and returns before the interval check, so lastRefreshTime is
        // left unchanged on this path.
        if (!currentDate.equals(newDate)) {
            currentDate = newDate;
            presenter.setLoading(false);
            return;
        }
        // The interval is 30 × 60 × 1000 = 1,800,000 ms. The time is stamped before the reload so
        // the next resume measures from this point.
        if (System.currentTimeMillis() - lastRefreshTime > refreshInterval) {
            lastRefreshTime = System.currentTimeMillis(); // 更新上次刷新时间
            presenter.setLoading(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Removing every pending callback stops a posted sync from touching the list after its
            // view is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void setData(List<Object> list) {
        super.setData(list);

        if (pendingScroll) {
            // The 200 ms delay lets the new rows lay out before the first visible position is
            // read, and a position of -1 is skipped.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItem >= 0) {
                        scrollToSection(firstVisibleItem);
                    }
                }
            }, 200);
            // Cleared as soon as the sync is posted, so each request triggers at most one sync.
            pendingScroll = false;  // 重置标记
        }
    }

    @Override
    public void onLoadResult(boolean isNet, Throwable e) {
        viewHelper.dismissProgress(getChildFragmentManager());
        // A network failure only shows a toast and keeps the header. Any other failure hides the
        // header, drops the top margin so the error view fills the space, and shows the error.
        if (isNet) {
            ToastUtils.show(getActivity(), getString(R.string.tip_calendar_error), Toast.LENGTH_SHORT);
        } else {
            headerView.setVisibility(View.GONE);
            FrameLayout.LayoutParams ptrDrarevelLayoutParams = (FrameLayout.LayoutParams) mPtrFrame.getLayoutParams();
            ptrDrarevelLayoutParams.setMargins(0, 0, 0, 0);
            mPtrFrame.setLayoutParams(ptrDrarevelLayoutParams);
            showError(e);
        }
    }

    //失败的回调
    @Override
    public void showLoading() {
        ToastUtils.show(getActivity(), getString(R.string.fail_toast), Toast.LENGTH_SHORT);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
        ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(0, 100);
    }

    @Override
    public void showError(Throwable e) {
        viewHelper.dismissProgress(getChildFragmentManager());
        // Ends any pull-to-refresh animation before the error is reported.
        mPtrFrame.refreshComplete();
        // Error toasts appear only when the presenter already holds rows and the error is a
        // RetrofitException.
        if (!CollectionUtils.isEmpty(presenter.items) && e instanceof RetrofitException) {
            //数据错误
            if (((RetrofitException) e).kind == 1) {
                ToastUtils.show(getActivity(), getString(R.string.data_error), Toast.LENGTH_SHORT);
            } else {
                //其它网络原因引起的错误
                ToastUtils.show(getActivity(), getString(R.string.error_net_tip), Toast.LENGTH_SHORT);
            }
        }
        // Keeps the current rows when more pages remain and the adapter holds at least 12 items.
        // Otherwise paging ends and the base error handling runs.
        if (presenter.hasMore && monitorAdapter.getItemCount() >= 12) {
            monitorAdapter.loadMoreFail();
        } else {
            monitorAdapter.loadMoreEnd();
            super.showError(e);
        }
    }

    @Override
    public void addData(List<Object> list) {
        super.addData(list);
        // 首页数据时滚动到对应的条目
        if (presenter.getLoadMode() == 1 && presenter.isLoadEnabled()){
            int pos = 0;
            int num = 0;
            int date = 0;
            for (Object object : list) {
                // Counts movie rows in num and date header rows in date until more than 12 movies,
                // or more than the presenter's prependCount when it is non-zero, have been walked;
                // pos is the total number of items passed. Example: one header followed by 20
                // movies ends with num 13, date 1, pos 14.
                if (num > 12 || (presenter.prependCount != 0 && num > presenter.prependCount))
                    break;
                if (object instanceof String){
                    date++;
                }else{
                    num++;
                }
            }
            pos = num + date;

            // Continuing the one-header, twenty-movie case: pos is 14 and item 12 is a movie, so
            // the list scrolls to 13 with a 24 dp offset. If the item two before pos is a header,
            // the list scrolls to that header with a 5 px offset instead.
            if (list.get(pos - 2) instanceof String){
                ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(pos - 2, 5);
            }else{
                ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(pos - 1, DensityUtils.dp2px(24.0F));
            }

        }
        // Runs in every case, so the progress from selectCalendar or setRefreshing is closed once
        // rows arrive.
        viewHelper.dismissProgress(getChildFragmentManager());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //影片条目点击事件
        boardDelegate.onItemClick(monitorAdapter.getItem(position), getActivity());
    }

    @Override
    public boolean useHeadLineTip() {
        // Returning false keeps the base class's headline tip turned off for this list.
        return false;
    }
}
