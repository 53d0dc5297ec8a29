/*
 * Shows one movie's schedule monitor: a header with poster, name, release info, score or wish
 * count and a day count, above a list of MovieSessionDetailVO rows that three tabs re-sort.
 * onCreate reads the movie, the selected row and a monitor level from intent extras, which feed
 * the SessionDetailPresenter and the header texts. The presenter delivers rows through setData and
 * summary figures through showMonitor. The first delivery sorts the list by show count. Each tab
 * click later sets the adapter's highlight flags, has the presenter sort the adapter's list in
 * place, and redraws it.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMonitorVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.mvp.presenters.schedule.SessionDetailPresenter;
import com.sankuai.moviepro.mvp.views.MovieSessionView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity;
import com.sankuai.moviepro.views.adapter.schedule.MovieSessionDetailAdapter;

import java.util.List;

public class ScheduleInfoActivity extends PtrListActivity<MovieSessionDetailVO, SessionDetailPresenter> implements PullViewPager.ScrollableContainer, MovieSessionView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True until the first setData call, so the default show-count sort runs once and not on every
     * refresh.
     */
    public boolean firstLoad;
    public RemoteImageView posterImage;
    public TextView movieNameText;
    public TextView releaseInfoText;
    public TextView scoreText;
    public TextView daysText;
    public TextView showNumText;
    public TextView showRateText;
    public TextView boxDescText;
    public TextView titleText;
    public TextView typeText;
    public StayOffsetHeader headerView;

    public TextView cityTab;
    public TextView cinemaTab;
    public TextView thirdTab;

    public MovieSessionDetailAdapter scheduleAdapter;
    /**
     * Taken from the "monitorLevel" extra, defaulting to 0. It picks the header texts and whether
     * tapping a row opens a deeper level.
     */
    public int monitorLevel;
    /**
     * Movie shown in the header and passed on when a row is tapped. If it is null, loadMovieInfo
     * does nothing.
     */
    public MovieSessionMovieVO movieVo;
    /**
     * Row this screen was opened for. Its name builds the action bar title and its commonId goes
     * to the presenter.
     */
    public MovieSessionDetailVO detailVo;
    public TextView boxUnitText;
    public TextView scoreLabel;
    public TextView dayLabel;

    public ScheduleInfoActivity() {
        // Every method here uses the same guard: when PatchProxy.isSupport reports a patch for
        // this method id, the body is skipped and the call goes through PatchProxy.accessDispatch
        // instead.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2493334)) {
            firstLoad = true;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2493334);
    }

    @Override
    public void findViews() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13852866)) {
            // The base views are bound first, then this screen's header, tab and label views.
            super.findViews();
            posterImage = findViewById(R.id.aei);
            movieNameText = findViewById(R.id.c19);
            releaseInfoText = findViewById(R.id.c6d);
            scoreText = findViewById(R.id.c7v);
            daysText = findViewById(R.id.bxk);
            showNumText = findViewById(R.id.c4f);
            showRateText = findViewById(R.id.c4g);
            boxDescText = findViewById(R.id.c4d);
            titleText = findViewById(R.id.bz8);
            typeText = findViewById(R.id.c1y);
            headerView = findViewById(R.id.ax7);
            cityTab = findViewById(R.id.c5e);
            cinemaTab = findViewById(R.id.c5f);
            thirdTab = findViewById(R.id.bv1);
            boxUnitText = findViewById(R.id.c4e);
            scoreLabel = findViewById(R.id.c7u);
            dayLabel = findViewById(R.id.c01);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13852866);
    }

    @Override
    public void afterViewCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8081624)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8081624);
            return;
        }
        // Pull-to-refresh starts only when the header reports it is scrolled to the top, so a pull
        // inside the scrolled list does not trigger a reload.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                // isPullRefreshing is set before the presenter starts loading, so the base class
                // can tell a pull refresh from the first load.
                isPullRefreshing = true;
                getPresenter().setLoading(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                return headerView.isScrolledToTop();
            }
        });
        // Hands the presenter the same adapter the list shows, so its data changes reach the
        // visible rows.
        presenter.adapter = scheduleAdapter;
    }

    @Override
    public void setData(List<MovieSessionDetailVO> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 7287558)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 7287558);
            return;
        }
        // The base class stores the rows before sorting, because loadScheduleData reads them back
        // from adapter.getData(). An empty first list still clears firstLoad without sorting.
        super.setData(data);
        if (firstLoad) {
            loadScheduleData();
            firstLoad = false;
        }
    }

    @Override
    public void showMonitor(MovieSessionMonitorVO monitorVO) {
        if (!PatchProxy.isSupport(new Object[]{monitorVO}, this, changeQuickRedirect, 11969324)) {
            // Show count is rendered as a plain integer and the rate gets a "%" suffix, so 12 and
            // 3.5 display as "12" and "3.5%".
            showNumText.setText(Integer.toString(monitorVO.showNum));
            showRateText.setText(monitorVO.showRate + "%");
            boxDescText.setText(monitorVO.boxDesc);
            // An empty unit leaves the previous text of boxUnitText in place rather than blanking
            // it.
            if (!TextUtils.isEmpty(monitorVO.boxUnit)) {
                boxUnitText.setText(monitorVO.boxUnit);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{monitorVO}, this, changeQuickRedirect, 11969324);
    }

    public final void loadMovieInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 335649)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 335649);
        } else if (movieVo != null) {
            // An empty built URL falls back to a fixed drawable. Otherwise a placeholder shows
            // until the remote poster loads.
            String url = ImageUrlBuilder.buildDefaultImageUrl(movieVo.image, ImageSizeConfig.POSTER_SIZE);
            if (!TextUtils.isEmpty(url)) {
                posterImage.setPlaceHolder(R.drawable.ie);
                posterImage.setUrl(url);
            } else {
                posterImage.setImageResource(R.drawable.i5);
            }
            movieNameText.setText(movieVo.movieName);
            releaseInfoText.setText(movieVo.releaseInfo);
            int beforeDays = movieVo.daysBeforeReleased;
            // With no score, the score slot shows the wish-count description under a different
            // label.
            if (TextUtils.isEmpty(movieVo.score)) {
                scoreLabel.setText("想看人数");
                scoreText.setText(movieVo.wishNumDesc);
            } else {
                scoreLabel.setText("猫眼评分");
                scoreText.setText(movieVo.score);
            }
            // A positive count means the movie is not yet released: 5 shows "5天" under the
            // days-until label. Zero or negative counts use the released label with the sign
            // flipped, so -3 shows "3天" and 0 shows "0天".
            if (beforeDays > 0) {
                dayLabel.setText("距上映");
                daysText.setText(beforeDays + "天");
            } else {
                dayLabel.setText("已上映");
                daysText.setText((-beforeDays) + "天");
            }
        }
    }

    /**
     * Puts the unselected icon in the right-hand drawable slot of all three tabs. setTabSelected
     * calls it first so only one tab shows a direction icon.
     */
    public final void resetTabIcons() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 157019)) {
            int drawableNormal = R.drawable.a19;
            cityTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableNormal, 0);
            cinemaTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableNormal, 0);
            thirdTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableNormal, 0);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 157019);
    }

    public final void loadScheduleData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9147359)) {
            // Does nothing when the list is empty, so a tap on the city tab before data arrives
            // changes no icon.
            if (!ListUtils.isEmpty(adapter.getData())) {
                // The arrow direction comes from the presenter's sortByShowNumAsc flag as read
                // here, before sortByShowNum runs.
                setTabSelected(cityTab, presenter.sortByShowNumAsc);
                // Exactly one highlight flag is set per tab, marking which column the adapter
                // emphasises.
                scheduleAdapter.highlightShowNum = true;
                scheduleAdapter.highlightBoxDesc = false;
                scheduleAdapter.highlightShowRate = false;
                // Sorts the adapter's own list in place, so notifyDataSetChanged is enough to
                // redraw without handing over a new list.
                presenter.sortByShowNum(adapter.getData(), true);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9147359);
    }

    public final void setTabSelected(TextView tab, boolean ascOrder) {
        // The boolean is boxed as a Byte, 1 or 0, for the dispatch arguments.
        if (!PatchProxy.isSupport(new Object[]{tab, new Byte(ascOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16748224)) {
            resetTabIcons();
            if (ascOrder) {
                // Ascending and descending orders use different right-hand icons on the chosen
                // tab.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.afl, 0);
            } else {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aff, 0);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{tab, new Byte(ascOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16748224);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2286121)) {
            // Extras are read before super.onCreate so hooks run during base setup see them.
            // createPresenter dereferences detailVo and movieVo and needs both set.
            if (getIntent() != null) {
                monitorLevel = getIntent().getIntExtra("monitorLevel", 0);
                movieVo = (MovieSessionMovieVO) getIntent().getSerializableExtra("movie_session_vo");
                detailVo = (MovieSessionDetailVO) getIntent().getSerializableExtra("movie_monitor_vo");
                super.onCreate(savedInstanceState);
                // Runs after super.onCreate because it uses view fields such as posterImage and
                // headerView.
                loadMovieInfo();
                // Registers this activity as the header's scroll container, so getScrollableView's
                // list decides whether the header counts as scrolled to the top.
                headerView.setCurrentScrollableContainer(this);
                // Level 1 lists cities, levels 3 and 4 list cinemas
                switch (monitorLevel) {
                    // Any level other than 1, 3 or 4 leaves the title and type texts as the layout
                    // defines them.
                    case 1:
                        setActionBarTitle(detailVo.name + "-首映日排片");
                        titleText.setText("监控城市排片");
                        typeText.setText("城市");
                        break;
                    case 3:
                    case 4:
                        setActionBarTitle(detailVo.name + "-首映日排片");
                        titleText.setText("监控影院排片");
                        typeText.setText("影院");
                        break;
                }
                scheduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Only the level-1 list opens a detail screen: tapping a row opens this
                        // activity again at level 3 for the same movie and the tapped row.
                        if (monitorLevel == 1) {
                            activityRouter.openScheduleInfo(ScheduleInfoActivity.this, 3, movieVo, scheduleAdapter.getData().get(i));
                        }
                    }
                });
                // The city tab sorts by show count through loadScheduleData, the same path the
                // first data delivery takes.
                cityTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadScheduleData();
                    }
                });
                cinemaTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This tab sorts by show rate with the same highlight-and-sort sequence.
                        // Unlike loadScheduleData, it does not check for an empty list first.
                        setTabSelected(cinemaTab, ScheduleInfoActivity.this.presenter.sortByShowRateAsc);
                        scheduleAdapter.highlightShowNum = false;
                        scheduleAdapter.highlightBoxDesc = false;
                        scheduleAdapter.highlightShowRate = true;
                        ScheduleInfoActivity.this.presenter.sortByShowRate(adapter.getData(), true);
                        adapter.notifyDataSetChanged();
                    }
                });
                thirdTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This tab sorts by the box figure and highlights the box description
                        // column.
                        setTabSelected(thirdTab, ScheduleInfoActivity.this.presenter.sortByBoxAsc);
                        scheduleAdapter.highlightShowNum = false;
                        scheduleAdapter.highlightBoxDesc = true;
                        scheduleAdapter.highlightShowRate = false;
                        ScheduleInfoActivity.this.presenter.sortByBox(adapter.getData(), true);
                        adapter.notifyDataSetChanged();
                    }
                });
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2286121);
    }

    @Override
    @NonNull
    public SessionDetailPresenter createPresenter() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6444052)) {
            // The presenter is built from the monitor level, the selected row's commonId and the
            // movie id. A missing extra makes detailVo or movieVo null here.
            return new SessionDetailPresenter(monitorLevel, detailVo.commonId, movieVo.movieId);
        }
        return (SessionDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6444052);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1508401)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1508401);
        }
        // The adapter is kept in scheduleAdapter as its own type, so its highlight flags and click
        // listener stay reachable while the base class holds it as a BaseQuickAdapter.
        scheduleAdapter = new MovieSessionDetailAdapter(this);
        return scheduleAdapter;
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public int getLayoutId() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2548461)) {
            return R.layout.cm;
        }
        return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2548461);
    }

    @Override
    public View getScrollableView() {
        // The list view is the scrollable content the header checks when deciding whether it sits
        // at the top.
        return recyclerView;
    }

    @Override
    public String getPageName() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1532047)) {
            // Fixed page identifier reported with this screen's analytics.
            return "c_26ffbzo7";
        }
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1532047);
    }
}
