/*
 * Holds the fields of an authentication call's result and answers three checks on them. success()
 * tests whether resultcode equals succCode, canceled() tests whether it equals cancelCode, and
 * valid() tests whether accessToken and uniqueid are both non-empty. success() does not look at
 * the token fields, so a result can report success and still fail valid().
 */
package com.meituan.passport.pojo;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * umc调用结果
 */
public class UmcResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String succCode = "000";
    public static final String cancelCode = "102121";

    public String authType;
    public String uniqueid;
    public String accessToken;
    public String expiresIn;
    public String resultcode;
    public String resultdesc;

    public boolean success() {
        // When PatchProxy.isSupport accepts this call, the value from accessDispatch is returned
        // and the body below is skipped; all three methods here open with this guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7306, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7306, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Compares against the literal "000", which is the same value as succCode; a null
        // resultcode never equals it, so the result is false.
        return TextUtils.equals("000", this.resultcode);
    }

    public boolean valid() {
        // Gives false when either accessToken or uniqueid is null or empty, e.g. a non-empty token
        // with an empty uniqueid gives false.
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7307, new Class[0], Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7307, new Class[0], Boolean.TYPE)).booleanValue() : (TextUtils.isEmpty(this.accessToken) || TextUtils.isEmpty(this.uniqueid)) ? false : true;
    }

    public boolean canceled() {
        // Gives true only when resultcode equals cancelCode; a null resultcode gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7308, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7308, new Class[0], Boolean.TYPE)).booleanValue() : TextUtils.equals(cancelCode, this.resultcode);
    }
}
