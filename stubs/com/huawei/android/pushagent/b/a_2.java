// Stand-in for the Huawei push agent's event receiver (name kept as callers use it; push is a plain stand-in and the Huawei channel delivers nothing here): a(context, token, extras) takes the device token, a(context, message, extras) a pass-through message.
package com.huawei.android.pushagent.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class a_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void a(Context context, String token, Bundle extras) {
    }

    public boolean a(Context context, byte[] message, Bundle extras) {
        return false;
    }
}
