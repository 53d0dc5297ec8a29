/*
 * Handles Huawei push callbacks and feeds them into the shared push pipeline. Pass-through
 * payloads are parsed as JSON, checked for expiry against ServerClock and for duplicates in
 * MessageStore, then handled and reported through reportPushStatus. That method turns the result
 * into a URI with PushParamsBuilder and hands it to PushDispatcher. Opened notifications launch
 * their url and report 201, and new tokens go to TokenReporter with channel 4.
 */
package com.dianping.huaweipush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.MessageStore;
import com.dianping.base.push.pushservice.PushDispatcher;
import com.dianping.base.push.pushservice.PushParamsBuilder;
import com.dianping.base.push.pushservice.TokenReporter;
import com.dianping.base.push.pushservice.dp.impl3v8.PassThroughHandler;
import com.dianping.base.push.pushservice.util.ServerClock;
import com.huawei.hms.support.api.push.PushReceiver;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONObject;

public class HWPushMessageReceiver extends PushReceiver{

    /**
     * Copies groupid, pushmsgid and the channel type (4 by default) into a new object; if a put
     * fails, the error is logged and whatever was already set is still dispatched.
     */
    private void reportPushStatus(Context context,int pushmsgtype,JSONObject paramsObj){
        JSONObject params = new JSONObject();
        try {
            params.put("groupid", paramsObj.optString("groupid",""));
            params.put("pushmsgid", paramsObj.optString("pushmsgid", ""));
            params.put("type", paramsObj.optInt("pushchannel",4));
        }catch(Exception e){
            HWPushLogger.error("paramsObj", e);
        }
        String uri = PushParamsBuilder.build(context, pushmsgtype, params);
        PushDispatcher.getInstance(context).dispatch(uri);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        //当收到透传消息时回调此方法

        boolean ret=false;
        HWPushLogger.debug("push msg received");
        String msg;
        try {

            // A missing pushmsgid makes getString throw, so the message is neither handled nor
            // reported.
            msg = new String(bytes, "UTF-8");
            HWPushLogger.debug("msg = " + msg);
            JSONObject msgObj = new JSONObject(msg);
            String pushmsgid = msgObj.getString("pushmsgid");
            // An expiry of 0, which is also the value when the key is absent, means the message
            // never expires.
            long expired = msgObj.optLong("expired", 0);
            int pushmsgtype = 0;

            do {
                // Channel 4 is written into the message so that the handlers and the report's type
                // field both see it.
                msgObj.put("pushchannel", 4);

                // Outcome codes: 103 when the message has expired, 102 when its id is already in
                // MessageStore, and 101 after it is handled. Pass-through ids are added to the
                // store here, while other messages go to processMessage.
                if (expired == 0 || expired > ServerClock.currentTime(context)) {
                    if (!MessageStore.getInstance(context).contains(pushmsgid)) {
                        if (msgObj.optInt("passthrough", 0) == 1) {
                            PassThroughHandler.handle(context, msgObj);
                            MessageStore.getInstance(context).add(pushmsgid);
                        } else {
                            MessageStore.getInstance(context).processMessage(msgObj);
                        }
                        pushmsgtype = 101;
                    } else {
                        pushmsgtype = 102;
                    }
                } else {
                    pushmsgtype = 103;
                }

                reportPushStatus(context, pushmsgtype, msgObj);
            } while (false);

        } catch (UnsupportedEncodingException e) {
            HWPushLogger.error("onPushMsg", e);
        } catch (Exception e) {
            HWPushLogger.error("onPushMsg", e);
        }

        // ret is never changed, so false is returned in every case.
        return ret;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        //上报通知点击
        HWPushLogger.debug("onEvent");
        if(Event.NOTIFICATION_OPENED.equals(event)) {
            HWPushLogger.debug("NOTIFICATION_OPENED");

            try {
                JSONArray jsonArray = new JSONArray(extras.getString("pushMsg"));
                // Only the first element of the pushMsg array is used; a missing or malformed
                // extra throws, and the exception is logged with no report sent.
                JSONObject msgObj = (JSONObject)jsonArray.get(0);

                String url = msgObj.optString("url");
                if(!TextUtils.isEmpty(url)){
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
                reportPushStatus(context, 201, msgObj);
            }catch(Exception e){
                HWPushLogger.error("sendStatisticsLog", e);
            }
        }
        super.onEvent(context, event, extras);
    }

    @Override
    public void onToken(Context context, String s, Bundle bundle) {

        // Null or empty tokens are dropped without being reported.
        if(TextUtils.isEmpty(s)){
            HWPushLogger.debug("token is null, return");
            return;
        }
        HWPushLogger.debug("token received: " + s);
        TokenReporter.reportToken(context, 4, s);
    }

}
