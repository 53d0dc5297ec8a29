/*
 * Specialises SimpleDateView so that its two range checks compare the shown date with the critical
 * date by calendar day instead of by exact time. Both checks read the inherited currentDate and
 * criticalDate fields. The week-range check uses their end calendars, and the period check uses
 * their start calendars. Any two instants that share a year, month and day count as equal. Every
 * constructor and method first asks PatchProxy whether a patch applies and, if it does, dispatches
 * to it.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public class CriticalDateView extends SimpleDateView {
    /**
     * Patch hook passed to each PatchProxy.isSupport call below; a method's own body runs only
     * when that call returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CriticalDateView(Context context) {
        super(context);
        // The super constructor has already run at this point, so a patch can only add work after
        // it, not replace it.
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

    public CriticalDateView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "1e08e6b2d60ab4237accaaca0eabbabc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "1e08e6b2d60ab4237accaaca0eabbabc");
        }
    }

    @Override
    public boolean isOutOfWeekRange() {
        // A patched method returns the patch's boxed Boolean and skips the day comparison.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f65d2866ff9dfd8611b9a755c52f382", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f65d2866ff9dfd8611b9a755c52f382")).booleanValue();
        }
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. For example, a current end
        // of 3 March 23:59 against a critical end of 5 March 00:00 gives true, while 5 March 18:00
        // against 5 March 00:00 gives false.
        Calendar currentEnd = this.currentDate.endCalendar;
        Calendar criticalEnd = this.criticalDate.endCalendar;
        // true only when the days differ and the current one is not after the critical one
        return (currentEnd.get(1) == criticalEnd.get(1) && currentEnd.get(2) == criticalEnd.get(2) && currentEnd.get(5) == criticalEnd.get(5)) ? false : currentEnd.getTimeInMillis() <= criticalEnd.getTimeInMillis();
    }

    @Override
    public boolean isDifferentPeriod(int minYearAndWeek, int currentYearAndWeek) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minYearAndWeek), new Integer(currentYearAndWeek)}, this, changeQuickRedirect, false, "a7dcc65d971ee6fad5f3f2442202e3e9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(minYearAndWeek), new Integer(currentYearAndWeek)}, this, changeQuickRedirect, false, "a7dcc65d971ee6fad5f3f2442202e3e9")).booleanValue();
        }
        // Mirrors the week-range check, but on start calendars and with a strictly-later test. A
        // current start of 10 June against a critical start of 8 June gives true, 6 June gives
        // false, and any time on 8 June gives false.
        Calendar currentStart = this.currentDate.startCalendar;
        Calendar criticalStart = this.criticalDate.startCalendar;
        // true only when the days differ and the current one is after the critical one
        return (currentStart.get(1) == criticalStart.get(1) && currentStart.get(2) == criticalStart.get(2) && currentStart.get(5) == criticalStart.get(5)) ? false : currentStart.getTimeInMillis() > criticalStart.getTimeInMillis();
    }
}
