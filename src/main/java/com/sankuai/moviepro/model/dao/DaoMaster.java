/*
 * Ties the three cache tables together for greenDAO. The static helpers create or drop each table
 * in one fixed order, and OpenHelper runs creation when SQLite first makes the database file. The
 * constructor registers the same three dao classes, so that sessions get their configs. The tables
 * named in createAllTables, dropAllTables and the constructor must stay in step.
 */
package com.sankuai.moviepro.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the cache database: creates and drops the tables of the daos that DaoSession registers, and opens
 * sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file. Raising it
     * makes DevOpenHelper drop and recreate every table, so all cached rows are lost.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        CommonBytesInfoDao.createTable(db, ifNotExists);
        RequestInfoDao.createTable(db, ifNotExists);
        AttentionCinemaDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CommonBytesInfoDao.dropTable(db, ifExists);
        RequestInfoDao.dropTable(db, ifExists);
        AttentionCinemaDao.dropTable(db, ifExists);
    }

    public abstract static class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Passes false because onCreate runs only on a new database file, which holds no
            // tables yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on an upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade keeps no data. Passing true lets the drop skip tables that are absent,
            // and then onCreate builds them all empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CommonBytesInfoDao.class);
        registerDaoClass(RequestInfoDao.class);
        registerDaoClass(AttentionCinemaDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a per-session identity scope, so entities loaded within one
        // session are cached there.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
