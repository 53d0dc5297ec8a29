package com.sankuai.moviepro.views.fragments.mine;

/**
 * Posted on the app's event bus when the "schedulehelper" broadcast arrives
 * (SchedulehelperBroadcastReceiver); the Me page then asks for the schedule helper's status.
 */
public class ScheduleHelperEvent {
}
