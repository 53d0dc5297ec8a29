/*
 * Hosts an MRN page for the publicity tab and passes native events on to it. In onCreate it
 * registers with RxEventBus, copies tab and title from MainActivity for the Uri that b7 builds,
 * and registers a non-exported receiver for "verifyCaptureResult". onDestroy reverses both
 * registrations. Screenshots and date picks are published to the JS side through JsHandlerFactory
 * under fixed action names. A CodeMessageEvent triggers a reload through TokenExpireCallBackImpl.
 */
package com.sankuai.moviepro.views.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dianping.titans.js.JsHandlerFactory;
import com.google.gson.JsonObject;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.config.mrn.MRNTencentCrawlerCallBackImpl;
import com.sankuai.moviepro.config.mrn.ScreenshotCallback;
import com.sankuai.moviepro.config.mrn.TokenExpireCallBackImpl;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * publicity Tab fragment
 */
public class PublicityFragment extends MRNBaseFragment implements ScreenshotCallback {
    public String tab = "";
    public String title = "";
    public BroadcastReceiver captureReceiver;

    @Override
    public void onScreenshot(String path) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the fixed action name is published, and the screenshot path is not passed on.
            jsonObject.put("action", "com.movie.notification.user.didTakeScreenshot");
            JsHandlerFactory.publish(jsonObject);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public Uri b7() {
        // This builds a query-only Uri. Because tab and title default to empty strings, both
        // parameters are appended even when syncTabFromActivity found nothing.
        return (new Uri.Builder())
                .appendQueryParameter("mrn_biz", "movie")
                .appendQueryParameter("mrn_entry", "moviechannel-publicityhomepage")
                .appendQueryParameter("mrn_component", "moviechannel-publicityhomepage")
                .appendQueryParameter("tab", tab)
                .appendQueryParameter("title", title).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxEventBus.getInstance().register(this);

        syncTabFromActivity();

        registerCaptureReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxEventBus.getInstance().unregister(this);

        // Setting the field to null after unregistering keeps a repeated call from unregistering
        // the receiver twice.
        if (null != captureReceiver) {
            Activity activity = getActivity();
            if (null != activity) {
                activity.unregisterReceiver(captureReceiver);
            }
            captureReceiver = null;
        }
    }

    /**
     * 日期选择事件，转发给MRN页面
     *
     * @param cell 日期
     */
    public void onEventMainThread(DateCell cell) {
        // Only cells with index 79 are handled. dateType 0 sends selectedDate, and dateType 4
        // sends startDate and endDate. Any other type is still published, with an empty data
        // object.
        if (cell != null && cell.index == 79) {
            JsonObject data = new JsonObject();
            if (cell.date != null) {
                if (cell.date.dateType == 0) {
                    data.addProperty("selectedDate", DateUtils.formatCalendar(cell.date.startCalendar, DateUtils.DATE_FORMAT));
                } else if (cell.date.dateType == 4) {
                    data.addProperty("startDate", DateUtils.formatCalendar(cell.date.startCalendar, DateUtils.DATE_FORMAT));
                    data.addProperty("endDate", DateUtils.formatCalendar(cell.date.endCalendar, DateUtils.DATE_FORMAT));
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("action", "com.movie.pro.xuafa.home.calendar");
                    // The date fields travel as serialized JSON text under "data", not as a nested
                    // object.
                    jsonObject.put("data", data.toString());
                    JsHandlerFactory.publish(jsonObject);
                } catch (JSONException e) {
                }
            }
        }
    }

    public final void syncTabFromActivity() {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            tab = ((MainActivity) activity).getTabParam();
            // title is read only when a tab was given, and otherwise stays empty. A host that
            // isn't MainActivity leaves both fields at their empty defaults.
            if (!TextUtils.isEmpty(tab)) {
                title = ((MainActivity) activity).getTitleParam();
            }
        }
    }

    public final void registerCaptureReceiver() {
        captureReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String data = intent.getStringExtra("data");
                    // Any failure while handling the payload is printed and swallowed, so
                    // onReceive always returns normally.
                    MRNTencentCrawlerCallBackImpl.generateData(getActivity(), data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("verifyCaptureResult");
        Activity activity = getActivity();
        if (null != activity) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside this app. If the
            // fragment has no activity yet, the receiver object is created but never registered.
            ContextCompat.registerReceiver(activity, captureReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public void onEventMainThread(CodeMessageEvent event) {
        // Code 0 reloads with true only when the message names this fragment. Code 2 reloads with
        // false whatever the message says, and every other code is ignored.
        if (event.code == 0 && "PublicityFragment".equals(event.message)) {
            TokenExpireCallBackImpl.reloadData(getActivity(), true);
        } else if (event.code == 2) {
            TokenExpireCallBackImpl.reloadData(getActivity(), false);
        }
    }
}
