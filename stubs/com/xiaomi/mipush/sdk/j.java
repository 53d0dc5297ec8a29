// Stand-in for the Xiaomi push SDK's message receiver (name kept as callers use it; push is a plain stand-in and the Xiaomi channel delivers nothing here): a(context, g) takes a message, a(context, f_2) a command result.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class j extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void a(Context context, g message) {
    }

    public void a(Context context, f_2 message) {
    }
}
