// Stand-in for the maker's Horn UUID bridge: where Horn reads the device UUID.
package com.meituan.android.common.horn.extra.uuid;

import android.content.Context;

public interface IUUIDService {
    String loadUUIDFromSelfCache(Context context);
}
