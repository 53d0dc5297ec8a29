// Stand-in for the maker's singleton SDK: the application Context for code that has none at hand (the Application ApplicationHolder holds).
package com.meituan.android.singleton;

import android.content.Context;

public final class ApplicationContextHolder {
    private ApplicationContextHolder() {
    }

    public static Context getContext() {
        return ApplicationHolder.getApplication();
    }
}
