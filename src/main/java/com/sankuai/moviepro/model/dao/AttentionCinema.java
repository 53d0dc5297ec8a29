package com.sankuai.moviepro.model.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = ":cinemaBoxModelList")
public class AttentionCinema {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String dateTag;
    public String date;
    public long cinemaId;
    public Integer cityId;
    public String cityName;
    public Integer dailyBox;
    public Float boxChangeRate;
    public Integer dailyRank;
    public Integer changeRank;
    public Integer dailyAvgShowPerson;
    public Float avgShowPersonChangerRate;
    public Integer dailyViewerNum;
    public Float viewerChangerRate;
    public boolean isTop;
    public String cinemaName;

    public long timestamp;

    /**
     * Leaves every field at its default.
     */
    public AttentionCinema() {
    }

    /**
     * Sets only cinemaId; all other fields keep their defaults.
     */
    public AttentionCinema(long cinemaId) {
        // When a patch handles this call, cinemaId stays 0 unless the patch sets it.
        if (PatchProxy.isSupport(new Object[]{new Long(cinemaId)}, this, changeQuickRedirect, 10902560)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cinemaId)}, this, changeQuickRedirect, 10902560);
        } else {
            this.cinemaId = cinemaId;
        }
    }

    /**
     * date comes before dateTag here, unlike the field order. isTop has no parameter and stays
     * false.
     */
    public AttentionCinema(String date, String dateTag,
                           long cinemaId, Integer cityId, String cityName, Integer dailyBox,
                           Float boxChangeRate, Integer dailyRank, Integer changeRank, Integer dailyAvgShowPerson,
                           Float avgShowPersonChangerRate, Integer dailyViewerNum, Float viewerChangerRate, String cinemaName,
                           long timestamp) {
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
}
