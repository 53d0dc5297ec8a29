/*
 * Base for a chart marker that lists one row per line data set under a header row showing the
 * highlighted x label. The constructor puts the header into ll_root, then setDataSets appends a
 * colored row for each data set not yet shown, and subclasses fill or hide those rows.
 * setTrendData keeps, in a dataList the subclass must create, only the items isEmptyData reports
 * as not empty. refreshContent sets the header text from xValues through formatXLabel before the
 * chart library lays out the marker.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.MutilMarkerViewItemComponent;

import java.util.List;

public abstract class BaseMutilLineMarkerView<D> extends MarkerView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Child 0 is the header row added in the constructor; rows appended by addItemViews follow it
     * in data set order.
     */
    protected LinearLayout itemContainer;
    /**
     * Left unassigned here; a subclass must create the list before setTrendData, which clears and
     * refills it in place.
     */
    protected List<D> dataList;
    protected List<String> xValues;
    protected LineData dataSet;
    /**
     * Stored for subclasses, which read it when formatting and sorting rows; this class never
     * reads it.
     */
    protected int selectedIndex;

    public BaseMutilLineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        int padding = DensityUtils.dp2px(1.0F);
        setPadding(0, padding, 0, padding);

        ViewUtils.setBackgroundResource(getContext(), this, R.drawable.shape_b2000000_corner);

        itemContainer = (LinearLayout) findViewById(R.id.ll_root);
        // The header starts with empty name and value in white; refreshContent later overwrites
        // its name with the formatted x label.
        itemContainer.addView(createItemView("", "", Color.WHITE));
    }

    public void setDataSets(LineData dataSet) {
        if (PatchProxy.isSupport(new Object[]{dataSet}, this, quickRedirect, false, 16069, new Class[]{LineData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataSet}, this, quickRedirect, false, 16069, new Class[]{LineData.class}, Void.TYPE);
            return;
        }
        this.dataSet = dataSet;
        if (dataSet != null) {
            addItemViews();
        }
    }

    public void setTrendData(List<D> trendData) {
        if (PatchProxy.isSupport(new Object[]{trendData}, this, quickRedirect, false, 16070, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trendData}, this, quickRedirect, false, 16070, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null argument keeps the current list; otherwise the list is replaced by the items for
        // which isEmptyData returns false, in their original order.
        if (trendData != null) {
            dataList.clear();
            for (int i = 0; i < trendData.size(); i++) {
                D data = trendData.get(i);
                if (!isEmptyData(data)) {
                    dataList.add(data);
                }
            }
        }

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public abstract boolean isEmptyData(D data);

    public void setXValueList(List<String> dateList) {
        this.xValues = dateList;
    }

    private void addItemViews() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 16071, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 16071, new Class[0], Void.TYPE);
            return;
        }
        // The header is not a data set row, so childCount − 1 counts rows already made and only
        // missing data sets get one: with the header plus 2 rows (3 children) and 4 data sets,
        // rows for data sets 2 and 3 are added. Rows are never removed here, so extra rows remain
        // when the count drops.
        int startIndex = itemContainer.getChildCount() - 1;
        int endIndex = dataSet.getDataSets().size();
        if (startIndex < endIndex) {
            for (int i = startIndex; i < endIndex; i++) {
                ILineDataSet entry = dataSet.getDataSets().get(i);
                itemContainer.addView(createItemView(entry.getLabel(), "", entry.getColor()));
            }
        }

    }

    private MutilMarkerViewItemComponent createItemView(String name, String value, int color) {
        if (PatchProxy.isSupport(new Object[]{name, value, new Integer(color)}, this, quickRedirect, false, 16072, new Class[]{String.class, String.class, Integer.TYPE}, MutilMarkerViewItemComponent.class)) {
            return (MutilMarkerViewItemComponent) PatchProxy.accessDispatch(new Object[]{name, value, new Integer(color)}, this, quickRedirect, false, 16072, new Class[]{String.class, String.class, Integer.TYPE}, MutilMarkerViewItemComponent.class);
        }
        MutilMarkerViewItemComponent.MarkerItem itemData = new MutilMarkerViewItemComponent.MarkerItem();
        itemData.name = name;
        itemData.value = value;
        itemData.color = color;
        MutilMarkerViewItemComponent component = new MutilMarkerViewItemComponent(getContext(), itemData);
        return component;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, quickRedirect, false, 16073, new Class[]{Entry.class, Highlight.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, quickRedirect, false, 16073, new Class[]{Entry.class, Highlight.class}, Void.TYPE);
            return;
        }
        // The highlighted entry's x is truncated to an int and used directly as an index into
        // xValues, so x values must lie within that list's size.
        if (dataSet != null && xValues != null) {
            int index = (int) e.getX();
            String date = formatXLabel(xValues.get(index));
            ((MutilMarkerViewItemComponent) itemContainer.getChildAt(0)).setName(date);
        }
        // The library's refreshContent measures and lays out the marker, so it runs after the
        // header text has changed.
        super.refreshContent(e, highlight);
    }

    public abstract String formatXLabel(String xLabel);
}
