/*
 * Recovers a User login stream from ApiException code 101055. It reports the error code, login
 * result and failure through PassportManager, then shows UserPhoneBindedErrorFragment.
 * VerificationCallback turns that fragment's Integer result into the User stream that replaces the
 * error. Every other code, or a null callback, re-emits the exception for the next handler in the
 * chain.
 */
package com.meituan.passport.handler.resume;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.dialogs.UserPhoneBindedErrorFragment;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public class PhoneBindedResumeHandler extends BaseResumeHandler<User> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VerificationCallback callback;
    public String action;
    public String loginType;

    /**
     * loginType and action are used only as arguments to the PassportManager reports.
     */
    public PhoneBindedResumeHandler(FragmentActivity activity, VerificationCallback callback, String loginType, String action) {
        super(activity);
        Object[] objArr = new Object[]{activity, callback, loginType, action};
        ChangeQuickRedirect changeQuickRedirect = PhoneBindedResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1953450)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1953450);
        } else {
            this.callback = callback;
            this.action = action;
            this.loginType = loginType;
        }
    }

    @Override
    public Observable<User> handleApiException(ApiException apiException, FragmentActivity activity) {
        Object[] objArr = new Object[]{apiException, activity};
        ChangeQuickRedirect changeQuickRedirect = PhoneBindedResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1851446)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1851446);
        } else if (apiException.code == 101055 && callback != null) {
            PassportManager.getInstance().reportErrorCode(activity, apiException.code, loginType, action);
            PassportManager.getInstance().reportLoginResult(activity, loginType, action, apiException.code);
            PassportManager.getInstance().notifyLoginFailure(activity, loginType, action, apiException.code);
            return callback.handleVerification(UserPhoneBindedErrorFragment.showForResult(apiException.getMessage(), activity));
        } else {
            return Observable.error(apiException);
        }
    }


    /**
     * An implementation receives the fragment's result stream and returns the Observable<User>
     * that continues the login.
     */
    public interface VerificationCallback {
        Observable<User> handleVerification(Observable<Integer> observable);
    }
}
