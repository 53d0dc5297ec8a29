/*
 * Persists a list of followed-cinema (AttentionCinema) records in a DBLite store named
 * "CinemaNoticeCache" and reads them back. saveHistory clears the store and writes one record per
 * cinema. getHistoryList reloads every record and rebuilds the objects, and delCache drops the
 * stored data. Each method opens its own DBLite on the same name, so the store name and the
 * context are the only state the methods share. Long and float values are stored as strings and
 * parsed back, and the same key names must be used on both the writing and the reading side.
 */
package com.sankuai.moviepro.model.cache;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.dao.AttentionCinema;

import java.util.ArrayList;
import java.util.Iterator;

public class CinemaNoticeCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Store name used by every method, and it must match between save, load and delete, or they
     * would touch different data.
     */
    public String mCinemaNoticeCache;
    public Context mContext;

    public CinemaNoticeCache(Context context) {
        // When a patch takes over, the else branch is skipped, so mContext and mCinemaNoticeCache
        // are not set by this body.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4620346)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4620346);
        } else {
            this.mCinemaNoticeCache = "CinemaNoticeCache";
            this.mContext = context;
        }

    }

    public ArrayList<AttentionCinema> getHistoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15985498)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15985498);
        } else {
            // A fresh store object is opened and loaded from disk on every call, so the result
            // reflects what was last saved and not any in-memory list.
            DBLite dbLite = new DBLite(this.mContext, null, this.mCinemaNoticeCache);
            dbLite.loadData();
            ArrayList<AttentionCinema> attentionCinemaList = new ArrayList<>();

            // An empty or missing store gives an empty list, never null, and records are added in
            // DBLite's index order.
            for (int i = 0; i < dbLite.getRecordSize(); ++i) {
                attentionCinemaList.add(this.getAttentionCinema(dbLite, i));
            }

            return attentionCinemaList;
        }
    }

    /**
     * Reverses getDBRecordItem key by key. Any missing int falls back to 0 and any missing string
     * falls back to "".
     */
    private AttentionCinema getAttentionCinema(DBLite dbLite, int i) {
        if (PatchProxy.isSupport(new Object[]{dbLite, i}, this, changeQuickRedirect, 3505778)) {
            return (AttentionCinema) PatchProxy.accessDispatch(new Object[]{dbLite, i}, this, changeQuickRedirect, 3505778);
        } else {
            AttentionCinema attentionCinema = new AttentionCinema();
            DBRecordItem item = dbLite.getRecord(i);
            attentionCinema.date = item.getStringValue("date", "");
            attentionCinema.dateTag = item.getStringValue("dateTag", "");

            try {
                // cinemaId is stored as text. For example, "12345" becomes 12345L, and unparsable
                // text such as "abc" falls back to 0L instead of failing the whole load.
                attentionCinema.cinemaId = Long.parseLong(item.getStringValue("cinemaId", "0"));
            } catch (NumberFormatException e) {
                attentionCinema.cinemaId = 0L;
            }

            attentionCinema.cityId = item.getIntValue("cityId", 0);
            attentionCinema.cityName = item.getStringValue("cityName", "");
            attentionCinema.dailyBox = item.getIntValue("dailyBox", 0);

            try {
                // Rates are stored as text too. For example, "0.25" becomes 0.25f, and bad text
                // gives 0.0F.
                attentionCinema.boxChangeRate = Float.valueOf(item.getStringValue("boxChangeRate", "0"));
            } catch (NumberFormatException e) {
                attentionCinema.boxChangeRate = 0.0F;
            }

            attentionCinema.dailyRank = item.getIntValue("dailyRank", 0);
            attentionCinema.changeRank = item.getIntValue("changeRank", 0);
            attentionCinema.dailyAvgShowPerson = item.getIntValue("dailyAvgShowPerson", 0);

            try {
                attentionCinema.avgShowPersonChangerRate = Float.valueOf(item.getStringValue("avgShowPersonChangerRate", "0"));
            } catch (NumberFormatException e) {
                attentionCinema.avgShowPersonChangerRate = 0.0F;
            }

            attentionCinema.dailyViewerNum = item.getIntValue("dailyViewerNum", 0);

            try {
                attentionCinema.viewerChangerRate = Float.valueOf(item.getStringValue("viewerChangerRate", "0"));
            } catch (NumberFormatException e) {
                attentionCinema.viewerChangerRate = 0.0F;
            }

            attentionCinema.cinemaName = item.getStringValue("cinemaName", "");

            try {
                // The timestamp follows the same text-to-long rule as cinemaId, with 0L on
                // failure.
                attentionCinema.timestamp = Long.parseLong(item.getStringValue("timestamp", "0"));
            } catch (NumberFormatException e) {
                attentionCinema.timestamp = 0L;
            }

            return attentionCinema;
        }
    }

    /**
     * Replaces the whole saved list. It returns false only when writing to disk throws, and
     * returns true both after a successful save and after an empty or null list is deleted.
     */
    public boolean saveHistory(ArrayList<AttentionCinema> cinemaList) {
        if (PatchProxy.isSupport(new Object[]{cinemaList}, this, changeQuickRedirect, 7921178)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{cinemaList}, this, changeQuickRedirect, 7921178);
        } else {
            DBLite dbLite = new DBLite(this.mContext, null, this.mCinemaNoticeCache);
            // Existing records are cleared first, so records from an earlier save never mix with
            // the new list.
            dbLite.clear();
            if (cinemaList != null && cinemaList.size() != 0) {
                Iterator<AttentionCinema> iterator = cinemaList.iterator();

                while (iterator.hasNext()) {
                    AttentionCinema cinema = iterator.next();
                    dbLite.addRecord(this.getDBRecordItem(cinema));
                }

                try {
                    dbLite.saveToDisk();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                // An empty or null list deletes the stored data instead of saving an empty set.
                dbLite.deleteData();
                return true;
            }
        }
    }

    /**
     * Null boxed numbers are written as 0 or 0.0 and empty strings as "", so after a reload a null
     * field cannot be told apart from a real zero or empty value.
     */
    private DBRecordItem getDBRecordItem(AttentionCinema cinema) {
        if (PatchProxy.isSupport(new Object[]{cinema}, this, changeQuickRedirect, 3683699)) {
            return (DBRecordItem) PatchProxy.accessDispatch(new Object[]{cinema}, this, changeQuickRedirect, 3683699);
        } else {
            DBRecordItem item = new DBRecordItem();
            item.setStringValue("date", TextUtils.isEmpty(cinema.date) ? "" : cinema.date);
            item.setStringValue("dateTag", TextUtils.isEmpty(cinema.dateTag) ? "" : cinema.dateTag);
            // Long values go in as strings so that getAttentionCinema can parse them back with
            // Long.parseLong.
            item.setStringValue("cinemaId", String.valueOf(cinema.cinemaId));
            item.setIntValue("cityId", cinema.cityId == null ? 0 : cinema.cityId);
            item.setStringValue("cityName", TextUtils.isEmpty(cinema.cityName) ? "" : cinema.cityName);
            item.setIntValue("dailyBox", cinema.dailyBox == null ? 0 : cinema.dailyBox);
            // Floats are written with String.valueOf. For example, 0.25f is stored as "0.25",
            // which Float.valueOf reads back to the same value.
            item.setStringValue("boxChangeRate", String.valueOf(cinema.boxChangeRate == null ? 0.0F : cinema.boxChangeRate));
            item.setIntValue("dailyRank", cinema.dailyRank == null ? 0 : cinema.dailyRank);
            item.setIntValue("changeRank", cinema.changeRank == null ? 0 : cinema.changeRank);
            item.setIntValue("dailyAvgShowPerson", cinema.dailyAvgShowPerson == null ? 0 : cinema.dailyAvgShowPerson);
            item.setStringValue("avgShowPersonChangerRate", String.valueOf(cinema.avgShowPersonChangerRate == null ? 0.0F : cinema.avgShowPersonChangerRate));
            item.setIntValue("dailyViewerNum", cinema.dailyViewerNum == null ? 0 : cinema.dailyViewerNum);
            item.setStringValue("viewerChangerRate", String.valueOf(cinema.viewerChangerRate == null ? 0.0F : cinema.viewerChangerRate));
            item.setStringValue("cinemaName", TextUtils.isEmpty(cinema.cinemaName) ? "" : cinema.cinemaName);
            item.setStringValue("timestamp", String.valueOf(cinema.timestamp));
            return item;
        }
    }

    /**
     * Removes the saved data without clearing or writing records, so a following getHistoryList
     * sees whatever DBLite loads once the data is gone.
     */
    public void delCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13476182)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13476182);
        } else {
            DBLite dbLite = new DBLite(this.mContext, null, this.mCinemaNoticeCache);
            dbLite.deleteData();
        }

    }
}
