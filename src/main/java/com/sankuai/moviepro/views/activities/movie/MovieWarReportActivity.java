/*
 * Shows report images in one of two modes: a day-by-day series for a single movie (reportType 2),
 * picked from a horizontal list, or a set of movies for one date (reportType 1), picked in a
 * carousel gallery. onCreate reads the intent extras and the URI query, fixes the mode with
 * resolveReportType, builds only that mode's views, and then asks the presenter for data through
 * requestReport. The presenter answers through showWarReport, showDayReport or the two error
 * callbacks. showReport loads the chosen item's image and sets the title and date. The loaded
 * bitmap is kept in reportBitmap so the share button can send it.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.ecogallery.EcoGalleryAdapterView;
import com.sankuai.moviepro.common.views.ecogallery.EcoGallery;
import com.sankuai.moviepro.model.entities.warreport.MovieDayReport;
import com.sankuai.moviepro.model.entities.warreport.MoviesWarReport;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.mvp.presenters.WarReportPresenter;
import com.sankuai.moviepro.mvp.views.WarReportView;
import com.sankuai.moviepro.views.adapter.moviewarreport.DayReportAdapter;
import com.sankuai.moviepro.views.adapter.moviewarreport.MovieWarAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.util.List;

/**
 * reportType starts at -1 and is set to 1 or 2 only by resolveReportType. While it is still -1,
 * onCreate builds neither mode and requestReport sends no request.
 */
public class MovieWarReportActivity extends MvpActivity<WarReportPresenter> implements WarReportView, View.OnClickListener {
    // 区分每日/整体
    public int reportType = -1;

    // 外部参数
    public String targetDate;

    /**
     * 整体数据
     */
    public MoviesWarReport moviesWarReport;

    /**
     * 每日数据
     */
    public MovieDayReport movieDayReport;

    public View actionBarView;
    public EcoGallery gallery;
    public RecyclerView dayRecyclerView;
    public ImageView reportImage;
    /**
     * titleText and dateText come from the action bar's custom view in initActionBar, not from the
     * content layout. They stay null when there is no support action bar.
     */
    public TextView titleText;
    public TextView dateText;

    public LinearLayout dayReportLayout;
    public LinearLayout moviesReportLayout;

    // 整体轮播的位置
    public int galleryPosition = 0;

    // 整体adapter
    public MovieWarAdapter movieWarAdapter;
    // 每日adapter
    public DayReportAdapter dayReportAdapter;

    /**
     * Movie id of the current gallery item in overall mode, set on gallery click or fling. It
     * stays 0 until the user picks an item.
     */
    public long selectedMovieId;
    /**
     * movieType and seriesType default to 0 when the intent lacks them. movieType picks the
     * analytics ids and is also passed to the presenter as the request type.
     */
    public int movieType;
    public int seriesType;
    public LinearLayoutManager dayLayoutManager;

    /**
     * Bitmap currently on screen. It is null after a failed load, and then the share button does
     * nothing beyond logging.
     */
    public Bitmap reportBitmap;

    /**
     * Both sizes are in dp and are used only for the placeholder shown when an image fails to
     * load.
     */
    private static final int DEFAULT_PADDING_DP = 108;
    private static final int PORTRAIT_HALF_HEIGHT = 280;

    public MovieWarReportActivity() {
        reportType = -1;
    }

    @Override
    public void showWarReport(MoviesWarReport warReport) {
        // Cleared before the checks so an empty or null response leaves no stale report behind.
        moviesWarReport = null;
        dismissDialogs();
        if (warReport == null || ListUtils.isEmpty(warReport.list)) {
            return;
        }
        moviesReportLayout.setVisibility(View.VISIBLE);

        dateText.setVisibility(View.VISIBLE);
        moviesWarReport = warReport;
        // showReport reads moviesWarReport.list, so the field has to be assigned before this call.
        showReport(0);

        if (ListUtils.isEmpty(warReport.list)) {
            return;
        }
        List<MoviesWarReport.Data> preListSub;
        int size = warReport.list.size();
        // Prefetch window, for example: with 8 items, subList(1, 5) holds items 1 to 4 and the
        // loop bound of size minus 1 downloads items 1, 2 and 3. With 3 items, subList(0, 2) holds
        // items 0 and 1, and only item 0 is downloaded.
        if (size > 5) {
            preListSub = warReport.list.subList(1, 5);
        } else {
            preListSub = warReport.list.subList(0, size - 1);
        }

        for (int i = 0; i < preListSub.size() - 1; i++) {
            // Each URL asks for an image sized to the screen width converted to dp, the same size
            // showReport uses.
            String url = ImageUrlBuilder.buildHeightUrl(preListSub.get(i).warReportUrl, DensityUtils.px2dp(DensityUtils.getScreenWidth()));
            imageLoader.downloadFile(this, url, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        // The gallery gets the full list and is reset to the first item, matching the
        // showReport(0) call above.
        movieWarAdapter.setItems(warReport.list);
        gallery.setGellerySelPos(0);
    }

    // 拉取整体报告失败的错误处理
    @Override
    public void showWarError(Throwable e) {
        // The scroll view is hidden and the error view shown. Tapping the error view in onClick
        // retries the request.
        scrollView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        dismissDialogs();
    }

    // 拉取每日报告
    @Override
    public void showDayReport(MovieDayReport dayReport) {
        movieDayReport = null;
        dismissDialogs();
        // An empty or null day list leaves the layout hidden and movieDayReport null.
        if (dayReport == null || ListUtils.isEmpty(dayReport.list)) {
            return;
        }

        dayReportLayout.setVisibility(View.VISIBLE);
        dateText.setVisibility(View.VISIBLE);
        movieDayReport = dayReport;
        List<MovieDayReport.Data> preListSub;
        int size = dayReport.list.size();
        // Prefetch takes items from the end. With 8 items, sublistNum is 3 and subList(3, 7) holds
        // items 3 to 6, downloaded in the order 6, 5, 4, 3. With 3 items, items 1 and 0 are
        // downloaded.
        if (size > 5) {
            int sublistNum = dayReport.list.size() - 5;
            preListSub = dayReport.list.subList(sublistNum, size - 1);
        } else {
            preListSub = dayReport.list.subList(0, size - 1);
        }

        int i = preListSub.size() - 1;
        while (i > -1) {
            String url = ImageUrlBuilder.buildHeightUrl(preListSub.get(i).warReportUrl, DensityUtils.px2dp(DensityUtils.getScreenWidth()));
            imageLoader.downloadFile(this, url, Integer.MIN_VALUE, Integer.MIN_VALUE);
            i--;
        }
        // A new horizontal layout manager is made on every response. The scroll listener below
        // reads this field.
        dayLayoutManager = new LinearLayoutManager(this);
        dayLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dayRecyclerView.setLayoutManager(dayLayoutManager);
        dayReportAdapter.setDays(dayReport.list);
        // The newest day, the last item, is selected by default.
        dayReportAdapter.selectedPosition = size - 1;
        if (!TextUtils.isEmpty(targetDate)) {
            int selectPosition = -1;
            // targetDate comes from the URI query and must equal an item's date string exactly.
            // With no match, the selection stays on the last item.
            for (int j = 0; j < dayReport.list.size(); j++) {
                if (dayReport.list.get(j).date.equals(targetDate)) {
                    selectPosition = j;
                    break;
                }
            }
            if (selectPosition != -1) {
                dayReportAdapter.selectedPosition = selectPosition;
                dayLayoutManager.scrollToPositionWithOffset(selectPosition, 0);
            } else {
                dayLayoutManager.scrollToPositionWithOffset(size - 1, 0);
            }
        } else {
            dayLayoutManager.scrollToPositionWithOffset(size - 1, 0);
        }
        // Shows the image for whichever index was chosen above.
        showReport(dayReportAdapter.selectedPosition);

        // Each scroll downloads the image for the first visible day. Every call to showDayReport
        // adds one more listener.
        dayRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx,
                    int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int findFirstVisibleItemPosition = dayLayoutManager.findFirstVisibleItemPosition();
                String url = ImageUrlBuilder.buildHeightUrl(dayReport.list.get(findFirstVisibleItemPosition).warReportUrl,
                        DensityUtils.px2dp(DensityUtils.getScreenWidth()));
                imageLoader.downloadFile(MovieWarReportActivity.this, url, Integer.MIN_VALUE, Integer.MIN_VALUE);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                    int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void showDayError(Throwable e) {
        scrollView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        dismissDialogs();
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public String getPageName() {
        // Page name depends on both the mode and movieType, giving four combinations.
        if (reportType == 2) {
            return movieType == 1 ? "c_moviepro_ehm6fw9o" : "c_moviepro_qlnyyc92";
        }
        return movieType == 1 ? "c_moviepro_tpr3ayrg" : "c_moviepro_ehm6fw9o";
    }

    @NonNull
    @Override
    public WarReportPresenter createPresenter() {
        return new WarReportPresenter();
    }

    public long movieId;
    public String showDate;
    public NestedScrollView scrollView;
    public View errorView;

    public int imageWidth = Integer.MIN_VALUE;
    public int imageHeight = Integer.MIN_VALUE;

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * errorView and scrollView must be looked up after setContentView, because onCreate uses both
     * right away.
     */
    public final void initViews() {
        errorView = findViewById(R.id.bja);
        scrollView = (NestedScrollView) findViewById(R.id.bek);
    }

    public final void initActionBar() {
        // Inflated without a parent. It only joins the window through setCustomView.
        actionBarView = LayoutInflater.from(this).inflate(R.layout.a0f, null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionBarView);
            actionBar.setElevation(0);
            // Fully transparent background, so the report image shows under the action bar.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            // Clearing the Toolbar insets lets the custom view use the full width.
            if (actionBarView.getParent() instanceof Toolbar) {
                ((Toolbar) actionBarView.getParent()).setContentInsetsAbsolute(0, 0);
            }
            titleText = actionBar.getCustomView().findViewById(R.id.br8);
            dateText = actionBar.getCustomView().findViewById(R.id.br6);
            // Both views route to onClick, one for back and one for share.
            actionBar.getCustomView().findViewById(R.id.a8x).setOnClickListener(this);
            actionBar.getCustomView().findViewById(R.id.bgn).setOnClickListener(this);
        }
    }

    public final void requestReport(long movieId, String dateStr, boolean needStrictRefresh, int type, int series) {
        // Day mode requests by movie id. Overall mode requests by date and series. dateStr is
        // unused in day mode, and movieId is unused in overall mode.
        if (reportType == 2) {
            getPresenter().requestMovieDayReport(needStrictRefresh, movieId, type);
        } else if (reportType == 1) {
            getPresenter().requestMoviesWarReport(needStrictRefresh, dateStr, type, series);
        }
    }

    // 展示指定位置的战报图片和日期
    public final void showReport(int index) {
        // The loading dialog is dismissed in both image callbacks below.
        showLoadingDialog();
        String wrUrl = null;
        String date = null;

        // Day mode reads movieDayReport and every other mode reads moviesWarReport. The field for
        // the current mode must already hold a list that contains index.
        if (reportType == 2) {
            wrUrl = movieDayReport.list.get(index).warReportUrl;
            date = movieDayReport.list.get(index).date;
            // Item type 1 gets one title text and any other type gets the other.
            if (movieDayReport.list.get(index).type == 1) {
                titleText.setText("每日抢鲜战报");
            } else {
                titleText.setText("每日战报");
            }
        } else {
            wrUrl = moviesWarReport.list.get(index).warReportUrl;
            date = moviesWarReport.list.get(index).date;
            if (moviesWarReport.list.get(index).type == 1) {
                titleText.setText("每日抢鲜战报");
            } else {
                titleText.setText("每日战报");
            }
        }
        if (!TextUtils.isEmpty(date)) {
            // The date is expected to have at least three dash-separated parts. For example,
            // "Y-M-D" is shown as "Y.M.D".
            String[] dates = date.split("-");
            String dateRet = dates[0] + "." + dates[1] + "." + dates[2];
            dateText.setText(dateRet);
        }

        String url = wrUrl;

        final String url1 = ImageUrlBuilder.buildHeightUrl(url, DensityUtils.px2dp(DensityUtils.getScreenWidth()));
        // The loaded image is not resized here. Success stretches the view to fill its parent.
        imageLoader.preLoad(url1, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                reportImage.setLayoutParams(lp);
                reportImage.setImageBitmap(bitmap);
                // Kept so the share action can reuse the bitmap without loading it again.
                reportBitmap = bitmap;
                dismissDialogs();
            }

            @Override
            public void onLoadFailed(Exception e) {
                // On failure a 108 dp square placeholder is centred, pushed 280 dp down from the
                // top.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(DEFAULT_PADDING_DP), DensityUtils.dp2px(DEFAULT_PADDING_DP));
                lp.topMargin = DensityUtils.dp2px(PORTRAIT_HALF_HEIGHT);
                lp.gravity = Gravity.CENTER;
                reportImage.setLayoutParams(lp);
                reportImage.setImageResource(R.drawable.alq);
                reportBitmap = null;
                dismissDialogs();
            }
        });

    }

    public final void resolveReportType(long id, String date) {
        // Worked cases: an id of -1 with a date gives mode 1; any other id gives mode 2 even when
        // a date is present; an id of -1 with no date leaves reportType unchanged.
        if (id == -1 && TextUtils.isEmpty(date)) {
            return;
        }
        if (id != -1) {
            reportType = 2;
        } else if (!TextUtils.isEmpty(date)) {
            reportType = 1;
        }
    }

    @Override
    public boolean shouldIgnoreMessage(String message) {
        // Logs a page view with the mode's identifier and always returns false, so no message is
        // ignored.
        if (reportType == 2) {
            EventTracker.writeViewWithArgs("c_moviepro_qlnyyc92", "b_moviepro_imu0vh75_mv", "object_id", movieId);
        } else {
            EventTracker.writeViewWithArgs("c_moviepro_ehm6fw9o", "b_moviepro_imu0vh75_mv", "object_id", selectedMovieId);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Extras come first; -1 marks a missing movie id.
            movieId = getIntent().getLongExtra("movieId", -1);
            showDate = getIntent().getStringExtra("showDate");
            movieType = getIntent().getIntExtra("movieType", 0);
            seriesType = getIntent().getIntExtra("seriesType", 0);
            if (getIntent() != null && getIntent().getData() != null) {
                Uri uri = getIntent().getData();
                String movieIdStr = uri.getQueryParameter("movieId");
                // A numeric movieId in the URI replaces the extra value.
                if (!TextUtils.isEmpty(movieIdStr)) {
                    // A non-numeric movieId parameter is ignored and the extra value is kept.
                    try {
                        movieId = Long.parseLong(movieIdStr);
                    } catch (NumberFormatException ignored) {
                    }
                }
                targetDate = uri.getQueryParameter("showDate");
                // The URI date is used as the report date only when there is no valid movie id and
                // no date extra. Otherwise it only picks the selected day in day mode.
                if (movieId < 1 && TextUtils.isEmpty(showDate)) {
                    showDate = targetDate;
                }
            }
            resolveReportType(movieId, showDate);
        }
        // initActionBar has to run before showReport can be reached, because titleText and
        // dateText come from it.
        initActionBar();
        setContentView(R.layout.c3);
        initViews();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        showTipDialogAndExit();
        dayReportLayout = findViewById(R.id.v4);
        moviesReportLayout = findViewById(R.id.a6_);
        reportImage = findViewById(R.id.b65);
        errorView.setOnClickListener(this);
        // The scroll view's bottom margin leaves room for the selector in each mode: 130 dp for
        // the gallery and 95 dp for the day list.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        //整体
        if (reportType == 1) {
            gallery = (EcoGallery) findViewById(R.id.b63);
            //布局占比
            gallery.heightPercentage = 0.71f;
            movieWarAdapter = new MovieWarAdapter();
            gallery.setAdapter(movieWarAdapter);
            lp.bottomMargin = DensityUtils.dp2px(130);
            // 单击
            gallery.setOnItemClickListener(new EcoGalleryAdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
                    // A click on the item already selected, or on a negative position, does
                    // nothing.
                    if (position == galleryPosition) {
                        return;
                    }
                    if (position < 0) {
                        return;
                    }
                    galleryPosition = position;
                    selectedMovieId = moviesWarReport.list.get(galleryPosition).movieId;
                    if (movieType == 1) {
                        EventTracker.writeClickWithArgs("c_moviepro_tpr3ayrg", "b_moviepro_53aw2p2z_mc", "movie_id", selectedMovieId);
                    } else {
                        EventTracker.writeClickWithArgs("c_moviepro_ehm6fw9o", "b_moviepro_nfz2y9qm_mc", "movie_id", selectedMovieId);
                    }
                    showReport(position);
                }
            });

            // 滑动
            gallery.setOnFlingListener(new EcoGalleryAdapterView.OnFlingListener() {
                @Override
                public void onFling(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
                    // 预加载后续
                    if (position == galleryPosition) {
                        return;
                    }
                    if (position < 0) {
                        return;
                    }
                    // Only forward flings preload. For example, going from 2 to 5 preloads items 2
                    // through 5 inclusive; flinging back loads just the target item.
                    if (position > galleryPosition) {
                        for (int i = galleryPosition; i <= position; i++) {
                            String url = ImageUrlBuilder.buildHeightUrl(moviesWarReport.list.get(i).warReportUrl, DensityUtils.px2dp(DensityUtils.getScreenWidth()));
                            imageLoader.preLoad(url, Integer.MIN_VALUE, Integer.MIN_VALUE, null);
                        }

                    }

                    galleryPosition = position;
                    selectedMovieId = moviesWarReport.list.get(galleryPosition).movieId;
                    EventTracker.writeClickWithArgs("c_moviepro_ehm6fw9o", "b_moviepro_nfz2y9qm_mc", "movie_id", selectedMovieId);
                    showReport(position);
                }

                @Override
                public void onFlingEnd(EcoGalleryAdapterView<?> parent, View view, int position, long id) {

                }
            });
        }

        // 单天
        if (reportType == 2) {
            lp.bottomMargin = DensityUtils.dp2px(95);
            dayRecyclerView = findViewById(R.id.v9);
            dayReportAdapter = new DayReportAdapter(this);
            dayRecyclerView.setAdapter(dayReportAdapter);
            // Day selection goes through the adapter callback, which passes the adapter index
            // straight to showReport.
            dayReportAdapter.setListener(new DayReportAdapter.OnDaySelectListener() {
                @Override
                public void onDaySelected(int index) {
                    if (movieType == 1) {
                        EventTracker.writeClickWithArgs("c_moviepro_ehm6fw9o", "b_moviepro_3aqb8i5u_mc");
                    } else {
                        EventTracker.writeClickWithArgs("c_moviepro_qlnyyc92", "b_moviepro_ufelin70_mc");

                    }
                    showReport(index);
                }
            });

        }
        // Runs last, after the mode's adapters exist, so the presenter callbacks can fill them.
        requestReport(movieId, showDate, false, movieType, seriesType);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.a8x) {
            onBackPressed();
        } else if (i == R.id.bgn) {
            // The share click is logged before the bitmap check, so it is recorded even when there
            // is nothing to share.
            if (reportType == 2) {
                if (movieType == 1) {
                    EventTracker.writeClickWithArgs("c_moviepro_ehm6fw9o", "b_moviepro_8ayuv0yq_mc", "movie_id", movieId);
                } else {
                    EventTracker.writeClickWithArgs("c_moviepro_qlnyyc92", "b_moviepro_uqi8t4v9_mc", "movie_id", movieId);

                }
            } else {
                if (movieType == 1) {
                    EventTracker.writeClickWithArgs("c_moviepro_tpr3ayrg", "b_moviepro_mj13vpxz_mc", "movie_id", selectedMovieId);
                } else {
                    EventTracker.writeClickWithArgs("c_moviepro_ehm6fw9o", "b_moviepro_58u06lw5_mc", "movie_id", selectedMovieId);
                }
            }
            // Sharing needs a loaded image; after a failed load, reportBitmap is null.
            if (reportBitmap == null) {
                return;
            }
            // 分享当前战报图片
            new ImageShareSession.Builder(getAppCompatActivity(), new ImageShareSession.BitmapProvider() {
                @Nullable
                @Override
                public Bitmap getBitmap() {
                    return reportBitmap;
                }
            }).setMge(AnalyseUtils.buildShareData("c_moviepro_ehm6fw9o", "b_moviepro_7yv8szbq_mc")).shareWithType(3);

        } else if (i == R.id.bja) {
            // Retry brings the content back and calls requestReport with needStrictRefresh true,
            // unlike the first load in onCreate.
            scrollView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            showTipDialogAndExit();
            requestReport(movieId, showDate, true, movieType, seriesType);
        }
    }
}
