// Stand-in for the KNB web container's storage helper: the folder the bridge's files (recordings) go to, under the files dir of the app KNBWebManager was set up with.
package com.sankuai.meituan.android.knb.util;

import android.app.Application;

import com.sankuai.meituan.android.knb.KNBWebManager;

import java.io.File;

public class StorageUtil {
    private static final StorageUtil INSTANCE = new StorageUtil();

    public static StorageUtil getInstance() {
        return INSTANCE;
    }

    /** The knb folder of the app's files dir (of the temp dir while KNB is not set up). */
    public File getStorageDir() {
        Application app = KNBWebManager.getApplication();
        File base = app != null ? app.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "knb");
        dir.mkdirs();
        return dir;
    }
}
