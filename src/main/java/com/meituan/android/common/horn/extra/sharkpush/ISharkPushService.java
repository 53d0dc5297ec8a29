package com.meituan.android.common.horn.extra.sharkpush;

import android.content.Context;

/**
 * The push channel Horn listens on for config changes.
 */
public interface ISharkPushService {
    void init(Context context);

    int registerPush(String pushName, ISharkPushListener listener);
}
