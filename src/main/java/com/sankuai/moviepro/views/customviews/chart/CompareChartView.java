/*
 * Specializes the trend marker to compare several named series, where each CompareChartData holds
 * per-column values and is matched to a chart data set by name. setDataSets rebuilds the marker
 * body and adds a name and value label for each matched series: the first half of the data sets,
 * rounded up, go in the left columns and the rest on the right. On each hover, refreshContent
 * sorts dataList by the hovered column and copies each series color into its item. It then sizes
 * the four columns from the widest name and value text and fills the labels. Labels are created
 * only for items already in dataList, so setTrendData needs to run before setDataSets.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.CompareChartData;
import com.sankuai.moviepro.model.entities.movie.CompareValue;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 趋势对比图
 */
public class CompareChartView extends BaseTrendChart<CompareChartData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first sort and reused afterwards; sortByColumn changes only its column.
     */
    public ValueComparator sorter;

    public CompareChartView(Context context, int colCount) {
        super(context, colCount);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(colCount)}, this, changeQuickRedirect, 2923277)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(colCount)}, this, changeQuickRedirect, 2923277);
            return;
        }
        // Created after super returns, so dataList exists before setTrendData or any hover uses
        // it.
        dataList = new ArrayList<>();
    }

    @Override
    public void refreshContent(Entry e, Highlight h) {
        if (PatchProxy.isSupport(new Object[]{e, h}, this, changeQuickRedirect, 12979183)) {
            PatchProxy.accessDispatch(new Object[]{e, h}, this, changeQuickRedirect, 12979183);
            return;
        }
        // With no item list, the marker is hidden instead of being filled.
        if (dataList == null) {
            setVisibility(View.INVISIBLE);
            return;
        }
        int columnIndex = (int) e.getX();
        // The base call sets the title through getHoverTitle. It runs before sortByColumn, so
        // getHoverTitle sees dataList in the order left by the previous hover.
        super.refreshContent(e, h);
        setVisibility(View.VISIBLE);
        // Sorts dataList in place, so later hovers start from this order.
        sortByColumn(columnIndex);

        int dataSize = dataSets.getDataSets().size();
        // The left side rounds up: 5 data sets give 3 left and 2 right, and 4 give 2 and 2.
        // setDataSets splits with the same formula, so the label counts match.
        int halfDataSize = dataSize % 2 == 0 ? dataSize / 2 : (dataSize + 1) / 2;
        int leftLen = 0;
        int rightLen = 0;
        TextView leftName = new TextView(getContext());
        leftName.setTextSize(12);
        TextView leftValue = new TextView(getContext());
        leftValue.setTextSize(12);
        int margin = DisplayUtils.dpToPx(10);
        String leftMaxTxt = "";
        String rightMaxTxt = "";
        List<CompareChartData> sortData = new ArrayList<>();
        // Builds sortData in dataList's sorted order. It keeps only items whose name equals a data
        // set label and copies that set's color into labelColor; an item matching two labels is
        // added twice.
        for (CompareChartData item : dataList) {
            Iterator<ILineDataSet> iterator = dataSets.getDataSets().iterator();
            while (iterator.hasNext()) {
                ILineDataSet dataSet = iterator.next();
                if (item.name.equals(dataSet.getLabel())) {
                    item.labelColor = dataSet.getColor();
                    sortData.add(item);
                }
            }
        }
        // Finds, for each side, the longest name in characters and the longest value text, using
        // the same index split as the label columns.
        for (int i = 0; i < dataSize; i++) {
            CompareChartData data = sortData.get(i);
            //按照字数进行宽度测量
            int nameLen = sortData.get(i).name.length();
            if (i < halfDataSize) {
                if (leftLen < nameLen) {
                    leftLen = nameLen;
                }
                if (leftMaxTxt.length() < getValueDesc(columnIndex, data).length()) {
                    leftMaxTxt = getValueDesc(columnIndex, data);
                }
            } else {
                if (rightLen < nameLen) {
                    rightLen = nameLen;
                }
                if (rightMaxTxt.length() < getValueDesc(columnIndex, data).length()) {
                    rightMaxTxt = getValueDesc(columnIndex, data);
                }
            }
        }
        // The width of one Chinese character at 12sp converts character counts into pixels; for
        // example, a 6-character name with 36px characters needs 216px.
        int[] bounds = MovieProUtils.measureTextViewBounds(leftName, "猫");
        int charWidth = bounds[0];
        leftLen *= charWidth;
        rightLen *= charWidth;

        // Values are measured in the same typeface the value labels get in setDataSets, so the
        // measured widths match what is drawn.
        leftValue.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        bounds = MovieProUtils.measureTextViewBounds(leftValue, leftMaxTxt);
        int leftMax = bounds[0];
        bounds = MovieProUtils.measureTextViewBounds(leftValue, rightMaxTxt);
        int rightMax = bounds[0];


        // Names give up width so that name, value and the 10dp margin fit in columnWidth. With
        // columnWidth 465, a 120px value and a 30px margin, any name width above 315 becomes 315.
        if (leftLen >= columnWidth - leftMax - margin) {
            leftLen = columnWidth - leftMax - margin;
        }

        if (rightLen >= columnWidth - rightMax - margin) {
            rightLen = columnWidth - rightMax - margin;
        }

        // Each column gets a fixed pixel width; the value columns get exactly the width of their
        // widest text.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) leftNameLayout.getLayoutParams();
        lp.width = leftLen;
        leftNameLayout.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) rightNameLayout.getLayoutParams();
        lp.width = rightLen;
        rightNameLayout.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) leftValueLayout.getLayoutParams();
        lp.width = leftMax;
        leftValueLayout.setLayoutParams(lp);

        lp = (LinearLayout.LayoutParams) rightValueLayout.getLayoutParams();
        lp.width = rightMax;
        rightValueLayout.setLayoutParams(lp);

        // Converts back to a character budget of at least 1 for truncation below; for example,
        // 315px / 36px gives 8.
        leftLen = Math.max(1, leftLen / charWidth);
        rightLen = Math.max(1, rightLen / charWidth);

        // Rows reuse the label views created by setDataSets. A name longer than the budget keeps
        // budget minus one characters plus "...", so 10 characters with budget 8 show 7 characters
        // and "...".
        for (int i = 0; i < leftNameLayout.getChildCount(); i++) {
            CompareChartData data = sortData.get(i);
            String tmp = data.name;
            if (tmp.length() <= leftLen) {
                ((TextView) leftNameLayout.getChildAt(i)).setText(data.name);
            } else {
                ((TextView) leftNameLayout.getChildAt(i)).setText(tmp.substring(0, leftLen - 1) + "...");
            }
            ((TextView) leftValueLayout.getChildAt(i)).setText(getValueDesc(columnIndex, data));
            ((TextView) leftValueLayout.getChildAt(i)).setTextColor(data.labelColor);
        }
        for (int i = 0; i < rightNameLayout.getChildCount(); i++) {
            // Right rows continue sortData after the left half, so row i reads item i +
            // halfDataSize.
            CompareChartData data = sortData.get(i + halfDataSize);
            String tmp = data.name;
            if (tmp.length() <= rightLen) {
                ((TextView) rightNameLayout.getChildAt(i)).setText(data.name);
            } else {
                ((TextView) rightNameLayout.getChildAt(i)).setText(tmp.substring(0, rightLen - 1) + "...");
            }
            ((TextView) rightValueLayout.getChildAt(i)).setText(getValueDesc(columnIndex, data));
            ((TextView) rightValueLayout.getChildAt(i)).setTextColor(data.labelColor);
        }
    }

    @Override
    public String getHoverTitle(int position, final String defaultTitle) {
        if (PatchProxy.isSupport(new Object[]{position, defaultTitle}, this, changeQuickRedirect, 6249836)) {
            return (String) PatchProxy.accessDispatch(new Object[]{position, defaultTitle}, this, changeQuickRedirect, 6249836);
        }
        // The title comes from the first item's value at this column; with no items, or no values
        // in that item, the passed x label is used.
        if (!ListUtils.isEmpty(dataList)) {
            CompareChartData valueItem = dataList.get(0);
            if (valueItem != null && !ListUtils.isEmpty(valueItem.values)) {
                return valueItem.values.get(position).transHoverTitle;
            }
        }
        return defaultTitle;
    }

    /**
     * Returns the value text for the column: "--" when the value or its text is null, and "" when
     * values is null or the column lies past its end.
     */
    public final String getValueDesc(int selectedTimeIndex, CompareChartData data) {
        if (PatchProxy.isSupport(new Object[]{selectedTimeIndex, data}, this, changeQuickRedirect, 15243360)) {
            return (String) PatchProxy.accessDispatch(new Object[]{selectedTimeIndex, data}, this, changeQuickRedirect, 15243360);
        }
        final List<CompareValue> itemList = data.values;
        if (itemList != null && selectedTimeIndex < itemList.size()) {
            CompareValue valueItem = data.values.get(selectedTimeIndex);
            if (valueItem == null) {
                return "--";
            }
            return valueItem.valueDesc == null ? "--" : valueItem.valueDesc;
        }
        return "";
    }

    /**
     * Sorts dataList in place by the value at this column, highest first; a null list is left
     * unchanged.
     */
    public final void sortByColumn(int column) {
        if (PatchProxy.isSupport(new Object[]{column}, this, changeQuickRedirect, 4354279)) {
            PatchProxy.accessDispatch(new Object[]{column}, this, changeQuickRedirect, 4354279);
            return;
        }
        if (sorter == null) {
            sorter = new ValueComparator();
        }
        if (dataList != null) {
            sorter.sortColumn = column;
            Collections.sort(dataList, sorter);
        }
    }

    /**
     * 设置 hover 时每个项目的名字
     */
    @Override
    public void setDataSets(LineData dataSets) {
        if (PatchProxy.isSupport(new Object[]{dataSets}, this, changeQuickRedirect, 3114417)) {
            PatchProxy.accessDispatch(new Object[]{dataSets}, this, changeQuickRedirect, 3114417);
            return;
        }
        this.dataSets = dataSets;
        if (dataSets == null) {
            return;
        }
        // Clears and rebuilds everything, unlike the base version, which only appends legend
        // items. The title goes back as child 0 and contentView as child 1.
        legendContainer.removeAllViews();
        leftNameLayout.removeAllViews();
        rightNameLayout.removeAllViews();
        leftValueLayout.removeAllViews();
        rightValueLayout.removeAllViews();

        legendContainer.addView(createTitleView(getContext()));

        legendContainer.addView(contentView);

        int dataSize = dataSets.getDataSets().size();

        int halfDataSize = dataSize % 2 == 0 ? dataSize / 2 : (dataSize + 1) / 2;

        final TextView leftName = new TextView(getContext());
        leftName.setTextSize(12);

        for (int i = 0; i < dataSize; i++) {
            ILineDataSet dataSet = dataSets.getDataSets().get(i);

            // Creates label rows in data set order for each dataList item whose name matches and
            // which has values. The side, left or right, follows the data set's index, not the
            // item's position.
            for (CompareChartData item : dataList) {
                if (!item.name.equals(dataSet.getLabel())) {
                    continue;
                }
                if (ListUtils.isEmpty(item.values)) {
                    continue;
                }
                TextView nameLabel = new TextView(getContext());
                nameLabel.setTextSize(12);
                nameLabel.setTextColor(Color.parseColor("#ff222222"));
                nameLabel.setSingleLine();
                TextView valueLabel = new TextView(getContext());
                valueLabel.setTextSize(12);
                valueLabel.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
                valueLabel.setSingleLine();

                // Only the value labels get the 2dp top margin; the name labels use default
                // params.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = DisplayUtils.dpToPx(2);
                if (i < halfDataSize) {
                    leftNameLayout.addView(nameLabel);
                    leftValueLayout.addView(valueLabel, lp);
                } else {
                    rightNameLayout.addView(nameLabel);
                    rightValueLayout.addView(valueLabel, lp);
                }
            }
        }
    }


    @Override
    public boolean isEmptyData(CompareChartData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5973098)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5973098);
        }
        return data.isEmpty();
    }


    /**
     * 用于趋势对比图排序
     */
    public static class ValueComparator implements Comparator<CompareChartData>, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Index into each item's values that compare reads; sortByColumn sets it before every
         * sort.
         */
        public int sortColumn;

        /**
         * Orders items by value, highest first: 12.5 against 3.0 gives Float.compare(3.0, 12.5) <
         * 0, so the 12.5 item comes first. When both values are within 0.001 of zero, the text
         * decides. Other cases compare as equal: null values, or any exception such as sortColumn
         * past a values list.
         */
        @Override
        public int compare(final CompareChartData line1, final CompareChartData line2) {
            if (PatchProxy.isSupport(new Object[]{line1, line2}, this, changeQuickRedirect, 10410275)) {
                return (int) PatchProxy.accessDispatch(new Object[]{line1, line2}, this, changeQuickRedirect, 10410275);
            }
            try {
                //这个dataList中的元素已经经过其他过滤
                CompareValue item1 = line1.values.get(sortColumn);
                CompareValue item2 = line2.values.get(sortColumn);
                if (item1 != null && item2 != null) {
                    if (Math.abs(item1.value) < 0.001 && Math.abs(item2.value) < 0.001) {
                        if ("--".equals(item1.valueDesc) && "--".equals(item2.valueDesc)) {
                            return 0;
                        }

                        if ("0.0%".equals(item1.valueDesc) && "0.0%".equals(item2.valueDesc)) {
                            return 0;
                        }
                        // Only one side is "--" at this point, and that side sorts after the
                        // other; "--" against "0.0%" returns 1.
                        if ("--".equals(item1.valueDesc)) {
                            return 1;
                        }
                        if ("--".equals(item2.valueDesc)) {
                            return -1;
                        }
                        return 0;
                    } else {
                        return Float.compare(item2.value, item1.value);
                    }
                }
            } catch (Exception e) {
            }
            return 0;
        }

    }
}
