/*
 * Tracks SQLite corruption and disk-full failures so that logs from a failed write can be
 * recognized and the database state reported by a later instance. handleDBException is the entry
 * point. For those two exception types it stores one snapshot of the database file in
 * CIPStorageCenter and remembers the failed logs' dbId values in a bounded LruCache, which
 * isRepeatLog checks. The persisted flag, read into isEverDbError at construction, drives
 * checkPreviousDbIsError, which reports the stored snapshot next to a fresh one through
 * Babel.logRT and then clears both keys.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteFullException;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.babel.Babel;
import com.sankuai.common.utils.ProcessUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class RepeatLogFilter {

    public Context mContext;
    public String dbName;

    public static final String CHANNEL = "mtplatform_babel-database-status";

    public CIPStorageCenter storageCenter;
    public String dbEverExperiencedExceptionKey;
    public String dbEverStatusKey;
    public Gson logGson;
    public LruCache<String, String> lruCache;
    public CatchException mCatchException;

    public volatile boolean isEverDbError;

    public static final String TAG = "RepeatLogFilter";
    public static final int DEFAULT_LRU_MAX_SIZE = 10;
    public static final String TYPE = "BabelRepeatReportFilter";

    public static final String PIN_PROCESS_NAME = "com.sankuai.meituan:PinProcess";

    /**
     * Set on the first recordDbStatus call and never reset; it limits snapshots to one per
     * instance and enables isRepeatLog.
     */
    public volatile boolean isCurrentExceptionOccurs;

    public RepeatLogFilter(@NonNull Context context, String dbName, int maxLRUCacheSize) {
        this.mContext = context;
        this.dbName = dbName;
        // Suffixing with dbName gives each database its own flag and snapshot in the shared
        // channel.
        this.dbEverExperiencedExceptionKey = "dbEverExperiencedExceptionKey" + dbName;
        this.dbEverStatusKey = "dbEverStatusKey" + dbName;
        logGson = new Gson();
        storageCenter = CIPStorageCenter.instance(context, CHANNEL, 2);
        // Read only here, so an error recorded during this run is reported by an instance created
        // later.
        isEverDbError =  storageCenter.getBoolean(dbEverExperiencedExceptionKey, false);
        mCatchException = new CatchException(TAG, 3, 5000);
        // LruCache counts entries here, so only the newest maxLRUCacheSize dbIds are remembered
        // and older ones stop counting as repeats.
        lruCache = new LruCache<>(maxLRUCacheSize);
        isCurrentExceptionOccurs = false;
    }

    private Map<String, String> getDbStatus(boolean transactionResult, Throwable error) {
        Map<String, String> messageMap = new HashMap<>();
        if (error != null) {
            messageMap.put("errorType", error.getClass().getName());
        }
        messageMap.put("time", String.valueOf(System.currentTimeMillis()));
        messageMap.put("dbName", this.dbName);
        messageMap.put("transactionResult", String.valueOf(transactionResult));
        messageMap.put("currentProcessName", ProcessUtils.getCurrentProcessName(this.mContext));

        File dbFile = new File(this.mContext.getDatabasePath(this.dbName).getPath());
        // Size, modification time and an rwx-style string such as "rw-" are added only when the
        // file exists.
        messageMap.put("exists", dbFile.exists() ? "1" : "0");
        if (dbFile.exists()) {
            messageMap.put("fileSize", String.valueOf(dbFile.length()));
            messageMap.put("lastModified", String.valueOf(dbFile.lastModified()));

            StringBuilder permissions = new StringBuilder();
            permissions.append(dbFile.canRead() ? "r" : "-");
            permissions.append(dbFile.canWrite() ? "w" : "-");
            permissions.append(dbFile.canExecute() ? "x" : "-");
            messageMap.put("permissions", permissions.toString());
        }
        return messageMap;
    }

    private String mapToString(Map<String, String> messageMap) {
        String ret = null;
        try {
            ret = logGson.toJson(messageMap);
        } catch (Exception e) {
            mCatchException.reportException(e);
        }
        return ret;
    }

    private void recordDbStatus(boolean transactionResult, Throwable exception) {
        if (isCurrentExceptionOccurs) {
            return;
        }
        isCurrentExceptionOccurs = true;
        // 1. 判断当前数据库状态是否已经被获取，直接拿缓存中数据库状态

        if (storageCenter.getBoolean(this.dbEverExperiencedExceptionKey, false)) {
            // A stored snapshot that has not been reported yet is kept, not overwritten.
            return;
        }
        // The flag is persisted before the snapshot; if serialization fails, the flag stays set
        // with no status string.
        storageCenter.setBoolean(this.dbEverExperiencedExceptionKey, true);

        Map<String, String> dbStatus = getDbStatus(transactionResult, exception);
        String login = mapToString(dbStatus);
        if (login != null) {
            storageCenter.setString(this.dbEverStatusKey, login);
        }
    }

    // 检查是否数据库发生不可恢复性错误，且数据库有上报，上报新旧数据库状态
    public void checkPreviousDbIsError() {
        // Cleared before reporting, so this runs at most once per instance even if it throws. The
        // keys are removed only after logRT returns, so a failed report is left for a later
        // instance.
        if (!this.isEverDbError) {
            return;
        }
        this.isEverDbError = false;

        try {

            Type type = new TypeToken<Map<String, String>>() {}.getType();
            String oldStatusJson = storageCenter.getString(this.dbEverStatusKey, "");
            Map<String, String> oldDBState = logGson.fromJson(oldStatusJson, type);


            Map<String, String> newDBState = getDbStatusAtStartup();
            Map<String, Object> optional = new HashMap<>();
            optional.put("oldDBState", oldDBState);
            optional.put("newDBState", newDBState);
            Babel.logRT(new Log.Builder("reportDBState")
                    .tag(TYPE)
                    .optional(optional)
                    .generalChannelStatus(true)
                    .build());

            // 上报好后，即可清除
            storageCenter.remove(this.dbEverExperiencedExceptionKey);
            storageCenter.remove(this.dbEverStatusKey);
        } catch (Exception e) {
            mCatchException.reportException(e);
        }
    }

    public void handleDBException(Throwable e, LinkedList<Log> logs, boolean transactionResult) {
        // Other exception types leave both the snapshot and the repeat cache untouched.
        if (! checkDBErrorType(e)) {
            return;
        }
        try {
            recordDbStatus(transactionResult, e);
            for (Log log : logs) {
                if (log.innerProperty != null && log.innerProperty.dbId != null) {
                    // The value is only a marker, since isRepeatLog tests presence. Logs without
                    // innerProperty or dbId cannot be matched later.
                    lruCache.put(log.innerProperty.dbId, TAG);
                }
            }
        } catch (Exception ex) {
            mCatchException.reportException(ex);
        }
    }

    private boolean checkDBErrorType(Throwable error) {
        return (error instanceof SQLiteDatabaseCorruptException) || (error instanceof SQLiteFullException);
    }

    private Map<String, String> getDbStatusAtStartup() {
        return getDbStatus(true, null);
    }

    public boolean isRepeatLog(String innerDBId) {
        // False until this instance has handled a corrupt or full error; after that, true only for
        // dbIds still in the cache.
        if (! this.isCurrentExceptionOccurs) {
            return false;
        }
        return this.lruCache.get(innerDBId) != null;
    }

}
