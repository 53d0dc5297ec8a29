/*
 * Carries a title's descriptive data as public fields with no behaviour: names, images, timing,
 * release details and schedule status. Two static nested classes model the schedule block:
 * ScheduleInfo holds four ScheduleItem slots, each with a link, an icon and tip text. Unset
 * reference fields stay null and int fields stay 0, so readers must check them before use.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.wbmoviedetail.PlatformList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Tells FindBugs not to report the SIC_INNER_SHOULD_BE_STATIC pattern for this class.
 */
@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC")
public class BasicInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    //剧集期数
    public List<String> versions;
    //剧集当前期数
    public String version;
    //剧集当前期数跳转链接
    public String jumpUrl;
    //类型
    public String category;
    //引进
    public String source;
    //引进
    public String sourceInfo;
    //时长
    public int duration;
    //引进 时长
    public String sourceAndDuration;
    //中文名
    public String name;
    //英文名
    public String englishName;
    //海报
    public String image;
    //小头像
    public String smallImage;
    // 头像特殊处理
    public int smallImageWidth;
    public int smallImageHeight;
    public String subImage;
    //排期详情
    public ScheduleInfo scheduleInfo;
    //上映时间
    public int releaseTime;
    //上映信息
    public String releaseInfo;
    //上映信息改版后
    public List<ReleaseDetail> releaseInfoList;
    //主演
    public String actor;
    public String pointPeriodUrl;
    //背景色
    public String backgroundColor;
    //电影类型描述
    public String movieTypeDesc;
    //平台信息
    public List<PlatformList> platformList;

    /**
     * Inside BasicInfo, the simple name ScheduleInfo resolves to this nested class and not to the
     * top-level ScheduleInfo in the same package, so the scheduleInfo field above has this type.
     */
    public static class ScheduleInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ScheduleItem auth;
        public ScheduleItem dividedIssuance;
        public ScheduleItem issued;
        public ScheduleItem releaseSituation;
    }

    public static class ScheduleItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String jumpUrl;
        public String iconUrl;
        public String tips;
    }


}
