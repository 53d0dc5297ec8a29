/*
 * Stores TraceLog records in the trace_log table and reads windows of them back. Writes insert new
 * rows until the row count reaches the cap from TraceDBManager, which falls back to 300000 when
 * that value is not positive. After that they overwrite existing rows by id in a ring, and the
 * ring position is kept in SharedPreferences so it survives restarts. The insert and query methods
 * all hold one lock, and realCount and updateCursor are loaded lazily on first use. After a write
 * failure, the volatile isStop flag halts batch writes until setStop(false), and failures go to
 * TraceDBManager.onError.
 */
package com.meituan.android.common.holmes.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.meituan.android.common.holmes.bean.TraceLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 采集的数据库操作类
 **/

public class DBHandler {

    //最多查询5000条记录
    private static final int QUERY_SIZE_LIMIT = 5000;
    /**
     * Guards realCount, updateCursor and the database for the insert and query methods; the update
     * methods are only called from code already holding it.
     */
    private final Object lock = new Object();
    private DBHelper dbHelper;

    /**
     * Id of the row last overwritten. A value at or below 0 means not yet loaded, so
     * getUpdateCursor reads the stored value on first use.
     */
    private int updateCursor;
    /**
     * Time of the last TraceLog handled by a write, set even when that write failed.
     */
    private long recordTime;

    private SharedPreferences preferences;

    /**
     * Row count as tracked by this instance; -1 means not yet counted. It also bounds the
     * overwrite ring, so ids wrap from realCount back to 1.
     */
    private int realCount = -1;

    public DBHandler(Context context) {
        dbHelper = new DBHelper(context);
        updateCursor = -1;

        preferences = context.getSharedPreferences("holmes_sp", Context.MODE_PRIVATE);
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * Writes one record, inserting while under the cap and overwriting the next ring row once
     * realCount reaches it.
     */
    public void insert(TraceLog traceLog) {
        synchronized (lock) {

            // If count() fails it returns -1, so counting is retried on the next call.
            initRealCountIfNeed();

            int maxCount = getMaxMethodCount();

            if (realCount >= maxCount) {                                                        //如果记录数达到最大值，执行update操作
                // update recycles the log itself, so returning here still hands it back to the
                // pool.
                update(traceLog);
                return;
            }

            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                if (db == null) {
                    // Returning inside try still runs the finally block, so the log is recycled.
                    return;
                }

                ContentValues values = new ContentValues();
                values.put(DBHelper.COLUMN_SEQ, traceLog.seq);
                values.put(DBHelper.COLUMN_METHOD_NUMBER, traceLog.methodNumber);
                values.put(DBHelper.COLUMN_PROCESS_ID, traceLog.processId);
                values.put(DBHelper.COLUMN_THREAD_ID, traceLog.threadId);
                values.put(DBHelper.COLUMN_THREAD_NAME, traceLog.threadName);
                values.put(DBHelper.COLUMN_VERSION_NAME, traceLog.versionName);
                values.put(DBHelper.COLUMN_TIME, traceLog.time);

                long returnValue = db.insert(DBHelper.TABLE_NAME, null, values);

                // insert returns -1 on failure; only a real new row id raises the count.
                if (returnValue > 0) {
                    realCount++;
                }
            } catch (Throwable e) {
                onError(e, false);
            } finally {
                // Runs on success, failure and the early return alike, so the caller must not use
                // the log afterwards.
                setRecordTime(traceLog.time);
                ProducerPool.getInstance().recycle(traceLog);
            }
        }
    }

    /**
     * 插入时先进行计数，如果还未达到最大值则执行批量插入操作，如果已达到最大值，则全部执行更新操作
     * 本次执行更新操作的部分转移到另一个集合，最后执行更新的操作
     */
    public void insert(Collection<TraceLog> traceLogList) {
        synchronized (lock) {

            initRealCountIfNeed();

            if(realCount >= getMaxMethodCount()) {
                update(traceLogList);
                return;
            }

            // Snapshot used to restore realCount if the batch fails as a whole.
            int count = realCount;
            List<TraceLog> updateList = null;
            SQLiteStatement statement;

            // After an earlier failure no batch is written until setStop(false).
            if (isStop) return;

            try {
                //insert模式，如果已达到指定阈值，就需要切换到update模式
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                if (db == null) {
                    return;
                }

                // One transaction covers the batch. Rows inserted before a per-row failure still
                // commit, because setTransactionSuccessful is still reached after the loop.
                db.beginTransaction();

                try {
                    // Compiled once and rebound for each row.
                    statement = db.compileStatement(
                            "insert into " + DBHelper.TABLE_NAME
                                    + " ("
                                    + DBHelper.COLUMN_SEQ + ","
                                    + DBHelper.COLUMN_METHOD_NUMBER + ","
                                    + DBHelper.COLUMN_PROCESS_ID + ","
                                    + DBHelper.COLUMN_THREAD_ID + ","
                                    + DBHelper.COLUMN_THREAD_NAME + ","
                                    + DBHelper.COLUMN_VERSION_NAME + ","                          //SDK使用这版本号来区分当前数据是否有效
                                    + DBHelper.COLUMN_TIME + ")"
                                    + " values" + " (?,?,?,?,?,?,?)"
                    );
                    for (TraceLog traceLog : traceLogList) {

                        if (isStop) break;                                                          //抛出异常后,立即停止更新操作

                        // Null logs and logs without a method number are skipped without being
                        // written.
                        if (traceLog == null || TextUtils.isEmpty(traceLog.methodNumber)) {
                            continue;
                        }

                        //先进行判断
                        //如果达到最大值的话，就先不做插入操作。等待后面的update操作
                        if (realCount >= getMaxMethodCount()) {
                            if (updateList == null) {
                                updateList = new ArrayList<>();
                            }
                            updateList.add(traceLog);                                               //先把本次插入对象放到另一集合，进行update操作
                        } else {
                            // Clears values left from the previous row before binding the seven
                            // new ones.
                            statement.clearBindings();
                            statement.bindLong(1, traceLog.seq);
                            statement.bindString(2, traceLog.methodNumber);
                            statement.bindLong(3, traceLog.processId);
                            statement.bindLong(4, traceLog.threadId);
                            statement.bindString(5, traceLog.threadName);
                            statement.bindString(6, traceLog.versionName);
                            statement.bindLong(7, traceLog.time);

                            try {
                                // A throwing row sets isStop, so the loop breaks before the next
                                // row; rows already inserted stay in the transaction.
                                long returnValue = statement.executeInsert();
                                if (returnValue > 0) {
                                    realCount++;
                                }
                            } catch (Exception e) {
                                //批量插入时某条记录发生异常的情况，不做update处理
                                setStop(true);
                                onError(e, false);
                            } finally {
                                // Each bound row updates recordTime and is recycled whether or not
                                // its insert worked.
                                setRecordTime(traceLog.time);
                                ProducerPool.getInstance().recycle(traceLog);
                            }
                        }
                    }

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();                                    //显示调用数据库提交事务
                }
            } catch (Throwable e) {
                // Failures outside the per-row try, such as compiling the statement or ending the
                // transaction, land here. realCount then goes back to the value from before the
                // batch.
                setStop(true);
                realCount = count;      //发生异常时，需要将计数还原

                onError(e, false);
            }

            // Overflow logs are written after the insert transaction has ended, in a transaction
            // of their own, still under the lock. update returns at once if isStop was set.
            if (updateList != null) {
                update(updateList);
            }
        }
    }

    /**
     * Counts the table once per instance; later changes are tracked by adjusting realCount in
     * memory.
     */
    private void initRealCountIfNeed() {
        if (realCount < 0) {
            realCount = count();
        }
    }

    /**
     * Returns the row count, or -1 when no database is available or the query fails.
     */
    int count() {
        SQLiteDatabase db = null;
        Cursor query = null;
        int realCount = -1;
        try {
            db = dbHelper.getWritableDatabase();
            if (db == null) {
                return realCount;
            }
            query = db.rawQuery("select count(*) as realCount from " + DBHelper.TABLE_NAME, null);
            if (query != null && query.getCount() > 0) {
                // count(*) yields a single row, so this loop reads one value.
                while (query.moveToNext()) {
                    realCount = query.getInt(query.getColumnIndex("realCount"));
                }
            }
        } catch (Throwable e) {
            onError(e, false);
        } finally {
            if (query != null && !query.isClosed()) {
                query.close();
            }
        }
        return realCount;
    }

    /**
     * Example: with realCount 300000 and the cursor at 300000, the next write goes to id 1.
     */
    private void update(TraceLog traceLog) {

        // Remembered so a failed write can restore the previous position.
        int oriUpdateCursor = getUpdateCursor();

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db == null) {
                return;
            }

            // Advances before writing, so a stored cursor of 0 makes the first overwrite hit id 1.
            updateCursor++;
            if (updateCursor > realCount) {
                updateCursor = 1;
            }

            ContentValues values = new ContentValues();

            values.put(DBHelper.COLUMN_SEQ, traceLog.seq);
            values.put(DBHelper.COLUMN_METHOD_NUMBER, traceLog.methodNumber);
            values.put(DBHelper.COLUMN_PROCESS_ID, traceLog.processId);
            values.put(DBHelper.COLUMN_THREAD_ID, traceLog.threadId);
            values.put(DBHelper.COLUMN_THREAD_NAME, traceLog.threadName);
            values.put(DBHelper.COLUMN_VERSION_NAME, traceLog.versionName);
            values.put(DBHelper.COLUMN_TIME, traceLog.time);

            // Matches by id, so the new values replace whatever record sat in that row.
            int updateRow = db.update(DBHelper.TABLE_NAME, values, DBHelper.COLUMN_ID + "=?", new String[]{String.valueOf(updateCursor)});
            if (updateRow < 0) {
                updateCursor = oriUpdateCursor;
            }

            // Saved after each write so the ring continues from the same place after a restart;
            // apply writes in the background.
            preferences.edit().putInt("dbUpdateCursor", updateCursor).apply();
        } catch (Throwable e) {
            // Restoring the position makes the next write target the same slot again.
            updateCursor = oriUpdateCursor;
            onError(e, false);
        } finally {
            setRecordTime(traceLog.time);
            ProducerPool.getInstance().recycle(traceLog);
        }
    }

    /**
     * Batch form of the ring overwrite, in one transaction; the cursor is saved once, after the
     * transaction ends.
     */
    private void update(Collection<TraceLog> traceLogs) {

        if (isStop) return;

        int oriUpdateCursor = getUpdateCursor();

        try {
            //update模式，如果已达到指定阈值，就需要循环更新记录。
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db == null) {
                return;
            }
            db.beginTransaction();

            try {
                SQLiteStatement statement = db.compileStatement(
                        "update " + DBHelper.TABLE_NAME
                                + " set "
                                + DBHelper.COLUMN_SEQ + " = ?, "
                                + DBHelper.COLUMN_METHOD_NUMBER + " = ?, "
                                + DBHelper.COLUMN_PROCESS_ID + " = ?, "
                                + DBHelper.COLUMN_THREAD_ID + " = ?, "
                                + DBHelper.COLUMN_THREAD_NAME + " = ?, "
                                + DBHelper.COLUMN_VERSION_NAME + " = ?, "
                                + DBHelper.COLUMN_TIME + " = ?"
                                + " where " + DBHelper.COLUMN_ID + " = ?");

                for (TraceLog traceLog : traceLogs) {

                    if (isStop) break;                                                          //抛出异常后,立即停止更新操作

                    if (traceLog == null || TextUtils.isEmpty(traceLog.methodNumber)) {
                        continue;
                    }

                    // Wraps per row. Example: realCount 3, cursor 2 and three logs overwrite ids
                    // 3, 1 and 2 in that order.
                    updateCursor++;
                    if (updateCursor > realCount) {
                        updateCursor = 1;
                    }

                    statement.clearBindings();
                    statement.bindLong(1, traceLog.seq);
                    statement.bindString(2, traceLog.methodNumber);
                    statement.bindLong(3, traceLog.processId);
                    statement.bindLong(4, traceLog.threadId);
                    statement.bindString(5, traceLog.threadName);
                    statement.bindString(6, traceLog.versionName);
                    statement.bindLong(7, traceLog.time);
                    // The eighth argument is the id in the where clause.
                    statement.bindLong(8, updateCursor);

                    try {
                        // The count of changed rows is not checked.
                        statement.executeUpdateDelete();
                    } catch (Exception e) {
                        // Sets isStop so the loop ends before the next log; the cursor has already
                        // advanced for this row.
                        setStop(true);
                        onError(e, false);
                    } finally {
                        setRecordTime(traceLog.time);
                        ProducerPool.getInstance().recycle(traceLog);
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            // Reached only after endTransaction returns; a throw there skips this line, and the
            // catch below restores the cursor.
            preferences.edit().putInt("dbUpdateCursor", updateCursor).apply();
        } catch (Throwable e) {
            setStop(true);
            onError(e, false);
            updateCursor = oriUpdateCursor;
        }
    }

    /**
     * Loads the stored ring position when the in-memory one is not positive; the default is 0 when
     * nothing was stored.
     */
    private int getUpdateCursor() {
        if(updateCursor <= 0) {
            updateCursor = preferences.getInt("dbUpdateCursor", 0);
        }
        return updateCursor;
    }

    /**
     * Opens the database just to read its path; returns null when opening fails.
     */
    public String getDbPath() {
        String path = null;
        try {
            path = dbHelper.getWritableDatabase().getPath();
        } catch (Throwable ignored) {
        }
        return path;
    }

    /**
     * Not synchronized; the volatile field below makes the change visible to a thread inside a
     * batch loop.
     */
    public void setStop(boolean stop) {
        isStop = stop;
    }

    private volatile boolean isStop = false;

    /**
     * 指定方法向后查询
     *
     * @param methodNumber 方法签名
     * @param after        向后查询记录数
     * @param type         查询方式
     * @return
     */
    public List<List<TraceLog>> queryTraceLog(String methodNumber, int after, int type) {
        // Same as the four-argument form with no rows before the anchor.
        return queryTraceLog(methodNumber, 0, after, type);
    }

    /**
     * TYPE_SPEED keeps anchors and windows on the main thread, and TYPE_PATH follows each anchor's
     * own thread. Any other type ignores threads.
     */
    private static final int TYPE_SPEED = 1, TYPE_PATH = 2;                                       //1-取主线程 2-取指定线程

    /**
     * Finds up to the five newest rows for methodNumber and returns, for each one, a window of up
     * to before + after + 1 rows in seq order from the same process and version. Returns null when
     * methodNumber is empty, before + after is not positive, nothing matches or a query fails.
     */
    public List<List<TraceLog>> queryTraceLog(String methodNumber, int before, int after, int type) {
        List<List<TraceLog>> result = null;
        synchronized (lock) {
            // Counts the anchor row itself. Example: before 2 and after 3 give windows of up to 6
            // rows.
            int totalCount = before + after + 1;
            if (!TextUtils.isEmpty(methodNumber) && totalCount > 1) {
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    if (db != null) {


                        StringBuilder targetSql = new StringBuilder("select * from ")
                                .append(DBHelper.TABLE_NAME);

                        if (TYPE_SPEED == type) {
                            // Anchors are ordered newest first by time, so at most the five latest
                            // calls are used.
                            targetSql.append(" where " + DBHelper.COLUMN_METHOD_NUMBER + " = ? and " + DBHelper.COLUMN_THREAD_NAME + " = 'main' order by " + DBHelper.COLUMN_TIME + " desc limit 5");
                        } else {
                            targetSql.append(" where " + DBHelper.COLUMN_METHOD_NUMBER + " = ? order by " + DBHelper.COLUMN_TIME + " desc limit 5");
                        }
                        final Cursor cursor = db.rawQuery(targetSql.toString(), new String[]{methodNumber});
                        List<TraceLog> traceLogs = queryAndPack(cursor);                                            //获得目标数据集合

                        if (traceLogs != null && !traceLogs.isEmpty()) {
                            result = new ArrayList<>();                                                             //总的结果集，内包含【before traceLogs + mine + after traceLogs】以及类似此种的多个【()】集合
                            switch (type) {
                                case TYPE_SPEED:
                                case TYPE_PATH: {
                                    for (TraceLog traceLog_ : traceLogs) {

                                        if (traceLog_ == null) {
                                            continue;
                                        }

                                        String threadName = traceLog_.threadName;
                                        if (type == TYPE_SPEED) {
                                            threadName = "main";
                                        }
                                        if (before > 0) { //向前夹

                                            // Looks for up to before earlier rows on the same
                                            // thread, process and version, with a smaller seq and
                                            // a time no later than the anchor's. They are ordered
                                            // by seq descending, so the last row is the earliest.
                                            final Cursor beforeCursor = db.rawQuery("select * from " + DBHelper.TABLE_NAME + " where " + DBHelper.COLUMN_SEQ + " < ? and " + DBHelper.COLUMN_TIME + " <= ? and " + DBHelper.COLUMN_THREAD_NAME + " = ? and " + DBHelper.COLUMN_VERSION_NAME + " = ? and " + DBHelper.COLUMN_PROCESS_ID + " = ? order by " + DBHelper.COLUMN_SEQ + " desc limit ? ",
                                                    new String[]{String.valueOf(traceLog_.seq), String.valueOf(traceLog_.time), threadName, traceLog_.versionName, String.valueOf(traceLog_.processId), String.valueOf(before)});

                                            int targetSeq = -1;
                                            long targetTime = traceLog_.time;

                                            if (beforeCursor != null) {
                                                if (beforeCursor.moveToLast()) {
                                                    targetSeq = beforeCursor.getInt(cursor.getColumnIndex(DBHelper.COLUMN_SEQ));
                                                    // The window then starts at that earliest row's seq
                                                    // and time.
                                                    targetTime = beforeCursor.getLong(beforeCursor.getColumnIndex(DBHelper.COLUMN_TIME));
                                                }
                                                beforeCursor.close();
                                            }

                                            if (targetSeq <= 0) {
                                                targetSeq = (int) traceLog_.seq;      //前面没有已采集记录，取自身开始
                                            }

                                            // Window of up to totalCount rows from the start seq
                                            // upward. Example: anchor seq 100 with earlier rows 99
                                            // and 98 and totalCount 6 gives seq 98 to 103 when the
                                            // thread's rows are contiguous.
                                            List<TraceLog> queryTraceLogs = queryAndPack(db.rawQuery("select * from " + DBHelper.TABLE_NAME + " where " + DBHelper.COLUMN_SEQ + " >= ? and " + DBHelper.COLUMN_TIME + " >= ? and " + DBHelper.COLUMN_THREAD_NAME + " = ? and " + DBHelper.COLUMN_VERSION_NAME + " = ? and " + DBHelper.COLUMN_PROCESS_ID + " = ? order by " + DBHelper.COLUMN_SEQ + " limit ? ",
                                                    new String[]{String.valueOf(targetSeq), String.valueOf(targetTime), threadName, traceLog_.versionName, String.valueOf(traceLog_.processId), String.valueOf(totalCount)}));
                                            if (queryTraceLogs != null) {
                                                result.add(queryTraceLogs);
                                            }
                                        } else {                        //向后夹
                                            // With nothing requested before, the window starts at
                                            // the anchor and runs forward up to totalCount rows.
                                            List<TraceLog> traceLogList_2 = queryAndPack(db.rawQuery("select * from " + DBHelper.TABLE_NAME + " where " + DBHelper.COLUMN_SEQ + " >= ? and " + DBHelper.COLUMN_TIME + " >= ? and " + DBHelper.COLUMN_THREAD_NAME + " = ? and " + DBHelper.COLUMN_VERSION_NAME + " = ? and " + DBHelper.COLUMN_PROCESS_ID + " = ? order by " + DBHelper.COLUMN_SEQ + " limit ? ",
                                                    new String[]{String.valueOf(traceLog_.seq), String.valueOf(traceLog_.time), threadName, traceLog_.versionName, String.valueOf(traceLog_.processId), String.valueOf(totalCount)}));
                                            if (traceLogList_2 != null) {
                                                result.add(traceLogList_2);
                                            }
                                        }
                                    }
                                    break;
                                }
                                default:                        //其他情况向前，向后都夹
                                {
                                    for (TraceLog traceLog_ : traceLogs) {

                                        if (traceLog_ == null) {
                                            continue;
                                        }

                                        long targetTime = traceLog_.time;
                                        if (before > 0) {
                                            // The start seq is a fixed offset from the anchor,
                                            // clamped to 1. Example: seq 3 and before 5 give -2,
                                            // so 1.
                                            long targetSeq = traceLog_.seq - before;
                                            if (targetSeq <= 0) {
                                                targetSeq = 1;
                                            }
                                            // The time bound drops to the earliest matching row in
                                            // that seq range, so rows before the anchor are not
                                            // cut out by the time filter.
                                            targetTime = windowStartTime(db, targetSeq, traceLog_.seq, traceLog_.time, traceLog_.versionName, traceLog_.processId);
                                            // The anchor's seq is replaced by the window start and
                                            // bound as the lower seq limit below; the anchor list
                                            // is local, so nothing stored changes.
                                            traceLog_.seq = targetSeq;
                                        }

                                        // There is no thread filter here, so the window mixes
                                        // threads of the same process and version.
                                        List<TraceLog> traceLogList_2 = queryAndPack(db.rawQuery("select * from " + DBHelper.TABLE_NAME + " where " + DBHelper.COLUMN_SEQ + " >= ? and " + DBHelper.COLUMN_TIME + " >= ? and " + DBHelper.COLUMN_VERSION_NAME + " = ? and " + DBHelper.COLUMN_PROCESS_ID + " = ? order by " + DBHelper.COLUMN_SEQ + " limit ? ",
                                                new String[]{String.valueOf(traceLog_.seq), String.valueOf(targetTime), traceLog_.versionName, String.valueOf(traceLog_.processId), String.valueOf(totalCount)}));
                                        if (traceLogList_2 != null) {
                                            result.add(traceLogList_2);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any failure drops the partial result and is reported as a query error.
                    onError(e, true);
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * 查询时间段内的堆栈记录
     *
     * @param beginTime 查询开始时间
     * @param endTime   查询结束时间
     * @param maxCount    最大查询数量
     * @return
     */
    public List<TraceLog> query(long beginTime, long endTime, String threadName, int maxCount) {
        List<TraceLog> result = null;
        synchronized (lock) {
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                if (db != null) {
                    StringBuilder sql = new StringBuilder(" select * from ")
                            .append(DBHelper.TABLE_NAME);

                    sql.append(" where (" + DBHelper.COLUMN_TIME + " >= ? and " + DBHelper.COLUMN_TIME + " <= ?) ");

                    List<String> body = new ArrayList<>();
                    body.add(String.valueOf(beginTime));
                    body.add(String.valueOf(endTime));

                    //线程过滤
                    if (!TextUtils.isEmpty(threadName)) {
                        sql.append(" and " + DBHelper.COLUMN_THREAD_NAME + " = ? ");
                        body.add(threadName);
                    }

                    String rest = null;
                    // A maxCount at or below 0 falls back to QUERY_SIZE_LIMIT; a positive maxCount
                    // is used as given, without that cap.
                    if (maxCount > 0) {
                        rest = String.valueOf(maxCount);
                    } else {
                        rest = String.valueOf(QUERY_SIZE_LIMIT);
                    }
                    sql.append(" order by " + DBHelper.COLUMN_TIME + " limit ? ");
                    body.add(rest);

                    String[] bindArgs = new String[body.size()];
                    body.toArray(bindArgs);
                    result = queryAndPack(db.rawQuery(sql.toString(), bindArgs));
                }
            } catch (Throwable e) {
                onError(e, true);
            }
        }
        return result;
    }

    /**
     * 同版本号、同进程下，获取该方法最近一次调用及其后的记录
     * 先查出该方法最近的一条记录，取出seq，再按 seq 查出其后的记录
     *
     * @param methodNumber    方法号
     * @param traceCount    查询的堆栈跟踪条数
     * @param updateCount 查询方式：1-从 seq 向前 traceCount 条开始；2-从 seq 向前 traceCount 条开始，查询条数加倍；其他-从 seq 开始
     * @return
     */
    public List<TraceLog> query(String methodNumber, int traceCount, int updateCount) {
        List<TraceLog> result = null;
        synchronized (lock) {
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                if (db == null) {
                    return null;
                }
                Cursor c = db.rawQuery("select * from " + DBHelper.TABLE_NAME + " where " + DBHelper.COLUMN_METHOD_NUMBER + " = ? order by " + DBHelper.COLUMN_TIME + " desc limit 1 ", new String[]{methodNumber});
                long kSeq = -1;
                String version = null;
                int processId = -1;
                long kTime = 0;
                if (c != null && c.getCount() > 0) {
                    // The limit 1 query gives at most one row.
                    while (c.moveToNext()) {
                        kSeq = c.getLong(c.getColumnIndex(DBHelper.COLUMN_SEQ));
                        version = c.getString(c.getColumnIndex(DBHelper.COLUMN_VERSION_NAME));
                        processId = c.getInt(c.getColumnIndex(DBHelper.COLUMN_PROCESS_ID));
                        kTime = c.getLong(c.getColumnIndex(DBHelper.COLUMN_TIME));
                    }
                }
                if (c != null) {
                    c.close();
                }
                // No row exists for the method, so there is nothing to anchor on.
                if (kSeq < 0) return null;
                // 获取 seq
                long seqFrom;
                long kSeqFrom;
                switch (updateCount) {
                    case 1: {
                        kSeqFrom = kSeq - traceCount;
                        // Clamped to 1. Example: anchor seq 10 with traceCount 20 gives -10, so
                        // the window starts at seq 1.
                        if (kSeqFrom > 0) {
                            seqFrom = kSeqFrom;
                        } else {
                            seqFrom = 1;
                        }
                        break;
                    }
                    case 2: {
                        kSeqFrom = kSeq - traceCount;
                        if (kSeqFrom > 0) {
                            seqFrom = kSeqFrom;
                        } else {
                            seqFrom = 1;
                        }
                        // Doubling the limit covers about as many rows after the anchor as before
                        // it.
                        traceCount *= 2;
                        break;
                    }
                    default: {
                        seqFrom = kSeq;
                        break;
                    }
                }

                StringBuilder sql = new StringBuilder(" select * from ")
                        .append(DBHelper.TABLE_NAME);

                sql.append(" where " + DBHelper.COLUMN_SEQ + " >= ? ");
                List<String> body = new ArrayList<>();
                body.add(String.valueOf(seqFrom));

                if (kTime > 0) {
                    sql.append(" and " + DBHelper.COLUMN_TIME + " >= ? ");
                    // When the window begins before the anchor, the time bound comes from
                    // windowStartTime so earlier rows are not excluded by time.
                    body.add(String.valueOf(seqFrom < kSeq ? windowStartTime(db, seqFrom, kSeq, kTime, version, processId) : kTime));
                }

                // Filters by process only when the anchor's process id was read.
                if (processId != -1) {
                    sql.append(" and " + DBHelper.COLUMN_PROCESS_ID + " = ? ");
                    body.add(String.valueOf(processId));
                }

                if (!TextUtils.isEmpty(version)) {
                    sql.append(" and " + DBHelper.COLUMN_VERSION_NAME + " = ? ");
                    body.add(version);
                }

                String rest = null;
                // With traceCount 0 or less, no order by or limit is added, so every matching row
                // is returned in no set order.
                if (traceCount > 0) {
                    // Limits are capped at QUERY_SIZE_LIMIT. Example: mode 2 with traceCount 3000
                    // doubles to 6000, which reads at most 5000 rows.
                    if (traceCount > QUERY_SIZE_LIMIT) {
                        rest = String.valueOf(QUERY_SIZE_LIMIT);
                    } else {
                        rest = String.valueOf(traceCount);
                    }
                    sql.append(" order by " + DBHelper.COLUMN_SEQ + " limit ? ");           //最多允许5000条记录
                    body.add(rest);
                }

                String[] bindArgs = new String[body.size()];
                body.toArray(bindArgs);

                //构建查询sql
                result = queryAndPack(db.rawQuery(sql.toString(), bindArgs));
            } catch (Throwable e) {
                onError(e, true);
            }
        }
        return result;
    }

    /**
     * Returns the oldest rows by time, at most count and never more than QUERY_SIZE_LIMIT; null
     * for count 0 or less, an empty table or a failure.
     */
    public List<TraceLog> query(int count) {
        List<TraceLog> result = null;
        synchronized (lock) {
            if (count > 0) {
                if (count > QUERY_SIZE_LIMIT) {
                    count = QUERY_SIZE_LIMIT;
                }
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    if (db != null) {
                        result = queryAndPack(db.rawQuery("select * from " + DBHelper.TABLE_NAME + "  order by " + DBHelper.COLUMN_TIME + " limit ? ", new String[]{String.valueOf(count)}));
                    }
                } catch (Throwable e) {
                    onError(e, true);
                }
            }
        }
        return result;
    }


    /**
     * Time of the earliest row from seqFrom up to, not including, seq, so that a window starting
     * before the call keeps its earlier rows. Returns time when there is no such row.
     */
    private long windowStartTime(SQLiteDatabase db, long seqFrom, long seq, long time, String versionName, int processId) {
        long result = time;
        // A null value cannot be passed as a rawQuery argument, so the anchor time is returned as
        // is.
        if (versionName == null) {
            return result;
        }
        // There is no thread filter. The seq range excludes the anchor's own seq, and only rows no
        // later than the anchor's time count.
        Cursor c = db.rawQuery("select min(" + DBHelper.COLUMN_TIME + ") from " + DBHelper.TABLE_NAME + " where " + DBHelper.COLUMN_SEQ + " >= ? and " + DBHelper.COLUMN_SEQ + " < ? and " + DBHelper.COLUMN_TIME + " <= ? and " + DBHelper.COLUMN_VERSION_NAME + " = ? and " + DBHelper.COLUMN_PROCESS_ID + " = ?",
                new String[]{String.valueOf(seqFrom), String.valueOf(seq), String.valueOf(time), versionName, String.valueOf(processId)});
        if (c != null) {
            // min() returns one row even when nothing matches, holding NULL, so that case keeps
            // the anchor time.
            if (c.moveToFirst() && !c.isNull(0)) {
                result = c.getLong(0);
            }
            c.close();
        }
        return result;
    }

    /**
     * 查询并封装数据
     *
     * @param c Cursor
     * @return
     */
    private List<TraceLog> queryAndPack(Cursor c) {
        List<TraceLog> result = null;
        try {
        if (c != null && c.getCount() > 0) {

            result = new ArrayList<>();

            // Column positions are looked up once and hold for every row of the cursor.
            int seqIndex = c.getColumnIndex(DBHelper.COLUMN_SEQ);
            int methodIndex = c.getColumnIndex(DBHelper.COLUMN_METHOD_NUMBER);
            int processIndex = c.getColumnIndex(DBHelper.COLUMN_PROCESS_ID);
            int threadIdIndex = c.getColumnIndex(DBHelper.COLUMN_THREAD_ID);
            int threadNameIndex = c.getColumnIndex(DBHelper.COLUMN_THREAD_NAME);
            int versionNameIndex = c.getColumnIndex(DBHelper.COLUMN_VERSION_NAME);
            int timeIndex = c.getColumnIndex(DBHelper.COLUMN_TIME);

            while (c.moveToNext()) {
                long seq = c.getLong(seqIndex);
                String methodNumber = c.getString(methodIndex);
                int processId = c.getInt(processIndex);
                long threadId = c.getLong(threadIdIndex);
                String threadName = c.getString(threadNameIndex);
                String versionName = c.getString(versionNameIndex);
                long time = c.getLong(timeIndex);

                TraceLog traceLog = new TraceLog(seq, methodNumber, processId, threadId, threadName, versionName, time);
                result.add(traceLog);
            }
        }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Read on every call, including each row of a batch insert, so a cap change takes effect
     * mid-batch.
     */
    private int getMaxMethodCount() {
        return TraceDBManager.getInstance().getMaxMethodCount() > 0 ? TraceDBManager.getInstance().getMaxMethodCount():300000;
    }

    /**
     * isQueryError is true for the read paths and false for writes and counting.
     */
    private void onError(Throwable t, boolean isQueryError) {
        TraceDBManager.getInstance().onError(t, isQueryError);
    }
}
