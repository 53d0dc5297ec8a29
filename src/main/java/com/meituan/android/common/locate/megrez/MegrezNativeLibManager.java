/*
 * Keeps a downloaded native library and its checksum in a per-process folder under
 * filesDir/repo/megrez, and loads the library only after its checksum matches. onNewZipDownloaded
 * extracts the library to a staging name and the checksum text straight to its final name.
 * updateNativeLib then moves the staged library over the current one, and loadNativeLibrary checks
 * and loads it. A preference flag, set when a zip lacks either file, lets deleteSoIfMarked remove
 * the library later and then clear the flag.
 */
package com.meituan.android.common.locate.megrez;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.locate.provider.ProcessInfoProvider;
import com.meituan.android.common.locate.reporter.CollectorJarManager;
import com.meituan.android.common.locate.reporter.ConfigCenter;
import com.meituan.android.common.locate.util.FakeMainThread;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class MegrezNativeLibManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SO_NAME = "collectNative";
    public static final String SO_SUFFIX_NAME = ".so";
    public static final String SO_UPDATE_NAME = "collectNativeNew";
    public static final String SO_UPDATE_SUFFIX_NAME = ".so";
    /**
     * Any zip entry whose name ends with the verify suffix is treated as the checksum file,
     * whatever the rest of its name.
     */
    public static final String SO_VERIFY_NAME = "nativeVerify";
    public static final String SO_VERIFY_SUFFIX = ".txt";

    public static final String TAG = "MegrezNativeLibManager ";

    /**
     * Set when a downloaded zip lacks the library or the checksum. Cleared after deleteSoIfMarked
     * deletes the library, or after a zip is extracted.
     */
    public static final String PREF_KEY_NEED_DELETE_SO_FILE_WHEN_INIT = "is_need_delete_so_file";

    /**
     * 若已标记需要删除，则删除so文件并清除标记
     *
     * @param context
     */
    public static void deleteSoIfMarked(Context context) {
        // Only the library file is deleted here; the checksum and staging files stay. The flag is
        // left set if the path could not be built.
        if (ConfigCenter.getConfigSharePreference(context).getBoolean(PREF_KEY_NEED_DELETE_SO_FILE_WHEN_INIT, false)) {
            File file = getMegrezNativeFile(context);
            if (file != null) {
                deleteFileIfExist(file);
                // Cleared whatever deleteFileIfExist returned, so a failed delete is not retried
                // on a later call.
                removeDeleteMark(context);
            }
        }
    }

    /**
     * 标记需要删除so文件
     *
     * @param context
     */
    private static void markNeedDeleteSoFileOnSdkStart(Context context) {
        // apply writes the preference asynchronously, so the flag may not be on disk yet when this
        // returns.
        ConfigCenter.getConfigSharePreference(context).edit().putBoolean(PREF_KEY_NEED_DELETE_SO_FILE_WHEN_INIT, true).apply();
    }

    private static void removeDeleteMark(Context context) {
        ConfigCenter.getConfigSharePreference(context).edit().putBoolean(PREF_KEY_NEED_DELETE_SO_FILE_WHEN_INIT, false).apply();
    }

    public static void updateNativeLib(Context context) {

        // Both paths must resolve, because getFileObj returns null when building a path throws. If
        // either is null, nothing is moved.
        File oldFile = getMegrezNativeFile(context);
        if (oldFile == null) {
            return;
        }
        File newFile = getMegrezNativeUpdateFile(context);
        if (newFile == null) {
            return;
        }

        if (newFile.exists()) {
            // The current library is removed first so the staged file can take its name; without a
            // staged file the current library is kept.
            deleteFileIfExist(oldFile);

            newFile.renameTo(oldFile);

            LogUtils.d(TAG + "rename and update so file success");
        } else {
            LogUtils.d(TAG + "new so file not exist");
        }
    }

    /**
     * Returns true only when the library exists, its checksum matches and System.load succeeds. A
     * checksum mismatch removes the library, checksum and staging files and the collector jar, so
     * the next load fails until a new zip arrives.
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public static boolean loadNativeLibrary(Context context) {
        boolean ret = false;

        if (!checkSoFileExist(context)) {
            LogUtils.d(TAG + "loadNativeLibrary so file not exist");
            ret = false;
        } else if (!checkSoMD5(context)) {
            dealInvalidSo(context);
            ret = false;
            LogUtils.d(TAG + "md5 verify failed,delete all file");
        } else {
            LogUtils.d(TAG + "md5 check ok");
            File soFile = getMegrezNativeFile(context);
            if (soFile == null) {
                return false;
            }

            try {
                // Any Throwable, including a link error, is caught and turns into false rather
                // than reaching the caller.
                System.load(soFile.getAbsolutePath());
                LogUtils.d(TAG + "load native lib success");
                ret = true;
            } catch (Throwable e) {
                LogUtils.log(MegrezNativeLibManager.class, e);
                ret = false;
            }
        }

        return ret;
    }

    /**
     * 检查so文件是否存在
     */
    private static boolean checkSoFileExist(Context context) {
        File soFile = getMegrezNativeFile(context);
        if (soFile == null) {
            return false;
        }

        if (!soFile.exists()) {
            LogUtils.d(TAG + "checkSoFileExist so file not exist");
            return false;
        }
        return true;
    }

    /**
     * Returns false only for null or when delete throws. A missing file, or a delete call that
     * returns normally, gives true whatever delete itself returned.
     */
    private static boolean deleteFileIfExist(File file) {
        if (file == null) {
            return false;
        }

        if (file.exists()) {
            try {
                file.delete();
            } catch (Throwable e) {
                LogUtils.log(MegrezNativeLibManager.class, e);
                return false;
            }
            LogUtils.d(TAG + "delete existed old so file");
        }

        return true;
    }

    /**
     * md5校验失败则删除所有文件
     */
    private static void dealInvalidSo(Context context) {
        // Each of the three files is removed if its path resolves, then the collector jar is
        // removed through CollectorJarManager.
        File file = getMegrezNativeFile(context);
        if (file != null) {
            deleteFileIfExist(file);
        }

        file = getMegrezNativeVerifyFile(context);
        if (file != null) {
            deleteFileIfExist(file);
        }

        file = getMegrezNativeUpdateFile(context);
        if (file != null) {
            deleteFileIfExist(file);
        }

        CollectorJarManager.getInstance(context).removeJarFile(context);
    }

    private static boolean checkSoMD5(Context context) {
        // The checksum file must exist and be non-empty; otherwise the library is treated as
        // unverified.
        File file = getMegrezNativeVerifyFile(context);
        if (file == null) {
            return false;
        }

        if (!file.exists() || file.length() == 0) {
            LogUtils.d(TAG + "verify file not valid");
            return false;
        }

        String md5 = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            // Only the first line is taken as the expected digest; any later lines are ignored.
            md5 = bufferedReader.readLine();
        } catch (FileNotFoundException e) {
            LogUtils.log(e);
        } catch (Throwable e) {
            LogUtils.log(e);
        } finally {
            if (fileInputStream != null) {
                try {
                    // Closing the FileInputStream releases the file handle; the reader wrapping it
                    // is not closed separately.
                    fileInputStream.close();
                } catch (Throwable ee) {
                    LogUtils.log(ee);
                }
            }
        }

        // Covers both a failed read, which leaves md5 null, and an empty first line.
        if (TextUtils.isEmpty(md5)) {
            LogUtils.d(TAG + "checkSoMD5 null md5");
            return false;
        }
        LogUtils.d("file read md5 is:" + md5);
        File soFile = getMegrezNativeFile(context);
        if (soFile == null) {
            return false;
        } else
            return MD5Utils.checkMD5(md5, soFile);
    }

    /**
     * 下载了新的zip包 只保存要用到的so和md5文件
     *
     * @param context
     * @param file
     */
    public static void onNewZipDownloaded(final Context context, File file) {
        LogUtils.d(TAG + "onNewZipDownloaded");
        // Without both entries, the current library is marked for deletion on a later
        // deleteSoIfMarked call, and nothing is extracted.
        if (!isZipContainsSoAndMD5(file)) {
            LogUtils.d(TAG + "jar not contain so and MD5");
            markNeedDeleteSoFileOnSdkStart(context);
            return;
        }

        LogUtils.d(TAG + "the jar contains megrez so");
        if (!unZipSoAndMD5File(context, file)) {
            LogUtils.d(TAG + "the megrez so unzip failed");
            // On failed extraction, only the staging library is deleted; a checksum file written
            // before the failure stays in place.
            File newSoFile = getMegrezNativeUpdateFile(context);
            if (newSoFile != null) {
                deleteFileIfExist(newSoFile);
            }
            return;
        }

        LogUtils.d(TAG + "the megrez so unzip success");
        // Success clears any earlier delete mark so the library is kept.
        removeDeleteMark(context);

        // 投递到FakeMainThread执行初始化
        FakeMainThread.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                MegrezInit.ensureInit(context);
            }
        });
    }

    /**
     * 检查zip里面是否包含了so和md5文件
     *
     * @param source
     * @return
     */
    private static boolean isZipContainsSoAndMD5(File source) {
        // Example: entries "lib/x.so" and "sum.txt" give true; "lib/x.so" alone gives false. An
        // unreadable or non-zip file also gives false.
        boolean ret = false;
        if (source == null || !source.exists()) {
            return ret;
        }

        ZipFile zipFile = null;
        boolean containsSo = false;
        boolean containsMD5 = false;
        try {
            zipFile = new ZipFile(source);
            Enumeration<?> enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
                String zipEntryName = zipEntry.getName();
                if (zipEntryName.endsWith(SO_SUFFIX_NAME)) {
                    containsSo = true;
                }

                if (zipEntryName.endsWith(SO_VERIFY_SUFFIX)) {
                    containsMD5 = true;
                }
            }
            ret = containsSo && containsMD5;
        } catch (ZipException e) {
            LogUtils.d("collectorjar zip format exception");
        } catch (Throwable e) {
            LogUtils.log(e);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Throwable e) {
                    LogUtils.log(e);
                }
            }
        }

        return ret;
    }

    /**
     * 解压so和md5文件
     *
     * @param source
     * @return
     */
    private static boolean unZipSoAndMD5File(Context context, File source) {
        // ret stays true unless an IOException occurs, so a zip with no matching entries still
        // counts as success. Other runtime exceptions are not caught and reach the caller.
        boolean ret = true;

        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(source)));

            byte[] buff = new byte[4096];
            ZipEntry zipEntry;
            int read;

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String zipEntryName = zipEntry.getName();
                // Entries whose names contain "../" are skipped entirely.
                if (zipEntryName.contains("../")) {
                    continue;
                }
                //判断是否是so文件
                if (zipEntryName.endsWith(SO_SUFFIX_NAME)) {

                    LogUtils.d(TAG + "find so file in zip."
                            + "now unzipping file to:" + SO_UPDATE_NAME + SO_UPDATE_SUFFIX_NAME);

                    // Every ".so" entry writes to the same staging file, so when several are
                    // present, the last one in the zip wins.
                    File file = getMegrezNativeUpdateFile(context);
                    if (file == null) {
                        // Returning here still runs the outer finally, which closes the zip
                        // stream.
                        return false;
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // read returns -1 at the end of the current entry, so this loop copies
                        // just this entry's bytes.
                        while ((read = zipInputStream.read(buff)) != -1) {
                            fileOutputStream.write(buff, 0, read);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                }

                //判断是否是md5文件
                if (zipEntryName.endsWith(SO_VERIFY_SUFFIX)) {
                    LogUtils.d(TAG + "find so verify in zip."
                            + "now unzipping file to:" + SO_VERIFY_NAME + SO_VERIFY_SUFFIX);

                    // The checksum goes straight to its final name, unlike the library, which
                    // waits in staging for updateNativeLib.
                    File file = getMegrezNativeVerifyFile(context);
                    if (file == null) {
                        return false;
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        while ((read = zipInputStream.read(buff)) != -1) {
                            fileOutputStream.write(buff, 0, read);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                }

                zipInputStream.closeEntry();
            }//end of while
            // The finally block closes the stream again; a second close has no effect.
            zipInputStream.close();
        } catch (IOException e) {
            ret = false;
            LogUtils.log(e);
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (Throwable e) {
                    LogUtils.log(e);
                }
            }
        }
        return ret;
    }

    /**
     * These three helpers give the fixed names collectNative.so, nativeVerify.txt and
     * collectNativeNew.so inside the same folder.
     */
    private static File getMegrezNativeFile(Context context) {
        return getFileObj(context, SO_NAME, SO_SUFFIX_NAME);
    }

    private static File getMegrezNativeVerifyFile(Context context) {
        return getFileObj(context, SO_VERIFY_NAME, SO_VERIFY_SUFFIX);
    }

    private static File getMegrezNativeUpdateFile(Context context) {
        return getFileObj(context, SO_UPDATE_NAME, SO_UPDATE_SUFFIX_NAME);
    }

    /**
     * Example: "collectNative" and ".so" give <filesDir>/repo/megrez/<process>/collectNative.so.
     * The folder is created if it is missing, and the process-name part gives each process its own
     * copy.
     */
    private static File getFileObj(Context context, String fileName, String fileSuffix) {
        File file = null;
        try {
            // 目录为 filesDir/repo/megrez/<进程名>
            File dir = new File(context.getFilesDir() + "/repo/megrez/" + ProcessInfoProvider.getInstance(context).getDirSafeProcessName());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName + fileSuffix);
        } catch (Throwable e) {

        } finally {
            // Returning from finally swallows any Throwable, so a failure before the assignment
            // yields null. That is why every caller checks for null.
            return file;
        }
    }
}
