// Stand-in for the MRN SDK's downgrade manager (falls pages back to web/native when a bundle fails): here it only keeps the debug switch.
package com.meituan.android.mrn.downgrade;

public class DowngradeManager {
    private static final DowngradeManager INSTANCE = new DowngradeManager();
    private volatile boolean debugEnabled;

    public static DowngradeManager getInstance() {
        return INSTANCE;
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }
}
