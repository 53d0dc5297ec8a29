/*
 * Maps a dialing area code to a new PhoneFormatter, with 86 getting the eleven-digit mainland
 * rules, 886 the nine-digit short rules and every other code the generic fifteen-digit rules;
 * PassportRouterImpl.formatterFor is the caller shown.
 */
package com.movie.passport.country;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.country.phonecontroler.GenericPhoneFormatter;
import com.movie.passport.country.phonecontroler.MainlandPhoneFormatter;
import com.movie.passport.country.phonecontroler.PhoneFormatter;
import com.movie.passport.country.phonecontroler.ShortPhoneFormatter;

public final class CountryFormatterFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a fresh formatter on each call, so two callers never share one instance through this
     * factory.
     */
    public static PhoneFormatter createFormatter(int areaCode) {
        Object[] args = {new Integer(areaCode)};
        ChangeQuickRedirect redirect = CountryFormatterFactory.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, its dispatched result is returned
        // and the switch below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, 7465849)) {
            return (PhoneFormatter) PatchProxy.accessDispatch(args, null, redirect, 7465849);
        }
        // 86: mainland China, 886: Taiwan
        switch (areaCode) {
            case 86:
                return new MainlandPhoneFormatter();
            case 886:
                return new ShortPhoneFormatter();
            default:
                return new GenericPhoneFormatter();
        }
    }

}
