/*
 * Handles a QQ login request coming from a web page through the JS bridge. When doOAuthSuccess is
 * called, the OAuth result is exchanged for an app login by an OAuth-login RequestService whose
 * success callback is onOAuthLogin. That callback saves the returned user in UserSessionManager
 * and sends a status string carrying the user id back to the page. Every method first lets
 * PatchProxy take over when a replacement is registered.
 */
package com.meituan.passport.jsbridge;

import android.support.v4.app.i;

import com.meituan.passport.CountryCodes;
import com.meituan.passport.UserSessionManager;
import com.meituan.passport.clickaction.ClickActions;
import com.meituan.passport.pojo.OAuthResult;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.OAuthLoginParams;
import com.meituan.passport.service.RequestService;
import com.meituan.passport.service.ServiceType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class QQLoginJSHandler extends QQBaseJSHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getSignature() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffced8310c1f68cc71c009d271c1bb63", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffced8310c1f68cc71c009d271c1bb63") : "fYv2KiJ4fB94TWbMpr7W3Nhb0kOmlZWVWG+GFC2FJI1FASaHslAl3kv9R/1ba7AaAD9Z01OSaY65OBnr8SjQ8g==";
    }

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eaa263383d9456d2a943d4069d81767d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eaa263383d9456d2a943d4069d81767d");
        } else {
            super.exec();
        }
    }

    @Override
    public void doOAuthSuccess(i iVar, OAuthResult oAuthResult) {
        Object[] objArr = {iVar, oAuthResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b10b3ace7a475d5e82f02eeface11f54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b10b3ace7a475d5e82f02eeface11f54");
            return;
        }
        // The superclass handling runs before the login request is built. The attach, callback and
        // params calls all come before start(), so the request starts with its params and success
        // handler already set.
        super.doOAuthSuccess(iVar, oAuthResult);
        RequestService requestService = CountryCodes.getInstance().getService(ServiceType.TYPE_OAUTH_LOGIN);
        requestService.attach(iVar);
        requestService.setSuccessCallback(this::onOAuthLogin);
        // ClickActions turns the OAuth result into the value OAuthLoginParams is built from.
        requestService.setParams(new OAuthLoginParams(ClickActions.fromOAuthResult(oAuthResult)));
        requestService.start();
    }

    // Stores the logged-in user and reports its id back to the page.
    public void onOAuthLogin(User user) {
        Object[] objArr = {user};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b02eb2c24618f73f277df873f380f156", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b02eb2c24618f73f277df873f380f156");
        } else if (jsHost() != null && jsHost().h() != null) {
            UserSessionManager sessionManager = UserSessionManager.getInstance(jsHost().h());
            // A null user is dropped after the manager lookup, so the page gets no status callback
            // in that case.
            if (user == null) {
                return;
            }
            // The user is saved before the page is told, so the session already holds it when the
            // success status is sent.
            sessionManager.saveUser(user, 300);
            doJsStatusCallback("succeed, userid: ", user.id);
        }
    }
}
