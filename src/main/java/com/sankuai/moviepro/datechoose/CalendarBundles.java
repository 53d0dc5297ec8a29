/*
 * Turns a CalendarDateV1 description into a Bundle of date-picker options built with
 * DateChooseBuilder. buildBundle first derives the initial selection: it reads
 * defaultCalendarType, checks whether a matching entry in calendarTypeList is marked as a range,
 * and builds a CustomDate from selectedDate and selectedEndDate. It then applies the page name,
 * the combined and knb flags, the type list and the disabled days. Next it walks calendarTypeList
 * once, calling a builder setter chosen by each entry's type. isOnOrBeforeToday picks the label
 * for type 0, and scheduleIdIfDefault passes the selected schedule id only to the default type's
 * params.
 */
package com.sankuai.moviepro.datechoose;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.view.DateChooseWidget;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class CalendarBundles {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null when the input is null, when its combinedCalendar is null, or when
     * calendarTypeList is empty, so callers must check for null. Otherwise all configuration goes
     * through one builder, which is turned into a Bundle once at the end.
     */
    public static Bundle buildBundle(CalendarDateV1 calendarDateV1) {
        Object[] objArr = {calendarDateV1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11404261)) {
            return (Bundle) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11404261);
        } else if (calendarDateV1 == null) {
            return null;
        } else {
            CalendarDateV1.CombinedCalendar combinedCalendar = calendarDateV1.combinedCalendar;
            if (combinedCalendar == null || ListUtils.isEmpty(combinedCalendar.calendarTypeList)) {
                return null;
            }
            // Set only when calendarTypeList holds an entry of the default type with isRangeModel
            // true. Exactly one of the branches below runs, so this shared flag is read once.
            boolean rangeModel = false;
            // Maps each BoardData by its type. When two entries share a type, the later one
            // replaces the earlier. Only types 31, 32 and 33 read this map below, each serializing
            // its entry with Gson; a type with no entry serializes as the text null.
            HashMap hashMap = new HashMap();
            if (!ListUtils.isEmpty(calendarDateV1.combinedCalendar.calendarData)) {
                for (CalendarDateV1.BoardData boardData : calendarDateV1.combinedCalendar.calendarData) {
                    hashMap.put(Integer.valueOf(boardData.type), boardData);
                }
            }
            CustomDate customDate = null;
            // Chooses the type value passed to the date helpers. Types 1, 2 and 3 pass their own
            // number, type 7 passes 27, and any other value goes unchanged to createRangeDate,
            // with selectedDate used as both ends.
            int defaultCalendarType = combinedCalendar.defaultCalendarType;
            int selectedScheduleId = combinedCalendar.selectedScheduleId;
            if (defaultCalendarType == 1) {
                // Stops at the first entry of the default type that is in range mode. Entries of
                // the default type without the flag do not end the search.
                Iterator<CalendarDateV1.CalendarType> iterator = combinedCalendar.calendarTypeList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    CalendarDateV1.CalendarType candidate = iterator.next();
                    if (candidate.type == 1 && candidate.isRangeModel) {
                        rangeModel = true;
                        break;
                    }
                }
                // In range mode, selectedDate and selectedEndDate both feed createRangeDate. An
                // empty string then clears the matching side, so an open range keeps only the end
                // that was given. For example, an empty selectedEndDate leaves startCalendar set
                // and endCalendar null.
                if (rangeModel) {
                    CalendarDateV1.CombinedCalendar combined = calendarDateV1.combinedCalendar;
                    customDate = com.sankuai.moviepro.utils.DateUtils.createRangeDate(combined.selectedDate, combined.selectedEndDate, 1);
                    if (TextUtils.isEmpty(combinedCalendar.selectedDate)) {
                        customDate.startCalendar = null;
                    }
                    if (TextUtils.isEmpty(combinedCalendar.selectedEndDate)) {
                        customDate.endCalendar = null;
                    }
                } else {
                    // Without range mode the selection is a single day, so selectedDate is passed
                    // as both start and end. Types 1 to 3 use createRangeDateDetailed in this
                    // case.
                    CalendarDateV1.CombinedCalendar combined = calendarDateV1.combinedCalendar;
                    customDate = com.sankuai.moviepro.utils.DateUtils.createRangeDateDetailed(combined.selectedDate, combined.selectedDate, 1);
                }
            } else if (defaultCalendarType == 2) {
                Iterator<CalendarDateV1.CalendarType> iterator = combinedCalendar.calendarTypeList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    CalendarDateV1.CalendarType candidate = iterator.next();
                    if (candidate.type == 2 && candidate.isRangeModel) {
                        rangeModel = true;
                        break;
                    }
                }
                if (rangeModel) {
                    CalendarDateV1.CombinedCalendar combined = calendarDateV1.combinedCalendar;
                    customDate = com.sankuai.moviepro.utils.DateUtils.createRangeDate(combined.selectedDate, combined.selectedEndDate, 2);
                    if (TextUtils.isEmpty(combinedCalendar.selectedDate)) {
                        customDate.startCalendar = null;
                    }
                    if (TextUtils.isEmpty(combinedCalendar.selectedEndDate)) {
                        customDate.endCalendar = null;
                    }
                } else {
                    CalendarDateV1.CombinedCalendar combined = calendarDateV1.combinedCalendar;
                    customDate = com.sankuai.moviepro.utils.DateUtils.createRangeDateDetailed(combined.selectedDate, combined.selectedDate, 2);
                }
            } else if (defaultCalendarType == 3) {
                Iterator<CalendarDateV1.CalendarType> iterator = combinedCalendar.calendarTypeList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    CalendarDateV1.CalendarType candidate = iterator.next();
                    if (candidate.type == 3 && candidate.isRangeModel) {
                        rangeModel = true;
                        break;
                    }
                }
                if (rangeModel) {
                    CalendarDateV1.CombinedCalendar combined = calendarDateV1.combinedCalendar;
                    customDate = com.sankuai.moviepro.utils.DateUtils.createRangeDate(combined.selectedDate, combined.selectedEndDate, 3);
                    if (TextUtils.isEmpty(combinedCalendar.selectedDate)) {
                        customDate.startCalendar = null;
                    }
                    if (TextUtils.isEmpty(combinedCalendar.selectedEndDate)) {
                        customDate.endCalendar = null;
                    }
                } else {
                    CalendarDateV1.CombinedCalendar combined = calendarDateV1.combinedCalendar;
                    customDate = com.sankuai.moviepro.utils.DateUtils.createRangeDateDetailed(combined.selectedDate, combined.selectedDate, 3);
                }
            } else if (defaultCalendarType == 7) {
                Iterator<CalendarDateV1.CalendarType> iterator = combinedCalendar.calendarTypeList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    CalendarDateV1.CalendarType candidate = iterator.next();
                    if (candidate.type == 7 && candidate.isRangeModel) {
                        rangeModel = true;
                        break;
                    }
                }
                // Type 7 passes 27 in both cases. For a single day it uses createRangeDate, unlike
                // types 1 to 3, which use createRangeDateDetailed.
                if (rangeModel) {
                    CalendarDateV1.CombinedCalendar combined = calendarDateV1.combinedCalendar;
                    customDate = com.sankuai.moviepro.utils.DateUtils.createRangeDate(combined.selectedDate, combined.selectedEndDate, 27);
                    if (TextUtils.isEmpty(combinedCalendar.selectedDate)) {
                        customDate.startCalendar = null;
                    }
                    if (TextUtils.isEmpty(combinedCalendar.selectedEndDate)) {
                        customDate.endCalendar = null;
                    }
                } else {
                    CalendarDateV1.CombinedCalendar combined = calendarDateV1.combinedCalendar;
                    customDate = com.sankuai.moviepro.utils.DateUtils.createRangeDate(combined.selectedDate, combined.selectedDate, 27);
                }
            } else {
                // Any other default type, such as 0 or 4, skips the range check and always gets a
                // single-day selection built from selectedDate.
                CalendarDateV1.CombinedCalendar combined = calendarDateV1.combinedCalendar;
                customDate = com.sankuai.moviepro.utils.DateUtils.createRangeDate(combined.selectedDate, combined.selectedDate, defaultCalendarType);
            }
            // Every setter from here on mutates this same builder, and its final state is what
            // toBundle serializes at the end.
            DateChooseBuilder builder = DateChooseBuilder.create(customDate).setPageName(calendarDateV1.pageName).setCombinedMode(true).setFromKnb(true);
            builder.setCalendarTypes(calendarDateV1.combinedCalendar.calendarTypeList);
            builder.applyDates();
            // Disabled days are set only when selectedScheduleIdList has entries; an empty or
            // absent list leaves the builder's default in place.
            if (!ListUtils.isEmpty(calendarDateV1.combinedCalendar.selectedScheduleIdList)) {
                builder.setDisabledDays(calendarDateV1.combinedCalendar.selectedScheduleIdList);
            }
            DateChooseBuilder dateChooseBuilder = builder;
            // Entries are handled in list order, so when two entries share a type, the later one's
            // setters run last. Types with no case here, such as 5 or 6, fall through the switch
            // and are skipped.
            for (int index = 0; index < combinedCalendar.calendarTypeList.size(); index++) {
                CalendarDateV1.CalendarType calendarType = combinedCalendar.calendarTypeList.get(index);
                int type = calendarType.type;
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 7) {
                                        switch (type) {
                                            case 31:
                                                // The params for types 31 to 33 carry the selected
                                                // schedule id only when the type equals
                                                // defaultCalendarType, and -1 otherwise. They also
                                                // carry the type and the JSON of that type's board
                                                // data.
                                                dateChooseBuilder.setBeginEnabled(true, new DateChooseWidget.DateChooseParams(scheduleIdIfDefault(defaultCalendarType, 31, selectedScheduleId), type, new Gson().toJson(hashMap.get(Integer.valueOf(type))))).toBundle();
                                                break;
                                            case 32:
                                                dateChooseBuilder.setEndEnabled(true, new DateChooseWidget.DateChooseParams(scheduleIdIfDefault(defaultCalendarType, 32, selectedScheduleId), type, new Gson().toJson(hashMap.get(Integer.valueOf(type))))).toBundle();
                                                break;
                                            case 33:
                                                dateChooseBuilder.setEndListener(true, new DateChooseWidget.DateChooseParams(scheduleIdIfDefault(defaultCalendarType, 33, selectedScheduleId), type, new Gson().toJson(hashMap.get(Integer.valueOf(type))))).toBundle();
                                                break;
                                        }
                                    } else {
                                        // Type 7 passes its minDate and maxDate to setCustomTexts
                                        // and turns on week mode with the schedule id read from
                                        // combinedCalendar.
                                        dateChooseBuilder.setCustomTexts(calendarType.minDate, calendarType.maxDate).setWeekMode(true, combinedCalendar.selectedScheduleId);
                                    }
                                } else {
                                    // Type 4 passes its min and max dates and its maxDays, then
                                    // applies the same showPreSale flag and event list as type 0.
                                    dateChooseBuilder.setRangeValues(calendarType.minDate, calendarType.maxDate);
                                    dateChooseBuilder.setMinYear(calendarType.maxDays);
                                    dateChooseBuilder.setShowToday(calendarDateV1.showPreSale).setEvents(calendarDateV1.list);
                                }
                            } else {
                                dateChooseBuilder.setHints(calendarType.minDate, calendarType.maxDate);
                            }
                        } else {
                            dateChooseBuilder.setOptionalPair(calendarType.minDate, calendarType.maxDate);
                        }
                    } else {
                        dateChooseBuilder.setTitles(calendarType.minDate, calendarType.maxDate);
                    }
                } else {
                    // isOnOrBeforeToday(maxDate) chooses between the two labels. An empty maxDate,
                    // or one on or after today, gives the first label; an earlier maxDate gives
                    // the second.
                    dateChooseBuilder.setSubtitles(calendarType.minDate, calendarType.maxDate).setExtra(calendarDateV1.backToToday, isOnOrBeforeToday(calendarType.maxDate) ? "回到今日" : "回到最新日期").setShowToday(calendarDateV1.showPreSale).setEvents(calendarDateV1.list);
                }
            }
            return dateChooseBuilder.toBundle();
        }
    }

    // True when the given date is empty, today, or later than today.
    public static boolean isOnOrBeforeToday(String str) {
        // Both today's text and the argument are parsed with the pattern yyyy-MM-dd, so only the
        // calendar day is compared. For example, the day after today gives true and the day before
        // gives false.
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15342504)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15342504)).booleanValue();
        } else if (TextUtils.isEmpty(str)) {
            return true;
        } else {
            String todayText = DateUtils.formatCalendar(DateUtils.getChinaCalendar(), DateUtils.DATE_FORMAT);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date todayDate = simpleDateFormat.parse(todayText);
                Date targetDate = simpleDateFormat.parse(str);
                // Equal days return true at once; otherwise the result is true only when today
                // comes before the target.
                return todayDate.equals(targetDate) ? true : todayDate.before(targetDate);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Returns scheduleId for the type that matches defaultType and -1 for any other type. For
     * example, defaultType 31 with scheduleId 5 gives 5 for type 31 and -1 for type 32.
     */
    public static int scheduleIdIfDefault(int defaultType, int type, int scheduleId) {
        Object[] objArr = {new Integer(defaultType), new Integer(type), new Integer(scheduleId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7126220)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7126220)).intValue();
        }
        return defaultType == type ? scheduleId : -1;
    }
}
