/*
 * One movie's wish-count row, extending CalendarAnalysisData, with yesterday's count and the
 * cumulative count each given as a float plus a display string.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class WishNumVO extends CalendarAnalysisData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int movieId;
    public String name;
    public String releaseInfo;
    public float yesterdayWishNum;
    public String yesterdayWishNumDesc;
    public float sumWishNum;
    public String sumWishNumDesc;

}
