package com.meituan.uuid;

import android.content.Context;

/** Receives the device UUID once it is known. */
public interface UUIDListener {
    void notify(Context context, String uuid);
}
