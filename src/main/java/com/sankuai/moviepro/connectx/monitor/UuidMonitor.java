/*
 * Monitor service that reports the device UUID as its union id, fetching it once at construction
 * and again on later reads while it is still empty.
 */
package com.sankuai.moviepro.connectx.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.uuid.GetUUID;

public class UuidMonitor extends BaseMonitorService {
    public Context context;
    /**
     * Cached result of GetUUID; it may stay empty until a later getUnionid call fills it.
     */
    public String uuid;

    public UuidMonitor(Context context, int appId) {
        super(context, appId);
        this.context = context;
        this.uuid = GetUUID.getInstance().getUUID(context);
    }

    @Override
    public String getUnionid() {
        // Retry when the UUID was not yet available at construction time
        if (TextUtils.isEmpty(this.uuid)) {
            this.uuid = GetUUID.getInstance().getUUID(this.context);
        }
        return this.uuid;
    }
}
