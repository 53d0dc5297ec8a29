// Stand-in for the maker's Yoda UI settings singleton: the progress bar's tint colour (0 = the bar's own look).
package com.meituan.android.yoda.config.ui;

public final class UiConfig2 {
    private static final UiConfig2 INSTANCE = new UiConfig2();

    private int progressBarTheme;

    public static UiConfig2 getInstance() {
        return INSTANCE;
    }

    public int getProgressBarTheme() {
        return progressBarTheme;
    }
}
