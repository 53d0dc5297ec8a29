package com.meituan.android.common.unionid;

import java.util.Map;

/** Supplies the device fields (ids, models, network) the union id is computed from and reported with. */
public interface IEnvironment {
    Map<String, String> getDefaultEnvironment();
}
