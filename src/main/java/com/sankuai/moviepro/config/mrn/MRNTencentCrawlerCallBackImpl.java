/*
 * Connects a detailed MRN exception to a page opened through KnbNavigator, then settles the Rx
 * subscribers waiting on that page's result. onCallBack stores the exception in a static field,
 * records the subscriber against its activity in subscriberMap, and opens the exception message as
 * a URL if MainDataPresenter.initialized is false. generateData is later called with that activity
 * and a JSON result. A status of 0 completes each matching subscriber with a string, any other
 * status errors them, and the activity's entries are then removed. The initialized flag is shared
 * by both methods, so until generateData clears it, later callbacks only register and do not open
 * another page.
 */
package com.sankuai.moviepro.config.mrn;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drarevel.android.mrn.bridge.TencentCrawlerCallBack;
import com.drarevel.android.mrn.exception.MrnDetailException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.MainDataPresenter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Subscriber;

@Keep
public class MRNTencentCrawlerCallBackImpl implements TencentCrawlerCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the exception from the most recent onCallBack, and generateData sends its message to
     * subscribers on success. It is shared by all activities, so a newer callback replaces the
     * message that earlier waiters receive.
     */
    @SuppressFBWarnings("MS_PKGPROTECT")
    public static MrnDetailException exception;

    /**
     * Maps each subscriber to the activity whose page result it waits for; one activity can have
     * many subscribers.
     */
    public static volatile HashMap<Subscriber<? super String>, Activity> subscriberMap = new HashMap<>();

    public static void generateData(Activity mrnActivity, String data) {
        if (PatchProxy.isSupport(new Object[]{mrnActivity, data}, null, changeQuickRedirect, 9574562)) {
            PatchProxy.accessDispatch(new Object[]{mrnActivity, data}, null, changeQuickRedirect, 9574562);
            return;
        }
        try {
            // Cleared first so that the next onCallBack can open a page again, whatever happens
            // below.
            MainDataPresenter.initialized.set(false);
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(data);
            // Expects the shape {"res":{"data":{"status":n}}}. A missing key throws into the
            // catch, which clears the flag but leaves the subscribers registered and unsettled.
            if (element.isJsonObject()) {
                JsonObject jsonObject = element.getAsJsonObject();
                jsonObject = jsonObject.get("res").getAsJsonObject();
                jsonObject = jsonObject.get("data").getAsJsonObject();
                int resCode = jsonObject.get("status").getAsInt();

                Subscriber<? super String> subscriber;
                Iterator iterator = subscriberMap.entrySet().iterator();
                // Example: with status 0 and a stored exception, each matching live subscriber
                // receives the exception's message; with no stored exception it receives the fixed
                // string. Either way, onCompleted follows.
                if (resCode == 0) {
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (entry != null) {
                            subscriber = (Subscriber<? super String>) entry.getKey();
                            Activity activity = (Activity) entry.getValue();
                            // Only entries for the reporting activity are settled, and entries for
                            // other activities stay waiting.
                            if (activity.equals(mrnActivity)) {
                                if (subscriber != null && !subscriber.isUnsubscribed()) {
                                    if (exception != null) {
                                        subscriber.onNext(exception.getMessage());
                                    } else {
                                        subscriber.onNext("mtsi");
                                    }
                                    subscriber.onCompleted();
                                }
                            }
                        }
                    }
                } else {
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (entry != null) {
                            subscriber = (Subscriber<? super String>) entry.getKey();
                            Activity knb = (Activity) entry.getValue();
                            // Any non-zero status errors each matching live subscriber with the
                            // message "801".
                            if (knb.equals(mrnActivity)) {
                                if (subscriber != null && !subscriber.isUnsubscribed()) {
                                    subscriber.onError(new Throwable("801"));
                                }
                            }
                        }
                    }
                }
                // removeAll on the values view deletes every map entry whose activity equals
                // mrnActivity. It runs after iteration has finished, so it does not disturb the
                // iterator.
                Collection<Activity> values = subscriberMap.values();
                if (values != null) {
                    values.removeAll(Collections.singleton(mrnActivity));
                }
            }
        } catch (Exception e) {
            MainDataPresenter.initialized.set(false);
        }
    }

    @Override
    public void init(Context applicationContext) {
    }

    @Override
    public void onCallBack(Activity mrnActivity, MrnDetailException exception, Subscriber<? super String> subscriber) {
        if (PatchProxy.isSupport(new Object[]{mrnActivity, exception, subscriber}, this, changeQuickRedirect, 4909216)) {
            PatchProxy.accessDispatch(new Object[]{mrnActivity, exception, subscriber}, this, changeQuickRedirect, 4909216);
            return;
        }
        KnbNavigator knbNavigator = KnbNavigator.getInstance();
        if (!TextUtils.isEmpty(exception.getMessage()) && mrnActivity != null && knbNavigator != null) {
            //do navigation
            this.exception = exception;
            subscriberMap.put(subscriber, mrnActivity);
            // The first callback opens the page. While the flag stays true, later callbacks only
            // add their subscribers, and the next generateData for the same activity settles them.
            if (!MainDataPresenter.initialized.get()) {
                MainDataPresenter.initialized.set(true);
                knbNavigator.openUrl(mrnActivity, exception.getMessage());
            }
        }
    }
}
