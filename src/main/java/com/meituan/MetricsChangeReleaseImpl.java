/*
 * Implements MetricsChangeRelease.a by passing the callback, group, key and params unchanged to
 * MetricsRuntime.f().a, unless PatchProxy takes the call first.
 */
package com.meituan;

import com.meituan.metrics.MetricsChangeRelease;
import com.meituan.metrics.MetricsRuntime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class MetricsChangeReleaseImpl implements MetricsChangeRelease {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void a(a_2 onChangeValue, String group, String key, Map<String, String> params) {
        // When isSupport is true, accessDispatch receives the same four arguments and
        // MetricsRuntime is never called.
        if (PatchProxy.isSupport(new Object[]{onChangeValue, group, key, params}, this, changeQuickRedirect, 11996544)) {
            PatchProxy.accessDispatch(new Object[]{onChangeValue, group, key, params}, this, changeQuickRedirect, 11996544);
            return;
        }

        MetricsRuntime.f().a(onChangeValue, group, key, params);
    }
}
