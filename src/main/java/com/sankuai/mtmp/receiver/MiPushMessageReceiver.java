/*
 * Subclasses j and overrides both a callbacks, for g and f_2 messages, with empty bodies, so they
 * do nothing here.
 */
package com.sankuai.mtmp.receiver;

import android.content.Context;

import com.xiaomi.mipush.sdk.f_2;
import com.xiaomi.mipush.sdk.g;
import com.xiaomi.mipush.sdk.j;

public class MiPushMessageReceiver extends j {
    @Override
    public void a(Context context, g message) {
    }

    @Override
    public void a(Context context, f_2 message) {
    }
}
