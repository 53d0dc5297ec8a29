/*
 * Holds one cinema's daily figures for a date: box office, rank and rank change, average audience
 * per show, viewer count and their change rates, plus city, name and a timestamp. Wrapper types
 * let missing numbers stay null, while cinemaId and timestamp are primitives that default to 0.
 * Objects are filled through either constructor or the getters and setters.
 */
package com.sankuai.moviepro.model.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":cinemaBoxModelList")
public class AttentionCinema {
    /**
     * Passed with a numeric id to PatchProxy by the constructors that take arguments; the getters
     * and setters never consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * date and dateTag are both plain strings; nothing here parses or checks their format.
     */
    public String dateTag;
    public String date;
    public long cinemaId;
    public Integer cityId;
    public String cityName;
    public Integer dailyBox;
    /**
     * The change rates are Float and the counts and ranks Integer, so each can be null when a
     * value is absent.
     */
    public Float boxChangeRate;
    public Integer dailyRank;
    public Integer changeRank;
    public Integer dailyAvgShowPerson;
    public Float avgShowPersonChangerRate;
    public Integer dailyViewerNum;
    public Float viewerChangerRate;
    /**
     * Neither constructor nor any accessor sets isTop, so it is false unless assigned directly
     * through the public field.
     */
    public boolean isTop;
    public String cinemaName;

    public long timestamp;

    /**
     * Leaves every reference field null, both longs 0 and isTop false, ready for field-by-field
     * filling.
     */
    public AttentionCinema() {
    }

    /**
     * Only cinemaId is set, and only when PatchProxy reports no patch; otherwise the dispatched
     * call runs instead of the assignment.
     */
    public AttentionCinema(long cinemaId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cinemaId)}, this, changeQuickRedirect, 10902560)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cinemaId)}, this, changeQuickRedirect, 10902560);
        } else {
            this.cinemaId = cinemaId;
        }
    }

    /**
     * Parameter order differs from field order: date comes before dateTag, and cinemaName sits
     * after viewerChangerRate, just before timestamp; isTop has no parameter. Callers passing
     * values positionally must follow this order, since swapping the two date strings still
     * compiles.
     */
    public AttentionCinema(String date, String dateTag,
                           long cinemaId, Integer cityId, String cityName, Integer dailyBox,
                           Float boxChangeRate, Integer dailyRank, Integer changeRank, Integer dailyAvgShowPerson,
                           Float avgShowPersonChangerRate, Integer dailyViewerNum, Float viewerChangerRate, String cinemaName,
                           long timestamp) {
        // The long arguments are boxed so every value fits the Object array handed to PatchProxy.
        Object[] objArr = {date, dateTag, new Long(cinemaId), cityId, cityName, dailyBox,
                boxChangeRate, dailyRank, changeRank, dailyAvgShowPerson,
                avgShowPersonChangerRate, dailyViewerNum, viewerChangerRate, cinemaName, new Long(timestamp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12249314)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12249314);
            return;
        }
        this.date = date;
        this.dateTag = dateTag;
        this.cinemaId = cinemaId;
        this.cityId = cityId;
        this.cityName = cityName;
        this.dailyBox = dailyBox;
        this.boxChangeRate = boxChangeRate;
        this.dailyRank = dailyRank;
        this.changeRank = changeRank;
        this.dailyAvgShowPerson = dailyAvgShowPerson;
        this.avgShowPersonChangerRate = avgShowPersonChangerRate;
        this.dailyViewerNum = dailyViewerNum;
        this.viewerChangerRate = viewerChangerRate;
        this.cinemaName = cinemaName;
        this.timestamp = timestamp;
    }

    // Accessors used by AttentionCinemaDao.
    public String getDateTag() {
        return dateTag;
    }

    public void setDateTag(String dateTag) {
        this.dateTag = dateTag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * An unset id reads as 0 here, unlike the wrapper-typed getters, which return null.
     */
    public long getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(long cinemaId) {
        this.cinemaId = cinemaId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getDailyBox() {
        return dailyBox;
    }

    public void setDailyBox(Integer dailyBox) {
        this.dailyBox = dailyBox;
    }

    public Float getBoxChangeRate() {
        return boxChangeRate;
    }

    public void setBoxChangeRate(Float boxChangeRate) {
        this.boxChangeRate = boxChangeRate;
    }

    public Integer getDailyRank() {
        return dailyRank;
    }

    public void setDailyRank(Integer dailyRank) {
        this.dailyRank = dailyRank;
    }

    public Integer getChangeRank() {
        return changeRank;
    }

    public void setChangeRank(Integer changeRank) {
        this.changeRank = changeRank;
    }

    public Integer getDailyAvgShowPerson() {
        return dailyAvgShowPerson;
    }

    public void setDailyAvgShowPerson(Integer dailyAvgShowPerson) {
        this.dailyAvgShowPerson = dailyAvgShowPerson;
    }

    public Float getAvgShowPersonChangerRate() {
        return avgShowPersonChangerRate;
    }

    public void setAvgShowPersonChangerRate(Float avgShowPersonChangerRate) {
        this.avgShowPersonChangerRate = avgShowPersonChangerRate;
    }

    public Integer getDailyViewerNum() {
        return dailyViewerNum;
    }

    public void setDailyViewerNum(Integer dailyViewerNum) {
        this.dailyViewerNum = dailyViewerNum;
    }

    public Float getViewerChangerRate() {
        return viewerChangerRate;
    }

    public void setViewerChangerRate(Float viewerChangerRate) {
        this.viewerChangerRate = viewerChangerRate;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    /**
     * timestamp is a raw long stored as given; no unit or clock is applied in this class.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
