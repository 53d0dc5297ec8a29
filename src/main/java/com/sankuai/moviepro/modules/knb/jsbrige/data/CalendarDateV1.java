/*
 * Plain public-field holders describe a calendar setup. The top-level object carries a date range,
 * a list of DateOption2, special cells and an optional CombinedCalendar. CombinedCalendar in turn
 * lists CalendarType entries and BoardData groups of ScheduleVO. Only WeekCbData is Parcelable,
 * and its writeToParcel and Parcel constructor must stay in step. The CalendarDateV1 constructor
 * and both WeekCbData parcel methods first ask PatchProxy.isSupport; when it returns true, they
 * pass the call to PatchProxy.accessDispatch and return without running their own body.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.datechoose.bean.DateOption2;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class CalendarDateV1 implements Serializable {
    /**
     * Type codes are plain ints that are neither sequential nor ordered (TYPE_YEAR is 3,
     * TYPE_QUARTER 31, TYPE_ROLE_SCHEDULE 32), so compare them only by equality, and keep each new
     * code distinct from all nine values here.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_CUSTOM = 4;
    public static final int TYPE_SCHEDULE = 7;
    public static final int TYPE_ROLE_SCHEDULE = 32;
    public static final int TYPE_QUARTER = 31;
    public static final int TYPE_HALF_YEAR = 33;
    public static final int TYPE_YEAR = 3;
    /**
     * Shared hook passed to every PatchProxy call in this class; nothing in this file assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String startDate;
    public String endDate;
    public int maxInterval;
    public List<DateOption2> list;
    public String mode;
    public String minDate;
    public String maxDate;
    public ArrayList<SpecialCell> specialDates;
    public ArrayList<SpecialCell> specialList;
    public boolean showPreSale;
    public String selectedDate;
    public CombinedCalendar combinedCalendar;
    public int pageName;
    public boolean needScrollToTop = false;
    public boolean backToToday;
    public String backToTodayStr;

    /**
     * With no patch taking over, list is seeded with an empty ArrayList, so callers can add to it
     * without a null check. If a patch dispatches, the early return skips that line and list stays
     * null unless the patch sets it. specialDates, specialList, combinedCalendar and the String
     * fields always start null.
     */
    public CalendarDateV1() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 274780)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 274780);
            return;
        }
        list = new ArrayList<>();
    }

    @Keep
    public static class CalendarType implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public int type;
        public int maxSelectedCount;
        public String startDate;
        public String endDate;
        public String minDate;
        public String maxDate;
        public boolean isRangeModel;
        public boolean isCalendarScheduleV2;
        public int maxDays;
    }

    @Keep
    public static class SpecialCell implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String date;
        public String desc;
        public String descColor;
    }

    @Keep
    public static class CombinedCalendar {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<CalendarType> calendarTypeList;
        public int defaultCalendarType;
        public String selectedDate;
        public String selectedEndDate;
        public List<BoardData> calendarData;
        public int selectedScheduleId;
        public List<Integer> selectedScheduleIdList;
    }

    @Keep
    public static class BoardData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public List<ScheduleVO> list;
    }

    @Keep
    public static class WeekCbData implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int year;
        public int week;

        public String startDate;
        public String endDate;

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special contents such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 458563)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 458563);
                return;
            }
            // The write order is int year, int week, then the two strings. The Parcel constructor
            // reads in exactly this order, so any added or reordered field must change both, or
            // later values come from the wrong slots; swapping the first two writes alone would
            // return year and week exchanged.
            dest.writeInt(this.year);
            dest.writeInt(this.week);
            dest.writeString(this.startDate);
            dest.writeString(this.endDate);
        }

        /**
         * Direct-construction path; it runs no patch check and leaves every field at its default.
         */
        public WeekCbData() {
        }

        public WeekCbData(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 1592328)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 1592328);
                return;
            }
            // Reads mirror writeToParcel's order; startDate and endDate come back null if null was
            // written.
            this.year = in.readInt();
            this.week = in.readInt();
            this.startDate = in.readString();
            this.endDate = in.readString();
        }

        public static final Parcelable.Creator<WeekCbData> CREATOR = new Parcelable.Creator<WeekCbData>() {
            @Override
            public WeekCbData createFromParcel(Parcel source) {
                return new WeekCbData(source);
            }

            @Override
            public WeekCbData[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, for the framework to
                // populate.
                return new WeekCbData[size];
            }
        };
    }
}
