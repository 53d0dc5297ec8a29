/*
 * Maps a request target number to a server base URL. Target 2 and target 3 each get their own
 * host, while 1 and any unrecognized value, such as 0 or 7, get the case 1 host, so the method
 * never returns null unless a PatchProxy patch supplies the result.
 */
package com.movie.passport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServerUrl {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getBaseUrl(int reqTarget) {
        Object[] objArr = {new Integer(reqTarget)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean isSupported = PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11074320);
        if (isSupported) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11074320);
        }
        switch (reqTarget) {
            case 1:
            default:
                return "https://prod.server.example";
            case 2:
                return "https://staging.server.example";
            case 3:
                return "https://test.server.example";
        }
    }
}
