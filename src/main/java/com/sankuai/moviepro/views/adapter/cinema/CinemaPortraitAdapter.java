/*
 * Turns a mixed list of objects into the rows of a cinema portrait screen in a RecyclerView.
 * getItemViewType maps each item to a view-type code by its class, by the first series' serieType
 * for a ProChart, or by its value for an Integer. createItemView then builds or inflates the view
 * for that code, and bindViewHolder casts the item and the view back and fills them. Chart rows go
 * through private helpers: the pie helper flattens every point of every series into PieEntry
 * objects, and buildPieCenterText and formatPieValue then show the selected slice in the center.
 * Integer rows of types 7 and 9 keep their value as a view tag and pass clicks to the
 * PortraitActionListener set through setLoadMoreController. Most methods first ask
 * PatchProxy.isSupport and, when it reports true, use PatchProxy.accessDispatch's result instead
 * of their own body.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.model.entities.chart.ProSerie;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.cinema.BarChartBlock;
import com.sankuai.moviepro.views.block.cinema.PortraitHeaderBlock;
import com.sankuai.moviepro.views.block.cinema.TextMarkBlock;
import com.sankuai.moviepro.views.custom_views.chart.ChartPalette;
import com.sankuai.moviepro.views.custom_views.chart.BarChartColorizer;
import com.sankuai.moviepro.views.custom_views.chart.MovieSingleBarChart;
import com.sankuai.moviepro.views.custom_views.chart.MovieSingleBarTextChart;
import com.sankuai.moviepro.views.custom_views.chart.MultilineBarChartComponent;
import com.sankuai.moviepro.views.custom_views.chart.PieValueFormatter;
import com.sankuai.moviepro.views.custom_views.chart.SingleBarChartStyler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Items are untyped Objects, so one list can mix header data, text marks, bar chart data, ProChart
 * charts and Integer markers. The codes returned by getItemViewType must match the cases in
 * createItemView and bindViewHolder.
 */
public class CinemaPortraitAdapter extends BaseTypeAdapter<Object> implements View.OnClickListener {
    /**
     * Public and static so it can be set from outside; each PatchProxy check in this class reads
     * it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Receives the three click actions from onClick. It stays null until setLoadMoreController is
     * called, and clicks are ignored while it is null.
     */
    private PortraitActionListener actionListener = null;

    /**
     * Classifies each item by its runtime type. Any unrecognised object falls through to 2168, and
     * so does a ProChart with no series or with a first serieType other than 1, 2 or 3. For
     * example, Integer 4 gives 10 and Integer 1 gives 7.
     */
    @Override
    public int getItemViewType(int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), object}, this, patchRedirect, false, 13327, new Class[]{int.class, Object.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position), object}, this, patchRedirect, false, 13327, new Class[]{int.class, Object.class}, Integer.TYPE);
        } else if (object instanceof PortraitHeaderBlock.PortraitHeaderData) {//header
            return 2;
        } else if (object instanceof TextMarkBlock.TextMarkData) {
            return 3;
        } else if (object instanceof BarChartBlock.BarChartData) {
            return 5;
        } else if (object instanceof ProChart) {
            ProChart proChart = (ProChart) object;
            // Only the first series picks the chart row: serieType 1 gives the single bar text
            // chart (4), 3 gives the pie chart (6) and 2 gives the multiline bar component (8).
            if (!CollectionUtils.isEmpty(proChart.series)) {
                ProSerie serie = proChart.series.get(0);
                if (serie.serieType == 1) {//单系 条形图
                    return 4;
                } else if (serie.serieType == 3) {
                    return 6;
                } else if (serie.serieType == 2) {
                    return 8;
                }
            }
        } else if (object instanceof Integer) {
            // Integer items are markers whose value picks a fixed row: 3 heat entry (9), 4
            // portrait empty (10), 5 gray line (11), 6 text empty (12), 7 left line (13). Any
            // other value, such as 1 or 2, becomes a look-more row (7), and onClick later reads
            // that value.
            Integer integer = (Integer) object;
            if (integer == 3) {
                return 9;
            } else if (integer == 4) {//空白
                return 10;
            } else if (integer == 5) {
                return 11;
            } else if (integer == 6) {
                return 12;
            } else if (integer == 7) {
                return 13;
            } else {//附带button的空白view
                return 7;
            }
        }
        // No case in createItemView or bindViewHolder handles this code, so the row becomes an
        // empty View that is never bound.
        return 2168;
    }

    /**
     * Cases 2 to 6 and 8 build custom views in code and fall through to the final return. Cases 7
     * and 9 to 13 inflate XML layouts and return at once.
     */
    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13328, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13328, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        View itemView;
        switch (viewType) {
            case 2:
                itemView = new PortraitHeaderBlock(context);
                break;
            case 3:
                itemView = new TextMarkBlock(context);
                break;
            case 4:
                MovieSingleBarTextChart movieSingleBarTextChart = new MovieSingleBarTextChart(context);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the chart fills the row width
                // and sizes its own height.
                movieSingleBarTextChart.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                movieSingleBarTextChart.setBackgroundColor(Color.WHITE);
                itemView = movieSingleBarTextChart;
                break;
            case 5:
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                BarChartBlock barChartBlock = new BarChartBlock(context);
                // Hiding the top border, bottom border and title leaves only the bars inside the
                // portrait list.
                barChartBlock.setShowTopBorder(false);
                barChartBlock.setBottomBorder(false, 0);
                barChartBlock.setTitleVisible(false);
                barChartBlock.setLayoutParams(params);
                itemView = barChartBlock;
                break;
            case 6:
                MoviePieChart pieChart = new MoviePieChart(context);
                // Fixed height of 240dp with a 7dp bottom margin; DensityUtils.dp converts both to
                // pixels.
                RelativeLayout.LayoutParams pieChartParams = new RelativeLayout.LayoutParams(-1, DensityUtils.dp(240.0F));
                pieChartParams.setMargins(0, 0, 0, DensityUtils.dp(7.0F));
                pieChart.setLayoutParams(pieChartParams);
                pieChart.setBackgroundColor(Color.WHITE);
                itemView = pieChart;
                break;
            case 8:
                MultilineBarChartComponent multilineBarChartComponent = new MultilineBarChartComponent(context);
                multilineBarChartComponent.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                multilineBarChartComponent.setBackgroundColor(Color.WHITE);
                itemView = multilineBarChartComponent;
                break;
            case 7:
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                View contentView = LayoutInflater.from(context).inflate(R.layout.item_look_more, parent, false);
                return contentView;
            case 9:
                View heatView = LayoutInflater.from(context).inflate(R.layout.item_heat_enter, parent, false);
                return heatView;
            case 10:
                View emptyView = LayoutInflater.from(context).inflate(R.layout.item_portrait_empty, parent, false);
                return emptyView;
            case 11:
                View view = LayoutInflater.from(context).inflate(R.layout.gray_line, parent, false);
                return view;
            case 12:
                View emptyView204 = LayoutInflater.from(context).inflate(R.layout.item_portrait_text_empty, parent, false);
                return emptyView204;
            case 13:
                View line15 = LayoutInflater.from(context).inflate(R.layout.line_fifteen_left_white_back, parent, false);
                return line15;
            default:
                // Unknown codes, including 2168, get a plain empty View.
                itemView = new View(context);
                break;
        }
        return itemView;
    }

    /**
     * Casts data and itemView to the types that createItemView paired with viewType, so changing a
     * code in one method needs the same change in the other two. Types 10 to 13 have no case and
     * keep their static layout.
     */
    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13329, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13329, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (viewType) {
            case 2:
                PortraitHeaderBlock.PortraitHeaderData headerData = (PortraitHeaderBlock.PortraitHeaderData) data;
                PortraitHeaderBlock portraitHeaderBlock = (PortraitHeaderBlock) baseViewHolder.itemView;
                portraitHeaderBlock.setData(headerData);
                break;
            case 3:
                TextMarkBlock.TextMarkData textMarkData = (TextMarkBlock.TextMarkData) data;
                TextMarkBlock textMarkBlock = (TextMarkBlock) baseViewHolder.itemView;
                textMarkBlock.setData(textMarkData);
                break;
            case 4:
                ProChart proChart = (ProChart) data;
                MovieSingleBarTextChart multilineBarChart = (MovieSingleBarTextChart) baseViewHolder.itemView;
                bindSingleBarTextChart(multilineBarChart, proChart);
                break;
            case 5:
                BarChartBlock.BarChartData proPiePartBar = (BarChartBlock.BarChartData) data;
                BarChartBlock barChartBlock = (BarChartBlock) baseViewHolder.itemView;
                barChartBlock.setData(proPiePartBar);
                break;
            case 6:
                ProChart proPiePartPie = (ProChart) data;
                MoviePieChart pieChart = (MoviePieChart) baseViewHolder.itemView;
                bindPieChart(pieChart, proPiePartPie);
                break;
            case 7:
                // Stores the Integer value as the tag so the shared onClick can tell which action
                // this row triggers; the adapter itself listens for the click.
                Integer button = (Integer) data;
                View contentView = baseViewHolder.itemView;
                contentView.setTag(button);
                contentView.setOnClickListener(this);
                break;
            case 9:
                // Heat-entry rows come only from Integer 3, so their tag always leads onClick to
                // onThirdAction.
                Integer button9 = (Integer) data;
                View heatView = baseViewHolder.itemView;
                heatView.setTag(button9);
                heatView.setOnClickListener(this);
                break;
            case 8:
                ProChart multilineChart = (ProChart) data;
                MultilineBarChartComponent multilineBarChart1 = (MultilineBarChartComponent) baseViewHolder.itemView;
                bindMultilineBarChart(multilineBarChart1, multilineChart);
                break;
        }
    }

    /**
     * Reads the Integer tag set in bindViewHolder: 1, 2 and 3 call the listener's first, second
     * and third action. Any other tag, a non-Integer tag or a null listener does nothing.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 13330, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 13330, new Class[]{View.class}, Void.TYPE);
        } else if (actionListener != null && v.getTag() instanceof Integer) {
            Integer integer = (Integer) v.getTag();
            if (integer == 1) {
                actionListener.onFirstAction();
            } else if (integer == 2) {
                actionListener.onSecondAction();
            } else if (integer == 3) {
                actionListener.onThirdAction();
            }
        }
    }

    /**
     * Sets or replaces the listener; passing null turns click handling off.
     */
    public void setLoadMoreController(PortraitActionListener controller) {
        actionListener = controller;
    }

    /**
     * Callbacks for the tagged rows; the Integer item value (1, 2 or 3) decides which one a row
     * triggers.
     */
    public static interface PortraitActionListener {
        public void onFirstAction();

        public void onSecondAction();

        public void onThirdAction();
    }

    /**
     * Needs a first series with at least two points; otherwise the chart is left unchanged. Each
     * point's color string is split on spaces and only the first token goes to Color.parseColor,
     * which throws on a string it can't read.
     */
    private void bindSingleBarTextChart(MovieSingleBarTextChart multilineBarChart, ProChart proChart) {
        if (PatchProxy.isSupport(new Object[]{multilineBarChart, proChart}, this, patchRedirect, false, 13331, new Class[]{MovieSingleBarTextChart.class, ProChart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{multilineBarChart, proChart}, this, patchRedirect, false, 13331, new Class[]{MovieSingleBarTextChart.class, ProChart.class}, Void.TYPE);
            return;
        }
        if (multilineBarChart == null || proChart == null || proChart.series == null || proChart.series.get(0).points == null || proChart.series.get(0).points.size() < 2) {
            return;
        }
        ProPoint firstPoint = proChart.series.get(0).points.get(0);
        ProPoint secondPoint = proChart.series.get(0).points.get(1);
        // Binds the first series in DOUBLE bar mode before the colors of the first two points are
        // set on the bars.
        SingleBarChartStyler.bindSerie(proChart.series.get(0), multilineBarChart, MovieSingleBarChart.BarMode.DOUBLE, 1f);
        BarChartColorizer.setBarColors(multilineBarChart, Color.parseColor(firstPoint.color.split(" ")[0]), Color.parseColor(secondPoint.color.split(" ")[0]));
        // Padding is 15dp on the left, top and right and 20dp at the bottom.
        multilineBarChart.setPadding(DensityUtils.dp(15.0F), DensityUtils.dp(15.0F), DensityUtils.dp(15.0F), DensityUtils.dp(20.0F));
    }

    /**
     * Hands the whole ProChart to the component and hides its own title; a null view or chart
     * skips binding.
     */
    private void bindMultilineBarChart(MultilineBarChartComponent multilineBarChartComponent, ProChart proChart) {
        if (PatchProxy.isSupport(new Object[]{multilineBarChartComponent, proChart}, this, patchRedirect, false, 13332, new Class[]{MultilineBarChartComponent.class, ProChart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{multilineBarChartComponent, proChart}, this, patchRedirect, false, 13332, new Class[]{MultilineBarChartComponent.class, ProChart.class}, Void.TYPE);
            return;
        }
        if (multilineBarChartComponent == null || proChart == null) {
            return;
        }
        multilineBarChartComponent.setData(proChart);
        multilineBarChartComponent.setTitleVisibility(View.GONE);
    }

    /**
     * Sets listeners and palette first, then collects every point into entries. Only if at least
     * one entry exists does it build the PieData, set the center text for slice 0 and highlight
     * it.
     */
    private void bindPieChart(final MoviePieChart pieChart, final ProChart proChart) {
        if (PatchProxy.isSupport(new Object[]{pieChart, proChart}, this, patchRedirect, false, 13333, new Class[]{MoviePieChart.class, ProChart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pieChart, proChart}, this, patchRedirect, false, 13333, new Class[]{MoviePieChart.class, ProChart.class}, Void.TYPE);
            return;
        }
        // Resets the h field on pieChart.a before new data is bound.
        pieChart.a.h = "";
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (PatchProxy.isSupport(new Object[]{e, h}, this, patchRedirect, false, 13318, new Class[]{Entry.class, Highlight.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e, h}, this, patchRedirect, false, 13318, new Class[]{Entry.class, Highlight.class}, Void.TYPE);
                    return;
                }
                // Treats the highlight's x as the entry index, which matches the order the entries
                // were added below, then rebuilds the center text for that slice and redraws.
                int targetIndex = (int) h.getX();
                pieChart.setCenterText(buildPieCenterText(pieChart, targetIndex));
                pieChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });
        pieChart.setLeaderDescCreator(new MoviePieChart.LeaderDescCreator() {
            public static ChangeQuickRedirect patchRedirect;

            // Joins the point's xValue, its yValue formatted by formatPieValue, and its yUnit with
            // no separators. An entry whose data is not a ProPoint gets an empty string.
            @Override
            public String a(Entry entry, int index) {
                if (PatchProxy.isSupport(new Object[]{entry, new Integer(index)}, this, patchRedirect, false, 13316, new Class[]{Entry.class, Integer.TYPE}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{entry, new Integer(index)}, this, patchRedirect, false, 13316, new Class[]{Entry.class, Integer.TYPE}, String.class);
                }
                if (entry.getData() instanceof ProPoint) {
                    ProPoint proPoint = (ProPoint) entry.getData();
                    String valueText = formatPieValue(pieChart, proPoint.yValue);
                    return proPoint.xValue + valueText + proPoint.yUnit;
                } else {
                    return "";
                }
            }

            // Secondary text is the point's xSubValue, or an empty string when the entry carries
            // no ProPoint.
            @Override
            public String getValueText(Entry entry, int index) {
                if (PatchProxy.isSupport(new Object[]{entry, new Integer(index)}, this, patchRedirect, false, 13317, new Class[]{Entry.class, Integer.TYPE}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{entry, new Integer(index)}, this, patchRedirect, false, 13317, new Class[]{Entry.class, Integer.TYPE}, String.class);
                }
                return entry.getData() instanceof ProPoint ? ((ProPoint) entry.getData()).xSubValue : "";
            }
        });
        ChartPalette.applyPalette(pieChart);
        pieChart.getLegend().setEnabled(false);
        // Slices show raw yValue numbers, not values turned into percentages by the chart.
        pieChart.setUsePercentValues(false);

        // Filled by the subscriber below; declared final so the anonymous callbacks can add to
        // them.
        final List<PieEntry> entries = new ArrayList<>();
        final List<String> labels = new ArrayList<>();

        // Splits the chart into its series and each series into its points, and passes each point
        // to the first Action1 below.
        Observable.a(proChart).f(new Func1<ProChart, Observable<ProSerie>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Observable<ProSerie> call(ProChart proChart) {
                if (PatchProxy.isSupport(new Object[]{proChart}, this, patchRedirect, false, 13315, new Class[]{ProChart.class}, Observable.class)) {
                    return (Observable<ProSerie>) PatchProxy.accessDispatch(new Object[]{proChart}, this, patchRedirect, false, 13315, new Class[]{ProChart.class}, Observable.class);
                } else if (proChart == null || CollectionUtils.isEmpty(proChart.series)) {
                    return null;
                } else {
                    return Observable.a(proChart.series);
                }
            }
        }).f(new Func1<ProSerie, Observable<ProPoint>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Observable<ProPoint> call(ProSerie proSerie) {
                if (PatchProxy.isSupport(new Object[]{proSerie}, this, patchRedirect, false, 13314, new Class[]{ProSerie.class}, Observable.class)) {
                    return (Observable<ProPoint>) PatchProxy.accessDispatch(new Object[]{proSerie}, this, patchRedirect, false, 13314, new Class[]{ProSerie.class}, Observable.class);
                } else if (proSerie == null || CollectionUtils.isEmpty(proSerie.points)) {
                    return Observable.a(new ArrayList<ProPoint>());
                } else {
                    return Observable.a(proSerie.points);
                }
            }
        }).a(new Action1<ProPoint>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void call(ProPoint point) {
                if (PatchProxy.isSupport(new Object[]{point}, this, patchRedirect, false, 13319, new Class[]{ProPoint.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{point}, this, patchRedirect, false, 13319, new Class[]{ProPoint.class}, Void.TYPE);
                    return;
                }
                // Each point overwrites pieChart.a.i and pieChart.a.j with its units, so the last
                // point's units remain. The entry index is the list size before the add, so
                // indices run 0, 1, 2 in arrival order. The ProPoint is attached as data for the
                // center text and leader callbacks.
                if (point != null) {
                    pieChart.a.i = point.xUnit;
                    pieChart.a.j = point.yUnit;
                    PieEntry entry = new PieEntry(point.yValue, entries.size());
                    entry.setData(point);
                    entry.setLabel(point.xValue);
                    entries.add(entry);
                    // The (int) cast drops the fraction: xValue "Hall", yValue 42.7 and yUnit "%"
                    // give "Hall42%".
                    labels.add(point.xValue + (int) point.yValue + point.yUnit);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            private void handleError(Throwable e) {

            }
        });

        // With no points, setData is never called and the chart keeps whatever data it had before.
        if (entries.isEmpty()) {
            return;
        }
        // Slices are 5 apart, take colors from ChartPalette.colors, and draw no values on
        // themselves.
        PieDataSet dataSet = new PieDataSet(entries, "RateData");
        dataSet.setSliceSpace(5f);
        dataSet.setColors(ChartPalette.colors, context);
        dataSet.setDrawValues(false);
        PieData pieData = new PieData(dataSet);
        // The first point's unit picks the formatter argument: "%" gives PieValueFormatter(1) and
        // any other unit gives 0.
        boolean auto = ((ProPoint) entries.get(0).getData()).yUnit.equals("%");
        pieData.a(new PieValueFormatter(auto ? 1 : 0));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);
        // Starts with slice 0 in the center and highlighted; the selection listener above updates
        // both on later taps.
        pieChart.setCenterText(buildPieCenterText(pieChart, 0));
        pieChart.highlightValue(new Highlight(0, 0, 0));//默认高亮
        pieChart.invalidate();
        // Padding is 15dp at the top and bottom.
        pieChart.setPadding(0, DensityUtils.dp(15.0F), 0, DensityUtils.dp(15.0F));
    }

    /**
     * Builds the formatted value with its unit, then the xValue, then the xSubValue when it is
     * present, one per line. Names longer than 8 characters are cut to 6 plus "...", so "Starlight
     * Hall" becomes "Starli...". The first line is 1.7x size in the slice's palette color and the
     * rest is 0.9x in hex_606266.
     */
    private SpannableString buildPieCenterText(PieChart pieChart, int index) {
        if (PatchProxy.isSupport(new Object[]{pieChart, new Integer(index)}, this, patchRedirect, false, 13334, new Class[]{PieChart.class, Integer.TYPE}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{pieChart, new Integer(index)}, this, patchRedirect, false, 13334, new Class[]{PieChart.class, Integer.TYPE}, SpannableString.class);
        }
        SpannableString centerText;
        if (index < 0 && index >= pieChart.getData().getDataSet().getEntryCount()) {
            return null;
        }
        ProPoint point = (ProPoint) pieChart.getData().getDataSet().getEntryForIndex(index).getData();
        String xValue = point.xValue.length() <= 8 ? point.xValue : point.xValue.substring(0, 6) + "...";
        String floatInt = formatPieValue(pieChart, point.yValue);
        String text = floatInt + point.yUnit + "\n" + xValue;
        if (!TextUtils.isEmpty(point.xSubValue)) {
            String xSubValue = point.xSubValue.length() <= 8 ? point.xSubValue : point.xSubValue.substring(0, 6) + "...";
            text += "\n" + xSubValue;
        }
        // Length of the first line; the second pair of spans starts one past it, skipping the
        // newline.
        int yValueLength = (floatInt + point.yUnit).length();
        // Wraps the index into the palette, as the data set colors do: with 5 colors, index 7 uses
        // color 2.
        int colorIndex = index % ChartPalette.colors.length;
        centerText = new SpannableString(text);
        centerText.setSpan(new RelativeSizeSpan(1.7f), 0, yValueLength, 0);
        centerText.setSpan(new ForegroundColorSpan(context.getResources().getColor(ChartPalette.colors[colorIndex])), 0, yValueLength, 0);
        centerText.setSpan(new RelativeSizeSpan(0.9f), yValueLength + 1, text.length(), 0);
        centerText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.hex_606266)), yValueLength + 1, text.length(), 0);
        return centerText;
    }

    /**
     * Formats through the data set's n() object once the chart has data; otherwise it falls back
     * to String.valueOf, so 12.5f becomes "12.5".
     */
    private String formatPieValue(PieChart pieChart, float pieValue) {
        if (PatchProxy.isSupport(new Object[]{pieChart, new Float(pieValue)}, this, patchRedirect, false, 13335, new Class[]{PieChart.class, Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pieChart, new Float(pieValue)}, this, patchRedirect, false, 13335, new Class[]{PieChart.class, Float.TYPE}, String.class);
        }
        if (pieChart == null || pieChart.getData() == null || pieChart.getData().getDataSet() == null) {
            return String.valueOf(pieValue);
        } else {
            return pieChart.getData().getDataSet().n().a(pieValue, null, 0, null);
        }
    }
}
