/*
 * Adds a verify-and-retry step to a String response stream. A JSON body with code 406 and a
 * non-empty customData.requestCode becomes an MrnDetailException built from msg, code, request
 * code and raw body. retryWhen turns each such error into a YodaConfirmSubscriber, which starts
 * YodaConfirm with that request code and listens for the outcome. A success emits an item, and the
 * upstream is resubscribed on the io scheduler, repeating the request. An error or cancel emits
 * the exception, which onErrorResumeNext replaces with its getExtra() string. Other errors pass
 * through.
 */
package com.drarevel.android.mrn.bridge;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.mrn.exception.MrnDetailException;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 根据Error跳转Yoda
 */
public final class YodaRetryTransformer implements Observable.Transformer<String, String> {
    /**
     * Held weakly so a pending confirmation does not keep the activity alive; a
     * non-FragmentActivity leaves it empty and disables the step.
     */
    public final WeakReference<FragmentActivity> activityRef;

    public YodaRetryTransformer(Activity activity) {
        if (activity instanceof FragmentActivity) {
            this.activityRef = new WeakReference<>((FragmentActivity) activity);
        } else {
            this.activityRef = new WeakReference<>(null);
        }
    }

    @Override
    public Observable<String> call(Observable<String> response) {
        if (activityRef.get() == null) {
            // 没有可用的Activity，就不Yoda
            return response;
        }
        return response.flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String result) {
                return parseResponse(result);
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable error) {
                        if (error instanceof MrnDetailException) {
                            return Observable.create(new YodaConfirmSubscriber(activityRef, (MrnDetailException) error));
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
     * {"code":406,"msg":"m","customData":{"requestCode":"r"}} becomes an error built from "m",
     * 406, "r" and the raw body. An absent msg gives an empty string, and non-matching bodies are
     * emitted unchanged.
     */
    public final Observable<String> parseResponse(String response) {
        try {
            Object value = new JSONTokener(response).nextValue();
            if (value instanceof JSONObject) {
                JSONObject json = (JSONObject) value;
                int code = json.optInt("code");
                if (json.has("customData") && code == 406) {
                    JSONObject customData = json.optJSONObject("customData");
                    String requestCode = customData == null ? "" : customData.optString("requestCode");
                    if (!TextUtils.isEmpty(requestCode)) {
                        String msg = json.optString("msg");
                        return Observable.error(new MrnDetailException(msg, code, requestCode, response));
                    }
                }
            }
        } catch (JSONException e) {
            // ignore
        }
        return Observable.just(response);
    }

    /**
     * One instance per intercepted error serves as both the source retryWhen subscribes to and the
     * listener YodaConfirm calls back, with child linking the two.
     */
    public static final class YodaConfirmSubscriber implements YodaResponseListener, Observable.OnSubscribe<String> {
        public final WeakReference<FragmentActivity> activityRef;
        public final MrnDetailException exception;
        public Subscriber<? super String> child;

        public YodaConfirmSubscriber(WeakReference<FragmentActivity> activityRef, MrnDetailException exception) {
            this.activityRef = activityRef;
            this.exception = exception;
        }

        @Override
        public void call(Subscriber<? super String> child) {
            // Stored before startConfirm so that listener callbacks, whenever they arrive, find
            // this subscriber.
            this.child = child;
            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                try {
                    YodaConfirm.getInstance(activity, this).startConfirm(exception.getRequestCode());
                } catch (Exception e) {
                    if (!child.isUnsubscribed()) {
                        child.onError(exception);
                    }
                }
            } else {
                if (!child.isUnsubscribed()) {
                    child.onError(exception);
                }
            }
        }

        @Override
        public void onYodaResponse(String s, String s1) {
            if (child != null) {
                if (!child.isUnsubscribed()) {
                    child.onNext(s1);
                    child.onCompleted();
                }
            }
        }

        @Override
        public void onError(String s, com.meituan.android.yoda.retrofit.Error error) {
            if (child != null) {
                if (!child.isUnsubscribed()) {
                    child.onError(exception);
                }
            }
        }

        @Override
        public void onCancel(String s) {
            if (child != null) {
                if (!child.isUnsubscribed()) {
                    child.onError(exception);
                }
            }
        }
    }
}
