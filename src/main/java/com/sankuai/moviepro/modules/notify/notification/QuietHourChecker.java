/*
 * Decides whether the current time falls within the quiet hours stored in the sp_quiet_hour
 * preferences, which NotificationHelper uses to turn off sound and vibration. isQuietTime converts
 * the corrected time from TimeSync to minutes since midnight and compares it with a start and end
 * parsed from HH:MM strings. getInstance shares one instance, which keeps no fields, so each call
 * reads the preferences again.
 */
package com.sankuai.moviepro.modules.notify.notification;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;

import java.util.Calendar;

public class QuietHourChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once by getInstance; the context passed on later calls is ignored.
     */
    public static QuietHourChecker instance;

    public static synchronized QuietHourChecker getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15188175)) {
            return (QuietHourChecker) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15188175);
        }
        if (instance == null) {
            instance = new QuietHourChecker(context);
        }
        return instance;
    }

    public boolean isQuietTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8601121)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8601121)).booleanValue();
        }
        // Quiet hours count as enabled unless the sp_active flag has been stored as false.
        if (!SharedPrefUtils.getBoolean("sp_quiet_hour", "sp_active", true)) {
            return false;
        }
        String startTime = SharedPrefUtils.getString("sp_quiet_hour", "sp_start_time", "22:00");
        String endTime = SharedPrefUtils.getString("sp_quiet_hour", "sp_end_time", "08:00");
        String[] startParts = startTime.split(":");
        String[] endParts = endTime.split(":");
        long correctedTime = TimeSync.getCorrectedTime();
        Calendar nowCalendar = DateUtils.getNowCalendar();
        nowCalendar.setTimeInMillis(correctedTime);
        // Current time as minutes since midnight
        int nowMinutes = (nowCalendar.get(11) * 60) + nowCalendar.get(12);
        // Stays at 22:00, or 1320 minutes, when parsing fails or the string has more than two
        // colon-separated parts; a bare hour such as 7 means 07:00, or 420.
        int startMinutes = 22 * 60;
        try {
            int parsedStart;
            if (startParts.length == 1) {
                parsedStart = Integer.parseInt(startParts[0]) * 60;
            } else if (startParts.length == 2) {
                parsedStart = (Integer.parseInt(startParts[0]) * 60) + Integer.parseInt(startParts[1]);
            } else {
                parsedStart = 0;
            }
            if (startParts.length <= 2) {
                startMinutes = parsedStart;
            }
        } catch (NumberFormatException e) {
            // keep the default start
        }
        // The end time is parsed the same way and defaults to 08:00, or 480 minutes.
        int endMinutes = 8 * 60;
        try {
            int parsedEnd;
            if (endParts.length == 1) {
                parsedEnd = Integer.parseInt(endParts[0]) * 60;
            } else if (endParts.length == 2) {
                parsedEnd = (Integer.parseInt(endParts[0]) * 60) + Integer.parseInt(endParts[1]);
            } else {
                parsedEnd = 0;
            }
            if (endParts.length <= 2) {
                endMinutes = parsedEnd;
            }
        } catch (NumberFormatException e2) {
            // keep the default end
        }
        // Both bounds are exclusive. A range such as 09:00 to 17:00 (540 to 1020) is checked
        // directly; when the start is not below the end, the range wraps past midnight, so with
        // the defaults 23:30 (1410) and 07:00 (420) are quiet while 12:00 (720) and exactly 22:00
        // are not.
        if (startMinutes < endMinutes) {
            return nowMinutes > startMinutes && nowMinutes < endMinutes;
        }
        return nowMinutes > startMinutes || nowMinutes < endMinutes;
    }

    public QuietHourChecker(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14137011)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14137011);
        }
    }
}
