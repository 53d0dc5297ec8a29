/*
 * One movie's first-day show data: a list of named Shows entries, and maxShow, an int kept beside
 * that list.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FirstDayShow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public String movieName;
    public String releaseInfo;
    public int maxShow;
    public List<Shows> shows;

}
