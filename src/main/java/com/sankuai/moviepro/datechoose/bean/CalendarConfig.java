/*
 * Holds the settings of a configurable calendar picker as a Serializable set of public fields. The
 * constructor fills in defaults. fillStartDefaults and fillEndDefaults then copy one text into
 * whichever start-side or end-side text fields are still empty, so values a caller set beforehand
 * are kept. No field is validated or linked to another here; what each field does depends on the
 * code that reads it.
 */
package com.sankuai.moviepro.datechoose.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.datechoose.view.DateChooseWidget;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalendarConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean allowRange;
    public boolean autoClose;
    public String beginAlt;
    public String beginFull;
    public String beginLong;
    /** Tip shown at the top of the calendar; also the title when the type has none. */
    public String locale;
    /** When true, confirming without a chosen date is allowed. */
    public boolean allowEmpty;
    /** Labels of the start and end of a chosen range. */
    public String rangeStartText;
    public String rangeEndText;
    public String beginMedium;
    public String beginShort;
    /**
     * Object fields the constructor leaves out, such as dateSpans, dateRecords, highlightDays and
     * calendarTypes, stay null until set. holidays is the only list given an empty instance.
     */
    public List<DateOption2> dateSpans;
    public List<DateRecord> dateRecords;
    public String dayLabel;
    public int defaultIndex;
    public DateChooseWidget.DateChooseParams defaultDate;
    public boolean darkMode;
    public String emptyText;
    public boolean enabled;
    public String endDefault;
    public DateChooseWidget.DateChooseParams endDate;
    public String endLabel;
    public String endPlaceholder;
    public int extraDays;
    public String finishText;
    public String finishShort;
    public String finishLong;
    public String finishMedium;
    public String footerText;
    public int footerSize;
    public String heading;
    public List<Integer> highlightDays;
    public List<String> holidays;
    public String hintText;
    public String startLabel;
    public List<CalendarDateV1.CalendarType> calendarTypes;
    public int maxSelect;
    public long maxMillis;
    public int minDay;
    public int minMonth;
    public long minMillis;
    public int minYear;
    public boolean multiSelect;
    public boolean reverse;
    public int weekStart;
    public String weekLabel;
    public boolean showCurrentMonth;
    public boolean showFooter;
    public boolean showHeader;
    public boolean showLunar;
    public boolean showMonthTitle;
    public boolean showSelectedOnly;
    public boolean showToday;
    public boolean showWeekend;
    public boolean showYear;
    public int spacing;
    public boolean lunarEnabled;
    public int columns;
    public int offset;
    public int headerSize;
    public int gapDp;
    public String cancelText;
    public String confirmText;
    public String tipText;
    public int rangeLimit;
    public int pickMode;
    public boolean scrollLoop;
    public DateChooseWidget.DateChooseParams startDate;
    public String startDefault;
    public boolean showSellHoliday;
    public String titleText;
    /** Set for the combined (several calendar types) picker opened from a web page. */
    public boolean combinedMode;
    public boolean fromKnb;

    public CalendarConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect handles construction, none of the defaults below are applied and every
        // field keeps its Java default.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9339773)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9339773);
            return;
        }
        // Fields not assigned below, such as heading, hintText, cancelText and confirmText, stay
        // null, while most text fields set here start as empty strings. TextUtils.isEmpty in the
        // fill methods treats null and empty alike. maxSelect and defaultIndex start at -1, unlike
        // the other counters, which start at 0 or at a fixed size such as columns 1 and rangeLimit
        // 90.
        this.pickMode = 0;
        this.maxSelect = -1;
        this.minYear = 0;
        this.minMonth = 0;
        this.minDay = 0;
        this.extraDays = 0;
        this.offset = 0;
        this.spacing = 0;
        this.columns = 1;
        this.showToday = true;
        this.minMillis = 0;
        this.maxMillis = 0;
        this.showHeader = true;
        this.showFooter = true;
        this.showWeekend = true;
        this.showMonthTitle = true;
        this.showYear = true;
        this.multiSelect = false;
        this.allowRange = false;
        this.enabled = true;
        this.autoClose = false;
        this.scrollLoop = false;
        this.reverse = false;
        this.rangeLimit = 90;
        this.gapDp = 8;
        this.headerSize = 12;
        this.footerSize = 10;
        this.titleText = "";
        this.holidays = new ArrayList<>();
        this.finishText = "";
        this.beginShort = "";
        this.finishShort = "";
        this.beginLong = "";
        this.finishLong = "";
        this.beginMedium = "";
        this.finishMedium = "";
        this.beginFull = "";
        this.beginAlt = "";
        this.startDefault = "";
        this.endDefault = "";
        this.endPlaceholder = "";
        this.weekStart = 0;
        this.showCurrentMonth = true;
        this.showSelectedOnly = false;
        this.defaultIndex = -1;
        this.lunarEnabled = false;
        this.darkMode = false;
    }

    public void fillStartDefaults(String value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16727358)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16727358);
            return;
        }
        // Only empty fields are replaced, so a second call keeps the first non-empty value, and a
        // null or empty value leaves the fields empty. startDefault and four begin fields are
        // filled here; beginAlt is filled by fillEndDefaults instead.
        if (TextUtils.isEmpty(this.startDefault)) {
            this.startDefault = value;
        }
        if (TextUtils.isEmpty(this.beginShort)) {
            this.beginShort = value;
        }
        if (TextUtils.isEmpty(this.beginLong)) {
            this.beginLong = value;
        }
        if (TextUtils.isEmpty(this.beginMedium)) {
            this.beginMedium = value;
        }
        if (TextUtils.isEmpty(this.beginFull)) {
            this.beginFull = value;
        }
    }

    public void fillEndDefaults(String value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5937110)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5937110);
            return;
        }
        // beginAlt is filled here along with finishText and the three sized finish fields, under
        // the same keep-if-set rule. endDefault and endPlaceholder are filled by neither method.
        if (TextUtils.isEmpty(this.beginAlt)) {
            this.beginAlt = value;
        }
        if (TextUtils.isEmpty(this.finishText)) {
            this.finishText = value;
        }
        if (TextUtils.isEmpty(this.finishShort)) {
            this.finishShort = value;
        }
        if (TextUtils.isEmpty(this.finishLong)) {
            this.finishLong = value;
        }
        if (TextUtils.isEmpty(this.finishMedium)) {
            this.finishMedium = value;
        }
    }
}
