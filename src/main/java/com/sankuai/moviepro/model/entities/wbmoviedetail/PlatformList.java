/*
 * Describes a platform entry: its name and image, a point-period link and description, and release
 * text.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

public class PlatformList {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String pointPeriodUrl;
    public String platformName;
    public String platformImage;
    public String pointPeriodDesc;
    public String releaseDesc;
    public String releaseInfo;
}
