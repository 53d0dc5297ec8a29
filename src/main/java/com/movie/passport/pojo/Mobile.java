/*
 * Pairs a phone number with its country code.
 */
package com.movie.passport.pojo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class Mobile {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String number;
    public String countryCode;

    public Mobile() {}

    /**
     * When PatchProxy redirects this constructor, the dispatched code runs instead and both fields
     * stay null unless it sets them. The no-argument constructor also leaves both fields null.
     */
    public Mobile(String number, String countryCode) {
        if (PatchProxy.isSupport(new Object[]{number, countryCode}, this, changeQuickRedirect, 6171298)) {
            PatchProxy.accessDispatch(new Object[]{number, countryCode}, this, changeQuickRedirect, 6171298);
        } else {
            this.number = number;
            this.countryCode = countryCode;
        }
    }
}
