/*
 * Shows one cinema's per-movie showing data for a chosen date, as a pie chart of shares above a
 * horizontally scrolling table whose movie-name column stays fixed. The constructor inflates the
 * layout, binds the views, and creates a presenter attached to this view; it then wires the
 * presenter's date controller to the date strip. Date changes and load calls ask the presenter for
 * data, and it answers through setData or onError. Both hide the progress indicator, fill the
 * chart and table or show an error page, and then notify the optional load-finish callback. The
 * presenter's selected array holds which columns are visible, and the header, every row and the
 * column dialog all read it.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinema_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.date_choose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.date_choose.DateChooserBuilder;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaMovieShow;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaMovieShowList;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseEventParams;
import com.sankuai.moviepro.modules.analyse.AnalyseHelper;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker2;
import com.sankuai.moviepro.modules.knb.KnbService;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaMovieShowPresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.pull.viewpager.listener.OnPagerScrollListener;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.activities.LoadingActivity;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.fliter.filterscroll.ScrollItemComponent;
import com.sankuai.moviepro.views.block.fliter.filterscroll.ScrollHeaderCallback;
import com.sankuai.moviepro.views.block.fliter.filterscroll.model.ScrollItemData;
import com.sankuai.moviepro.views.custom_views.CustomBaseView;
import com.sankuai.moviepro.views.custom_views.chart.ChartUtils;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateChangeListener;
import com.sankuai.moviepro.views.custom_views.date_view.listener.DateChangeListener2;
import com.sankuai.moviepro.views.custom_views.date_view.view.DateView;
import com.sankuai.moviepro.views.custom_views.date_view.DateViewController;
import com.sankuai.moviepro.views.custom_views.dialog.ColumnSelectDialog;
import com.sankuai.moviepro.views.custom_views.horizontal.HorizontalScrollLinearLayout;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Most methods begin with a PatchProxy check: when a redirect is available, the call is dispatched
 * to it and the method's own body is skipped, returning the dispatched value where a result is
 * needed.
 */
public class CinemaMovieShowView extends CustomBaseView implements MovieListView<CinemaMovieShowList>, OnPagerScrollListener, ScrollHeaderCallback, DateChangeListener, ColumnSelectDialog.ColumnSelectCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    //日期选择
    @BindView(R.id.date_view)
    public DateView dateView;
    @BindView(R.id.piechart)
    public MoviePieChart pieChart;
    @BindView(R.id.tv_total_box)
    public TextView tvTotalBox;
    @BindView(R.id.tv_update_time)
    public TextView tvUpdateTime;
    @BindView(R.id.tv_header_desc)
    public TextView tvHeaderDesc;
    @BindView(R.id.boxList)
    public HorizontalScrollLinearLayout dataContainer;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    /**
     * Taken from the presenter in initViews, so the view and the presenter share one date state
     * rather than each keeping its own.
     */
    public DateViewController dateViewController;
    /**
     * Must be set through setControlProgress before any data, error or date change arrives,
     * because setData, onError and onDateChanged call it without a null check.
     */
    public LoadingActivity progressController;
    /**
     * Lazily filled column widths, measured once in getWidthArray and reused by every row so that
     * columns line up.
     */
    public SparseIntArray widthArray;
    public CinemaMovieShowPresenter presenter;
    @BindView(R.id.emptyView)
    public View emptyView;
    /**
     * Stays null until the first non-empty result; loadData relies on that null to decide whether
     * a request is still needed.
     */
    public List<CinemaMovieShow> movieShows;
    public CinemaDetailCallback loadFinishCallback;
    /**
     * Two-decimal pattern, for example 3.14159 formats as "3.14".
     */
    public DecimalFormat decimalFormat;
    /**
     * Index of the last highlighted pie slice; it starts at 0 to match the default highlight that
     * setPieChartData applies.
     */
    public int selectedIndex;

    public CinemaMovieShowView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e4301d817481a0e5e5943c5dd8e92ce7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e4301d817481a0e5e5943c5dd8e92ce7");
            return;
        }

        // When the redirect branch returns early, this formatter, selectedIndex and every view set
        // up by initViews stay unset.
        decimalFormat = new DecimalFormat("##0.00");
        selectedIndex = 0;
        // The context is kept as a BaseActivity in tabTitles, so constructing this view with any
        // other kind of Context throws ClassCastException.
        tabTitles = (BaseActivity) context;
        initViews();
    }

    public void setControlProgress(LoadingActivity loadingActivity) {
        this.progressController = loadingActivity;
    }

    /**
     * Order matters here: the layout must be inflated before ButterKnife binds fields, and the
     * presenter must exist and be attached before its dateViewController is read. initPieChart
     * runs last because it needs the bound pieChart.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd63035658e6d3f89cc7048165cb56af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd63035658e6d3f89cc7048165cb56af");
            return;
        }

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.cinema_movie_tab, this);
        setFillViewport(true);
        ButterKnife.bind(this);
        tvHeaderDesc.setText(getResources().getString(R.string.movie_show_detail));

        // The presenter reports results back through this view's setData and onError once
        // attachView has run.
        presenter = new CinemaMovieShowPresenter(tabTitles);
        presenter.attachView(this);
        dateViewController = presenter.dateViewController;
        dateViewController.dateMode = 15;
        // The arrow listener only records analytics: a previous-day click sends change_date 0 and
        // a next-day click sends change_date 1, both with tab_id 2; it loads nothing itself.
        dateViewController.setArrowClickListener(new DateChangeListener2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPrevClick(CustomDate customDate, boolean isClick) {
                if (PatchProxy.isSupport(new Object[]{customDate, new Byte(isClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "09587dcc36dfdbcad1c27a9aa32924ee", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{customDate, new Byte(isClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "09587dcc36dfdbcad1c27a9aa32924ee");
                    return;
                }
                AnalyseTracker2.trackClick("c_a1h5pav", "b_moviepro_676q07yv_mc", new Object[]{
                        "tab_id", 2,
                        "change_date", 0
                });
            }

            @Override
            public void onNextClick(CustomDate customDate, boolean isClick) {
                if (PatchProxy.isSupport(new Object[]{customDate, new Byte(isClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "964255ddbd9ec06a610fb4393ad3425a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{customDate, new Byte(isClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "964255ddbd9ec06a610fb4393ad3425a");
                    return;
                }
                AnalyseTracker2.trackClick("c_a1h5pav", "b_moviepro_676q07yv_mc", new Object[]{
                        "tab_id", 2,
                        "change_date", 1
                });
            }
        });
        // Disabled before binding, so the date strip's own click handling stays off.
        dateView.clickEnabled = false;
        dateViewController.bindDateView(dateView, dateView);
        // Registering this view means every date change reaches onDateChanged, which shows
        // progress and requests data.
        dateViewController.setDateChangeListener(this);
        // Horizontal scrolling may start only past the fixed header column width, leaving the name
        // column in place.
        dataContainer.setAllowStartX((int) getResources().getDimension(R.dimen.scroll_item_header_width));
        initPieChart();
    }

    /**
     * Sizes the chart, applies shared styling, sets the text prefix for selected values, and
     * installs a selection listener that rewrites the centre label.
     */
    private void initPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6c60f00ca472b0bc82f52c48af98f13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6c60f00ca472b0bc82f52c48af98f13");
            return;
        }

        adjustPieChartHeight(pieChart);
        ChartUtils.stylePieChart(pieChart);

        //自定义选择文字
        pieChart.settings.valuePrefix = getResources().getString(R.string.movie_show_rate);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onValueSelected(Entry entry, Highlight highlight) {
                if (PatchProxy.isSupport(new Object[]{entry, highlight}, this, changeQuickRedirect, false, "52d127abeccebdaab36624456f66aa46", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{entry, highlight}, this, changeQuickRedirect, false, "52d127abeccebdaab36624456f66aa46");
                    return;
                }

                // The highlight's x value is used as the slice index; it also indexes movieShows
                // below, so that list must already hold the data shown in the chart.
                int selectIndex = (int) highlight.getX();
                pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, selectIndex));
                pieChart.invalidate();
                // The comparison uses the previous selectedIndex, so it has to run before
                // selectedIndex is overwritten on the next step.
                if (selectIndex != selectedIndex) {
                    AnalyseEventParams analyseEventParams = new AnalyseEventParams();
                    analyseEventParams.put("Tab", "影片排片");
                    analyseEventParams.put("影片id", movieShows.get(selectIndex).movieId);
                }
                selectedIndex = selectIndex;
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * The presenter builds the pie data with the shared colour ids. The legend is turned off, and
     * slice 0 is highlighted with its label in the centre, so a fresh data set always opens on its
     * first entry.
     */
    private void setPieChartData(CinemaMovieShowList showList) {
        if (PatchProxy.isSupport(new Object[]{showList}, this, changeQuickRedirect, false, "d10e270c27b1071212fc2b64d5569311", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{showList}, this, changeQuickRedirect, false, "d10e270c27b1071212fc2b64d5569311");
            return;
        }

        PieData pieData = presenter.buildPieData(showList, ChartUtils.pieColorIds, getContext());
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(pieData);
        pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, 0));

        // Highlight at x 0 on data set 0, matching the centre label built for index 0 just above.
        Highlight highlightChart = new Highlight(0.0F, 0, 0);
        pieChart.highlightValue(highlightChart);

        pieChart.invalidate();
    }

    /**
     * Sets the chart to full screen width and height to 0.49 of that width plus the chart's extra
     * height. For example, a width of 1080 with an extra height of 40 gives (int)(529.2 + 40) =
     * 569. The cast assumes the chart sits in a LinearLayout.
     */
    private void adjustPieChartHeight(MoviePieChart pieChart) {
        if (PatchProxy.isSupport(new Object[]{pieChart}, this, changeQuickRedirect, false, "6a92dc17a2eeddad620407780e0608e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pieChart}, this, changeQuickRedirect, false, "6a92dc17a2eeddad620407780e0608e9");
            return;
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pieChart.getLayoutParams();
        int width = DimenUtils.getScreenWidth();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 0.49 + pieChart.getExtraHeight());
        pieChart.setLayoutParams(layoutParams);
    }

    public void selectTab(int tabPos) {
        if (PatchProxy.isSupport(new Object[]{tabPos}, this, changeQuickRedirect, false, "8bbeb01a7ef1ddde52137cee6714bced", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabPos}, this, changeQuickRedirect, false, "8bbeb01a7ef1ddde52137cee6714bced");
            return;
        }

        presenter.selectTab(tabPos);
    }

    /**
     * Unlike loadData, this always requests after moving the date, and it does not show the
     * progress indicator first.
     */
    public void setSelectedDate(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, changeQuickRedirect, false, "45e1f557faf8fa0aa2ec4cc1c3437cc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{customDate}, this, changeQuickRedirect, false, "45e1f557faf8fa0aa2ec4cc1c3437cc8");
            return;
        }

        dateViewController.setSelectedDate(customDate);
        presenter.loadData(false);
    }

    /**
     * A non-forced call sends a request only while no list has been stored yet; an empty result
     * never sets movieShows, so the next non-forced call requests again.
     */
    public void loadData(boolean forceRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4efce6e833867185efef5df5a438091a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4efce6e833867185efef5df5a438091a");
            return;
        }

        // 已有数据且不强制刷新时不重新请求
        if (forceRefresh || movieShows == null) {
            presenter.loadData(forceRefresh);
        }
    }

    /**
     * Hands off to the presenter directly, bypassing the movieShows check in loadData.
     */
    public void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abbd561cb32079d8466599889636630e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abbd561cb32079d8466599889636630e");
            return;
        }
        presenter.reloadData();
    }

    /**
     * Replaces the content with the network-error image and text; showServerError follows the same
     * steps with its own image and text.
     */
    private void showNetworkError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b613c93b55d055cbc375545cd6de90f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b613c93b55d055cbc375545cd6de90f");
            return;
        }

        emptyView.setVisibility(View.VISIBLE);
        ImageView emptyImg = emptyView.findViewById(R.id.emptyImg);
        emptyImg.setImageResource(R.drawable.component_network_error_new);
        ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_net));
        contentLayout.setVisibility(View.GONE);
    }

    private void showServerError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4433f04787a636f273f8077d2029f896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4433f04787a636f273f8077d2029f896");
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        ImageView emptyImg = emptyView.findViewById(R.id.emptyImg);
        emptyImg.setImageResource(R.drawable.component_get_lost_new);
        ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_server));
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * A null or empty list shows the empty-state page and hides the content. In that case
     * movieShows keeps whatever list it held before.
     */
    public void setCinemaMovieList(CinemaMovieShowList cinemaMovieList) {
        if (PatchProxy.isSupport(new Object[]{cinemaMovieList}, this, changeQuickRedirect, false, "63657f3d216193c1552b9d7df5f201b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cinemaMovieList}, this, changeQuickRedirect, false, "63657f3d216193c1552b9d7df5f201b5");
            return;
        }

        if (cinemaMovieList == null || CollectionUtils.isEmpty(cinemaMovieList.list)) {
            emptyView.setVisibility(VISIBLE);
            ImageView emptyImg = emptyView.findViewById(R.id.emptyImg);
            emptyImg.setImageResource(R.drawable.component_new_empty_statue);
            ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getContext().getString(R.string.empty_coming));
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(GONE);
            contentLayout.setVisibility(VISIBLE);
            movieShows = cinemaMovieList.list;
            // The chart appears only when the total show count is non-zero and the presenter
            // allows it. For example, show = 120 gives the sum_shows text, then ": 120", then the
            // yard text, while the update-time text is cleared.
            if (cinemaMovieList.show == 0 || !presenter.canShowPieChart(cinemaMovieList)) {
                hidePieChart();
            } else {
                showPieChart();
                setPieChartData(cinemaMovieList);
                String text = getContext().getString(R.string.sum_shows) + ": " + cinemaMovieList.show + getContext().getString(R.string.yard);
                tvTotalBox.setText(text);
                tvUpdateTime.setText("");
            }
            //刷新列表
            buildTable();

        }
    }

    private void showPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1e117e22256f4ac1125fa6ddd0f982c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1e117e22256f4ac1125fa6ddd0f982c");
            return;
        }

        tvTotalBox.setVisibility(VISIBLE);
        tvUpdateTime.setVisibility(VISIBLE);
        pieChart.setVisibility(VISIBLE);
    }

    private void hidePieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39b5eca83fa5d05b2885087a481ab0b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39b5eca83fa5d05b2885087a481ab0b3");
            return;
        }

        tvTotalBox.setVisibility(GONE);
        tvUpdateTime.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    /**
     * Rebuilds the table from movieShows: a header row from the column descriptions, then one row
     * per movie in list order, with horizontal scroll reset to the start. It returns early on an
     * empty or null list, leaving the existing rows in place.
     */
    public void buildTable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b32e41063ac99cf1eb2737b6cff713e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b32e41063ac99cf1eb2737b6cff713e4");
            return;
        }
        if (CollectionUtils.isEmpty(movieShows)) {
            return;
        }
        dataContainer.removeAllViews();
        dataContainer.scrollHeaderTo(0);
        // Position -1 marks the header row. It has no movie name, uses the fixed table name, and
        // passes colour 0 so createScrollItem falls back to the default grey.
        dataContainer.addView(createScrollItem(-1, getColumnDescs(), null, "", getFixationTableName(), 0));
        for (int i = 0; i < movieShows.size(); i++) {
            // Declared final so the click listener below can capture this row's movie.
            final CinemaMovieShow movie = movieShows.get(i);
            // The release-info colour string is parsed per row, and the presenter maps the movie
            // to cell values in column order.
            ScrollItemComponent sic = createScrollItem(i, presenter.getColumnValues(movie), movie.movieName, movie.releaseInfo, null, ColorUtils.parseColor(movie.releaseInfoColor));
            sic.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    ((KnbService) MovieProApplication.get(getContext()).getModuleManager().getKnbModule()).openMovieDetail((Context) tabTitles, (long) movie.movieId);
                }
            });
            dataContainer.addView(sic);
        }

    }

    /**
     * Opens the column picker with the presenter's current selection and this view as its
     * callback, then records which columns are selected.
     */
    @OnClick(R.id.tv_more_header)
    public void clickMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13765d842bad8c72caba4ba6c1336f6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13765d842bad8c72caba4ba6c1336f6f");
            return;
        }
        ColumnSelectDialog dialog = new ColumnSelectDialog(tabTitles, presenter.getSelectedArray(), getColumnDescs(), this);
        dialog.init();
        dialog.show();
        AnalyseTracker2.trackClick("c_a1h5pav", "b_moviepro_gbribj25_mc",
                new Object[]{"item", AnalyseHelper.getSelectedColumns(presenter.getSelectedArray(), getColumnDescs()), "tab_id", 2});
    }

    /**
     * A colour of 0 is replaced with the hex_666666 resource colour, so a parsed colour that is
     * exactly 0 also gets grey. Every row except the header (pos -1) marks column 0 as clickable.
     * All rows share the presenter's selected array and one width array so their cells align.
     */
    private ScrollItemComponent createScrollItem(int pos, String[] values, String movie, String info, String loftName, int infocolor) {
        if (PatchProxy.isSupport(new Object[]{pos, values, movie, info, loftName, infocolor}, this, changeQuickRedirect, false, "16dc98cd0476936e781b30f84ec765d8", 4611686018427387904L)) {
            return (ScrollItemComponent) PatchProxy.accessDispatch(new Object[]{pos, values, movie, info, loftName, infocolor}, this, changeQuickRedirect, false, "16dc98cd0476936e781b30f84ec765d8");
        }

        ScrollItemData data = ScrollItemComponent.createData(values, movie, info, loftName, (infocolor == 0 ? getResources().getColor(R.color.hex_666666) : infocolor));
        if (pos != -1) {
            data.clickColumns = Arrays.asList(new Integer[]{0});
        }
        return ScrollItemComponent.create(getContext(), data, pos, presenter.getSelectedArray(), getWidthArray());
    }

    /**
     * Hides progress before rendering, then notifies the callback whether the list turned out
     * empty or not.
     */
    @Override
    public void setData(CinemaMovieShowList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e3746bddce2a56a5dd7e4fb8d05e3e2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e3746bddce2a56a5dd7e4fb8d05e3e2f");
            return;
        }

        progressController.hideProgress();
        setCinemaMovieList(data);
        if (loadFinishCallback != null) loadFinishCallback.onLoadFinish();
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "29cceb1712904f92530617dda3dbe2d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "29cceb1712904f92530617dda3dbe2d6");
            return;
        }
        progressController.hideProgress();
        // Only a RetrofitException whose kind equals 1 shows the server-error page; any other
        // throwable, including other kinds, shows the network-error page.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            showServerError();
        } else {
            showNetworkError();
        }
        if (loadFinishCallback != null) loadFinishCallback.onLoadFinish();
    }


    /**
     * The new column selection is stored in the presenter first, so later rows and dialogs read
     * it, and is then pushed to the existing rows through the container.
     */
    @Override
    public void updateHeader(SparseIntArray selectedItems) {
        if (PatchProxy.isSupport(new Object[]{selectedItems}, this, changeQuickRedirect, false, "9b469eb3eff93e942e76e759507004a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selectedItems}, this, changeQuickRedirect, false, "9b469eb3eff93e942e76e759507004a4");
            return;
        }

        presenter.setSelectedArray(selectedItems);
        dataContainer.dispatchState(selectedItems);
    }

    @Override
    public void onDateChanged(CustomDate customDate, boolean manual) {
        if (PatchProxy.isSupport(new Object[]{customDate, new Byte(manual ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6edc436bef9050b7b7778f207166bdec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{customDate, new Byte(manual ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6edc436bef9050b7b7778f207166bdec");
            return;
        }

        progressController.showProgress();
        presenter.loadData(false);
    }

    @Override
    public void openDateChooser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c32fa13d7b0adfe1ecc5a319f6d20a64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c32fa13d7b0adfe1ecc5a319f6d20a64");
            return;
        }

        AnalyseTracker2.trackClick("c_a1h5pav", "b_8UOuq", new Object[]{"tab_id", 2});
        Bundle bundle = DateChooserBuilder.from(dateViewController.currentDate)
                .setType(19)
                .setStartDate("2012-01-01", 15)
                .setOptions(false, false, false, false)
                .build();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        IntentUtils.startActivity(tabTitles, intent);
    }

    @Override
    public int getListHeaderPos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddee24c9827c612e19eda85a1dc48e4d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddee24c9827c612e19eda85a1dc48e4d")).intValue();
        }

        int[] location = new int[2];
        dataContainer.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public SparseIntArray getSelectedArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c263e010c4f6a0af422323b49eab5683", 4611686018427387904L)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c263e010c4f6a0af422323b49eab5683");
        }

        return presenter.getSelectedArray();
    }

    @Override
    public SparseIntArray getWidthArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b884ef46e5fa474d621e69e0f8b679a", 4611686018427387904L)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b884ef46e5fa474d621e69e0f8b679a");
        }

        String[] values = getColumnDescs();
        if (widthArray == null) {
            widthArray = new SparseIntArray();
            ScrollItemComponent.measureWidths(widthArray, values);
        }
        return widthArray;
    }

    @Override
    public String[] getColumnDescs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16476328201f01d6331b88526483b146", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16476328201f01d6331b88526483b146");
        }

        return getContext().getResources().getStringArray(R.array.movie_show_column_list);
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return dataContainer;
    }

    @Override
    public String getFixationTableName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b5e6d204e9f55ddbedfe88fa870c3f6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b5e6d204e9f55ddbedfe88fa870c3f6");
        }

        return getResources().getString(R.string.movie_name2);
    }

    public void setLoadFinishCallback(CinemaDetailCallback callback) {
        this.loadFinishCallback = callback;
    }

    @Override
    public View getScrollableView() {
        return this;
    }

}
