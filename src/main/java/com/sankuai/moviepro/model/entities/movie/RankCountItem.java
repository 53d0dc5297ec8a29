/*
 * Serializable entry for one sub-tab's count, holding its type, name, count, unit and image URL;
 * Rank parcels a list of these.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class RankCountItem implements java.io.Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int subTabType;
    public int subRankCount;
    public String subTabName;
    public String subRankUnit;
    public String imageUrl;
}
