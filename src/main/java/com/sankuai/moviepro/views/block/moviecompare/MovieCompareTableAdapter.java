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
     * Both lists are held by reference; a null in either gives zero lines or rows and skips
     * title-cell binding.
     */
    public List<MovieComparisonDetail> movieList;
    public List<String> headers;

    public int dataType;
    public boolean ascending;
    public OnSortChangeListener onSortChangeListener; // 排序状态改变回调
    /**
     * Header index of the sorted column, which is the data column plus 1. A value of -1 means no
     * column is sorted, so every header shows the neutral icon.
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
        // headers[0] labels the title column, so only the remaining entries become data columns: 5
        // headers give 4 columns.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 2385485) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 2385485)).intValue() : headers != null ? headers.size() - 1 : 0;
    }

    @Override
    public int getLineItemViewType(int i, int i2) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Row 0 is the header row (type 1) and all other rows are value cells (type 3).
        // createLineViewHolder checks for the same value 1.
        return PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect2, 4663315) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect2, 4663315)).intValue() : i == 0 ? 1 : 3;
    }

    @Override
    public int getRowCount() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 10959463) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 10959463)).intValue() : movieList != null ? movieList.size() : 0;
    }

    @Override
    public void bindTitleView(View view, int i) {
        Object[] objArr = {view, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2562270)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2562270);
        } else if (headers != null && movieList != null) {
            // Row i shows movie i - 1 because row 0 holds the corner label headers[0].
            String str = i == 0 ? headers.get(0) : movieList.get(i - 1).name;
            if (view instanceof TextView) {
                ((TextView) view).setText(str);
            }
            if (i != 0) {
                // Uses the same parity stripe as bindLineView, so the title column lines up with
                // its row.
                view.setBackgroundResource(i % 2 == 0 ? R.color.ka : R.color.kw);
            } else {
                view.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createLineViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2408238) ? (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2408238) : i == 1 ? new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv, viewGroup, false)) : new ValueViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ru, viewGroup, false));
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    /**
     * Clears only the column. ascending keeps its value, so the next header click flips from it.
     */
    public void resetSortColumn() {
        this.sortColumn = -1;
    }

    /**
     * Both lists are kept by reference and no refresh is triggered here.
     */
    public void setData(List<MovieComparisonDetail> list, List<String> list2) {
        this.movieList = list;
        this.headers = list2;
    }

    public void setDataType(int i) {
        this.dataType = i;
    }

    public void setOnSortChangeListener(OnSortChangeListener onSortChangeListener2) {
        this.onSortChangeListener = onSortChangeListener2;
    }

    @Override
    public void bindLineView(RecyclerView.ViewHolder viewHolder, int i, int i2) {
        Object[] objArr = {viewHolder, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13794406)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13794406);
            return;
        }
        // The stripe is set first; for header cells, bindHeaderCell then repaints the text's
        // parent grey.
        viewHolder.itemView.setBackgroundResource(i % 2 == 0 ? R.color.ka : R.color.kw);
        if (getLineItemViewType(i, i2) == 1) {
            bindHeaderCell((HeaderViewHolder) viewHolder, i2);
        } else {
            bindValueCell((ValueViewHolder) viewHolder, i, i2);
        }
    }

    public final void bindValueCell(ValueViewHolder valueViewHolder, int i, int i2) {
        Object[] objArr = {valueViewHolder, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5766918)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5766918);
            return;
        }
        // Column i2 indexes each movie's list from 0, matching headers[i2 + 1]. Every movie's list
        // needs at least getLineCount() entries.
        valueViewHolder.valueText.setText(MovieCompareTrendBlock.getItemValue(this.dataType, this.movieList.get(i - 1).list.get(i2), true));
    }

    public final void bindHeaderCell(final HeaderViewHolder headerViewHolder, final int i) {
        Object[] objArr = {headerViewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13074807)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13074807);
            return;
        }
        // i2 is the header index, the same encoding that sortColumn stores.
        int i2 = i + 1;
        // The sorted column shows aff when ascending and afl otherwise; every other column shows
        // a19.
        int i3 = this.sortColumn == i2 ? this.ascending ? R.drawable.aff : R.drawable.afl : R.drawable.a19;
        headerViewHolder.sortableText.setDrawables(0, 0, i3, 0);
        ((View) headerViewHolder.sortableText.getParent()).setBackgroundColor(Color.parseColor("#f8f8f8"));
        int i4 = this.dataType;
        // dataType 0, 7 and 8 label the first data column as a total, all others as an average.
        // Because of this, headers[1] is never displayed.
        boolean z = i4 == 0 || i4 == 7 || i4 == 8;
        if (i2 == 1) {
            headerViewHolder.sortableText.setText(z ? "合计" : "均值");
        } else {
            headerViewHolder.sortableText.setText(this.headers.get(i2));
        }
        headerViewHolder.sortableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sortColumn stores the header index, but the listener below receives the 0-based
                // column i.
                MovieCompareTableAdapter.this.sortColumn = i + 1;
                MovieCompareTableAdapter movieCompareTableAdapter = MovieCompareTableAdapter.this;
                boolean ascending = movieCompareTableAdapter.ascending;
                boolean z = false;
                if (!ascending) {
                    z = true;
                }
                // The direction flips on every click, including the first click on a different
                // column, so it continues from whatever the previous column had.
                movieCompareTableAdapter.ascending = z;
                // The adapter issues no refresh itself; the icons change only when cells are bound
                // again.
                if (MovieCompareTableAdapter.this.onSortChangeListener != null) {
                    MovieCompareTableAdapter.this.onSortChangeListener.onSortChanged(MovieCompareTableAdapter.this.ascending, i);
                }
                if (view instanceof TextView) {
                    EventTracker.writeClickWithArgs("c_4u10cm0c", "b_183zf3m0", "title", ((TextView) view).getText());
                }
            }
        });
    }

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
            // Both holders look up R.id.bww, each in its own layout: ru for values and rv for
            // headers.
            this.valueText = (TextView) view.findViewById(R.id.bww);
        }
    }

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

    public interface OnSortChangeListener {
        void onSortChanged(boolean z, int i);
    }
}
