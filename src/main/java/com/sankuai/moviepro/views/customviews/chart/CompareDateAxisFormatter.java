/*
 * Axis label formatter that looks up the label text for an x index through IndexAxisValueFormatter
 * and reshapes it according to dateType. Week labels keep the text after the first character of
 * their second word, and daily labels become month/day. Monthly labels become the month number and
 * yearly labels the year. setLabels replaces the label array.
 */
package com.sankuai.moviepro.views.customviews.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

public class CompareDateAxisFormatter extends IndexAxisValueFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int dateType;

    public CompareDateAxisFormatter(List labels) {
        super(labels);
        Object[] args = {labels};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1638984)) {
            PatchProxy.accessDispatch(args, this, redirect, 1638984);
            return;
        }
        // Default dateType, which formats labels as daily dates.
        this.dateType = 4;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Object[] args = {new Float(value), axis};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14067332)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 14067332);
        }
        String label = super.getFormattedValue(value, axis);
        try {
            // For week labels, a second token such as "X12" becomes "12". A label without a space
            // falls through to date parsing.
            if (this.dateType == 5 && label.contains(" ")) {
                String weekPart = label.split(" ")[1];
                return weekPart.substring(1, weekPart.length());
            }
            // Parsing comes before the type check. A label that is not a compact date therefore
            // yields an empty string from the catch, even for types that would otherwise return it
            // unchanged.
            Calendar calendar = DateUtils.parseCalendar(label, DateUtils.DATE_COMPACT_FORMAT);
            int type = this.dateType;
            if (type == 4) {
                return DateUtils.convertFormat(label, DateUtils.DATE_COMPACT_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT);
            }
            if (type == 6) {
                // Calendar months start at 0, hence the +1.
                return (calendar.get(2) + 1) + "月";
            } else if (type != 7) {
                return label;
            } else {
                return calendar.get(1) + "年";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setLabels(List<String> labels) {
        Object[] args = {labels};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 445845)) {
            PatchProxy.accessDispatch(args, this, redirect, 445845);
        } else if (labels != null) {
            setValues(labels.toArray(new String[0]));
        }
    }
}
