// Stand-in for the maker's KNB web container set-up under its older name: the same calls as KNBWebManager.
package com.sankuai.meituan.android.knb;

import android.app.Application;
import android.content.Context;

import com.dianping.titansadapter.AbstractJSBPerformer;
import com.sankuai.meituan.android.knb.listener.c;

public final class t {
    private static volatile boolean debug;

    private t() {
    }

    /** Same as KNBWebManager.init. */
    public static void a(Context context, AbstractJSBPerformer performer, String packageName, int appId, KNBWebManager.IEnvironment environment) {
        KNBWebManager.init((Application) context.getApplicationContext(), performer, packageName, appId, environment);
    }

    /** Turns the container's debug mode on or off. */
    public static void a(boolean on) {
        debug = on;
    }

    public static boolean isDebug() {
        return debug;
    }

    /** Same as KNBWebManager.setNeedWrapUrlListener. */
    public static void a(final c listener) {
        KNBWebManager.setNeedWrapUrlListener(listener == null ? null : listener::a);
    }
}
