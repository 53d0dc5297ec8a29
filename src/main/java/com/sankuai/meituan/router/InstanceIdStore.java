/*
 * Provides one identifier that stays the same across calls and processes. getInstanceId returns
 * the cached volatile value when present. Otherwise it locks a file in the arbiter store and reads
 * the id from CIPStorage under key, creating and saving a random UUID when none is stored, then
 * releases the lock and closes the channel. The synchronized method serializes threads within one
 * process, and the file lock extends this to other processes, so two callers cannot each store a
 * different id.
 */
package com.sankuai.meituan.router;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CloseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Random;
import java.util.UUID;

public class InstanceIdStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String keyName = "key";
    public static String storageName = "arbiter";
    /**
     * Empty until a getInstanceId call succeeds; later calls return it without touching storage or
     * the lock file.
     */
    public static volatile String instanceId;

    public static String generateUuid() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 13884104)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, 13884104);
        }
        UUID uuid = UUID.randomUUID();
        String str;
        if (uuid != null) {
            str = uuid.toString();
        } else {
            str = new Random().nextDouble() + "-" + new Random().nextDouble();
        }
        return str;
    }

    /**
     * Creates missing parent directories and opens a write channel on the lock file; any failure
     * yields null, and getInstanceId then proceeds without a lock.
     */
    public static FileChannel openLockChannel(File lockFile) {
        Object[] args = {lockFile};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 13610671)) {
            return (FileChannel) PatchProxy.accessDispatch(args, null, redirect, 13610671);
        }
        try {
            if (!lockFile.getParentFile().exists()) {
                lockFile.getParentFile().mkdirs();
            }
            return new FileOutputStream(lockFile).getChannel();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized String getInstanceId(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 10985323)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, 10985323);
        }
        if (!TextUtils.isEmpty(instanceId)) {
            return instanceId;
        }
        // A file lock guards creation of the id across processes
        FileChannel lockChannel = openLockChannel(CIPStorageCenter.requestFilePath(context, storageName, storageName + ".lock"));
        FileLock lock = null;
        if (lockChannel != null) {
            try {
                // Blocks until no other process holds the lock; if locking fails, the id is still
                // read or created, only without exclusion between processes.
                lock = lockChannel.lock();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            CIPStorageCenter storage = CIPStorageCenter.instance(context, storageName, 2);
            instanceId = storage.getString(keyName, null);
            // Only an empty stored value leads to a new id, so the first call on fresh storage
            // writes it and every later read gets the same string.
            if (TextUtils.isEmpty(instanceId)) {
                instanceId = generateUuid();
                storage.setString(keyName, instanceId);
            }
        } catch (Throwable e) {
            // Storage errors are swallowed, so the method can return null or whatever value was
            // read before the failure.
            e.printStackTrace();
        } finally {
            // The lock is released before its channel is closed, and both happen even when the
            // storage step failed.
            if (lock != null) {
                try {
                    lock.release();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            CloseUtils.closeQuietly(lockChannel);
        }
        return instanceId;
    }
}
