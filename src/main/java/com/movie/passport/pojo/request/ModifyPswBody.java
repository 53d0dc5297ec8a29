/*
 * Request body for a password change, carrying the mobile number, area code, password and
 * surePassword, an encrypt value and a fingerprint. ChangePasswordService sends it unchanged
 * through the account API.
 */
package com.movie.passport.pojo.request;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ModifyPswBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mobile;
    public String areaCode;
    /**
     * The constructor never assigns changeType, so it stays 0 unless a caller sets it after
     * construction.
     */
    public int changeType;
    public String password;
    public String surePassword;
    public String encrypt;
    public String fingerprint;

    public ModifyPswBody(
            String mobile,
            String areaCode,
            String password,
            String surePassword,
            String encrypt,
            String fingerprint) {
        if (PatchProxy.isSupport(
                new Object[]{mobile, areaCode, password, surePassword, encrypt, fingerprint},
                this,
                changeQuickRedirect,
                16757347)) {
            PatchProxy.accessDispatch(
                    new Object[]{mobile, areaCode, password, surePassword, encrypt, fingerprint},
                    this,
                    changeQuickRedirect,
                    16757347);
            // Returning here skips every assignment below, so a redirected constructor leaves the
            // fields null unless the dispatched code fills them.
            return;
        }
        this.mobile = mobile;
        this.areaCode = areaCode;
        this.password = password;
        this.surePassword = surePassword;
        this.encrypt = encrypt;
        this.fingerprint = fingerprint;
    }
}
