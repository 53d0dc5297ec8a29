/*
 * Builds a tooltip for platform box-office or heat lines. setData stores the x-axis labels and the
 * chart's LineData, and refreshContent reads each data set's GraphPoint at the highlighted index.
 * A header row with the date and week goes into listContainer. With a single data set, the value
 * row follows it there, named by getPlatformName; with several, each visible set adds a labelled,
 * line-colored row to valueContainer.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.sankuai.moviepro.model.entities.wbmoviedetail.GraphPoint;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.List;

public class PlatformMarkerView extends MarkerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout listContainer;
    public LineData chartData;
    public List<String> labels;
    public LinearLayout valueContainer;

    public PlatformMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 12034741)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 12034741);
            return;
        }
        // listContainer holds the header row, plus the value row when there is one data set;
        // valueContainer holds the per-set rows when there are several.
        listContainer = (LinearLayout) findViewById(R.id.anf);
        valueContainer = (LinearLayout) findViewById(R.id.ca8);
    }


    public void setData(List<String> labels, LineData chartData) {
        this.chartData = chartData;
        this.labels = labels;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, changeQuickRedirect, 859440)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, changeQuickRedirect, 859440);
            return;
        }
        // Both containers are emptied before any early return, so an empty or out-of-range
        // highlight leaves the tooltip blank.
        listContainer.removeAllViews();
        valueContainer.removeAllViews();

        //labels为空
        if (CollectionUtils.isEmpty(labels)) {
            return;
        }

        //超过范围
        int x = (int) e.getX();
        // labels is indexed by the truncated x, so x must be below labels.size(); with 7 labels, x
        // 7.0 shows nothing.
        if (x > labels.size() - 1) {
            return;
        }

        //描述
        String date = labels.get(x);
        List<ILineDataSet> lines = chartData.getDataSets();
        for (int i = 0; i < lines.size(); i++) {
            // A fresh row is inflated on each pass as a possible header, with its R.id.bba child
            // hidden.
            View weekDateView = LayoutInflater.from(getContext()).inflate(R.layout.acv, this, false);
            weekDateView.findViewById(R.id.bba).setVisibility(View.GONE);
            LineDataSet set = (LineDataSet) lines.get(i);
            // A data set shorter than the index ends the whole refresh, not just this pass, so
            // sets after it get no rows.
            if (x > set.getEntryCount() - 1) {
                return;
            }
            Entry currentEntry = set.getEntryForIndex(x);
            if (currentEntry.getData() instanceof GraphPoint) {
                GraphPoint point = (GraphPoint) currentEntry.getData();
                if (point == null) {
                    return;
                }
                // Orientation is reset from each point's platType, so the last data set to reach
                // here decides it: platType 0 stacks rows vertically, and any other value lays
                // them side by side.
                if (point.platType == 0) {
                    listContainer.setOrientation(LinearLayout.VERTICAL);
                } else {
                    listContainer.setOrientation(LinearLayout.HORIZONTAL);
                }

                TextView num = weekDateView.findViewById(R.id.ax9);
                TextView value = weekDateView.findViewById(R.id.ca_);
                // A point with no dateTimeDesc adds a row holding the axis label and the no-data
                // text, with no value row. This happens for each data set that reaches here.
                if (TextUtils.isEmpty(point.dateTimeDesc)) {
                    num.setText(date);
                    value.setText("暂无数据");
                    num.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                    listContainer.addView(weekDateView);
                } else {
                    // Only the first data set writes the header row, using the point's date and
                    // week. Later sets go straight to their own value row.
                    if (i == 0) {
                        num.setText(point.dateTimeDesc);
                        num.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                        value.setText(point.week);
                        listContainer.addView(weekDateView);
                    }
                    // A point with no valueDesc gets no value row, though set 0's header has
                    // already been added.
                    if (TextUtils.isEmpty(point.valueDesc)) {
                        continue;
                    }
                    weekDateView = LayoutInflater.from(getContext()).inflate(R.layout.acv, this, false);
                    num = weekDateView.findViewById(R.id.ax9);
                    value = weekDateView.findViewById(R.id.ca_);
                    value.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
                    // The value text takes the data set's own line color.
                    value.setTextColor(set.getColor());
                    value.setText(point.valueDesc);

                    // With exactly one data set, the value row goes into listContainer with red
                    // label text naming the platform type. A non-zero platType prefixes that name
                    // with two spaces.
                    if (lines.size() == 1) {
                        num.setTextColor(Color.parseColor("#EB0029"));
                        if (point.platType == 0) {
                            num.setText(getPlatformName(point.platType, point.dataType));
                        } else {
                            num.setText("  " + getPlatformName(point.platType, point.dataType));
                        }
                        weekDateView.findViewById(R.id.bba).setVisibility(View.GONE);
                        listContainer.addView(weekDateView);
                    } else {
                        // With several sets, each row is named by its set label and goes into
                        // valueContainer only when the set is visible. The last set's R.id.bba
                        // child is hidden.
                        num.setText(set.getLabel());
                        if (set.isVisible()) {
                            if (i == lines.size() - 1) {
                                weekDateView.findViewById(R.id.bba).setVisibility(View.GONE);
                            }
                            valueContainer.addView(weekDateView);
                        }

                    }

                }
            }

        }
    }

    /**
     * Platform type 0 always maps to the box-office label. For other types, dataType 0 also gives
     * the box-office label, and any other dataType gives the heat-value label.
     */
    public final String getPlatformName(int type, int dataType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(dataType)}, this, changeQuickRedirect, 7651184)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(type), new Integer(dataType)}, this, changeQuickRedirect, 7651184);
        }
        if (type == 0) {
            return "分账票房";
        }
        if (dataType == 0) {
            return "分账票房";
        }
        return "热度值";
    }

}
