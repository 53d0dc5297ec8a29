/*
 * Builds the tooltip for an episode line chart. setData supplies the chart's LineData and the
 * type-name list. When the chart highlights a point, refreshContent rebuilds episodeContainer with
 * one header row, then adds one row for each data set that holds an EpisodeInfo at the highlighted
 * index, labelled through getTypeName. Each changeQuickRedirect/PatchProxy check lets an installed
 * patch run in place of the method body, which then returns early.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.EpisodeInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.TypeName;

import java.util.List;

public class EpisodeMarkerView extends MarkerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LineData chartData;
    public LinearLayout episodeContainer;
    public List<TypeName> typeNames;

    /**
     * The super constructor inflates layoutResource into this view, so the container lookup below
     * finds a child of that layout.
     */
    public EpisodeMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 345477)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 345477);
            return;
        }
        episodeContainer = (LinearLayout) findViewById(R.id.anf);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, changeQuickRedirect, 10498808)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, changeQuickRedirect, 10498808);
            return;
        }
        // Rows are rebuilt on every highlight, so the old rows must be removed first or they would
        // pile up.
        episodeContainer.removeAllViews();
        // x is truncated to an entry index so every data set is read at the same position; for
        // example, x 3.0 reads the fourth entry of each set.
        int x = (int) e.getX();
        List<ILineDataSet> lines = chartData.getDataSets();
        View weekDateView = LayoutInflater.from(getContext()).inflate(R.layout.ac_, this, false);
        TextView num = weekDateView.findViewById(R.id.ax9);
        TextView value = weekDateView.findViewById(R.id.ca_);
        // The header row shows no value, but INVISIBLE keeps the value slot's space in the layout.
        value.setVisibility(View.INVISIBLE);
        episodeContainer.addView(weekDateView);
        for (int i = 0; i < lines.size(); i++) {
            LineDataSet set = (LineDataSet) lines.get(i);
            // Each data set's label must be an integer string naming its type; any other label
            // makes parseInt throw NumberFormatException.
            int curType = Integer.parseInt(set.getLabel());
            // A set shorter than the highlighted index is skipped rather than ending the loop, so
            // the remaining sets still get rows.
            if (x > set.getEntryCount() - 1) {
                continue;
            }
            Entry currentEntry = set.getEntryForIndex(x);
            if (!(currentEntry.getData() instanceof EpisodeInfo)) {
                continue;
            }
            EpisodeInfo info = (EpisodeInfo) currentEntry.getData();
            // The header text comes only from the first data set's EpisodeInfo; if set 0 is
            // skipped above, the header's num text is not set on this refresh.
            if (i == 0) {
                num.setText(info.curEpisodeDesc);
            }
            weekDateView = LayoutInflater.from(getContext()).inflate(R.layout.ac_, this, false);
            num = weekDateView.findViewById(R.id.ax9);
            num.setText(getTypeName(curType));
            value = weekDateView.findViewById(R.id.ca_);
            // Colors cycle through ChartUtils.lineColors by data set index: with 4 colors, the
            // sixth set (i = 5) uses color 1. The value text is valueDesc followed directly by
            // unitDesc.
            value.setTextColor(getContext().getResources().getColor(ChartUtils.lineColors[i % ChartUtils.lineColors.length]));
            value.setText(info.valueDesc + info.unitDesc);
            episodeContainer.addView(weekDateView);
            // Hidden data sets still get a row, but it is GONE so it takes no space.
            if (set.isVisible()) {
                weekDateView.setVisibility(VISIBLE);
            } else {
                weekDateView.setVisibility(View.GONE);
            }
        }
        // The base class refresh runs only after all rows have been added.
        super.refreshContent(e, highlight);
    }

    /**
     * Searches typeNames in order and returns the name of the first entry whose type equals the
     * argument. A null or empty list, or no match, gives an empty string.
     */
    public final String getTypeName(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, 16018438)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, 16018438);
        }
        if (CollectionUtils.isEmpty(typeNames)) {
            return "";
        }

        for (TypeName typeName : typeNames) {
            if (typeName.type == type) {
                return typeName.name;
            }
        }
        return "";
    }

    /**
     * Must be called before the chart highlights a point, since refreshContent reads chartData
     * without a null check.
     */
    public void setData(LineData chartData, List<TypeName> typeNames) {
        this.chartData = chartData;
        this.typeNames = typeNames;
    }

}
