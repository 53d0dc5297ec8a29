/*
 * Holds city-level show rates and counts, read through Gson where two JSON keys map onto renamed
 * fields.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.movie.MovieCityRank;

import java.util.List;

@ParseNodePath
public class CinemaShowRankList {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson reads this field from cinemaShowRateList, so renaming the Java field leaves the wire
     * format unchanged.
     */
    @SerializedName("cinemaShowRateList")
    public List<MovieCityRank> movieCityRankList;
    public float cityShowRate;
    public boolean hasMore;
    @SerializedName("movieCityTotalShowNum")
    public int totalShowNum;
    public String cityName;
    public int cityId;
    public int status; //状态 -1 无排片 0 正常 14 单独投放 15 总包场 16 制片方包场
    public int showDate;
}
