/*
 * Creates and upgrades the single trace_log table that DBHandler reads and writes. It opens the
 * table through a DBContext, so the file may live on internal or external storage. Any version
 * change drops the table and recreates it empty, so every stored trace is discarded.
 */
package com.meituan.android.common.holmes.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 操作数据库
 */
public class DBHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 3;

    public static final String DATABASE_NAME = "holmes.db";
    // Table Name
    public static final String TABLE_NAME = "trace_log";

    // Table Columns names
    public static final String COLUMN_ID = "id";                                  //用于update的游标

    //方法调用签名
    public static final String COLUMN_METHOD_NUMBER = "method_number";

    //记录的序号，可按 seq 向前向后查询
    public static final String COLUMN_SEQ = "seq";

    public static final String COLUMN_PROCESS_ID = "process_id";
    public static final String COLUMN_THREAD_ID = "thread_id";                         //线程唯一标识
    public static final String COLUMN_THREAD_NAME = "thread_name";                      //线程名称
    public static final String COLUMN_VERSION_NAME = "version_name";                    //版本名称
    public static final String COLUMN_TIME = "time";                                    //时间

    /**
     * Wrapping the context makes SQLiteOpenHelper resolve the file location through
     * DBContext.getDatabasePath.
     */
    public DBHelper(Context context) {
        super(new DBContext(context), DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop comes before create because createTable uses plain create table, which would fail
        // while the old table remained.
        dropTable(db);

        createTable(db);
    }


    private void createTable(final SQLiteDatabase db) {
        String containerTableName = TABLE_NAME;

        //构建建表语句
        StringBuilder sql = new StringBuilder("create table ")
                .append(containerTableName)
                .append(" ( ")
                .append(COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,")
                .append(COLUMN_SEQ).append(" INTEGER,")
                .append(COLUMN_METHOD_NUMBER).append(" TEXT,")
                .append(COLUMN_PROCESS_ID).append(" INTEGER,")
                .append(COLUMN_THREAD_ID).append(" INTEGER,")
                .append(COLUMN_THREAD_NAME).append(" TEXT,")
                .append(COLUMN_VERSION_NAME).append(" TEXT,")
                .append(COLUMN_TIME).append(" BIGINT ) ");

        //创建表
        db.execSQL(sql.toString());

    }

    /**
     * IF EXISTS keeps this from failing when the table was never created.
     */
    private void dropTable(final SQLiteDatabase db) {

        //删除表
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

    }

}
