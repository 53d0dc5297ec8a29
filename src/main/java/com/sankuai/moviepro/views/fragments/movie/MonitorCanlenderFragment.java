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
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.time.TimeUtils;
import com.sankuai.moviepro.common.views.GreedyRecyclerView;
import com.sankuai.moviepro.common.views.pinned.PinnedHeader;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieBoardPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.CalendarView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.PullHeaderCallback;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.views.activities.MonitorMovieActivity;
import com.sankuai.moviepro.views.adapter.MonitorMovieAdapter;
import com.sankuai.moviepro.views.adapter.netcasting.CalendarPickerAdapter;
import com.sankuai.moviepro.views.custom_views.CalendarHeaderView;
import com.sankuai.moviepro.views.custom_views.dialog.CalendarDialog;
import com.sankuai.moviepro.views.custom_views.dialog.ConfirmDialog;
import com.sankuai.moviepro.views.fragments.movieboard.MovieBoardDelegate;
import com.sankuai.moviepro.views.fragments.movieboard.MovieBoardDelegateImpl;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class MonitorCanlenderFragment extends PageRcFragment implements BaseQuickAdapter.a, CalendarView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MovieCalendar> calendars;
    public MovieBoardDelegate boardDelegate;

    //当前的日期
    public String currentDate;
    public LinearRecyclerView listView;
    //日历列表
    public RecyclerView calendarRecycler;
    //日历列表适配器
    public CalendarPickerAdapter calendarAdapter;
    //日历对话框
    public CalendarDialog calendarDialog;
    //头部影片日历布局
    public View headerView;
    //头部影片日历高度
    public int headerHeight;
    public Handler handler;
    //日历模式
    public int dateMode;

    public boolean pendingScroll = false;  // 标记是否需要在下次加载后滚动

    //影单适配器
    public MonitorMovieAdapter monitorAdapter;
    //刷新间隔30分钟
    public final long refreshInterval = 30 * 60 * 1000;
    //上次刷新时间
    public long lastRefreshTime = System.currentTimeMillis();

    public MonitorCanlenderFragment() {
        currentDate = DateUtils.a(TimeUtils.a());
        handler = new Handler();
        dateMode = 1;
    }

    @Override
    public BasePresenter c() {
        return getBoardPresenter();
    }

    /**
     * 设置影片列表数据
     */
    @Override
    public void setData(Object data) {
        a_((List) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so that c(), which goes through boardDelegate, has a
        // delegate if the base class calls it during creation.
        boardDelegate = new MovieBoardDelegateImpl();
        super.onCreate(savedInstanceState);
        headerHeight = (int) getResources().getDimension(R.dimen.moviecalendar_height);
        //设置空白页的资源文件
        s.a = R.drawable.component_new_empty_statue;
        s.b = getContext().getString(R.string.empty_coming);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        headerView = createHeaderView(inflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, headerHeight);
        // Inserted just before the last child, so in the FrameLayout the last child stays drawn
        // above the header.
        view.addView(headerView, view.getChildCount() - 1, layoutParams);
        // The header stays hidden until calendars arrive; b(List) shows it again when the
        // presenter's h() is true.
        if (CollectionUtils.a(calendars)) {
            headerView.setVisibility(View.GONE);
        }
        listView = view.findViewById(R.id.root_recycle);
        mPtrFrame = (PtrDrarevelFrameLayout) view.findViewById(R.id.ptr_root);
        FrameLayout.LayoutParams ptrDrarevelLayoutParams = (FrameLayout.LayoutParams) mPtrFrame.getLayoutParams();
        // The top margin of headerHeight keeps the pull frame below the header. The margin drops
        // to 0 where the header is hidden.
        ptrDrarevelLayoutParams.setMargins(0, headerHeight, 0, 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createCalendarDialog();
        CalendarHeaderView calendarHeaderView = new CalendarHeaderView(getContext());
        mPtrFrame.setHeaderView(calendarHeaderView);
        mPtrFrame.a((PullHeaderCallback) calendarHeaderView);
        monitorAdapter.a((BaseQuickAdapter.a) this);
        monitorAdapter.a((PinnedHeader) listView);
        listView.a(monitorAdapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
                    int firstVisibleItem = layoutManager.n();
                    scrollToSection(firstVisibleItem);
                }
            }
        });

        monitorAdapter.a((PinnedHeader) listView);
        // The host activity must be a MonitorMovieActivity, or this cast fails. The adapter
        // receives the activity's selectedMovies list.
        monitorAdapter.a(((MonitorMovieActivity)getActivity()).selectedMovies);
        //添加影单事件
        monitorAdapter.a(new Action1() {
            @Override
            public void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "018c091e0f27d7f5b104dc92e96c3850", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "018c091e0f27d7f5b104dc92e96c3850");
                    return;
                }
                final MYComingMovie movie = (MYComingMovie) o;
                //已添加
                if (movie.itemType == 3) {
                    ToastUtils.a(getActivity(), getString(R.string.have_add_movie));
                }
                // The limit toast does not stop the flow either; the movie still goes through
                // addMovieToCalendar below.
                if (movie.itemType == 2 && ((MonitorMovieActivity) getActivity()).selectedMovies.size() >= 10) {
                    Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.movie_max), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                if (movie.itemType == 2) {
                    if (!TextUtils.isEmpty(movie.rt)) {
                        // Release strings of 8 characters or fewer skip the date check. Longer
                        // ones are parsed with pattern p and compared against DateUtils.j(); a
                        // result of 15 or less adds directly, and anything above 15 needs
                        // confirmation in the dialog.
                        if (movie.rt.length() <= 8 || DateUtils.a(DateUtils.a(movie.rt, DateUtils.p), DateUtils.j()) <= 15) {
                            addMovieToCalendar(movie);
                        } else {
                            final ConfirmDialog dialog = new ConfirmDialog(getActivity());
                            dialog.a().a("该影片已经不在热映了").b("还要继续选择吗？").a(false).b("再想想", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.d();
                                }
                            }).a("继续选择", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addMovieToCalendar(movie);
                                }
                            });
                            dialog.b();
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
        // movieMain carries the toggled itemType back. The row's type is copied and the adapter
        // refreshed only when toggleMovieSelection returns true.
        if(((MonitorMovieActivity)getActivity()).toggleMovieSelection(movieMain)){
            movie.itemType = movieMain.itemType;
            monitorAdapter.c();
        }
    }

    //创建头部影片日历布局
    private View createHeaderView(LayoutInflater inflater) {
        View header = inflater.inflate(R.layout.header_movie_wb_calendar, null);

        calendarRecycler = (GreedyRecyclerView) header.findViewById(R.id.rcv_calendar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.b(LinearLayoutManager.HORIZONTAL);
        calendarRecycler.setLayoutManager(layoutManager);
        calendarAdapter = new CalendarPickerAdapter(getActivity());
        calendarAdapter.a(new CalendarPickerAdapter.a() {
            @Override
            public void a(int position) {
                if (dateMode == 1) {
                    AnalyseTracker.a("c_moviepro_pi37sh2s","b_moviepro_a9eh9yux_mc");
                } else {
                    AnalyseTracker.a("c_moviepro_cedss3tc","b_moviepro_n14ruaob_mc");
                }
                MovieCalendar calendar = calendarAdapter.f(position);
                selectCalendar(calendar);
            }
        });
        if (!CollectionUtils.a(calendars)) {
            // Calendars already exist when the header is built, so the next a_ call must refresh
            // the selected date from the list position.
            pendingScroll = true;  // 标记需要滚动
            calendarAdapter.a(calendars, findDateIndex());
        }
        calendarRecycler.setAdapter(calendarAdapter);

        header.findViewById(R.id.fl_calendar_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateMode == 1) {
                    AnalyseTracker.a("c_moviepro_pi37sh2s","b_moviepro_qb472gfq_mc");
                } else {
                    AnalyseTracker.a("c_moviepro_cedss3tc","b_moviepro_74hmpmvc_mc");
                }

                if (calendarDialog == null) {
                    createCalendarDialog();
                }
                if (!calendarDialog.b())
                    return;
                String dayString = ((MovieBoardPresenter) u).f();
                calendarDialog.a(dayString);
                calendarDialog.c();
                calendarDialog.show();
                ((MovieBoardPresenter) u).a(false, dayString.substring(0, 7),
                        false);
                boardDelegate.e();
            }

        });
        return header;
    }

    //选择日历
    private void selectCalendar(MovieCalendar calendar){
        boardDelegate.a(calendar);
        // Re-selecting the current date sends no request, but boardDelegate.a still receives the
        // calendar first.
        if (calendar.date.equals(((MovieBoardPresenter) u).f())){
            //已经选中则不重新请求
            return;
        }
        if (calendar == null || calendar.count == 0) {
            ToastUtils.a(getActivity(), boardDelegate.c(), Toast.LENGTH_SHORT);
            return;
        }

        // A negative count requests only c(date). A positive count also calls b and a before c.
        if (calendar.count < 0) {
            s.a(getChildFragmentManager());
            ((MovieBoardPresenter) u).c(calendar.date);
        } else {
            s.a(getChildFragmentManager());
            ((MovieBoardPresenter) u).b(calendar.date);
            ((MovieBoardPresenter) u).a(calendar.date);
            ((MovieBoardPresenter) u).c(calendar.date);
        }
    }

    @Override
    public void a(String date) {
        // Converts the date from pattern p to pattern r so it can match the String header rows in
        // the adapter data. The first match wins; with no match the list does not move.
        date = DateUtils.b(date, DateUtils.p, DateUtils.r);

        int scrollDate = 0;

        List<Object> datas = monitorAdapter.j();

        for (int i = 0; i < datas.size(); i++) {
            Object data = datas.get(i);
            if (data instanceof String) {
                String dateString = ((String) data);
                if (date.equals(dateString)) {
                    scrollDate = i;
                    //滚动到指定的日期
                    ((LinearLayoutManager) listView.getLayoutManager()).b(scrollDate, 0);
                    // Scrolling to index 0 may leave the list where it is, so onScrolled is called
                    // directly to refresh scroll-driven state.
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
        if (calendarDialog != null){
            return;
        }
        calendarDialog = new CalendarDialog(getActivity(), (MovieBoardPresenter) u,
                boardDelegate.b(), boardDelegate.c());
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
        // An index of -1 reaches this point when no item is visible.
        Object obj = monitorAdapter.f(flv);
        float sectionHeight = getResources().getDimension(R.dimen.section_height);
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        View view = layoutManager.c(flv);
        if (view == null) return;
        // Date header rows (String items) and rows whose bottom edge lies within the section
        // height from the top are skipped by recursing to the next index. The date therefore comes
        // from the first movie row that is mostly visible. Recursion stops when the layout manager
        // returns no view.
        if (!(obj instanceof String) && !(view.getBottom() < sectionHeight)) {
            String date = boardDelegate.a(obj);
            if (!TextUtils.isEmpty(date)) {
                ((MovieBoardPresenter) u).b(date);
                ((MovieBoardPresenter) u).c(date);
            }
        } else {
            scrollToSection(flv + 1);
        }
    }

    @Override
    public void a(boolean loading) {
        if (loading) {
            s.a(getChildFragmentManager());
        } else {
            s.b(getChildFragmentManager());
        }
    }

    @Override
    public void b(boolean b) {
        calendarDialog.b(b);
    }

    @Override
    public BaseQuickAdapter i() {
        // monitorAdapter is assigned only here; onViewCreated uses it.
        return monitorAdapter = new MonitorMovieAdapter(getActivity());
    }

    @Override
    public boolean B_() {
        return true;
    }

    @Override
    public int ae_() {
        return R.layout.ptr_linear_recycler;
    }

    @Override
    public void b(List calendars) {
        s.b(getChildFragmentManager());
        if (((MovieBoardPresenter) u).h()) {
            headerView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams ptrDrarevelLayoutParams = (FrameLayout.LayoutParams) mPtrFrame.getLayoutParams();
            ptrDrarevelLayoutParams.setMargins(0, headerHeight, 0, 0);
            mPtrFrame.setLayoutParams(ptrDrarevelLayoutParams);
        }
        this.calendars = calendars;
        int finalIndex = findDateIndex();
        calendarAdapter.a(calendars, finalIndex);
        LinearLayoutManager layoutManager = ((LinearLayoutManager) calendarRecycler.getLayoutManager());
        // Scrolls the strip to finalIndex - 2, or to 0 for indices below 3. Example: index 7
        // scrolls to 5, and index 2 scrolls to 0.
        layoutManager.b(finalIndex < 3 ? 0 : finalIndex - 2, 0);
    }

    private int findDateIndex() {
        // Falls back to 7 when no entry matches the presenter's selected date. On an empty list
        // the loop never runs and 7 is returned.
        int index = 7;
        for (int i = 0; i < calendars.size(); i++) {
            MovieCalendar c = calendars.get(i);
            if (c.date.equals(((MovieBoardPresenter) u).f())) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public boolean r() {
        return false;
    }

    @Override
    public void a(Map dates) {
        calendarDialog.a(dates);
        calendarDialog.b(false);
    }

    @Override
    public String aq_() {
        return boardDelegate.d();
    }

    public MovieBoardPresenter getBoardPresenter() {
        return boardDelegate.a();
    }

    @Override
    public void K_() {
        super.K_();
        pendingScroll = true;  // 下次请求数据后需要滚动
    }

    @Override
    public void onResume() {
        super.onResume();
        String newDate = DateUtils.a(TimeUtils.a());
        // A change of calendar day reloads at once and skips the interval check.
        if (!currentDate.equals(newDate)) {
            currentDate = newDate;
            ((MovieBoardPresenter) u).a(false);
            return;
        }
        // 30 minutes is 1,800,000 ms. lastRefreshTime starts at construction, so the first timed
        // reload comes at least 30 minutes after the fragment is created.
        if (System.currentTimeMillis() - lastRefreshTime > refreshInterval) {
            lastRefreshTime = System.currentTimeMillis(); // 更新上次刷新时间
            ((MovieBoardPresenter) u).a(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops queued delayed scroll updates so none run against the destroyed list view.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void a_(List list) {
        super.a_(list);

        if (pendingScroll) {
            // The 200 ms delay gives the list a layout pass before the first visible index is
            // read. The flag is cleared at once, so each load triggers one update.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
                    int firstVisibleItem = layoutManager.n();
                    if (firstVisibleItem >= 0) {
                        scrollToSection(firstVisibleItem);
                    }
                }
            }, 200);
            pendingScroll = false;  // 重置标记
        }
    }

    @Override
    public void a(boolean isNet, Throwable e) {
        s.b(getChildFragmentManager());
        if (isNet) {
            ToastUtils.a(getActivity(), getString(R.string.tip_calendar_error), Toast.LENGTH_SHORT);
        } else {
            headerView.setVisibility(View.GONE);
            FrameLayout.LayoutParams ptrDrarevelLayoutParams = (FrameLayout.LayoutParams) mPtrFrame.getLayoutParams();
            ptrDrarevelLayoutParams.setMargins(0, 0, 0, 0);
            mPtrFrame.setLayoutParams(ptrDrarevelLayoutParams);
            a(e);
        }
    }

    //失败的回调
    @Override
    public void a() {
        ToastUtils.a(getActivity(), getString(R.string.fail_toast), Toast.LENGTH_SHORT);
    }

    @Override
    public void ag_() {
        ((LinearLayoutManager) listView.getLayoutManager()).b(0, 100);
    }

    @Override
    public void a(Throwable e) {
        s.b(getChildFragmentManager());
        mPtrFrame.e();
        // Error toasts appear only when the presenter's b_3 is non-empty and the error is a
        // RetrofitException.
        if (!CollectionUtils.a(((MovieBoardPresenter) u).b_3) && e instanceof RetrofitException) {
            //数据错误
            if (((RetrofitException) e).kind == 1) {
                ToastUtils.a(getActivity(), getString(R.string.data_error), Toast.LENGTH_SHORT);
            } else {
                //其它网络原因引起的错误
                ToastUtils.a(getActivity(), getString(R.string.error_net_tip), Toast.LENGTH_SHORT);
            }
        }
        // Keeps the current rows when the presenter's a_4 flag is set and the adapter reports at
        // least 12 items. Otherwise the adapter's f() and the base error handling run.
        if (((MovieBoardPresenter) u).a_4 && monitorAdapter.W_() >= 12) {
            monitorAdapter.g();
        } else {
            monitorAdapter.f();
            super.a(e);
        }
    }

    @Override
    public void c(List list) {
        super.c(list);
        // 首页数据时滚动到对应的条目
        if (((MovieBoardPresenter) u).j() == 1 && ((MovieBoardPresenter) u).i()){
            int pos = 0;
            int num = 0;
            int date = 0;
            for (Object object : list) {
                // Counts movie rows in num and date header rows in date until more than 12 movies,
                // or more than the presenter's O when O is non-zero, have been walked; pos is the
                // total number of items passed. Example: one header followed by 20 movies ends
                // with num 13, date 1, pos 14.
                if (num > 12 || (((MovieBoardPresenter) u).O != 0 && num > ((MovieBoardPresenter) u).O))
                    break;
                if (object instanceof String){
                    date++;
                }else{
                    num++;
                }
            }
            pos = num + date;

            // If the item two places back is a date header, the list scrolls to that header with
            // offset 5; otherwise it scrolls to pos - 1 with a 24 dp offset. In the example above,
            // index 12 is a movie, so the target is 13.
            if (list.get(pos - 2) instanceof String){
                ((LinearLayoutManager) listView.getLayoutManager()).b(pos - 2, 5);
            }else{
                ((LinearLayoutManager) listView.getLayoutManager()).b(pos - 1, DimenUtils.a(24.0F));
            }

        }
        s.b(getChildFragmentManager());
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        //影片条目点击事件
        Object obj = monitorAdapter.f(position);
        boardDelegate.a(obj, y());
    }

    @Override
    public boolean v() {
        return false;
    }
}
