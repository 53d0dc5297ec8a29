/*
 * Fills a two-line heat tooltip from the GraphPoint attached to the highlighted entry. The first
 * line is a title built from the point's date or hour, and the second is the heat value in a
 * custom font. The constructor caches both TextViews from the inflated layout, and refreshContent
 * writes into them.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.wbmoviedetail.GraphPoint;

public class HeatMarkerView2 extends MarkerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView heatView;

    public HeatMarkerView2(Context context, int layoutResource) {
        super(context, layoutResource);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 10866370)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(layoutResource)}, this, changeQuickRedirect, 10866370);
            return;
        }
        titleView = (TextView) findViewById(R.id.a3o);
        heatView = (TextView) findViewById(R.id.bfr);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (PatchProxy.isSupport(new Object[]{e, highlight}, this, changeQuickRedirect, 4864207)) {
            PatchProxy.accessDispatch(new Object[]{e, highlight}, this, changeQuickRedirect, 4864207);
            return;
        }
        // The base refresh runs before the texts are set below.
        super.refreshContent(e, highlight);
        // Every highlighted entry must carry a GraphPoint, or the cast throws. A point with no
        // dateTimeDesc leaves both texts as they were.
        GraphPoint point = (GraphPoint) e.getData();
        if (TextUtils.isEmpty(point.dateTimeDesc)) {
            return;
        }
        String today = DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_FORMAT);
        // dataType 2 marks a day point. Its dateTimeDesc is compared with today's date in
        // DateUtils.DATE_FORMAT, and the title gets the today suffix on a match or the point's
        // week text otherwise.
        if (point.dataType == 2) {
            if (today.equals(point.dateTimeDesc)) {
                titleView.setText(point.dateTimeDesc + "今天");
            } else {
                titleView.setText(point.dateTimeDesc + point.week);
            }
        } else {
            // Any other dataType is treated as hourly, so dateTimeDesc must be an integer hour.
            // With week "W" and dateTimeDesc "9", the title reads "W9:00-10:00"; hour 23 gives
            // "23:00-24:00" because no wrap is applied.
            String date = point.week + point.dateTimeDesc;
            int hour = Integer.parseInt(point.dateTimeDesc);
            titleView.setText(date + ":00" + "-" + ((hour + 1) + ":00"));
        }
        heatView.setTypeface(FontUtils.loadFont(getContext(),"fonts/maoyanheiti_regular.otf"));
        heatView.setText("热度值" + point.valueDesc);
    }
}
