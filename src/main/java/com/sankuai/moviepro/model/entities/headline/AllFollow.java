/*
 * Groups FollowBean lists under three categories, movies, series and accounts; nothing here
 * assigns them, so each is null until set.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class AllFollow {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FollowBean> movies;
    public List<FollowBean> series;
    public List<FollowBean> accounts;

}
