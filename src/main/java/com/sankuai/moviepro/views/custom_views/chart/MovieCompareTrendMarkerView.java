/*
 * Marker for a multi-line movie comparison chart that lists each movie's value at the highlighted
 * point, largest first, under the base class's header row. refreshContent sorts dataList by the
 * value MovieCompareTrendBlock.getItemValue gives for selectedIndex. It fills the rows in that
 * order with the movie name, a colon and the value, colored by the data set whose label matches
 * the name. It then calls the base refreshContent, which sets the header and lays out the marker.
 * x labels are shown unchanged.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.text.TextUtils;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.components.MutilMarkerViewItemComponent;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonItem;
import com.sankuai.moviepro.utils.DebugUtils;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareTrendBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MovieCompareTrendMarkerView extends BaseMutilLineMarkerView<MovieComparisonDetail> {
    /**
     * Patch hook for the methods declared in this class, separate from the base class's
     * quickRedirect.
     */
    public static ChangeQuickRedirect quickRedirect3;
    private MovieCompareComparator sortComparator;

    public MovieCompareTrendMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        dataList = new ArrayList<>();
    }

    private String formatValue(int index, MovieComparisonDetail data) {
        String formatStr = "";
        if (PatchProxy.isSupport(new Object[]{new Integer(index), data}, this, quickRedirect3, false, 16059, new Class[]{Integer.TYPE, MovieComparisonDetail.class}, String.class)) {
            formatStr = (String) PatchProxy.accessDispatch(new Object[]{new Integer(index), data}, this, quickRedirect3, false, 16059, new Class[]{Integer.TYPE, MovieComparisonDetail.class}, String.class);
        } else if (data.list != null && index < data.list.size()) {
            MovieComparisonItem signleData = data.list.get(index);
            formatStr = MovieCompareTrendBlock.getItemValue(selectedIndex, signleData, true);
            if (TextUtils.isEmpty(formatStr)) {
                formatStr = "--";
            }
        }
        return formatStr;
    }

    @Override
    public boolean isEmptyData(MovieComparisonDetail data) {
        // Emptiness is decided by the detail's own isEmpty; details for which it returns true
        // never reach dataList.
        return PatchProxy.isSupport(new Object[]{data}, this, quickRedirect3, false, 16060, new Class[]{MovieComparisonDetail.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, quickRedirect3, false, 16060, new Class[]{MovieComparisonDetail.class}, Boolean.TYPE)).booleanValue() : data.isEmpty();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, quickRedirect3, false, 16061, new Class[]{Entry.class, Highlight.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, quickRedirect3, false, 16061, new Class[]{Entry.class, Highlight.class}, Void.TYPE);
            return;
        }
        // With no list the marker is hidden and the base refreshContent is skipped, so the header
        // is not updated either.
        if (dataList == null) {
            setVisibility(INVISIBLE);
            return;
        }

        // 数据列表中的下标取图表下标加1
        int index = (int) e.getX() + 1;
        setVisibility(VISIBLE);

        // Sorting uses the shifted index too: at x = 2 rows are ordered and filled from list entry
        // 3, while the base refreshContent still labels the header with xValues[2].
        sortByIndex(index);
        int count = itemContainer.getChildCount();

        int validIndex = 0;
        // Row i, counted from 1, shows dataList[i − 1] in sorted order. Rows past the list's end
        // are hidden, and so are rows whose movie has no value at index or no data set with its
        // name.
        for (int i = 1; i < count; i++) {
            if (validIndex >= dataList.size()) {
                itemContainer.getChildAt(i).setVisibility(GONE);
                continue;
            }
            MovieComparisonDetail singleData = dataList.get(validIndex);
            String formatValue = formatValue(index, singleData);
            int color = findIndexByName(singleData.name);

            if (!TextUtils.isEmpty(formatValue) && color != -1) {
                MutilMarkerViewItemComponent itemComponent = (MutilMarkerViewItemComponent) itemContainer.getChildAt(i);
                itemComponent.setVisibility(VISIBLE);
                MutilMarkerViewItemComponent.MarkerItem itemData = new MutilMarkerViewItemComponent.MarkerItem();
                // A full-width colon separates the name from the value in the row.
                itemData.name = singleData.name + "：";
                itemData.value = formatValue;
                itemData.color = color;
                itemComponent.setData(itemData);
            } else {
                itemContainer.getChildAt(i).setVisibility(GONE);
            }
            validIndex++;
        }
        // Last, so the marker is measured with the rows just filled.
        super.refreshContent(e, highlight);
    }

    private int findIndexByName(String cinemaName) {
        if (PatchProxy.isSupport(new Object[]{cinemaName}, this, quickRedirect3, false, 16062, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{cinemaName}, this, quickRedirect3, false, 16062, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // The first data set whose label equals the name supplies the color; −1 means no match and
        // hides the row.
        for (ILineDataSet entity : dataSet.getDataSets()) {
            String label = entity.getLabel();
            if (label.equals(cinemaName))
                return entity.getColor();
        }
        return -1;
    }

    @Override
    public String formatXLabel(String xLabel) {
        // x labels are used as given, so the header shows the raw xValues entry.
        return xLabel;
    }

    private void sortByIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, quickRedirect3, false, 16063, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, quickRedirect3, false, 16063, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Created once; index and selectedIndex are overwritten before each sort, so the
        // comparator reads the current point and selectedIndex.
        if (sortComparator == null) {
            sortComparator = new MovieCompareComparator();
        }

        if (dataList != null) {
            sortComparator.index = index;
            sortComparator.selectedIndex = selectedIndex;
            Collections.sort(dataList, sortComparator);
        }
    }

    /**
     * Compares details by their getItemValue text for selectedIndex at index, reduced by
     * filterNumber and parsed by toFloat, largest first.
     */
    private static class MovieCompareComparator implements Comparator {
        public static ChangeQuickRedirect quickRedirect;

        public int selectedIndex;
        public int index;

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareDetails((MovieComparisonDetail) lhs, (MovieComparisonDetail) rhs);
        }

        public int compareDetails(MovieComparisonDetail movie1, MovieComparisonDetail movie2) {
            if (PatchProxy.isSupport(new Object[]{movie1, movie2}, this, quickRedirect, false, 16099, new Class[]{MovieComparisonDetail.class, MovieComparisonDetail.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{movie1, movie2}, this, quickRedirect, false, 16099, new Class[]{MovieComparisonDetail.class, MovieComparisonDetail.class}, Integer.TYPE)).intValue();
            }
            // A detail with no entry at index sorts after one that has an entry. Any other
            // exception leaves 0, which keeps the two details in their current order.
            boolean has1 = movie1.list != null && index >= 0 && index < movie1.list.size();
            boolean has2 = movie2.list != null && index >= 0 && index < movie2.list.size();
            if (!has1 || !has2) {
                // With index 3, a detail whose list has 3 items, and so no index 3, compared as
                // first against one with 5 items gives 1, so the short one moves after.
                return has1 == has2 ? 0 : (has1 ? -1 : 1);
            }
            int result = 0;
            try {
                MovieComparisonItem cinema1Data = movie1.list.get(index);
                MovieComparisonItem cinema2Data = movie2.list.get(index);

                String formatStr1 = MovieCompareTrendBlock.getItemValue(selectedIndex, cinema1Data, false);
                String formatStr2 = MovieCompareTrendBlock.getItemValue(selectedIndex, cinema2Data, false);

                String regex1 = DebugUtils.filterNumber(formatStr1);
                String regex2 = DebugUtils.filterNumber(formatStr2);

                float value1 = DebugUtils.toFloat(regex1);
                float value2 = DebugUtils.toFloat(regex2);
                // The arguments are swapped so larger values come first: value1 = 10 and value2 =
                // 25 give Float.compare(25, 10) = 1, so movie2 sorts ahead of movie1.
                result = Float.compare(value2, value1);
            } catch (Exception e) {

            }
            return result;
        }
    }
}
