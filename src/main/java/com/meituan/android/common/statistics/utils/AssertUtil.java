/*
 * Throws an AssertionError when a required string value is null or empty, naming the key, unless
 * PatchProxy reports support and takes the call.
 */
package com.meituan.android.common.statistics.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AssertUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void assertNotNull(String key, String value) {
        Object[] objArr = {key, value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "67a59dd7ac83f9e20ae5456cb8a95aec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "67a59dd7ac83f9e20ae5456cb8a95aec");
        } else if (TextUtils.isEmpty(value)) {
            // TextUtils.isEmpty is true for both null and "", so the message tells them apart: key
            // "uid" with value "" gives "key: uid cannot be empty".
            throw new AssertionError("key: " + key + " cannot be " + (value == null ? "null" : "empty"));
        }
    }
}
