/*
 * Holds reactive subscribers whose MRN request failed with a non-zero error code, keyed to the
 * activity that made the request, and asks ActivityRouter to run the login flow for that code.
 * When login ends, reloadData settles every held subscriber of the given activity. On success,
 * each still-subscribed one receives the stored exception message, or an empty string, and
 * completes. On failure, each receives an error, and all entries for that activity are then
 * removed. The map and the last exception are static, so every instance shares them.
 */
package com.sankuai.moviepro.config.mrn;

import android.app.Activity;
import android.content.Context;

import com.drarevel.android.mrn.bridge.TokenExpireCallBack;
import com.drarevel.android.mrn.exception.MrnCodeException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.views.activities.MRNMovieProActivity;
import com.sankuai.moviepro.views.activities.MainActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Subscriber;

public class TokenExpireCallBackImpl implements TokenExpireCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static String FROM_FRAGMENT_ID = "PublicityFragment";
    public final static String FROM_ACTIVITY_ID = "MRNMovieProActivity";
    @SuppressFBWarnings("MS_PKGPROTECT")
    public static MrnCodeException exception;
    /**
     * Keyed by subscriber, so each subscriber appears at most once, while several subscribers may
     * map to one activity.
     */
    public static volatile HashMap<Subscriber<? super String>, Activity> subscriberMap = new HashMap<>();

    @Override
    public void onCallBack(Activity activity, MrnCodeException exception, Subscriber<? super String> subscriber) {
        Object[] objArr = {activity, exception, subscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2875877)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2875877);
            return;
        }
        // A null exception or activity, or a zero code, returns early; the subscriber is then
        // neither stored nor ever settled here.
        if (exception == null || exception.getCode() == 0 || activity == null) {
            return;
        }
        TokenExpireCallBackImpl.exception = exception;
        // Starts as the fragment id; only MRNMovieProActivity changes it, so the MainActivity
        // branch keeps the same value.
        String codeType = FROM_FRAGMENT_ID;
        subscriberMap.put(subscriber, activity);
        if (activity instanceof MRNMovieProActivity) {
            codeType = FROM_ACTIVITY_ID;
        } else if (activity instanceof MainActivity) {
            codeType = FROM_FRAGMENT_ID;
        }
        ActivityRouter.getInstance().handleLoginRequired(exception.getCode(), codeType);
    }

    /**
     * Nothing to set up; all state lives in static fields.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * context is matched against the stored activities with equals, so it must be the activity
     * passed to onCallBack.
     */
    public static void reloadData(Activity context, boolean isSuccess) {
        Object[] objArr = {context, new Byte(isSuccess ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6239066)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6239066);
            return;
        }
        try {
            Iterator iterator = subscriberMap.entrySet().iterator();
            if (isSuccess) {
                // 恢复数据
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (entry != null) {
                        Subscriber subscriber = (Subscriber) entry.getKey();
                        Activity activity = (Activity) entry.getValue();
                        // Entries whose subscriber has already unsubscribed are skipped here but
                        // are still removed below.
                        if (activity.equals(context) && subscriber != null && !subscriber.isUnsubscribed()) {
                            if (exception != null) {
                                subscriber.onNext(exception.getMessage());
                            } else {
                                subscriber.onNext("");
                            }
                            subscriber.onCompleted();
                        }
                    }
                }
            } else {
                // 不恢复数据
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (entry != null) {
                        Subscriber subscriber = (Subscriber) entry.getKey();
                        Activity activity = (Activity) entry.getValue();
                        if (activity.equals(context) && subscriber != null && !subscriber.isUnsubscribed()) {
                            // On failure, an error with an empty message is delivered, and no
                            // value or completion.
                            subscriber.onError(new Throwable(""));
                        }
                    }
                }
            }
            // Collection.remove drops a single map entry whose activity equals context, so it is
            // repeated until none is left.
            Collection<Activity> values = subscriberMap.values();
            if (values != null) {
                while (values.remove(context)) {
                    // each call drops one matching entry
                }
            }
        } catch (Exception e) {
            // Any exception, such as one thrown by a subscriber's onNext, ends the loop early and
            // skips the removal step.
            e.printStackTrace();
        }
    }
}
