// Stand-in for the maker's Horn UUID bridge: reads the UUID the app stored in its "save_data" preferences ("" if none).
package com.meituan.android.common.horn.extra.uuid;

import android.content.Context;

public final class UUIDServiceMgr {
    private static final UUIDServiceMgr INSTANCE = new UUIDServiceMgr();

    public static UUIDServiceMgr get() {
        return INSTANCE;
    }

    public IUUIDService service() {
        return context -> context == null ? ""
                : context.getSharedPreferences("save_data", Context.MODE_PRIVATE).getString("uuid_cache", "");
    }
}
