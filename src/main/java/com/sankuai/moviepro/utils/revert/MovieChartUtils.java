/*
 * Static converters that turn chart and company/movie entities into view models for bar charts,
 * two-movie comparisons and short movie lists. buildChartData calls buildBarData, which builds one
 * data set per series with buildBarDataSet. That method aligns each series' points to the shared x
 * labels, fills gaps with createEmptyEntry, and colors bars with parseColor.
 * buildCompanyMovieGroup uses getMovieSubtitle to caption each item. No state is kept between
 * calls.
 */
package com.sankuai.moviepro.utils.revert;

import android.graphics.Color;
import android.text.TextUtils;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.components.SevenStringHolder;
import com.sankuai.moviepro.components.ShortListIntroView;
import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProPoint;
import com.sankuai.moviepro.model.entities.chart.ProSerie;
import com.sankuai.moviepro.model.entities.company.CompanyMovie;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.views.block.cinema.TitledBarChartBlock;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.SuffixValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class MovieChartUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 获取公司详情 和 影片相关 电影副标题描述
     */
    public static String getMovieSubtitle(CompanyMovie movie) {
        if (PatchProxy.isSupport(new Object[]{movie}, null, changeQuickRedirect, 2275585)) {
            return (String) PatchProxy.accessDispatch(new Object[]{movie}, null, changeQuickRedirect, 2275585);
        }
        // The first match wins: box office (needs both value and unit non-empty), then a positive
        // score, then a positive want-to-see count, otherwise an empty string.
        if (!TextUtils.isEmpty(movie.boxInfo) && !TextUtils.isEmpty(movie.boxUnit)) {
            // For example, boxInfo "1.2" and boxUnit "亿" give "1.2亿" followed by the
            // movie_box_suffix string resource.
            return movie.boxInfo + movie.boxUnit + MovieProApplication.getAppContext().getString(R.string.movie_box_suffix);
        } else if (movie.score > 0) {
            return movie.score + "分";
        } else if (movie.wishNum > 0) {
            return movie.wishNum + MovieProApplication.getAppContext().getString(R.string.movie_wish_suffix);
        } else {
            return "";
        }
    }

    public static int parseColor(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, 1379284)) {
            return (int) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, 1379284);
        }
        // Slot 0 holds the parsed base color and slot 1 the alpha from 0 to 255.
        int[] value = new int[2];
        try {
            String[] split = input.split(" ");
            // A single token goes straight to Color.parseColor, so any alpha it carries is kept as
            // written.
            if (split.length == 1) {
                // #AARRGGBB
                return Color.parseColor(split[0]);
            } else {
                // #RRGGBB 0.1
                value[0] = Color.parseColor(split[0]);
                // The decimal opacity is scaled and truncated; "#FF0000 0.5" gives alpha
                // (int)(127.5) = 127, and so argb(127, 255, 0, 0).
                value[1] = (int) (Float.parseFloat(split[1]) * 255);
            }
        } catch (Exception e) {
            // A null input, a bad color string or a bad opacity number all end here and give
            // opaque #666666.
            value[0] = Color.parseColor("#666666");
            value[1] = 0xff;
        }
        int r = Color.red(value[0]);
        int g = Color.green(value[0]);
        int b = Color.blue(value[0]);
        // In the two-token path the base color's own alpha is dropped and replaced by the parsed
        // opacity.
        return Color.argb(value[1], r, g, b);
    }

    /**
     * 柱状图数据转换函数
     * ProChart->BarChartData
     */
    public static TitledBarChartBlock.BarChartData buildChartData(ProChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, null, changeQuickRedirect, 15868003)) {
            return (TitledBarChartBlock.BarChartData) PatchProxy.accessDispatch(new Object[]{chart}, null, changeQuickRedirect, 15868003);
        }
        // A missing chart, missing labels, or a null or empty series list all give null, so
        // callers must handle null.
        if (chart == null || chart.xAxisValues == null || chart.series == null || chart.series.size() == 0) {
            return null;
        }
        TitledBarChartBlock.BarChartData data = new TitledBarChartBlock.BarChartData();
        data.title = chart.title;
        data.data = buildBarData(chart);

        data.axisMinimum = chart.yAxisMaxValue;
        // The unit comes only from the first series, even when there are several.
        data.unit = chart.series.get(0).unit;
        data.labels = chart.xAxisValues;
        return data;
    }


    /**
     * BarData
     */
    public static BarData buildBarData(ProChart proChart) {
        if (PatchProxy.isSupport(new Object[]{proChart}, null, changeQuickRedirect, 14156721)) {
            return (BarData) PatchProxy.accessDispatch(new Object[]{proChart}, null, changeQuickRedirect, 14156721);
        }
        if (proChart == null || proChart.series == null) return null;
        List<String> xAxisValues = proChart.xAxisValues;
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        final int size = proChart.series.size();
        // Data sets follow the order of the series and all share the same x labels.
        for (int i = 0; i < size; i++) {
            dataSets.add(buildBarDataSet(xAxisValues, proChart.series.get(i)));
        }

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10.0F);
        // Value labels are hidden, but the text size is still set in case drawing is turned on
        // later.
        barData.setDrawValues(false);
        return barData;
    }

    /**
     * 为数据系列配置数据--支持落单点
     */
    public static BarDataSet buildBarDataSet(List<String> xValues, ProSerie serie) {
        if (PatchProxy.isSupport(new Object[]{xValues, serie}, null, changeQuickRedirect, 14623258)) {
            return (BarDataSet) PatchProxy.accessDispatch(new Object[]{xValues, serie}, null, changeQuickRedirect, 14623258);
        }
        if (xValues == null || serie == null || serie.points == null) {
            return null;
        }

        // The loop runs over the labels, not the points: a point whose xValue matches no label is
        // dropped, and when two points share a label the first one wins.
        final int size = xValues.size();
        ArrayList<BarEntry> dataSetEntries = new ArrayList<>();
        ArrayList<Integer> proColors = new ArrayList<>();
        boolean colored = false;
        // Each label scans every point, so the work grows with labels times points.
        for (int i = 0; i < size; i++) {
            String xValue = xValues.get(i);
            ProPoint p = null;
            for (ProPoint cp : serie.points) {
                if (xValue.equals(cp.xValue)) {
                    p = cp;
                    break;
                }
            }
            // A label with no point gets a placeholder entry at its index and the series color,
            // which keeps the colors list the same length as the entries.
            if (p == null) {
                dataSetEntries.add(createEmptyEntry(i));
                proColors.add(parseColor(serie.color));
            } else {
                // The x value is the label index, not the label text, so bar i lines up with
                // labels.get(i).
                dataSetEntries.add(new BarEntry(i, p.yValue));
                if (p.color != null && !p.color.isEmpty()) {
                    colored = true;
                    proColors.add(parseColor(p.color));
                } else {
                    proColors.add(parseColor(serie.color));
                }
            }
        }

        BarDataSet dataSets = new BarDataSet(dataSetEntries, serie.name);
        // The per-bar list is used only if at least one point has its own color; otherwise the
        // whole set gets the series color, and the list built above is not used.
        if (colored) {
            dataSets.setColors(proColors);
        } else dataSets.setColor(parseColor(serie.color));

        // 柱状标签处理，例如单位
        dataSets.setValueFormatter(new SuffixValueFormatter(serie.unit));
        ChartUtils.styleValueText(dataSets);
        return dataSets;
    }

    public static SevenStringHolder buildComparison(boolean sevenString, MovieComparisonVO vo){
        if (PatchProxy.isSupport(new Object[]{new Byte(sevenString ? (byte) 1 : (byte) 0), vo}, null, changeQuickRedirect, 4900926)) {
            return (SevenStringHolder) PatchProxy.accessDispatch(new Object[]{new Byte(sevenString ? (byte) 1 : (byte) 0), vo}, null, changeQuickRedirect, 4900926);
        }
        // Each of the four lists needs at least two entries, because only the first two movies are
        // shown; otherwise the result is null.
        if( vo==null || ListUtils.isEmpty(vo.boxInfos) || ListUtils.isEmpty(vo.images) || ListUtils.isEmpty(vo.movieIds) || ListUtils.isEmpty(vo.movieNames)
                || vo.boxInfos.size()<2 || vo.images.size()<2 || vo.movieIds.size()<2 ||vo.movieNames.size()<2
        ) return null;

        String boxInfo1 ;
        String unit1 ;
        // A trailing 万 or 亿 is split off as the unit, so "12.3亿" gives "12.3" and "亿". A
        // one-character string such as "亿" is kept whole with an empty unit.
        if( vo.boxInfos.get(0).length() > 1 && (vo.boxInfos.get(0).contains("万") || vo.boxInfos.get(0).contains("亿") )){
            boxInfo1 = vo.boxInfos.get(0).substring(0,vo.boxInfos.get(0).length()-1);
            unit1 = vo.boxInfos.get(0).substring(vo.boxInfos.get(0).length()-1,vo.boxInfos.get(0).length()) ;
        }else{
            boxInfo1 = vo.boxInfos.get(0) ;
            unit1 = "" ;
        }

        String boxInfo2 ;
        String unit2 = "" ;
        if( vo.boxInfos.get(1).length() > 1 && (vo.boxInfos.get(1).contains("万") || vo.boxInfos.get(1).contains("亿") )){
            boxInfo2 = vo.boxInfos.get(1).substring(0,vo.boxInfos.get(1).length()-1);
            unit2 = vo.boxInfos.get(1).substring(vo.boxInfos.get(1).length()-1,vo.boxInfos.get(1).length()) ;
        }else{
            boxInfo2 = vo.boxInfos.get(1) ;
        }

        // The count uses the full movieIds list even though only two movies are shown; desc "X"
        // with five ids gives "X（共5部）".
        String title = vo.desc+"（共"+vo.movieIds.size()+"部）";
        return new SevenStringHolder(title,vo.images.get(0),vo.images.get(1),
                boxInfo1,unit1,boxInfo2,unit2);
    }

    public static ShortListIntroView.IntroData buildCompanyMovieGroup(int serieId, List<CompanyMovie> movies,
                                                                      String title, String allCaption) {
        if (PatchProxy.isSupport(new Object[]{serieId, movies, title, allCaption}, null, changeQuickRedirect, 7199716)) {
            return (ShortListIntroView.IntroData) PatchProxy.accessDispatch(new Object[]{serieId, movies, title, allCaption}, null, changeQuickRedirect, 7199716);
        }
        ShortListIntroView.IntroData introData = new ShortListIntroView.IntroData();
        introData.kind = serieId;
        introData.title = title;
        introData.allText = allCaption;
        introData.items = new ArrayList<>();

        // Items keep the order of movies, and each caption comes from getMovieSubtitle.
        for (CompanyMovie m : movies) {
            ShortListIntroView.ShortIntroItem item = new ShortListIntroView.ShortIntroItem();
            item.movieId = m.movieId;
            item.imageUrl = m.image;
            item.name = m.movieName;
            item.bottomDesc = getMovieSubtitle(m);
            item.tags = m.companyTypes;
            item.extra = m.jumpUrl;
            introData.items.add(item);
        }
        return introData;
    }


    public static BarEntry createEmptyEntry(int xIndex) {
        if (PatchProxy.isSupport(new Object[]{xIndex}, null, changeQuickRedirect, 348369)) {
            return (BarEntry) PatchProxy.accessDispatch(new Object[]{xIndex}, null, changeQuickRedirect, 348369);
        }
        // A NaN y value marks a label that has no data while still taking up that bar slot.
        return new BarEntry(xIndex, Float.NaN);
    }

}
