/*
 * Supplies app and user ids, session id, channel and a debug flag.
 */
package com.meituan.msi.provider;

public interface AppInfo {
    String getUUID();

    String getUserId();

    String getAppID();

    boolean isDebugMode();

    String getSessionId();

    String getChannel();
}
