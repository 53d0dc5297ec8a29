/*
 * Serves the environment interface from global InnerHorn state. Debug and registration queries go
 * to InnerHorn.sManager, the UUID comes from the configured UUID service's own cache, and the
 * new-pike switch comes from the refactor config.
 */
package com.meituan.android.common.horn2;

import android.text.TextUtils;

import com.meituan.android.common.horn.extra.sync.IHornEnvironmentProvider;
import com.meituan.android.common.horn.extra.uuid.IUUIDService;
import com.meituan.android.common.horn2.bean.HornRefactorConfig;
import com.meituan.android.common.horn2.storage.HornDebugStorage;

public class HornEnvironmentProvider implements IHornEnvironmentProvider {

    @Override
    public String getTestEnvNameForMsg(String type) {
        // Empty unless debug is running; a stored name equal to the one fixed built-in environment
        // name also yields empty.
        String testName = "";
        if (InnerHorn.isDebugRunning) {
            String tmpName = HornDebugStorage.getTestEnvName(type);
            if (!TextUtils.equals("多人开发测试环境", tmpName)) {
                testName = tmpName;
            }
        }
        return testName;
    }

    @Override
    public boolean isDebugRunning() {
        return InnerHorn.isDebugRunning;
    }

    @Override
    public boolean isTypeDebug(String type) {
        return InnerHorn.sManager.isTypeDebug(type);
    }

    @Override
    public boolean isTypeRegistered(String type) {
        return InnerHorn.sManager.isTypeRegistered(type);
    }

    @Override
    public boolean isSyncConfig(String type) {
        return InnerHorn.sManager.isSyncConfig(type);
    }

    @Override
    public String uuid() {
        // Falls back to an empty string when no UUID service is configured or the context is not
        // set.
        String uuid = "";
        IUUIDService uuidService = InnerHorn.getConfig().uuidService();
        if (uuidService != null && InnerHorn.context != null) {
            uuid = uuidService.loadUUIDFromSelfCache(InnerHorn.context);
        }
        return uuid;
    }

    @Override
    public boolean enableNewPike() {
        HornRefactorConfig config = HornRefactorConfig.getConfig();
        // False when no refactor config has been loaded.
        return config != null && config.enableNewPike;
    }

}
