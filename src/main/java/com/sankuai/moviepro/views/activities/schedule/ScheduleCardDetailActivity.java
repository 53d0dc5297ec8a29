/*
 * Shows one movie's schedule monitoring card. It reads a movie object, a monitor object and a
 * monitor level from the launching intent, fills a header with poster, name, score or wish count,
 * release days and show figures, and lists the monitor's session rows in a RecyclerView. Three
 * header tabs re-sort that same list through the presenter, by show count, show rate or box
 * figure, and tell the adapter which column to highlight. The level sets the titles and the level
 * passed on when a row is tapped. initViews must run before bindData or any tab handler, because
 * they all use the view fields it fills.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMonitorVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.mvp.presenters.schedule.ScheduleSortPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.schedule.MovieSessionDetailAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;

/**
 * Acts as the scrollable container for StayOffsetHeader, so the header's offset follows the
 * RecyclerView's scrolling.
 */
public class ScheduleCardDetailActivity extends MvpActivity<ScheduleSortPresenter> implements ScrollableHelper.ScrollableContainer, DataView {

    public TextView titleText;

    /**
     * Set only from the intent in onCreate and read by bindData and the row click handler.
     */
    public MovieSessionMovieVO movieSessionMovie;

    public MovieSessionMonitorVO movieSessionMonitor;

    public RemoteImageView posterImage;

    public TextView movieNameText;

    public TextView releaseInfoText;

    public TextView scoreText;

    public TextView daysText;

    public TextView showNumText;

    public TextView showRateText;

    public TextView boxDescText;

    public TextView regionText;

    public StayOffsetHeader stayOffsetHeader;

    public RecyclerView recyclerView;

    public TextView showTimeTab;

    public TextView provinceTab;

    public TextView cityTab;

    public MovieSessionDetailAdapter scheduleAdapter;

    public TextView boxUnitText;

    public TextView scoreLabel;

    public TextView daysLabel;

    /**
     * Looks up every view field from the inflated layout, so it must run after setContentView;
     * before that each lookup finds nothing.
     */
    public final void initViews() {
        recyclerView = findViewById(R.id.bdg);
        posterImage = findViewById(R.id.aei);
        movieNameText = findViewById(R.id.c19);
        releaseInfoText = findViewById(R.id.c6d);
        scoreText = findViewById(R.id.c7v);
        daysText = findViewById(R.id.bxk);
        showNumText = findViewById(R.id.c4f);
        showRateText = findViewById(R.id.c4g);
        boxDescText = findViewById(R.id.c4d);
        titleText = findViewById(R.id.bz8);
        regionText = findViewById(R.id.c1y);
        stayOffsetHeader = findViewById(R.id.ax7);
        showTimeTab = findViewById(R.id.c5e);
        provinceTab = findViewById(R.id.c5f);
        cityTab = findViewById(R.id.bv1);
        boxUnitText = findViewById(R.id.c4e);
        scoreLabel = findViewById(R.id.c7u);
        daysLabel = findViewById(R.id.c01);
    }

    /**
     * Fills the header from both value objects and does nothing unless both are present, so a
     * partly filled intent leaves the header at its layout defaults.
     */
    public final void bindData() {
        if (movieSessionMovie == null ||
                movieSessionMonitor == null)
            return;
        String imageUrl = ImageUrlBuilder.buildDefaultImageUrl(movieSessionMovie.image, ImageSizeConfig.POSTER_SIZE);
        // An empty built URL shows a fixed fallback image instead of loading a placeholder plus a
        // remote image.
        if (!TextUtils.isEmpty(imageUrl)) {
            posterImage.setPlaceHolder(R.drawable.ie);
            posterImage.setUrl(imageUrl);
        } else {
            posterImage.setImageResource(R.drawable.i5);
        }

        movieNameText.setText(movieSessionMovie.movieName);
        releaseInfoText.setText(movieSessionMovie.releaseInfo);
        showNumText.setText(Integer.toString(movieSessionMonitor.showNum));
        // The rate is shown as-is with a percent sign appended, for example 12.5 becomes "12.5%".
        showRateText.setText(movieSessionMonitor.showRate + "%");
        boxDescText.setText(movieSessionMonitor.boxDesc);
        // Without a unit the unit text keeps whatever the layout gave it.
        if (!TextUtils.isEmpty(movieSessionMonitor.boxUnit)) {
            boxUnitText.setText(movieSessionMonitor.boxUnit);
        }

        int days = movieSessionMovie.daysBeforeReleased;
        // When a movie has no score yet, the same slot shows the wish count under a different
        // label.
        if (TextUtils.isEmpty(movieSessionMovie.score)) {
            scoreLabel.setText("想看人数");
            scoreText.setText(movieSessionMovie.wishNumDesc);
        } else {
            scoreLabel.setText("猫眼评分");
            scoreText.setText(movieSessionMovie.score);
        }
        // Positive values count days still to go; zero or negative count days since release, with
        // the sign flipped, so -3 shows "3天" and 0 shows "0天" under the released label.
        if (days > 0) {
            daysLabel.setText("距上映");
            daysText.setText(days + "天");
        } else {
            daysLabel.setText("已上映");
            daysText.setText(-days + "天");
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @NonNull
    @Override
    public ScheduleSortPresenter createPresenter() {
        return new ScheduleSortPresenter();
    }

    public int getLayoutId() {
        return R.layout.cl;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Puts the neutral arrow on all three tabs so that only the tab chosen next shows a direction.
     */
    public final void resetTabDrawables() {
        showTimeTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a19, 0);
        provinceTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a19, 0);
        cityTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a19, 0);
    }

    /**
     * Sorts the rows by show count, marks the show-count column for highlighting and redraws. With
     * no rows it returns before touching the tab arrows, so this tab does nothing on an empty list
     * while the other two tabs still run.
     */
    public final void loadSchedule() {
        if (ListUtils.isEmpty(scheduleAdapter.getData())) {
            return;
        }
        // The arrow follows the presenter's show-count order flag as read before the sort call.
        setTabSelected(showTimeTab, presenter.showNumOrder);
        presenter.sortByShowNum(scheduleAdapter.getData());
        scheduleAdapter.highlightShowNum = true;
        scheduleAdapter.highlightBoxDesc = false;
        scheduleAdapter.highlightShowRate = false;
        scheduleAdapter.notifyDataSetChanged();
    }

    /**
     * True gives the descending arrow drawable and false the other one, and every other tab is
     * reset first.
     */
    public final void setTabSelected(TextView target, boolean isDesc) {
        resetTabDrawables();
        if (isDesc) {
            target.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.afl, 0);
        } else {
            target.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.aff, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before initViews so that its lookups resolve.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        // Without an intent the method stops here: the adapter is never created, and no tab or row
        // listeners are attached.
        if (getIntent() == null) {
            return;
        }
        // A missing level defaults to 0, the nationwide case.
        int monitorLevel = getIntent().getIntExtra("monitorLevel", 0);
        movieSessionMovie = (MovieSessionMovieVO) getIntent().getSerializableExtra("movie_session_vo");
        movieSessionMonitor = (MovieSessionMonitorVO) getIntent().getSerializableExtra("movie_session_monitor");
        bindData();
        // Registered after the views are bound so the header has a real list to track.
        stayOffsetHeader.setCurrentScrollableContainer(this);
        // nextLevel is the level passed on when an item is clicked; level 6 items open nothing
        final int nextLevel;
        final boolean sessionDetailVisible;
        String titleString = "";
        // Levels 0 and 1 both pass on level 1, 3 and 4 pass on themselves, and 6 turns row taps
        // off. Any other value, such as 2 or 5, leaves the title empty and the title and region
        // texts as the layout set them.
        switch (monitorLevel) {
            case 0:
                titleString = "全国-首映日排片";
                nextLevel = 1;
                titleText.setText("全国排片");
                regionText.setText("省份");
                sessionDetailVisible = true;
                break;
            case 1:
                titleString = "监控省份-首映日排片";
                nextLevel = 1;
                titleText.setText("监控省份排片");
                regionText.setText("省份");
                sessionDetailVisible = true;
                break;
            case 3:
                nextLevel = 3;
                titleText.setText("监控城市排片");
                regionText.setText("城市");
                titleString = "监控城市-首映日排片";
                sessionDetailVisible = true;
                break;
            case 4:
                titleString = "监控影投-首映日排片";
                nextLevel = 4;
                titleText.setText("监控影投排片");
                regionText.setText("影投");
                sessionDetailVisible = true;
                break;
            case 6:
                titleString = "监控影院-首映日排片";
                nextLevel = 0;
                titleText.setText("监控影院排片");
                regionText.setText("影院");
                sessionDetailVisible = false;
                break;
            default:
                nextLevel = 0;
                sessionDetailVisible = true;
                break;
        }
        commonTitleBar.setTitle(titleString, false, false);
        commonTitleBar.attachToActionBarDefault(this);
        MovieProUtils.setLightStatusBar(getWindow());
        scheduleAdapter = new MovieSessionDetailAdapter(this);
        recyclerView.setLayoutManager(new SafeLinearLayoutManager(this));
        recyclerView.setAdapter(scheduleAdapter);
        // Rows come only from the monitor object; if it is missing the list stays empty.
        if (movieSessionMonitor != null) {
            scheduleAdapter.setNewData(movieSessionMonitor.movieSessionDetailList);
        }
        // Applies the show-count sort once at start so the first screen is already ordered.
        loadSchedule();
        scheduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the next schedule screen only when the level allows it and the
                // monitor reports that sub-levels exist; it passes the movie and the tapped row.
                if (sessionDetailVisible && movieSessionMonitor.hasSubset) {
                    activityRouter.openScheduleInfo(ScheduleCardDetailActivity.this, nextLevel, movieSessionMovie,
                            scheduleAdapter.getData().get(position));
                }
            }
        });
        showTimeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSchedule();
            }
        });
        // Sorts by show rate and highlights that column; unlike the show-count tab it runs even
        // when the list is empty.
        provinceTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(provinceTab, presenter.showRateOrder);
                presenter.sortByShowRate(scheduleAdapter.getData());
                scheduleAdapter.highlightShowNum = false;
                scheduleAdapter.highlightBoxDesc = false;
                scheduleAdapter.highlightShowRate = true;
                scheduleAdapter.notifyDataSetChanged();
            }
        });
        // Sorts by the box figure and highlights the box description column.
        cityTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(cityTab, presenter.boxOrder);
                presenter.sortByBox(scheduleAdapter.getData());
                scheduleAdapter.highlightShowNum = false;
                scheduleAdapter.highlightBoxDesc = true;
                scheduleAdapter.highlightShowRate = false;
                scheduleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public String getPageName() {
        return "c_26ffbzo7";
    }
}
