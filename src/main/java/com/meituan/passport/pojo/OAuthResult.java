/*
 * Holds the three strings of an OAuth login result (type, token and openid) in public mutable
 * fields that the constructor sets.
 */
package com.meituan.passport.pojo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OAuthResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public String token;
    public String openid;

    public OAuthResult(String type, String token, String openid) {
        Object[] args = new Object[]{type, token, openid};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement through the static changeQuickRedirect,
        // accessDispatch runs instead and the fields are not assigned here.
        if (PatchProxy.isSupport(args, this, redirect, false, "45c61d89e827393ed5700997e56e60f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "45c61d89e827393ed5700997e56e60f2");
        } else {
            this.type = type;
            this.token = token;
            this.openid = openid;
        }

    }
}
