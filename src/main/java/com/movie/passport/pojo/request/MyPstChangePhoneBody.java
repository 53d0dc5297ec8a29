/*
 * Request body for moving an account from an old mobile number and area code to new ones, with a
 * verification code and its type, an encrypt value and a fingerprint. ChangePhoneService passes it
 * as-is to the account API's changeMobile call.
 */
package com.movie.passport.pojo.request;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MyPstChangePhoneBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String oldAreaCode;
    public String oldMobile;
    public String newMobile;
    public String newAreaCode;
    public String verificationCode;
    public String encrypt;
    public int verificationCodeType;
    public String fingerprint;

    /**
     * The parameter order puts the old area code before the old mobile, but the new mobile before
     * the new area code. Callers must follow this order exactly, because swapping two adjacent
     * String arguments still compiles but stores the values in the wrong fields.
     */
    public MyPstChangePhoneBody(
            String oldAreaCode,
            String oldMobile,
            String newMobile,
            String newAreaCode,
            String verificationCode,
            String encrypt,
            int verificationCodeType,
            String fingerprint) {
        // The int verificationCodeType is boxed to an Integer inside the Object array handed to
        // PatchProxy.
        if (PatchProxy.isSupport(
                new Object[]{
                        oldAreaCode,
                        oldMobile,
                        newMobile,
                        newAreaCode,
                        verificationCode,
                        encrypt,
                        verificationCodeType,
                        fingerprint
                },
                this,
                changeQuickRedirect,
                2922124)) {
            PatchProxy.accessDispatch(
                    new Object[]{
                            oldAreaCode,
                            oldMobile,
                            newMobile,
                            newAreaCode,
                            verificationCode,
                            encrypt,
                            verificationCodeType,
                            fingerprint
                    },
                    this,
                    changeQuickRedirect,
                    2922124);
            // When the redirect handles construction, this return leaves all eight fields at their
            // defaults: null for the Strings and 0 for verificationCodeType.
            return;
        }
        this.oldAreaCode = oldAreaCode;
        this.oldMobile = oldMobile;
        this.newMobile = newMobile;
        this.newAreaCode = newAreaCode;
        this.verificationCode = verificationCode;
        this.encrypt = encrypt;
        this.verificationCodeType = verificationCodeType;
        this.fingerprint = fingerprint;
    }
}
