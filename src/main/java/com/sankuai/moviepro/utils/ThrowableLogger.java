package com.sankuai.moviepro.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 异常输出
 */
public class ThrowableLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The stack trace is printed only when MovieProUtils.isDisabled() returns true; otherwise the
     * throwable is discarded.
     */
    public static void logThrowable(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, 67338)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, 67338);
        } else if (MovieProUtils.isDisabled()) {
            throwable.printStackTrace();
        }
    }
}
