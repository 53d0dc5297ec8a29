/*
 * Carries a single ranking item for a detail page: its name, rank text and a jump link.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

public class CrownRank {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public String rankInfo;
    public String jumpUrl;
}
