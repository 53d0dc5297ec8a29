/*
 * Wraps one response of the overall box-office list: its NetMovieBoxMonth rows, each reporting
 * type 3, and the view start date string.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.ArrayList;

/**
 * 整合票房榜实体类
 */
@ParseNodePath
public class MonthNetMovieBoxLists {
    public static ChangeQuickRedirect changeQuickRedirect;
    //视频id和名称
    public ArrayList<NetMovieBoxMonth> list;
    //整体票房返回开始时间
    public String viewStartDate;
}
