/*
 * One movie's trailer data: the total play count as an int and as a description string, plus
 * trailer-count text and a release-day flag.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class Trailer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public String movieName;
    public String releaseInfo;
    public boolean releaseDayFlag;
    public int sumPlayCount;
    public String sumPlayCountDesc;
    public String trailerNumDesc;
}
