/*
 * Applies recommended-login side effects for known account error codes, then returns the error so
 * callers still see the failure. Nothing extra happens while recommended login is off. Otherwise
 * the code picks one action: general account error handling, an error dialog on the UI thread, or
 * leaving recommended login. The state-change codes also remove the user captured at construction,
 * and two codes leave with the server message. A null exception is swapped for a new ApiException
 * with code -999.
 */
package com.meituan.passport.handler.resume.recommend;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportConfig2;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.ErrorLogHelper;
import com.meituan.passport.handler.resume.BaseResumeHandler;
import com.meituan.passport.handler.resume.ErrorDialogHelper;
import com.meituan.passport.utils.LoginResultUtils;
import com.meituan.passport.utils.PassportLogger;
import com.meituan.passport.utils.PassportManager;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.subjects.PublishSubject;

public class LoginCommonErrorResumeHandler<T> extends BaseResumeHandler<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Recommended user's id, read once in the constructor. It stays 0 if recommended login was off
     * at that time, and it is the id removed by the state-change branch.
     */
    public long userId;
    public PublishSubject<T> resultSubject;

    public LoginCommonErrorResumeHandler(FragmentActivity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 14955140)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 14955140);
            return;
        }
        resultSubject = PublishSubject.create();
        if (PassportConfig2.getInstance().isRecommendLogin()) {
            userId = PassportConfig2.getInstance().getRecommendUser().userId;
        }

    }

    @Override
    public Observable<T> handleApiException(final ApiException exception, final FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{exception, activity}, this, changeQuickRedirect, 13937407)) {
            return (Observable<T>) PatchProxy.accessDispatch(new Object[]{exception, activity}, this, changeQuickRedirect, 13937407);
        }

        PassportLogger.log("LoginCommonErrorResumeHandler.errorResume",
                "exception = " + (exception != null ? exception.toString() : ""),
                "isMainThread = "+ Utils.isMainThread());

        if (!PassportConfig2.getInstance().isRecommendLogin()) {
            return Observable.error(exception);
        }

        // The null case is replaced by a built ApiException with code -999, so subscribers never
        // get a null error.
        if (exception == null) {
            return Observable.error(new ApiException(String.valueOf(-999), -999, "-999"));
        }

        int code = exception.code;
        if (code == ErrorLogHelper.CODE_ACCOUNT_ERROR) {
            LoginResultUtils.handleError(activity, exception);

        } else if (code == ErrorLogHelper.CODE_DIALOG_CONFIRM || code == ErrorLogHelper.CODE_DIALOG_ALERT) {
            // Posted to the UI thread because this method may be called off it; exception is
            // captured as final for the runnable.
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ErrorDialogHelper.showErrorDialog(activity, exception.code, exception.getMessage(), 1);
                }
            });

        } else if (code == ErrorLogHelper.CODE_USER_STATE_CHANGED || code == ErrorLogHelper.CODE_USER_STATE_INVALID) {
            // Recommended login is left first, and then the user whose id was captured at
            // construction is removed.
            PassportConfig2.getInstance().exitRecommendLogin(activity);
            RecommendUserManager.getInstance().removeUser(userId);

        } else if (code == 101000) {
            // The extra message is set on the same exception object returned below, so subscribers
            // can read it.
            exception.setExtraMessage("recommend.system.error");
            PassportConfig2.getInstance().exitRecommendLogin(activity);

        } else if (code == ErrorLogHelper.CODE_SHOW_MESSAGE ) {
            PassportConfig2.getInstance().exitRecommendLoginWithMessage(activity, exception.getMessage());

        } else if (code == ErrorLogHelper.CODE_SHOW_MESSAGE_AND_REPORT) {
            // The account error is reported before leaving with the server's message;
            // CODE_SHOW_MESSAGE above leaves without the report.
            PassportManager.getInstance().reportAccountError(activity);
            PassportConfig2.getInstance().exitRecommendLoginWithMessage(activity, exception.getMessage());
        }
        // Each branch only adds side effects. Unmatched codes do nothing extra, and every path
        // reaches this same error.
        return Observable.error(exception);
    }
}
