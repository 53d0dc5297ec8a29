/*
 * Marker for the movie comparison trend chart that lays the compared movies out in two columns of
 * name and value. The line data sets are split in order, and the left column takes the extra one
 * when the count is odd. setDataSets rebuilds the columns, creating a name view and a value view
 * for each data set whose label matches a detail in dataList with a non-empty list. So setDataSets
 * must run after dataList is filled and before refreshContent, which only fills views that already
 * exist. refreshContent measures the longest name and value per column, sizes the four column
 * layouts to fit within columnWidth, and shortens names that still do not fit.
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
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonItem;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.block.moviecompare.MovieCompareTrendBlock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MovieCompareMarkerView extends BaseTrendChart<MovieComparisonDetail> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by sortDetails and reused across highlights; position and dataType are reset
     * before each sort.
     */
    public MovieDetailComparator comparator;

    public MovieCompareMarkerView(Context context, int type) {
        super(context, type);
        Object[] args = {context, new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7882538)) {
            PatchProxy.accessDispatch(args, this, redirect, 7882538);
            return;
        }
        this.dataList = new ArrayList();
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        Object[] args = {entry, highlight};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7432023)) {
            PatchProxy.accessDispatch(args, this, redirect, 7432023);
            return;
        }
        // With no data the marker is hidden, and the columns keep their previous text.
        if (this.dataList == null) {
            setVisibility(View.INVISIBLE);
            return;
        }
        // Details are read one slot past the entry's x: an entry at x 0 reads list item 1, both
        // for sorting and for the displayed values.
        int index = (int) entry.getX() + 1;
        super.refreshContent(entry, highlight);
        setVisibility(View.VISIBLE);
        sortDetails(index);
        int size = this.dataSets.getDataSets().size();
        int leftCount;
        // The left column gets the extra data set: 5 sets give 3 on the left and 2 on the right,
        // while 4 sets give 2 and 2.
        if (size % 2 == 0) {
            leftCount = size / 2;
        } else {
            leftCount = (size + 1) / 2;
        }
        // A detached TextView at the marker text size, used only to measure text widths.
        TextView measureView = new TextView(getContext());
        measureView.setTextSize(12.0f);
        int padding = DisplayUtils.dpToPx(10.0f);
        String leftLongestValue = "";
        int leftMaxNameLength = 0;
        int rightMaxNameLength = 0;
        String rightLongestValue = "";
        for (int i = 0; i < size; i++) {
            IDataSet dataSet = this.dataSets.getDataSets().get(i);
            int nameLength = dataSet.getLabel().length();
            // Names are measured by the character count of the data set label and values by the
            // longest formatted string. Only data sets with a matching detail count.
            for (MovieComparisonDetail movieComparisonDetail : this.dataList) {
                if (movieComparisonDetail.name.equals(dataSet.getLabel())) {
                    if (i < leftCount) {
                        if (leftMaxNameLength < nameLength) {
                            leftMaxNameLength = nameLength;
                        }
                        if (leftLongestValue.length() < getItemValue(index, movieComparisonDetail).length()) {
                            leftLongestValue = getItemValue(index, movieComparisonDetail);
                        }
                    } else {
                        if (rightMaxNameLength < nameLength) {
                            rightMaxNameLength = nameLength;
                        }
                        if (rightLongestValue.length() < getItemValue(index, movieComparisonDetail).length()) {
                            rightLongestValue = getItemValue(index, movieComparisonDetail);
                        }
                    }
                }
            }
        }
        // width of one Chinese character, measured before the number font is set
        int charWidth = MovieProUtils.measureTextViewBounds(measureView, "猫")[0];
        // Name widths assume every character is as wide as the measured Chinese character, so 6
        // characters at 36 px give 216 px.
        int leftNameWidth = leftMaxNameLength * charWidth;
        int rightNameWidth = rightMaxNameLength * charWidth;
        measureView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        int leftValueWidth = MovieProUtils.measureTextViewBounds(measureView, leftLongestValue)[0];
        int rightValueWidth = MovieProUtils.measureTextViewBounds(measureView, rightLongestValue)[0];
        int markerWidth = this.columnWidth;
        // The name column is capped at what remains after the value and the padding: with
        // columnWidth 300, a value 80 wide and padding 30, the name gets at most 190.
        if (leftNameWidth >= markerWidth - leftValueWidth - padding) {
            leftNameWidth = markerWidth - leftValueWidth - padding;
        }
        if (rightNameWidth >= markerWidth - rightValueWidth - padding) {
            rightNameWidth = markerWidth - rightValueWidth - padding;
        }
        LinearLayout.LayoutParams leftNameParams = (LinearLayout.LayoutParams) this.leftNameLayout.getLayoutParams();
        leftNameParams.width = leftNameWidth;
        this.leftNameLayout.setLayoutParams(leftNameParams);
        LinearLayout.LayoutParams rightNameParams = (LinearLayout.LayoutParams) this.rightNameLayout.getLayoutParams();
        rightNameParams.width = rightNameWidth;
        this.rightNameLayout.setLayoutParams(rightNameParams);
        LinearLayout.LayoutParams leftValueParams = (LinearLayout.LayoutParams) this.leftValueLayout.getLayoutParams();
        leftValueParams.width = leftValueWidth;
        this.leftValueLayout.setLayoutParams(leftValueParams);
        LinearLayout.LayoutParams rightValueParams = (LinearLayout.LayoutParams) this.rightValueLayout.getLayoutParams();
        rightValueParams.width = rightValueWidth;
        this.rightValueLayout.setLayoutParams(rightValueParams);
        // The number of characters that fit the capped name width, at least 1 so the substring
        // below stays valid; 190 / 36 gives 5.
        int leftMaxChars = Math.max(1, leftNameWidth / charWidth);
        int rightMaxChars = Math.max(1, rightNameWidth / charWidth);
        // Rows are matched to data sets by child index, with the left column covering data sets 0
        // to leftCount-1.
        for (int i = 0; i < this.leftNameLayout.getChildCount(); i++) {
            String name = this.dataSets.getDataSets().get(i).getLabel();
            for (MovieComparisonDetail movieComparisonDetail : this.dataList) {
                if (movieComparisonDetail.name.equals(name)) {
                    // Names longer than the limit keep limit-1 characters plus "...". A limit of 5
                    // turns an 8-character name into its first 4 characters and "...", and a limit
                    // of 1 leaves only "...".
                    if (name.length() <= leftMaxChars) {
                        ((TextView) this.leftNameLayout.getChildAt(i)).setText(name);
                    } else {
                        ((TextView) this.leftNameLayout.getChildAt(i)).setText(name.substring(0, leftMaxChars - 1) + "...");
                    }
                    ((TextView) this.leftValueLayout.getChildAt(i)).setText(getItemValue(index, movieComparisonDetail));
                }
            }
        }
        for (int i = 0; i < this.rightNameLayout.getChildCount(); i++) {
            // Right-column child i corresponds to data set i + leftCount.
            String name = this.dataSets.getDataSets().get(i + leftCount).getLabel();
            for (MovieComparisonDetail movieComparisonDetail : this.dataList) {
                if (movieComparisonDetail.name.equals(name)) {
                    if (name.length() <= rightMaxChars) {
                        ((TextView) this.rightNameLayout.getChildAt(i)).setText(name);
                    } else {
                        ((TextView) this.rightNameLayout.getChildAt(i)).setText(name.substring(0, rightMaxChars - 1) + "...");
                    }
                    ((TextView) this.rightValueLayout.getChildAt(i)).setText(getItemValue(index, movieComparisonDetail));
                }
            }
        }
    }

    @Override
    public String getHoverTitle(int index, String date) {
        // The date is shown as given, without reformatting.
        return date;
    }

    @Override
    public boolean isEmptyData(MovieComparisonDetail movieComparisonDetail) {
        Object[] args = {movieComparisonDetail};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10096914)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, 10096914)).booleanValue();
        }
        // Emptiness is decided by the detail itself.
        return movieComparisonDetail.isEmpty();
    }

    @Override
    public void setDataSets(LineData data) {
        Object[] args = {data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13607910)) {
            PatchProxy.accessDispatch(args, this, redirect, 13607910);
            return;
        }
        // The new data is stored before the null check, so passing null clears the data sets but
        // leaves the previous views in place.
        this.dataSets = data;
        if (data == null) {
            return;
        }
        // All columns are emptied and the legend is rebuilt with the title view first and the
        // content view below it, so repeated calls do not pile up rows.
        this.legendContainer.removeAllViews();
        this.leftNameLayout.removeAllViews();
        this.rightNameLayout.removeAllViews();
        this.leftValueLayout.removeAllViews();
        this.rightValueLayout.removeAllViews();
        this.legendContainer.addView(createTitleView(getContext()));
        this.legendContainer.addView(this.contentView);
        int size = data.getDataSets().size();
        int leftCount = size % 2 == 0 ? size / 2 : (size + 1) / 2;
        new TextView(getContext()).setTextSize(12.0f);
        for (int i = 0; i < size; i++) {
            IDataSet dataSet = this.dataSets.getDataSets().get(i);
            for (MovieComparisonDetail movieComparisonDetail : this.dataList) {
                // A detail with a missing or empty list gets no row, and a name that appears twice
                // in dataList adds two rows.
                if (movieComparisonDetail.name.equals(dataSet.getLabel()) && !ListUtils.isEmpty(movieComparisonDetail.list)) {
                    TextView nameView = new TextView(getContext());
                    nameView.setTextSize(12.0f);
                    nameView.setTextColor(Color.parseColor("#ff222222"));
                    nameView.setSingleLine();
                    TextView valueView = new TextView(getContext());
                    valueView.setTextSize(12.0f);
                    // The value text takes the line colour of its data set, which ties each row to
                    // its curve.
                    valueView.setTextColor(dataSet.getColor());
                    valueView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
                    valueView.setSingleLine();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only value views get the top margin; name views are added with default
                    // parameters.
                    layoutParams.topMargin = DisplayUtils.dpToPx(2.0f);
                    if (i < leftCount) {
                        this.leftNameLayout.addView(nameView);
                        this.leftValueLayout.addView(valueView, layoutParams);
                    } else {
                        this.rightNameLayout.addView(nameView);
                        this.rightValueLayout.addView(valueView, layoutParams);
                    }
                }
            }
        }
    }

    public final String getItemValue(int index, MovieComparisonDetail movieComparisonDetail) {
        Object[] args = {new Integer(index), movieComparisonDetail};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13853306)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 13853306);
        }
        // Missing or out-of-range data gives an empty string, which measures as zero width. An
        // item that exists but has blank text shows as "--".
        if (movieComparisonDetail.list == null || index >= movieComparisonDetail.list.size()) {
            return "";
        }
        MovieComparisonItem movieComparisonItem = movieComparisonDetail.list.get(index);
        // Passes true for display, while the comparator passes false and then strips the text down
        // to a number.
        String itemValue = MovieCompareTrendBlock.getItemValue(this.selectedIndex, movieComparisonItem, true);
        return TextUtils.isEmpty(itemValue) ? "--" : itemValue;
    }

    public final void sortDetails(int index) {
        Object[] args = {new Integer(index)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8081463)) {
            PatchProxy.accessDispatch(args, this, redirect, 8081463);
            return;
        }
        if (this.comparator == null) {
            this.comparator = new MovieDetailComparator();
        }
        List<MovieComparisonDetail> list = this.dataList;
        if (list != null) {
            MovieDetailComparator movieDetailComparator = this.comparator;
            movieDetailComparator.position = index;
            movieDetailComparator.dataType = this.selectedIndex;
            // Stable sort in place, so equal values keep their previous order. The columns are
            // filled in data set order and matched by name, so this order does not decide which
            // row a movie appears in.
            Collections.sort(list, movieDetailComparator);
        }
    }

    /**
     * Orders details by their metric value at position, highest first, and is configured through
     * its public fields.
     */
    public static class MovieDetailComparator implements Comparator<MovieComparisonDetail>, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int position;
        public int dataType;

        public MovieDetailComparator() {
        }

        @Override
        public int compare(MovieComparisonDetail first, MovieComparisonDetail second) {
            Object[] args = {first, second};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, 13015833)) {
                return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 13015833)).intValue();
            }
            // A missing list or a position past its end makes that detail's value count as -1.
            float parseFloatOrMinusOne;
            // Each side is parsed in its own try, so a missing value on one side does not affect
            // the other.
            try {
                MovieComparisonItem firstItem = first.list.get(this.position);
                String firstValue = MovieCompareTrendBlock.getItemValue(this.dataType, firstItem, false);
                String firstNumber = MovieProUtils.cleanNumberString(firstValue);
                parseFloatOrMinusOne = MovieProUtils.parseFloatOrMinusOne(firstNumber);
            } catch (Exception e) {
                parseFloatOrMinusOne = -1f;
            }
            float secondParsed;
            try {
                MovieComparisonItem secondItem = second.list.get(this.position);
                String secondValue = MovieCompareTrendBlock.getItemValue(this.dataType, secondItem, false);
                String secondNumber = MovieProUtils.cleanNumberString(secondValue);
                secondParsed = MovieProUtils.parseFloatOrMinusOne(secondNumber);
            } catch (Exception e) {
                secondParsed = -1f;
            }
            // The swapped arguments give descending order: values 2.0 and 7.5 give
            // Float.compare(7.5, 2.0) = 1, so the second detail goes first.
            return Float.compare(secondParsed, parseFloatOrMinusOne);
        }
    }
}
