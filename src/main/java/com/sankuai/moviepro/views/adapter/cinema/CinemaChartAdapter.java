/*
 * Turns a mixed list of cinema metric items into RecyclerView rows. getItemViewType classifies
 * each item by its runtime class; a ProChart is classified by its first series' serieType and an
 * Integer by its value. createItemView builds the matching chart, block or inflated view, and
 * convertItem binds data using the same type code. Pie charts are filled by setupPieChart, which
 * turns series points into slices and uses buildCenterText and formatPieValue to show the selected
 * slice's value in the middle. Integer items also serve as click tags: their rows pass clicks
 * through onClick to the optional ChartActionListener, which is chosen by the integer value.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.model.entities.chart.ProSerie;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.cinema.CinemaStatView;
import com.sankuai.moviepro.views.block.cinema.TipItemView;
import com.sankuai.moviepro.views.block.cinema.TitledBarChartBlock;
import com.sankuai.moviepro.views.customviews.chart.BarChartBinder;
import com.sankuai.moviepro.views.customviews.chart.BarTextStyler;
import com.sankuai.moviepro.views.customviews.chart.ChartHeaderView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.DecimalValueFormatter;
import com.sankuai.moviepro.views.customviews.chart.MovieSingleBarChart;
import com.sankuai.moviepro.views.customviews.chart.MovieSingleBarTextChart;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * desc:影院指标卡
 */
public class CinemaChartAdapter extends PtrBaseAdapter<Object>
        implements View.OnClickListener {

    /**
     * Callbacks for clicks on Integer-tagged rows; onClick picks one by the tag value 1, 2 or 3.
     */
    public interface ChartActionListener {
        void onTitleClick();
        void onMoreClick();
        void onItemClick(View item);
    }

    /**
     * Public and may stay null, in which case onClick ignores every click; setListener assigns
     * this same field.
     */
    public ChartActionListener listener = null;

    /**
     * View types returned by getItemViewType; createItemView and convertItem switch on the same
     * values.
     */
    public static final int TYPE_CINEMA_STAT = 2;
    public static final int TYPE_TIP = 3;
    public static final int TYPE_TEXT_CHART = 4;
    public static final int TYPE_BLOCK_CHART = 5;
    public static final int TYPE_PIE = 6;
    public static final int TYPE_ACTION = 7;
    public static final int TYPE_CHART_HEADER = 8;
    public static final int TYPE_RECOVER = 9;
    public static final int TYPE_CHART_FILM = 10;
    public static final int TYPE_CHART_SESSION = 11;
    public static final int TYPE_LOCK = 12;
    public static final int TYPE_TIP_PLUS = 13;


    /**
     * A ProChart is routed only when its series list is non-empty and the first series has
     * serieType 1, 2 or 3; an empty series list or any other serieType falls through to 2168, as
     * do items of unlisted classes. Integers 3 to 7 get their own types, and every other integer,
     * such as the 1 and 2 that onClick reads, becomes TYPE_ACTION.
     */
    @Override
    public int getItemViewType(int position, Object data) {
        if (data instanceof CinemaStatView.CinemaStatData) {
            return TYPE_CINEMA_STAT;
        } else if (data instanceof TipItemView.TipData) {
            return TYPE_TIP;
        } else if (data instanceof TitledBarChartBlock.BarChartData) {
            return TYPE_BLOCK_CHART;
        } else if (data instanceof ProChart) {
            ProChart proChart = (ProChart) data;
            if (!ListUtils.isEmpty(proChart.series)) {
                if (proChart.series.get(0).serieType == 1) {
                    return TYPE_TEXT_CHART;
                } else if (proChart.series.get(0).serieType == 3) {
                    return TYPE_PIE;
                } else if (proChart.series.get(0).serieType == 2) {
                    return TYPE_CHART_HEADER;
                }
            }
        } else if (data instanceof Integer) {
            Integer res = (Integer) data;
            if (res == 3) {
                return TYPE_RECOVER;
            } else if (res == 4) {
                return TYPE_CHART_FILM;
            } else if (res == 5) {
                return TYPE_CHART_SESSION;
            } else if (res == 6) {
                return TYPE_LOCK;
            } else if (res == 7) {
                return TYPE_TIP_PLUS;
            }
            return TYPE_ACTION;
        }
        // no matching view type
        return 2168;
    }

    /**
     * Builds each row view without data. Charts and blocks are created in code with white
     * backgrounds and explicit layout params. Tip-plus, action, recover, film, session and lock
     * rows are inflated with parent but not attached, so the parent's layout params apply.
     */
    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        View itemView;
        ViewGroup.LayoutParams params;
        switch (viewType) {
            case TYPE_CINEMA_STAT:
                itemView = new CinemaStatView(mContext);
                break;
            case TYPE_TIP:
                itemView = new TipItemView(mContext);
                break;
            case TYPE_TIP_PLUS:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.vg, parent, false);
                break;
            //非散点图的chart
            case TYPE_TEXT_CHART:
                MovieSingleBarTextChart chart = new MovieSingleBarTextChart(mContext);
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                chart.setLayoutParams(params);
                chart.setBackgroundColor(Color.WHITE);
                itemView = chart;
                break;
            case TYPE_BLOCK_CHART:
                RecyclerView.LayoutParams layout = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                TitledBarChartBlock block = new TitledBarChartBlock(mContext);
                block.setShowTopBorder(false);
                block.setBottomBorderAtLineX(false, 0);
                block.setTitleVisible(false);
                block.setLayoutParams(layout);
                itemView = block;
                break;
            case TYPE_PIE:
                MoviePieChart pieChart = new MoviePieChart(mContext);
                // Pie rows have a fixed 240dp height and a 7dp bottom margin, unlike the
                // wrap-content chart rows.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp(240f));
                lp.setMargins(0, 0, 0, DensityUtils.dp(7f));
                pieChart.setLayoutParams(lp);
                pieChart.setBackgroundColor(Color.WHITE);
                itemView = pieChart;
                break;
            case TYPE_ACTION:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.rg, parent, false);
                break;
            case TYPE_CHART_HEADER:
                ChartHeaderView chartHeaderView = new ChartHeaderView(mContext);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                chartHeaderView.setLayoutParams(layoutParams);
                chartHeaderView.setBackgroundColor(Color.WHITE);
                itemView = chartHeaderView;
                break;
            case TYPE_RECOVER:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.ra, parent, false);
                break;
            case TYPE_CHART_FILM:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.s_, parent, false);
                break;
            case TYPE_CHART_SESSION:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.o_, parent, false);
                break;
            case TYPE_LOCK:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.sa, parent, false);
                break;
            default:
                itemView = new View(mContext);
        }
        return itemView;
    }

    /**
     * Casts holder.itemView to the class that createItemView built for the same viewType, so the
     * two switches must stay in step. Only action and recover rows get the adapter as click
     * listener, with the Integer item as tag; film, session, lock and tip-plus rows are left as
     * inflated.
     */
    @Override
    public void convertItem(QuickViewHolder holder, Object item, int position, int viewType) {
        View view = holder.itemView;
        switch (viewType) {
            case TYPE_CINEMA_STAT:
                CinemaStatView plate = (CinemaStatView) view;
                CinemaStatView.CinemaStatData data = (CinemaStatView.CinemaStatData) item;
                plate.setData(data);
                break;
            case TYPE_BLOCK_CHART:
                ((TitledBarChartBlock) view).setData((TitledBarChartBlock.BarChartData) item);
                break;
            case TYPE_TEXT_CHART:
                bindTextBarChart((MovieSingleBarTextChart) view, (ProChart) item);
                break;
            case TYPE_PIE:
                setupPieChart((MoviePieChart) view, (ProChart) item);
                break;
            case TYPE_TIP:
                ((TipItemView) view).setData((TipItemView.TipData) item);
                break;
            case TYPE_ACTION:
                view.setTag(item);
                view.setOnClickListener(this);
                break;
            case TYPE_CHART_HEADER:
                bindChart((ChartHeaderView) view, (ProChart) item);
                break;
            case TYPE_RECOVER:
                view.setTag(item);
                view.setOnClickListener(this);
                break;
            default:
        }
    }

    /**
     * Builds the pie center label for the slice at highlightPos, returning null for an index
     * outside the entry list; the chart must already hold data. Line one is the formatted value
     * plus unit, line two the label, and an optional third line the sub-label. If the formatter
     * gives "35.2" and the unit is "%", pos1 is 5, so "35.2%" is drawn 1.7 times larger in the
     * slice color and all text after the newline at index 5 is drawn at 0.9 size in R.color.hf.
     */
    public final SpannableString buildCenterText(PieChart chart, int highlightPos) {
        if (highlightPos < 0 || highlightPos >= chart.getData().getDataSet().getEntryCount()) {
            return null;
        }
        ProPoint point = (ProPoint) chart.getData().getDataSet().getEntryForIndex(highlightPos).getData();
        // Labels longer than 8 characters are cut to 6 plus "...", so a 10-character label becomes
        // 9 characters; labels of 8 or fewer are kept whole.
        String xValue = point.xValue.length() <= 8 ? point.xValue : point.xValue.substring(0, 6) + "...";
        String yValue = formatPieValue(chart, point.yValue);
        String text = yValue + point.yUnit + "\n" + xValue;
        if (!TextUtils.isEmpty(point.xSubValue)) {
            String xSubVal = point.xSubValue.length() <= 8 ? point.xSubValue : point.xSubValue.substring(0, 6) + "...";
            text += "\n" + xSubVal;
        }
        int pos1 = (yValue + point.yUnit).length();
        int[] pieColors = ChartUtils.pieColors;
        // The slice index wraps around the palette the same way the data set's colors repeat, so
        // the value text matches its slice's color.
        int colorInd = highlightPos % pieColors.length;


        SpannableString spannable = new SpannableString(text);
        RelativeSizeSpan size1 = new RelativeSizeSpan(1.7f);
        spannable.setSpan(size1, 0, pos1, 0);
        ForegroundColorSpan span1 = new ForegroundColorSpan(mContext.getResources().getColor(pieColors[colorInd]));
        spannable.setSpan(span1, 0, pos1, 0);
        RelativeSizeSpan size2 = new RelativeSizeSpan(0.9f);
        // Starting at pos1 + 1 skips the newline between the value line and the label line.
        spannable.setSpan(size2, pos1 + 1, text.length(), 0);
        ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.hf));
        spannable.setSpan(span2, pos1 + 1, text.length(), 0);
        return spannable;
    }

    /**
     * Falls back to String.valueOf while the chart has no data or data set. Otherwise it uses the
     * formatter that setupPieChart installs on the PieData, so a value reads the same in the
     * center text and in the leader labels.
     */
    public final String formatPieValue(PieChart chart, float val) {
        if (chart == null || chart.getData() == null || chart.getData().getDataSet() == null) {
            return String.valueOf(val);
        }
        return chart.getData().getDataSet().getValueFormatter().getFormattedValue(val, null, 0, null);
    }

    /**
     * A null chart or null data leaves the view untouched; the header view's own title is hidden.
     */
    public final void bindChart(ChartHeaderView chart, ProChart proChart) {
        if (chart == null || proChart == null) {
            return;
        }
        chart.setData(proChart);
        chart.setTitleVisibility(View.GONE);
    }

    /**
     * Rebinds a pie chart from scratch on each call, replacing listeners, styling and entries, as
     * a recycled view needs. The Rx chain flattens every series' points into slices. With no
     * scheduler it runs synchronously inside subscribe, so entries is complete before the
     * PieDataSet is built. The chart opens with slice 0 highlighted and described in the center,
     * and selecting another slice rebuilds the center text for that index.
     */
    public final void setupPieChart(final MoviePieChart pieChart, ProChart proChart) {
        pieChart.settings.valuePrefix = "";

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For a pie highlight, getX holds the entry index, which buildCenterText takes
                // directly.
                int pos = (int) h.getX();
                pieChart.setCenterText(buildCenterText(pieChart, pos));
                pieChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // Leader lines show the label, formatted value and unit as the main text and the sub-value
        // as the secondary text; entries without a ProPoint get empty strings.
        pieChart.setLeaderDescCreator(new MoviePieChart.LeaderDescCreator() {
            @Override
            public String getLabelText(Entry e, int index) {
                if (e.getData() instanceof ProPoint) {
                    ProPoint point = (ProPoint) e.getData();
                    return point.xSubValue;//子文字
                }

                return "";
            }

            @Override
            public String getValueText(Entry e, int index) {
                if (e.getData() instanceof ProPoint) {
                    ProPoint point = (ProPoint) e.getData();
                    String val = formatPieValue(pieChart, point.yValue);
                    return point.xValue + val + point.yUnit; //主文字
                }
                return "";
            }
        });
        ChartUtils.stylePieChart(pieChart);
        pieChart.getLegend().setEnabled(false);

        pieChart.setUsePercentValues(false);
        final List<PieEntry> entries = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        Observable.just(proChart)
                .flatMap(new Func1<ProChart, Observable<ProSerie>>() {
                    @Override
                    public Observable<ProSerie> call(ProChart proChart) {
                        if (proChart != null && !ListUtils.isEmpty(proChart.series)) {
                            return Observable.from(proChart.series);
                        }
                        return null;
                    }
                })
                .flatMap(new Func1<ProSerie, Observable<ProPoint>>() {
                    @Override
                    public Observable<ProPoint> call(ProSerie serie) {
                        if (serie != null && !ListUtils.isEmpty(serie.points)) {
                            return Observable.from(serie.points);
                        }
                        return Observable.empty();
                    }
                })
                .subscribe(new Action1<ProPoint>() {
                    @Override
                    public void call(ProPoint pt) {
                        if (pt != null) {
                            // Each point overwrites the chart-wide suffixes, so only the last
                            // point's units are kept.
                            pieChart.settings.labelSuffix = pt.xUnit;
                            pieChart.settings.valueSuffix = pt.yUnit;

                            // The ProPoint stored as entry data is what buildCenterText and the
                            // leader callbacks read back. Slices follow series order, with the
                            // points of the first series first.
                            PieEntry entry = new PieEntry(pt.yValue, entries.size());
                            entry.setData(pt);
                            entry.setLabel(pt.xValue);
                            entries.add(entry);
                            labels.add(pt.xValue + (int) pt.yValue + pt.yUnit);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // empty
                    }
                });

        PieDataSet dataSet = new PieDataSet(entries, "RateData");

        dataSet.setSliceSpace(5f);
        // Slice colors come from the same ChartUtils.pieColors palette that buildCenterText
        // indexes, keeping the center value's color in line with the selected slice.
        dataSet.setColors(ChartUtils.pieColors, mContext);
        dataSet.setDrawValues(false);

        PieData pieData = new PieData(dataSet);
        // The first entry's unit sets the format for all values: "%" passes 1 to
        // DecimalValueFormatter, anything else passes 0. With no points, 0 is passed.
        String yUnit = entries.isEmpty() ? null : ((ProPoint) entries.get(0).getData()).yUnit;
        int isPercent = "%".equals(yUnit) ? 1 : 0;
        pieData.setValueFormatter(new DecimalValueFormatter(isPercent));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);

        pieChart.setData(pieData);
        // With no entries, buildCenterText returns null here because index 0 is out of range.
        pieChart.setCenterText(buildCenterText(pieChart, 0));
        // Highlight(0f, 0, 0) marks the first slice of the only data set, matching the center text
        // set just above.
        pieChart.highlightValue(new Highlight(0f, 0, 0));
        pieChart.invalidate();

        pieChart.setPadding(0, DensityUtils.dp(15f), 0, DensityUtils.dp(15f));
    }

    /**
     * Draws the first series as a double bar chart and needs at least two points; otherwise it
     * returns without touching the chart. The text colors come from the first space-separated
     * token of each of the first two points' color strings, which Color.parseColor must accept.
     */
    public final void bindTextBarChart(MovieSingleBarTextChart chart, ProChart proChart) {
        if (chart == null || proChart == null) {
            return;
        }
        if (proChart.series == null || proChart.series.get(0).points == null || proChart.series.get(0).points.size() < 2) {
            return;
        }

        ProPoint p0 = proChart.series.get(0).points.get(0);
        ProPoint p1 = proChart.series.get(0).points.get(1);
        BarChartBinder.renderSerieWithColors(proChart.series.get(0), chart, MovieSingleBarChart.BarType.DOUBLE, 1f);
        BarTextStyler.applyTextColors(
                chart,
                Color.parseColor(p0.color.split(" ")[0]),
                Color.parseColor(p1.color.split(" ")[0])
        );
        chart.setPadding(DensityUtils.dp(15f), DensityUtils.dp(15f), DensityUtils.dp(15f), DensityUtils.dp(20f));
    }

    /**
     * Reads the Integer tag set in convertItem: 1 calls onTitleClick, 2 calls onMoreClick and 3
     * calls onItemClick with the clicked view; recover rows carry 3. Other integers and
     * non-Integer tags do nothing.
     */
    @Override
    public void onClick(View view) {
        if (listener == null) return;
        Object type = view.getTag();
        if (type instanceof Integer) {
            Integer ac = (Integer) type;
            if (ac == 1) {
                listener.onTitleClick();
            } else if (ac == 2){
                listener.onMoreClick();
            } else if (ac == 3) {
                listener.onItemClick(view);
            }
        }
    }

    public void setListener(ChartActionListener listener) {
        this.listener = listener;
    }
}
