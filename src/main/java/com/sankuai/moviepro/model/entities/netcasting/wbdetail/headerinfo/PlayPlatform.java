/*
 * Where a series plays: release text, platform names as plain strings, and fuller Platform
 * records.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PlayPlatform {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String releaseInfo;//播放信息
    public List<String> platforms;// ["优酷","爱奇艺"]
    public List<Platform> platformList;

}
