/*
 * Plain holder for one ranking entry: a rank name, its rank text, a display name and a jump URL;
 * it has no behavior.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class WbRankInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String jumpUrl;

    public String rankName;

    public String rankInfo;

    public String name;
}
