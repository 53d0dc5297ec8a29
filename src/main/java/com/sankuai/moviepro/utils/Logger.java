/*
 * Static logging entry points. logMessage forwards to logWithTag with a null tag, and logWithTag
 * discards its input, so nothing is written.
 */
package com.sankuai.moviepro.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Logger {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void logMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, 5801431)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, 5801431);
            return;
        }
        logWithTag(null, msg);
    }

    // 空实现，不输出日志
    public static void logWithTag(String tag, String msg) {
    }
}
