/*
 * Collects the platform-performance block of a header: title, jump link, tip, rank list and two
 * alternative PlatHotData lists.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.PlatHotData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.PlatformRank;

import java.util.List;

public class PlatformPerformance {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String jumpUrl;
    public String tipInfo;
    /**
     * Ranks come as PlatformRank items, kept apart from the play-count, heat, box and view figures
     * below.
     */
    public List<PlatformRank> platformRank;
    public List<PlatHotData> playCountAndHeatList;//网络版用playCountAndHeatList
    public List<PlatHotData> boxAndViewList;//院线和影视版用boxAndViewList

}
