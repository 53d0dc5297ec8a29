/*
 * Renders a movie's daily box-office section: a trend line chart of daily box figures and a
 * striped table with one row per day. An empty view takes the content's place for the empty,
 * network-error and server-error states. initView inflates and binds the layout, styles the chart
 * and creates the color spans that the table labels reuse. showBoxData stores the release date
 * first, because buildLineData and setDayLabel both compare each day against it. It then builds
 * the chart data, shows or hides the chart, and fills the table.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.DailyBox;
import com.sankuai.moviepro.model.entities.DailyBoxList;
import com.sankuai.moviepro.utils.CollectionUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.views.custom_views.chart.TrendMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MovieTicketBoxView extends FrameLayout {
    @Bind(R.id.linechart)
    public LineChart chart;
    @Bind(R.id.container_layout)
    public LinearLayout container;
    @Bind(R.id.contentView)
    public LinearLayout contentLayout;
    /**
     * Today's date string, read once at construction; setDayLabel compares show dates against it
     * to mark presale days.
     */
    private String todayDate;
    @Bind(R.id.emptyView)
    public LinearLayout emptyView;
    @Bind(R.id.tv_box_desc)
    public TextView tvBoxDesc;
    @Bind(R.id.tv_trend_desc)
    public TextView tvTrendDesc;
    @Bind(R.id.view_line)
    public View trednDescLineView;

    /**
     * Formats rates with at least one integer digit and two decimals: 12.3456 becomes 12.35 and
     * 0.5 becomes 0.50.
     */
    private DecimalFormat rateFormat = new DecimalFormat("##0.00");
    /**
     * Chart data built by buildLineData. It keeps its previous value when the day list is empty,
     * and that value is null before the first build.
     */
    private LineData lineData;
    /**
     * Created once in initView and reused for every row label as the weekday, weekend and
     * release-day suffix colors.
     */
    private ForegroundColorSpan normalColorSpan;
    private ForegroundColorSpan redColorSpan, orangeColorSpan;
    private String releaseDate;

    public MovieTicketBoxView(Context context) {
        super(context);
        initView();
    }

    public MovieTicketBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The layout must be inflated and bound before setupChart and the tvBoxDesc span run, since
     * both use bound fields.
     */
    private void initView() {
        todayDate = DateUtils.getTodayDate();
        setBackgroundColor(getResources().getColor(R.color.hex_ffffff));

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        setPadding(0, 0, 0, DisplayUtils.dp2px(15f));
        inflate(getContext(), R.layout.moviedetail_ticketbox, this);
        ButterKnife.bind(this);
        setupChart();
        String text = getResources().getString(R.string.dailybox_box);
        SpannableString spannableString = new SpannableString(text);
        // Shrinks the characters from index 4 up to, but not including, the last one to 10dip; for
        // an eight-character string that covers indices 4 to 6. The string needs at least five
        // characters for this range to be valid.
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 4, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBoxDesc.setText(spannableString);

        normalColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.hex_666666));
        redColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.hex_f34d41));
        orangeColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.hex_ff9900));
    }

    /**
     * Needs a non-null boxList. Its release date is stored before buildLineData and fillDailyList
     * run, since both read it, and yAxisMax is handed to the chart's left axis.
     */
    public void showBoxData(int yAxisMax, DailyBoxList boxList) {
        emptyView.setVisibility(GONE);
        contentLayout.setVisibility(View.VISIBLE);
        releaseDate = boxList.getReleaseDate();
        //显示数据啦
        emptyView.setVisibility(GONE);
        contentLayout.setVisibility(View.VISIBLE);
        buildLineData(boxList.getDailyBoxList());
        // When there is no line data or the first data set returns 0 from s(), the trend
        // description, divider and chart are hidden. The daily table below is filled either way.
        if (lineData == null || lineData.getDataSetByIndex(0).s() == 0) {
            tvTrendDesc.setVisibility(View.GONE);
            chart.setVisibility(View.GONE);
            trednDescLineView.setVisibility(View.GONE);
        } else {
            tvTrendDesc.setVisibility(View.VISIBLE);
            chart.setVisibility(View.VISIBLE);
            trednDescLineView.setVisibility(View.VISIBLE);
            chart.setVisibility(View.VISIBLE);

            chart.setMarkerView(new TrendMarkerView(getContext(), R.layout.view_base_markview, lineData.getDataSetByIndex(0).s()));
            chart.getAxisLeft().c((float) yAxisMax);
            chart.setData(lineData);
            chart.invalidate(); // refresh
        }
        fillDailyList(boxList.getDailyBoxList());
    }

    /**
     * Shows the empty view at the given height in place of the content and changes only its text.
     * The image stays whatever the layout or an earlier error call set.
     */
    public void setEmptyStatus(int height) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.empty_box));
        emptyView.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
    }

    /**
     * Like setEmptyStatus, but it also swaps in the network-error image along with the
     * network-error text.
     */
    public void setNetError(int height) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        emptyView.setLayoutParams(params);
        ((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.error_net);
        ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_net));
        emptyView.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
    }

    public void setErrorView(int height) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        emptyView.setLayoutParams(params);
        ((ImageView) emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.error_server);
        ((TextView) emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_server));
        emptyView.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
    }

    /**
     * Rebuilds the table from scratch on each call, so rows from earlier calls never pile up. A
     * null or empty list leaves no rows and a container height of 0.
     */
    private void fillDailyList(List<DailyBox> boxList) {
        container.removeAllViews();

        int itemCount = CollectionUtils.isEmpty(boxList) ? 0 : boxList.size();
        int totalHeight = 0;

        for (int i = 0; i < itemCount; i++) {
            View listItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_ticket_box_with_date, container, false);

            // Even rows get one background and odd rows the other, which stripes the table.
            if (i % 2 == 0) {
                listItemView.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
            } else {
                listItemView.setBackgroundColor(getResources().getColor(R.color.hex_f8f8f8));
            }

            DailyBox box = boxList.get(i);
            setTextById(listItemView, R.id.tv_name, box.getShowDate());

            if (DateUtils.isWeekend(box.getShowDate())) {
                ((TextView) listItemView.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.hex_f34d41));
            } else {
                ((TextView) listItemView.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.hex_222222));
            }

            //修改日期文字
            TextView tvLabel = ((TextView) listItemView.findViewById(R.id.tv_label));
            setDayLabel(tvLabel, box);

            setTextById(listItemView, R.id.tv_column1, String.valueOf(box.getDailyBox()));
            ((TextView) listItemView.findViewById(R.id.tv_column1)).setTextColor(getResources().getColor(R.color.hex_222222));
            setTextById(listItemView, R.id.tv_column2, rateFormat.format(box.getBoxRate()) + "%");
            setTextById(listItemView, R.id.tv_column3, rateFormat.format(box.getShowRate()) + "%");
            setTextById(listItemView, R.id.tv_column4, String.valueOf(box.getAvgPeople()));

            // measure(0, 0) passes an unspecified spec for both sizes, so each row reports its
            // natural height before it is added; three rows of 40px sum to 120px, which becomes
            // the container height.
            listItemView.measure(0, 0);
            totalHeight += listItemView.getMeasuredHeight();

            container.addView(listItemView);
        }

        container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, totalHeight));
    }

    /**
     * Picks the weekday's suffix from the gap between releaseDate and the show date. A gap of 0
     * marks the release day, -1 the day before, and anything below -1 an earlier screening. A
     * later day gets the presale suffix when its gap from todayDate is above 0, and otherwise
     * stays the plain weekday. For example, a day 3 past release and 2 past today is labelled
     * presale.
     */
    private void setDayLabel(TextView tvName, DailyBox box) {
        int dayGap = DateUtils.daysBetween(releaseDate, box.getShowDate());
        String label;
        if (dayGap == 0) {
            label = box.getShowDayOfWeek() + "上映首日";
        } else if (dayGap == -1) {
            label = box.getShowDayOfWeek() + "零点场";
        } else if (dayGap < -1) {
            label = box.getShowDayOfWeek() + "点映";
        } else {
            int preSaleDayGap = DateUtils.daysBetween(todayDate, box.getShowDate());
            if (preSaleDayGap > 0) {
                label = box.getShowDayOfWeek() + "预售";
            } else {
                label = box.getShowDayOfWeek();
            }
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(label);
        // Colors the first two characters by weekend or weekday, so the label must have at least
        // two characters. Only on the release day is the remainder given the orange span.
        spannable.setSpan(DateUtils.isWeekend(box.getShowDate()) ? redColorSpan : normalColorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (label.length() > 2 && dayGap == 0) {
            spannable.setSpan(orangeColorSpan, 2, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvName.setText(spannable);
    }

    private void setTextById(View parent, int id, String content) {
        ((TextView) parent.findViewById(id)).setText(content);
    }

    /**
     * Gives the trend chart its fixed look: no description, no-data text or legend, and a bottom x
     * axis. Only the left axis is shown, the grid is white and bordered, and scaling and
     * double-tap zoom are off.
     */
    private void setupChart() {
        int gripColor = getResources().getColor(R.color.hex_cccccc);
        chart.setDescription("");
        chart.setNoDataText("");
        chart.getLegend().setEnabled(false);

        com.github.mikephil.charting.components.XAxis xAxis = chart.getXAxis();
        xAxis.b(10.0F);
        xAxis.b(getResources().getColor(R.color.hex_666666));
        xAxis.a(true);
        xAxis.b(false);
        xAxis.c(true);
        xAxis.a(gripColor);
        xAxis.a(XAxisPosition.BOTTOM);
        xAxis.d(true);
        xAxis.a((float) DisplayUtils.dp2px(2f));

        com.github.mikephil.charting.components.YAxis leftAxis = chart.getAxisLeft();
        leftAxis.b(getResources().getColor(R.color.hex_999999));
        leftAxis.a(true);
        leftAxis.a(gripColor);

        chart.getAxisRight().c(false);
        chart.setDrawBorders(true);
        chart.setBorderColor(gripColor);
        chart.setGridBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Collects the days to plot from, at most, the first 90 entries. The scan stops at the first
     * day whose gap from the current date is above 0, and it skips days before release. For a
     * 120-day list only the first 90 are examined, and a release-day entry at index 5 becomes the
     * first point.
     */
    private void buildLineData(List<DailyBox> boxList) {
        if (CollectionUtils.isEmpty(boxList)) {
            return;
        }

        List<DailyBox> listBase = new ArrayList<>();
        int minXAxis = 90;
        int listSize = boxList.size() > minXAxis ? minXAxis : boxList.size();
        // This local value from getCurrentDate shadows the todayDate field for the scan below.
        String todayDate = DateUtils.getCurrentDate();
        for (int i = 0; i < listSize; i++) {
            DailyBox box = boxList.get(i);
            if (DateUtils.daysBetween(todayDate, box.getShowDate()) > 0) {
                break;
            }
            if (DateUtils.daysBetween(releaseDate, box.getShowDate()) >= 0) {
                listBase.add(box);
            }
        }

        List<String> lstXAxis = new ArrayList<>();
        List<com.github.mikephil.charting.data.Entry> lstData = new ArrayList<>();

        for (int i = 0; i < listBase.size(); i++) {
            DailyBox box = listBase.get(i);
            String showDate = box.getShowDate();
            // A show date with three or more dash-separated parts is labelled by its second and
            // third parts, so parts a-b-c give b/c. Anything else is used as it is.
            String[] splitDate = showDate.split("-");
            if (splitDate.length > 2) {
                lstXAxis.add(splitDate[1] + "/" + splitDate[2]);
            } else {
                lstXAxis.add(box.getShowDate());
            }
            // Each point takes the daily box as its value and the list index as its x position,
            // and it carries the DailyBox itself as attached data.
            lstData.add(new com.github.mikephil.charting.data.Entry(box.getDailyBox(), i, box));
        }

        com.github.mikephil.charting.data.LineDataSet cuveDataSet = new com.github.mikephil.charting.data.LineDataSet(lstData, "trendData");
        cuveDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
        cuveDataSet.setColor(Color.RED); // 设置折线颜色
        cuveDataSet.setCircleColor(Color.WHITE);
        cuveDataSet.setDrawValues(false);
        cuveDataSet.setLineWidth(2f);//折线宽

        cuveDataSet.setCircleRadius(2f);
        cuveDataSet.setCircleColor(Color.RED); // 外圆色
        cuveDataSet.setFillAlpha(65);
        cuveDataSet.setFillColor(Color.RED);
        cuveDataSet.setDrawFilled(false);  //区域填充

        cuveDataSet.c(true);
        cuveDataSet.setCubicIntensity(0.1f);

        // The x labels and the single data set share indices, so label i sits under point i.
        lineData = new LineData(lstXAxis, cuveDataSet);
        lineData.setValueTextSize(12f);
    }
}
