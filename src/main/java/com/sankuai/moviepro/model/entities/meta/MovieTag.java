/*
 * Holds six Tag option lists for movie filtering, each with a boxed Integer default that stays
 * null when unset, plus a primitive curMarket.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MovieTag {
    public Integer defaultMarket;
    public Integer defaultCat;
    public Integer defaultYear;
    public Integer defaultRank;
    public Integer defaultTag;
    public Integer defaultSrc;
    public List<Tag> movieMarket;
    public List<Tag> movieCat;
    public List<Tag> movieYear;
    public List<Tag> movieRank;
    public List<Tag> movieTag;
    public List<Tag> movieSrc;
    public int curMarket;
    public static ChangeQuickRedirect changeQuickRedirect;
}
