/*
 * Holds one city's list of ranking rows for a show date, along with city totals, a status and a
 * hasMore flag. Gson fills the private fields by reflection, and the getters and setters expose
 * them.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.entities.movie.MovieCityRank;

import com.google.gson.annotations.SerializedName;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class CinemaShowRankList {
    private int cityId;
    private String cityName;
    private boolean hasMore;
    /**
     * The JSON key is cinemaShowRateList; to read a different key, change this annotation value,
     * not the field name.
     */
    @SerializedName("cinemaShowRateList")
    private List<MovieCityRank> movieCityRankList;
    private int showDate;
    private int status;
    private float cityShowRate;
    /**
     * Read from the movieCityTotalShowNum key rather than a key matching the field name.
     */
    @SerializedName("movieCityTotalShowNum")
    private int totalShowNum;

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object.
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

    public float getCityShowRate() {
        return cityShowRate;
    }

    public void setCityShowRate(float cityShowRate) {
        this.cityShowRate = cityShowRate;
    }

    public int getTotalShowNum() {
        return totalShowNum;
    }

    public void setTotalShowNum(int totalShowNum) {
        this.totalShowNum = totalShowNum;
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
