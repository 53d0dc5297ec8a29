/*
 * Wraps a list of SeriesRankDetailList entries with a long cacheTime and an int seriesType; no
 * logic, default @ParseNodePath path.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.SeriesRankDetailList;

import java.util.List;

@ParseNodePath
public class SeriesRangList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long cacheTime;
    public int seriesType;
    public List<SeriesRankDetailList> list;

}
