/*
 * Adapts a list of MovieComparisonDetail entries and a list of titles to a PanelAdapter grid. Line
 * position 0 is a header row of sortable metric titles, and every later position p shows movie
 * p−1, with colIndex picking an entry of that movie's list; title views show titles[0] at index 0
 * and movie names after that. setData must run before binding, because the bind methods index both
 * lists directly. Sorting here is only a marker: tapping a header flips the direction and reports
 * it through SortListener, and the adapter itself reorders nothing.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.scrollablepanel.PanelAdapter;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;

import java.util.List;

public class MovieCompareDetailAdapter extends PanelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<MovieComparisonDetail> comparisons;
    /**
     * Header index (colIndex + 1) whose arrow shows the current direction; -1 means no column
     * shows one.
     */
    private int sortedColumn = -1;

    public interface SortListener {
        void onSortChanged(boolean ascending, int columnIndex);
    }

    /**
     * One flag shared by all columns and flipped on every header tap. Starting from false, the
     * first tap on column A gives ascending, and a following tap on column B gives descending
     * rather than starting fresh.
     */
    private boolean sortAscending;
    /**
     * Passed to MovieCompareTrendBlock.getItemValue for cell text, and also decides whether the
     * first header reads total or average.
     */
    private int valueType;
    private Context context;
    private List<String> titles;
    private SortListener sortListener;

    public MovieCompareDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given references and notifies nothing, so callers refresh the panel themselves.
     */
    public void setData(List<MovieComparisonDetail> comparisons, List<String> titles) {
        this.comparisons = comparisons;
        this.titles = titles;
    }

    @Override
    public int getRowCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15581, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15581, new Class[0], Integer.TYPE);
        }
        return comparisons == null ? 0 : comparisons.size();
    }

    @Override
    public int getLineCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15582, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15582, new Class[0], Integer.TYPE);
        }
        // titles[0] belongs to the corner cell, so there is one metric column fewer than titles,
        // e.g. 5 titles give 4 columns.
        return titles == null ? 0 : titles.size() - 1;
    }

    public void setValueType(int type) {
        valueType = type;
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    /**
     * Clears only the arrow marker; sortAscending keeps its value, so the next tap still flips
     * from where it was, and no rebind is triggered.
     */
    public void resetSort() {
        sortedColumn = -1;
    }

    @Override
    public void bindLineView(RecyclerView.ViewHolder holder, final int position, final int colIndex) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position), new Integer(colIndex)}, this, changeQuickRedirect, false, 15583, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position), new Integer(colIndex)}, this, changeQuickRedirect, false, 15583, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Rows alternate by position parity: even positions use hex_fcfcfc and odd ones
        // hex_ffffff.
        int bgColor = position % 2 == 0 ? R.color.hex_fcfcfc : R.color.hex_ffffff;
        holder.itemView.setBackgroundResource(bgColor);
        // Type 1 comes only from position 0; every other type falls into the default branch shared
        // with case 3, which matches the mapping in createLineViewHolder, so each cast meets the
        // holder that was created for it.
        switch (getLineItemViewType(position, colIndex)) {
            case 1:
                TopTitleHolder topTitleHolder = (TopTitleHolder) holder;
                bindTopTitle(topTitleHolder, colIndex);
                return;
            default:
            case 3:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                bindItem(itemHolder, position, colIndex);
                return;
        }
    }

    @Override
    public void bindTitleView(View titleView, int columnIndex) {
        TextView textView = (TextView) titleView;
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(columnIndex)}, this, changeQuickRedirect, false, 15584, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(columnIndex)}, this, changeQuickRedirect, false, 15584, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With no data the text is left unchanged, so a recycled view keeps its old label.
        if (titles == null || comparisons == null) {
            return;
        }
        // Index 0 shows titles[0]; index n shows the name of movie n−1, e.g. index 2 shows
        // comparisons[1].name.
        textView.setText(columnIndex == 0 ? titles.get(0) : comparisons.get(columnIndex - 1).name);
        if (columnIndex == 0) {
            textView.setBackgroundColor(Color.parseColor("#f8f8f8"));
        } else {
            textView.setBackgroundResource(columnIndex % 2 == 0 ? R.color.hex_fcfcfc : R.color.hex_ffffff);
        }
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createLineViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 15585, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 15585, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        final RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new TopTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_compare_overview_top_title, parent, false));
                return holder;
            default:
            case 3:
                holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_compare_detail,parent,false));
                return holder;
        }
    }

    /**
     * Only the first line position is a header; the column does not affect the type.
     */
    @Override
    public int getLineItemViewType(int position, int column) {
        if (position == 0) {
            return 1;
        } else {
            return 3;
        }
    }

    private void bindTopTitle(TopTitleHolder holder, final int colIndex) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(colIndex)}, this, changeQuickRedirect, false, 15586, new Class[]{TopTitleHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(colIndex)}, this, changeQuickRedirect, false, 15586, new Class[]{TopTitleHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Shifted by one because titles[0] belongs to the corner cell, so colIndex 2 reads
        // titles[3].
        final int index = colIndex + 1;
        // The icon is reset on every bind because holders are recycled; only the column matching
        // sortedColumn shows an ascending or descending arrow, and all others show the neutral
        // sort icon.
        if (sortedColumn == index) {
            int resId = sortAscending ? R.drawable.ic_asc : R.drawable.ic_desc;
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        } else {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
        }
        ((View) holder.titleView.getParent()).setBackgroundColor(Color.parseColor("#f8f8f8"));
        // valueType 0, 7 or 8 labels the first column "合计" (total); any other type labels it "均值"
        // (average), and titles[1] is never shown.
        boolean isSummaryType = valueType == 0 || valueType == 7 || valueType == 8;
        if (index == 1) {
            holder.titleView.setText(isSummaryType ? "合计" : "均值");
        } else {
            holder.titleView.setText(titles.get(index));
        }

        // Each bind replaces the listener and captures index. A tap records the column, flips the
        // shared direction, reports index − 1 (the original colIndex) to the listener, then logs
        // the tapped text. Nothing is rebound here, so the arrow changes only when the panel binds
        // again.
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15569, new Class[]{View.class}, Void.TYPE)) {
                    sortedColumn = index;
                    sortAscending = !sortAscending;
                    if (sortListener != null) {
                        sortListener.onSortChanged(sortAscending, index - 1);
                    }
                    AnalyticsTracker.trackClick("b_183zf3m0", "title", ((TextView) v).getText());
                } else {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 15569, new Class[]{View.class}, Void.TYPE);
                }
            }
        });
    }

    private void bindItem(ItemViewHolder holder, final int rowIndex, final int colIndex) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(rowIndex), new Integer(colIndex)}, this, changeQuickRedirect, false, 15587, new Class[]{ItemViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(rowIndex), new Integer(colIndex)}, this, changeQuickRedirect, false, 15587, new Class[]{ItemViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Position 0 is the header row, so position 1 maps to comparisons[0]; colIndex then
        // selects from that movie's list, which needs an entry for every metric column.
        final MovieComparisonDetail movie = comparisons.get(rowIndex - 1);
        String value = MovieCompareTrendBlock.getItemValue(valueType, movie.list.get(colIndex), true);
        holder.contentView.setText(value);
    }

    /**
     * Header cell holder; the title text sits in tv_content, and its parent view receives the
     * header background.
     */
    private static class TopTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TopTitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Data cell holder whose only view is the tv_content text.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
