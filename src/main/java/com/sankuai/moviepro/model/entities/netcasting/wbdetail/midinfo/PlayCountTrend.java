package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PlayCountTrend { //每日播放量
    public static ChangeQuickRedirect changeQuickRedirect;
    public String dateTimeDesc;
    public boolean releaseDay;
    public List<PlayCountSingle> playCountList;
    /**
     * Separate text; nothing here recomputes it from playCountList.
     */
    public String sumPlayCountDesc;
    public int type;
}
