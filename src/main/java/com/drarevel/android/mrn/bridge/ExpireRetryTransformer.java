/*
 * Turns a stream of response bodies into one that can pause and re-run the request. A JSON
 * response whose failure carries code 13000002 or 13000007 becomes a MrnCodeException. retryWhen
 * passes each such error to ExpireCallbackOnSubscribe, which hands the subscriber to the
 * TokenExpireCallBack supplied by TokenExpireCallBackHolder. A value emitted by the callback makes
 * Rx resubscribe to the source. An error ends the retries, and a final MrnCodeException is
 * replaced downstream by its detail string. The source is returned untouched when there is no
 * FragmentActivity or no registered callback.
 */
package com.drarevel.android.mrn.bridge;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.drarevel.android.mrn.bridge.holder.TokenExpireCallBackHolder;
import com.drarevel.android.mrn.exception.MrnCodeException;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 过期时用户操作（比如重新登录）并返回用户操作后重试请求
 *
 * 结合rxjava的retry机制，在返回指定结果后进行重试
 */
public class ExpireRetryTransformer implements Observable.Transformer<String, String> {

    /**
     * Held weakly so a pending request does not keep the activity alive; it is cleared or null
     * whenever the activity is gone.
     */
    public final WeakReference<FragmentActivity> activityRef;

    public ExpireRetryTransformer(Activity activity) {
        if (activity instanceof FragmentActivity) {
            this.activityRef = new WeakReference<>((FragmentActivity) activity);
        } else {
            // A non-FragmentActivity (or null) is stored as an empty reference, so call() falls
            // through to the plain source.
            this.activityRef = new WeakReference<>(null);
        }
    }

    @Override
    public Observable<String> call(Observable<String> source) {
        // 不需要过期处理时直接返回原始 observable
        if (activityRef.get() == null) {
            return source;
        }
        // The first non-null lookup is cached by the holder, so later calls and the subscribe step
        // see the same callback.
        if (TokenExpireCallBackHolder.getExpireCallBack(activityRef.get()) == null) {
            return source;
        }

        return source
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String response) {
                        return parseResponse(response);
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> errors) {
                        // retryWhen resubscribes each time this observable emits. An error from it
                        // ends the stream instead. Each further expired response calls the
                        // callback again.
                        return errors
                                .flatMap(new Func1<Throwable, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Throwable throwable) {
                                        if (throwable instanceof MrnCodeException) {
                                            return Observable.create(
                                                    new ExpireCallbackOnSubscribe(
                                                            activityRef, (MrnCodeException) throwable
                                                    )
                                            );
                                        }
                                        // Errors that are not MrnCodeException propagate at once,
                                        // so they are never retried.
                                        return Observable.error(throwable);
                                    }
                                });
                    }
                }, Schedulers.io())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        // This is reached when the callback path fails with the exception: no
                        // activity, no callback, or the callback threw. The stream then completes
                        // with the detail string instead of failing.
                        if (throwable instanceof MrnCodeException) {
                            return Observable.just(((MrnCodeException) throwable).getDetail());
                        }
                        return Observable.error(throwable);
                    }
                });
    }

    /**
     * 解析 HTTP 响应正文中的业务状态码
     * @param responseString 响应正文
     * @return String 或 Error
     */
    public final Observable<String> parseResponse(String responseString) {
        try {
            JSONObject jsonObject = null;
            // Top-level arrays, strings or numbers pass through unchanged, and malformed text
            // reaches the JSONException branch below.
            Object jsonValue = new JSONTokener(responseString).nextValue();
            if (jsonValue instanceof JSONObject) {
                jsonObject = (JSONObject)jsonValue;
            } else {
                return Observable.just(responseString);
            }

            // A missing "success" counts as false and a missing "code" as 0. So {"code":13000002}
            // alone already triggers the expired path.
            boolean success = jsonObject.has("success") && jsonObject.optBoolean("success");
            int code = jsonObject.has("code") ? jsonObject.optInt("code") : 0;
            String errMsg = jsonObject.has("errMsg") ? jsonObject.optString("errMsg") : "";

            if (!success && (code == 13000002 || code == 13000007)) {
                return Observable.error(new MrnCodeException(errMsg, code, responseString));
            }

            // A nested error object overrides the top-level code and message. For example,
            // {"success":false,"error":{"code":13000007,"message":"m"}} yields an exception with
            // message "m".
            if (!success && jsonObject.has("error")) {
                JSONObject errorObject = jsonObject.optJSONObject("error");
                if(errorObject != null){
                    code = errorObject.has("code") ? errorObject.optInt("code") : 0;
                    errMsg = errorObject.has("message") ? errorObject.optString("message") : "";
                    if (code == 13000002 || code == 13000007) {
                        return Observable.error(new MrnCodeException(errMsg, code, responseString));
                    }
                }
            }
            return Observable.just(responseString);
        } catch (JSONException e) {
            return Observable.just(responseString);
        }
    }

    public static final class ExpireCallbackOnSubscribe implements Observable.OnSubscribe<String> {
        public final WeakReference<FragmentActivity> activityRef;
        public final MrnCodeException exception;

        public ExpireCallbackOnSubscribe(WeakReference<FragmentActivity> ref, MrnCodeException exception) {
            this.activityRef = ref;
            this.exception = exception;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            // The activity is re-read at subscribe time, since it may have been collected since
            // the transformer was built.
            FragmentActivity activity = activityRef.get();

            if (activity == null) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(exception);
                }
                return;
            }
            try {
                if (TokenExpireCallBackHolder.getExpireCallBack(activity) != null) {
                    // The callback owns the subscriber from here: onNext triggers a retry and
                    // onError ends it.
                    TokenExpireCallBackHolder.getExpireCallBack(activity).onCallBack(activity, exception, subscriber);
                } else if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(exception);
                }
            } catch (Exception ex) {
                // The callback's own exception is dropped in favour of the original one, so
                // onErrorResumeNext still turns it into the detail string.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(exception);
                }
            }
        }

    }
}
