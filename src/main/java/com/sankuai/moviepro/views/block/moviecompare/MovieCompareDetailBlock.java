/*
 * Feeds per-movie daily comparison data into a side-scrolling table and a trend block, and keeps
 * the two in step. setData pads each movie's day list in place with placeholders for missing days
 * and caps the rate fields. It then hands that same list to both the table adapter and the trend
 * block. Choosing a metric in the trend block calls onItemClick, which relabels and resets the
 * table. A header sort in the table calls onSortChanged, which shows a reordered copy of details.
 * Both callbacks depend on details having been set by setData first, and both read selectedIndex.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.scrollablepanel.ScrollablePanel;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonItem;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MovieCompareDetailBlock extends LinearLayout implements MovieCompareTrendBlock.ItemClickListener, MovieCompareTableAdapter.OnSortChangeListener {
    /**
     * Hook checked at the top of each method below: when PatchProxy reports a redirect for the
     * method's id, the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //侧滑表格控件
    public ScrollablePanel panel;

    //侧滑表格数据适配器
    public MovieCompareTableAdapter adapter;

    //趋势图列表
    public MovieCompareTrendBlock trendBlock;

    /**
     * Last list passed to setData, after padding. Sorting builds new lists from it and never
     * writes back, so each sort starts from this order.
     */
    public List<MovieComparisonDetail> details;

    /**
     * Position of the metric chosen in the trend block, 0 until onItemClick runs; it picks both
     * the column title from the string array and the value getItemValue reads when sorting.
     */
    public int selectedIndex;

    //天数跨度最小值
    public int rangeStart;
    //天数跨度最大值
    public int rangeEnd;

    public MovieCompareDetailBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 9685735)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 9685735);
            return;
        }
        // Default span is seven days before day 0 through day 35; padDayRange and
        // buildColumnLabels both read these bounds, so the padded items and the day columns come
        // from the same numbers.
        rangeStart = -7;
        rangeEnd = 35;
        initViews();
    }


    public void setData(List<MovieComparisonDetail> lists, NestedScrollView chartParent) {
        if (PatchProxy.isSupport(new Object[]{lists, chartParent}, this, changeQuickRedirect, 2549726)) {
            PatchProxy.accessDispatch(new Object[]{lists, chartParent}, this, changeQuickRedirect, 2549726);
            return;
        }
        // Null or empty input is ignored, leaving the table, the trend block and details as they
        // were.
        if (lists == null || lists.size() == 0) return;

        // The caller's list is kept by reference and padded in place next, so the caller sees the
        // placeholder items too.
        details = lists;

        padDayRange(rangeStart, rangeEnd, lists);

        //设置侧滑表格数据
        adapter.setData(lists, buildColumnLabels(getTitleForIndex(trendBlock.getCurrentIndex())));
        panel.resetScrollState();
        panel.setPanelAdapter(adapter);

        if (trendBlock != null) {
            trendBlock.setData(lists);
            trendBlock.setChartParent(chartParent);
        }
    }

    public static void padDayRange(int rangeStart, int rangeEnd, List<MovieComparisonDetail> lists) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rangeStart), new Integer(rangeEnd), lists}, null, changeQuickRedirect, 5303407)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(rangeStart), new Integer(rangeEnd), lists}, null, changeQuickRedirect, 5303407);
            return;
        }
        // Length that lets a list skip padding: with the defaults -7 and 35 it is 35 - (-7) + 2 =
        // 44.
        int expectedSize = rangeEnd - rangeStart + 2; // +1 for 0 day item
        for (int i = 0; i < lists.size(); i++) {
            MovieComparisonDetail listForDetail = lists.get(i);
            // A missing list becomes empty and then falls through to be filled entirely with
            // placeholders.
            if (listForDetail.list == null) {
                listForDetail.list = new ArrayList<>();
            } else if (listForDetail.list.size() == expectedSize) {
                continue;
            }
            // Pad missing days with placeholder items
            if (listForDetail.list.size() == 0 || listForDetail.list.get(0).day != 0) {
                listForDetail.list.add(0, emptyItem(0));
            }
            for (int day = rangeStart; day <= rangeEnd; day++) {
                if (day == 0) continue;
                // Slot for this day: negative days start at index 1, right after day 0, and
                // positive days follow with no gap for day 0. With rangeStart -7, day -7 goes to
                // 1, day -1 to 7, day 1 to 1 + 7 + 0 = 8, and day 35 to 42.
                int index = day - rangeStart + (day > 0 && rangeStart <= 0 ? 0 : 1);
                // A placeholder goes in when the list is too short or holds another day at that
                // slot. Insertion shifts later items right, so slots are filled in ascending day
                // order and existing items keep their relative order.
                if (listForDetail.list.size() <= index || listForDetail.list.get(index).day != day) {
                    listForDetail.list.add(index, emptyItem(day));
                }
            }
        }
        // Runs after padding, so every list is non-null by the time clampRateValues walks it.
        clampRateValues(lists);
    }

    public static void clampRateValues(List<MovieComparisonDetail> lists) {
        if (PatchProxy.isSupport(new Object[]{lists}, null, changeQuickRedirect, 5606652)) {
            PatchProxy.accessDispatch(new Object[]{lists}, null, changeQuickRedirect, 5606652);
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            MovieComparisonDetail listForDetail = lists.get(i);
            for (int j = 0; j < listForDetail.list.size(); j++) {
                MovieComparisonItem item = listForDetail.list.get(j);
                // A rate above 1 becomes NaN. Values at or below 1 pass through unchanged, and so
                // does NaN, because NaN > 1 is false.
                item.boxRateValue = item.boxRateValue > 1 ? Float.NaN : item.boxRateValue;
                item.avgSeatViewValue = item.avgSeatViewValue > 1 ? Float.NaN : item.avgSeatViewValue;
                item.seatRateValue = item.seatRateValue > 1 ? Float.NaN : item.seatRateValue;
                item.showRateValue = item.showRateValue > 1 ? Float.NaN : item.showRateValue;
            }
        }
    }

    public static MovieComparisonItem emptyItem(int day) {
        if (PatchProxy.isSupport(new Object[]{new Integer(day)}, null, changeQuickRedirect, 14430714)) {
            return (MovieComparisonItem) PatchProxy.accessDispatch(new Object[]{new Integer(day)}, null, changeQuickRedirect, 14430714);
        }
        MovieComparisonItem item = new MovieComparisonItem();
        // Every text field shows "--"; the numeric fields keep whatever a new MovieComparisonItem
        // holds.
        item.boxInfo = "--";
        item.boxRate = "--";
        item.showInfo = "--";
        item.showRate = "--";
        item.seatRate = "--";
        item.avgSeatView = "--";
        item.viewInfo = "--";
        item.avgViewBox = "--";
        item.avgShowView = "--";
        item.day = day;
        return item;
    }

    public void setMovieIds(ArrayList<Long> ids) {
        if (PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, 11443865)) {
            PatchProxy.accessDispatch(new Object[]{ids}, this, changeQuickRedirect, 11443865);
            return;
        }
        // The ids go only to the trend block; this block keeps no copy of them.
        if (trendBlock != null)
            trendBlock.setIds(ids);
    }

    @Override
    public void onItemClick(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, 13017952)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, 13017952);
            return;
        }
        // Switching metric rebuilds the table from details, so any earlier sort order is dropped.
        // refreshPanel then clears the adapter's sort column to match.
        this.selectedIndex = index;
        adapter.setData(details, buildColumnLabels(getTitleForIndex(index)));
        adapter.setDataType(selectedIndex);
        panel.resetScrollState();
        panel.setPanelAdapter(adapter);

        refreshPanel();
    }

    @Override
    public void onSortChanged(boolean isAscending, int index) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAscending ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, 15741966)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAscending ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, 15741966);
            return;
        }
        // Each sort starts from details as padded by setData, not from the previous sorted order,
        // and uses the current selectedIndex metric.
        List<MovieComparisonDetail> sortDetails = sortDetails(details, isAscending, index);
        List<String> columns = buildColumnLabels(getTitleForIndex(selectedIndex));
        adapter.setData(sortDetails, columns);
        // Unlike onItemClick, this path does not reset the panel's scroll state.
        panel.setPanelAdapter(adapter);
    }

    public final List<MovieComparisonDetail> sortDetails(List<MovieComparisonDetail> sortDetails, boolean isAscending, int index) {
        if (PatchProxy.isSupport(new Object[]{sortDetails, new Byte(isAscending ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, 15360720)) {
            return (List<MovieComparisonDetail>) PatchProxy.accessDispatch(new Object[]{sortDetails, new Byte(isAscending ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, 15360720);
        }
        // Rows are split on the sign of their value at item position index. Zero and positive
        // values are sorted; negative ones are appended afterwards in their incoming order,
        // whatever the direction.
        List<MovieComparisonDetail> positiveList = new ArrayList<>();
        List<MovieComparisonDetail> negativeList = new ArrayList<>();
        for (int i = 0; i < sortDetails.size(); i++) {
            MovieComparisonDetail detail = sortDetails.get(i);
            String value = MovieCompareTrendBlock.getItemValue(selectedIndex, detail.list.get(index), false);
            float floatValue = Float.parseFloat(value);
            if (floatValue >= 0) {
                positiveList.add(detail);
            } else {
                negativeList.add(detail);
            }
        }
        // ValueComparator puts the largest value first, and reversing gives ascending. For
        // example, values 5, 2, 9 become 9, 5, 2, or 2, 5, 9 when isAscending is true.
        Collections.sort(positiveList, new ValueComparator(selectedIndex, index));
        if (isAscending) {
            Collections.reverse(positiveList);
        }
        List<MovieComparisonDetail> resultList = new ArrayList<>();
        resultList.addAll(positiveList);
        resultList.addAll(negativeList);
        return resultList;
    }

    public final List<String> buildColumnLabels(String boxTypeTitle) {
        if (PatchProxy.isSupport(new Object[]{boxTypeTitle}, this, changeQuickRedirect, 15601620)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{boxTypeTitle}, this, changeQuickRedirect, 15601620);
        }
        List<String> columns = new ArrayList<>();
        // An empty title, such as the one getTitleForIndex returns for an index past the array,
        // falls back to the generic box office label.
        columns.add(TextUtils.isEmpty(boxTypeTitle) ? "票房" : boxTypeTitle);
        columns.add("累计票房");
        // The day columns are built from the same rangeStart and rangeEnd that padDayRange used.
        columns.addAll(MovieCompareTrendBlock.createDayLabels(rangeStart, rangeEnd));
        return columns;
    }

    public final String getTitleForIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, 12009526)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, 12009526);
        }
        String[] array = getResources().getStringArray(R.array.m);
        // An index at or beyond the array length gives an empty string instead of throwing.
        return index < array.length ? array[index] : "";
    }

    /**
     * Orders details by the value of one metric (selectedIndex) at one item position (itemIndex),
     * largest first.
     */
    public static class ValueComparator implements Comparator<MovieComparisonDetail>, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int itemIndex;
        public int selectedIndex;

        public ValueComparator(int selectedIndex, int itemIndex) {
            if (PatchProxy.isSupport(new Object[]{new Integer(selectedIndex), new Integer(itemIndex)}, this, changeQuickRedirect, 6766230)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(selectedIndex), new Integer(itemIndex)}, this, changeQuickRedirect, 6766230);
                return;
            }
            this.itemIndex = itemIndex;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int compare(MovieComparisonDetail lhs, MovieComparisonDetail rhs) {
            if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, changeQuickRedirect, 9969875)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, changeQuickRedirect, 9969875)).intValue();
            }
            try {
                String newValue = MovieCompareTrendBlock.getItemValue(selectedIndex, lhs.list.get(itemIndex), false);
                String oldValue = MovieCompareTrendBlock.getItemValue(selectedIndex, rhs.list.get(itemIndex), false);

                // Both strings are cleaned and then parsed through MovieProUtils before being
                // compared as floats.
                newValue = MovieProUtils.cleanNumberString(newValue);
                oldValue = MovieProUtils.cleanNumberString(oldValue);

                float newV = MovieProUtils.parseFloatOrMinusOne(newValue);
                float oldV = MovieProUtils.parseFloatOrMinusOne(oldValue);

                // The arguments are swapped so larger values come first: lhs 5 and rhs 3 give
                // Float.compare(3, 5) = -1, which places lhs ahead.
                return Float.compare(oldV, newV);
            } catch (Exception e) {
                // Any exception, such as itemIndex past the end of a list, is reported as -1,
                // which puts lhs first.
                return -1;
            }
        }
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4196992)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4196992);
            return;
        }
        // The layout is inflated into this view before the findViewById lookups below, which
        // depend on it.
        inflate(getContext(), R.layout.f0, this);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        panel = findViewById(R.id.b1e);
        adapter = new MovieCompareTableAdapter();
        panel.setTitleHeight(DensityUtils.dp2px(34.0F));
        // The block listens to both of its children; these two registrations are what drive
        // onSortChanged and onItemClick.
        adapter.setOnSortChangeListener(this);

        trendBlock = findViewById(R.id.bsg);
        trendBlock.setOnItemClickListener(this);
    }


    public void refreshPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15163628)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15163628);
            return;
        }
        if (adapter != null) {
            // Only the adapter's sort column is cleared; the data and columns are left as they
            // are.
            adapter.resetSortColumn();
        }
    }
}
