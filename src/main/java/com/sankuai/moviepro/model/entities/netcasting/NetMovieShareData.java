/*
 * Holds, as public fields with no logic, what sharing net-movie data needs: the NetMovieData, page
 * type, titles, selected filter strings, a long realTimeStr, and a platform name and logo.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NetMovieShareData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int currentPageType;
    public NetMovieData netMovieData;
    public String categoryStr;
    public String contentTitleStr;
    public boolean isAllPlat;
    public long realTimeStr;
    public String title;
    public List<String> selectList;
    public String platStr;
    public String platLogo;

}
