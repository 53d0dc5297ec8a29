/*
 * Shows a list of movie comparison rows under three sortable tabs. setData stores the list,
 * renders one row per non-null entry and clears the selection. A tab click passes 1, 2 or 3 to
 * selectTab, which flips the direction when the same tab is clicked again, reorders the list with
 * sortByMetric and redraws every row; the tab icons are then refreshed from sortIndex and
 * ascending. getMetricText maps those same indexes to overview fields, which the sort reads as
 * numbers.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonOverview;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MovieCompareBasicBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0 means no tab is selected, as set by resetSelection; 1 to 3 match the tab handlers and
     * getMetricText's cases.
     */
    public int sortIndex;
    /**
     * False puts larger values first. A second click on the selected tab flips it, while switching
     * to another tab keeps the current value.
     */
    public boolean ascending;
    /**
     * Replaced by a new sorted list on each tab click; renderList always draws from this field.
     */
    public List<MovieComparisonOverview> overviews;
    public LinearLayout container;

    public DrawableTextView boxOfficeTab;
    public DrawableTextView scoreTab;
    public DrawableTextView wishTab;

    /**
     * Orders items by descending numeric value because compare passes the second item's value
     * first to Float.compare. For example, 5.0 against 8.0 gives 1, so 8.0 sorts ahead. Any
     * exception while reading or parsing a value yields -1.
     */
    public static class MovieOverviewComparator implements Comparator<MovieComparisonOverview>, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int metricIndex;

        public MovieOverviewComparator(int metricIndex) {
            Object[] objArr = {Integer.valueOf(metricIndex)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12860863)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12860863);
                return;
            }
            this.metricIndex = metricIndex;
        }

        @Override
        public int compare(MovieComparisonOverview first, MovieComparisonOverview second) {
            Object[] objArr = {first, second};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11877175)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11877175)).intValue();
            }
            try {
                // Values come from getMetricText with formatted false, that is the numeric field
                // as a string, passed through the MovieProUtils helpers.
                float firstValue = MovieProUtils.parseFloatOrMinusOne(MovieProUtils.cleanNumberString(MovieCompareBasicBlock.getMetricText(this.metricIndex, first, false)));
                return Float.compare(MovieProUtils.parseFloatOrMinusOne(MovieProUtils.cleanNumberString(MovieCompareBasicBlock.getMetricText(this.metricIndex, second, false))), firstValue);
            } catch (Exception unused) {
                return -1;
            }
        }
    }

    public MovieCompareBasicBlock(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15330704)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15330704);
            return;
        }
        initView();
    }

    public void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4822700)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4822700);
            return;
        }
        // Inflating with this block as the root attaches the layout to it and returns the block
        // itself, so bindViews searches the block.
        bindViews(LinearLayout.inflate(getContext(), R.layout.ex, this));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<MovieComparisonOverview> overviews) {
        Object[] objArr = {overviews};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7916991)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7916991);
            return;
        }
        // A null or empty list is ignored, and the previously drawn rows stay.
        if (ListUtils.isEmpty(overviews)) {
            return;
        }
        this.overviews = overviews;
        // Rows appear in the given order. resetSelection then clears the tab state without
        // sorting, so all three icons show the unselected drawable.
        renderList();
        resetSelection();
        updateTabIcons();
    }

    public final void renderList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1420104)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1420104);
        } else if (ListUtils.isEmpty(this.overviews)) {
        } else {
            // Every render rebuilds all rows from overviews.
            this.container.removeAllViews();
            int i = 0;
            for (MovieComparisonOverview movieComparisonOverview : this.overviews) {
                // Null entries are skipped without advancing i, so the striping follows the drawn
                // rows: for A, null, B, A is white and B gets #FDFDFD.
                if (movieComparisonOverview == null) {
                    continue;
                }
                MovieCompareOverviewBlock movieCompareOverviewBlock = new MovieCompareOverviewBlock(getContext());
                movieCompareOverviewBlock.setData(movieComparisonOverview);
                this.container.addView(movieCompareOverviewBlock);
                if (i % 2 == 0) {
                    movieCompareOverviewBlock.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    movieCompareOverviewBlock.setBackgroundColor(Color.parseColor("#FDFDFD"));
                }
                i++;
            }
        }
    }

    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10233296)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10233296);
            return;
        }
        this.container = (LinearLayout) view.findViewById(R.id.am3);
        this.boxOfficeTab = (DrawableTextView) view.findViewById(R.id.c5i);
        this.scoreTab = (DrawableTextView) view.findViewById(R.id.c5j);
        this.wishTab = (DrawableTextView) view.findViewById(R.id.c5k);
        // Each tab click goes from the listener to onXClick and onXTabClick, then to selectTab
        // with the tab's index, then to updateTabIcons.
        view.findViewById(R.id.c5i).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MovieCompareBasicBlock.this.onBoxOfficeClick(view);
            }
        });
        view.findViewById(R.id.c5j).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MovieCompareBasicBlock.this.onScoreClick(view);
            }
        });
        view.findViewById(R.id.c5k).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MovieCompareBasicBlock.this.onWishClick(view);
            }
        });
    }

    public final void onBoxOfficeTabClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10114183)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10114183);
            return;
        }
        // Index 1 makes getMetricText read sumBox.
        selectTab(1, view);
        updateTabIcons();
    }

    public final void onScoreTabClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5497997)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5497997);
            return;
        }
        // Index 2 makes getMetricText read scoreValue.
        selectTab(2, view);
        updateTabIcons();
    }

    public final void onWishTabClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6478510)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6478510);
            return;
        }
        // Index 3 makes getMetricText read wishNumValue.
        selectTab(3, view);
        updateTabIcons();
    }

    public final void selectTab(int index, View view) {
        Object[] objArr = {Integer.valueOf(index), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6830951)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6830951);
            return;
        }
        // The clicked view is cast to TextView, and its text is logged as the title.
        EventTracker.writeClickWithArgs("c_4u10cm0c", "b_183zf3m0", "title", ((TextView) view).getText());
        // Clicking the selected tab again flips the direction; the first click on a different tab
        // keeps the current direction.
        if (this.sortIndex == index) {
            this.ascending = !this.ascending;
        }
        this.sortIndex = index;
        if (!ListUtils.isEmpty(this.overviews)) {
            // sortByMetric builds a new list, so the list passed to setData is not reordered.
            this.overviews = sortByMetric(this.overviews, this.ascending, this.sortIndex);
        }
        renderList();
    }

    public final List<MovieComparisonOverview> sortByMetric(List<MovieComparisonOverview> list, boolean sortAscending, int metricIndex) {
        Object[] objArr = {list, Byte.valueOf(sortAscending ? (byte) 1 : (byte) 0), Integer.valueOf(metricIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6385213)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6385213);
        }
        // Items that are null or whose value parses below zero go to unsortable. That list keeps
        // its original order and is appended last in both directions. For example, values 3, -1, 7
        // give 7, 3, then the -1 item when descending, and 3, 7, then the -1 item when ascending.
        ArrayList sortable = new ArrayList();
        ArrayList unsortable = new ArrayList();
        for (int i2 = 0; i2 < list.size(); i2++) {
            MovieComparisonOverview movieComparisonOverview = list.get(i2);
            // The null check comes first, so getMetricText is never called on a null item.
            if (movieComparisonOverview != null && Float.parseFloat(getMetricText(metricIndex, movieComparisonOverview, false)) >= 0.0f) {
                sortable.add(movieComparisonOverview);
            } else {
                unsortable.add(movieComparisonOverview);
            }
        }
        // The comparator sorts descending, and reversing the result gives ascending.
        // Collections.sort is stable, so equal values keep their list order when descending, and
        // the reverse flips that order when ascending.
        Collections.sort(sortable, new MovieOverviewComparator(metricIndex));
        if (sortAscending) {
            Collections.reverse(sortable);
        }
        ArrayList result = new ArrayList();
        result.addAll(sortable);
        result.addAll(unsortable);
        return result;
    }

    /**
     * Sets the no-selection state only; it neither sorts, redraws nor refreshes the icons.
     */
    public void resetSelection() {
        this.sortIndex = 0;
        this.ascending = false;
    }

    public final void updateTabIcons() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12466127)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12466127);
            return;
        }
        updateTabIcon(this.boxOfficeTab, 1);
        updateTabIcon(this.scoreTab, 2);
        updateTabIcon(this.wishTab, 3);
    }

    /**
     * The selected tab gets one of two drawables depending on direction, and every other tab gets
     * the neutral one; with sortIndex 0, all three get the neutral drawable.
     */
    public final void updateTabIcon(DrawableTextView drawableTextView, int i) {
        Object[] objArr = {drawableTextView, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16203640)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16203640);
        } else if (i == this.sortIndex) {
            drawableTextView.setDrawables(0, 0, this.ascending ? R.drawable.aff : R.drawable.afl, 0);
        } else {
            drawableTextView.setDrawables(0, 0, R.drawable.a19, 0);
        }
    }

    private void onBoxOfficeClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8495747)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8495747);
            return;
        }
        onBoxOfficeTabClick(view);
    }

    private void onScoreClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12212675)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12212675);
            return;
        }
        onScoreTabClick(view);
    }

    private void onWishClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1680728)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1680728);
            return;
        }
        onWishTabClick(view);
    }

    /**
     * With formatted true this returns the display string; otherwise it returns the numeric field as a
     * string for parsing. Index 0 returns the name, and any index outside 0..3 returns an empty
     * string.
     */
    public static String getMetricText(int metricIndex, MovieComparisonOverview movieComparisonOverview, boolean formatted) {
        Object[] objArr = {Integer.valueOf(metricIndex), movieComparisonOverview, Byte.valueOf(formatted ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6689370)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6689370);
        }
        if (metricIndex != 0) {
            if (metricIndex != 1) {
                if (metricIndex != 2) {
                    if (metricIndex != 3) {
                        return "";
                    }
                    if (formatted) {
                        return movieComparisonOverview.wishNum;
                    }
                    // Index 3 with formatted false returns String.valueOf of wishNumValue, which
                    // is the string sortByMetric passes to Float.parseFloat.
                    return String.valueOf(movieComparisonOverview.wishNumValue);
                } else if (formatted) {
                    return movieComparisonOverview.score;
                } else {
                    return String.valueOf(movieComparisonOverview.scoreValue);
                }
            } else if (formatted) {
                return movieComparisonOverview.sumBoxInfo;
            } else {
                return String.valueOf(movieComparisonOverview.sumBox);
            }
        }
        return movieComparisonOverview.name;
    }
}
