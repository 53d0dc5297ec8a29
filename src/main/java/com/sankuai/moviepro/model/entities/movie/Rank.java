package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Groups one movie's rank counts with its rank info; references start null.
 */
public class Rank {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RankCountItem> rankCountList;
    public long movieId;
    public int movieType;
    public RankInfo rankInfo;
}
