/*
 * One table row of performance data: a release-day flag, episode and date labels, and the
 * ShowCount cells for that row; PerformanceForTable lists these.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PerformanceDetail {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean releaseDay;

    public String seriesEpisode;

    public String date;

    public List<ShowCount> showCountList;
}
