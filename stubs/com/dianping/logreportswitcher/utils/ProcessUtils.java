// Stand-in for the log-report switcher SDK's process helper: main process = the process named after the package.
package com.dianping.logreportswitcher.utils;

import android.content.Context;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        return com.sankuai.common.utils.ProcessUtils.isMainProcess(context);
    }
}
