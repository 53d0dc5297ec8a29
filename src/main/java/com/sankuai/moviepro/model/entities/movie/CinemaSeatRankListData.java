/*
 * Wraps a seat-rank response: the JSON data object becomes a nested CinemaSeatRankList, while the
 * same city fields also appear flat at this level, with citySeatRate held as a String rather than
 * a float.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CinemaSeatRankListData {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName(value = "data")
    public CinemaSeatRankList cinemaSeatRankList;
    public int cityId;
    public String cityName;
    public String citySeatRate;
    public boolean hasMore;
    @SerializedName(value = "movieCityTotalSeatNum")
    public int totalSeatNum;  //该城市下影院总座位数
    public int showDate;
    public int status;

    /**
     * Sets only the nested object, so cityId, cityName and the other flat fields stay at 0, null
     * or false; if the patch proxy takes over, even the nested field stays null.
     */
    public CinemaSeatRankListData(CinemaSeatRankList cinemaSeatRankList) {
        if (PatchProxy.isSupport(new Object[]{cinemaSeatRankList}, this, changeQuickRedirect, 13809520)) {
            PatchProxy.accessDispatch(new Object[]{cinemaSeatRankList}, this, changeQuickRedirect, 13809520);
            return;
        }
        this.cinemaSeatRankList = cinemaSeatRankList;
    }
}
