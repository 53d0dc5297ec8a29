/*
 * Subclasses override only the services they provide, because every default returns null and the
 * device level defaults to 0. Horn.init initialises the push service only when one is returned.
 */
package com.meituan.android.common.horn;

import com.meituan.android.common.horn.extra.monitor.IHornMonitorService;
import com.meituan.android.common.horn.extra.sharkpush.ISharkPushService;
import com.meituan.android.common.horn.extra.uuid.IUUIDService;

/**
 * The services the host app lends to Horn. Each is optional.
 */
public abstract class HornConfiguration {
    public ISharkPushService sharkPushService() {
        return null;
    }

    public IUUIDService uuidService() {
        return null;
    }

    public IHornMonitorService monitorService() {
        return null;
    }

    public int getDeviceLevel() {
        return 0;
    }
}
