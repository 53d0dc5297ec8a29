/*
 * Wraps one response of the new list: its NetMovieBox rows, each reporting type 1, plus the start
 * date string for the view.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.ArrayList;

/**
 * 新剧榜单实体类
 */
@ParseNodePath
public class DailyNetMovieBoxLists {
    public static ChangeQuickRedirect changeQuickRedirect;
    //视频id和预售票房
    public ArrayList<NetMovieBox> list;
    //整体票房返回开始时间
    public String viewStartDate;
}
