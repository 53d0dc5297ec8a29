// Stand-in for the maker's Yoda verify config holder: keeps a copy of the host's VerifyConfig until recycled.
package com.meituan.android.yoda.config.verify;

import android.content.Context;

public final class VerifyConfigManager {
    private static VerifyConfig verifyConfig;

    private VerifyConfigManager() {
    }

    public static void setVerifyConfig(Context context, VerifyConfig config) {
        verifyConfig = config;
    }

    public static void recycle() {
        if (verifyConfig != null) {
            verifyConfig.reset();
        }
        verifyConfig = null;
    }
}
