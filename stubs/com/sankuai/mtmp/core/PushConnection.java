// Stand-in for the MTMP push SDK's long connection to the push server (push is a plain stand-in: no server is reached). It keeps the state the service drives and the tag/alias changes it is handed.
package com.sankuai.mtmp.core;

import android.content.Context;

import com.sankuai.mtmp.model.AliasConfig;
import com.sankuai.mtmp.model.AppInfo;
import com.sankuai.mtmp.model.TagConfig;

import java.util.ArrayList;
import java.util.List;

public class PushConnection {
    private static PushConnection instance;
    private volatile boolean connected;
    private final List<Object> pendingChanges = new ArrayList<>();

    public static synchronized PushConnection getInstance(Context context) {
        if (instance == null) {
            instance = new PushConnection();
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public void sendKeepAlive() {
    }

    public void onNetChanged(NetChangeType type) {
        if (type == NetChangeType.NET_DISABLE) {
            connected = false;
        }
    }

    public synchronized void onPackageChanged(AppInfo appInfo) {
        pendingChanges.add(appInfo);
    }

    public synchronized void handleTagConfig(TagConfig config) {
        pendingChanges.add(config);
    }

    public synchronized void handleAliasConfig(AliasConfig config) {
        pendingChanges.add(config);
    }
}
