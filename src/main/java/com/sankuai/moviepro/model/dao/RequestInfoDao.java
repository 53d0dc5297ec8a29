/*
 * Maps RequestInfo objects to the REQUEST_INFO table. Its text KEY column is the primary key, and
 * the TTL and SOFT_TTL columns hold non-null integers. createTable and dropTable issue the schema
 * SQL. bindValues writes an entity into a statement in column order, and readKey and the
 * readEntity pair read the same positions back from a cursor, shifted by offset. Because the
 * entity supplies its own key, updateKeyAfterInsert and getKey both return that key. Each method
 * first asks PatchProxy and returns its result when it claims the call.
 */
package com.sankuai.moviepro.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * DAO for table "REQUEST_INFO".
 */
public class RequestInfoDao extends AbstractDao<RequestInfo, String> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "REQUEST_INFO";

    /**
     * Properties of entity RequestInfo.
     */
    public static class Properties {
        /**
         * The ordinals 0, 1 and 2 match the column order used by createTable, bindValues and the
         * cursor reads. Only Key is flagged as the primary key.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Ttl = new Property(1, long.class, "ttl", false, "TTL");
        public final static Property SoftTtl = new Property(2, long.class, "softTtl", false, "SOFT_TTL");
    }


    public RequestInfoDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }

    public RequestInfoDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{db, new Boolean(ifNotExists)}, null, changeQuickRedirect, true, 8113)) {
            PatchProxy.accessDispatchVoid(new Object[]{db, new Boolean(ifNotExists)}, null, changeQuickRedirect, true, 8113);
        } else {
            // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
            // "REQUEST_INFO" ..., so a repeated call does not fail on an existing table.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_INFO\" (" +
                    "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                    "\"TTL\" INTEGER NOT NULL ," + // 1: ttl
                    "\"SOFT_TTL\" INTEGER NOT NULL );"); // 2: softTtl
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{db, new Boolean(ifExists)}, null, changeQuickRedirect, true, 8114)) {
            PatchProxy.accessDispatchVoid(new Object[]{db, new Boolean(ifExists)}, null, changeQuickRedirect, true, 8114);
        } else {
            // With ifExists false, dropping a table that is absent makes execSQL throw.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_INFO\"";
            db.execSQL(sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RequestInfo entity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 8115)) {
            PatchProxy.accessDispatchVoid(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 8115);
        } else {
            // The statement is reused across entities, so old bindings are cleared first.
            // Positions are 1-based: KEY is 1, TTL is 2 and SOFT_TTL is 3.
            stmt.clearBindings();
            // bindString throws IllegalArgumentException for a null key, which matches the NOT
            // NULL rule on KEY.
            stmt.bindString(1, entity.getKey());
            stmt.bindLong(2, entity.getTtl());
            stmt.bindLong(3, entity.getSoftTtl());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice, so a cursor that also holds other
        // columns still finds it at offset + 0.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8116) ? (String) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8116) : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public RequestInfo readEntity(Cursor cursor, int offset) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8117)) {
            return (RequestInfo) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8117);
        } else {
            // Positions are relative to offset. With offset 3, key is read from column 3, ttl from
            // column 4 and softTtl from column 5.
            RequestInfo entity = new RequestInfo( //
                    cursor.getString(offset + 0), // key
                    cursor.getLong(offset + 1), // ttl
                    cursor.getLong(offset + 2) // softTtl
            );
            return entity;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RequestInfo entity, int offset) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 8118)) {
            PatchProxy.accessDispatchVoid(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 8118);
        } else {
            // Fills an existing entity in place, using the same column positions as the
            // constructor path above.
            entity.setKey(cursor.getString(offset + 0));
            entity.setTtl(cursor.getLong(offset + 1));
            entity.setSoftTtl(cursor.getLong(offset + 2));
        }
    }

    @Override
    protected String updateKeyAfterInsert(RequestInfo entity, long rowId) {
        // The caller sets the string key, so the SQLite rowId is ignored and the entity's own key
        // is kept.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 8119) ? (String) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 8119) : entity.getKey();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(RequestInfo entity) {
        // A null entity yields a null key rather than an exception.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 8120) ? (String) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 8120) : entity != null ? entity.getKey() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
