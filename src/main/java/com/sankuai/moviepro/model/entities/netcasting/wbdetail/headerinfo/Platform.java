/*
 * One playing platform: logo image, name, update and release text, plus a point-period description
 * with its link.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class Platform {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String image;
    public String name;
    public String updateInfo;
    public String releaseDesc;// 1999-01-01"
    public String updateDesc;
    public String pointPeriodDesc;
    public String pointPeriodUrl;
}
