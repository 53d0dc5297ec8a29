/*
 * Decides whether a failed request is an authentication or session error by matching its numeric
 * code against fixed lists. isAuthError takes the code from a RetrofitException's serverCode, or
 * from a ServerException set as the direct cause, and then tests it with isAuthErrorCode.
 * isSessionErrorCode checks a narrower list, and every code in it also appears in the auth list.
 */
package com.sankuai.moviepro.account;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.exception.ServerException;
import com.sankuai.moviepro.model.restapi.RetrofitException;

public class AuthErrorUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only one level of cause is inspected, and a RetrofitException is matched before its cause;
     * any other throwable returns false. A null throwable fails both instanceof tests, reaches
     * getCause and throws NullPointerException.
     */
    public static boolean isAuthError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, 8449263)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, 8449263);
        }
        if (throwable instanceof RetrofitException) {
            return isAuthErrorCode(((RetrofitException) throwable).serverCode);
        } else if (throwable.getCause() instanceof ServerException) {
            return isAuthErrorCode(((ServerException) throwable.getCause()).code);
        }
        return false;
    }

    public static boolean isAuthErrorCode(int code) {
        if (PatchProxy.isSupport(new Object[]{code}, null, changeQuickRedirect, 14030366)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{code}, null, changeQuickRedirect, 14030366);
        }
        // Matching is exact. For example, 401 and 40001 are both auth errors, while 400 and 406
        // are not.
        return code == 401
                || code == 402
                || code == 403
                || code == 404
                || code == 40001
                || code == 405
                || code == 13000010
                || code == 13000002
                || code == 13000007
                || code == 11150002;
    }

    public static boolean isSessionErrorCode(int code) {
        if (PatchProxy.isSupport(new Object[]{code}, null, changeQuickRedirect, 3470072)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{code}, null, changeQuickRedirect, 3470072);
        }
        // For example, 403 counts as an auth error here but not as a session error.
        return code == 401
                || code == 40001
                || code == 13000002
                || code == 13000007
                || code == 11150002;
    }
}
