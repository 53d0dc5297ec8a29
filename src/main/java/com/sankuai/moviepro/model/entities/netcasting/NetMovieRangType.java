/*
 * Describes the top bar of a ranking page. It holds a title, the rank types as GroupType entries,
 * an update text and the date type. Two ValueDesc items carry the calendar and
 * previous-or-next-day tracking values.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

/**
 * 排行榜 顶部的ui item
 */
@ParseNodePath
public class NetMovieRangType {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    //日历选择是值
    public ValueDesc clickCalendarBuriedPoint;
    //前一天或者后一天显示值
    public ValueDesc preOrNextDayBuriedPoint;
    public List<GroupType> rankTypeList;
    public String updateInfo;
    //榜单日期类型
    public int dateType;

}
