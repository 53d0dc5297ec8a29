/*
 * One cinema's row in a city ranking: cinema id and name, seat rate as a float, show rate as text,
 * and show, box, seat and viewer counts. It is the element type of CinemaSeatRankList's
 * cinemaSeatRateList.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath(path = {":data:showRateList", ":data:seatRateList"})
public class MovieCityRank {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cinemaId;            // 影院ID
    public String cinemaName;       // 影院名称
    public float seatRate;
    public String showRate;
    public int showNum;       // 排片场次
    public int totalBox;       // 累计票房
    public int seatNum;       // 座位数
    public int viewerNum;       // 上座人数
    public int cityId;
    public boolean isTotal;
    public String cityName;
    public long movieId;
}
