/*
 * Shows the tooltip for a chart that compares several movies' daily wish counts. When a point is
 * highlighted, it reorders the shared dataList by each movie's value on that day, largest first,
 * then fills the rows of itemContainer from it. Each row pairs a movie name with that day's count
 * and takes the colour of the line in dataSet whose label equals that name. dataList,
 * itemContainer and dataSet come from BaseMutilLineMarkerView. The sort runs before the rows are
 * filled so row order follows it, and the superclass refresh runs last.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.text.TextUtils;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.components.MutilMarkerViewItemComponent;
import com.sankuai.moviepro.model.entities.compare.MovieCompareDayWish;
import com.sankuai.moviepro.model.entities.compare.MovieCompareWish;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MovieCompareWishMarkerView extends BaseMutilLineMarkerView<MovieCompareWish> {

    /**
     * When PatchProxy.isSupport reports a replacement registered on this field, each guarded
     * method passes its arguments to accessDispatch and returns that result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first sortByIndex call and reused afterwards; its dayIndex is overwritten
     * before every sort.
     */
    private WishComparator comparator;

    public MovieCompareWishMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Starts empty rather than null, so refreshContent shows the marker instead of hiding it
        // before data is supplied.
        dataList = new ArrayList<>();
    }

    /**
     * Builds a row's value text for day x. It returns an empty string when the movie has no list
     * or no entry at that index, which makes refreshContent hide the row. The value is truncated
     * to int, so 12.7 becomes "新增12人".
     */
    private String getDescription(int x, MovieCompareWish wish) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), wish}, this, changeQuickRedirect, false, 16064, new Class[]{Integer.TYPE, MovieCompareWish.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(x), wish}, this, changeQuickRedirect, false, 16064, new Class[]{Integer.TYPE, MovieCompareWish.class}, String.class);
        }
        if (wish.list == null || x >= wish.list.size()) {
            return "";
        }
        MovieCompareDayWish item = wish.list.get(x);
        String wishText = String.valueOf((int) item.value);
        return TextUtils.isEmpty(wishText) ? "--" : "新增" + wishText + "人";
    }

    /**
     * Treats a movie as empty when CollectionUtils.isEmpty reports its day list empty.
     */
    @Override
    public boolean isEmptyData(MovieCompareWish data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16065, new Class[]{MovieCompareWish.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 16065, new Class[]{MovieCompareWish.class}, Boolean.TYPE)).booleanValue();
        }
        return CollectionUtils.isEmpty(data.list);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, changeQuickRedirect, false, 16066, new Class[]{Entry.class, Highlight.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, changeQuickRedirect, false, 16066, new Class[]{Entry.class, Highlight.class}, Void.TYPE);
            return;
        }
        if (dataList == null) {
            setVisibility(INVISIBLE);
            return;
        }
        // The entry's x is used as the day index; the cast truncates, so 3.0 selects list element
        // 3.
        int x = (int) e.getX();
        setVisibility(VISIBLE);
        // The sort reorders dataList in place, so the loop below reads movies in descending order
        // of this day's value.
        sortByIndex(x);
        int count = itemContainer.getChildCount();
        int dataIndex = 0;
        // The first child is the header, so data items start at index 1
        for (int i = 1; i < count; i++) {
            // dataIndex advances with i, so row i shows dataList element i-1. Rows beyond the list
            // are hidden rather than removed, so the children stay available for later highlights.
            if (dataIndex >= dataList.size()) {
                itemContainer.getChildAt(i).setVisibility(GONE);
            } else {
                MovieCompareWish data = dataList.get(dataIndex);
                String description = getDescription(x, data);
                int color = indexOfMovie(data.movieName);
                // A movie with no value for the day, or with no line whose label matches its name,
                // gets no row.
                if (TextUtils.isEmpty(description) || color == -1) {
                    itemContainer.getChildAt(i).setVisibility(GONE);
                } else {
                    MutilMarkerViewItemComponent child = (MutilMarkerViewItemComponent) itemContainer.getChildAt(i);
                    child.setVisibility(VISIBLE);
                    MutilMarkerViewItemComponent.MarkerItem itemData = new MutilMarkerViewItemComponent.MarkerItem();
                    itemData.name = data.movieName + "：";
                    itemData.value = description;
                    itemData.color = color;
                    child.setData(itemData);
                }
            }
            dataIndex++;
        }
        // Last, so the marker is measured with the rows just filled.
        super.refreshContent(e, highlight);
    }

    /**
     * Returns the colour of the first line data set whose label equals movieName, or -1 when none
     * matches.
     */
    private int indexOfMovie(String movieName) {
        if (PatchProxy.isSupport(new Object[]{movieName}, this, changeQuickRedirect, false, 16067, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{movieName}, this, changeQuickRedirect, false, 16067, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        for (com.github.mikephil.charting.interfaces.datasets.ILineDataSet iSet : dataSet.getDataSets()) {
            if (iSet.getLabel().equals(movieName)) {
                return iSet.getColor();
            }
        }
        return -1;
    }

    /**
     * Leaves x-axis labels unchanged.
     */
    @Override
    public String formatXLabel(String date) {
        return date;
    }

    /**
     * Sorts dataList by the value each movie has at this day index. The comparator is shared, so
     * its fields are set just before each sort.
     */
    private void sortByIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 16068, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 16068, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (comparator == null) {
            comparator = new WishComparator();
        }
        if (dataList != null) {
            comparator.dayIndex = index;
            comparator.direction = selectedIndex;
            Collections.sort(dataList, comparator);
        }

    }

    /**
     * A raw Comparator over MovieCompareWish; dayIndex chooses which element of each movie's list
     * is compared.
     */
    private static class WishComparator implements Comparator {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int dayIndex;
        public int direction;

        @Override
        public int compare(Object o1, Object o2) {
            return compareByValue((MovieCompareWish) o1, (MovieCompareWish) o2);
        }

        // Orders by the value of the selected day, largest first
        public int compareByValue(MovieCompareWish o1, MovieCompareWish o2) {
            if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, 16094, new Class[]{MovieCompareWish.class, MovieCompareWish.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, 16094, new Class[]{MovieCompareWish.class, MovieCompareWish.class}, Integer.TYPE)).intValue();
            }
            try {
                MovieCompareDayWish v1 = dayValue(o1);
                MovieCompareDayWish v2 = dayValue(o2);
                if (v1 == null || v2 == null) {
                    // Movies without a value for the selected day sort after those with one.
                    return v1 == v2 ? 0 : (v1 == null ? 1 : -1);
                }
                // Negating Float.compare puts larger values first. For values 5 and 9 it gives
                // -(-1) = 1, so the movie with 9 sorts ahead.
                return -Float.compare(v1.value, v2.value);
            } catch (Exception e) {
                // Any other failure returns -1 and places o1 ahead of o2.
                return -1;
            }
        }

        /**
         * Returns null for a missing list or for an index outside it, including a negative one,
         * and compareByValue sorts such movies last.
         */
        private MovieCompareDayWish dayValue(MovieCompareWish wish) {
            if (wish.list == null || dayIndex < 0 || dayIndex >= wish.list.size()) {
                return null;
            }
            return wish.list.get(dayIndex);
        }
    }
}
