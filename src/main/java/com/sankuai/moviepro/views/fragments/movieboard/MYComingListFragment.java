/*
 * Shows a paged list of upcoming movies beneath a horizontal strip of release dates, and keeps the
 * strip's selected date and the list's position in step. MYComingPresenter pushes data in through
 * the view callbacks: showCalendars fills the strip, showData and setItems fill the list,
 * setCalendarMap feeds the month dialog, and the error callbacks either toast or collapse the
 * strip. Tapping a strip date goes through selectCalendar to the presenter, while a list coming to
 * rest runs updateDateForPosition, which writes the date of the first fully shown movie back to
 * the presenter. onCreateView must insert the header before showCalendars or showCalendarError
 * touch it. Most methods first offer the call to PatchProxy and skip their own body when it takes
 * the call.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.HeaderFooterRcview;
import com.sankuai.movie.recyclerviewlib.RecyclerRefreshLayout;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.time.TimeUtils;
import com.sankuai.moviepro.common.views.GreedyRecyclerView;
import com.sankuai.moviepro.model.entities.MYComingMovie;
import com.sankuai.moviepro.model.entities.MovieCalendar;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.mvp.presenter.BasePresenter;
import com.sankuai.moviepro.mvp.presenter.movieboard.MYComingPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MovieBoardView;
import com.sankuai.moviepro.views.adapter.movieboard.MYComingAdapter;
import com.sankuai.moviepro.views.adapter.movieboard.MovieCalendarAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;
import com.sankuai.moviepro.views.custom_views.PullToRefreshHeader;
import com.sankuai.moviepro.views.custom_views.dialog.MovieCalendarDialog;

import java.util.List;
import java.util.Map;

public class MYComingListFragment extends PageItemRcFragment implements MovieBoardView {
    /**
     * Static and shared by every instance; passed with each method's numeric id to
     * PatchProxy.isSupport and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView calendarRecyclerView; //日历recyclerView
    private MovieCalendarAdapter calendarAdapter; //日历adapter
    private MovieCalendarDialog calendarDialog; //年月日历dialog
    private View calendarHeader;    //日历header layout
    /**
     * Set in onCreate, then used both as the header's height and as the refresh layout's top
     * margin, so the list starts right under the strip; the two uses must stay equal.
     */
    private int calendarHeight;   //日历高度

    /**
     * Null until the first showCalendars; onCreateView and createHeaderView test it with isEmpty,
     * so a rebuilt view reuses the last strip data without a new load.
     */
    private List<MovieCalendar> calendars; //日历数据
    /**
     * Made in the constructor and again in onCreateView after onDestroyView has cleared it; its
     * only use is the delayed date sync posted by showData.
     */
    private Handler handler;

    /**
     * Set only by createHeaderView when cached calendars exist, and cleared by the next showData
     * after it posts one sync.
     */
    private boolean pendingScroll; //数据加载后是否需要根据列表位置同步当前日期
    /**
     * 1000 * 60 * 30 = 1,800,000 ms; onResume compares elapsed time against this.
     */
    private final long refreshInterval = 1000 * 60 * 30; //半小时刷新一次数据
    /**
     * Starts at construction time and is moved forward only by the timed branch of onResume, not
     * when the day changes.
     */
    private long lastRefreshTime = System.currentTimeMillis(); //上次刷新时间
    /**
     * Formatted the same way as in onResume, so a plain string compare there detects a new day.
     */
    private String currentDate = DateUtils.formatDate(TimeUtils.getNow()); //当前日期

    private int selectedIndex = -1; //选中索引

    /**
     * Goes through newPresenter so the presenter is a MYComingPresenter; every (MYComingPresenter)
     * presenter cast in this class depends on that.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * new Handler() binds to the Looper of the thread that builds the fragment.
     */
    public MYComingListFragment() {
        handler = new Handler();
    }

    @Override
    public void setData(Object data) {
        // Raw cast: anything that is not a List throws ClassCastException here.
        showData((List) data);
    }

    public static MYComingListFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 12919, new Class[0], MYComingListFragment.class)) {
            return (MYComingListFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 12919, new Class[0], MYComingListFragment.class);
        }
        // Arguments are an empty Bundle; nothing in this class reads them.
        MYComingListFragment fragment = new MYComingListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12920, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12920, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView, which needs it for the header params and the list
        // margin.
        calendarHeight = (int) getResources().getDimension(R.dimen.moviecalendar_height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12921, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12921, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base view is cast to FrameLayout below, so the base class must return one.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        if (handler == null) {
            handler = new Handler();
        }
        FrameLayout frameLayout = (FrameLayout) view;
        calendarHeader = createHeaderView(inflater);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.calendarHeight);
        // Inserted at childCount - 1, just before the last child, so that child still draws above
        // the header; with two children the header lands at index 1.
        frameLayout.addView(calendarHeader, frameLayout.getChildCount() - 1, params);
        if (CollectionUtils.isEmpty(this.calendars)) {
            // Kept gone until data arrives; showCalendars makes it visible again.
            calendarHeader.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams refreshParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // The margin is reserved even while the header is gone; only showCalendarError sets it
        // back to 0.
        refreshParams.setMargins(0, calendarHeight, 0, 0);

        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12922, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12922, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Cast is safe only because createAdapter returns a MYComingAdapter.
        MYComingAdapter adapter = (MYComingAdapter) getRecyclerAdapter();
        HeaderFooterRcview recyclerView = getRecyclerView();
        recyclerView.a(adapter);
        recyclerView.a(new RecyclerView.l() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 12886, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 12886, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.a(recyclerView, newState);
                // 0: 滚动停止
                if (newState == 0) {
                    //更新当前日期
                    int firstVisibleItem = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).l();
                    updateDateForPosition(firstVisibleItem);
                }
            }
        });

        // Runs after the presenter exists, because the dialog is built around it; setDialogLoading
        // and setCalendarMap depend on this.
        initCalendarDialog();
    }

    @Override
    public RecyclerRefreshLayout createRefreshLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12923, new Class[0], RecyclerRefreshLayout.class)) {
            return (RecyclerRefreshLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12923, new Class[0], RecyclerRefreshLayout.class);
        }
        return new RecyclerRefreshLayout(getActivity()) {
            @Override
            public View a(Context context, AttributeSet attrs) {
                return createRecyclerView(context, attrs);
            }

            public RecyclerView createRecyclerView(Context context, AttributeSet attrs) {
                if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, 12880, new Class[]{Context.class, AttributeSet.class}, RecyclerView.class)) {
                    return (RecyclerView) PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, 12880, new Class[]{Context.class, AttributeSet.class}, RecyclerView.class);
                }
                HeaderFooterRcview view = new HeaderFooterRcview(context);
                // The list gets the platform id android.R.id.list.
                view.setId(android.R.id.list);
                return view;
            }

            @Override
            public com.a.a.a.a.c_2 a(Context context, com.a.a.a.d_2.c_2 mode, TypedArray attrs) {
                if (PatchProxy.isSupport(new Object[]{context, mode, attrs}, this, changeQuickRedirect, false, 12881, new Class[]{Context.class, com.a.a.a.d_2.c_2.class, TypedArray.class}, com.a.a.a.a.c_2.class)) {
                    return (com.a.a.a.a.c_2) PatchProxy.accessDispatch(new Object[]{context, mode, attrs}, this, changeQuickRedirect, false, 12881, new Class[]{Context.class, com.a.a.a.d_2.c_2.class, TypedArray.class}, com.a.a.a.a.c_2.class);
                }
                // Labels for pulling, refreshing and release come from string resources, and the
                // text colour from hex_aaaaaa.
                PullToRefreshHeader layout = new PullToRefreshHeader(context, mode, getPullToRefreshScrollDirection(), attrs);

                layout.setPullLabel(getString(R.string.pull_lable));
                layout.setRefreshingLabel(getString(R.string.refreshing_label));
                layout.setReleaseLabel(getString(R.string.release_label));
                layout.setTextColor(getResources().getColorStateList(R.color.hex_aaaaaa));

                return layout;
            }
        };
    }

    private View createHeaderView(LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, false, 12924, new Class[]{LayoutInflater.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, false, 12924, new Class[]{LayoutInflater.class}, View.class);
        }
        // Inflated with a null root, so the XML root's layout params are dropped; onCreateView
        // supplies FrameLayout params instead.
        View header = inflater.inflate(R.layout.header_movie_calendar, null);
        // Cast requires the layout to declare rcv_calendar as a GreedyRecyclerView.
        calendarRecyclerView = (GreedyRecyclerView) header.findViewById(R.id.rcv_calendar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.b(LinearLayoutManager.HORIZONTAL);
        calendarRecyclerView.setLayoutManager(layoutManager);
        calendarAdapter = new MovieCalendarAdapter(getActivity());
        calendarAdapter.setOnCalendarClickListener(new MovieCalendarAdapter.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 12882, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 12882, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                MovieCalendar calendar = calendarAdapter.getItem(position);
                selectCalendar(calendar);
            }
        });
        // On a view rebuild with cached calendars the strip is refilled at once, and pendingScroll
        // makes the next showData resync the date from the list.
        if (!CollectionUtils.isEmpty(calendars)) {
            pendingScroll = true;
            calendarAdapter.setData(calendars, getSelectedCalendarIndex());
        }
        calendarRecyclerView.setAdapter(calendarAdapter);

        //年月日历
        header.findViewById(R.id.tv_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the dialog if needed, and opens it only when canShow allows, at the
                // presenter's selected date. It then asks the presenter for that month, passing
                // the first seven characters of the date; a shorter string throws
                // StringIndexOutOfBoundsException.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12890, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 12890, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (calendarDialog == null)
                    initCalendarDialog();
                if(calendarDialog.canShow()) {
                    String selectedDate = ((MYComingPresenter) presenter).getSelectedDate();
                    calendarDialog.setDate(selectedDate);
                    calendarDialog.refreshViews();
                    calendarDialog.show();
                    ((MYComingPresenter) presenter).loadMovies(false, selectedDate.substring(0, 7), false);
                    Analytics.logEvent("b_3jqih");
                }
            }
        });

        return header;
    }

    /**
     * Does nothing when the tapped date is already selected, and toasts when it has no movies. A
     * negative count only asks loadDateIfNeeded for that date and leaves the selection alone. A
     * positive count moves the selection and loads movies for it. Both load paths show the footer
     * spinner first.
     */
    private void selectCalendar(MovieCalendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, false, 12925, new Class[]{MovieCalendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, false, 12925, new Class[]{MovieCalendar.class}, Void.TYPE);
            return;
        }
        // The logged name is the date with every "-" removed.
        Analytics.logEvent("b_GZ2r6", "name", calendar.date.replace("-", ""));
        if (calendar.date.equals(((MYComingPresenter) presenter).getSelectedDate()))
            return;
        //没有数据，无法选择该上映日期
        if (calendar == null || calendar.count == 0) {
            ToastUtils.showToast(getActivity(), R.string.tip_no_moviedata, 0);
            return;
        }

        if (calendar.count < 0) {
            showFooterLoading();
            ((MYComingPresenter) presenter).loadDateIfNeeded(calendar.date);
        } else {   //滚动到指定日期
            showFooterLoading();
            ((MYComingPresenter) presenter).setSelectedDate(calendar.date);
            ((MYComingPresenter) presenter).loadMoviesByDate(calendar.date);
            ((MYComingPresenter) presenter).loadDateIfNeeded(calendar.date);
        }
    }

    /**
     * 滚动到指定日期
     *
     * @param date
     */
    @Override
    public void scrollToDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 12926, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, 12926, new Class[]{String.class}, Void.TYPE);
            return;
        }
        String newDate = DateUtils.convertDate(date, DateUtils.SOURCE_FORMAT, DateUtils.TARGET_FORMAT);
        List<Object> adapterData = getRecyclerAdapter().getData();
        for (int i = 0; i < adapterData.size(); i++) {
            Object item = adapterData.get(i);
            if (item instanceof String && newDate.equals(((String) item))) {
                ((LinearLayoutManager) getRecyclerView().getLayoutManager()).a(i, 0);
                if (i == 0) {
                    getRecyclerView().g(0, 0);
                }
                break;
            }
        }
    }

    /**
     * Creates the dialog at most once; both the header click and onViewCreated call it, so repeat
     * calls are harmless.
     */
    private void initCalendarDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12927, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12927, new Class[0], Void.TYPE);
            return;
        }
        if (calendarDialog == null)
            calendarDialog = new MovieCalendarDialog(getActivity(), (MYComingPresenter) presenter);
    }

    /**
     * 设置当前日期
     *
     * @param firstVisibleItem
     */
    private void updateDateForPosition(int firstVisibleItem) {
        String date = null;
        if (PatchProxy.isSupport(new Object[]{firstVisibleItem}, this, changeQuickRedirect, false, 12928, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstVisibleItem}, this, changeQuickRedirect, false, 12928, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A negative index means there is no position to read, so nothing changes.
        if (firstVisibleItem < 0)
            return;
        float pinHeight = getResources().getDimension(R.dimen.section_height);
        Object item = getRecyclerAdapter().getItem(firstVisibleItem);
        View firstChild = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).c(firstVisibleItem);
        if (item instanceof String || firstChild.getBottom() < pinHeight) {
            updateDateForPosition(firstVisibleItem + 1);
        } else {  //根据完整显示的movie的rt或者time来设置当前选中的日期
            if (item instanceof MYComingMovie) {
                MYComingMovie movie = (MYComingMovie) item;
                date = TextUtils.isEmpty(movie.rt) ? movie.time : movie.rt;
                // A movie with neither rt nor time leaves the selected date as it was.
                if (TextUtils.isEmpty(date))
                    return;
                ((MYComingPresenter) presenter).setSelectedDate(date);
                ((MYComingPresenter) presenter).loadDateIfNeeded(date);
            }
        }
    }

    //底部loading
    @Override
    public void setFooterLoading(boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12929, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12929, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (isLoading)
            super.showFooterLoading();
        else
            super.hideFooter();
    }

    //年月日历dialog loading
    @Override
    public void setDialogLoading(boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12930, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12930, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        calendarDialog.setLoading(isLoading);
    }

    @Override
    public RecyclerViewAdapter<Object> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12931, new Class[0], RecyclerViewAdapter.class)) {
            return (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12931, new Class[0], RecyclerViewAdapter.class);
        }
        return new MYComingAdapter(getHostContext(), this);
    }

    @Override
    public void showCalendars(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 12932, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 12932, new Class[]{List.class}, Void.TYPE);
            return;
        }
        hideFooter();
        if (((MYComingPresenter) presenter).hasCalendarData()) {
            this.calendarHeader.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams refreshParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
            refreshParams.setMargins(0, calendarHeight, 0, 0);
            refreshLayout.setLayoutParams(refreshParams);
        }
        this.calendars = list;
        int selectedIndex = getSelectedCalendarIndex();
        calendarAdapter.setData(list, selectedIndex);
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.calendarRecyclerView.getLayoutManager();
        layoutManager.a(selectedIndex < 3 ? 0 : selectedIndex - 2, 0);
    }

    /**
     * Linear search for the presenter's selected date in calendars; returns 7 when no entry
     * matches. Callers make sure calendars is non-null first.
     */
    private int getSelectedCalendarIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12933, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12933, new Class[0], Integer.TYPE);
        }
        for (int i = 0; i < calendars.size(); i++) {
            if (calendars.get(i).date.equals(((MYComingPresenter) presenter).getSelectedDate()))
                return i;
        }
        return 7;
    }

    @Override
    public void setCalendarMap(Map map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, 12934, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, 12934, new Class[]{Map.class}, Void.TYPE);
            return;
        }
        this.calendarDialog.setCalendarData(map);
    }

    @Override
    public void showData(List data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 12935, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 12935, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // After the base class shows the rows, a pending sync runs once, 200 ms later, so it reads
        // positions from the newly shown list. The flag is cleared right away, so later loads do
        // not repeat it.
        super.showData(data);
        if (pendingScroll) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12887, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12887, new Class[0], Void.TYPE);
                        return;
                    }
                    int firstVisibleItem = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).l();
                    if (firstVisibleItem >= 0) {
                        updateDateForPosition(firstVisibleItem);
                    }
                }
            }, 200);
            pendingScroll = false;
        }
    }

    @Override
    public void showCalendarError(boolean toast, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(toast ? (byte) 1 : (byte) 0), throwable}, this, changeQuickRedirect, false, 12936, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(toast ? (byte) 1 : (byte) 0), throwable}, this, changeQuickRedirect, false, 12936, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE);
            return;
        }
        hideFooter();
        if (toast) {
            ToastUtils.showTextToast(getActivity(), "上映日历读取失败!", 0);
            return;
        }
        this.calendarHeader.setVisibility(View.GONE);
        FrameLayout.LayoutParams refreshParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        refreshParams.setMargins(0, 0, 0, 0);
        refreshLayout.setLayoutParams(refreshParams);
        showError(throwable);
    }

    @Override
    public void showFailToast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12937, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12937, new Class[0], Void.TYPE);
        } else {
            // The message comes from the fail_toast string resource.
            ToastUtils.showTextToast(getActivity(), getString(R.string.fail_toast), 0);
        }
    }


    @Override
    public void showError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 12938, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 12938, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The footer and the pull-to-refresh indicator are stopped on both branches below.
        hideFooter();
        completeRefresh();
        // On the first page, with at least 12 items already shown, the list is kept and only the
        // footer fails with a toast. Otherwise pageFooterView is removed and the full error view is
        // shown.
        if (((MYComingPresenter) presenter).firstPage &&
                getRecyclerAdapter().getItemCount() >= 12) {
            showFooterFailed();
            ToastUtils.showTextToast(getActivity(), getString(R.string.error_net_tip), 0);
        } else {
            getRecyclerView().m(pageFooterView);
            super.showError(t);
        }
    }

    @Override
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12939, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12939, new Class[0], Void.TYPE);
            return;
        }
        ((LinearLayoutManager) getRecyclerView().getLayoutManager()).a(0, 100);
    }

    @Override
    public void setItems(List items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 12940, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 12940, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // On page 1, when more pages exist, counts titles and movies until more than 12 movies
        // have been seen, then picks a position from those counts. For example, with a title
        // followed by 13 movies, number is 13 and sections is 1. Index 12 is then a movie, so
        // position 13 is used with a 24 dp offset. If that index is a title, position number +
        // sections - 2 is used with offset 5 instead.
        super.setItems(items);
        if (((MYComingPresenter) presenter).getPage() == 1 && ((MYComingPresenter) presenter).hasMorePage()) {
            int number = 0;
            int sections = 0;
            for (Object object : items) {
                MYComingPresenter presenterRef = (MYComingPresenter) getPresenter();
                // The check comes before counting, so number can reach 13 before the loop stops.
                if (number > 12) {
                    break;
                }
                if (object instanceof String) {
                    sections++;
                } else {
                    number++;
                }
            }
            if ((items.get(number + sections - 2)) instanceof String) {
                ((LinearLayoutManager) getRecyclerView().getLayoutManager()).a(number + sections - 2, 5);
            } else {
                ((LinearLayoutManager) getRecyclerView().getLayoutManager()).a(number + sections - 1, DensityUtils.dpToPx(24.0F));
            }
        }
    }

    public MYComingPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12941, new Class[0], MYComingPresenter.class)) {
            return (MYComingPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12941, new Class[0], MYComingPresenter.class);
        } else {
            // Created fresh each time; createPresenter is the caller.
            return new MYComingPresenter();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12942, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12942, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        String now = DateUtils.formatDate(TimeUtils.getNow());
        if (!currentDate.equals(now)) {
            currentDate = now;
            setLoading(false);
        } else if (System.currentTimeMillis() - lastRefreshTime > refreshInterval) {   //超过半个小时刷新一次
            lastRefreshTime = System.currentTimeMillis();
            setLoading(false);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 12943, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 12943, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Object item = getRecyclerAdapter().getItem(position);
        if (item instanceof MYComingMovie) {
            MYComingMovie movie = (MYComingMovie) item;
            // Carries movieId and movie_name for the b_G4iiw click event.
            android.support.v4.h.a_2<String, Object> map = new android.support.v4.h.a_2<>();
            map.put("movieId", movie.id);
            map.put("movie_name", movie.nm);
            Analytics.logEvent("b_G4iiw", "click", map);
            MovieNavigator.openMovieDetail(getHostContext(), movie.id, movie.nm, null);
        }
    }

    /**
     * Turned on so load-more can show footer loading, failure and the hideFooter calls made here.
     */
    @Override
    public boolean supportsFooter() {
        return true;
    }

    @Override
    public boolean supportsHeader() {
        return false;
    }

    @Override
    public boolean shouldResetOnRefresh() {
        return false;
    }

    @Override
    public boolean isUseCache() {
        return true;
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12944, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12944, new Class[0], Void.TYPE);
            return;
        }
        super.refresh();
    }

    @Override
    public void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12945, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12945, new Class[0], Void.TYPE);
            return;
        }
        if (((MYComingPresenter) presenter).firstPage) {
        }
        footerShowing = false;
        super.loadMore();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12946, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12946, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        if (handler != null) {
            // Pending runnables from showData are dropped so they never run against a destroyed
            // view. The handler is cleared here and created again in onCreateView.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
