// Stand-in for the maker's MTMP push SDK: starts and stops its push service by the actions the service handles.
package com.sankuai.mtmp;

import android.content.Context;
import android.content.Intent;

public final class PushManager {
    private static final String SERVICE = "com.sankuai.mtmp.service.MtmpService";

    private PushManager() {
    }

    public static void start(Context context) {
        Intent intent = new Intent().setClassName(context, SERVICE);
        intent.setAction("com.sankuai.mtmp.service.start");
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent().setClassName(context, SERVICE);
        intent.setAction("com.sankuai.mtmp.service.stop");
        context.startService(intent);
    }
}
