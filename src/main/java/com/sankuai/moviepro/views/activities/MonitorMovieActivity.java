/*
 * Screen for choosing movies to monitor and submitting them in one request. Three tabbed fragments
 * list movies whose itemType marks them as normal (2), newly selected (1) or already followed (3).
 * The selection can change in three ways: toggleMovieSelection adds or drops one movie, the
 * bottom-sheet list removes one, and the search screen returns a whole new selection through
 * onActivityResult. Each path edits the shared selectedMovies list and then resyncs the tab item
 * types, the poster strip with its count badge, and the sheet adapter. The start button joins the
 * selected ids for the presenter, whose outcome arrives in setData or onError.
 */
package com.sankuai.moviepro.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.entities.workbench.MonitorRefreshEvent;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.workbench.MonitorWorkbenchPresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.views.activities.search.MonitorMovieSearchActivity;
import com.sankuai.moviepro.views.adapter.MovieListAdapter;
import com.sankuai.moviepro.views.adapter.TabPagerAdapter;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.fragments.FragmentEntry;
import com.sankuai.moviepro.views.fragments.movie.FollowMovieFragment;
import com.sankuai.moviepro.views.fragments.movie.MonitorCanlenderFragment;
import com.sankuai.moviepro.views.fragments.movie.MonitorHotMovieFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click listener for its own header and footer views and as the MovieListView the
 * presenter reports back to, so the presenter cast in onClick and the callbacks setData and
 * onError belong together.
 */
public class MonitorMovieActivity extends BaseActivity2 implements View.OnClickListener, MovieListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    @BindView(R.id.pager)
    public ViewPager mPager;

    @BindView(R.id.tabs_indicate)
    public PagerSlidingTabStrip mTabsIndicate;

    @BindView(R.id.title)
    public TextView titleTxt;

    @BindView(R.id.cancel)
    public TextView cancelBtn;

    @BindView(R.id.action_start)
    public TextView actionStart;

    @BindView(R.id.search)
    public ImageView searchBtn;

    @BindView(R.id.movies_layout)
    public FrameLayout moviesLayout;

    @BindView(R.id.bottomSheet)
    public BottomSheetLayout bottomSheetLayout;

    //1 宣传监控电影 其他 发行监控电影
    public int movieType;
    /**
     * Ordered selection: newly picked movies (itemType 1) come first and followed movies (itemType
     * 3) sit at the tail, which toggleMovieSelection relies on when it computes its insertion
     * index.
     */
    public ArrayList<Movie> selectedMovies;
    public List<Movie> focusMovies; //我关注的
    public TabPagerAdapter pagerAdapter;
    //我关注的
    public FollowMovieFragment followFragment;
    //正在热映
    public MonitorHotMovieFragment hotFragment;
    //即将上映
    public MonitorCanlenderFragment comingFragment;

    /**
     * Replaced by a fresh TextView on every non-empty updateMoviesLayout call, because that method
     * first removes all children of moviesLayout.
     */
    public TextView badgeView;
    /**
     * Built lazily on the first toggleBottomSheet call and reused afterwards, so the RecyclerView
     * and its adapter are created only once.
     */
    public View bottomSheetView;
    /**
     * Null until the bottom sheet is first opened, which is why every place that edits
     * selectedMovies checks it for null before notifying it.
     */
    public MovieListAdapter movieAdapter;

    /**
     * Defaults to type 1 with empty lists; loadIntentData may overwrite the type and pre-fill both
     * lists before any view is built.
     */
    public MonitorMovieActivity() {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the body is skipped; the same guard opens most methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce847c8e9088890b2a66286e64c57d5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce847c8e9088890b2a66286e64c57d5c");
            return;
        }
        movieType = 1;
        selectedMovies = new ArrayList<Movie>();
        focusMovies = new ArrayList<Movie>();
    }

    /**
     * Casts whatever the presenter delivers to ResultEntity, so any other payload type would fail
     * here with a ClassCastException.
     */
    @Override
    public void setData(Object o) {
        handleAddResult((ResultEntity) o);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3fcc9c0f2abc370dfa937c4eaa81d667", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3fcc9c0f2abc370dfa937c4eaa81d667");
            return;
        }
        super.onCreate(savedInstanceState);
        // Hides the support action bar because the layout supplies its own title, cancel and
        // search views.
        getSupportActionBar().hide();
        // Intent data must be read before the fragments are created, since movieType is copied
        // into them a few lines below and the initial selection feeds updateMoviesLayout.
        if (getIntent() != null) {
            loadIntentData();
        }
        setContentView(R.layout.activity_monitor_movie);

        followFragment = new FollowMovieFragment();
        hotFragment = new MonitorHotMovieFragment();
        comingFragment = new MonitorCanlenderFragment();

        // The follow tab takes the type through listType while the other two use monitorType; all
        // three get the same movieType value.
        followFragment.listType = movieType;
        hotFragment.monitorType = movieType;
        comingFragment.monitorType = movieType;

        List<FragmentEntry> fragmentList = new ArrayList<FragmentEntry>();
        fragmentList.add(new FragmentEntry("我关注的", followFragment));
        fragmentList.add(new FragmentEntry("即将上映", comingFragment));
        fragmentList.add(new FragmentEntry("热映中", hotFragment));

        // Tab order is followed, coming, then now showing; onPageSelected maps positions 0, 1 and
        // 2 to its tracking ids in that order.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        mPager.setAdapter(pagerAdapter);
        // With three tabs, a limit of 2 keeps every page's fragment retained whichever tab is
        // shown, so refreshFragments and the sheet click handler can update all three adapters.
        mPager.setOffscreenPageLimit(2);
        mTabsIndicate.setViewPager(mPager);
        mPager.setCurrentItem(0);

        cancelBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        actionStart.setOnClickListener(this);

        // On each page switch, logs a tab-specific click under the page id for the current type,
        // then redraws that page's list so it reflects selection changes made while another tab
        // was showing.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (movieType == 1) {
                    if (position == 0) {
                        AnalyseTracker.trackClick("c_moviepro_pi37sh2s", "b_moviepro_evblgk70_mc");
                    } else if (position == 1) {
                        AnalyseTracker.trackClick("c_moviepro_pi37sh2s", "b_moviepro_hn6teg5s_mc");
                    } else {
                        AnalyseTracker.trackClick("c_moviepro_pi37sh2s", "b_moviepro_l3w08k15_mc");
                    }
                } else {
                    if (position == 0) {
                        AnalyseTracker.trackClick("c_moviepro_cedss3tc", "b_moviepro_30by1wqo_mc");
                    } else if (position == 1) {
                        AnalyseTracker.trackClick("c_moviepro_cedss3tc", "b_moviepro_9boxdwfh_mc");
                    } else {
                        AnalyseTracker.trackClick("c_moviepro_cedss3tc", "b_moviepro_22lckd5c_mc");
                    }
                }
                // Relies on every tab fragment being a PageRcFragment with an adapter field; the
                // cast would fail for any other fragment type.
                PageRcFragment pageRcFragment = (PageRcFragment) pagerAdapter.getItem(position);
                if (pageRcFragment != null) {
                    pageRcFragment.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Title text depends only on the type: 1 gets the first title, every other value gets the
        // second.
        if (movieType == 1) {
            titleTxt.setText("添加宣传监控电影");
        } else {
            titleTxt.setText("添加发行监控电影");
        }
        // Draws the strip from any followed movies passed in, or the empty-state hint when there
        // are none.
        updateMoviesLayout();

    }

    /**
     * Reads the monitor type (defaulting to 1) and an optional serialized list of already-followed
     * movies.
     */
    private void loadIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92d952608a3d70fa658f578ad75f67c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92d952608a3d70fa658f578ad75f67c6");
            return;
        }
        movieType = getIntent().getIntExtra("type", 1);
        // Followed movies are flagged with itemType 3 and appended to selectedMovies. The same
        // objects sit in both lists, so they form the tail that toggleMovieSelection inserts in
        // front of.
        if (getIntent().getSerializableExtra("focus_movies") != null) {
            ArrayList<Movie> movies = (ArrayList<Movie>) getIntent().getSerializableExtra("focus_movies");
            focusMovies.addAll(movies);
            for (Movie m : focusMovies) {
                m.itemType = 3; //已经关注的
            }
            selectedMovies.addAll(focusMovies);
        }
    }

    /**
     * Only the result code is checked, so any child activity that returns RESULT_OK replaces the
     * selection; the request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "8a3d6fab3a912599682b8f33673fbbbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "8a3d6fab3a912599682b8f33673fbbbe");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                selectedMovies.clear();
                // The search screen's "selmovies" list fully replaces the current selection, after
                // which the strip, the sheet list and all three tabs' item types are rebuilt from
                // it.
                ArrayList<Movie> movies = (ArrayList<Movie>) data.getSerializableExtra("selmovies");
                selectedMovies.addAll(movies);
                updateMoviesLayout();
                if (movieAdapter != null) {
                    movieAdapter.notifyDataSetChanged();
                }
                refreshFragments();
                break;
        }
    }

    /**
     * Supplies the presenter that the start button later casts from the inherited presenter field
     * to call startMonitor.
     */
    public MonitorWorkbenchPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e373923be0799173a8bc3734ec2e2bf", 4611686018427387904L)) {
            return (MonitorWorkbenchPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e373923be0799173a8bc3734ec2e2bf");
        }
        return new MonitorWorkbenchPresenter();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cd1f2e99577235f6583878a46895b8ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cd1f2e99577235f6583878a46895b8ee");
            return;
        }
        // cancel closes the screen, action_start submits, search opens the search screen for a
        // result, and movies_layout toggles the sheet of selected movies.
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.action_start:
                if (movieType == 1) {
                    AnalyseTracker.trackClick("c_moviepro_pi37sh2s", "b_moviepro_qtrtdmaf_mc");
                } else {
                    AnalyseTracker.trackClick("c_moviepro_cedss3tc", "b_moviepro_ngzfjiui_mc");
                }
                //开启监控
                if (CollectionUtils.isEmpty(selectedMovies)) {
                    ToastUtils.show(this, "请添加您要监控的影片");
                    return;
                }
                // Joins ids with commas and then drops the trailing comma, e.g. ids 12 and 34
                // become "12,34"; the empty case has already returned with a toast.
                StringBuilder ids = new StringBuilder();
                for (Movie m : selectedMovies) {
                    ids.append(m.id);
                    ids.append(",");
                }
                if (ids.length() > 0) {
                    ids.deleteCharAt(ids.length() - 1);
                }
                ((MonitorWorkbenchPresenter) presenter).startMonitor(ids.toString(), movieType);
                break;
            // The current selection is passed in so the search screen can start from it; it
            // travels under the same "selmovies" key that onActivityResult reads back.
            case R.id.search:
                if (movieType == 1) {
                    AnalyseTracker.trackClick("c_moviepro_pi37sh2s", "b_moviepro_ii1p3uxc_mc");
                } else {
                    AnalyseTracker.trackClick("c_moviepro_cedss3tc", "b_moviepro_p6nocnu4_mc");
                }
                Intent intent = new Intent(this, MonitorMovieSearchActivity.class);
                if (!CollectionUtils.isEmpty(selectedMovies)) {
                    intent.putExtra("selmovies", selectedMovies);
                }
                startActivityForResult(intent, 0);
                break;
            // Tapping the poster strip opens or closes the list of selected movies, where tapping
            // an entry removes it.
            case R.id.movies_layout:
                if (movieType == 1) {
                    AnalyseTracker.trackClick("c_moviepro_pi37sh2s", "b_moviepro_2suok1gj_mc");
                } else {
                    AnalyseTracker.trackClick("c_moviepro_cedss3tc", "b_moviepro_zfokqon0_mc");
                }
                toggleBottomSheet();
                break;
        }
    }


    /**
     * Closes the sheet if it is open; otherwise opens it only when at least one movie is selected
     * and scrolls it back to the first row.
     */
    private void toggleBottomSheet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82f1becfe13812f636005e8977f9a1b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82f1becfe13812f636005e8977f9a1b9");
            return;
        }
        if (bottomSheetView == null) {
            bottomSheetView = createBottomSheetView();
        }
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (selectedMovies.size() == 0) return;
            bottomSheetLayout.showWithSheetView(bottomSheetView);
            if (bottomSheetView != null && bottomSheetView instanceof RecyclerView) {
                ((RecyclerView) bottomSheetView).scrollToPosition(0); //滚到首部
            }
        }
    }

    /**
     * Rebuilds the strip from scratch on every call: an orange hint when nothing is selected,
     * otherwise up to two posters plus a red count badge. The start button's selected state
     * follows whether the list is empty.
     */
    private void updateMoviesLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f001c7205fcd9cef48017bffdddf7684", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f001c7205fcd9cef48017bffdddf7684");
            return;
        }
        if (selectedMovies.size() == 0) {
            moviesLayout.removeAllViews();
            actionStart.setSelected(false);
            TextView tip = new TextView(this);
            tip.setText("请添加监控影片");
            tip.setTextColor(getResources().getColor(R.color.hex_ff9400));
            tip.setTextSize(14);
            tip.setGravity(Gravity.CENTER_VERTICAL);
            FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            moviesLayout.addView(tip, tipParams);
        } else {
            moviesLayout.removeAllViews();
            // i is declared outside the loop because its final value, min(size, 2), positions the
            // badge after the posters.
            int i = 0;
            for (; i < selectedMovies.size() && i < 2; i++) {
                RemoteImageView imageView = new RemoteImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams params;
                // With two or more movies, the first poster is drawn smaller, faded and 4dp lower,
                // so the second (28x39dp, shifted 8dp right) overlaps it like a stack. A single
                // movie gets one full-size poster at offset 0.
                if (i == 0 && selectedMovies.size() > 1) {
                    imageView.setAlpha(0.5f);
                    params = new FrameLayout.LayoutParams(DimenUtils.dp2px(25), DimenUtils.dp2px(35));
                    params.setMargins(i * DimenUtils.dp2px(8), DimenUtils.dp2px(15), 0, 0);
                } else {
                    imageView.setAlpha(1);
                    params = new FrameLayout.LayoutParams(DimenUtils.dp2px(28), DimenUtils.dp2px(39));
                    params.setMargins(i * DimenUtils.dp2px(8), DimenUtils.dp2px(11), 0, 0);
                }
                // Movies without an image URL show the bundled default logo instead of a remote
                // load.
                if (TextUtils.isEmpty(selectedMovies.get(i).imageUrl)) {
                    imageView.setImageResource(R.drawable.component_movie_defalut_small_logo);
                } else {
                    imageView.setUrl(ImageUrlBuilder.buildUrl(this, selectedMovies.get(i).imageUrl, new int[]{28, 38}));
                }
                moviesLayout.addView(imageView, params);
            }
            //绘制提示标识
            badgeView = new TextView(this);
            badgeView.setBackgroundResource(R.drawable.ic_notice_red);
            FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(DimenUtils.dp2px(15), DimenUtils.dp2px(15));
            // The badge's left edge is 13dp plus 8dp per drawn poster, e.g. 3 selected gives i = 2
            // and a 29dp offset showing "3", while 1 selected gives 21dp.
            tipParams.setMargins(DimenUtils.dp2px(13) + DimenUtils.dp2px(8) * i, DimenUtils.dp2px(2), 0, 0);
            badgeView.setText(String.valueOf(selectedMovies.size()));
            badgeView.setTextSize(10);
            badgeView.setTextColor(getResources().getColor(R.color.white));
            badgeView.setGravity(Gravity.CENTER);
            moviesLayout.addView(badgeView, tipParams);

            actionStart.setSelected(true);
        }
    }

    /**
     * 刷新碎片
     * 同时同步已选中或已关注电影的状态
     */
    private void refreshFragments() {
        // Recomputes item types in all three tabs from selectedMovies and then redraws them; the
        // coming tab exposes its list through monitorAdapter rather than adapter.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f55000835bae171a5bdd6942f6ee501", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f55000835bae171a5bdd6942f6ee501");
            return;
        }
        updateItemTypes(followFragment.adapter.getData());
        updateItemTypes(hotFragment.adapter.getData());
        updateItemTypes(comingFragment.monitorAdapter.getData());
        followFragment.adapter.notifyDataSetChanged();
        hotFragment.adapter.notifyDataSetChanged();
        comingFragment.monitorAdapter.notifyDataSetChanged();
    }

    /**
     * Items may be Movie or MYComingMovie; anything else is left untouched.
     */
    private void updateItemTypes(List<Object> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "f29b4934061621fbc8e7bd5c494e824a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "f29b4934061621fbc8e7bd5c494e824a");
            return;
        }
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // Each item is first reset to normal (2), then takes the itemType of the selected movie
        // with the same id, so new picks become 1, followed movies 3 and unmatched items stay 2.
        // The inner loop stops at the first id match.
        for (Object o : items) {
            if (o instanceof Movie) {
                ((Movie) o).itemType = 2; //普通的
            }
            if (o instanceof MYComingMovie) {
                ((MYComingMovie) o).itemType = 2; //普通的
            }
            for (Movie m : selectedMovies) {
                if (o instanceof Movie && m.id == ((Movie) o).id) {
                    ((Movie) o).itemType = m.itemType;
                    break;
                }
                if (o instanceof MYComingMovie && m.id == ((MYComingMovie) o).id) {
                    ((MYComingMovie) o).itemType = m.itemType;
                    break;
                }
            }
        }
    }

    /**
     * The sheet is a vertical RecyclerView over selectedMovies; its adapter is constructed with an
     * empty id list before the data is set.
     */
    private View createBottomSheetView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be3359b159549d2de1c1b07b0f74f93b", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be3359b159549d2de1c1b07b0f74f93b");
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        movieAdapter = new MovieListAdapter(new ArrayList<Long>());
        movieAdapter.setNewData(selectedMovies);
        recyclerView.setAdapter(movieAdapter);
        // Tapping a row removes that movie from the selection: matching items in every tab are
        // reset to normal, the movie leaves focusMovies if it was followed, and the row at that
        // position is removed.
        movieAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Movie movie = movieAdapter.getItem(position);
                markMovieAdded(followFragment.adapter.getData(), movie.id);
                markMovieAdded(hotFragment.adapter.getData(), movie.id);
                markMovieAdded(comingFragment.monitorAdapter.getData(), movie.id);
                // Dropping a followed movie from focusMovies keeps focusMovies' size equal to the
                // length of the followed tail in selectedMovies, which the insertion index in
                // toggleMovieSelection depends on.
                if (focusMovies.contains(movie)) {
                    focusMovies.remove(movie);
                }
                selectedMovies.remove(position);
                movieAdapter.notifyDataSetChanged();
                followFragment.adapter.notifyDataSetChanged();
                hotFragment.adapter.notifyDataSetChanged();
                comingFragment.monitorAdapter.notifyDataSetChanged();
                updateMoviesLayout();
            }
        });
        return recyclerView;
    }

    /**
     * Sets every item in the list whose id equals movieId back to normal (2), matching both Movie
     * and MYComingMovie; empty or null lists are skipped.
     */
    private void markMovieAdded(List<Object> items, long movieId) {
        if (PatchProxy.isSupport(new Object[]{items, new Long(movieId)}, this, changeQuickRedirect, false, "3d855798adb877a0d4031d8ee1ac1451", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items, new Long(movieId)}, this, changeQuickRedirect, false, "3d855798adb877a0d4031d8ee1ac1451");
            return;
        }
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (Object o : items) {
            if (o instanceof Movie) {
                Movie m = (Movie) o;
                if (m.id == movieId) {
                    m.itemType = 2; //普通的
                }
            }
            if (o instanceof MYComingMovie) {
                MYComingMovie m = (MYComingMovie) o;
                if (m.id == movieId) {
                    m.itemType = 2; //普通的
                }
            }
        }
    }

    /**
     * 添加或移除一个选中的电影
     */
    public boolean toggleMovieSelection(Movie movie) {
        if (PatchProxy.isSupport(new Object[]{movie}, this, changeQuickRedirect, false, "32bcc18c3235f88d8f63d9e05b8f83b9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{movie}, this, changeQuickRedirect, false, "32bcc18c3235f88d8f63d9e05b8f83b9");
        }
        // Followed movies (3) cannot be toggled from the lists; the user gets a toast and false is
        // returned.
        if (movie.itemType == 3) {
            ToastUtils.show(getContext(), getString(R.string.have_add_movie));
            return false;
        }
        // Only adding is capped: a normal movie is refused once 10 are selected, while a selected
        // movie (1) can still be removed at the limit.
        if (movie.itemType == 2 && selectedMovies.size() >= 10) {
            Toast toast = Toast.makeText(MovieProApplication.getInstance(), getResources().getString(R.string.movie_max), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        }
        // Flips between selected (1) and normal (2); a movie with any other value that reaches
        // this line becomes selected.
        movie.itemType = movie.itemType != 1 ? 1 : 2;
        if (movie.itemType == 1) {
            // Inserts a clone at index size minus followed count, e.g. 2 new plus 3 followed gives
            // index 2, after the new picks and before the followed tail. A failed clone returns
            // false after the type has already been flipped.
            try {
                selectedMovies.add(selectedMovies.size() - focusMovies.size(), (Movie) movie.clone()); //新选的电影插在我关注的之前
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Removal goes through List.remove(Object), so it depends on Movie's equals to find
            // the clone that was stored on insertion.
            selectedMovies.remove(movie);
        }
        // Tabs, strip and sheet are all resynced after either branch; true tells the caller the
        // toggle took effect.
        refreshFragments();
        updateMoviesLayout();
        if (movieAdapter != null) {
            movieAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * On success, posts a MonitorRefreshEvent whose argument is 0 for type 1 and 1 otherwise, then
     * closes the screen; on failure, shows a toast and stays open.
     */
    public void handleAddResult(ResultEntity resultEntity) {
        if (PatchProxy.isSupport(new Object[]{resultEntity}, this, changeQuickRedirect, false, "91cf38e3be34a5a7628e4fc12b661e4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resultEntity}, this, changeQuickRedirect, false, "91cf38e3be34a5a7628e4fc12b661e4f");
            return;
        }
        if (resultEntity.success) {
            if (movieType == 1) {
                eventBus.post(new MonitorRefreshEvent(0));
            } else {
                eventBus.post(new MonitorRefreshEvent(1));
            }
            finish();
        } else {
            ToastUtils.show(MonitorMovieActivity.this, "添加失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "39cce06fec83ac82eb10c2af282015f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "39cce06fec83ac82eb10c2af282015f3");
            return;
        }
        // A RetrofitException of kind 1 gets the service-error toast; every other throwable,
        // including other kinds, gets the network-error toast.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            ToastUtils.show(MonitorMovieActivity.this, "服务错误，请稍后重试");
        } else {
            ToastUtils.show(MonitorMovieActivity.this, "网络错误，请稍后重试");
        }
    }

    /**
     * Returns the same page id that each tracking call in this class uses for the current type.
     */
    @Override
    public String getPageName() {
        if (movieType == 1) {
            return "c_moviepro_pi37sh2s";
        }
        return "c_moviepro_cedss3tc";
    }

    /**
     * Like getPageName, chooses between two fixed ids by whether movieType is 1.
     */
    @Override
    public String getPageId() {
        if (movieType == 1) {
            return "41986348";
        }
        return "41994799";
    }

    /**
     * Always reports the title bar as visible, although onCreate hides the support action bar and
     * the layout draws its own title.
     */
    public boolean isTitleBarVisible() {
        return true;
    }
}
