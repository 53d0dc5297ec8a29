// Stand-in for the maker's Yoda UI config holder: keeps the host's UiConfig until recycled.
package com.meituan.android.yoda.config.ui;

import android.content.Context;

public final class UiConfigManager {
    private static UiConfig uiConfig;

    private UiConfigManager() {
    }

    public static void setUiConfig(Context context, UiConfig config) {
        uiConfig = config;
    }

    public static void recycle() {
        uiConfig = null;
    }
}
