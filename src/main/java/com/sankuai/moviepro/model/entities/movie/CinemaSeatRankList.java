/*
 * One city's page of cinema seat-rate rankings for a show date, with the city's seat rate, its
 * seat total, a status and a hasMore flag for paging.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CinemaSeatRankList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityId;
    public String cityName;
    public float citySeatRate;
    public boolean hasMore;
    public int showDate;
    public int status;
    /**
     * Gson reads this from the JSON key movieCityTotalSeatNum, so renaming the field does not
     * change the wire name.
     */
    @SerializedName(value = "movieCityTotalSeatNum")
    public int totalSeatNum;  //该城市下影院总座位数

    @SerializedName("cinemaSeatRateList")
    public List<MovieCityRank> movieCityRankList;


}
