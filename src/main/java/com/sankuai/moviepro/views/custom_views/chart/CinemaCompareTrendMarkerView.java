/*
 * Marker for a multi-line cinema comparison chart that lists each cinema's value at the
 * highlighted point, largest first. Each call to a reorders dataList by the value
 * CinemaBoxFormatter gives for selectedIndex at the entry's x. It then fills the rows below the
 * header in that order, coloring each by the data set whose label equals the cinema name and
 * hiding rows it cannot fill. formatXLabel turns a day-format x label into a day, week, month or
 * year caption chosen by dateType. The comparator is kept between calls and receives the current
 * index and selectedIndex before every sort.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.text.TextUtils;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.components.MutilMarkerViewItemComponent;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBox;
import com.sankuai.moviepro.model.entities.compare.CompareBusinessBox;
import com.sankuai.moviepro.mvp.presenters.cinema.compare.CinemaBoxFormatter;
import com.sankuai.moviepro.utils.DebugUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class CinemaCompareTrendMarkerView extends BaseMutilLineMarkerView<CompareBusinessBox> {
    /**
     * This class's own patch hook, separate from the quickRedirect field inherited from the base
     * class; the methods declared here check only this one.
     */
    public static ChangeQuickRedirect quickRedirect2;
    private CinemaCompareComparator sortComparator;
    /**
     * Chooses the formatXLabel caption: 4 day, 5 year and week, 6 month, 7 year; any other value
     * leaves the label unchanged. Defaults to the day form.
     */
    private int dateType = 4;

    public CinemaCompareTrendMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        dataList = new ArrayList<>();
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    private String formatValue(int index, CompareBusinessBox data) {
        String formatStr = "";
        if (PatchProxy.isSupport(new Object[]{new Integer(index), data}, this, quickRedirect2, false, 16025, new Class[]{Integer.TYPE, CompareBusinessBox.class}, String.class)) {
            formatStr = (String) PatchProxy.accessDispatch(new Object[]{new Integer(index), data}, this, quickRedirect2, false, 16025, new Class[]{Integer.TYPE, CompareBusinessBox.class}, String.class);
        } else if (data.list != null && index < data.list.size()) {
            CinemaBusinessBox signleData = data.list.get(index);
            formatStr = CinemaBoxFormatter.format(selectedIndex, signleData, true);
            if (TextUtils.isEmpty(formatStr)) {
                formatStr = "--";
            }
        }
        return formatStr;
    }

    @Override
    public boolean isEmptyData(CompareBusinessBox data) {
        // A cinema counts as empty when CollectionUtils finds its list empty, so setTrendData
        // drops it before any row is filled.
        return PatchProxy.isSupport(new Object[]{data}, this, quickRedirect2, false, 16026, new Class[]{CompareBusinessBox.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, quickRedirect2, false, 16026, new Class[]{CompareBusinessBox.class}, Boolean.TYPE)).booleanValue() : CollectionUtils.isEmpty(data.list);
    }

    @Override
    public void a(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, quickRedirect2, false, 16027, new Class[]{Entry.class, Highlight.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, quickRedirect2, false, 16027, new Class[]{Entry.class, Highlight.class}, Void.TYPE);
            return;
        }
        if (dataList == null) {
            setVisibility(INVISIBLE);
            return;
        }
        int index = (int) e.getX();
        // The entry's x is read before the parent call and serves both for sorting and as the list
        // index for every cinema.
        super.a(e, highlight);
        setVisibility(VISIBLE);

        // Sorting reorders dataList itself, so after this call the list stays in the order for the
        // last highlighted point.
        sortByIndex(index);
        int count = itemContainer.getChildCount();

        int validIndex = 0;
        // Row i, counted from 1, shows dataList[i − 1], because validIndex advances once per row
        // even when that row is hidden. With 3 rows below the header and 2 cinemas, the third row
        // is hidden. A cinema with no value or no matching data set hides only its own row,
        // without shifting the others up.
        for (int i = 1; i < count; i++) {
            if (validIndex >= dataList.size()) {
                itemContainer.getChildAt(i).setVisibility(GONE);
                continue;
            }
            CompareBusinessBox singleData = dataList.get(validIndex);
            String formatValue = formatValue(index, singleData);
            int color = findIndexByName(singleData.cinemaName);

            if (!TextUtils.isEmpty(formatValue) && color != -1) {
                MutilMarkerViewItemComponent itemComponent = (MutilMarkerViewItemComponent) itemContainer.getChildAt(i);
                itemComponent.setVisibility(VISIBLE);
                MutilMarkerViewItemComponent.ItemData itemData = new MutilMarkerViewItemComponent.ItemData();
                itemData.name = singleData.cinemaName;
                itemData.value = formatValue;
                itemData.color = color;
                itemComponent.setData(itemData);
            } else {
                itemContainer.getChildAt(i).setVisibility(GONE);
            }
            validIndex++;
        }
    }

    private int findIndexByName(String cinemaName) {
        if (PatchProxy.isSupport(new Object[]{cinemaName}, this, quickRedirect2, false, 16028, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{cinemaName}, this, quickRedirect2, false, 16028, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Returns the color of the first data set whose label equals the name, or −1 when none
        // matches.
        for (ILineDataSet entity : dataSet.getDataSets()) {
            String label = entity.getLabel();
            if (label.equals(cinemaName))
                return entity.getColor();
        }
        return -1;
    }

    @Override
    public String formatXLabel(String xLabel) {
        String date = xLabel;
        if (PatchProxy.isSupport(new Object[]{xLabel}, this, quickRedirect2, false, 16029, new Class[]{String.class}, String.class)) {
            date = (String) PatchProxy.accessDispatch(new Object[]{xLabel}, this, quickRedirect2, false, 16029, new Class[]{String.class}, String.class);
        } else {
            try {
                // The label is parsed as a day first for every dateType, so a label that fails
                // this parse is returned unchanged after its stack trace is printed.
                Calendar cal = DateUtils.parseCalendar(xLabel, DateUtils.SOURCE_DAY_FORMAT);
                int year = cal.get(Calendar.YEAR);
                int week = cal.get(Calendar.WEEK_OF_YEAR);

                switch (dateType) {
                    case 4:
                        date = DateUtils.reformat(xLabel, DateUtils.SOURCE_DAY_FORMAT, DateUtils.DISPLAY_DAY_FORMAT);
                        break;
                    case 5:
                        // For a parsed year Y and week of year W this gives "Y年 第W周".
                        date = year + "年" + " 第" + week + "周";
                        break;
                    case 6:
                        // Only the first six characters are taken as the month, in
                        // SOURCE_MONTH_FORMAT.
                        String month = xLabel.substring(0, 6);
                        date = DateUtils.convertFormat(month, DateUtils.SOURCE_MONTH_FORMAT, DateUtils.DISPLAY_MONTH_FORMAT);
                        break;
                    case 7:
                        date = year + "年";
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    private void sortByIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, quickRedirect2, false, 16030, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, quickRedirect2, false, 16030, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Created once and reused; its index and selectedIndex are overwritten before each sort,
        // so every sort uses the current point.
        if (sortComparator == null) {
            sortComparator = new CinemaCompareComparator();
        }

        if (dataList != null) {
            sortComparator.index = index;
            sortComparator.selectedIndex = selectedIndex;
            Collections.sort(dataList, sortComparator);
        }
    }

    /**
     * Orders boxes by descending value of their format text for selectedIndex at index, after that
     * text passes through filterNumber and toFloat.
     */
    private static class CinemaCompareComparator implements Comparator {
        public static ChangeQuickRedirect quickRedirect;

        public int selectedIndex;
        public int index;

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareBoxes((CompareBusinessBox) lhs, (CompareBusinessBox) rhs);
        }

        public int compareBoxes(CompareBusinessBox cinema1, CompareBusinessBox cinema2) {
            if (PatchProxy.isSupport(new Object[]{cinema1, cinema2}, this, quickRedirect, false, 16105, new Class[]{CompareBusinessBox.class, CompareBusinessBox.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{cinema1, cinema2}, this, quickRedirect, false, 16105, new Class[]{CompareBusinessBox.class, CompareBusinessBox.class}, Integer.TYPE)).intValue();
            }
            // Any exception, such as a null list or an index past its end, leaves that box's value
            // at negative infinity, which puts the box last.
            int result;
            float f1 = Float.NEGATIVE_INFINITY;
            float f2 = Float.NEGATIVE_INFINITY;
            try {
                CinemaBusinessBox cinema1Data = cinema1.list.get(index);
                String formatStr1 = CinemaBoxFormatter.format(selectedIndex, cinema1Data, false);
                String regex1 = DebugUtils.filterNumber(formatStr1);
                f1 = DebugUtils.toFloat(regex1);
            } catch (Exception e) {

            }
            try {
                CinemaBusinessBox cinema2Data = cinema2.list.get(index);
                String formatStr2 = CinemaBoxFormatter.format(selectedIndex, cinema2Data, false);
                String regex2 = DebugUtils.filterNumber(formatStr2);
                f2 = DebugUtils.toFloat(regex2);
            } catch (Exception e) {

            }
            // The arguments are swapped to get descending order: f1 = 3.5 and f2 = 1.2 give
            // Float.compare(1.2, 3.5) = −1, so the first box stays ahead. Two failed reads both
            // stay at negative infinity and compare equal, and Collections.sort keeps their order.
            result = Float.compare(f2, f1);
            return result;
        }
    }
}
