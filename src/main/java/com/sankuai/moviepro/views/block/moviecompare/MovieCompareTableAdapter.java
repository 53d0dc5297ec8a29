/*
 * A PanelAdapter for a scrollable table comparing movies: a title column of movie names, a header
 * row of metric labels and a grid of formatted values. headers[0] is the corner label and
 * headers[1..] label the data columns, so the column count is headers.size() - 1. Each movie's
 * list supplies one value per 0-based column. Clicking a header stores that column as sortColumn
 * (header index, column + 1), toggles ascending and reports the change to OnSortChangeListener.
 * The next header bind then draws the direction icon from that state. setData and setDataType
 * supply the lists and the format code used by getItemValue.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.common.views.scrollablepanel.PanelAdapter;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.modules.analyse.EventTracker;

import java.util.List;

/**
 * 电影对比数据表格适配器，点击表头可切换排序
 */
public class MovieCompareTableAdapter extends PanelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each entry's list is indexed by data column and must cover every column the headers define.
     */
    public List<MovieComparisonDetail> movieList;
    /**
     * headers.get(1) is never displayed, because bindHeaderCell replaces the first data column's
     * label with 合计 or 均值.
     */
    public List<String> headers;

    /**
     * Passed to MovieCompareTrendBlock.getItemValue for each value cell, and also chooses the
     * first data column's label.
     */
    public int dataType;
    /**
     * Toggled on every header click, whichever column was clicked.
     */
    public boolean ascending;
    public OnSortChangeListener onSortChangeListener; // 排序状态改变回调
    /**
     * Holds the header index (column + 1) of the clicked column. -1 matches no header, so every
     * header shows the neutral a19 icon.
     */
    public int sortColumn;

    public MovieCompareTableAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2378984)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2378984);
        } else {
            sortColumn = -1;
        }
    }

    @Override
    public int getLineCount() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Falls back to 0 columns when headers is null; otherwise, for example, 4 headers give 3
        // data columns.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 2385485) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 2385485)).intValue() : headers != null ? headers.size() - 1 : 0;
    }

    @Override
    public int getLineItemViewType(int row, int column) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Row 0 yields type 1 (header) and every other row yields type 3 (value);
        // createLineViewHolder and bindLineView branch on these same numbers.
        return PatchProxy.isSupport(new Object[]{new Integer(row), new Integer(column)}, this, changeQuickRedirect2, 4663315) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(row), new Integer(column)}, this, changeQuickRedirect2, 4663315)).intValue() : row == 0 ? 1 : 3;
    }

    @Override
    public int getRowCount() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A null movie list gives 0 rows.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 10959463) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 10959463)).intValue() : movieList != null ? movieList.size() : 0;
    }

    @Override
    public void bindTitleView(View view, int row) {
        Object[] objArr = {view, new Integer(row)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2562270)) {
            // If either list is null the title view is not touched and keeps whatever it showed
            // before.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2562270);
        } else if (headers != null && movieList != null) {
            // Each row shows movie row - 1 because row 0 holds the corner label headers[0].
            String title = row == 0 ? headers.get(0) : movieList.get(row - 1).name;
            if (view instanceof TextView) {
                ((TextView) view).setText(title);
            }
            if (row != 0) {
                // Title cells alternate ka and kw by row parity, the same rule bindLineView uses,
                // so a title cell matches its line. Row 0 uses the fixed #f8f8f8 that header cells
                // also get.
                view.setBackgroundResource(row % 2 == 0 ? R.color.ka : R.color.kw);
            } else {
                view.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createLineViewHolder(ViewGroup viewGroup, int viewType) {
        Object[] objArr = {viewGroup, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // viewType 1 inflates header layout rv and any other type inflates value layout ru, both
        // created without attaching to the parent.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2408238) ? (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2408238) : viewType == 1 ? new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv, viewGroup, false)) : new ValueViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ru, viewGroup, false));
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    public void resetSortColumn() {
        // Only the highlight is cleared; ascending keeps its value, so the next click toggles from
        // the last direction.
        this.sortColumn = -1;
    }

    public void setData(List<MovieComparisonDetail> movieList, List<String> headers) {
        // The lists are stored as given, and nothing in this method refreshes the panel.
        this.movieList = movieList;
        this.headers = headers;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setOnSortChangeListener(OnSortChangeListener onSortChangeListener) {
        this.onSortChangeListener = onSortChangeListener;
    }

    @Override
    public void bindLineView(RecyclerView.ViewHolder viewHolder, int row, int column) {
        Object[] objArr = {viewHolder, new Integer(row), new Integer(column)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13794406)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13794406);
            return;
        }
        // The parity background is set first. For header cells, bindHeaderCell then paints
        // sortableText's parent with #f8f8f8.
        viewHolder.itemView.setBackgroundResource(row % 2 == 0 ? R.color.ka : R.color.kw);
        // Dispatching on getLineItemViewType keeps the cast consistent with the holder type
        // createLineViewHolder built for that row.
        if (getLineItemViewType(row, column) == 1) {
            bindHeaderCell((HeaderViewHolder) viewHolder, column);
        } else {
            bindValueCell((ValueViewHolder) viewHolder, row, column);
        }
    }

    public final void bindValueCell(ValueViewHolder valueViewHolder, int row, int column) {
        Object[] objArr = {valueViewHolder, new Integer(row), new Integer(column)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5766918)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5766918);
            return;
        }
        // column indexes each movie's list from 0, matching headers[column + 1]. Every movie's list
        // needs at least getLineCount() entries.
        valueViewHolder.valueText.setText(MovieCompareTrendBlock.getItemValue(this.dataType, this.movieList.get(row - 1).list.get(column), true));
    }

    public final void bindHeaderCell(final HeaderViewHolder headerViewHolder, final int column) {
        Object[] objArr = {headerViewHolder, new Integer(column)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13074807)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13074807);
            return;
        }
        // headerIndex is the header index, the same encoding that sortColumn stores.
        int headerIndex = column + 1;
        // The clicked column shows aff when ascending and afl when descending, and all others show
        // a19. For example, sortColumn 3 highlights column 2, whose headerIndex is 3.
        int iconRes = this.sortColumn == headerIndex ? this.ascending ? R.drawable.aff : R.drawable.afl : R.drawable.a19;
        headerViewHolder.sortableText.setDrawables(0, 0, iconRes, 0);
        ((View) headerViewHolder.sortableText.getParent()).setBackgroundColor(Color.parseColor("#f8f8f8"));
        int type = this.dataType;
        // Data types 0, 7 and 8 label the first data column 合计 (total); any other type labels it
        // 均值 (average).
        boolean isTotal = type == 0 || type == 7 || type == 8;
        if (headerIndex == 1) {
            headerViewHolder.sortableText.setText(isTotal ? "合计" : "均值");
        } else {
            // Reading headers.get(headerIndex) is in range because headerIndex is at most
            // getLineCount(), which equals headers.size() - 1.
            headerViewHolder.sortableText.setText(this.headers.get(headerIndex));
        }
        // A fresh listener is set on each bind and captures this cell's column, so a recycled
        // holder always reports its current column.
        headerViewHolder.sortableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sortColumn stores the header index, but the listener below receives the 0-based
                // column.
                MovieCompareTableAdapter.this.sortColumn = column + 1;
                MovieCompareTableAdapter movieCompareTableAdapter = MovieCompareTableAdapter.this;
                boolean ascending = movieCompareTableAdapter.ascending;
                // These steps amount to ascending = !ascending. For example, ascending true
                // becomes false even when a different column was clicked.
                boolean flipped = false;
                if (!ascending) {
                    flipped = true;
                }
                movieCompareTableAdapter.ascending = flipped;
                // The adapter only changes sortColumn and ascending here; the listener is optional
                // and receives the new direction with the 0-based column.
                if (MovieCompareTableAdapter.this.onSortChangeListener != null) {
                    MovieCompareTableAdapter.this.onSortChangeListener.onSortChanged(MovieCompareTableAdapter.this.ascending, column);
                }
                if (view instanceof TextView) {
                    // A click event carrying the header's text is written only when the clicked
                    // view is a TextView.
                    EventTracker.writeClickWithArgs("c_4u10cm0c", "b_183zf3m0", "title", ((TextView) view).getText());
                }
            }
        });
    }

    /**
     * Holds the single text view of value layout ru, found by id bww.
     */
    public static class ValueViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView valueText;

        public ValueViewHolder(View view) {
            super(view);
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14778973)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14778973);
                return;
            }
            this.valueText = (TextView) view.findViewById(R.id.bww);
        }
    }

    /**
     * Uses the same id bww as ValueViewHolder, but inside header layout rv, where it must be a
     * DrawableTextView for the cast to succeed.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DrawableTextView sortableText;

        public HeaderViewHolder(View view) {
            super(view);
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8582936)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8582936);
                return;
            }
            this.sortableText = (DrawableTextView) view.findViewById(R.id.bww);
        }
    }

    /**
     * column is 0-based, one less than the sortColumn value the adapter stores.
     */
    public interface OnSortChangeListener {
        void onSortChanged(boolean ascending, int column);
    }
}
