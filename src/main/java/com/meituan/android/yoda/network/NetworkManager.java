package com.meituan.android.yoda.network;

import android.content.Context;

/** Network entry of the verification module; init keeps the application context for its requests. */
public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private Context context;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        this.context = ctx.getApplicationContext();
    }
}
