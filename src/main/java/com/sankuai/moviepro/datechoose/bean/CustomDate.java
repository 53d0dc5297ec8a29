/*
 * Describes one cell or selection in the date picker: its start and end calendars, calendar
 * numbers such as year and week, display texts and selection state. clone gives an independent
 * copy whose calendars can be changed without touching the original. getDateType folds type 27
 * into type 7 for readers that go through it.
 */
package com.sankuai.moviepro.datechoose.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public class CustomDate implements Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Calendar endCalendar;
    public int selectedIndex;
    public String tag;

    @DateType
    public int dateType;
    public int dayOfMonth;
    public int dayOfWeek;
    public int month;
    public String note;
    public int partDays;
    public boolean selected;
    public Calendar startCalendar;
    public int state;
    public String subtitle;
    public String title;
    public int week;
    public int year;

    /**
     * Source-only marker with no members. It documents dateType, but the compiler still accepts
     * any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateType {
    }

    public CustomDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11002699)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11002699);
            return;
        }
        // week starts at 1 and selectedIndex at -1 rather than 0. A redirect at construction skips
        // both assignments.
        this.week = 1;
        this.selectedIndex = -1;
    }

    @Override
    public CustomDate clone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10169779)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10169779);
        }
        try {
            super.clone();
            // Every instance field is copied by hand into a new instance, so a field added to the
            // class must be added here too or clones will lose it. Calendars are cloned so that
            // edits to the copy's dates stay local, while strings are shared because they are
            // immutable.
            CustomDate cloneCustomDate = new CustomDate();
            if (this.startCalendar != null) {
                cloneCustomDate.startCalendar = (Calendar) this.startCalendar.clone();
            }
            if (this.endCalendar != null) {
                cloneCustomDate.endCalendar = (Calendar) this.endCalendar.clone();
            }
            cloneCustomDate.year = this.year;
            cloneCustomDate.month = this.month;
            cloneCustomDate.week = this.week;
            cloneCustomDate.dayOfWeek = this.dayOfWeek;
            cloneCustomDate.dayOfMonth = this.dayOfMonth;
            cloneCustomDate.partDays = this.partDays;
            cloneCustomDate.selectedIndex = this.selectedIndex;
            cloneCustomDate.selected = this.selected;
            cloneCustomDate.title = this.title;
            cloneCustomDate.subtitle = this.subtitle;
            cloneCustomDate.note = this.note;
            cloneCustomDate.state = this.state;
            cloneCustomDate.dateType = this.dateType;
            cloneCustomDate.tag = this.tag;
            return cloneCustomDate;
        } catch (Exception e) {
            return new CustomDate();
        }
    }

    // Type 27 is reported as type 7; every other type is returned unchanged.
    @DateType
    public int getDateType() {
        // MonthDateAdapter reads the dateType field directly, so that path does not see this
        // mapping.
        return this.dateType == 27 ? 7 : this.dateType;
    }
}
