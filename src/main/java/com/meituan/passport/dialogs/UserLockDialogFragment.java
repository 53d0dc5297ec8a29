/*
 * Shows an alert for an account error code taken from the arguments (401, 403, 404 or any other)
 * and exposes the user's choice as an Observable of String. Button clicks and cancellation feed
 * resultSubject: a confirm click emits the code and completes it, while the cancel button or
 * cancelling the dialog sends a LockException. resultObservable is derived from resultSubject
 * through d with handleCode, which turns a confirmed code into the follow-up flow: starting login
 * for 401, an unlock fragment for 403, or the service phone for other codes. Callers subscribe
 * through getResult(); the arguments must carry code and message, with username and logoutInfo
 * optional.
 */
package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meituan.passport.PassportResource;
import com.meituan.passport.UserCenter;
import com.meituan.passport.UserUnlockFragment;
import com.meituan.passport.exception.skyeyemonitor.SkyeyeMonitorManager;
import com.meituan.passport.exception.skyeyemonitor.module.LoginErrorModule;
import com.movie.passport.pojo.LogoutInfo;
import com.meituan.passport.utils.AnalyticsReporter;
import com.meituan.passport.utils.SnackbarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.Observable;

public class UserLockDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the code from onConfirmClick, and the errors from onCancelClick and onCancel.
     */
    public final rx.subjects.b<Integer> resultSubject = rx.subjects.b.o();
    public final Observable<String> resultObservable = resultSubject.d(code -> handleCode(this, code));

    /**
     * Chooses the follow-up for a confirmed code. 401 starts the login activity and returns
     * Observable.c(). 403 with a username opens UserUnlockFragment and returns its result, and 403
     * without one errors with the message. Every other code opens the service phone and then
     * errors. Because 404 has no confirm button, this last branch serves codes other than 401, 403
     * and 404.
     */
    public static Observable handleCode(UserLockDialogFragment userLockDialogFragment, Integer num) {
        Object[] objArr = {userLockDialogFragment, num};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ca303b9075058886c86d1684f8722056", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ca303b9075058886c86d1684f8722056");
        } else if (num.intValue() != 401) {
            if (num.intValue() != 403) {
                userLockDialogFragment.callServicePhone();
                return Observable.error(new LockException(userLockDialogFragment.getArguments().getString("message")));
            } else if (TextUtils.isEmpty(userLockDialogFragment.getArguments().getString("username"))) {
                return Observable.error(new LockException(userLockDialogFragment.getArguments().getString("message")));
            } else {
                UserUnlockFragment userUnlockFragment = new UserUnlockFragment();
                // The unlock fragment gets a copy of the arguments, so it sees the same username
                // and message.
                userUnlockFragment.setArguments(new Bundle(userLockDialogFragment.getArguments()));
                // The unlock fragment is registered under the tag "unlock" through a transaction
                // on the activity's manager.
                userLockDialogFragment.getActivity().getSupportFragmentManager().a().a(userUnlockFragment, "unlock").c();
                return userUnlockFragment.getResult();
            }
        } else {
            Intent intent = new Intent("com.meituan.android.intent.action.login");
            // The package limits the intent to this app, and the resolveActivity check keeps
            // startActivity from being called when nothing matches.
            intent.setPackage(userLockDialogFragment.getActivity().getPackageName());
            if (intent.resolveActivity(userLockDialogFragment.getActivity().getPackageManager()) != null) {
                userLockDialogFragment.getActivity().startActivity(intent);
            }
            return Observable.c();
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A missing code reads as 0, which falls into the generic branch below with a phone-call
        // button.
        int code = getArguments().getInt("code");
        String message = getArguments().getString("message");
        LogoutInfo logoutInfo = (LogoutInfo) getArguments().getParcelable("logoutInfo");
        DialogInterface.OnClickListener confirmListener = (dialogInterface, which) -> onConfirmClick(this, code, dialogInterface, which);
        DialogInterface.OnClickListener cancelListener = (dialogInterface, which) -> onCancelClick(this, code, message, dialogInterface, which);
        // The monitor report runs for every code, before any button exists.
        HashMap monitorInfo = new HashMap();
        monitorInfo.put("code", Integer.valueOf(code));
        monitorInfo.put("message", message);
        ((LoginErrorModule) SkyeyeMonitorManager.getInstance().getModule("login_error")).report(code, monitorInfo);
        // 403 shows fixed locked-account text with unlock and cancel buttons. 404 shows the
        // message with one button wired to cancelListener. Other codes show the message with
        // phone-call and cancel buttons. 401 shows relogin text, and its login button goes through
        // onLoginClick, which logs out before forwarding to confirmListener.
        if (code != 401) {
            if (code == 403) {
                builder.b(PassportResource.string.passport_detect_account_anomaly_locked).a(PassportResource.string.passport_goto_unlock, confirmListener).b(PassportResource.string.passport_cancel, cancelListener);
            } else if (code != 404) {
                builder.b(message).a(PassportResource.string.passport_phone_call, confirmListener).b(PassportResource.string.passport_cancel, cancelListener);
            } else {
                builder.b(message).b(PassportResource.string.passport_known, cancelListener);
            }
        } else {
            HashMap reportParams = new HashMap();
            reportParams.put("code", 401);
            reportParams.put("msg", message);
            AnalyticsReporter.reportView(this, "b_ishbbb3n", "c_4zobz6dy", reportParams);
            builder.b(getString(PassportResource.string.passport_token_invalid_please_relogin)).a(PassportResource.string.passport_login, (dialogInterface, which) -> onLoginClick(this, logoutInfo, confirmListener, dialogInterface, which)).b(PassportResource.string.passport_cancel, cancelListener);
        }
        Dialog dialog = builder.b();
        // Touching outside does not cancel the dialog; other cancellation still reaches onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Emits the code and completes the subject, so handleCode runs exactly once for this dialog's
     * result.
     */
    public static void onConfirmClick(UserLockDialogFragment userLockDialogFragment, int i, DialogInterface dialogInterface, int i2) {
        Object[] objArr = {userLockDialogFragment, new Integer(i), dialogInterface, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "687afeb4f292858144e140d9a033ce39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "687afeb4f292858144e140d9a033ce39");
            return;
        }
        userLockDialogFragment.resultSubject.onNext(Integer.valueOf(i));
        userLockDialogFragment.resultSubject.onCompleted();
    }

    public static void onCancelClick(UserLockDialogFragment userLockDialogFragment, int i, String str, DialogInterface dialogInterface, int i2) {
        Object[] objArr = {userLockDialogFragment, new Integer(i), str, dialogInterface, new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d27d1a5d86ba476dc9b0d0fe871fe71a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d27d1a5d86ba476dc9b0d0fe871fe71a");
            return;
        }
        // Only the 401 dialog reports a click for cancel.
        if (i == 401) {
            AnalyticsReporter.reportClick(userLockDialogFragment, "b_4v0y6glu", "c_4zobz6dy");
        }
        // Errors with the server message, so subscribers see why the flow stopped.
        userLockDialogFragment.resultSubject.onError(new LockException(str));
    }

    public static void onLoginClick(UserLockDialogFragment userLockDialogFragment, LogoutInfo logoutInfo, DialogInterface.OnClickListener onClickListener, DialogInterface dialogInterface, int i) {
        Object[] objArr = {userLockDialogFragment, logoutInfo, onClickListener, dialogInterface, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d3d954522820aa96007c6141980c1668", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d3d954522820aa96007c6141980c1668");
            return;
        }
        // A LogoutInfo from the arguments selects negativeLogout; otherwise logout runs with the
        // value 20000.
        if (logoutInfo != null) {
            UserCenter.getInstance(userLockDialogFragment.getActivity()).negativeLogout(logoutInfo, null);
        } else {
            UserCenter.getInstance(userLockDialogFragment.getActivity()).logout(20000);
        }
        AnalyticsReporter.reportClick(userLockDialogFragment, "b_2s9pkzsu", "c_4zobz6dy");
        // Forwarding to the confirm listener afterwards emits 401, which makes handleCode start
        // the login activity.
        onClickListener.onClick(dialogInterface, i);
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Cancelling the dialog errors without a message, unlike the cancel button, which carries
        // one.
        this.resultSubject.onError(new LockException());
    }

    public Observable<String> getResult() {
        return this.resultObservable;
    }

    /**
     * Opens the service phone URI from resources and shows a toast; if no activity handles the
     * intent, a snackbar on the content view reports that phone calls are unsupported.
     */
    private void callServicePhone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5293dff264aa1c70b81d6486c9bbe48f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5293dff264aa1c70b81d6486c9bbe48f");
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(PassportResource.string.passport_service_phone_uri)));
            intent.addFlags(268435456);
            getActivity().startActivity(intent);
            Toast.makeText(getActivity(), PassportResource.string.passport_service_phone_time, 1).show();
        } catch (ActivityNotFoundException e) {
            SnackbarHelper.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), PassportResource.string.passport_device_donot_support_phone_call).show();
        }
    }

    /**
     * Error type for every ending that is not a confirm click; the message form carries the server
     * text, and the no-argument form is used when the dialog is cancelled.
     */
    public static class LockException extends Exception {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LockException(String str) {
            super(str);
        }

        public LockException() {
        }
    }
}
