/*
 * Sends passport messages to Logan as a single warning string joined from a fixed "MYPassport"
 * prefix, the tag, the message and the extra. The call also passes a fixed numeric argument and
 * the shared tags array.
 */
package com.movie.passport.utils;

import com.dianping.networklog.Logan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PassportLog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String[] tags = {"MYPassport"};

    public static void log(String tag, String msg, String extra) {
        if (PatchProxy.isSupport(new Object[]{tag, msg, extra}, null, changeQuickRedirect, 14358138)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, extra}, null, changeQuickRedirect, 14358138);
        }
        else {
            // Null arguments are concatenated as "null" rather than rejected.
            Logan.w("MYPassport, " + tag + ", " + msg + ", " + extra, 53, tags);
        }
    }
}
