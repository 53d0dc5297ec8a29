/*
 * Shows box-office share data for one date: a pie chart with a center label, an info and update
 * text pair, and a horizontally scrolling table of movie rows with a fixed first column. A
 * presenter must be attached through bindPresenter before data arrives, because the date
 * controller, row fields, column selection and pie data all come from it. Data enters through
 * setShadowMovieList, which swaps between the empty and content layouts, fills the chart when box
 * info and a rate exist, and rebuilds the table. Column choices from the grid dialog come back
 * through onSelected, and date picks start a presenter reload.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBox;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBoxList;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.cinema.BoxRatePresenter2;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FixedTableSource;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical layout that inflates its own children in the constructor and serves as the table source
 * for its scrolling rows.
 */
public class ShadowMovieView extends LinearLayout
        implements BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, FixedTableSource {

    public TextView infoText;
    public TextView updateText;
    public LinearLayout contentLayout;
    public View emptyLayout;
    /**
     * Last non-empty movie list; an empty or null response does not overwrite it.
     */
    public List<MovieCommonBox> boxList;
    /**
     * Taken from the presenter in bindPresenter, so it stays null until then.
     */
    public CalendarDateController dateController;
    /**
     * Column widths shared by every row; filled once from the column titles and not recomputed
     * here afterwards.
     */
    public SparseIntArray widthArray;
    public HorizontalScrollLinearLayout scrollLayout;
    public DateView dateView;
    public TextView footerText;
    public MoviePieChart pieChart;
    public BoxRatePresenter2 presenter;
    public DecimalFormat decimalFormat = new DecimalFormat("##0.00");

    /**
     * Only inflation, view binding and chart styling happen here; the presenter is not yet
     * attached.
     */
    public ShadowMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The first slice starts highlighted, and the center label is built for the same index 0, so
     * the label and the highlight agree on first display.
     */
    private void setPieChartData(MovieCommonBoxList commonBoxList) {
        PieData pieData = presenter.buildRatePie(commonBoxList, ChartUtils.pieColors, getContext());
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(pieData);
        pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, 0));
        Highlight h = new Highlight(0.0f, 0, 0);
        pieChart.highlightValue(h);
        pieChart.invalidate();
    }

    @Override
    public void onReset() {
        // Builds the date chooser arguments from the controller's current date, so bindPresenter
        // must already have run.
        Bundle dateCfg = DateChooseBuilder.create(dateController.currentDate).setTheme(13)
                .setExtra(true, "\u56de\u5230\u4eca\u65e5").setDefaultRange("2015-04-01", 15)
                .setLabelFlags(false, false, false, false).setShowToday(true).toBundle();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(dateCfg);
        // The chooser is started only from an Activity context; otherwise nothing opens, though
        // the click is still logged.
        if (getContext() instanceof Activity) {
            IntentUtils.startActivityWithAnim(((Activity) getContext()), intent);
        }
        EventTracker.writeClickWithArgs("c_lupnrmz", "b_8UOuq", "tab_id", 1);
    }

    /**
     * Every later method assumes these ids exist in the inflated layout; a missing one leaves a
     * null field. The query control opens the column dialog.
     */
    public final void bindViews(View view) {
        pieChart = (MoviePieChart) view.findViewById(R.id.b4k);
        infoText = (TextView) view.findViewById(R.id.c73);
        updateText = (TextView) view.findViewById(R.id.c7h);
        emptyLayout = view.findViewById(R.id.a0v);
        contentLayout = (LinearLayout) view.findViewById(R.id.st);
        scrollLayout = (HorizontalScrollLinearLayout) view.findViewById(R.id.k3);
        dateView = (DateView) view.findViewById(R.id.vb);
        footerText = (TextView) view.findViewById(R.id.bz2);
        view.findViewById(R.id.c16).setOnClickListener(this::onQueryClick);
    }

    /**
     * 填充影片列表数据
     */
    public void populateList() {
        // Returns without clearing old rows; setShadowMovieList only reaches this after storing a
        // non-empty list.
        if (ListUtils.isEmpty(boxList)) {
            return;
        }
        // Clears all rows and scrolls the header back to x 0 so the rebuilt rows line up from the
        // start.
        scrollLayout.removeAllViews();
        scrollLayout.scrollHeaderTo(0);
        //头部
        scrollLayout.addView(createRow(-1, getColumnDescs(), null, "", getFixationTableName(), 0));
        for (int i = 0; i < boxList.size(); i++) {
            final MovieCommonBox box = boxList.get(i);
            // A parsed color of 0 also falls back to the default release-info color.
            FrameLayout row = createRow(i, presenter.getBoxFields(box), box.movieName, box.releaseInfo, null, MovieChartUtils.parseColor(box.releaseInfoColor));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final local box gives each listener its own movie id to open and log.
                    KnbNavigator.getInstance().openMovie(getContext(), box.movieId);
                    EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_o3942seh_mc", "movie_id", box.movieId, "tab_id", 1);
                }
            });
            scrollLayout.addView(row);
        }
    }

    /**
     * 打开表格自定义dialog
     */
    public final void openColumnDialog() {
        // Passes the current column selection and titles, with this view as listener, so the
        // user's choice returns through onSelected.
        BoxofficeGridDialog dialog = new BoxofficeGridDialog(getContext(), presenter.getBrowseIndex(), getColumnDescs(), this);
        dialog.refreshAdapter();
        dialog.show();
        EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_gbribj25_mc", "item", AnalyseUtils.joinNames(presenter.getBrowseIndex(), getColumnDescs()), "tab_id", 1);
    }

    /**
     * 根据屏幕宽度调整图表大小
     */
    public final void adjustChartSize(MoviePieChart chart) {
        // The cast assumes the chart sits in a LinearLayout; it takes the full screen width and
        // 240 dp converted to pixels.
        LayoutParams params = (LayoutParams) chart.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        params.height = DensityUtils.dp2px(240.0f);
        chart.setLayoutParams(params);
    }

    /**
     * 创建表格一行
     *
     * @param pos          行的index
     * @param columnDescs  具体内容
     * @param movieName    电影名
     * @param movieDate    电影上映时间
     * @param richMovieDay 固定列标题
     * @param movieColor   上映信息颜色
     * @return rowView
     */
    public final FilterColumnHeader createRow(int pos, String[] columnDescs, String movieName, String movieDate, String richMovieDay, int movieColor) {
        // A color of 0 means no color was given, so the default color resource is used.
        BaseFilterScrollView.FilterConfig conf = FilterColumnHeader.createDataColored(columnDescs, movieName, movieDate, richMovieDay, movieColor == 0 ? getResources().getColor(R.color.hl) : movieColor);
        // Only data rows, not the header at -1, get an option index list holding 0.
        if (pos != -1) {
            conf.optionIndexes = Arrays.asList(new Integer[]{0});
        }
        // Every row gets the same width array and browse index, which keeps columns aligned across
        // the header and data rows.
        return FilterColumnHeader.create(getContext(), conf, pos, presenter.getBrowseIndex(), getWidthArray());
    }

    @Override
    public SparseIntArray getWidthArray() {
        // Titles are read on every call but used only on the first, when the array is created.
        String[] titles = getColumnDescs();
        if (widthArray == null) {
            widthArray = new SparseIntArray();
            FilterColumnHeader.computeWidths(widthArray, titles);
        }
        return widthArray;
    }

    public final void hideContent() {
        infoText.setVisibility(GONE);
        updateText.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    /**
     * Binding must follow inflation, and initChart comes last because it needs the bound pie
     * chart.
     */
    public final void initView() {
        setBackgroundColor(getResources().getColor(R.color.kw));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        View view = LinearLayout.inflate(getContext(), R.layout.hq, this);
        bindViews(view);

        dateView.showPrefix = false;
        scrollLayout.setAllowStartX((int) getResources().getDimension(R.dimen.ok));
        footerText.setText(getResources().getString(R.string.y6));

        initChart();
    }

    /**
     * Must be called before data, date or column calls, since they all go through the presenter or
     * its date controller.
     */
    public void bindPresenter(BoxRatePresenter2 presenter2) {
        presenter = presenter2;
        dateController = presenter.dateView;

        // These callbacks only log whether the start or end date changed; reloading goes through
        // the select listener set below.
        dateController.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate customDate, boolean isSelect) {
                EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_676q07yv_mc", "tab_id", 1, "change_date",
                        AnalyseUtils.getDateType(false, dateController.currentDate));
            }

            @Override
            public void onEndChanged(CustomDate customDate, boolean isSelect) {
                EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_676q07yv_mc", "tab_id", 1,
                        "change_date", AnalyseUtils.getDateType(true, dateController.currentDate));
            }
        });
        dateController.addDateView(dateView, dateView);
        dateController.setSelectListener(this);
    }

    /**
     * Sizes the chart to the screen, applies the shared style and sets the value prefix.
     */
    public final void initChart() {
        adjustChartSize(pieChart);
        ChartUtils.stylePieChart(pieChart);
        pieChart.settings.valuePrefix = getContext().getString(R.string.dv);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // The highlight's x becomes the slice index, so tapping the third slice shows the
                // label for index 2.
                int xIndex = (int) highlight.getX();
                pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, xIndex));
                pieChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }

        });
    }

    /**
     * Same layout as showNoData but with a different image and text; both hide the content.
     */
    public void showLoadError() {
        emptyLayout.setVisibility(VISIBLE);
        ((ImageView) emptyLayout.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) emptyLayout.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        contentLayout.setVisibility(GONE);
    }

    public void showNoData() {
        emptyLayout.setVisibility(VISIBLE);
        ((ImageView) emptyLayout.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyLayout.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pg));
        contentLayout.setVisibility(GONE);
    }

    public final void showContentViews() {
        infoText.setVisibility(VISIBLE);
        updateText.setVisibility(VISIBLE);
        pieChart.setVisibility(VISIBLE);
    }

    public void setShadowMovieList(MovieCommonBoxList commonBoxList) {

        // Null or empty input shows a third empty variant and returns before boxList changes.
        if (commonBoxList == null || ListUtils.isEmpty(commonBoxList.list)) {
            emptyLayout.setVisibility(VISIBLE);
            ((ImageView) emptyLayout.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyLayout.findViewById(R.id.a0u)).setText(R.string.om);
            contentLayout.setVisibility(GONE);
            return;
        } else {
            emptyLayout.setVisibility(GONE);
            contentLayout.setVisibility(VISIBLE);
            boxList = commonBoxList.list;
        }


        // Chart and texts show only when box info is non-empty and the presenter finds a rate; the
        // table is built either way.
        if (TextUtils.isEmpty(commonBoxList.boxInfo) || !BoxRatePresenter2.hasBoxRate(commonBoxList)) {
            hideContent();
        } else {
            showContentViews();
            setPieChartData(commonBoxList);//数据部分, 饼状图,文字说明
            // The label joins the realtime date label, a string resource, a colon and the box
            // info.
            String updateStr = DateUtils.realtimeLabel(dateController.currentDate) + getContext().getString(R.string.bs);
            updateStr = updateStr + ": " + commonBoxList.boxInfo;
            infoText.setText(updateStr);
            updateText.setText(commonBoxList.updateInfo);
        }

        populateList();
    }

    @Override
    public void onDateSelected(CustomDate current, boolean manual) {
        // The chosen date itself is not used here; the loading spinner is turned off before
        // loading starts.
        presenter.setLoadingShown(false);
        presenter.setLoading(true);
    }

    @Override
    public void onSelected(SparseIntArray index) {
        // Saved first so rows built later use the new selection, then existing rows are updated in
        // place.
        presenter.saveBrowseIndex(index);
        scrollLayout.updateAll(index);
    }

    @Override
    public String[] getColumnDescs() {
        return getContext().getResources().getStringArray(R.array.q);
    }

    @Override
    public int getListHeaderPos() {
        // Returns the screen y of the table's top edge.
        int[] pos = new int[2];
        scrollLayout.getLocationOnScreen(pos);
        return pos[1];
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return scrollLayout;
    }

    @Override
    public SparseIntArray getSelectedArray() {
        return presenter.getBrowseIndex();
    }

    @Override
    public String getFixationTableName() {
        return getResources().getString(R.string.yr);
    }

    public void setSelectedDate(CustomDate current) {
        // Relies on bindPresenter having set the controller.
        dateController.setSelectedDate(current);
    }

    private void onQueryClick(View view) {
        openColumnDialog();
    }
}
