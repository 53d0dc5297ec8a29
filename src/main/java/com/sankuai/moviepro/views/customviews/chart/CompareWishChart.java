/*
 * Shows the hover legend for a line chart that compares wish counts across movies. setDataSets
 * builds one name label and one value label for each data set whose label matches a movie name in
 * dataList. About half the sets go to a left column and the rest to a right column. On each
 * highlight, refreshContent sorts dataList by that day's value. It then sizes both columns to fit
 * the widest value text and writes each set's name, shortened if needed, and its count for the
 * highlighted day. The comparator reads the MovieCompareWish lists directly, while the labels read
 * the LineData entries.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.compare.MovieCompareDayWish;
import com.sankuai.moviepro.model.entities.compare.MovieCompareWish;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CompareWishChart extends BaseTrendChart<MovieCompareWish> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily in sortDataList and reused. The day and selected index are set on it before
     * each sort.
     */
    public WishComparator comparator;

    public CompareWishChart(Context context, int layoutId) {
        super(context, layoutId);
        Object[] objArr = {context, Integer.valueOf(layoutId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16492759)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16492759);
        } else {
            // Starts with an empty list, so refreshContent does not hide the marker before data is
            // supplied.
            this.dataList = new ArrayList();
        }
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        int leftCount;
        TextView rightValueView;
        Object[] objArr = {entry, highlight};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13049313)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13049313);
            return;
        }
        // With no list at all the marker is hidden and nothing else is updated.
        if (this.dataList == null) {
            setVisibility(View.INVISIBLE);
            return;
        }
        // The entry's x value is truncated to an int and used as an index into every data set. So
        // each set must hold an entry at that index for the highlighted day.
        int dayIndex = (int) entry.getX();
        super.refreshContent(entry, highlight);
        setVisibility(View.VISIBLE);
        sortDataList(dayIndex);
        int size = this.dataSets.getDataSets().size();
        // The left column takes the larger half. Five sets give three left and two right, and four
        // sets give two on each side.
        if (size % 2 == 0) {
            leftCount = size / 2;
        } else {
            leftCount = (size + 1) / 2;
        }
        TextView measureView = new TextView(getContext());
        measureView.setTextSize(12.0f);
        int dpToPx = DisplayUtils.dpToPx(10.0f);
        int rightNameLength = 0;
        int rightMaxValue = 0;
        int leftNameLength = 0;
        int leftMaxValue = 0;
        // One pass collects, for each column, the longest label length in characters and the
        // largest count for the day. These set the name width and pick the widest value text.
        for (int index = 0; index < size; index++) {
            IDataSet dataSet = this.dataSets.getDataSets().get(index);
            String label = dataSet.getLabel();
            int length = label.length();
            Entry entryValue = dataSet.getEntryForIndex(dayIndex);
            if (index < leftCount) {
                if (leftNameLength < length) {
                    leftNameLength = length;
                }
                if (leftMaxValue < entryValue.getY()) {
                    leftMaxValue = (int) entryValue.getY();
                }
            } else {
                if (rightNameLength < length) {
                    rightNameLength = length;
                }
                if (rightMaxValue < entryValue.getY()) {
                    rightMaxValue = (int) entryValue.getY();
                }
            }
        }
        // One sample character is measured in the default typeface at 12sp. Name widths are then
        // that width times the character count.
        int charWidth = MovieProUtils.measureTextViewBounds(measureView, "猫")[0];
        String leftText = "新增" + leftMaxValue + "人";
        if (TextUtils.isEmpty(String.valueOf(leftMaxValue))) {
            leftText = "--";
        }
        String rightText = "新增" + rightMaxValue + "人";
        if (TextUtils.isEmpty(String.valueOf(rightMaxValue))) {
            rightText = "--";
        }
        // Name widths are estimated from character count, not from the real label text.
        int leftNameWidth = leftNameLength * charWidth;
        int rightNameWidth = charWidth * rightNameLength;
        // The typeface is switched only after the name sample is measured. Value widths are thus
        // measured in the same font that setDataSets gives the value labels.
        measureView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        int leftValueWidth = MovieProUtils.measureTextViewBounds(measureView, leftText)[0];
        int rightValueWidth = MovieProUtils.measureTextViewBounds(measureView, rightText)[0];
        int maxWidth = this.columnWidth;
        // Name width is capped so name, value and a 10dp gap fit in columnWidth. With columnWidth
        // 300px, value 80px and gap 30px, a 240px name estimate is cut to 190px.
        if (leftNameWidth >= (maxWidth - leftValueWidth) - dpToPx) {
            leftNameWidth = (maxWidth - leftValueWidth) - dpToPx;
        }
        if (rightNameWidth >= (maxWidth - rightValueWidth) - dpToPx) {
            rightNameWidth = (maxWidth - rightValueWidth) - dpToPx;
        }
        LinearLayout.LayoutParams leftNameParams = (LinearLayout.LayoutParams) leftNameLayout.getLayoutParams();
        leftNameParams.width = leftNameWidth;
        leftNameLayout.setLayoutParams(leftNameParams);
        LinearLayout.LayoutParams rightNameParams = (LinearLayout.LayoutParams) rightNameLayout.getLayoutParams();
        rightNameParams.width = rightNameWidth;
        rightNameLayout.setLayoutParams(rightNameParams);
        LinearLayout.LayoutParams leftValueParams = (LinearLayout.LayoutParams) this.leftValueLayout.getLayoutParams();
        leftValueParams.width = leftValueWidth;
        this.leftValueLayout.setLayoutParams(leftValueParams);
        LinearLayout.LayoutParams rightValueParams = (LinearLayout.LayoutParams) rightValueLayout.getLayoutParams();
        rightValueParams.width = rightValueWidth;
        rightValueLayout.setLayoutParams(rightValueParams);
        // Sets how many characters fit in the capped name width, never less than one. With 190px
        // and 36px per character this gives 5. A 7-character name then becomes its first 4
        // characters plus an ellipsis.
        int leftMaxChars = Math.max(1, leftNameWidth / charWidth);
        int rightMaxChars = Math.max(1, rightNameWidth / charWidth);
        int row = 0;
        while (true) {
            int childCount = leftNameLayout.getChildCount();
            String valueText = "--";
            // Row i of the left layouts is read as data set i. This relies on setDataSets having
            // added exactly one row per data set.
            if (row >= childCount) {
                break;
            }
            String name = this.dataSets.getDataSets().get(row).getLabel();
            int count = (int) this.dataSets.getDataSets().get(row).getEntryForIndex(dayIndex).getY();
            if (name.length() <= leftMaxChars) {
                ((TextView) leftNameLayout.getChildAt(row)).setText(name);
            } else {
                ((TextView) leftNameLayout.getChildAt(row)).setText(name.substring(0, leftMaxChars - 1) + "...");
            }
            TextView valueView = (TextView) this.leftValueLayout.getChildAt(row);
            StringBuilder sb = new StringBuilder();
            if (TextUtils.isEmpty(String.valueOf(count))) {
                valueText = "--";
            } else {
                valueText = "新增" + count + "人";
            }
            sb.append(valueText);
            sb.append("");
            valueView.setText(sb.toString());
            row++;
        }
        for (int rightRow = 0; rightRow < rightNameLayout.getChildCount(); rightRow++) {
            List<ILineDataSet> dataSetList = this.dataSets.getDataSets();
            // Right rows continue after the left sets. With five sets, right row 0 reads data set
            // 3.
            int dataIndex = rightRow + leftCount;
            String name = dataSetList.get(dataIndex).getLabel();
            int count = (int) this.dataSets.getDataSets().get(dataIndex).getEntryForIndex(dayIndex).getY();
            if (name.length() <= rightMaxChars) {
                ((TextView) rightNameLayout.getChildAt(rightRow)).setText(name);
                rightValueView = (TextView) rightValueLayout.getChildAt(rightRow);
            } else {
                ((TextView) rightNameLayout.getChildAt(rightRow)).setText(name.substring(0, rightMaxChars - 1) + "...");
                rightValueView = (TextView) rightValueLayout.getChildAt(rightRow);
            }
            String valueText;
            StringBuilder builder = new StringBuilder();
            if (TextUtils.isEmpty(String.valueOf(count))) {
                valueText = "--";
            } else {
                valueText = "新增" + count + "人";
            }
            builder.append(valueText);
            builder.append("");
            rightValueView.setText(builder.toString());
        }
    }

    /**
     * Sorts dataList in place by each movie's value on the given day. The comparator carries the
     * day index and the current selectedIndex.
     */
    public final void sortDataList(int dayIndex) {
        Object[] objArr = {Integer.valueOf(dayIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15304007)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15304007);
            return;
        }
        if (this.comparator == null) {
            this.comparator = new WishComparator();
        }
        List<MovieCompareWish> list = this.dataList;
        if (list != null) {
            WishComparator wishComparator = this.comparator;
            wishComparator.dayIndex = dayIndex;
            wishComparator.selectedIndex = this.selectedIndex;
            Collections.sort(list, wishComparator);
        }
    }

    @Override
    public void setDataSets(LineData dataSets) {
        Object[] objArr = {dataSets};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14711305)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14711305);
            return;
        }
        this.dataSets = dataSets;
        // A null LineData is stored, and the existing legend views are left unchanged.
        if (dataSets == null) {
            return;
        }
        // All containers are emptied before rebuilding. The title and contentView are then
        // re-added at the top of legendContainer.
        legendContainer.removeAllViews();
        leftNameLayout.removeAllViews();
        rightNameLayout.removeAllViews();
        leftValueLayout.removeAllViews();
        rightValueLayout.removeAllViews();
        legendContainer.addView(createTitleView(getContext()));
        legendContainer.addView(this.contentView);
        int size = this.dataSets.getDataSets().size();
        // The same split as in refreshContent. Both methods must agree, because refreshContent
        // indexes rows by it.
        int leftCount = size % 2 == 0 ? size / 2 : (size + 1) / 2;
        new TextView(getContext()).setTextSize(12.0f);
        for (int index = 0; index < size; index++) {
            IDataSet dataSet = this.dataSets.getDataSets().get(index);
            // A data set gets a row only when some wish's movieName equals its label. No match
            // gives no row, and two wishes with the same name give two rows.
            for (MovieCompareWish movieCompareWish : this.dataList) {
                if (movieCompareWish.movieName.equals(dataSet.getLabel())) {
                    TextView nameView = new TextView(getContext());
                    nameView.setTextSize(12.0f);
                    nameView.setTextColor(Color.parseColor("#ff222222"));
                    nameView.setSingleLine();
                    TextView valueView = new TextView(getContext());
                    valueView.setTextSize(12.0f);
                    // Each value label takes its data set's colour, which ties the legend text to
                    // its line.
                    valueView.setTextColor(dataSet.getColor());
                    valueView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
                    valueView.setSingleLine();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DisplayUtils.dpToPx(2.0f);
                    // Left sets go into the left column and the rest into the right. Only the
                    // value labels get the 2dp top margin.
                    if (index < leftCount) {
                        leftNameLayout.addView(nameView);
                        leftValueLayout.addView(valueView, layoutParams);
                    } else {
                        rightNameLayout.addView(nameView);
                        rightValueLayout.addView(valueView, layoutParams);
                    }
                }
            }
        }
    }

    @Override // com.sankuai.moviepro.views.customviews.chart.BaseTrendChart
    public String getHoverTitle(int index, String defaultTitle) {
        // The default hover title is returned unchanged.
        return defaultTitle;
    }

    @Override
    public boolean isEmptyData(MovieCompareWish movieCompareWish) {
        Object[] objArr = {movieCompareWish};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12899776)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12899776)).booleanValue();
        }
        // A wish counts as empty when its per-day list is empty according to ListUtils.
        return ListUtils.isEmpty(movieCompareWish.list);
    }

    /**
     * Orders wishes by their value on the given day, descending, with NaN values last.
     */
    public static class WishComparator implements Comparator<MovieCompareWish>, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Index into each wish's list that compare reads. It must be set before sorting.
         */
        public int dayIndex;
        public int selectedIndex;

        public WishComparator() {
        }

        @Override
        public int compare(MovieCompareWish first, MovieCompareWish second) {
            Object[] objArr = {first, second};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12825350)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12825350)).intValue();
            }
            // A missing list or one shorter than dayIndex sorts last. Any other exception returns
            // -1, which places the first argument first.
            try {
                boolean firstMissing = first.list == null || this.dayIndex >= first.list.size();
                boolean secondMissing = second.list == null || this.dayIndex >= second.list.size();
                if (firstMissing || secondMissing) {
                    return firstMissing == secondMissing ? 0 : (firstMissing ? 1 : -1);
                }
                // Both lists reach dayIndex here, so these reads cannot go out of range.
                MovieCompareDayWish firstDayWish = first.list.get(this.dayIndex);
                MovieCompareDayWish secondDayWish = second.list.get(this.dayIndex);
                if (Float.isNaN(firstDayWish.value) && Float.isNaN(secondDayWish.value)) {
                    return 0;
                }
                if (Float.isNaN(firstDayWish.value)) {
                    return 1;
                }
                if (Float.isNaN(secondDayWish.value)) {
                    return -1;
                }
                // Arguments are swapped so that larger values come first. Values 5 and 9 compare
                // as Float.compare(9, 5) > 0, which puts 9 ahead.
                return Float.compare(secondDayWish.value, firstDayWish.value);
            } catch (Exception e) {
                return -1;
            }
        }
    }
}
