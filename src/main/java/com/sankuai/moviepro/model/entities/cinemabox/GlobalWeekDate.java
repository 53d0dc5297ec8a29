/*
 * Holds date options for yearly, weekly and monthly views, each as a list of YearWeekDateVo plus
 * start and end date strings. It also carries an area-rank flag and the default date type.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class GlobalWeekDate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int defaultDateType;

    public List<YearWeekDateVo> yearList;
    public String endDay;
    public String startDay;

    //按周的选项内容
    public List<YearWeekDateVo> weekList;
    public String weeklyStartDate;
    public String weeklyEndDate;
    public String monthlyEndData;

    //按月的选项内容
    public List<YearWeekDateVo> monthList;
    public String monthlyStartDate;
    public String yearlyStartDate;
    public String yearlyEndDate;
    public boolean showAreaRank;

    public GlobalWeekDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16007393)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16007393);
            return;
        }
        // defaultDateType starts at 1 unless PatchProxy redirects the constructor, which leaves it
        // at 0.
        this.defaultDateType = 1;
    }

}
