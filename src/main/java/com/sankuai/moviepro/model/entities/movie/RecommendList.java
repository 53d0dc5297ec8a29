/*
 * Titled list of RecommendFeed entries from the headline entities package, with no behaviour of
 * its own.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;

import java.util.List;

public class RecommendList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<RecommendFeed> list;
}
