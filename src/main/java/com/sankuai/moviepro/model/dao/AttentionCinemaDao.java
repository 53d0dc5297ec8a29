/*
 * Maps AttentionCinema objects to rows of the ATTENTION_CINEMA table through the greenDAO
 * AbstractDao hooks used when inserting, loading and updating. Columns 0 to 14 are fixed in the
 * same order in Properties, createTable and both readEntity methods, and bindValues uses positions
 * one higher. If one of these changes without the others, values land in the wrong fields.
 * CINEMA_ID is the long primary key and TIMESTAMP is a required long; every other column is
 * nullable and maps to a Java wrapper or String. Each method first offers its call to the
 * PatchProxy redirect when one is set.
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
 * DAO for table "ATTENTION_CINEMA".
*/
public class AttentionCinemaDao extends AbstractDao<AttentionCinema, Long> {
    /**
     * When this is non-null and PatchProxy reports support for a call, the methods and static
     * helpers below return the patched result and skip their own body; the static ones pass null
     * as the target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "ATTENTION_CINEMA";

    /**
     * Properties of entity AttentionCinema.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, Java type, field name, a primary-key flag and
         * the column name; the ordinal is the cursor index, relative to offset, that the readers
         * use.
         */
        public final static Property Date = new Property(0, String.class, "date", false, "DATE");
        public final static Property DateTag = new Property(1, String.class, "dateTag", false, "DATE_TAG");
        /**
         * This is the only primary key, stored as SQLite INTEGER PRIMARY KEY, so it doubles as the
         * rowid.
         */
        public final static Property CinemaId = new Property(2, long.class, "cinemaId", true, "CINEMA_ID");
        public final static Property CityId = new Property(3, Integer.class, "cityId", false, "CITY_ID");
        public final static Property CityName = new Property(4, String.class, "cityName", false, "CITY_NAME");
        public final static Property DailyBox = new Property(5, Integer.class, "dailyBox", false, "DAILY_BOX");
        public final static Property BoxChangeRate = new Property(6, Float.class, "boxChangeRate", false, "BOX_CHANGE_RATE");
        public final static Property DailyRank = new Property(7, Integer.class, "dailyRank", false, "DAILY_RANK");
        public final static Property ChangeRank = new Property(8, Integer.class, "changeRank", false, "CHANGE_RANK");
        public final static Property DailyAvgShowPerson = new Property(9, Integer.class, "dailyAvgShowPerson", false, "DAILY_AVG_SHOW_PERSON");
        public final static Property AvgShowPersonChangerRate = new Property(10, Float.class, "avgShowPersonChangerRate", false, "AVG_SHOW_PERSON_CHANGER_RATE");
        public final static Property DailyViewerNum = new Property(11, Integer.class, "dailyViewerNum", false, "DAILY_VIEWER_NUM");
        public final static Property ViewerChangerRate = new Property(12, Float.class, "viewerChangerRate", false, "VIEWER_CHANGER_RATE");
        public final static Property CinemaName = new Property(13, String.class, "cinemaName", false, "CINEMA_NAME");
        /**
         * A primitive long, so the column is NOT NULL and the readers take it without a null
         * check.
         */
        public final static Property Timestamp = new Property(14, long.class, "timestamp", false, "TIMESTAMP");
    }


    /**
     * Builds the DAO from its config alone; the constructor below also links it to its DaoSession.
     */
    public AttentionCinemaDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public AttentionCinemaDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{db, new Boolean(ifNotExists)}, null, changeQuickRedirect, true, 8122)) {
            PatchProxy.accessDispatchVoid(new Object[]{db, new Boolean(ifNotExists)}, null, changeQuickRedirect, true, 8122);
            return;
        }
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENTION_CINEMA\" (" + //
                "\"DATE\" TEXT," + // 0: date
                "\"DATE_TAG\" TEXT," + // 1: dateTag
                "\"CINEMA_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 2: cinemaId
                "\"CITY_ID\" INTEGER," + // 3: cityId
                "\"CITY_NAME\" TEXT," + // 4: cityName
                "\"DAILY_BOX\" INTEGER," + // 5: dailyBox
                "\"BOX_CHANGE_RATE\" REAL," + // 6: boxChangeRate
                "\"DAILY_RANK\" INTEGER," + // 7: dailyRank
                "\"CHANGE_RANK\" INTEGER," + // 8: changeRank
                "\"DAILY_AVG_SHOW_PERSON\" INTEGER," + // 9: dailyAvgShowPerson
                "\"AVG_SHOW_PERSON_CHANGER_RATE\" REAL," + // 10: avgShowPersonChangerRate
                "\"DAILY_VIEWER_NUM\" INTEGER," + // 11: dailyViewerNum
                "\"VIEWER_CHANGER_RATE\" REAL," + // 12: viewerChangerRate
                "\"CINEMA_NAME\" TEXT," + // 13: cinemaName
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 14: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{db, new Boolean(ifExists)}, null, changeQuickRedirect, true, 8123)) {
            PatchProxy.accessDispatchVoid(new Object[]{db, new Boolean(ifExists)}, null, changeQuickRedirect, true, 8123);
            return;
        }
        // With ifExists true this becomes DROP TABLE IF EXISTS and an absent table is no error;
        // with false, execSQL throws an SQLException when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTENTION_CINEMA\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AttentionCinema entity) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 8124)) {
            PatchProxy.accessDispatchVoid(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 8124);
            return;
        }
        // The statement is reused and null fields are skipped below, so without clearing they
        // would keep the previous entity's values instead of binding NULL.
        stmt.clearBindings();
 
        String date = entity.getDate();
        if (date != null) {
            // Binding indexes are 1-based, so column ordinal n binds at n + 1; date, ordinal 0,
            // goes to index 1.
            stmt.bindString(1, date);
        }
 
        String dateTag = entity.getDateTag();
        if (dateTag != null) {
            stmt.bindString(2, dateTag);
        }
        // cinemaId is a primitive and is always bound, matching the NOT NULL primary key.
        stmt.bindLong(3, entity.getCinemaId());
 
        Integer cityId = entity.getCityId();
        if (cityId != null) {
            // Integer values are widened to long for the SQLite INTEGER columns.
            stmt.bindLong(4, cityId);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(5, cityName);
        }
 
        Integer dailyBox = entity.getDailyBox();
        if (dailyBox != null) {
            stmt.bindLong(6, dailyBox);
        }
 
        Float boxChangeRate = entity.getBoxChangeRate();
        if (boxChangeRate != null) {
            // Float values are widened to double for the REAL columns, so 0.1f is stored as that
            // float's double value, not exactly 0.1.
            stmt.bindDouble(7, boxChangeRate);
        }
 
        Integer dailyRank = entity.getDailyRank();
        if (dailyRank != null) {
            stmt.bindLong(8, dailyRank);
        }
 
        Integer changeRank = entity.getChangeRank();
        if (changeRank != null) {
            stmt.bindLong(9, changeRank);
        }
 
        Integer dailyAvgShowPerson = entity.getDailyAvgShowPerson();
        if (dailyAvgShowPerson != null) {
            stmt.bindLong(10, dailyAvgShowPerson);
        }
 
        Float avgShowPersonChangerRate = entity.getAvgShowPersonChangerRate();
        if (avgShowPersonChangerRate != null) {
            stmt.bindDouble(11, avgShowPersonChangerRate);
        }
 
        Integer dailyViewerNum = entity.getDailyViewerNum();
        if (dailyViewerNum != null) {
            stmt.bindLong(12, dailyViewerNum);
        }
 
        Float viewerChangerRate = entity.getViewerChangerRate();
        if (viewerChangerRate != null) {
            stmt.bindDouble(13, viewerChangerRate);
        }
 
        String cinemaName = entity.getCinemaName();
        if (cinemaName != null) {
            stmt.bindString(14, cinemaName);
        }
        // timestamp is primitive and always bound at index 15, matching the NOT NULL TIMESTAMP
        // column.
        stmt.bindLong(15, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The primary key sits two columns after offset, so with offset 0 it is read from cursor
        // column 2.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8125) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8125) : Long.valueOf(cursor.getLong(offset + 2));
    }    

    @Override
    public AttentionCinema readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, turning SQL NULL into Java null
        // for the wrapper and String fields; cinemaId and timestamp are read directly because
        // their columns are NOT NULL.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8126) ? (AttentionCinema) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8126) : new AttentionCinema( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // date
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dateTag
            cursor.getLong(offset + 2), // cinemaId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // cityId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cityName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // dailyBox
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // boxChangeRate
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // dailyRank
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // changeRank
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // dailyAvgShowPerson
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // avgShowPersonChangerRate
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // dailyViewerNum
            cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // viewerChangerRate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cinemaName
            cursor.getLong(offset + 14) // timestamp
        );
    }
     
    @Override
    public void readEntity(Cursor cursor, AttentionCinema entity, int offset) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 8127)) {
            PatchProxy.accessDispatchVoid(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 8127);
            return;
        }
        // Refreshes an existing object in place with the same column mapping as the constructor
        // form, overwriting every field including the key.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDateTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCinemaId(cursor.getLong(offset + 2));
        entity.setCityId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCityName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDailyBox(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBoxChangeRate(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setDailyRank(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setChangeRank(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDailyAvgShowPerson(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAvgShowPersonChangerRate(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setDailyViewerNum(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setViewerChangerRate(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        entity.setCinemaName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTimestamp(cursor.getLong(offset + 14));
     }
    
    @Override
    protected Long updateKeyAfterInsert(AttentionCinema entity, long rowId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 8128)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 8128);
        }
        // For an INTEGER PRIMARY KEY the rowid returned by the insert is the cinemaId itself, so
        // it is copied back onto the entity; inserting cinemaId 42 returns rowId 42.
        entity.setCinemaId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AttentionCinema entity) {
        // Returns null for a null entity, otherwise the cinemaId boxed as a Long.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 8129) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 8129) : entity != null ? entity.getCinemaId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be updated.
        return true;
    }
    
}
