/*
 * Result holding a list of events and movie info, bound to the ":data" path named by its
 * annotation.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath(path = ":data")
public class BreakingNewsResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SingleEventVO> list;
    public MovieInfo movieInfo;
}
