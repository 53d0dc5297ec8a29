/*
 * Holds the ScheduleVO date entries returned for one dateType code, marked @ParseNodePath like the
 * other parsed models here.
 */
package com.sankuai.moviepro.model.entities.netcasting.wb;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;

import java.util.List;

@ParseNodePath
public class SpecailCalendarData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int dateType;
    public List<ScheduleVO> dates;
}
