/*
 * Holds only today's wish count as an int, matching the field of the same name in PublicPraise.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class PublicPraiseRealTime {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int todayWishNum;
}
