/*
 * Shows a movie detail screen with a header fragment and three tabs: movie info, daily box data
 * and viewer statistics. A MovieDetailPresenter drives it through the MovieDetailView callbacks.
 * Start-up reads the movie id and starting tab from the arguments, builds the tab lists and asks
 * the presenter to load. showMovieDetail creates or updates the header. Box data then triggers
 * restoreTab, which selects the saved tab and asks the presenter for that tab's data, and each tab
 * callback fills its view and ends the refresh. Tab buttons exist twice, in the content and in an
 * overlay bar that a scroll listener shows near the top of the screen, and currentTab keeps both
 * sets in step.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movie.MovieDetailPresenter;
import com.sankuai.moviepro.mvp.views.MovieDetailView;
import com.sankuai.moviepro.model.ServerInnerErrorException;
import com.sankuai.moviepro.model.entities.DailyBoxList;
import com.sankuai.moviepro.model.entities.IMovieDetail;
import com.sankuai.moviepro.model.entities.MovieDetailBox;
import com.sankuai.moviepro.model.entities.MovieHeader;
import com.sankuai.moviepro.model.entities.MovieMoreInfo;
import com.sankuai.moviepro.model.entities.ViewerStatistic;
import com.sankuai.moviepro.utils.CollectionUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.analytics.AnalyticsHelper;
import com.sankuai.moviepro.views.activities.MovieDetailActivity;
import com.sankuai.moviepro.views.base.PullToRefreshFragment;

import java.util.ArrayList;

public class MovieDetailFragment extends PullToRefreshFragment implements View.OnClickListener, MovieDetailView {
    @Bind(R.id.info_btn) TextView infoBtn;
    @Bind(R.id.box_btn) TextView boxBtn;
    @Bind(R.id.analy_btn) TextView analyBtn;
    @Bind(R.id.real_title) LinearLayout realTitle;
    /**
     * Overlay title bar laid over the content. Its three buttons mirror the in-content tab buttons
     * and use this fragment as their click listener.
     */
    LinearLayout layerTitleLayout;
    TextView layerInfoBtn;
    TextView layerBoxBtn;
    TextView layerPopularBtn;
    MovieHeaderFragment headerFragment;
    /**
     * Selected tab, 0 to 2, or -1 when none is selected. The select methods return early when the
     * requested tab already equals it.
     */
    int currentTab = -1;
    /**
     * Tab that restoreTab opens: 0 is info, 1 is daily box, and any other value is viewer
     * statistics. It comes from the arguments and, on refresh, from the tab shown at that moment.
     */
    int viewType = 0;

    @Bind(R.id.info_pager) MovieInfoView infoView;
    @Bind(R.id.ticket_pager) MovieTicketBoxView ticketBoxView;
    @Bind(R.id.viewer_page) ViewerStatisticView viewerStatisticView;

    //寄存基本信息、票房、受众三个标签,获取数据时控制显示
    ArrayList<TextView> tabButtons = new ArrayList<>();
    /**
     * Content views in tab order, indexed directly by position in switchTab.
     */
    ArrayList<View> tabViews = new ArrayList<>();
    String movieName;
    String movieEgName;
    long movieId;

    @Override
    protected View createContentView() {
        // Inflated with the refreshable view as parent so layout params resolve, but not attached
        // here.
        View contentView = getBaseActivity().inflater.inflate(R.layout.movie_detail_fragment, (ViewGroup) pullToRefreshView.getRefreshableView(), false);
        return contentView;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Remembers the visible tab and clears currentTab, so the select method that restoreTab
        // calls after reloading passes its same-tab check and fetches fresh data. Example: while
        // viewing box data, viewType becomes 1 and currentTab -1, so restoreTab calls
        // selecDailyBox, which reloads.
        viewType = currentTab;
        currentTab = -1;
        ((MovieDetailPresenter) getCurrentPresenter()).refreshData();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Null arguments leave the defaults: movieId 0 and viewType 0, the info tab.
        Bundle args = i();
        if (args != null) {
            movieName = args.getString("movie_name");
            movieEgName = args.getString("movie_egname");
            movieId = args.getLong("movie_id", 0);
            viewType = args.getInt("view_type", 0);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The parent's view must be a FrameLayout. The overlay is added as its last child, so it
        // draws over the content at full width and its own height.
        FrameLayout layout = (FrameLayout) super.a(inflater, container, savedInstanceState);
        layerTitleLayout = (LinearLayout) inflater.inflate(R.layout.detail_layer_title, container, false);
        layerInfoBtn = (TextView) layerTitleLayout.findViewById(R.id.layer_info_btn);
        layerInfoBtn.setOnClickListener(this);
        layerBoxBtn = (TextView) layerTitleLayout.findViewById(R.id.layer_box_btn);
        layerBoxBtn.setOnClickListener(this);
        layerPopularBtn = (TextView) layerTitleLayout.findViewById(R.id.layer_popular_btn);
        layerPopularBtn.setOnClickListener(this);
        layout.addView(layerTitleLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public boolean isPullEnabled() {
        return false;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Order matters here. Indices 0 to 2 hold the in-content buttons and 3 to 5 the overlay
        // ones, both in tab order, so tab p maps to p and p + 3. switchTab relies on this through
        // i % 3. The overlay buttons already exist because the view-creating override runs first.
        tabButtons.add(infoBtn);
        tabButtons.add(boxBtn);
        tabButtons.add(analyBtn);

        tabButtons.add(layerInfoBtn);
        tabButtons.add(layerBoxBtn);
        tabButtons.add(layerPopularBtn);

        tabViews.add(infoView);
        tabViews.add(ticketBoxView);
        tabViews.add(viewerStatisticView);


        // Runs on every scroll in the view tree, using 60dp as the threshold. While the in-content
        // title's top is above it on screen the overlay is shown; otherwise the overlay is hidden
        // and the current in-content button is reselected. With currentTab at -1 the overlay is
        // still shown, but no button state changes.
        view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int[] realTitlePos = new int[2];
                realTitle.getLocationOnScreen(realTitlePos);
                if (realTitlePos[1] < DisplayUtils.dp2px(60.0F)) {
                    if (layerTitleLayout.getVisibility() == View.GONE) {
                        layerTitleLayout.setVisibility(View.VISIBLE);
                    }
                    if (currentTab < 0 || currentTab > 2) {
                        return;
                    }
                    // While the overlay is shown, only its button for the current tab stays
                    // selected. The in-content buttons are cleared here and the current one is set
                    // again when the overlay hides.
                    tabButtons.get(currentTab + 3).setSelected(true);
                    for (int i = 0; i < tabButtons.size(); i++) {
                        if (i != currentTab + 3) {
                            tabButtons.get(i).setSelected(false);
                        }
                    }
                } else {
                    layerTitleLayout.setVisibility(View.GONE);
                    if (currentTab >= 0 && currentTab <= 2) {
                        tabButtons.get(currentTab).setSelected(true);
                    }
                }
            }
        });
        ((MovieDetailPresenter) getCurrentPresenter()).setMovieId(movieId);
        ((MovieDetailPresenter) getCurrentPresenter()).loadData(false);
    }

    public MovieDetailPresenter createPresenter() {
        return new MovieDetailPresenter();
    }

    /**
     * data is cast to MovieHeader, so callers must pass that type. Non-null data sets loading
     * state 1; the header fragment is created and committed into R.id.header_layout the first
     * time, and only rebound afterwards, so one fragment is reused. Null data sets loading state
     * 2.
     */
    public void showMovieDetail(IMovieDetail data) {
        if (data != null) {
            setLoadingState(1);
            MovieHeader header = (MovieHeader) data;
            if (headerFragment == null) {
                headerFragment = MovieHeaderFragment.newInstance(header);
                m().a().b(R.id.header_layout, headerFragment).b();
            } else {
                headerFragment.bindHeader(header);
            }
        } else {
            setLoadingState(2);
        }
    }


    /**
     * Example: position 1 selects buttons 1 and 4, clears 0, 2, 3 and 5, and shows only
     * tabViews[1]. An out-of-range position keeps the default label, leaves currentTab unchanged,
     * deselects all six buttons and hides all three views. Each call logs an analytics event with
     * the tab label.
     */
    private void switchTab(int position) {
        String index = "基本资料";
        switch (position) {
            case 0:
                index = "基本资料";
                currentTab = 0;
                break;
            case 1:
                index = "票房分析";
                currentTab = 1;
                break;
            case 2:
                index = "受众分析";
                currentTab = 2;
                break;
        }
        AnalyticsHelper.logEvent(index, "影片详情页", "点击tab");

        for (int i = 0; i < tabButtons.size(); i++) {
            if (i % 3 == position) {
                tabButtons.get(i).setSelected(true);
            } else {
                tabButtons.get(i).setSelected(false);
            }
        }
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == position) {
                tabViews.get(i).setVisibility(View.VISIBLE);
            } else {
                tabViews.get(i).setVisibility(View.GONE);
            }
        }

    }

    @OnClick(R.id.info_btn)
    public void selectInfo() {
        // Repeated taps on the open tab do nothing and trigger no reload. The other two select
        // methods use the same guard.
        if (currentTab == 0) {
            return;
        }
        currentTab = 0;
        switchTab(0);
        ((MovieDetailPresenter) getCurrentPresenter()).loadMovieInfo();
    }

    @OnClick(R.id.box_btn)
    public void selecDailyBox() {
        if (currentTab == 1) {
            return;
        }
        currentTab = 1;
        switchTab(1);
        ((MovieDetailPresenter) getCurrentPresenter()).loadDailyBox();
    }

    @OnClick(R.id.analy_btn)
    public void selectAnaly() {
        if (currentTab == 2) {
            return;
        }
        currentTab = 2;
        switchTab(2);
        ((MovieDetailPresenter) getCurrentPresenter()).loadViewerStatistic();
    }

    private void restoreTab() {
        // Any viewType other than 0 or 1 falls through to the viewer statistics tab.
        if (viewType == 0) {
            selectInfo();
        } else if (viewType == 1) {
            selecDailyBox();
        } else {
            selectAnaly();
        }
    }

    @Override
    public void onError(Throwable err) {
        super.onError(err);
    }

    @Override
    public void onMovieInfoLoaded(Object data) {
        showInfoData((IMovieDetail) data);
    }

    @Override
    public void onMovieBoxLoaded(Object data) {
        showBoxData((IMovieDetail) data);
    }

    public void showBoxData(IMovieDetail data) {
        // Without a header fragment, meaning no non-null header has been shown, loading state 3 is
        // set and no tab is restored. During a refresh setBoxData clears earlier box items before
        // adding; otherwise bindBoxData appends. Either way restoreTab then selects the saved tab,
        // and that selection is what loads its data.
        if (headerFragment == null) {
            setLoadingState(3);
        } else {
            if (refreshing) {
                headerFragment.setBoxData((MovieDetailBox) data);
            } else {
                headerFragment.bindBoxData((MovieDetailBox) data);
            }
            restoreTab();
        }
    }

    @Override
    public void onBoxError(Throwable err) {
        // A failed box request still restores the tab, so tab content loads anyway.
        restoreTab();
    }

    public void showInfoData(IMovieDetail data) {
        if (data == null) {
            // The empty view's height is the space below the title bar, plus 50dp while
            // refreshing. The same sizing is used by every empty and error view below.
            infoView.setEmptyView(refreshing ? (getContentHeight() + DisplayUtils.dp2px(50.0F)) : getContentHeight());
        } else {
            infoView.setData((MovieMoreInfo) data);
        }
        // refreshComplete runs whether data, empty data or an error arrives, so a tab load always
        // ends the refresh.
        refreshComplete();
    }

    @Override
    public void showInfoError(Throwable err) {
        // ServerInnerErrorException shows the error view; any other failure is shown as empty. The
        // box and statistics failure handlers split the same way.
        if (err instanceof ServerInnerErrorException) {
            infoView.setErrorView(refreshing ? (getContentHeight() + DisplayUtils.dp2px(50.0F)) : getContentHeight());
        } else {
            infoView.setEmptyView(refreshing ? (getContentHeight() + DisplayUtils.dp2px(50.0F)) : getContentHeight());
        }
        refreshComplete();
    }

    @Override
    public void showViewerStatistic(int queryIncresse, LineData lineData) {
        // Null line data hides the wish section rather than showing an empty state. This callback
        // does not call refreshComplete.
        if (lineData == null) {
            viewerStatisticView.hideWishLayout();
        } else {
            viewerStatisticView.showWishChart(queryIncresse, lineData);
        }
    }

    @Override
    public void onViewerStatisticError(Throwable err) {
        viewerStatisticView.hideWishLayout();
    }

    @Override
    public void showViewerStatisticData(BarData pieData) {
        if (pieData == null) {
            viewerStatisticView.setViewerStatistiEmpty(refreshing ? (getContentHeight() + DisplayUtils.dp2px(50.0F)) : getContentHeight());
        } else {
            viewerStatisticView.setViewerStatistiData(pieData);
        }
        refreshComplete();
    }

    @Override
    public void onViewerStatisticFailure(Throwable err) {
        if (err instanceof ServerInnerErrorException) {
            viewerStatisticView.setErrorView(refreshing ? (getContentHeight() + DisplayUtils.dp2px(50.0F)) : getContentHeight());
        } else {
            viewerStatisticView.setViewerStatistiEmpty(refreshing ? (getContentHeight() + DisplayUtils.dp2px(50.0F)) : getContentHeight());
        }
        refreshComplete();
    }

    @Override
    public void showPercentData(ViewerStatistic data) {
        viewerStatisticView.setPercentViewData(data);
    }

    @Override
    public void showDailyBox(int queryIncrease, DailyBoxList data) {
        // Counts as empty when the data is null or its daily list is empty.
        if (data == null || CollectionUtils.isEmpty(data.getDailyBoxList())) {
            ticketBoxView.setEmptyStatus(refreshing ? (getContentHeight() + DisplayUtils.dp2px(50.0F)) : getContentHeight());
        } else {
            ticketBoxView.showBoxData(queryIncrease, data);
        }
        refreshComplete();
    }

    @Override
    public void onDailyBoxError(Throwable err) {
        if (err instanceof ServerInnerErrorException) {
            ticketBoxView.setErrorView(refreshing ? (getContentHeight() + DisplayUtils.dp2px(50.0F)) : getContentHeight());
        } else {
            ticketBoxView.setEmptyStatus(refreshing ? (getContentHeight() + DisplayUtils.dp2px(50.0F)) : getContentHeight());
        }
        refreshComplete();
    }

    @Override
    public void onClick(View v) {
        // Overlay buttons reach the same select methods as the in-content ones, so both sets share
        // one guard and one loading path.
        switch (v.getId()) {
            case R.id.layer_info_btn: {
                selectInfo();
            }
            break;
            case R.id.layer_box_btn: {
                selecDailyBox();
            }
            break;
            case R.id.layer_popular_btn: {
                selectAnaly();
            }
            break;

            default:
                break;
        }
    }

    // Height left on screen below the tab title bar
    private int getContentHeight() {
        int[] realTitlePos = new int[2];
        realTitle.getLocationOnScreen(realTitlePos);
        // Example: screen 1920, title top at 600, title height 120, barHeight 75, and 10dp = 30 at
        // density 3 gives 1920 - 600 - 120 - 75 + 30 = 1155. j() must return a MovieDetailActivity
        // or the cast fails.
        return DisplayUtils.getScreenHeight() - realTitlePos[1] - realTitle.getHeight() - ((MovieDetailActivity) j()).barHeight + DisplayUtils.dp2px(10.0F);
    }


    @Override
    public void setData(Object data) {
        // data must be an IMovieDetail.
        showMovieDetail((IMovieDetail) data);
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns a new MovieDetailPresenter on every call, not a cached one.
        return createPresenter();
    }

}
