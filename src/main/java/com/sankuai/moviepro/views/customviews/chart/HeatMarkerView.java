/*
 * Fills a chart marker with the date and heat text of the highlighted entry, whose data must be a
 * Heat. The date line is built three ways. A timestamp equal to the current time in
 * DATE_TIME_FORMAT is marked as today. Otherwise it becomes an hour range plus weekday when an
 * earlier hour can be derived. If neither applies, the raw text is followed by the weekday.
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
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.Heat;

public class HeatMarkerView extends MarkerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView dateView;
    public TextView heatView;

    public HeatMarkerView(Context context, int layoutId) {
        super(context, layoutId);
        Object[] objArr = {context, Integer.valueOf(layoutId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10555945)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10555945);
            return;
        }
        this.dateView = (TextView) findViewById(R.id.a3o);
        this.heatView = (TextView) findViewById(R.id.bfr);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        Object[] objArr = {entry, highlight};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1559002)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1559002);
            return;
        }
        super.refreshContent(entry, highlight);
        // The cast needs every entry in the chart to carry a Heat as its data.
        Heat heat = (Heat) entry.getData();
        // With an empty description, both text views keep the text from the previous highlight.
        if (!TextUtils.isEmpty(heat.dateTimeDesc)) {
            String format = DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_TIME_FORMAT);
            String startHour = "";
            StringBuilder sb = new StringBuilder();
            // Equality with the current time formatted the same way marks the entry as today, and
            // the raw text is followed by 今天.
            if (format.equals(heat.dateTimeDesc)) {
                sb.append(heat.dateTimeDesc);
                sb.append("今天");
            } else {
                String[] parts = heat.dateTimeDesc.split(" ");
                if (parts != null && parts.length > 1) {
                    // The part after the first space is passed to previousHour to get the start of
                    // the range.
                    startHour = DateUtils.previousHour(parts[1]);
                }
                // If previousHour returns 14:00 for <day> 15:00, the line reads <day> 14:00-15:00
                // then the weekday.
                if (!TextUtils.isEmpty(startHour)) {
                    sb.append(parts[0]);
                    sb.append(" ");
                    sb.append(startHour);
                    sb.append("-");
                    sb.append(parts[1]);
                    sb.append(" ");
                    sb.append(DateUtils.weekdayName(DateUtils.parseDate(heat.dateTimeDesc, DateUtils.DATE_TIME_FORMAT)));
                } else {
                    // With no start hour, the weekday follows the raw text with no space between
                    // them.
                    sb.append(heat.dateTimeDesc);
                    sb.append(DateUtils.weekdayName(DateUtils.parseDate(heat.dateTimeDesc, DateUtils.DATE_TIME_FORMAT)));
                }
            }
            String dateText = sb.toString();
            String heatText = "有效播放量" + heat.currHeatDesc;
            this.dateView.setText(dateText);
            this.heatView.setText(heatText);
            this.heatView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        }
    }
}
