// Stand-in for Dianping's CAT monitor SDK (obfuscated name kept): the base monitor, as BaseMonitorService.
package com.dianping.monitor.impl;

import android.content.Context;

public class a_2 extends BaseMonitorService {
    public a_2(Context context, int appId) {
        super(context, appId);
    }
}
