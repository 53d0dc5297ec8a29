/*
 * Holds one page of cinema seat-rate rankings for a city, with a paging flag, city totals and a
 * status code, all read and written through plain getters and setters.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.entities.movie.MovieCityRank;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CinemaSeatRankList {
    /**
     * Static, so Gson's default settings leave it out of serialization.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //排名列表
    @SerializedName("cinemaSeatRateList")
    private List<MovieCityRank> movieCityRankList;
    //是否还有更多页面
    private boolean hasMore;
    //城市Id
    private int cityId;
    //城市名
    private String cityName;
    //城市座位占比
    private float citySeatRate;
    //城市总共的座位数
    @SerializedName("movieCityTotalSeatNum")
    private int totalSeatNum;
    //上映日期
    private int showDate;
    /**
     * status is mapped by name, and its values are not interpreted here.
     */
    private int status;

    /**
     * The list stays null when the JSON lacks its key, so callers of this getter must allow for
     * null.
     */
    public List<MovieCityRank> getMovieCityRankList() {
        return movieCityRankList;
    }

    public void setMovieCityRankList(List<MovieCityRank> movieCityRankList) {
        this.movieCityRankList = movieCityRankList;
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

    public float getCitySeatRate() {
        return citySeatRate;
    }

    public void setCitySeatRate(float citySeatRate) {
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
