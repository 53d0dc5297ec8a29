package com.drarevel.android.router.medium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities for links; a context that is no Activity gets a new task.
 */
public final class RouterUtils {

    private RouterUtils() {
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
