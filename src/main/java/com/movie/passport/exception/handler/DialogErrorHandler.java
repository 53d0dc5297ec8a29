/*
 * Handles every error it is given: a message dialog on the activity, or a toast when the activity
 * is gone. It returns true in both cases, so placed in a chain it ends handling.
 */
package com.movie.passport.exception.handler;

import android.app.AlertDialog;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.movie.passport.api.BaseRetrofitService;
import com.movie.passport.converter.ErrorPredicate;
import com.movie.passport.utils.ToastUtils;

/** Last step: tells the user what went wrong, in a dialog (or a toast when no screen is left). */
public class DialogErrorHandler extends ErrorHandler {
    public final FragmentActivity activity;
    public final ErrorPredicate predicate;

    public DialogErrorHandler(FragmentActivity activity, ErrorPredicate predicate) {
        this.activity = activity;
        this.predicate = predicate;
    }

    @Override
    public boolean handle(Throwable throwable) {
        Throwable error = BaseRetrofitService.unwrapError(throwable);
        // The message of the error from BaseRetrofitService.unwrapError, or a fixed fallback text
        // when there is no error or no message.
        String message = error != null && !TextUtils.isEmpty(error.getMessage()) ? error.getMessage() : "网络异常，请稍后重试";
        // A finishing or absent activity gets a toast instead, since a dialog needs a live window.
        if (activity == null || activity.isFinishing()) {
            ToastUtils.showToast(message);
            return true;
        }
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        return true;
    }
}
