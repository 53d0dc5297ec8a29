/*
 * Builds the hover marker for a multi-line trend chart. The constructor places a title TextView as
 * child 0 of the legend container and inflates a content view holding left and right name and
 * value columns. refreshContent then rewrites that title from the hovered entry's x index through
 * the subclass's getHoverTitle, and does nothing until both setDataSets and setXValueList have
 * supplied data. setDataSets stores the chart's LineData and appends a legend item for each data
 * set that lacks one. setTrendData filters raw items through isEmptyData into dataList, which a
 * subclass must create first.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.drarevel.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.components.MarkerItemView;

import java.util.List;

/**
 * 趋势对比图
 */
public abstract class BaseTrendChart<D> extends MarkerView {
    /**
     * When PatchProxy.isSupport reports support for a method, that method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body; every method below starts with this check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the raw items kept after filtering. The base class only clears and fills this list and
     * never assigns it, so a subclass constructor creates it, as CompareChartView does.
     */
    public List<D> dataList;

    public LinearLayout legendContainer;
    public LinearLayout rightNameLayout;
    public LinearLayout rightValueLayout;
    public LinearLayout leftNameLayout;
    public LinearLayout leftValueLayout;
    /**
     * Inflated in the constructor but not attached to legendContainer here; CompareChartView
     * attaches it in its setDataSets.
     */
    public View contentView;

    /**
     * Pixel budget for one side of the marker, used by CompareChartView to cap a name column plus
     * its value column.
     */
    public int columnWidth = 0;
    public LineData dataSets;
    public int selectedIndex;

    public List<String> xValueList;

    public BaseTrendChart(Context context, int colCount) {
        super(context, colCount);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(colCount)}, this, changeQuickRedirect, 11113423)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(colCount)}, this, changeQuickRedirect, 11113423);
            return;
        }

        ViewUtils.setBackgroundResource(getContext(), this, R.drawable.a9i);
        legendContainer = (LinearLayout) findViewById(R.id.aoo);
        // The title must stay child 0, because refreshContent casts getChildAt(0) to TextView and
        // addLegendItems subtracts one from the child count for it.
        legendContainer.addView(createTitleView(context));

        // Inflated with attachToRoot false, so legendContainer supplies the layout params but the
        // view is not added yet.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.a2h, legendContainer, false);
        leftNameLayout = contentView.findViewById(R.id.axd);
        leftValueLayout = contentView.findViewById(R.id.caf);
        rightNameLayout = contentView.findViewById(R.id.axe);
        rightValueLayout = contentView.findViewById(R.id.cag);

        // Half of the screen width after removing 50dp. For example, a 1080px screen at density 3
        // gives (1080 - 150) / 2 = 465px.
        columnWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(50)) / 2;
    }

    @Override
    public void refreshContent(Entry e, Highlight h) {
        if (PatchProxy.isSupport(new Object[]{e, h}, this, changeQuickRedirect, 13572159)) {
            PatchProxy.accessDispatch(new Object[]{e, h}, this, changeQuickRedirect, 13572159);
            return;
        }
        // Without data sets or x labels there is no title to build, so the previous title text
        // stays.
        if (dataSets == null || xValueList == null) {
            return;
        }
        // The entry's x, truncated to an int, is its column and indexes xValueList directly; the
        // label found there is only a default that the subclass may replace.
        int selectedIndex = (int) e.getX();
        String hoverTitle = getHoverTitle(selectedIndex, xValueList.get(selectedIndex));
        ((TextView) legendContainer.getChildAt(0)).setText(hoverTitle);
    }


    public final void addLegendItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13437735)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13437735);
            return;
        }
        //1个layout专门放标题
        int childCount = legendContainer.getChildCount() - 1;
        // Legend items are only appended, never removed or relabeled. With one existing item and
        // three data sets, items for data sets 1 and 2 are created; extra items stay if the data
        // set count later shrinks.
        int dataSize = dataSets.getDataSets().size();
        if (childCount < dataSize) {
            //缺啥补啥
            for (int i = childCount; i < dataSize; i++) {
                ILineDataSet dataSet = dataSets.getDataSets().get(i);
                MarkerItemView itemView = createLegendItem(dataSet.getLabel(), "", dataSet.getColor());//第一次创建时值为空
                legendContainer.addView(itemView);
            }
        }
    }

    /**
     * Wraps the name, value and color in a MarkerItemData and binds it to a new MarkerItemView, so
     * each call creates a fresh view.
     */
    public MarkerItemView createLegendItem(String name, String value, int color) {
        if (PatchProxy.isSupport(new Object[]{name, value, new Integer(color)}, this, changeQuickRedirect, 12658745)) {
            return (MarkerItemView) PatchProxy.accessDispatch(new Object[]{name, value, new Integer(color)}, this, changeQuickRedirect, 12658745);
        }
        MarkerItemView.MarkerItemData itemData = new MarkerItemView.MarkerItemData();
        itemData.name = name;
        itemData.value = value;
        itemData.color = color;
        MarkerItemView itemView = new MarkerItemView(getContext());
        itemView.setData(itemData);
        return itemView;
    }

    /**
     * Creates the title label with full width, 10dp side margins, 1dp top and 6dp bottom margins
     * and 12sp dark text; refreshContent sets its text later.
     */
    public TextView createTitleView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14645608)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14645608);
        }
        TextView titleLabel = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DisplayUtils.dpToPx(1);
        lp.bottomMargin = DisplayUtils.dpToPx(6);
        lp.rightMargin = DisplayUtils.dpToPx(10);
        lp.leftMargin = DisplayUtils.dpToPx(10);
        titleLabel.setTextColor(Color.parseColor("#ff222222"));
        titleLabel.setTextSize(12);
        titleLabel.setLayoutParams(lp);
        return titleLabel;
    }

    /**
     * 设置 hover 时每个项目的名字
     */
    public void setDataSets(LineData dataSets) {
        if (PatchProxy.isSupport(new Object[]{dataSets}, this, changeQuickRedirect, 1610978)) {
            PatchProxy.accessDispatch(new Object[]{dataSets}, this, changeQuickRedirect, 1610978);
            return;
        }
        // The reference is stored even when null, which makes refreshContent return early until a
        // non-null LineData arrives.
        this.dataSets = dataSets;
        if (dataSets == null) {
            return;
        }
        addLegendItems();
    }

    /**
     * Returns the marker title for a column; defaultTitle is the x label at that position.
     */
    public abstract String getHoverTitle(int position, final String defaultTitle);

    public void setXValueList(List<String> ll) {
        this.xValueList = ll;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Decides which raw items setTrendData drops.
     */
    public abstract boolean isEmptyData(D data);

    /**
     * 设置原始数据
     */
    public void setTrendData(List<D> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 8095096)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 8095096);
            return;
        }
        // A null list keeps the previous dataList contents, while a non-null list replaces them,
        // even when it is empty.
        if (list != null) {
            dataList.clear();
            D data;
            for (int i = 0; i < list.size(); i++) {
                data = list.get(i);
                if (!isEmptyData(data)) {
                    dataList.add(data);
                }
            }
        }
    }
}
