/*
 * Turns a marketing list into rows of two kinds, chosen by getDefItemViewType from the item's
 * title; convert sends each holder to bindTitle or bindRank. columnConfig is shared by the title
 * row's headings and every rank row's cell colours, and both read it at bind time. Each bind
 * clears the row's cells and builds fresh ones in code, one per column, all of the same fixed
 * width.
 */
package com.sankuai.moviepro.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.markinglist.ColumnConfig;
import com.sankuai.moviepro.model.entities.markinglist.Columns;
import com.sankuai.moviepro.model.entities.markinglist.RankList;

/**
 * The rows of one marketing list. The first row (a RankList with an empty title, added by
 * MarketHeatFragment) is the column title row; every other row is a ranked entry: its rank, its
 * rise since the last date, its picture, title and sub-indexes, and one cell per index column.
 */
public class MarketHeatAdapter extends BaseQuickAdapter<RankList, BaseViewHolder> {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_RANK = 2;

    public final Context context;
    public ColumnConfig columnConfig;

    public MarketHeatAdapter(Context context) {
        // The adapter starts with no rows; the data is set later through the base adapter.
        super((java.util.List<RankList>) null);
        this.context = context;
    }

    /**
     * A full refresh is needed because both the headings and the colour of every cell come from
     * this config.
     */
    public void setColumnConfig(ColumnConfig columnConfig) {
        this.columnConfig = columnConfig;
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemViewType(int position) {
        RankList item = getItem(position);
        // A null or empty title gives the title type; a null item counts as a rank row.
        return item != null && TextUtils.isEmpty(item.title) ? TYPE_TITLE : TYPE_RANK;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(viewType == TYPE_TITLE ? R.layout.market_heat_title : R.layout.market_heat_item, parent));
    }

    @Override
    protected void convert(BaseViewHolder helper, RankList item) {
        // Going by the holder's view type keeps the binding in step with the layout inflated for
        // it in onCreateDefViewHolder.
        if (helper.getItemViewType() == TYPE_TITLE) {
            bindTitle(helper);
        } else {
            bindRank(helper, item);
        }
    }

    private void bindTitle(BaseViewHolder helper) {
        // The base heading is left blank when the config or its baseInfoColumn is missing.
        String base = columnConfig == null || columnConfig.baseInfoColumn == null ? "" : columnConfig.baseInfoColumn.desc;
        helper.setText(R.id.market_title_base, base);
        LinearLayout columns = helper.getView(R.id.market_title_columns);
        // Holders are reused, so without this the headings of earlier binds would pile up.
        columns.removeAllViews();
        if (columnConfig != null && !CollectionUtils.isEmpty(columnConfig.indexColumns)) {
            for (int i = 0; i < columnConfig.indexColumns.size(); i++) {
                columns.addView(createCell(columnConfig.indexColumns.get(i).desc, "#999999"));
            }
        }
    }

    private void bindRank(BaseViewHolder helper, RankList item) {
        helper.setText(R.id.market_rank, String.valueOf(item.currRank));
        // Positive: up that many places, negative: down, 0: unchanged.
        String rise = item.riseRank > 0 ? "↑" + item.riseRank : item.riseRank < 0 ? "↓" + (-item.riseRank) : "";
        // For example riseRank 3 shows "↑3", -2 shows "↓2", and 0 shows nothing.
        helper.setText(R.id.market_rise, rise);
        helper.setText(R.id.market_name, item.title);
        // Sub-indexes are joined by single spaces, e.g. ["a", "b"] shows "a b".
        helper.setText(R.id.market_sub, CollectionUtils.isEmpty(item.subIndexList) ? "" : TextUtils.join(" ", item.subIndexList));
        RemoteImageView image = helper.getView(R.id.market_image);
        // The picture is hidden when there is no URL and shown again when there is one, since
        // holders are reused.
        if (TextUtils.isEmpty(item.imageUrl)) {
            image.setVisibility(android.view.View.GONE);
        } else {
            image.setVisibility(android.view.View.VISIBLE);
            image.setUrl(item.imageUrl);
        }
        LinearLayout cells = helper.getView(R.id.market_columns);
        // These cells are cleared for the same reason as the title row's headings.
        cells.removeAllViews();
        if (!CollectionUtils.isEmpty(item.columns)) {
            for (int i = 0; i < item.columns.size(); i++) {
                Columns column = item.columns.get(i);
                String color = "#222222";
                // Cell i takes the colour of index column i, so cells match headings by position;
                // a cell past the config's length, or one with a blank colour, keeps #222222.
                if (columnConfig != null && columnConfig.indexColumns != null && i < columnConfig.indexColumns.size()
                        && !TextUtils.isEmpty(columnConfig.indexColumns.get(i).color)) {
                    color = columnConfig.indexColumns.get(i).color;
                }
                // A sub description adds a second line: indexDesc "A" with subIndexDesc "B" gives
                // "A\nB".
                String text = TextUtils.isEmpty(column.subIndexDesc) ? column.indexDesc : column.indexDesc + "\n" + column.subIndexDesc;
                cells.addView(createCell(text, color));
            }
        }
    }

    private TextView createCell(String text, String color) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(13);
        cell.setText(text);
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, and the
        // cell then falls back to #222222.
        try {
            cell.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            cell.setTextColor(Color.parseColor("#222222"));
        }
        // Every cell is 80dp wide, which keeps each row's cells under the title row's headings.
        cell.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(80f), ViewGroup.LayoutParams.WRAP_CONTENT));
        return cell;
    }
}
