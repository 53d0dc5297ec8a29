/*
 * Drives a screen that analyses one marketing date period: a header picks the period, and several
 * sections below show a headline with a horizontal movie list, report cards, and three data blocks
 * for pre-sale, wish count and schedule. The presenter loads data and calls back into the show and
 * error methods here, which set the page status, fill the blocks and enable or disable the host
 * activity's right button. Scrolling the nested scroll view shows or hides each block's pinned
 * title copy inside a shared title container. The visible content can also be captured as a bitmap
 * for sharing.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.VerticalNestedScrollView;
import com.drarevel.android.adx.AutoPlayViewPager;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movieboard.CalendarAnalysisData;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.HeadLineVO;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleMovieVO;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleReport;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.entities.movieboard.MoviePreSellVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingVO;
import com.sankuai.moviepro.model.entities.movieboard.WishNumVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.mvp.presenters.movieboard.DateAnalysePresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MovieBoardEventView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.movieboard.DateMarketingChooseActivity;
import com.sankuai.moviepro.views.activities.movieboard.MovieCanlenderAnalysisActivity;
import com.sankuai.moviepro.views.adapter.movieboard.PinnedMovieAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCompanyBlock;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's view, receives schedule changes from the header block, and receives tab
 * choices from the three data blocks through onPositionSelected.
 */
public class DateMarketingAnalysisFragment extends
        MvpFragment<DateAnalysePresenter> implements MovieBoardEventView, DateMarketingAnalysisHeaderBlock.OnScheduleChangeListener, PositionSelectListener {

    public PtrFrame pullLayout;
    public StayOffsetHeader stayOffsetHeader;
    public DateMarketingAnalysisHeaderBlock headerBlock;
    public DateMarketingHeadLineBlock headLineBlock;
    public PinnedSectionedRecyclerView pinnedRecyclerView;
    public TextView movieCountText;
    public VerticalNestedScrollView nestedScrollView;
    public CalendarAnalysisListBlock wishNumBlock;
    public CalendarAnalysisListBlock preSellBlock;
    public MarketingScheduleLayout scheduleMarketingBlock;
    public EmptyStatusComponent statusView;
    public LinearLayout contentLayout;
    public LinearLayout shareLayout;
    public LinearLayout movieListLayout;
    public AutoPlayViewPager reportViewPager;
    public FrameLayout reportContainer;
    public LinearLayout indicatorLayout;
    /**
     * Set from the header block each time an event binds; it picks the order of the three data
     * blocks in the content layout.
     */
    public boolean isReversed;
    /**
     * Reset in onViewCreated and set in onResume, so the first marketing-event load runs once for
     * each created view.
     */
    public boolean hasResumed;
    /**
     * Read from the "scheduleId" argument, or 0 when there are no arguments, and passed to the
     * first marketing-event load.
     */
    public int scheduleId;
    /**
     * Keys 1, 2 and 3 hold the pinned title copies of the pre-sale, wish-count and schedule
     * blocks; each key is filled at most once, on that block's first data.
     */
    public HashMap<Integer, View> titleViews = new HashMap<Integer, View>();
    public FrameLayout titleContainer;

    /**
     * Captures the share layout as it is drawn now, then lets ShotImageUtils build the final share
     * image around it with a title that ends in the header block's share title.
     */
    public Bitmap createShareBitmap() {
        Bitmap b = captureViewBitmap(shareLayout);
        Bitmap b2 = ShotImageUtils.buildLayoutBitmap(getActivity(), b, R.layout.v4, getString(R.string.agz) + headerBlock.getShareTitle(),
                getResources().getString(R.string.ags), false);
        return b2;
    }

    /**
     * The view must already have a non-zero width and height, because Bitmap.createBitmap rejects
     * zero sizes.
     */
    public static Bitmap captureViewBitmap(View view) {
        // Get the view's background
        Drawable bgDrawable = view.getBackground();
        // RGB_565 has no alpha channel, so the background or a white fill is drawn first to avoid
        // black areas behind transparent parts.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        // Re-lays the view at its current bounds so that drawing uses its present position before
        // it is rendered onto the canvas.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Inflates one report item per report and sets only its title; showReports uses the size of
     * this list to decide whether to show the pager and the indicators.
     */
    public final ArrayList<View> buildReportViews(List<ScheduleReport> reports) {
        if (reports == null || reports.size() == 0) return new ArrayList<>();
        ArrayList<View> result = new ArrayList<>();
        for (ScheduleReport report : reports) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.mn, null);
            TextView titleView = itemView.findViewById(R.id.c68);
            titleView.setText(report.title);
            result.add(itemView);
        }
        return result;
    }

    /**
     * Only status 1 shows the content and header; any other code, such as 0 while loading, 2 for
     * empty, 3 or 4 for errors, hides both and leaves the status component to show that state.
     */
    public final void setPageStatus(int code) {
        statusView.setStatus(code);
        if (code != 1) {
            contentLayout.setVisibility(View.GONE);
            headerBlock.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            headerBlock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry from the error view reloads and also shows a blocking dialog, which showResult,
     * showSuccess or onMarketingEventError dismiss later.
     */
    private void onRetry(View view) {
        refreshData();
        showBlockingDialog();
    }

    /**
     * The right button stays disabled while loading; showHeadLine enables it again only when its
     * data has content.
     */
    public final void refreshData() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MovieCanlenderAnalysisActivity) {
            ((MovieCanlenderAnalysisActivity) activity).disableRightButton();
        }

        getPresenter().setLoading(true);

    }

    /**
     * Must run before any other method touches these fields, because every later step dereferences
     * them.
     */
    public final void bindViews(View view) {
        stayOffsetHeader = view.findViewById(R.id.bje);
        headerBlock = view.findViewById(R.id.a7p);
        nestedScrollView = view.findViewById(R.id.bet);
        contentLayout = view.findViewById(R.id.sq);
        shareLayout = view.findViewById(R.id.bgq);
        pullLayout = view.findViewById(R.id.ax6);
        movieListLayout = view.findViewById(R.id.b4o);
        pinnedRecyclerView = view.findViewById(R.id.cgy);
        movieCountText = view.findViewById(R.id.avw);
        statusView = view.findViewById(R.id.a0s);
        headLineBlock = view.findViewById(R.id.a84);
        reportViewPager = view.findViewById(R.id.cd5);
        indicatorLayout = view.findViewById(R.id.ao2);
        reportContainer = view.findViewById(R.id.a4n);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Resets the once-only load guard so that a recreated view loads its marketing event again
        // in onResume.
        hasResumed = false;
        statusView.setCustomErrorView(viewHelper.createBackgroundView(v -> DateMarketingAnalysisFragment.this.onRetry(v)));
        // Falls back to the view's own context if the fragment has no context at this point.
        Context context = getContext() != null ? getContext() : view.getContext();
        titleContainer = view.findViewById(R.id.cmi);
        // The second argument matches the type passed to setData later: 2 for wish count and 1 for
        // pre-sale.
        wishNumBlock = new CalendarAnalysisListBlock(context, 2);
        preSellBlock = new CalendarAnalysisListBlock(context, 1);
        scheduleMarketingBlock = new MarketingScheduleLayout(context);
        // One LayoutParams instance is shared by all three blocks, so a change to it affects each
        // of them.
        LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        blockParams.setMargins(0, DensityUtils.dp2px(5.0f), 0, 0);
        wishNumBlock.setLayoutParams(blockParams);
        preSellBlock.setLayoutParams(blockParams);
        scheduleMarketingBlock.setLayoutParams(blockParams);
        pinnedRecyclerView.addItemDecoration(new MovieDetailCompanyBlock.SpacingItemDecoration());
        // Pull-to-refresh reloads through refreshData, and it can start only when the sticky
        // header is scrolled fully to the top.
        pullLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                refreshData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return stayOffsetHeader.isAtTop();
            }
        });
        // Tells the sticky header which view scrolls, so it can tell whether the content is at its
        // top.
        stayOffsetHeader.setCurrentScrollableContainer(new PullViewPager.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return nestedScrollView;
            }
        });
        // Each pinned title is shown only while the scroll position lies inside its block, past a
        // top offset and before a bottom margin. For example, at a density of 3, a pre-sale block
        // with top 500 and height 1000 shows title 1 for scrollY between 638 and 1389, because the
        // offsets are 138 and 111 pixels.
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View title1 = titleViews.get(1);
                View title2 = titleViews.get(2);
                View title3 = titleViews.get(3);
                if (scrollY > preSellBlock.getTop() + DensityUtils.dp2px(46.0f) && scrollY < preSellBlock.getTop() + preSellBlock.getHeight() - DensityUtils.dp2px(37.0f)) {
                    if (title1 != null) title1.setVisibility(View.VISIBLE);
                } else {
                    if (title1 != null) title1.setVisibility(View.GONE);
                }
                if (scrollY > wishNumBlock.getTop() + DensityUtils.dp2px(46.0f) && scrollY < wishNumBlock.getTop() + wishNumBlock.getHeight() - DensityUtils.dp2px(37.0f)) {
                    if (title2 != null) title2.setVisibility(View.VISIBLE);
                } else {
                    if (title2 != null) title2.setVisibility(View.GONE);
                }
                // The schedule block uses a larger top offset of 86dp, compared with 46dp for the
                // other two blocks.
                if (scrollY > scheduleMarketingBlock.getTop() + DensityUtils.dp2px(86.0f) && scrollY < scheduleMarketingBlock.getTop() + scheduleMarketingBlock.getHeight() - DensityUtils.dp2px(37.0f)) {
                    if (title3 != null) title3.setVisibility(View.VISIBLE);
                } else {
                    if (title3 != null) title3.setVisibility(View.GONE);
                }
            }
        });
        headerBlock.setUpStayOffsetHeader(stayOffsetHeader);
        headerBlock.listener = this;
        headLineBlock.navigator = knbManager;
        // A headline retry reloads only the headline, with the right button disabled until
        // showHeadLine decides again.
        headLineBlock.setmRefreshHeadLine(new DateMarketingHeadLineBlock.OnRetryListener() {
            @Override
            public void onRetry() {
                FragmentActivity activity = getActivity();
                if (activity instanceof MovieCanlenderAnalysisActivity) {
                    ((MovieCanlenderAnalysisActivity) activity).disableRightButton();
                }
                presenter.loadHeadLine(true);
            }
        });
        wishNumBlock.listener = this;
        preSellBlock.listener = this;
        scheduleMarketingBlock.actionListener = this;
        Bundle arguments = getArguments();
        scheduleId = arguments == null ? 0 : arguments.getInt("scheduleId", 0);
        statusView.setEmptyString(getString(R.string.oo));
        // Starts with the content hidden until the first marketing event arrives.
        setPageStatus(0);
        FragmentActivity activity = getActivity();
        if (activity instanceof MovieCanlenderAnalysisActivity) {
            ((MovieCanlenderAnalysisActivity) activity).disableRightButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume after the view is created, so coming back from
        // DateMarketingChooseActivity does not reload the whole event.
        if (!hasResumed) {
            presenter.loadMarketingEvent(true, scheduleId);
            hasResumed = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.mm, container, false);
    }


    @NonNull
    @Override
    public DateAnalysePresenter createPresenter() {
        return new DateAnalysePresenter();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showError(Throwable e) {

    }

    /**
     * Both success callbacks end any refresh, blocking dialog and progress indicator, then reveal
     * the content.
     */
    @Override
    public void showResult(Object data) {
        setPageStatus(1);
        pullLayout.refreshComplete();
        dismissBlockingDialog();
        viewHelper.dismissProgress(getChildFragmentManager());
    }

    @Override
    public void showSuccess(Object data) {
        setPageStatus(1);
        pullLayout.refreshComplete();
        dismissBlockingDialog();
        viewHelper.dismissProgress(getChildFragmentManager());
    }

    @Override
    public void showHeadLine(HeadLineVO data) {
        setPageStatus(1);
        boolean makeRightButtonEnable = false;
        // With no data or an empty movie list, the list section is hidden and the right button
        // stays disabled.
        if (data == null || ListUtils.isEmpty(data.movieList)) {
            movieListLayout.setVisibility(View.GONE);
        } else {
            movieListLayout.setVisibility(View.VISIBLE);
            makeRightButtonEnable = true;
            // Flattens the groups into one list while recording where each group starts. For
            // example, groups of 3 and 2 movies give header {0: first release info, 3: second},
            // sectionArray [0, 3] and 5 movies in total.
            HashMap<Integer, String> header = new HashMap<>();
            ArrayList<Integer> sectionArray = new ArrayList<>();
            ArrayList<ScheduleMovieVO.MovieInfo> movies = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < data.movieList.size(); i++) {
                header.put(count, data.movieList.get(i).releaseInfo);
                sectionArray.add(count);
                count += data.movieList.get(i).movieList.size();
                movies.addAll(data.movieList.get(i).movieList);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The pinned header is measured at exactly 80dp wide and 12dp high.
            pinnedRecyclerView.setHeaderViewMeasureSpec(new PinnedSectionedRecyclerView.HeaderMeasureSpec(View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(80.0f), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(12.0f), View.MeasureSpec.EXACTLY)));
            pinnedRecyclerView.setInterceptTouch(true);
            pinnedRecyclerView.setHeaderLeft(15);
            pinnedRecyclerView.setLayoutManager(linearLayoutManager);
            pinnedRecyclerView.setOrientation(RecyclerView.HORIZONTAL);
            pinnedRecyclerView.setHasFixedSize(true);
            pinnedRecyclerView.setFocusable(false);
            // On each scroll, takes the adapter position of the first attached child, or 0 when
            // none are attached, and passes it so the pinned section header can follow the visible
            // group.
            pinnedRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    int first = 0;
                    if (linearLayoutManager.getChildCount() != 0) {
                        View firstVisibleItemView = linearLayoutManager.getChildAt(0);
                        if (firstVisibleItemView != null) {
                            first = linearLayoutManager.getPosition(firstVisibleItemView);
                        }
                    }
                    pinnedRecyclerView.onMyScroll(recyclerView, (PinnedSectionAdapter) recyclerView.getAdapter(), first, pinnedRecyclerView.getChildCount());
                }
            });
            PinnedMovieAdapter pinnedMovieAdapter = new PinnedMovieAdapter(header, movies, sectionArray);
            movieCountText.setText(getString(R.string.yi, movies.size()));
            pinnedRecyclerView.setAdapter(pinnedMovieAdapter);
            pinnedMovieAdapter.setOnItemClickListener(new PinnedMovieAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int headerIndex, ScheduleMovieVO.MovieInfo itemInfo) {
                    // Logs the click with the same page id that getFragmentName returns, then
                    // opens the movie's detail page.
                    EventTracker.writeClickWithArgs("c_qoics0e2", "b_chn6zjrz", "movie_id", itemInfo.movieId);
                    knbManager.openMovieDetail(getActivity(), itemInfo.movieId);
                }

            });
        }
        // the right button is only enabled when both the movie list and the head line have content
        makeRightButtonEnable = headLineBlock.bindData(data) && makeRightButtonEnable;
        FragmentActivity activity = getActivity();
        if (activity instanceof MovieCanlenderAnalysisActivity) {
            MovieCanlenderAnalysisActivity calendarActivity = (MovieCanlenderAnalysisActivity) activity;
            if (makeRightButtonEnable) {
                calendarActivity.enableRightButton();
            } else {
                calendarActivity.disableRightButton();
            }
        }
        // Jumps both scroll containers back to the top after the content changes.
        onIndexChanged();
    }

    @Override
    public void onHeadLineError(Throwable e) {
        // Hides only the movie list; the headline block shows the error itself.
        movieListLayout.setVisibility(View.GONE);
        headLineBlock.setNetError(e);
    }

    @Override
    public void showWishNum(List<WishNumVO> data) {

        // Puts a blank item at index 0 of a non-empty list, which changes the caller's list; an
        // empty list gets no blank item.
        if (!ListUtils.isEmpty(data)) {
            data.add(0, new WishNumVO());
        }
        ArrayList<CalendarAnalysisData> list = new ArrayList<>(data);
        wishNumBlock.setData(list, 2);
        onIndexChanged();
        // Copies the block's title into the pinned container only once, hidden until the scroll
        // listener shows it.
        View titleView = wishNumBlock.getTitleLayout();
        if (titleView != null && titleViews.get(2) == null) {
            titleViews.put(2, titleView);
            titleView.setVisibility(View.GONE);
            titleContainer.addView(titleView);
        }

    }

    @Override
    public void onWishNumError(Throwable e) {
        wishNumBlock.showError(e);
    }

    @Override
    public void showPreSellList(List<MoviePreSellVO> data) {
        // The same blank first item is put at index 0 for pre-sale data, as for wish counts.
        if (!ListUtils.isEmpty(data)) {
            data.add(0, new MoviePreSellVO());
        }
        ArrayList<CalendarAnalysisData> list = new ArrayList<>(data);
        preSellBlock.setData(list, 1);
        onIndexChanged();
        View titleView = preSellBlock.getTitleLayout();
        if (titleView != null && titleViews.get(1) == null) {
            titleViews.put(1, titleView);
            titleView.setVisibility(View.GONE);
            titleContainer.addView(titleView);
        }
    }

    @Override
    public void onPreSellError(Throwable e) {
        preSellBlock.showError(e);
    }

    /**
     * Unlike the other two blocks, this one does not scroll the page back to the top when data
     * arrives.
     */
    @Override
    public void showSchedule(ScheduleMarketingVO data) {
        scheduleMarketingBlock.showData(data);
        View titleView = scheduleMarketingBlock.getTitleLayout();
        if (titleView != null && titleViews.get(3) == null) {
            titleViews.put(3, titleView);
            titleContainer.addView(titleView);
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showScheduleError(Throwable throwable, ScheduleMarketingVO data) {
        scheduleMarketingBlock.showError(throwable, data);
    }

    /**
     * Resets both the sticky header and the nested scroll view, so the pinned titles are computed
     * again from the top.
     */
    @Override
    public void onIndexChanged() {
        stayOffsetHeader.scrollTo(0, 0);
        nestedScrollView.scrollTo(0, 0);
    }

    @Override
    public void showMarketingEvent(AllDateMarketingEvent data, int id) {
        // Report cards start hidden and reappear only if the selected schedule has reports.
        reportContainer.setVisibility(View.GONE);
        // When the header cannot bind the event for this id, the page shows the empty status,
        // status 2, instead of the content.
        if (!headerBlock.setEvent(data, id)) {
            setPageStatus(2);
        } else {
            // The blocks are removed first, because Android does not allow adding a view that
            // already has a parent.
            contentLayout.removeView(wishNumBlock);
            contentLayout.removeView(scheduleMarketingBlock);
            contentLayout.removeView(preSellBlock);
            isReversed = headerBlock.isStartDistant();
            // When the header says the start is distant, wish count comes first and pre-sale last;
            // otherwise pre-sale leads, followed by wish count and schedule.
            if (isReversed) {
                contentLayout.addView(wishNumBlock);
                contentLayout.addView(scheduleMarketingBlock);
                contentLayout.addView(preSellBlock);
            } else {
                contentLayout.addView(preSellBlock);
                contentLayout.addView(wishNumBlock);
                contentLayout.addView(scheduleMarketingBlock);
            }
            //增加报告头条样式
            if (!ListUtils.isEmpty(data.all)) {
                // Scans every group's schedule list for the first schedule whose id matches, and
                // stops both loops on the first match.
                boolean find = false;
                for (int i = 0; i < data.all.size() && !find; i++) {
                    if (data.all.get(i).scheduleList != null) {
                        for (ScheduleVO v : data.all.get(i).scheduleList) {
                            if (v.id == id) {
                                find = true;
                                showReports(v.report);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With no reports, both the container and the pager are hidden. With one report, the pager
     * shows without indicators. With more, one 6x3dp indicator is made per report, and only the
     * first uses the first color.
     */
    public final void showReports(List<ScheduleReport> reports) {
        ArrayList<View> views = buildReportViews(reports);
        if (views.size() == 0) {
            reportContainer.setVisibility(View.GONE);
            reportViewPager.setVisibility(View.GONE);
            return;
        }
        reportViewPager.setVisibility(View.VISIBLE);
        // The pager gets its own adapter over the reports; the views built above are used only to
        // count them.
        reportViewPager.setAdapter(new ReportPagerAdapter(reports));
        reportContainer.setVisibility(View.VISIBLE);
        // Clears old indicators so that switching schedules does not stack them.
        indicatorLayout.removeAllViews();
        if (views.size() > 1) {
            for (int i = 0; i < views.size(); i++) {
                TextView indicatorView = new TextView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(6.0f), DensityUtils.dp2px(3.0f));
                if (i == 0) {
                    indicatorView.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.kl), DensityUtils.dp2px(2.0f)));
                } else {
                    indicatorView.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.kr), DensityUtils.dp2px(2.0f)));
                }
                lp.leftMargin = DensityUtils.dp2px(5.0f);
                indicatorView.setLayoutParams(lp);
                indicatorLayout.addView(indicatorView);
            }
        }
    }

    //加载失败
    @Override
    public void onMarketingEventError(Throwable e) {
        // Ends any refresh and loading indicators before picking the status. A RetrofitException
        // of kind 1 maps to 4, an EmptyDataException maps to 2, and any other error maps to 3.
        pullLayout.refreshComplete();
        dismissBlockingDialog();
        viewHelper.dismissProgress(getChildFragmentManager());
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            setPageStatus(4);
        } else if (e instanceof EmptyDataException) {
            setPageStatus(2);
        } else {
            setPageStatus(3);
        }
    }

    //跳转日期选择
    @Override
    public void onScheduleClick(@NonNull ScheduleVO schedule) {
        // Request code 100 and the "scheduleid" extra must match what onActivityResult reads back.
        Intent svi = new Intent(getContext(), DateMarketingChooseActivity.class);
        svi.putExtra("scheduleid", schedule.id);
        startActivityForResult(svi, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 reselects the schedule in the header and
        // scrolls back to the top.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            int selected = data.getIntExtra("scheduleid", 0);
            headerBlock.selectById(selected);
            onIndexChanged();
        }
    }

    //跳转日期选择结束

    @Override
    public void onScheduleBound(@NonNull ScheduleVO schedule) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MovieCanlenderAnalysisActivity) {
            MovieCanlenderAnalysisActivity calendarActivity = (MovieCanlenderAnalysisActivity) activity;
            calendarActivity.disableRightButton();
        }
        if (schedule.id != presenter.getSelectedId()) {
            viewHelper.showProgress(getChildFragmentManager());
        }
        presenter.setSelectedId(schedule.id);
    }

    //tab切换， 请求数据
    @Override
    public void onPositionSelected(int position) {
        if (position == 1) {
            presenter.loadPresell(true);
        } else if (position == 2) {
            presenter.loadWishNum(true);
        } else if (position == 3) {
            presenter.loadSchedule(true);
        }
    }

    @Override
    public String getFragmentName() {
        // The same page id is passed to EventTracker when a movie is clicked.
        return "c_qoics0e2";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    /**
     * Pages report cards. Each page is the inflated view itself, so the identity check in
     * isViewFromObject matches it, and destroyItem removes that same view.
     */
    public class ReportPagerAdapter extends PagerAdapter {
        public List<ScheduleReport> reports;

        public ReportPagerAdapter(List<ScheduleReport> reports) {
            this.reports = reports;

        }

        @Override
        public int getCount() {
            return reports.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Inflates a fresh card for each position, gives it a rounded 5dp background, and adds it
         * to the container as PagerAdapter requires.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final ScheduleReport report = reports.get(position);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.mn, null);
            TextView titleView = view.findViewById(R.id.c68);
            titleView.setText(report.title);
            View bgView = view.findViewById(R.id.bdc);
            bgView.setBackground(DrawableUtils.createSolidRoundRectDrawable(ContextCompat.getColor(container.getContext(),
                    R.color.vn), DensityUtils.dp2px(5.0f)));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports with an empty url do nothing when clicked; others open after
                    // UrlHelper rewrites the host.
                    if (!TextUtils.isEmpty(report.url)) {
                        knbManager.openUrl(getContext(), UrlHelper.replacePiaofangHost(report.url));
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
