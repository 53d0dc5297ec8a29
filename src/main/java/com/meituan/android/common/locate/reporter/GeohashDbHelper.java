/*
 * Opens a SQLite store that caches address rows keyed by geohash (full address, country, province,
 * city, district) in one table. The file name is prefixed with the process name from
 * ProcessInfoProvider, so each process opens its own file. SQLiteOpenHelper calls onCreate on
 * first open and onUpgrade when the stored version differs from DATABASE_VERSION; onUpgrade drops
 * and rebuilds the table, so cached rows do not survive a version change. Each lifecycle method
 * first lets PatchProxy run a patched body when one is present.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.android.common.locate.provider.ProcessInfoProvider;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GeohashDbHelper extends SQLiteOpenHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "GeohashDbHelper ";

    public static final String DATABASE_NAME = "GeohashDb.db";
    public static final String TABLE_NAME = "GeohashTable";
    /**
     * Raising this number makes the next open of an existing file run onUpgrade, which discards
     * all of its rows.
     */
    public static final int DATABASE_VERSION = 3;

    public static final String COLUMN_GEOHASH_KEY = "GEOHASH";
    public static final String COLUMN_ADDRESS_FULL_INFO = "ADDRESS";
    public static final String COLUMN_COUNTRY = "COUNTRY";
    public static final String COLUMN_PROVINCE = "PROVINCE";
    public static final String COLUMN_CITY = "CITY";
    public static final String COLUMN_DISTRICT = "DISTRICT";

    public GeohashDbHelper(Context context) {
        // The file name is computed in the super call because super must come first; the patch
        // check can only follow it.
        super(context, ProcessInfoProvider.getInstance(context).getDirSafeProcessName() + DATABASE_NAME, null, DATABASE_VERSION);
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "e5483d21d7e55a3ac46129975747c53c", 4611686018427387904L)) {
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "e5483d21d7e55a3ac46129975747c53c");
        }
    }

    public void onCreate(SQLiteDatabase db) {
        Object[] args = {db};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "719002d46aa638c27813d6971fb81971", 4611686018427387904L)) {
            try {
                // The table and column names are literals that must stay equal to TABLE_NAME and
                // the COLUMN_ constants; _id is an autoincrement key and the other columns are
                // TEXT with no unique constraint, so one geohash may occur in several rows. IF NOT
                // EXISTS keeps a rerun from onUpgrade harmless.
                db.execSQL(new StringBuffer().append("CREATE TABLE IF NOT EXISTS [").append("GeohashTable").append("] (").append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ").append("[").append("GEOHASH").append("] TEXT,").append("[").append("ADDRESS").append("] TEXT,").append("[").append("COUNTRY").append("] TEXT,").append("[").append("PROVINCE").append("] TEXT,").append("[").append("CITY").append("] TEXT,").append("[").append("DISTRICT").append("] TEXT)").toString());
                LogUtils.d("GeohashDbHelper GeohashDatabase is created");
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("GeohashDbHelper create GeohashDatabase exception: ");
                sb.append(e.getMessage());
                LogUtils.d(sb.toString());
            }
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "719002d46aa638c27813d6971fb81971");
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Object[] args = {db, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "5b8f1560b0f5392e9edd8364d66508e4", 4611686018427387904L)) {
            // No migration is done: the old table is dropped and rebuilt empty through onCreate.
            if (newVersion != oldVersion) {
                try {
                    db.execSQL("DROP TABLE IF EXISTS GeohashTable");
                    onCreate(db);
                    LogUtils.d("GeohashDbHelper upgrade GeohashDatabase success");
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("GeohashDbHelper upgrade GeohashDatabase exception: ");
                    sb.append(e.getMessage());
                    LogUtils.d(sb.toString());
                }
            }
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "5b8f1560b0f5392e9edd8364d66508e4");
        }
    }

    public void onOpen(SQLiteDatabase db) {
        Object[] args = {db};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "f3093300283905b7ee3a8d2e232b1cc2", 4611686018427387904L)) {
            // Keeps the base class behaviour on open and only adds a log line.
            super.onOpen(db);
            LogUtils.d("GeohashDbHelper GeohashDatabase is Opened");
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "f3093300283905b7ee3a8d2e232b1cc2");
        }
    }
}
