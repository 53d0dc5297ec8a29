/*
 * Basic header data for a series: image, names, episode length, release and platform text,
 * category, link, background color and PlayPlatform details.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class BasicInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String image;
    public String name;
    public String englishName;
    public String episodeDuration;
    public String releaseInfo;
    public String platformInfo; // 1部 已上线
    public String category;
    public String jumpUrl;
    public String backgroundColor; // 背景底色
    public PlayPlatform playPlatform;

}
