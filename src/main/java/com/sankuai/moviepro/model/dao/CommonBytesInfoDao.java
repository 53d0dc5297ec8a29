/*
 * Maps CommonBytesInfo objects to the common_bytes_info table through the greenDAO base class: a
 * text KEY primary key, an optional byte blob and a required long LAST_MODIFIED. Properties,
 * createTable and both readEntity methods share the column order 0 to 2, and bindValues uses
 * positions one higher. Because the key is text rather than the rowid, an insert never assigns it
 * and the caller must supply it. Each method first defers to the PatchProxy redirect when one is
 * set.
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
 * DAO for table "common_bytes_info".
*/
public class CommonBytesInfoDao extends AbstractDao<CommonBytesInfo, String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "common_bytes_info";

    /**
     * Properties of entity CommonBytesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The string primary key, which bindValues and both readers treat as never null.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Data = new Property(1, byte[].class, "data", false, "DATA");
        public final static Property LastModified = new Property(2, long.class, "lastModified", false, "LAST_MODIFIED");
    }


    public CommonBytesInfoDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public CommonBytesInfoDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{db, new Boolean(ifNotExists)}, null, changeQuickRedirect, true, 8100)) {
            PatchProxy.accessDispatchVoid(new Object[]{db, new Boolean(ifNotExists)}, null, changeQuickRedirect, true, 8100);
            return;
        }
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because KEY is TEXT PRIMARY KEY NOT NULL, a plain insert of an existing key violates the
        // constraint, while insertOrReplace overwrites the row.
        db.execSQL("CREATE TABLE " + constraint + "\"common_bytes_info\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"DATA\" BLOB," + // 1: data
                "\"LAST_MODIFIED\" INTEGER NOT NULL );"); // 2: lastModified
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{db, new Boolean(ifExists)}, null, changeQuickRedirect, true, 8101)) {
            PatchProxy.accessDispatchVoid(new Object[]{db, new Boolean(ifExists)}, null, changeQuickRedirect, true, 8101);
            return;
        }
        // With ifExists true, IF EXISTS is added so dropping a missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"common_bytes_info\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CommonBytesInfo entity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 8102)) {
            PatchProxy.accessDispatchVoid(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 8102);
            return;
        }
        // Clearing the old bindings makes a null data array leave DATA as NULL rather than the
        // previous entity's bytes.
        stmt.clearBindings();
        // Android's bindString throws IllegalArgumentException for null, so an entity with a null
        // key fails here.
        stmt.bindString(1, entity.getKey());
 
        byte[] data = entity.getData();
        if (data != null) {
            // The array is bound as a BLOB as it is; an empty array is non-null and is stored as
            // an empty blob, not NULL.
            stmt.bindBlob(2, data);
        }
        // lastModified is primitive, so it is always bound.
        stmt.bindLong(3, entity.getLastModified());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is this entity's first column, so it is read at offset plus 0.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8103) ? (String) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8103) : cursor.getString(offset + 0);
    }    

    @Override
    public CommonBytesInfo readEntity(Cursor cursor, int offset) {
        // DATA turns SQL NULL into a null array; key and lastModified are read without null checks
        // because their columns are NOT NULL.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8104) ? (CommonBytesInfo) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8104) : new CommonBytesInfo( //
            cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1), // data
            cursor.getLong(offset + 2) // lastModified
        );
    }
     
    @Override
    public void readEntity(Cursor cursor, CommonBytesInfo entity, int offset) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 8105)) {
            PatchProxy.accessDispatchVoid(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 8105);
            return;
        }
        // Overwrites all three fields of the given object in place, including its key.
        entity.setKey(cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
        entity.setLastModified(cursor.getLong(offset + 2));
     }
    
    @Override
    protected String updateKeyAfterInsert(CommonBytesInfo entity, long rowId) {
        // The rowId from the insert is ignored because, with a TEXT primary key, it is not the
        // key; the entity's own key is returned unchanged.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 8106) ? (String) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 8106) : entity.getKey();
    }
    
    @Override
    public String getKey(CommonBytesInfo entity) {
        // Returns null for a null entity instead of throwing.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 8107) ? (String) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 8107) : entity != null ? entity.getKey() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
