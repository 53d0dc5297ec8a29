// Stand-in for the maker's singleton SDK: holds the Application for code that has no Context at hand.
package com.meituan.android.singleton;

import android.app.Application;

public final class ApplicationHolder {
    private static volatile Application application;

    private ApplicationHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
