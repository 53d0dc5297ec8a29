/*
 * Marker for the cinema comparison trend chart. When an entry is highlighted, it takes the entry's
 * x as a position and sorts the shared dataList of CompareBusinessBox in place by each box's value
 * at that position, highest first. It then fills the legend rows below the title row in that
 * order. Each row's value text comes from CompareBoxPresenter for the metric in selectedIndex, and
 * its colour comes from the line data set whose label equals the cinema name. dateType, set
 * through setDateType, chooses how the hover title renders the date. Any call that PatchProxy
 * reports as patched is forwarded to the patch, and the body below is skipped.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.components.MarkerItemView;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBox;
import com.sankuai.moviepro.model.entities.compare.CompareBusinessBox;
import com.sankuai.moviepro.mvp.presenters.cinema.compare.CompareBoxPresenter;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CinemaCompareMarkerView extends BaseTrendChart<CompareBusinessBox> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily by sortBoxes and then reused; its position and dataType are overwritten
     * before every sort.
     */
    public CinemaBoxComparator comparator;
    /**
     * Chooses the hover title format in getHoverTitle; 4 is the default set in the constructor.
     */
    public int dateType;

    public CinemaCompareMarkerView(Context context, int type) {
        super(context, type);
        Object[] args = {context, new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4074674)) {
            PatchProxy.accessDispatch(args, this, redirect, 4074674);
            return;
        }
        this.dateType = 4;
        this.dataList = new ArrayList();
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        Object[] args = {entry, highlight};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10541238)) {
            PatchProxy.accessDispatch(args, this, redirect, 10541238);
            return;
        }
        // Without data the marker is hidden, and the rows keep their previous content.
        if (this.dataList == null) {
            setVisibility(View.INVISIBLE);
            return;
        }
        // The entry's x is truncated to an int and used as the index into each box's list, both
        // for sorting and for the displayed value.
        int index = (int) entry.getX();
        super.refreshContent(entry, highlight);
        setVisibility(View.VISIBLE);
        // Sorting must run before the rows are filled, because rows are assigned by position in
        // the sorted list. With values 8, 20 and 5 at this index, rows 1, 2 and 3 show 20, 8 and
        // 5.
        sortBoxes(index);
        int childCount = this.legendContainer.getChildCount();
        // child 0 is the title row, the rows of the cinemas start at 1
        int boxIndex = 0;
        for (int childIndex = 1; childIndex < childCount; childIndex++, boxIndex++) {
            // When there are more rows than boxes, the surplus rows are hidden rather than
            // removed, so they can be reused when more boxes arrive.
            if (boxIndex >= this.dataList.size()) {
                this.legendContainer.getChildAt(childIndex).setVisibility(View.GONE);
            } else {
                CompareBusinessBox compareBusinessBox = this.dataList.get(boxIndex);
                String displayValue = getDisplayValue(index, compareBusinessBox);
                int color = getColorForName(compareBusinessBox.cinemaName);
                // A row is hidden when the box has no entry at this index (empty value) or when no
                // data set carries its name (colour -1). An entry that exists but has blank text
                // still shows as "--".
                if (!TextUtils.isEmpty(displayValue) && color != -1) {
                    MarkerItemView itemView = (MarkerItemView) this.legendContainer.getChildAt(childIndex);
                    itemView.setVisibility(View.VISIBLE);
                    MarkerItemView.MarkerItemData itemData = new MarkerItemView.MarkerItemData();
                    itemData.name = compareBusinessBox.cinemaName;
                    itemData.value = displayValue;
                    itemData.color = color;
                    itemView.setData(itemData);
                } else {
                    this.legendContainer.getChildAt(childIndex).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public String getHoverTitle(int index, String date) {
        String title;
        Object[] args = {new Integer(index), date};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 302861)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 302861);
        }
        try {
            // Parsing happens before the type check, so an unparsable date falls back to the raw
            // string for every type through the catch below. Calendar fields 1 and 3 are YEAR and
            // WEEK_OF_YEAR.
            Calendar parseCalendar = DateUtils.parseCalendar(date, DateUtils.DATE_COMPACT_FORMAT);
            int year = parseCalendar.get(1);
            int week = parseCalendar.get(3);
            int type = this.dateType;
            // Type 4 gives the full date with weekday, 5 the year and week number, 6 the year and
            // month read from the first six characters, and 7 the year only; any other type
            // returns the date unchanged.
            if (type == 4) {
                return DateUtils.reformatWithWeekday(date, DateUtils.DATE_COMPACT_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
            }
            if (type != 5) {
                if (type == 6) {
                    title = DateUtils.convertFormat(date.substring(0, 6), DateUtils.YEAR_MONTH_COMPACT_FORMAT, DateUtils.YEAR_MONTH_CHINESE_FORMAT);
                } else if (type != 7) {
                    return date;
                } else {
                    title = year + "年";
                }
                return title;
            }
            return year + "年 第" + week + "周";
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public final int getColorForName(String name) {
        Object[] args = {name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7094876)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 7094876)).intValue();
        }
        // Linear search over the chart's line data sets; the first set whose label equals the name
        // wins.
        Iterator<ILineDataSet> iterator = this.dataSets.getDataSets().iterator();
        while (iterator.hasNext()) {
            IDataSet dataSet = iterator.next();
            if (dataSet.getLabel().equals(name)) {
                return dataSet.getColor();
            }
        }
        // -1 means no data set matched; refreshContent hides the row in that case.
        return -1;
    }

    public final String getDisplayValue(int index, CompareBusinessBox compareBusinessBox) {
        Object[] args = {new Integer(index), compareBusinessBox};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 292171)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 292171);
        }
        // An index past the end of the list gives an empty string, which hides the row. An entry
        // that exists but has no value text gives "--", which still shows.
        if (compareBusinessBox.list == null || index >= compareBusinessBox.list.size()) {
            return "";
        }
        CinemaBusinessBox cinemaBusinessBox = compareBusinessBox.list.get(index);
        // The display call passes true, while the comparator passes false and then strips the text
        // down to a number.
        String valueText = CompareBoxPresenter.getBoxValueText(this.selectedIndex, cinemaBusinessBox, true);
        return TextUtils.isEmpty(valueText) ? "--" : valueText;
    }

    public final void sortBoxes(int index) {
        Object[] args = {new Integer(index)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7244348)) {
            PatchProxy.accessDispatch(args, this, redirect, 7244348);
            return;
        }
        if (this.comparator == null) {
            this.comparator = new CinemaBoxComparator();
        }
        // Collections.sort is stable, so boxes with equal values keep the order left by the
        // previous sort. The list is reordered in place, so later reads of dataList see this
        // order.
        List<CompareBusinessBox> list = this.dataList;
        if (list != null) {
            CinemaBoxComparator cinemaBoxComparator = this.comparator;
            cinemaBoxComparator.position = index;
            cinemaBoxComparator.dataType = this.selectedIndex;
            Collections.sort(list, cinemaBoxComparator);
        }
    }

    @Override
    public boolean isEmptyData(CompareBusinessBox compareBusinessBox) {
        Object[] args = {compareBusinessBox};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6353799)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, 6353799)).booleanValue();
        }
        // A box counts as empty when ListUtils.isEmpty reports its list empty.
        return ListUtils.isEmpty(compareBusinessBox.list);
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    /**
     * Orders boxes by their metric value at position, highest first. It is configured through its
     * public fields, not through its constructor.
     */
    public static class CinemaBoxComparator implements Comparator<CompareBusinessBox>, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int position;
        public int dataType;

        public CinemaBoxComparator() {
        }

        @Override
        public int compare(CompareBusinessBox first, CompareBusinessBox second) {
            Object[] args = {first, second};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 680024)) {
                return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 680024)).intValue();
            }
            // A box whose list is null or shorter than position sorts after boxes that have a
            // value there.
            try {
                CinemaBusinessBox firstBox = first.list.get(this.position);
                CinemaBusinessBox secondBox = second.list.get(this.position);
                String firstValue = MovieProUtils.cleanNumberString(CompareBoxPresenter.getBoxValueText(this.dataType, firstBox, false));
                String secondValue = MovieProUtils.cleanNumberString(CompareBoxPresenter.getBoxValueText(this.dataType, secondBox, false));
                float parseFloatOrMinusOne = MovieProUtils.parseFloatOrMinusOne(firstValue);
                // The arguments are swapped so the larger value comes first: first 3.5 and second
                // 1.2 give Float.compare(1.2, 3.5) = -1, which places first ahead.
                return Float.compare(MovieProUtils.parseFloatOrMinusOne(secondValue), parseFloatOrMinusOne);
            } catch (Exception e) {
                // If both boxes have a value and the exception came from elsewhere, both flags are
                // false and the pair compares equal.
                boolean firstMissing = first.list == null || this.position >= first.list.size();
                boolean secondMissing = second.list == null || this.position >= second.list.size();
                return firstMissing == secondMissing ? 0 : (firstMissing ? 1 : -1);
            }
        }
    }
}
