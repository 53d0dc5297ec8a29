/*
 * Maps City objects to and from the recent_used_city table, which has no primary key. createTable
 * and dropTable manage the schema. bindValues writes the eight fields into statement slots 1 to 8,
 * and both readEntity methods read them back from cursor columns offset to offset plus 7. The
 * order in Properties, the CREATE statement, the binds and the reads must all match, because each
 * is addressed only by position.
 */
package com.sankuai.moviepro.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class CityDao extends AbstractDao<City, Void> {

    /**
     * The SQL strings below spell the table name out again, so changing this constant alone would
     * not rename the table.
     */
    public static final String TABLENAME = "recent_used_city";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, which must equal its position in the CREATE
         * statement and in the cursor reads.
         */
        public final static Property Page = new Property(0, int.class, "page", false, "PAGE");
        public final static Property Acronym = new Property(1, String.class, "acronym", false, "ACRONYM");
        public final static Property Id = new Property(2, int.class, "id", false, "ID");
        public final static Property LocationId = new Property(3, String.class, "locationId", false, "LOCATION_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property PinyinName = new Property(5, String.class, "pinyinName", false, "PINYIN_NAME");
        /**
         * Stored in an INTEGER column: true is written as 1, and on read any nonzero value becomes
         * true.
         */
        public final static Property TestCity = new Property(6, boolean.class, "testCity", false, "TEST_CITY");
        public final static Property CityType = new Property(7, int.class, "cityType", false, "CITY_TYPE");
    };


    public CityDao(DaoConfig config) {
        super(config);
    }
    
    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"recent_used_city\" (" + //
                "\"PAGE\" INTEGER NOT NULL ," + // 0: page
                "\"ACRONYM\" TEXT NOT NULL ," + // 1: acronym
                "\"ID\" INTEGER NOT NULL ," + // 2: id
                "\"LOCATION_ID\" TEXT NOT NULL ," + // 3: locationId
                "\"NAME\" TEXT NOT NULL ," + // 4: name
                "\"PINYIN_NAME\" TEXT NOT NULL ," + // 5: pinyinName
                "\"TEST_CITY\" INTEGER NOT NULL ," + // 6: testCity
                "\"CITY_TYPE\" INTEGER NOT NULL );"); // 7: cityType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"recent_used_city\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, City entity) {
        // The statement is reused across inserts, so old bindings are cleared before the new ones
        // are set.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPage());
        // Slots are 1-based, one more than each Property ordinal. bindString rejects null and
        // every column is NOT NULL, so each string field must be set.
        stmt.bindString(2, entity.getAcronym());
        stmt.bindLong(3, entity.getId());
        stmt.bindString(4, entity.getLocationId());
        stmt.bindString(5, entity.getName());
        stmt.bindString(6, entity.getPinyinName());
        stmt.bindLong(7, entity.getTestCity() ? 1L: 0L);
        stmt.bindLong(8, entity.getCityType());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read and the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public City readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so a City can be read from a row that holds other
        // columns before it.
        City entity = new City( //
            cursor.getInt(offset + 0), // page
            cursor.getString(offset + 1), // acronym
            cursor.getInt(offset + 2), // id
            cursor.getString(offset + 3), // locationId
            cursor.getString(offset + 4), // name
            cursor.getString(offset + 5), // pinyinName
            cursor.getShort(offset + 6) != 0, // testCity
            cursor.getInt(offset + 7) // cityType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Fills an existing City in place, in the same column order as the constructor-based read
        // above.
        entity.setPage(cursor.getInt(offset + 0));
        entity.setAcronym(cursor.getString(offset + 1));
        entity.setId(cursor.getInt(offset + 2));
        entity.setLocationId(cursor.getString(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setPinyinName(cursor.getString(offset + 5));
        entity.setTestCity(cursor.getShort(offset + 6) != 0);
        entity.setCityType(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(City entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(City entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
