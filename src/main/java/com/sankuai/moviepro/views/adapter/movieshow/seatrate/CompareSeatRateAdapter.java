/*
 * Renders a comparison table of seat rates: a pinned header plus one row per CompareRow, each with
 * a fixed-width title cell and a strip of value cells built as label items for the inner
 * SeatRateAdapter. Header cell clicks come back through onSeatRateSelected, which sorts the rows
 * by that column's value. A click on the first column goes through resetSort, which restores the
 * order saved in originalIndex. The shared state sortKey is "0" while unsorted and otherwise holds
 * a columnId. setTitleBinding must run before any setData or setCompareData call, because setData
 * rebinds the header through binding without a null check.
 */
package com.sankuai.moviepro.views.adapter.movieshow.seatrate;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.TitleRecyclerBinding;
import com.sankuai.moviepro.model.entities.movie.CompareColumn;
import com.sankuai.moviepro.model.entities.movie.CompareRow;
import com.sankuai.moviepro.model.entities.movie.CompareValue;
import com.sankuai.moviepro.model.entities.movie.MovieCompareData;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.MixRecyclerAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.TextLabelAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements SeatRateListener so the inner adapter created in createInnerAdapter can report header
 * selections back to this adapter.
 */
public class CompareSeatRateAdapter extends MixRecyclerAdapter<CompareRow> implements SeatRateAdapter.SeatRateListener {
    /**
     * Item view of the in-list title row, stored when it is clicked so later sorts can clear its
     * selected state.
     */
    public View firstColumnView;
    public View titleCellView;
    public float columnWidth;
    /**
     * Title cell takes 25.6% of screenWidth and value cells at least about 17.07%; on a 375 px
     * screen that is 96 px and 64 px.
     */
    public float titleWidth = screenWidth * 0.256f;
    public float minColumnWidth = screenWidth * 0.17066666f;
    /**
     * Assigned in setCompareData; the column with id "0" is the title column and is skipped when
     * value cells are built.
     */
    public List<CompareColumn> columns;
    public Listener listener;
    public TitleRecyclerBinding binding;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public TextLabelAdapter createInnerAdapter() {
        return new SeatRateAdapter(this);
    }

    @Override
    public void setData(@Nullable List<CompareRow> data) {
        bindTitleRow(titleRow);
        super.setData(data);
    }

    @Override
    public int getItemViewType(int position, CompareRow data) {
        // View type 1 marks the title row and 2 a data row; the same 1 is passed by bindTitleRow
        // to buildLabelItems.
        if (data.isTitle) {//是标题
            return 1;
        }
        return 2;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (viewType == 1) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.sx, parent, false);
        }
        return super.createItemView(viewType, parent);
    }

    @Override
    public void convertItem(QuickViewHolder holder, CompareRow data, int position, int viewType) {
        super.convertItem(holder, data, position, viewType);
        if (viewType == 1) {
            holder.getView(R.id.cl_title).getLayoutParams().width = (int) titleWidth;
            holder.setText(R.id.tv_title, wrapTitle(data.title));
            // The title cell shows as selected only while the table is in its unsorted order.
            holder.getView(R.id.cl_title).setSelected(TextUtils.equals(sortKey, "0"));
            holder.itemView.setOnClickListener(v -> onTitleClicked(holder, v));
        } else {
            ((ConstraintLayout) holder.getView(R.id.sc)).setMinHeight(DensityUtils.dp(58.0f));
            TextView title = (TextView) holder.getView(R.id.tv_title);
            if (!TextUtils.isEmpty(data.color)) {
                title.setTextColor(Color.parseColor(data.color));
            } else {
                title.setTextColor(mContext.getColor(R.color.gm));
            }
            title.getLayoutParams().width = (int) titleWidth;
            holder.setText(R.id.tv_title, data.title);

            LinearLayout subTitle = (LinearLayout) holder.getView(R.id.ll_sub_title);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) subTitle.getLayoutParams();
            // Holders are reused, so descriptions left over from a previous row are removed before
            // new ones are added.
            if (subTitle.getChildCount() > 0) {
                subTitle.removeAllViews();
            }
            // The title only gets a 3dp gap above the descriptions when there are some; otherwise
            // the margin goes back to 0.
            if (!ListUtils.isEmpty(data.descList)) {
                params.topMargin = DensityUtils.dp(3.0f);
                // Each description is its own text view of at most two lines at 11sp, ellipsized
                // at the end.
                for (CompareRow.DescItem di : data.descList) {
                    APTextView desc = new APTextView(mContext);
                    desc.setMaxLines(2);
                    desc.setEllipsize(TextUtils.TruncateAt.END);
                    desc.setTextSize(11);
                    LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    descParams.topMargin = DensityUtils.dp(1.0f);
                    desc.setLayoutParams(descParams);
                    if (!TextUtils.isEmpty(di.descColor)) {
                        desc.setTextColor(Color.parseColor(di.descColor));
                    } else {
                        desc.setTextColor(mContext.getColor(R.color.hs));
                    }
                    desc.setText(di.desc);
                    subTitle.addView(desc);
                }
            } else {
                params.topMargin = DensityUtils.dp(0.0f);
            }
        }
    }

    @Override
    public List<TextLabelAdapter.LabelItem> buildLabelItems(int itemType, CompareRow data) {
        List<TextLabelAdapter.LabelItem> list = new ArrayList<>();
        // Until setCompareData has set columns, rows get no value cells at all.
        if (ListUtils.isEmpty(columns)) {
            return list;
        }
        Map<String, CompareValue> detail = data.detail;
        if (itemType == 1) {
            for (CompareColumn cc : columns) {
                if (TextUtils.equals(cc.columnId, "0")) {
                    continue;
                }
                TextLabelAdapter.LabelItem item = new TextLabelAdapter.LabelItem();
                item.viewType = 1;
                // A non-numeric columnId leaves index as it was, and the exception is only
                // printed.
                try {
                    item.index = Integer.parseInt(cc.columnId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                item.text = wrapTitle(cc.columnName);
                item.width = (int) columnWidth;
                // Marks the header cell of the column that is currently sorted.
                item.selected = TextUtils.equals(sortKey, cc.columnId);
                list.add(item);
            }
        } else {
            for (CompareColumn cc : columns) {
                if (TextUtils.equals(cc.columnId, "0")) {
                    continue;
                }
                TextLabelAdapter.LabelItem item = new TextLabelAdapter.LabelItem();
                // Looks up this row's value by columnId; a missing value or an empty description
                // shows as an empty cell.
                CompareValue value = detail.get(cc.columnId);
                item.viewType = 2;
                if (value != null) {
                    item.text = TextUtils.isEmpty(value.valueDesc) ? "" : value.valueDesc;
                } else {
                    item.text = "";
                }
                item.textColor = data.color;
                item.width = (int) columnWidth;
                item.selected = TextUtils.equals(sortKey, cc.columnId);
                list.add(item);
            }
        }
        return list;
    }

    // Breaks titles longer than four characters over two lines.
    public final String wrapTitle(String title) {
        // Titles that are null or up to four characters long come back unchanged. A five-character
        // "ABCDE" becomes "ABC\nDE", and "ABCDEFG" becomes "ABCD\nEFG".
        if (!TextUtils.isEmpty(title) && title.length() > 4) {
            if (title.length() == 5) {
                return title.substring(0, 3) + "\n" + title.substring(3, 5);
            }
            return title.substring(0, 4) + "\n" + title.substring(4);
        }
        return title;
    }

    private void onTitleClicked(QuickViewHolder holder, View view) {
        // Kept so that a later onSeatRateSelected can deselect this view.
        firstColumnView = holder.itemView;
        resetSort();
        onReset();
    }

    /**
     * Same path as a click on the title row, but from the pinned header, so no view is stored.
     */
    private void onFirstColumnClicked(View view) {
        resetSort();
        onReset();
    }

    @Override
    public void onReset() {
        // Listener is optional; without one the reset only reorders the rows.
        if (listener != null) {
            listener.onChanged();
        }
    }

    public final void bindTitleRow(CompareRow row) {
        // Styles the pinned header and gives its title cell the same titleWidth as the rows, so
        // the columns line up. Its value cells are built with item type 1, like the in-list title
        // row.
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.k4));
        binding.divider.setBackground(DrawableUtils.createDefaultGradientDrawable(binding.getRoot().getContext(), GradientDrawable.Orientation.LEFT_RIGHT, R.color.g2, R.color.fv));
        binding.titleLayout.getLayoutParams().width = (int) titleWidth;
        binding.titleText.setText(wrapTitle(row.title));
        binding.titleText.setSelected(TextUtils.equals(sortKey, "0"));
        bindRecyclerView(binding.recyclerView, buildLabelItems(1, row));
        binding.titleLayout.setOnClickListener(v -> onFirstColumnClicked(v));
    }

    /**
     * "0" means original order; any other value is the columnId whose values order the rows.
     */
    public String sortKey = "0";

    @Override
    public void onSeatRateSelected(String key) {
        // An empty key is ignored. Otherwise both first-column views are deselected and the list
        // from getData is sorted in place, then set again so the header highlight is rebound.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (firstColumnView != null) {
            firstColumnView.setSelected(false);
        }
        if (titleCellView != null) {
            titleCellView.setSelected(false);
        }
        sortKey = key;
        List<CompareRow> data = getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        Collections.sort(data, this::compareBySortKey);
        setData(data);
    }

    public final void resetSort() {
        // Selects both first-column views, then restores the order recorded in originalIndex by
        // setCompareData.
        if (firstColumnView != null) {
            firstColumnView.setSelected(true);
        }
        if (titleCellView != null) {
            titleCellView.setSelected(true);
        }
        sortKey = "0";
        List<CompareRow> data = getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        Collections.sort(data, CompareSeatRateAdapter::compareByOriginalIndex);
        setData(data);
    }

    public static int compareByOriginalIndex(CompareRow o1, CompareRow o2) {
        return Integer.compare(o1.originalIndex, o2.originalIndex);
    }

    // Descending by the value of the selected column; title and total rows stay ahead of the data
    // rows in their original order.
    private int compareBySortKey(CompareRow row1, CompareRow row2) {
        // Example: data rows with values 12.5 and 30 give Float.compare(30, 12.5) = 1, so the row
        // with 30 comes first. A missing value counts as 0.
        boolean fixed1 = row1.isTitle || row1.isTotal;
        boolean fixed2 = row2.isTitle || row2.isTotal;
        if (fixed1 && fixed2) {
            return compareByOriginalIndex(row1, row2);
        }
        if (fixed1 || fixed2) {
            // A title or total row always sorts before any data row.
            return fixed1 ? -1 : 1;
        }
        Map<String, CompareValue> d1 = row1.detail;
        Map<String, CompareValue> d2 = row2.detail;
        CompareValue value1 = d1 == null ? null : d1.get(sortKey);
        CompareValue value2 = d2 == null ? null : d2.get(sortKey);
        return Float.compare(value2 == null ? 0 : value2.value, value1 == null ? 0 : value1.value);
    }

    public interface Listener {
        void onChanged();
    }

    /**
     * A single instance kept across calls, so the contains check below sees whether it is already
     * in the rows list.
     */
    public CompareRow titleRow = new CompareRow();

    public void setCompareData(@NonNull MovieCompareData data) {
        // Without columns, the table is cleared.
        if (ListUtils.isEmpty(data.columns)) {
            setData(null);
            return;
        }
        if (!ListUtils.isEmpty(data.rows)) {
            // The title row is inserted at the front only once, and columns are assigned only
            // here, so a rows list that already holds it keeps the earlier columns.
            if (!data.rows.contains(titleRow)) {//第一个列标题
                columns = data.columns;
                titleRow.title = columns.get(0).columnName;
                titleRow.isTitle = true;
                data.rows.add(0, titleRow);
            }
            // Indices are assigned after the insertion, so the title row gets 0 and resetSort puts
            // it back in front.
            for (int i = 0; i < data.rows.size(); i++) {
                CompareRow row = data.rows.get(i);
                row.originalIndex = i;
            }

            int columnSize = columns.size();
            // Example: on a 1080 px screen at density 3 with 4 columns, the total is 276.48 + 3 ×
            // 184.32 + 90 = 919.44, which is less than 1080. So columnWidth = (1080 − 276.48 − 90)
            // / 3 = 237.84. With 6 columns the total is 1288.08, so each column falls back to
            // 184.32.
            float totalWidth = titleWidth + minColumnWidth * (columnSize - 1) + DensityUtils.dp(30.0f);
            if (screenWidth > totalWidth) {
                columnWidth = (screenWidth - titleWidth - DensityUtils.dp(30.0f)) / (columnSize - 1);
            } else {
                columnWidth = minColumnWidth;
            }
        }
        setData(data.rows);
        // In the unsorted state the rows keep the order just set.
        if (TextUtils.equals(sortKey, "0")) {
            return;
        }
        boolean contains = false;
        // An earlier sort is reapplied only if its column is still in the new data; otherwise the
        // table falls back to original order.
        for (CompareColumn column : data.columns) {
            if (TextUtils.equals(sortKey, column.columnId)) {
                contains = true;
                break;
            }
        }
        if (contains) {
            onSeatRateSelected(sortKey);
        } else {
            resetSort();
        }
    }

    public void setTitleBinding(TitleRecyclerBinding binding) {
        // Must run before any setData, since bindTitleRow uses binding. The header's recycler is
        // also registered with scrollSyncHelper.
        this.binding = binding;
        titleCellView = binding.titleLayout;
        titleCellView.setSelected(TextUtils.equals(sortKey, "0"));
        scrollSyncHelper.bind(binding.recyclerView);
    }
}
