// Stand-in for the maker's nvnetwork global settings: the debug flag and the forced tunnel that debug screens set.
package com.dianping.nvnetwork;

import android.content.Context;

public final class NVGlobal {
    private static Context context;
    private static int appId;
    private static boolean debug;
    private static int forceTunnel;

    private NVGlobal() {
    }

    public static void init(Context ctx, int id, String unionId) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appId = id;
    }

    public static boolean debug() {
        return debug;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    /** 2: HTTP only, 3: the long-connection tunnel only. */
    public static void setForceTunnel(int tunnel) {
        forceTunnel = tunnel;
    }

    public static int forceTunnel() {
        return forceTunnel;
    }
}
