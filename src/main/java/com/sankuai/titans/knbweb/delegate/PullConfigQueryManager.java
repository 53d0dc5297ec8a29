/*
 * Config query adapter that passes the incoming map to ConfigUtils.query and returns its result
 * unchanged.
 */
package com.sankuai.titans.knbweb.delegate;

import com.sankuai.meituan.android.knb.IConfigQuery;
import com.sankuai.titans.config.ConfigUtils;

import java.util.Map;

public class PullConfigQueryManager extends IConfigQuery {
    @Override
    public Map<String, Object> query(Map<String, Object> map) {
        return ConfigUtils.query(map);
    }
}
