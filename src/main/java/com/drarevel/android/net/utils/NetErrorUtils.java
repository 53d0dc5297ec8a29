/*
 * Turns request failures into reactions the user sees. handleErrorWithCallback unwraps a b_2
 * throwable once and ignores ErrorMessageException. It passes HttpErrorException to
 * handleHttpError and toasts one of two fixed messages for network errors and for everything else.
 * handleHttpError treats 401 as a token failure: a TokenFailListener takes it if one is given,
 * otherwise startTokenFailActivity parks the LoginStateCallback in TokenFailTransitActivity's
 * static slot and launches it. isTokenFailure repeats the unwrap and the 401 test with no side
 * effects.
 */
package com.drarevel.android.net.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

import com.drarevel.android.net.netutils.exception.ErrorMessageException;
import com.drarevel.android.net.netutils.exception.HttpErrorException;

public class NetErrorUtils {

    /**
     * Same as handleErrorWithCallback with no LoginStateCallback, so a 401 without a listener
     * opens the dialog with nothing to report the login result to.
     */
    public static void handleError(Context context,
                                   Throwable throwable,
                                   TokenFailListener listener,
                                   ErrorCallback callback) {
        handleErrorWithCallback(context, throwable, listener, callback,null);
    }

    /**
     * 根据错误类型进行处理：HttpErrorException 交给 handleHttpError，
     * ErrorMessageException 不做处理，网络异常和其他异常弹出提示。
     *
     * @param context       上下文
     * @param throwable     错误信息对象
     * @param listener      token错误监听器
     * @param callback      错误回调
     * @param loginCallback 登录回调
     */
    public static void handleErrorWithCallback(Context context,
                                   Throwable throwable,
                                   TokenFailListener listener,
                                   ErrorCallback callback,LoginStateCallback loginCallback) {
        if (context == null || throwable == null) {
            return;
        }
        // 如果包装了一层，取出原始异常
        if (throwable instanceof com.sankuai.meituan.retrofit2.exception.b_2) {
            // Only one level is unwrapped; the checks below then test the cause.
            throwable = throwable.getCause();
        }
        // ErrorMessageException is tested first so it never reaches the generic toast branch.
        if(throwable instanceof ErrorMessageException){
            // 不做处理
        }else if(throwable instanceof HttpErrorException){
            handleHttpError(context, (HttpErrorException) throwable, listener, callback,loginCallback);
        }else if (throwable instanceof SocketException
                || throwable instanceof UnknownHostException
                || throwable instanceof ConnectTimeoutException
                || throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof UnknownHostException) {
            // The last test looks one level deeper, catching an UnknownHostException wrapped in
            // another exception.
            showToast(context, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u65ad\u5f00\uff01");
        } else {
            showToast(context, "\u55b5~\u597d\u50cf\u54ea\u91cc\u51fa\u9519\u4e86\u5509...");
        }
    }

    /**
     * 处理Http请求错误,401时优先使用listener进行处理。
     *
     * @param context       上下文
     * @param error         网络错误对象
     * @param listener      token错误监听器
     * @param callback      错误回调
     * @param loginCallback 登录回调
     */
    public static void handleHttpError(Context context, HttpErrorException error,
                                       TokenFailListener listener, ErrorCallback callback,
    LoginStateCallback loginCallback) {
        if (context == null || error == null) {
            return;
        }
        int code = error.code;
        String message = error.message;

        // The order decides who handles it: a 401 goes only to the listener or the token-fail
        // activity, never to callback. For example, code 500 with a callback calls onError; code
        // 500 with no callback and message "busy" toasts "busy"; an empty or null message shows
        // nothing.
        if (code == 401 && listener != null) {
            listener.onTokenFail();
        } else if(code == 401){
            startTokenFailActivity(context,loginCallback);
        } else if (callback != null) {
            callback.onError(error);
        } else if (!TextUtils.isEmpty(message)) {
            showToast(context, message);
        }
    }

    /**
     * A null loginCallback leaves any earlier pending callback in place; a non-null one displaces
     * it, and setPendingCallback reports false to the displaced one.
     */
    public static void startTokenFailActivity(Context context,LoginStateCallback loginCallback) {
        if(loginCallback!=null) {
            TokenFailTransitActivity.setPendingCallback(loginCallback);
        }
        // Any failure to start the activity is caught here and not passed on to the caller.
        try {
            // Targets the activity by action string, limited to this app's package by setPackage.
            Intent intent = new Intent(
                    "com.drarevel.android.net.utils.TokenFailTransitActivity");
            intent.setPackage(context.getPackageName());
            // NEW_TASK lets this start from a non-Activity context; CLEAR_TOP drops activities
            // stacked above an existing instance of the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Throwable ignore) {
            // ignore
        }
    }


    /**
     * Same single unwrap as handleErrorWithCallback; true only for an HttpErrorException with code
     * 401, and null gives false.
     */
    public static boolean isTokenFailure(Throwable error){
        if (error instanceof com.sankuai.meituan.retrofit2.exception.b_2) {
            error = error.getCause();
        }
        if (error instanceof HttpErrorException&&((HttpErrorException) error).code == 401) {
            return true;
        }
        return false;
    }

    /**
     * 显示toast
     */
    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 错误回调
     */
    public interface ErrorCallback {
        /**
         * 错误回调方法
         *
         * @param error 错误对象
         */
        void onError(Throwable error);
    }

    /**
     * TokenFail监听器
     */
    public interface TokenFailListener {
        /**
         * token错误回调
         */
        void onTokenFail();
    }

        /**
         * 登录回调
         */
        public interface LoginStateCallback {
            /**
             * 回调登陆结果
             * @param success 登陆是否成功
             */
            void onLoginResult(boolean success);
        }
}
