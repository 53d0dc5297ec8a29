// Stand-in for the maker's native-library loader: keeps the Context and loads libraries with System.loadLibrary.
package com.meituan.android.soloader;

import android.content.Context;

public final class SoLoaderHelper {
    private static volatile Context context;

    private SoLoaderHelper() {
    }

    public static void init(Context base) {
        context = base;
    }

    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
