/*
 * Carries two update texts, a general one and a monthly one, plus the date range of the ranking as
 * a SeriesTopRankDateRange.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class NetMovieDateRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String updateInfo;
    public String monthUpdateInfo;
    public SeriesTopRankDateRange dateRange;
}
