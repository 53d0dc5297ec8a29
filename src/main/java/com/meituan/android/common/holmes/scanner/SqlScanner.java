/*
 * Runs a caller-supplied SQL query read-only against an SQLite file and returns each result row as
 * a map of column name to string value, in column order. The isSd argument picks the root
 * directory. The file must exist and its canonical path must lie under that root before it is
 * opened. The open is tried up to three times, and the cursor and database are closed in a finally
 * block. The method is synchronized on the class, so calls run one at a time.
 */
package com.meituan.android.common.holmes.scanner;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.content.c;
import android.text.TextUtils;

import com.meituan.android.common.holmes.Holmes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SQLite表信息扫描
 */
public class SqlScanner {

    /**
     * 获取sqlite库的表信息。
     * <p/>
     * isSd 0为false，表示sqlite库是内部存储，1为true，表示sdcard。如果是sdcard，重点注意是否有SD卡访问权限，会有适配的问题。
     */
    public synchronized static List<Map<String, String>> getDBInfo(
            String dbName, String tableName, String sql, String isSd) {
        if (TextUtils.isEmpty(dbName)) {
            throw new RuntimeException("db name is null");
        }
        if (TextUtils.isEmpty(tableName)) {
            throw new RuntimeException("db table name is null");
        }
        if (TextUtils.isEmpty(sql)) {
            throw new RuntimeException("db sql command is null");
        }
        if (Holmes.getContext() == null) {
            throw new RuntimeException("the context is null in SqlScanner");
        }
        List<Map<String, String>> tablesInfo = new ArrayList<>();
        // Only the exact string "0" selects internal storage; null, "1" or any other value selects
        // external storage.
        boolean dbIsSd = !TextUtils.equals("0", isSd);
        File targetDBFile;
        File baseDir;
        if (dbIsSd) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                throw new RuntimeException("the sd card is not mounted");
            }
            // A relative path starting with Android/data/ followed by the app's own package name
            // skips the permission test. Any other external path requires c.b to return
            // PERMISSION_GRANTED for READ_EXTERNAL_STORAGE.
            boolean needSdcardPermission = !dbName.startsWith("Android/data/" + Holmes.getContext().getPackageName());
            if (needSdcardPermission) {
                int check = c.b(Holmes.getContext(), "android.permission.READ_EXTERNAL_STORAGE");
                if (check != PackageManager.PERMISSION_GRANTED) {
                    throw new RuntimeException("the sd card permission is not granted");
                }
            }
            baseDir = Environment.getExternalStorageDirectory();
            targetDBFile = new File(baseDir.getAbsolutePath(), dbName);
        } else {
            baseDir = new File(Holmes.getContext().getApplicationInfo().dataDir);
            // dbName is resolved by getDatabasePath, but baseDir is the whole dataDir, so the
            // containment check below is measured against the data directory rather than its
            // databases folder.
            targetDBFile = Holmes.getContext().getDatabasePath(dbName);
        }
        if (targetDBFile == null || !targetDBFile.exists()) {
            throw new RuntimeException(dbName + " is not exists.");
        }
        // Canonical paths resolve "..", so a dbName such as "../../other.db" that escapes baseDir
        // is rejected here even though the file exists.
        if (!isInsideDir(baseDir, targetDBFile)) {
            throw new RuntimeException(dbName + " is out of the storage directory");
        }
        String path = targetDBFile.getPath();
        SQLiteDatabase sqLiteDatabase = null;
        int tryCount = 0;
        // Up to three attempts are made, with no delay between them. Any exception is swallowed,
        // and after the third failure the null handle leads to the exception below.
        do {
            try {
                sqLiteDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception ignored) {
            }
            if (sqLiteDatabase != null) {
                break;
            }
            tryCount++;
        } while (tryCount < 3);
        if (sqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                cursor = sqLiteDatabase.rawQuery(sql, null);
                int count = cursor.getColumnCount();
                // Every value is read with getString, so numbers come back as text and SQL NULL as
                // a null map value. A column name that repeats in the result keeps only its last
                // value.
                while (cursor.moveToNext()) {
                    Map<String, String> columnAndValueInfos = new LinkedHashMap<>();
                    for (int i = 0; i < count; i++) {
                        String columnName = cursor.getColumnName(i);
                        String value = cursor.getString(i);
                        columnAndValueInfos.put(columnName, value);
                    }
                    if (columnAndValueInfos.size() > 0) {
                        tablesInfo.add(columnAndValueInfos);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                sqLiteDatabase.close();
            }
        } else {
            throw new RuntimeException("the SQLiteDatabase is null");
        }
        return tablesInfo;
    }

    /**
     * The trailing separator stops a sibling such as "/data/app2" from matching "/data/app". An
     * IOException while canonicalising counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
