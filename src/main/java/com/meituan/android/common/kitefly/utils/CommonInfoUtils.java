/*
 * Marks, once for each pairing of the app's robust APK hash with the device uuid, that the pairing
 * has been seen, using an empty marker file in the cache directory's kitefly_info folder. init
 * reads both values and names the marker after them. It returns true only when that marker did not
 * exist yet, after deleting every earlier marker so a single marker is left. Any missing value or
 * exception gives false.
 */
package com.meituan.android.common.kitefly.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustApkHashUtils;
import com.meituan.uuid.GetUUID;

import java.io.File;

/**
 * 以 robust 包 hash 与 uuid 组合作为标记文件名，存放在缓存目录下；
 * 该组合首次出现时清空旧标记、创建新标记并返回 true，否则返回 false
 */
public class CommonInfoUtils {

    /**
     * Appended directly to the cache directory path, which is why it starts with a slash.
     */
    public static final String PARENT_DIR = "/kitefly_info";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fa9204297bc121d990714e048818acb9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fa9204297bc121d990714e048818acb9");
        }
        try {
            String hash = RobustApkHashUtils.readRobustApkHash(context);
            String uuid = GetUUID.getInstance().getUUID(context);
            if (TextUtils.isEmpty(hash)) {
                return false;
            }
            if (TextUtils.isEmpty(uuid)) {
                return false;
            }
            // For example, hash "a1" and uuid "u9" give the marker name "a1:u9".
            String realFileName = hash + ":" + uuid;
            File cacheFile = new File(context.getCacheDir() + PARENT_DIR, realFileName);
            File pathFile = cacheFile.getParentFile();
            // An existing marker means this pairing was already recorded, so the folder is left
            // untouched.
            if (cacheFile.exists()) {
                return false;
            }
            // Clearing the folder before creating the marker leaves only the newest marker, so a
            // changed hash or uuid replaces the old one.
            pathFile.mkdirs();
            File[] files = pathFile.listFiles();
            if ((files != null ? files.length : 0) > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
            cacheFile.createNewFile();
            return true;
        } catch (Throwable e) {
            //ignore
        }
        // Reached after any Throwable, for example from reading the hash or creating the file.
        return false;
    }
}
