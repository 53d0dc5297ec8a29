/*
 * Takes a location and a network response of generic type, checks at run time whether the response
 * is an OkHttp Response or a retrofit2 Response, and calls headers() on it; any other response
 * type passes through with no effect.
 */
package com.meituan.android.common.locate.repo.response;

import android.location.Location;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.Response;

public class GearsResponseHeader {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static <T> void parseServerElapseTime(@NonNull final Location location, @NonNull T t) {
        Object[] args = {location, t};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this static method, the patched body runs through
        // accessDispatch instead of the type checks below.
        if (!PatchProxy.isSupport(args, (Object) null, redirect, true, "85888e078d48e137f25040ad5da2dfa3", 4611686018427387904L)) {
            if (t instanceof Response) {
                ((Response) t).headers();
            } else if (t instanceof com.sankuai.meituan.retrofit2.Response) {
                ((com.sankuai.meituan.retrofit2.Response) t).headers();
            }
        } else {
            PatchProxy.accessDispatch(args, (Object) null, redirect, true, "85888e078d48e137f25040ad5da2dfa3");
        }
    }
}
