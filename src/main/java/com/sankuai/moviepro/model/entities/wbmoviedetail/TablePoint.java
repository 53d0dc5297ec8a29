/*
 * One table row: weekday, date, a release-day flag and the row's cell strings.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TablePoint {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String week; //星期
    public String dateTimeDesc; //日期
    public boolean releaseDay; //是否是上映日
    /**
     * These cells are read by position against WebMovieListForTable.indexTitles.
     */
    public List<String> indexes; //数据string列表
}
