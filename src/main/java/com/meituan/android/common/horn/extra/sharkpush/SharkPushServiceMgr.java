package com.meituan.android.common.horn.extra.sharkpush;

/**
 * Hands out the one push service, backed by SharkPushManager.
 */
public final class SharkPushServiceMgr {
    private static final SharkPushServiceMgr INSTANCE = new SharkPushServiceMgr();
    private final ISharkPushService service = new SharkPushServiceImpl();

    public static SharkPushServiceMgr get() {
        return INSTANCE;
    }

    public ISharkPushService service() {
        return service;
    }
}
