/*
 * Request body for a third-party login, carrying a code, an access token, a fingerprint and a type
 * number.
 */
package com.movie.passport.pojo.request;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MyPstThirdLoginBody {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String code;
    public String accessToken;
    public String fingerprint;
    /**
     * The type is an Integer rather than an int, so it may be passed or left as null.
     */
    public Integer type;

    public MyPstThirdLoginBody(
            String code, String accessToken, String fingerprint, Integer type) {
        if (PatchProxy.isSupport(
                new Object[]{code, accessToken, fingerprint, type},
                this,
                changeQuickRedirect,
                12099250)) {
            PatchProxy.accessDispatch(
                    new Object[]{code, accessToken, fingerprint, type},
                    this,
                    changeQuickRedirect,
                    12099250);
            // Skips the four assignments when PatchProxy has dispatched construction elsewhere,
            // leaving them null unless that code sets them.
            return;
        }
        this.code = code;
        this.accessToken = accessToken;
        this.fingerprint = fingerprint;
        this.type = type;
    }
}
