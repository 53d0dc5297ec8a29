package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;

/**
 * Marker of the older box office trend chart: the highlighted day and its box. Points in the right
 * half of the line (of entryCount points) put the marker on their left, so it stays on the chart.
 */
public class BoxMarkerView extends MarkerView {
    private final TextView contentView;
    private final int entryCount;
    private boolean onLeft;

    public BoxMarkerView(Context context, int layoutResource, int entryCount) {
        super(context, layoutResource);
        this.entryCount = entryCount;
        this.contentView = (TextView) findViewById(R.id.tv_marker);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        super.refreshContent(entry, highlight);
        TicketBoxTrend trend = (TicketBoxTrend) entry.getData();
        contentView.setText(trend.date + " " + trend.box);
        onLeft = entry.getX() > entryCount / 2;
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(onLeft ? -getWidth() : 0, -getHeight());
    }
}
