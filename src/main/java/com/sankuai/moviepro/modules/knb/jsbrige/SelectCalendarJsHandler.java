/*
 * Bridges a web page's calendar request to the native date picker and sends the chosen date back
 * to the page. exec parses the JSON arguments into CalendarDateV1 and builds a picker bundle for
 * one of four modes: single, range, week or combined. It then opens the picker with this handler's
 * request code. The result comes back through onActivityResult or through a DateCell event on the
 * event bus, and both paths end in jsCallback, which builds the JSON reply. Request codes live in
 * a static set shared by all instances; each instance claims one when it is built and releases it
 * in onDestroy.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.bean.DateOption2;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.view.DateChooseWidget;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers on the event bus in exec and unregisters in onDestroy. Between those calls it keeps
 * callBackId, mRequestCode and mDayTypeEndData as the state that shapes replies.
 */
public class SelectCalendarJsHandler extends BaseJsHandler {
    public static final String DATA = "data";
    public static final String CALLBACK_ID = "callbackId";
    /**
     * Shared by every instance, so two live handlers never hold the same code. A code leaves the
     * set only when its owner runs onDestroy.
     */
    public static final HashSet<Integer> REQUEST_CODES = new HashSet<>();

    /**
     * The four METHOD_ values are matched against the mode field of the parsed arguments in exec.
     * Any other mode builds no bundle.
     */
    public static final String METHOD_SINGLE_CALRNDAR = "single";
    public static final String METHOD_RANGE_CALRNDAR = "range";
    public static final String METHOD_WEEK_CALRNDAR = "week";
    public static final String METHOD_COMBINED_CALENDAR = "combined";
    /**
     * Copied from the JS bean in exec and echoed under CALLBACK_ID in every reply, so the page can
     * match the reply to its request.
     */
    public String callBackId;
    /**
     * Fixed for the instance's whole life. onActivityResult compares against it to ignore results
     * meant for other handlers.
     */
    public int mRequestCode;
    /**
     * Set only in combined mode, from the max date of a type-0 entry, and only when backToToday is
     * on. Otherwise it stays null, and onEventMainThread then passes the picked date through
     * unchanged.
     */
    public String mDayTypeEndData;

    public SelectCalendarJsHandler() {
        // Claiming the code in the constructor means it is reserved before exec can launch the
        // picker.
        mRequestCode = getRequestCode();
    }

    // Picks a request code in [9000, 10000) not yet taken by another handler.
    @SuppressFBWarnings("DMI_RANDOM_USED_ONLY_ONCE")
    private int getRequestCode() {
        Random random = new Random();
        int requestCode;
        int min = 9000;
        while (true) {
            // nextInt(1000) yields 0..999, so adding 9000 gives 9000..9999. A drawn code that is
            // already taken just triggers another draw.
            requestCode = random.nextInt(1000) + min;
            if (REQUEST_CODES.contains(requestCode)) {
                continue;
            } else {
                REQUEST_CODES.add(requestCode);
                break;
            }
        }
        return requestCode;
    }

    /**
     * The RESULT_ and SINGLE_SELECT_ names are the extra keys that onActivityResult reads from the
     * picker's result intent.
     */
    public static final String RESULT_DATE = "date";
    public static final String RESULT_DATE_SCHEDULE = "date_schedule";
    public static final String RESULT_DATE_WEEK = "date_week";
    public static final String SINGLE_SELECT_SCHEDULE_NAME = "scheduleName";
    public static final String SINGLE_SELECT_WEEK = "week";

    /**
     * Returns true when endData is empty, or is the current China-calendar day or later. It
     * returns false when endData is an earlier day or when either string fails to parse.
     */
    private boolean isLargerThanToday(String endData) {
        if (TextUtils.isEmpty(endData)) {
            return true;
        }
        // Today is formatted and then parsed back with the same pattern as endData, which drops
        // the time of day. The comparison below is therefore by calendar day only.
        String today = DateUtils.formatCalendar(DateUtils.getChinaCalendar(), DateUtils.DATE_FORMAT);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date todayData = formatter.parse(today);
            Date endDateTest = formatter.parse(endData);
            // A same-day match counts as true, so a max date of today still gets the first label
            // in exec.
            if (todayData.equals(endDateTest)) {
                return true;
            }
            return todayData.before(endDateTest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a parse exception, so bad input is treated as an end date that is not
        // later than today.
        return false;
    }


    /**
     * Builds the reply for the page and hands it to the base class's string jsCallback. The reply
     * is an object with a "data" body and the saved callbackId. A null result sends nothing. A
     * week of -1, an empty scheduleName and empty lists are all left out of the body.
     */
    private void jsCallback(@Nullable CustomDate result, List<ScheduleVO> resultList, List<CalendarDateV1.WeekCbData> weekList, String scheduleName, int week) {
        if (result == null) {
            return;
        }
        JsonObject jsonData = new JsonObject();
        // The date type picks the extra keys. Type 0 adds selectedDate. Type 1 copies title and
        // subtitle into weekStart and weekEnd. Types 27, 31, 32 and 33 send the state value as
        // scheduleId.
        if (result.dateType == 0) {
            jsonData.addProperty("selectedDate", DateUtils.formatCalendar(result.startCalendar, DateUtils.DATE_FORMAT));
        } else if (result.dateType == 1) {
            jsonData.addProperty("weekStart", result.title);
            jsonData.addProperty("weekEnd", result.subtitle);
        } else if (result.dateType == 27 || result.dateType == 31 || result.dateType == 33 || result.dateType == 32) {
            jsonData.addProperty("scheduleId", result.state);
        }
        jsonData.addProperty("calendarType", result.getDateType());
        // For type 3 the start is pinned to the first of January of the start calendar's year. A
        // start anywhere in year Y is sent as "Y-01-01", while endDate keeps the real end
        // calendar.
        if (result.dateType == 3) {
            jsonData.addProperty("startDate", result.startCalendar.get(Calendar.YEAR) + "-01-01");
        } else {
            jsonData.addProperty("startDate", DateUtils.formatCalendar(result.startCalendar, DateUtils.DATE_FORMAT));
        }
        jsonData.addProperty("endDate", DateUtils.formatCalendar(result.endCalendar, DateUtils.DATE_FORMAT));

        if (!TextUtils.isEmpty(scheduleName)) {
            jsonData.addProperty("scheduleName", scheduleName);
        }
        if (week != -1) {
            jsonData.addProperty("week", week);
        }
        // Each ScheduleVO becomes one object in scheduleIdList, in list order.
        if (!ListUtils.isEmpty(resultList)) {
            JsonArray jsonArray = new JsonArray();
            for (ScheduleVO scheduleVO : resultList) {
                JsonObject json = new JsonObject();
                json.addProperty("scheduleId", scheduleVO.id);
                json.addProperty("name", scheduleVO.name);
                json.addProperty("subName", scheduleVO.subName);
                json.addProperty("startDate", scheduleVO.startDate);
                json.addProperty("endDate", scheduleVO.endDate);
                json.addProperty("days", scheduleVO.days);
                json.addProperty("year", scheduleVO.year);
                jsonArray.add(json);
            }
            jsonData.add("scheduleIdList", jsonArray);
        }

        if (!ListUtils.isEmpty(weekList)) {
            JsonArray jsonArray = new JsonArray();
            for (CalendarDateV1.WeekCbData data : weekList) {
                JsonObject json = new JsonObject();
                json.addProperty("year", data.year);
                json.addProperty("week", data.week);
                json.addProperty("startDate", data.startDate);
                json.addProperty("endDate", data.endDate);
                jsonArray.add(json);
            }
            jsonData.add("weekList", jsonArray);
        }

        // The envelope's callbackId comes from the field set in exec, not from the event, so it
        // always answers the latest exec call.
        JsonObject json = new JsonObject();
        json.add("data", jsonData);
        json.addProperty(CALLBACK_ID, callBackId);
        jsCallback(json.toString());
    }

    @SuppressFBWarnings("NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    @Override
    public void exec() {
        // Stays null when parsing throws. The check below then returns before any picker opens.
        CalendarDateV1 calendarJsonBody = null;
        try {
            Gson gson = new Gson();
            calendarJsonBody = gson.fromJson(jsBean().argsJson.toString(), CalendarDateV1.class);
            callBackId = jsBean().callbackId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registration happens before the null checks, so even an early return leaves the handler
        // registered. onDestroy is what undoes it.
        RxEventBus.getInstance().register(this);
        Activity context = jsHost().getActivity();
        if (context == null || calendarJsonBody == null) {
            return;
        }
        if (context.getApplicationContext() == null) {
            return;
        }
        Bundle bundle = null;
        // specialDates wins over specialList. Only one of them is appended, as DateOption2 events,
        // to the list later passed to setEvents.
        if (!ListUtils.isEmpty(calendarJsonBody.specialDates)) {
            for (CalendarDateV1.SpecialCell specialCell : calendarJsonBody.specialDates) {
                calendarJsonBody.list.add(new DateOption2(specialCell.date, specialCell.desc, specialCell.descColor));
            }
        }else if (!ListUtils.isEmpty(calendarJsonBody.specialList)) {
            for (CalendarDateV1.SpecialCell specialCell : calendarJsonBody.specialList) {
                calendarJsonBody.list.add(new DateOption2(specialCell.date, specialCell.desc, specialCell.descColor));
            }
        }
        // Single mode builds the selection from selectedDate with type 0. When that yields no
        // start calendar, nothing is opened.
        if (METHOD_SINGLE_CALRNDAR.equals(calendarJsonBody.mode)) {
            CustomDate customValueRange = com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString(calendarJsonBody.selectedDate, 0);
            if (customValueRange.startCalendar == null) {
                return;
            }
            // pageName 79 uses theme 79 and adds the back-to-today extra. Every other page uses
            // theme 32 without it.
            if(calendarJsonBody.pageName == 79){
                bundle = DateChooseBuilder.create(customValueRange).setTheme(79)
                        .setDateRange(calendarJsonBody.minDate, calendarJsonBody.maxDate)
                        .setAllFlags(true, false, false, false, false)
                        .setFromKnb(false)
                        .setExtra(calendarJsonBody.backToToday, "回到今日")
                        .setShowToday(calendarJsonBody.showPreSale)
                        .setEvents(calendarJsonBody.list)
                        .toBundle();
            }else {
                bundle = DateChooseBuilder.create(customValueRange).setTheme(32)
                        .setDateRange(calendarJsonBody.minDate, calendarJsonBody.maxDate)
                        .setAllFlags(true, false, false, false, false)
                        .setFromKnb(false)
                        .setShowToday(calendarJsonBody.showPreSale)
                        .setEvents(calendarJsonBody.list)
                        .toBundle();
            }
        } else if (METHOD_RANGE_CALRNDAR.equals(calendarJsonBody.mode)) {
            // Range mode builds a type-4 range from startDate and endDate. maxInterval goes in as
            // the first value of setDisplayRange.
            CustomDate customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDate(calendarJsonBody.startDate, calendarJsonBody.endDate, 4);
            bundle = DateChooseBuilder.create(customValueRange).setTheme(33)
                    .setDateRange(calendarJsonBody.minDate, calendarJsonBody.maxDate)
                    .setDisplayRange(calendarJsonBody.maxInterval, 0, 0, 0)
                    .setSelectFlags(false, false, false, true, false, true)
                    .setFromKnb(false)
                    .setShowToday(calendarJsonBody.showPreSale)
                    .setEvents(calendarJsonBody.list)
                    .toBundle();
        } else if (METHOD_WEEK_CALRNDAR.equals(calendarJsonBody.mode)) {
            // Week mode uses a type-1 range. It reuses the argument's minDate and maxDate as
            // titles and always hides the today marker.
            bundle = DateChooseBuilder.create(
                    com.sankuai.moviepro.utils.DateUtils.createRangeDateDetailed(calendarJsonBody.startDate, calendarJsonBody.endDate, 1)
            ).setTheme(80)
                    .setTitles(calendarJsonBody.minDate, calendarJsonBody.maxDate)
                    .setAllFlags(false, true, false, false, false)
                    .setFromKnb(true)
                    .setLabels("日榜单", "周榜单", "月榜单", "年榜单", "自定义")
                    .setShowToday(false).toBundle();
        } else if (METHOD_COMBINED_CALENDAR.equals(calendarJsonBody.mode)) {
            // Combined mode needs a non-empty calendarTypeList. Without one the bundle stays null
            // and the picker is opened with it anyway.
            if (calendarJsonBody.combinedCalendar != null && !ListUtils.isEmpty(calendarJsonBody.combinedCalendar.calendarTypeList)) {
                // Maps each BoardData by its type so cases 31 to 33 below can serialize the
                // matching entry. When two entries share a type, the later one wins.
                Map<Integer, CalendarDateV1.BoardData> calendarDataMap = new HashMap<>();
                if (!ListUtils.isEmpty(calendarJsonBody.combinedCalendar.calendarData)) {
                    for (CalendarDateV1.BoardData data : calendarJsonBody.combinedCalendar.calendarData) {
                        calendarDataMap.put(data.type, data);
                    }
                }
                int defaultCalendarType = calendarJsonBody.combinedCalendar.defaultCalendarType;
                int selectedScheduleId = calendarJsonBody.combinedCalendar.selectedScheduleId;
                CustomDate customValueRange;
                // Types 1, 2, 3 and 7 follow the same pattern. If the calendarTypeList entry of
                // that type is in range model, the selection spans selectedDate to
                // selectedEndDate. Otherwise it is a one-day range on selectedDate.
                if (defaultCalendarType == 1) {
                    boolean isParentRangeModel = false;
                    for (CalendarDateV1.CalendarType typeItem : calendarJsonBody.combinedCalendar.calendarTypeList) {
                        if (typeItem.type == 1 && typeItem.isRangeModel) {
                            isParentRangeModel = true;
                            break;
                        }
                    }
                    if (isParentRangeModel) {
                        customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDate(calendarJsonBody.combinedCalendar.selectedDate, calendarJsonBody.combinedCalendar.selectedEndDate, 1);
                        // An empty selectedDate or selectedEndDate nulls the matching calendar, so
                        // that end of the range opens with no selection.
                        if (TextUtils.isEmpty(calendarJsonBody.combinedCalendar.selectedDate)) {
                            customValueRange.startCalendar = null;
                        }
                        if (TextUtils.isEmpty(calendarJsonBody.combinedCalendar.selectedEndDate)) {
                            customValueRange.endCalendar = null;
                        }
                    } else {
                        customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDateDetailed(calendarJsonBody.combinedCalendar.selectedDate, calendarJsonBody.combinedCalendar.selectedDate, 1);
                    }
                } else if (defaultCalendarType == 2) {
                    boolean isParentRangeModel = false;
                    for (CalendarDateV1.CalendarType typeItem : calendarJsonBody.combinedCalendar.calendarTypeList) {
                        if (typeItem.type == 2 && typeItem.isRangeModel) {
                            isParentRangeModel = true;
                            break;
                        }
                    }
                    if (isParentRangeModel) {
                        customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDate(calendarJsonBody.combinedCalendar.selectedDate, calendarJsonBody.combinedCalendar.selectedEndDate, 2);
                        if (TextUtils.isEmpty(calendarJsonBody.combinedCalendar.selectedDate)) {
                            customValueRange.startCalendar = null;
                        }
                        if (TextUtils.isEmpty(calendarJsonBody.combinedCalendar.selectedEndDate)) {
                            customValueRange.endCalendar = null;
                        }
                    } else {
                        customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDateDetailed(calendarJsonBody.combinedCalendar.selectedDate, calendarJsonBody.combinedCalendar.selectedDate, 2);
                    }
                } else if (defaultCalendarType == 3) {
                    boolean isParentRangeModel = false;
                    for (CalendarDateV1.CalendarType typeItem : calendarJsonBody.combinedCalendar.calendarTypeList) {
                        if (typeItem.type == 3 && typeItem.isRangeModel) {
                            isParentRangeModel = true;
                            break;
                        }
                    }
                    if (isParentRangeModel) {
                        customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDate(calendarJsonBody.combinedCalendar.selectedDate, calendarJsonBody.combinedCalendar.selectedEndDate, 3);
                        if (TextUtils.isEmpty(calendarJsonBody.combinedCalendar.selectedDate)) {
                            customValueRange.startCalendar = null;
                        }
                        if (TextUtils.isEmpty(calendarJsonBody.combinedCalendar.selectedEndDate)) {
                            customValueRange.endCalendar = null;
                        }
                    } else {
                        customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDateDetailed(calendarJsonBody.combinedCalendar.selectedDate, calendarJsonBody.combinedCalendar.selectedDate, 3);
                    }
                } else if (defaultCalendarType == 7) {
                    boolean isParentRangeModel = false;
                    for (CalendarDateV1.CalendarType typeItem : calendarJsonBody.combinedCalendar.calendarTypeList) {
                        if (typeItem.type == 7 && typeItem.isRangeModel) {
                            isParentRangeModel = true;
                            break;
                        }
                    }
                    if (isParentRangeModel) {
                        // Default type 7 is built with date type 27, unlike types 1 to 3, whose
                        // date type equals the calendar type.
                        customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDate(calendarJsonBody.combinedCalendar.selectedDate, calendarJsonBody.combinedCalendar.selectedEndDate, 27);
                        if (TextUtils.isEmpty(calendarJsonBody.combinedCalendar.selectedDate)) {
                            customValueRange.startCalendar = null;
                        }
                        if (TextUtils.isEmpty(calendarJsonBody.combinedCalendar.selectedEndDate)) {
                            customValueRange.endCalendar = null;
                        }
                    } else {
                        customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDate(calendarJsonBody.combinedCalendar.selectedDate, calendarJsonBody.combinedCalendar.selectedDate, 27);
                    }
                } else {
                    // Any other default type is passed through as the date type, as a one-day
                    // range on selectedDate.
                    customValueRange = com.sankuai.moviepro.utils.DateUtils.createRangeDate(calendarJsonBody.combinedCalendar.selectedDate, calendarJsonBody.combinedCalendar.selectedDate, defaultCalendarType);
                }
                // Theme 93 is the index that onEventMainThread checks, which ties this picker's
                // DateCell events to this handler.
                DateChooseBuilder dateChooseBuilder = DateChooseBuilder.create(customValueRange).setTheme(93)
                        .setCombinedMode(true)
                        .setFromKnb(true);
                dateChooseBuilder.setCalendarTypes(calendarJsonBody.combinedCalendar.calendarTypeList);
                dateChooseBuilder.applyDates();
                if (!ListUtils.isEmpty(calendarJsonBody.combinedCalendar.selectedScheduleIdList)) {
                    dateChooseBuilder.setDisabledDays(calendarJsonBody.combinedCalendar.selectedScheduleIdList);
                }
                // Each listed type adds its own settings to the shared builder, so list order
                // decides which call runs last when two types set the same thing.
                for (int i = 0; i < calendarJsonBody.combinedCalendar.calendarTypeList.size(); i++) {
                    CalendarDateV1.CalendarType data = calendarJsonBody.combinedCalendar.calendarTypeList.get(i);
                    switch (data.type) {
                        case 0: {
                            if (calendarJsonBody.backToToday) {
                                // Stores the day calendar's max date so onEventMainThread can
                                // clamp a picked day to it.
                                mDayTypeEndData = data.maxDate;
                            }
                            dateChooseBuilder.setSubtitles(data.minDate, data.maxDate)
                                    .setExtra(calendarJsonBody.backToToday, isLargerThanToday(data.maxDate) ? "回到今日" : "回到最新日期")
                                    .setShowToday(calendarJsonBody.showPreSale)
                                    .setEvents(calendarJsonBody.list);
                        }
                        break;
                        case 1:
                            dateChooseBuilder.setTitles(data.minDate, data.maxDate);
                            break;
                        case 2:
                            dateChooseBuilder.setOptionalPair(data.minDate, data.maxDate);
                            break;
                        case 3:
                            dateChooseBuilder.setHints(data.minDate, data.maxDate);
                            break;
                        case 4:
                            dateChooseBuilder.setRangeValues(data.minDate, data.maxDate);
                            // The maxDays value of a type-4 entry is passed to setMinYear.
                            dateChooseBuilder.setMinYear(data.maxDays);
                            dateChooseBuilder.setShowToday(calendarJsonBody.showPreSale).setEvents(calendarJsonBody.list);
                            break;
                        case 7:
                            dateChooseBuilder.setCustomTexts(data.minDate, data.maxDate)
                                    .setWeekMode(true, calendarJsonBody.combinedCalendar.selectedScheduleId);
                            break;
                        case 31:
                            // The board data for this type is serialized with Gson and goes in
                            // with the scheduled id. A type with no board entry serializes the
                            // null lookup result.
                            dateChooseBuilder.setBeginEnabled(true, new DateChooseWidget.DateChooseParams(selectedScheduleId, data.type, new Gson().toJson(calendarDataMap.get(data.type))))
                                    .toBundle();
                            break;
                        case 32:
                            dateChooseBuilder.setEndEnabled(true, new DateChooseWidget.DateChooseParams(selectedScheduleId, data.type, new Gson().toJson(calendarDataMap.get(data.type))))
                                    .toBundle();
                            break;
                        case 33:
                            dateChooseBuilder.setEndListener(true, new DateChooseWidget.DateChooseParams(selectedScheduleId, data.type, new Gson().toJson(calendarDataMap.get(data.type))))
                                    .toBundle();
                            break;
                        default:
                            break;
                    }
                }
                bundle = dateChooseBuilder.toBundle();
            }
        }
        try {
            // A failure to open the picker is printed and swallowed, so the page gets no reply in
            // that case.
            ActivityRouter.getInstance().openDateChoice(context, bundle, mRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled results, are ignored.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            CustomDate customDate = (CustomDate) data.getSerializableExtra(RESULT_DATE);
            ArrayList<ScheduleVO> list = new ArrayList<>();
            // A missing schedule list or week list is replaced by an empty one, which jsCallback
            // then leaves out of the reply.
            ArrayList<ScheduleVO> result = data.getParcelableArrayListExtra(RESULT_DATE_SCHEDULE) != null ? data.getParcelableArrayListExtra(RESULT_DATE_SCHEDULE) : list;
            String scheduleName = data.getStringExtra(SINGLE_SELECT_SCHEDULE_NAME);
            // A missing week extra defaults to -1, the value jsCallback treats as no week.
            int week = data.getIntExtra(SINGLE_SELECT_WEEK, -1);
            ArrayList<CalendarDateV1.WeekCbData> weekList = new ArrayList<>();
            ArrayList<CalendarDateV1.WeekCbData> resultWeek = data.getParcelableArrayListExtra(RESULT_DATE_WEEK) != null ? data.getParcelableArrayListExtra(RESULT_DATE_WEEK) : weekList;
            jsCallback(customDate, result, resultWeek, scheduleName, week);
        }
    }

    @Override
    public void onDestroy() {
        if (RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().unregister(this);
        }
        // Returning the code to the shared set lets a later handler claim it.
        REQUEST_CODES.remove(mRequestCode);
        super.onDestroy();
    }

    /**
     * Receives picker cells from the event bus and replies at once, without waiting for the
     * activity result. Only selected cells with index 93 and a type-0 date trigger a reply.
     */
    public void onEventMainThread(DateCell dateCell) {
        if (dateCell.selected) {
            if (dateCell.index == 93) {
                if (dateCell.date != null && dateCell.date.dateType == 0) {
                    // When the stored day max is empty, today or later, the picked date is sent as
                    // is. When it is an earlier day, the reply carries that stored date instead.
                    if (isLargerThanToday(mDayTypeEndData)) {
                        // Passes null lists, an empty name and week -1, so the reply holds only
                        // the date fields and calendarType.
                        jsCallback(dateCell.date, null, null, "", -1);
                    } else {

                        jsCallback(com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString(mDayTypeEndData, 0), null, null, "", -1);
                    }
                }

            }
        }
    }

    @Override
    public String getSignature() {
        // Supplies the fixed signature string that the base handler asks for through this
        // override.
        return "CXEOOWM6plIT8RWW46a4eZRaDymxHIblJ4I1QVlu6xrH3i95mDnovssfkD7+5I/onAiqzEaplCumYt61U2bbeg==";
    }
}
