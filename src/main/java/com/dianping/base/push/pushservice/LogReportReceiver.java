/*
 * Receives a broadcast whose "message" extra holds a JSON string, and asks PushLogReporter to
 * upload logs for the logdate and networkType found in that JSON's "extra" object.
 */
package com.dianping.base.push.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.log.PushLogReporter;

import org.json.JSONObject;

public class LogReportReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                String message = intent.getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    JSONObject msgObj = new JSONObject(message);
                    JSONObject extra = msgObj.getJSONObject("extra");
                    // A missing "extra", "logdate" or "networkType" key makes getJSONObject or
                    // getString throw before this call, so no upload starts and the exception is
                    // only printed.
                    PushLogReporter.uploadLog(extra.getString("logdate"), null, extra.getString("networkType"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
