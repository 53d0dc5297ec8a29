/*
 * One table row of platform data: weekday, date, a release-day flag and formatted box, view and
 * play-count strings.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

public class WmListForTable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String week; //星期
    public String dateTimeDesc; //日期
    /**
     * As a boxed Boolean this can be null, so unboxing it directly would throw.
     */
    public Boolean releaseDay; //是否是上映日    为true 为上映日
    public String boxDesc;
    public String viewDesc;
    public String playCountDesc;
}
