/*
 * Wraps a String response stream so that a JSON body with code 801 and a non-empty
 * customData.verifyUrl becomes an MrnDetailException instead of a value. retryWhen hands that
 * exception to a VerifyCallbackSubscriber, which calls the callback CrawlerCallBackHolder holds
 * for the activity. An item emitted through the given subscriber resubscribes the upstream on the
 * io scheduler, so the request runs again. An error from that step reaches onErrorResumeNext,
 * which replaces an MrnDetailException with its getExtra() string; other errors pass through.
 */
package com.drarevel.android.mrn.bridge;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.mrn.bridge.holder.CrawlerCallBackHolder;
import com.drarevel.android.mrn.exception.MrnDetailException;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *  响应中带有 verifyUrl 时交给回调处理后重试
 */
public class VerifyUrlTransformer implements Observable.Transformer<String, String> {

    /**
     * Held weakly so a pending request does not keep the screen alive; a non-FragmentActivity is
     * stored as an empty reference, which turns the wrapping off.
     */
    public final WeakReference<FragmentActivity> activityRef;

    public VerifyUrlTransformer(Activity activity) {
        if (activity instanceof FragmentActivity) {
            this.activityRef = new WeakReference<>((FragmentActivity) activity);
        } else {
            this.activityRef = new WeakReference<>(null);
        }
    }

    @Override
    public Observable<String> call(Observable<String> observable) {
        // Checked only when the transformer is applied; if the activity is collected later,
        // VerifyCallbackSubscriber emits the error instead.
        if (activityRef.get() == null) {
            return observable;
        }

        return observable.flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String obj) {
                return parseVerifyUrl(obj);
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> obj) {
                return obj.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable error) {
                        if (error instanceof MrnDetailException) {
                            return Observable.create(new VerifyCallbackSubscriber(activityRef, (MrnDetailException) error));
                        }
                        return Observable.error(error);
                    }
                });
            }
        }, Schedulers.io()).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
            @Override
            public Observable<? extends String> call(Throwable error) {
                if (error instanceof MrnDetailException) {
                    return Observable.just(((MrnDetailException) error).getExtra());
                }
                return Observable.error(error);
            }
        });
    }

    /**
     * {"code":801,"customData":{"verifyUrl":"u"}} becomes an error built from "u", -1, an empty
     * string and the raw body. Non-JSON text, arrays, other codes or a blank verifyUrl are emitted
     * unchanged.
     */
    public final Observable<String> parseVerifyUrl(String obj) {
        try {
            Object value = new JSONTokener(obj).nextValue();
            if (value instanceof JSONObject) {
                JSONObject json = (JSONObject) value;
                int code = json.optInt("code");

                if (json.has("customData") && code == 801) {
                    JSONObject customData = json.optJSONObject("customData");
                    String verifyUrl = customData == null ? "" : customData.optString("verifyUrl");
                    if (!TextUtils.isEmpty(verifyUrl)) {
                        return Observable.error(new MrnDetailException(verifyUrl, -1, "", obj));
                    }
                }
            }
        } catch (JSONException e) {
            // ignore
        }
        return Observable.just(obj);
    }

    public static final class VerifyCallbackSubscriber implements Observable.OnSubscribe<String> {
        public final WeakReference<FragmentActivity> activityRef;
        public final MrnDetailException exception;

        public VerifyCallbackSubscriber(WeakReference<FragmentActivity> activityRef, MrnDetailException exception) {
            this.activityRef = activityRef;
            this.exception = exception;
        }

        /**
         * Runs once per intercepted error. With no activity, no registered callback or a callback
         * that throws, it emits the original exception, which stops retrying and leads to the
         * getExtra() fallback. isUnsubscribed checks avoid signalling a disposed subscriber.
         */
        @Override
        public void call(Subscriber<? super String> subscriber) {
            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                try {
                    if (CrawlerCallBackHolder.getCallBack(activity) != null) {
                        CrawlerCallBackHolder.getCallBack(activity).onCallBack(activity, exception, subscriber);
                    } else if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(exception);
                    }

                } catch (Exception e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(exception);
                    }
                }
            } else {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(exception);
                }
            }
        }

    }
}
