// Stand-in for the maker's MTMP push SDK: starts and stops its push service by the actions the service handles.
package com.sankuai.mtmp;

import android.content.Context;
import android.content.Intent;

import com.sankuai.mtmp.service.MtmpService;

public final class PushManager {
    private PushManager() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MtmpService.class);
        intent.setAction("com.sankuai.mtmp.service.start");
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, MtmpService.class);
        intent.setAction("com.sankuai.mtmp.service.stop");
        context.startService(intent);
    }
}
