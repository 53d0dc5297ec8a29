// Stand-in for the maker's KNB web container runtime: gives the app context the container was set up with.
package com.sankuai.meituan.android.knb;

import android.content.Context;

public final class KNBRuntime {

    private static final KNBRuntime RUNTIME = new KNBRuntime();

    public static KNBRuntime getRuntime() {
        return RUNTIME;
    }

    /** The application passed to KNBWebManager.init, or null before it. */
    public Context getContext() {
        return KNBWebManager.getApplication();
    }
}
