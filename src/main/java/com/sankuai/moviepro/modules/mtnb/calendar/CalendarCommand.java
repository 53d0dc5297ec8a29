/*
 * Opens a date-choice screen on behalf of a web page and sends the chosen dates back over the JS
 * bridge. onExecute parses the message's JSON into CalendarDate, decodes its nested specialDates
 * string, builds a Bundle for the single_calendar or range_calendar method, registers this object
 * with UserInfoManager and opens the screen through SmsSender. onEventMainThread later receives
 * the DateChooseEvent, replies with the dates and the saved callbackId, then unregisters. jsBridge
 * and callbackId carry state from onExecute to the event, so the reply depends on onExecute having
 * reached registration first.
 */
package com.sankuai.moviepro.modules.mtnb.calendar;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.interfaces.JsNativeBridge;
import com.meituan.android.interfaces.JsNativeCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.date_choose.DateChooseBuilder;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.date_choose.model.DateChooseItem;
import com.sankuai.moviepro.date_choose.model.SpecialDate;
import com.sankuai.moviepro.eventbus.UserInfoManager;
import com.sankuai.moviepro.modules.SmsSender;
import com.sankuai.moviepro.utils.CalendarUtils;
import com.sankuai.moviepro.utils.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalendarCommand extends JsAbstractWebviewCodeCommand {

    /**
     * This class passes patchRedirect, not a changeQuickRedirect field, to each of its own
     * PatchProxy checks.
     */
    public static ChangeQuickRedirect patchRedirect;

    public JsNativeBridge jsBridge;
    /**
     * Taken from the incoming message and echoed back in the reply so the page can pair the reply
     * with its request.
     */
    private String callbackId;

    private CalendarDate calendarDate;

    public CalendarCommand() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3ea4421e0e6256b681ca70d7583eda62", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3ea4421e0e6256b681ca70d7583eda62", new Class[0], void.class);
        }
    }

    @Override
    public Object onExecute(JsNativeCommandResult jsNativeCommandResult) {
        if (PatchProxy.isSupport(new Object[] {jsNativeCommandResult}, this, patchRedirect, false, "bef895d486750c00157f93a5d329786b", 4611686018427387904L, new Class[]{JsNativeCommandResult.class}, Object.class)){
            return PatchProxy.accessDispatch(new Object[] {jsNativeCommandResult}, this, patchRedirect, false, "bef895d486750c00157f93a5d329786b", new Class[]{JsNativeCommandResult.class}, Object.class);
        }
        // Stored on the instance because onEventMainThread needs the same bridge to reply after
        // the screen closes.
        jsBridge = getJsBridge();

        // Reset first so a failed parse leaves null rather than the previous call's data; any
        // parse exception is swallowed and leads to the null-data return below.
        calendarDate = null;
        try {
            calendarDate = new Gson().fromJson(message.getData(), CalendarDate.class);
            // specialDates arrives as a JSON string inside the JSON, so a second Gson pass turns
            // it into SpecialCell objects; a null specialDates string leaves specialList null.
            calendarDate.specialList = new Gson().fromJson(calendarDate.specialDates, new TypeToken<List<SpecialCell>>() {}.getType());
            callbackId = message.getCallbackId();
        } catch (Exception e) {
        }

        // Status is set before the checks, so every return below, error or not, carries it.
        jsNativeCommandResult.setStatus(11);

        // Each failed precondition returns a message string and opens nothing, so no event
        // registration is left behind.
        if (calendarDate == null) {
            return "AbstractCalendarCommand onExecute calendarData null";
        }

        if (jsBridge == null) {
            return "AbstractCalendarCommand onExecute jsBridge null";
        }

        Activity activity = jsBridge.getActivity();

        if (activity == null) {
            return "AbstractCalendarCommand Activity null";
        }

        if(activity.getApplicationContext() == null){
            return "AbstractCalendarCommand context null";
        }

        // A null or empty specialList yields an empty list rather than null for the builder.
        List<SpecialDate> specialList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(calendarDate.specialList)){
            for (SpecialCell cell : calendarDate.specialList){
                specialList.add(new SpecialDate(cell.date, cell.desc));
            }
        }

        Bundle bundle = null;

        if(message.getMethodName().equals("single_calendar")){
            // 单日选择，类型 0
            DateChooseItem item = CalendarUtils.parseItem(calendarDate.selectedDate, 0);
            if (item.startCalendar == null){
                return "";
            }

            bundle = DateChooseBuilder.from(item)
                    .setChooseMode(32)
                    .setDateRange(calendarDate.minDate, calendarDate.maxDate)
                    .setOptions(true, false, false, false, false)
                    .setExtraOption(false)
                    .setSpecialDates(specialList)
                    .build();
        } else if(message.getMethodName().equals("range_calendar")){
            // 区间选择，类型 4
            DateChooseItem item = CalendarUtils.parseItem(calendarDate.startDate, calendarDate.endDate, 4);
            // A range needs both ends to parse; either one missing stops the command before
            // registration.
            if (item.startCalendar == null){
                return "";
            }

            if (item.endCalendar == null){
                return "";
            }

            bundle = DateChooseBuilder.from(item)
                    .setChooseMode(33)
                    .setDateRange(calendarDate.minDate, calendarDate.maxDate)
                    .setMaxInterval(calendarDate.maxInterval, 0, 0, 0)
                    .setOptions(false, false, false, false, true)
                    .setExtraOption(false)
                    .setSpecialDates(specialList)
                    .build();
        }

        // Registration happens only once every check above has passed and the picker opens, and
        // only onEventMainThread unregisters.
        UserInfoManager.getInstance().register(this);
        new SmsSender().open(activity, bundle);

        // On success the method name itself is returned as the command result.
        return message.getMethodName();
    }


    public void onEventMainThread(DateChooseEvent event) {
        if (PatchProxy.isSupport(new Object[] {event}, this, patchRedirect, false, "7deb5041ff8f680a9cb08677b921c2ae", 4611686018427387904L, new Class[]{DateChooseEvent.class}, void.class)){
            PatchProxy.accessDispatch(new Object[] {event}, this, patchRedirect, false, "7deb5041ff8f680a9cb08677b921c2ae", new Class[]{DateChooseEvent.class}, void.class);
            // Unlike the constructor, the event handler returns explicitly after a redirect so the
            // body below is skipped.
            return;
        }
        JsonObject data = new JsonObject();

        DateChooseItem item = event.getItem();

        // Type 0 replies with selectedDate, type 4 with startDate and endDate, and any other type
        // with an empty data object, all formatted with DateUtils.DATE_FORMAT.
        if(item.type == 0){
            data.addProperty("selectedDate", DateUtils.formatDate(item.startCalendar, DateUtils.DATE_FORMAT));
        } else if(item.type == 4){
            data.addProperty("startDate", DateUtils.formatDate(item.startCalendar, DateUtils.DATE_FORMAT));
            data.addProperty("endDate", DateUtils.formatDate(item.endCalendar, DateUtils.DATE_FORMAT));
        }

        // Reply shape is an object with data holding the dates and callbackId holding the id saved
        // in onExecute.
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        jsonObject.addProperty("callbackId", callbackId);

        jsBridge.jsResponseCallback(jsonObject.toString());

        // Unregistering after the reply stops later DateChooseEvents from sending a second reply
        // with the same callbackId.
        UserInfoManager.getInstance().unregister(this);
    }

    /**
     * Gson target for the message data; specialList stays empty until onExecute fills it from the
     * specialDates string.
     */
    @NoProguard
    public static class CalendarDate implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String selectedDate;
        public String startDate;
        public String endDate;
        public String specialDates;
        public String minDate;
        public String maxDate;
        public int maxInterval;

        public ArrayList<SpecialCell> specialList;

        public String id;
    }

    @NoProguard
    public static class SpecialCell implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String date;
        public String desc;
    }
}
