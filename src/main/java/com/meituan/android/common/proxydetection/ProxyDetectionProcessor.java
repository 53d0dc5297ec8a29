/*
 * Deprecated shim kept for callers of the older proxy detection API. startDetection does nothing.
 * getIsProxy forwards straight to MTGuard.isProxy unless PatchProxy dispatches it to a patched
 * version.
 */
package com.meituan.android.common.proxydetection;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 此类已经废弃，检测相关的逻辑调用 {@link com.meituan.android.common.mtguard.MTGuard}
 */
@Deprecated
public class ProxyDetectionProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 已废弃，不再执行任何操作。
     */
    @Deprecated
    public static void startDetection() {
    }

    /**
     * 返回代理检测结果，该函数调用立即返回代理检测结果，
     *
     * @return false 非代理环境;true 代理环境.
     */
    @Deprecated
    public static boolean getIsProxy() {
        Object[] args = new Object[0];
        // When a patch exists, its Boolean is returned and MTGuard is not consulted.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "801fd43f2287ab8639fae8e5de886e52", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "801fd43f2287ab8639fae8e5de886e52");
        }
        return MTGuard.isProxy();
    }
}
