package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * This silences the warning that SeparatorInfo is a non-static inner class, which holds a
 * reference to its outer object.
 */
@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class WbHeaderBasicInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String image;
    public String name;
    public String englishName;
    public String releaseInfo;//播放信息，如 共4季、已更新至10集、预计2018年上线
    public PlayPlatform playPlatform;
    public List<String> episodeDurationDesc;
    //ios  SeriesType 1 电视剧 2 网络剧剧集 4 动画 8 纪录片 16 综艺 32 电影 64 表演艺术
    //Android  SeriesType 1 电影 2 电视剧 3 纪录片 4 动画 5 综艺 6 舞台剧 8 网络剧 默认为0，非电影
    public int seriesType;
    /**
     * Two numberings are listed for seriesType above. The int itself does not say which one
     * applies.
     */
    public String seriesTypeDesc;
    //movieType 0 默认值(仅综艺) 1为大电影 3为迷你剧 4为集锦剧
    public int movieType;
    public String movieTypeDesc;
    public List<String> categoryTag;
    public String jumpUrl;
    public String backgroundColor; // 背景底色
    public SeparatorInfo separatorInfo;
    public int seriesStatus;

    public class SeparatorInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String separator;
        public String color;
    }
}
