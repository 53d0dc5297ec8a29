/*
 * Holds the display model for a metric grid and converts marketing rows into it. buildMetrics
 * turns each RowList into one MetricCell. Its first Row supplies the title, the second the value,
 * unit and trend icon, and any later row the extra text. Cell widths are fixed only when there are
 * exactly four entries.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.ParseUtils;
import com.sankuai.moviepro.model.entities.netcasting.MarketingInfo;
import com.sankuai.moviepro.model.entities.netcasting.Row;
import com.sankuai.moviepro.model.entities.netcasting.RowList;

import java.util.ArrayList;
import java.util.List;

public class MetricsBlockData {

    /**
     * Per-cell settings read by MetricItemView and MetricGridView; -1 in a color, size or icon
     * field means leave the view's default.
     */
    public static class MetricCell {
        public int titleColor = -1;
        public int titleSize = -1;
        public String titleText = "";
        public int valueColor = -1;
        public int valueSize = -1;
        public String fontName = "maoyanheiti_regular.otf";
        public int iconRes = -1;
        public String valueText = "";
        public int extraColor = -1;
        public int extraSize = -1;
        public String extraText = "";
        public boolean extraBold = true;
        public int unitColor = -1;
        public int unitSize = -1;
        public String unitText = "";
        public String jumpUrl;
        /**
         * Pixel width used in single-row layout; 0 lets the grid share the row by weight.
         */
        public int cellWidth;
        /**
         * Gap in dp placed before every tile except the first of a row.
         */
        public int marginLeft = 10;
    }

    public String title;
    public String subtitle;
    public int iconRes;
    public List<MetricCell> items;
    public boolean showMore;
    public boolean collapsible;

    public MetricsBlockData(){
        title = "";
        // iconRes -1 makes the grid hide its footer icon, and showMore true shows the indicator by
        // default.
        iconRes = -1;
        subtitle = "";
        showMore = true;
        collapsible = false;
    }

    /**
     * Returns null when marketingInfo is null or its list is empty; MetricGridView.setData hides
     * the block for that null.
     */
    public static MetricsBlockData buildMetrics(MarketingInfo marketingInfo, boolean isNetCasting){
        if(marketingInfo != null && !ListUtils.isEmpty(marketingInfo.list)){
            MetricsBlockData data = new MetricsBlockData();
            data.title = "营销数据";
            data.iconRes = R.drawable.aj7;
            if(isNetCasting){
                data.showMore = false;
            }
            // With 900px of usable width, long cells get (int) (900 × 0.26) = 234px and normal
            // cells 216px.
            int maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(31 * 2);
            int longCellWidth = (int) (maxWidth * 0.26f);
            int cellWidth = (int) (maxWidth * 0.24f);
            boolean fixSize = marketingInfo.list.size() == 4;

            List<MetricsBlockData.MetricCell> cells = new ArrayList<>();
            for(RowList rowList : marketingInfo.list) {
                MetricsBlockData.MetricCell cell = new MetricsBlockData.MetricCell();
                cell.unitSize = 11;
                cell.jumpUrl = rowList.jumpUrl;
                if(fixSize){
                    cell.cellWidth = cellWidth;
                }
                if (!ListUtils.isEmpty(rowList.rows)) {
                    for (int row = 0; row < rowList.rows.size(); row++) {
                        if (row == 0) {
                            cell.titleText = rowList.rows.get(0).num;
                            if (isNetCasting) {
                                // A seven-character title widens the cell to longCellWidth in
                                // either mode, and only when fixSize holds.
                                if (cell.titleText != null && cell.titleText.length() == 7 && fixSize) {
                                    cell.cellWidth = longCellWidth;
                                }
                            } else {
                                if (cell.titleText != null && cell.titleText.length() == 7 && fixSize) {
                                    cell.cellWidth = longCellWidth;
                                }
                            }

                        } else if (row == 1) {
                            Row tempNum = rowList.rows.get(1);
                            // An empty or zero value shows "暂无" with no unit and no icon. A "%"
                            // unit is appended to the value text instead of going to the unit
                            // view. A negative change picks one trend drawable, a positive change
                            // the other, and zero picks none.
                            if (ParseUtils.isEmptyOrZero(tempNum.num)) {
                                cell.valueText = "暂无";
                                cell.unitText = "";
                            } else {
                                cell.valueText = tempNum.num;
                                if("%".equals(tempNum.unit)){
                                    cell.valueText += tempNum.unit;
                                }else {
                                    cell.unitText = tempNum.unit;
                                }
                                if (tempNum.change < 0) {
                                    cell.iconRes = R.drawable.ahi;
                                } else if (tempNum.change > 0) {
                                    cell.iconRes = R.drawable.ahj;
                                }
                            }
                        } else {
                            // Every row from index 2 onward reads rows.get(2), so only the third
                            // row's value ever reaches extraText.
                            Row tempNum = rowList.rows.get(2);
                            if (ParseUtils.isEmptyOrZero(tempNum.num)) {
                                cell.extraText = "";
                            } else {
                                cell.extraText = tempNum.num;
                            }

                        }
                    }
                }
                cells.add(cell);
            }
            data.items = cells;
            return data;
        }
        return null;
    }
}
