/*
 * One header rank entry: an icon URL string and its rank text.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class PolyHeaderRank {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String iconUrl;
    public String rankInfo;
}
