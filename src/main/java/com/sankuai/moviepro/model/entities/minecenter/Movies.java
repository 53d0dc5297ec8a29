/*
 * One movie in a schedule: id, name, release info, a release-day flag and a list of integer
 * indexes.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Movies {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public String movieName;
    public String releaseInfo;
    public boolean releaseDayFlag;
    public List<Integer> indexList;
}
