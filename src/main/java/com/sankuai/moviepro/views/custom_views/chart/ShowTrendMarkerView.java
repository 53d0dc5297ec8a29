/*
 * Shows the tooltip for a market trend line chart. On each highlight it fills the rows of the
 * shared itemContainer from dataList in list order, one TrendItem per row. Each row shows the
 * item's name and its rate as a percentage, in the item's own colour. Items with no rate count as
 * empty, and x-axis dates are reformatted through DateUtils.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.text.TextUtils;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.components.MutilMarkerViewItemComponent;
import com.sankuai.moviepro.views.activities.movieshow.BoardMarketTrendActivity;

import java.util.ArrayList;

public class ShowTrendMarkerView extends BaseMutilLineMarkerView<BoardMarketTrendActivity.TrendItem> {

    /**
     * Guarded methods defer to PatchProxy.accessDispatch whenever isSupport reports a replacement
     * for them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShowTrendMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Starts empty rather than null, so refreshContent shows the marker before data is
        // supplied.
        dataList = new ArrayList<>();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, changeQuickRedirect, false, 16089, new Class[]{Entry.class, Highlight.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, changeQuickRedirect, false, 16089, new Class[]{Entry.class, Highlight.class}, Void.TYPE);
            return;
        }
        if (dataList == null) {
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        int count = itemContainer.getChildCount();
        int dataIndex = 0;
        // The first child is the header, so data items start at index 1
        for (int i = 1; i < count; i++) {
            // Row i shows dataList element i-1. Nothing is sorted here, so row order follows the
            // order dataList was filled in, and rows past its end are hidden.
            if (dataIndex >= dataList.size()) {
                itemContainer.getChildAt(i).setVisibility(GONE);
            } else {
                BoardMarketTrendActivity.TrendItem data = dataList.get(dataIndex);
                // An empty or null rate, a colour of -1 or running out of data hides a row.
                // For example, a rate of "12.5" shows as "12.5%".
                String description = TextUtils.isEmpty(data.rate) ? "" : data.rate + "%";
                int color = data.color;
                if (TextUtils.isEmpty(description) || color == -1) {
                    itemContainer.getChildAt(i).setVisibility(GONE);
                } else {
                    MutilMarkerViewItemComponent child = (MutilMarkerViewItemComponent) itemContainer.getChildAt(i);
                    child.setVisibility(VISIBLE);
                    MutilMarkerViewItemComponent.ItemData itemData = new MutilMarkerViewItemComponent.ItemData();
                    itemData.label = data.name + "：";
                    itemData.value = description;
                    itemData.color = color;
                    child.setData(itemData);
                }
            }
            dataIndex++;
        }
        // Last, so the marker is measured with the rows just filled.
        super.refreshContent(e, highlight);
    }

    /**
     * An item is empty when it is null or has no rate text, matching the rate check that hides
     * rows in refreshContent.
     */
    @Override
    public boolean isEmptyItem(BoardMarketTrendActivity.TrendItem data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16090, new Class[]{BoardMarketTrendActivity.TrendItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 16090, new Class[]{BoardMarketTrendActivity.TrendItem.class}, Boolean.TYPE)).booleanValue();
        }
        return data == null || TextUtils.isEmpty(data.rate);
    }

    /**
     * Converts date strings from DateUtils.SOURCE_FORMAT to DateUtils.TARGET_FORMAT for the axis
     * label.
     */
    @Override
    public String formatXLabel(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 16091, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, 16091, new Class[]{String.class}, String.class);
        }
        return DateUtils.convertFormat(date, DateUtils.SOURCE_FORMAT, DateUtils.TARGET_FORMAT);
    }
}
