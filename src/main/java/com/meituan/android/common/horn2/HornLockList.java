/*
 * Keeps a process-wide list of locked keys and answers whether a given key is locked.
 * registerLockListCallback installs a callback on a cache-protocol service found through
 * ServiceRegistry. It does this only when the refactor config enables locking, and only once. Each
 * callback replaces the list's contents. Until a callback arrives, isLocked returns false for
 * every key.
 */
package com.meituan.android.common.horn2;

import android.text.TextUtils;

import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn2.bean.HornRefactorConfig;
import com.meituan.metrics.CIPCacheProtocol;
import com.sankuai.meituan.serviceloader.ServiceRegistry;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 接入监控组的Horn Lock列表
 */
public class HornLockList {

    /**
     * A copy-on-write list lets isLocked read while the callback clears and refills it. A read
     * between those two steps sees an empty list.
     */
    public static final List<String> lockedList = new CopyOnWriteArrayList<>();

    public static final AtomicBoolean isRegisterCallback = new AtomicBoolean(false);

    public static final HornLockList INSTANCE = new HornLockList();

    public static HornLockList getInstance() {
        return INSTANCE;
    }

    public boolean isLocked(final String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (lockedList == null || lockedList.isEmpty())
            return false;

        return lockedList.contains(key);
    }

    public void registerLockListCallback() {

        HornRefactorConfig refactorConfig = HornRefactorConfig.getConfig();
        if (refactorConfig == null || !refactorConfig.enableHornLock) {
            return;
        }
        // The flag is set before the service lookup, so a failed lookup is not attempted again on
        // later calls.
        if (!isRegisterCallback.compareAndSet(false, true)) {
            return;
        }
        List<CIPCacheProtocol> list = ServiceRegistry.getServices(CIPCacheProtocol.class, "metrics_horn_cache_protocol");
        if (list == null || list.isEmpty())
            return;
        // Only the first service returned receives the callback.
        CIPCacheProtocol protocol = list.get(0);
        if (protocol == null) {
            return;
        }
        protocol.setLockListCallback(new CIPCacheProtocol.LockListCallback() {
            @Override
            public void onLockListReceived(List<String> lockedKeys) {
                // Clearing first means a null or empty delivery removes every lock.
                lockedList.clear();
                if (lockedKeys == null || lockedKeys.isEmpty()) {
                    Inner.log("horLock list: []");
                } else {
                    lockedList.addAll(lockedKeys);
                    Inner.log("hornLock list:" + Arrays.toString(lockedKeys.toArray()));
                }
            }
        });
    }

}
