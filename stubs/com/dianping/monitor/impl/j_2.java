// Stand-in for Dianping's CAT monitor SDK (obfuscated name kept): a DNS-resolution report, built with
// f(context, appId, unionId), i(count) and sent by l(host, ips, url) to the log.
package com.dianping.monitor.impl;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class j_2 {
    private final int appId;
    private int count = 1;

    private j_2(Context context, int appId) {
        this.appId = appId;
    }

    public static j_2 f(Context context, int appId, String unionId) {
        return new j_2(context, appId);
    }

    public j_2 i(int count) {
        this.count = count;
        return this;
    }

    public void l(String host, List<String> ips, String url) {
        Log.i("CatMonitor", "app=" + appId + " dns " + host + " -> " + ips + " url=" + url + " count=" + count);
    }
}
