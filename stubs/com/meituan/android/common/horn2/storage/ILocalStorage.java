// Stand-in for the maker's Horn config SDK storage: where configs and request times are kept.
package com.meituan.android.common.horn2.storage;

import android.content.Context;

import java.util.Set;

public interface ILocalStorage {
    void initContext(Context context);

    void initStorage();

    StorageBean loadConfig(String type, int source);

    void storeConfig(StorageBean bean);

    void clearConfig(String type);

    long lastRequestMs(String type);

    void setLastRequestMs(String type, long ms);

    boolean isLaunchException();

    /** Types whose debug copy is in use. */
    Set<String> debugTypes();

    /** Whether configs come from the mock server (the developer settings' switch). */
    boolean isMock();
}
