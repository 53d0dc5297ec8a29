package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

/**
 * Compares the current date with the critical date by calendar day, so two times on the same day
 * never count as out of range or as a different period.
 */
public class CriticalDateView extends SimpleDateView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CriticalDateView(Context context) {
        super(context);
        // When a Robust patch is installed for this constructor, it runs after the superclass
        // constructor has already finished.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "dbae1e5be5112b3238a3a6f8e1c26c14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "dbae1e5be5112b3238a3a6f8e1c26c14");
        }
    }

    public CriticalDateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f501a05d45a0e38462057c9171daf069", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f501a05d45a0e38462057c9171daf069");
        }
    }

    public CriticalDateView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "1e08e6b2d60ab4237accaaca0eabbabc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "1e08e6b2d60ab4237accaaca0eabbabc");
        }
    }

    @Override
    public boolean isOutOfWeekRange() {
        // When a patch is installed, its result replaces the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f65d2866ff9dfd8611b9a755c52f382", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f65d2866ff9dfd8611b9a755c52f382")).booleanValue();
        }
        // Indices 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. For example, a current end
        // on the 5th against a critical end on the 6th gives true.
        Calendar calendar = this.currentDate.endCalendar;
        Calendar calendar2 = this.criticalDate.endCalendar;
        // true only when the days differ and the current one is not after the critical one
        return (calendar.get(1) == calendar2.get(1) && calendar.get(2) == calendar2.get(2) && calendar.get(5) == calendar2.get(5)) ? false : calendar.getTimeInMillis() <= calendar2.getTimeInMillis();
    }

    @Override
    public boolean isDifferentPeriod(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "a7dcc65d971ee6fad5f3f2442202e3e9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "a7dcc65d971ee6fad5f3f2442202e3e9")).booleanValue();
        }
        // Uses the start calendars, not the end ones. For example, a current start on the 7th
        // against a critical start on the 6th gives true.
        Calendar calendar = this.currentDate.startCalendar;
        Calendar calendar2 = this.criticalDate.startCalendar;
        // true only when the days differ and the current one is after the critical one
        return (calendar.get(1) == calendar2.get(1) && calendar.get(2) == calendar2.get(2) && calendar.get(5) == calendar2.get(5)) ? false : calendar.getTimeInMillis() > calendar2.getTimeInMillis();
    }
}
