/*
 * Acts as the router that builds the request object for each RequestType and keeps a one-slot
 * history of it. createRequest replaces currentRequest, saveCurrentRequest copies that reference
 * into previousRequest, and clearPreviousRequest empties the slot. Both fields are shared mutable
 * state on whatever instance holds them, such as the single one from PhoneFormatterProvider. To
 * keep an earlier request, callers must call saveCurrentRequest before the next createRequest.
 * formatterFor only forwards to CountryFormatterFactory.
 */
package com.movie.passport.country;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.phonecontroler.PhoneFormatter;
import com.movie.passport.interfaces.PassportRouter;
import com.movie.passport.service.ChangePasswordService;
import com.movie.passport.service.ChangePhoneService;
import com.movie.passport.service.MobileLoginService;
import com.movie.passport.service.PasswordLoginService;
import com.movie.passport.service.AreaListService;
import com.movie.passport.service.RequestTask;
import com.movie.passport.service.RequestType;
import com.movie.passport.service.SecondVerifyPresenter;
import com.movie.passport.service.SendSmsCodePresenter;
import com.movie.passport.service.ThirdLoginPresenter;
import com.movie.passport.service.ThirdPartyBindService;
import com.movie.passport.service.VerifyCodePresenter;

public class PassportRouterImpl implements PassportRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by createRequest; it stays null until a listed RequestType has been requested.
     */
    public RequestTask currentRequest;
    /**
     * Holds the same object as currentRequest at the time saveCurrentRequest ran, not a copy,
     * until it is cleared or saved again.
     */
    public RequestTask previousRequest;

    /**
     * Each listed type gets a new task stored in currentRequest and returned. The cast to N is
     * unchecked, so a caller expecting a different subtype gets a ClassCastException at its call
     * site.
     */
    @Nullable
    @Override
    public <N extends RequestTask> N createRequest(RequestType requestType) {
        Object[] args = {requestType};
        ChangeQuickRedirect redirect = PassportRouterImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12876007)) {
            return (N) PatchProxy.accessDispatch(args, this, redirect, 12876007);
        }
        // Switching on a null enum throws NullPointerException, so requestType must be non-null.
        switch (requestType) {
            case TYPE_ACCOUNT_LOGIN:
                currentRequest = new PasswordLoginService();
                break;
            case TYPE_DYNAMIC_LOGIN:
                currentRequest = new MobileLoginService();
                break;
            case TYPE_SEND_SMS_CODE:
                currentRequest = new SendSmsCodePresenter();
                break;
            case TYPE_SECOND_VERIFY_LOGIN:
                currentRequest = new SecondVerifyPresenter();
                break;
            case TYPE_BIND_PHONE:
                currentRequest = new ThirdPartyBindService();
                break;
            case TYPE_THIRD_LOGIN:
                currentRequest = new ThirdLoginPresenter();
                break;
            case TYPE_CHANGE_PHONE:
                currentRequest = new ChangePhoneService();
                break;
            case TYPE_MODIFY_PSW:
                currentRequest = new ChangePasswordService();
                break;
            case TYPE_VERIFY_CODE:
                currentRequest = new VerifyCodePresenter();
                break;
            case TYPE_GET_AREA:
                currentRequest = new AreaListService();
                break;
            // An unlisted type leaves currentRequest as it was, so the earlier task, or null on a
            // first call, is returned.
            default:
                break;
        }
        return (N) currentRequest;
    }

    @Override
    public PhoneFormatter formatterFor(int areaCode) {
        Object[] args = {new Integer(areaCode)};
        ChangeQuickRedirect redirect = PassportRouterImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13200410)) {
            return (PhoneFormatter) PatchProxy.accessDispatch(args, this, redirect, 13200410);
        }
        return CountryFormatterFactory.createFormatter(areaCode);
    }

    @Override
    public void saveCurrentRequest() {
        // Copies the reference only; a later createRequest replaces currentRequest but leaves this
        // saved task in place.
        previousRequest = currentRequest;
    }

    @Override
    public RequestTask getCurrentRequest() {
        return currentRequest;
    }

    @Nullable
    @Override
    public RequestTask getPreviousRequest() {
        return previousRequest;
    }

    @Override
    public void clearPreviousRequest() {
        previousRequest = null;
    }
}
