// Stand-in for the maker's Titans web container entry: the app information it runs with (debug mode off
// unless set).
package com.sankuai.titans.base;

public final class Titans {
    private static final TitansContext CONTEXT = new TitansContext();

    private Titans() {
    }

    public static TitansContext getTitansContext() {
        return CONTEXT;
    }

    public static final class TitansContext {
        private final AppInfo appInfo = new AppInfo();

        public AppInfo getAppInfo() {
            return appInfo;
        }
    }

    public static final class AppInfo {
        private volatile boolean debugMode;

        public boolean isDebugMode() {
            return debugMode;
        }

        public void setDebugMode(boolean on) {
            debugMode = on;
        }
    }
}
