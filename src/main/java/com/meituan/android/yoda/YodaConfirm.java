/*
 * Runs one risk-control verification per YodaConfirm object. startConfirm asks the user in a
 * dialog, and only the confirm button leads to verify, which posts the request code and network
 * environment to the verify service away from the main thread. The answer, a service error, a
 * declined dialog or a gone activity each end in one call to the listener on the main thread,
 * carrying the request code so the caller can match it to its held request.
 */
package com.meituan.android.yoda;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.meituan.android.yoda.plugins.d_2;
import com.meituan.android.yoda.retrofit.Error;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Risk-control verification of a request the server held back (it answered with a request code).
 * The user is asked to verify; the verify server then decides: a pass gives the response code the
 * retried request carries, a refusal gives the server's error. Closing the dialog cancels.
 */
public class YodaConfirm {

    /** What the verify server answers for a request code. */
    public static class VerifyResult {
        public int status;
        public String responseCode;
        public int code;
        public String message;
    }

    public interface VerifyApi {
        @FormUrlEncoded
        @POST("/v2/ext_api/verify")
        Observable<VerifyResult> verify(@Field("requestCode") String requestCode, @Field("netEnv") int netEnv);
    }

    /**
     * Held weakly so a pending confirm does not keep a closed activity alive; a collected or
     * finishing activity is reported as a cancel.
     */
    public final WeakReference<Activity> activityRef;
    public final YodaResponseListener listener;

    public YodaConfirm(Activity activity, YodaResponseListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    /**
     * Returns a new object on each call, not a shared one.
     */
    public static YodaConfirm getInstance(Activity activity, YodaResponseListener listener) {
        return new YodaConfirm(activity, listener);
    }

    public void startConfirm(String requestCode) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            listener.onCancel(requestCode);
            return;
        }
        // Back or an outside touch cancels the dialog and is reported like the cancel button.
        new AlertDialog.Builder(activity)
                .setTitle("安全验证")
                .setMessage("为保障账号安全，请完成验证后继续")
                .setPositiveButton("验证", (dialog, which) -> verify(requestCode))
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel(requestCode))
                .setOnCancelListener(dialog -> listener.onCancel(requestCode))
                .show();
    }

    public void verify(String requestCode) {
        // The request runs on the io scheduler, and its result or error is delivered on the main
        // thread, so listener methods may touch views.
        ApiServiceProvider.create(VerifyApi.class).verify(requestCode, d_2.g().netEnv())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A pass needs status 1 and a non-empty responseCode. For example, status 1
                    // with an empty code is reported as an error carrying the server's code and
                    // message.
                    if (result != null && result.status == 1 && !TextUtils.isEmpty(result.responseCode)) {
                        listener.onYodaResponse(requestCode, result.responseCode);
                    } else {
                        // A null reply becomes code -1 with no message.
                        Error error = new Error(result != null ? result.code : -1, result != null ? result.message : null);
                        error.requestCode = requestCode;
                        listener.onError(requestCode, error);
                    }
                }, throwable -> {
                    // A network or parsing failure carries only the throwable's message, with
                    // requestCode set as on the other error path.
                    Error error = new Error(throwable.getMessage());
                    error.requestCode = requestCode;
                    listener.onError(requestCode, error);
                });
    }
}
