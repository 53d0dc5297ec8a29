/*
 * Request body shared by mobile login, password login and third-party binding. The services that
 * send it pass it unchanged to the account API.
 */
package com.movie.passport.pojo.request;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MyPstRequestBody {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String oldMobile;
    public String oldAreaCode;

    public String mobile;
    public String encryptPassword;
    public String encryptThirdPart;
    public String areaCode;
    public String verificationCode;
    /**
     * This field is an Integer rather than an int, so it can hold null as well as a number.
     */
    public Integer verificationCodeType;
    public String fingerprint;
    public String password;

    /**
     * Only mobile, areaCode, verificationCode, verificationCodeType and fingerprint are set here.
     * oldMobile, oldAreaCode, encryptPassword, encryptThirdPart and password stay null until a
     * caller assigns them directly.
     */
    public MyPstRequestBody(String mobile, String areaCode, String verificationCode, Integer verificationCodeType, String fingerprint) {
        if (PatchProxy.isSupport(new Object[]{mobile, areaCode, verificationCode, verificationCodeType, fingerprint}, this, changeQuickRedirect, 2783165)) {
            PatchProxy.accessDispatch(new Object[]{mobile, areaCode, verificationCode, verificationCodeType, fingerprint}, this, changeQuickRedirect, 2783165);
            return;
        }
        this.mobile = mobile;
        this.areaCode = areaCode;
        this.verificationCode = verificationCode;
        this.verificationCodeType = verificationCodeType;
        this.fingerprint = fingerprint;
    }
}
