/*
 * Turns secondary identity-check errors from a User login stream into an
 * IdentityVerificationFragment whose result stream replaces the error. handleApiException decides
 * by error code whether to show the fragment, complete empty or pass the error on.
 * showIdentityVerification fills the fragment's Bundle from the handler's fields plus JSON parsed
 * from the exception data, then attaches the fragment to the activity. The fields set by the
 * chosen constructor are read only when the fragment is built.
 */
package com.meituan.passport.handler.resume;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.passport.IdentityVerificationFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.bindphone.BindPhoneActivity;
import com.meituan.passport.exception.babel.BabelReporter;
import com.meituan.passport.PassportConfig2;
import com.meituan.passport.converter.ResultConverter;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.SecondaryCheckConfirmData;
import com.meituan.passport.pojo.SecondaryCheckData;
import com.meituan.passport.pojo.User;
import com.meituan.passport.LoginPage;
import com.meituan.passport.utils.DisplayUtils;
import com.meituan.passport.utils.PassportManager;
import com.meituan.passport.IdRes2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public class SecondaryVerificationResumeHandler extends BaseResumeHandler<User> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * extraToken and operator are assigned by no constructor shown; they reach the Bundle as
     * whatever value they hold, null unless set from outside.
     */
    public String extraToken;
    public String operator;
    /**
     * When false, codes 101159 and 101320 complete the stream without emitting instead of showing
     * the verification UI. Only the three-argument constructor sets it false.
     */
    public boolean allowEmpty;
    public String mobile;
    public String countryCode;
    public String loginType;
    /**
     * Passed to the fragment through setConverter; null when the three-argument constructor is
     * used.
     */
    public ResultConverter converter;
    public String action;
    public String accessToken;
    public String appId;

    /**
     * The phone number and country code are read from the provider once, here, and stored as
     * strings.
     */
    public SecondaryVerificationResumeHandler(FragmentActivity activity, com.meituan.passport.clickaction.ValueProvider<Mobile> action, String loginType, ResultConverter converter, String actionFrom) {
        super(activity);
        Object[] objArr = new Object[]{activity, action, loginType, converter, actionFrom};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12743072)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12743072);
        } else {
            this.allowEmpty = true;
            this.mobile = DisplayUtils.getPhoneNumber(action);
            this.countryCode = DisplayUtils.getCountryCode(action);
            this.loginType = loginType;
            this.converter = converter;
            this.action = actionFrom;
        }
    }

    public SecondaryVerificationResumeHandler(FragmentActivity activity, String mobile, String countryCode, String loginType, ResultConverter converter, String actionFrom) {
        super(activity);
        Object[] objArr = new Object[]{activity, mobile, countryCode, loginType, converter, actionFrom};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14403787)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14403787);
        } else {
            this.allowEmpty = true;
            this.mobile = mobile;
            this.countryCode = countryCode;
            this.loginType = loginType;
            this.converter = converter;
            this.action = actionFrom;
        }
    }

    /**
     * Only this constructor sets accessToken and appId; the others leave them null in the Bundle.
     */
    public SecondaryVerificationResumeHandler(FragmentActivity activity, String mobile, String countryCode, String loginType, String accessToken, String appId, ResultConverter converter, String actionFrom) {
        super(activity);
        Object[] objArr = new Object[]{activity, mobile, countryCode, loginType, accessToken, appId, converter, actionFrom};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12494295)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12494295);
        } else {
            this.allowEmpty = true;
            this.mobile = mobile;
            this.countryCode = countryCode;
            this.loginType = loginType;
            this.accessToken = accessToken;
            this.appId = appId;
            this.converter = converter;
            this.action = actionFrom;
        }
    }

    public SecondaryVerificationResumeHandler(FragmentActivity activity, String loginType, ResultConverter converter, String actionFrom) {
        super(activity);
        Object[] objArr = new Object[]{activity, loginType, converter, actionFrom};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8631908)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8631908);
        } else {
            this.allowEmpty = true;
            this.loginType = loginType;
            this.converter = converter;
            this.action = actionFrom;
        }
    }

    /**
     * The argument order here is actionFrom then loginType, the reverse of the other constructors.
     */
    public SecondaryVerificationResumeHandler(FragmentActivity activity, String actionFrom, String loginType) {
        super(activity);
        Object[] objArr = new Object[]{activity, actionFrom, loginType};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7000844)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7000844);
        } else {
            this.allowEmpty = false;
            this.action = actionFrom;
            this.loginType = loginType;
        }
    }

    @Override
    public Observable<User> handleApiException(ApiException apiException, FragmentActivity activity) {
        Object[] objArr = new Object[]{apiException, activity};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1369197)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1369197);
        }
        // Both handled branches set the secondary-check flag and record the failure first, so
        // these reports happen even when the stream then completes empty or errors.
        int errorCode = apiException.code;
        switch (errorCode) {
            // Unlike the other two codes, 101285 ignores allowEmpty and does not check whether the
            // activity is finishing.
            case 101285:
                PassportConfig2.getInstance().setSecondaryCheckHit(true);
                recordLoginFailure(apiException, activity);
                return showIdentityVerification(apiException, activity);
            case 101159:
            case 101320:
                PassportConfig2.getInstance().setSecondaryCheckHit(true);
                recordLoginFailure(apiException, activity);
                if (!allowEmpty) {
                    return Observable.empty();
                } else {
                    // A missing or finishing activity cannot host the fragment, so the exception
                    // falls through to Observable.error for the next handler.
                    if (activity != null && !activity.isFinishing()) {
                        return showIdentityVerification(apiException, activity);
                    } else {
                        break;
                    }
                }
            default:
                break;
        }
        // Any code not listed is left for the next handler in the chain.
        return Observable.error(apiException);
    }

    public final Observable<User> showIdentityVerification(ApiException e, FragmentActivity activity) {
        Object[] objArr = new Object[]{e, activity};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12239345)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12239345);
        }
        IdentityVerificationFragment fragment = new IdentityVerificationFragment();
        Bundle args = new Bundle();

        // The code and message are always put; the remaining keys depend on which data shape the
        // code carries.
        args.putInt("bundle_key_code", e.code);
        args.putString("bundle_key_exception_msg", e.getMessage());
        // Codes 101320 and 101159 carry SecondaryCheckData. Any other code reaching here, which
        // from handleApiException is 101285, carries SecondaryCheckConfirmData.
        if (e.code == 101320
                || e.code == 101159) {
            SecondaryCheckData data = parseVerificationData(e);
            // Both parsers may return null for empty data. The empty instance keeps the field
            // reads below from throwing and puts their default values instead.
            if (data == null) {
                data = new SecondaryCheckData();
            }
            // Mobile and country code are put only when non-empty, so the fragment sees the key
            // absent rather than blank.
            if (!TextUtils.isEmpty(mobile)) {
                args.putString("mobile", mobile);
            }

            if (!TextUtils.isEmpty(countryCode)) {
                args.putString("bundle_key_country_code", countryCode);
            }

            args.putString("bundle_key_avatar", data.avatar);
            args.putString("bundle_key_username", data.userName);
            args.putString("bundle_key_login_type", loginType);
            args.putString("bundle_key_user_ticket", data.userTicket);
            args.putString("bundle_key_accessToken", accessToken);
            args.putString("bundle_key_extra_token", extraToken);
            args.putString("bundle_key_operator", operator);
            args.putString("bundle_key_appid_param", appId);

            args.putString("bundle_key_action", action);

            args.putBoolean("bundle_key_is_system_username", data.systemUsername);
            args.putString("bundle_key_mask_mobile", data.maskMobile);
            args.putString("bundle_key_real_name", data.realName);
            args.putString("bundle_key_reg_time", data.regTime);
        } else {
            SecondaryCheckConfirmData data = parseConfirmData(e);
            if (data == null) {
                data = new SecondaryCheckConfirmData();
            }
            args.putString("bundle_key_login_type", loginType);
            args.putString("secondaryRegisterMessage", data.secondaryRegisterMessage);
            args.putString("bundle_key_user_ticket", data.userTicket);
        }
        // Reported for every code that reaches here, with the login type and the code.
        BabelReporter.report(loginType, "命中", e.code);

        fragment.setArguments(args);
        fragment.setConverter(converter);

        // With a display mode other than 3 in LoginActivity, or in any BindPhoneActivity, the
        // fragment is placed with container id IdRes2.fragment_container_identify and tag
        // "identify". Otherwise it is passed with the tag only and no container id. Example:
        // display mode 3 in LoginActivity takes the second path.
        if ((DisplayUtils.getDisplayMode() != 3 && activity instanceof LoginActivity)
                || activity instanceof BindPhoneActivity) {
            activity.getSupportFragmentManager()
                    .n()
                    .c(IdRes2.fragment_container_identify, fragment, "identify")
                    .j();
        } else {
            activity.getSupportFragmentManager()
                    .n()
                    .e(fragment, "identify")
                    .j();
        }
        // The fragment's result stream becomes the resumed User stream, and the error itself is
        // not re-emitted.
        return fragment.getResultObservable();

    }

    public final SecondaryCheckConfirmData parseConfirmData(ApiException e) {
        Object[] objArr = new Object[]{e};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14535028)) {
            return (SecondaryCheckConfirmData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14535028);
        }
        // Null means there is no data. A parse failure instead yields an empty object, which the
        // caller treats the same way.
        if (e == null || TextUtils.isEmpty(e.data)) {
            return null;
        }
        try {
            // The text is parsed to a JsonElement first and Gson then maps that tree, unlike
            // parseVerificationData, which maps the raw string directly.
            JsonElement jsonElement = new JsonParser().parse(e.data);
            return new Gson().fromJson(jsonElement, SecondaryCheckConfirmData.class);
        } catch (Exception exception) {
            return new SecondaryCheckConfirmData();
        }
    }

    public final SecondaryCheckData parseVerificationData(ApiException e) {
        Object[] objArr = new Object[]{e};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 637357)) {
            return (SecondaryCheckData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 637357);
        }

        if (e == null || TextUtils.isEmpty(e.data)) {
            return null;
        }
        try {
            // A JSON null literal makes fromJson return null, which showIdentityVerification also
            // replaces with an empty object.
            return new Gson().fromJson(e.data, SecondaryCheckData.class);
        } catch (Exception exception) {
            return new SecondaryCheckData();
        }
    }


    /**
     * Reports the error code and a fixed login result value of 1 for the handler's loginType and
     * action.
     */
    public final void recordLoginFailure(ApiException apiException, FragmentActivity activity) {
        Object[] objArr = new Object[]{apiException, activity};
        ChangeQuickRedirect changeQuickRedirect = SecondaryVerificationResumeHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4553578)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4553578);
            return;
        }
        PassportManager.getInstance().reportErrorCode(activity, apiException.code, loginType, action);
        PassportManager.getInstance().reportLoginResult(activity, loginType, action, 1);
        // Failure listeners are notified only when the activity is not a LoginPage; a null
        // activity skips the notification too.
        if (activity != null && !(activity instanceof LoginPage)) {
            PassportManager.getInstance().notifyLoginFailure(activity, loginType, action, apiException.code);
        }
    }
}
