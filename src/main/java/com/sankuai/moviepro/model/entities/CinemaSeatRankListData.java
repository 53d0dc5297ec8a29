/*
 * Holds one city's seat figures for a show date together with the nested CinemaSeatRankList and a
 * hasMore flag. citySeatRate is kept as a string, while showDate, status and the seat total are
 * ints. Getters and setters are plain assignments with no checks.
 */
package com.sankuai.moviepro.model.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 影院座位和排片
 */

public class CinemaSeatRankListData {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills cinemaSeatRankList from the JSON key "data". totalSeatNum is mapped the same way
     * from "movieCityTotalSeatNum". Other fields are matched by their own names.
     */
    @SerializedName("data")
    private CinemaSeatRankList cinemaSeatRankList;
    private boolean hasMore;

    // 城市ID
    private int cityId;

    // 城市名
    private String cityName;

    // 座位占比
    private String citySeatRate;

    // 日期
    private int showDate;

    // 状态
    private int status;

    // 总座位数
    @SerializedName("movieCityTotalSeatNum")
    private int totalSeatNum;


    /**
     * Sets only the nested list. Every other field stays at 0, false or null until its setter runs
     * or a parser fills it.
     */
    public CinemaSeatRankListData(CinemaSeatRankList cinemaSeatRankList) {
        this.cinemaSeatRankList = cinemaSeatRankList;
    }

    public CinemaSeatRankList getCinemaSeatRankList() {
        return cinemaSeatRankList;
    }

    public void setCinemaSeatRankList(CinemaSeatRankList cinemaSeatRankList) {
        this.cinemaSeatRankList = cinemaSeatRankList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCitySeatRate() {
        return citySeatRate;
    }

    public void setCitySeatRate(String citySeatRate) {
        this.citySeatRate = citySeatRate;
    }

    public int getTotalSeatNum() {
        return totalSeatNum;
    }

    public void setTotalSeatNum(int totalSeatNum) {
        this.totalSeatNum = totalSeatNum;
    }

    public int getShowDate() {
        return showDate;
    }

    public void setShowDate(int showDate) {
        this.showDate = showDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
