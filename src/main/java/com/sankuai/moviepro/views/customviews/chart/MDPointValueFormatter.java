/*
 * Supplies chart value labels from MDPoint data attached to entries. Only points of type 2 or 6
 * get text, namely their pointDesc lines joined by newlines. Every other case gives an empty
 * string.
 */
package com.sankuai.moviepro.views.customviews.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MDPoint;

public class MDPointValueFormatter implements IValueFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.github.mikephil.charting.formatter.IValueFormatter
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        Object[] objArr = {Float.valueOf(value), entry, Integer.valueOf(dataSetIndex), viewPortHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5341874)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5341874);
        } else if (entry.getData() instanceof MDPoint) {
            MDPoint point = (MDPoint) entry.getData();
            int type = point.type;
            if (type == 2 || type == 6) {
                if (ListUtils.isEmpty(point.pointDesc)) {
                    return "";
                }
                if (point.pointDesc.size() == 1) {
                    return point.pointDesc.get(0);
                }
                // Joins the lines with a newline between them but none after the last, so a, b and
                // c give "a\nb\nc".
                StringBuilder sb = new StringBuilder();
                int size = point.pointDesc.size();
                for (int index = 0; index < size - 1; index++) {
                    sb.append(point.pointDesc.get(index));
                    sb.append('\n');
                }
                sb.append(point.pointDesc.get(size - 1));
                return sb.toString();
            }
        }
        return "";
    }
}
