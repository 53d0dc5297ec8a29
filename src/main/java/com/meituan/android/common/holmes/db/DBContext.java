/*
 * Chooses where the SQLite database file lives. An existing internal file is used first, then an
 * existing file in the app's external files directory. When neither exists, the external location
 * is chosen only if internal free space is below MAX_SIZE while external space is at least that
 * much. Both openOrCreateDatabase overrides route through this choice.
 */
package com.meituan.android.common.holmes.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * 数据库context
 */

public class DBContext extends ContextWrapper {

    Context                context;

    /**
     * The value is in megabytes, since DBUtil divides free bytes by 1024*1024. With 20, internal
     * 19 MB and external 20 MB put a new database on external storage.
     */
    static public long MAX_SIZE = 20;

    public DBContext(Context base) {
        super(base);
        context = base;
    }

    @Override
    public File getDatabasePath(String name) {
        File databaseFile = super.getDatabasePath(name);
        if (!databaseFile.exists()) {
            //判断sdcard上有空闲空间，并且本app在sdcard上没有数据库文件
            File sdFile  = getDatabaseExternalPath(name);
            if(sdFile.exists())                                                                 //如果sdcard上有文件
            {
                return sdFile;
            }

            long rom = DBUtil.getInternalAvailableStorageSize();
            long sdcard = DBUtil.getExternalAvailableStorageSize();
            if(rom<MAX_SIZE && sdcard>=MAX_SIZE)
            {
                return sdFile;
            }

        }
        return databaseFile;
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is not passed on; only the path from getDatabasePath decides where the
        // file opens.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }

    /**
     * 获取数据库文件在SD卡的路径
     */
    private File getDatabaseExternalPath(String name) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdDir = context.getExternalFilesDir(null);
            return new File(sdDir, name);
        }
        else
        {
            // When external storage is not mounted this is the internal path, so both returns
            // above then give an internal file.
            return super.getDatabasePath(name);
        }

    }
}
