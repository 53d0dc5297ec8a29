/*
 * Summary block of the detail page, gathering the achievement, platform-performance, honor,
 * rating, heat-model, role-hot and hot-search sections into one object. Seven of the eight nested
 * types are inner classes, so each of their instances belongs to an enclosing SummaryInfo; only
 * Rating is static. The constructors of PlatformPerformanceNew, PlatInfo and HonorMoment only
 * offer themselves to a registered patch, passing that enclosing instance, and set no fields.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.cinemabox.LatestAchievement;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HotSearchInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.SeriesHeatModel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@ParseNodePath
@SuppressFBWarnings({"SIC_INNER_SHOULD_BE_STATIC"})
public class SummaryInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LatestAchievement latestAchievement;

    public PlatformPerformanceNew platPerformance;//播放表现情况

    public HonorMoment honorMoment;//荣誉时刻

    public Rating rating;//口碑分

    // popularModel, drarevelHotModel and effectivePlay share the SeriesHeatModel type and are told
    // apart only by field.
    public SeriesHeatModel popularModel;//活跃指数分析

    public SeriesHeatModel drarevelHotModel; //全网热度

    public SeriesHeatModel effectivePlay; //有效播放分析

    public RoleHot roleHot; //热议角色分析

    public HotSearchInfo hotSearchInfo;

    // Platform performance card: a module name, a jump URL and three PlatInfo lists for heat, play
    // count and TV.
    public class PlatformPerformanceNew {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String moduleName;

        public String jumpUrl;

        public List<PlatInfo> heat;

        public List<PlatInfo> playCount;

        public List<PlatInfo> tv;

        public PlatformPerformanceNew() {
            // The enclosing instance is the only argument the patch sees; without a patch nothing
            // runs and every field stays null.
            if (PatchProxy.isSupport(new Object[]{SummaryInfo.this}, this, changeQuickRedirect, 12725587)) {
                PatchProxy.accessDispatch(new Object[]{SummaryInfo.this}, this, changeQuickRedirect, 12725587);
            }
        }
    }

    // One platform's row in a performance list: a description, a value and a rank each held as a
    // HeatValue, a jump URL and a TV flag.
    public class PlatInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String platDesc;
        public HeatValue heatValue;
        public HeatValue rankDesc;
        public String jumpUrl;
        public boolean isTv;

        /**
         * Uses the same patch hook as PlatformPerformanceNew; isTv stays false unless it is set.
         */
        public PlatInfo() {
            if (PatchProxy.isSupport(new Object[]{SummaryInfo.this}, this, changeQuickRedirect, 15349174)) {
                PatchProxy.accessDispatch(new Object[]{SummaryInfo.this}, this, changeQuickRedirect, 15349174);
            }
        }
    }

    // A value string with its unit, used for both PlatInfo.heatValue and PlatInfo.rankDesc.
    public class HeatValue {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String value;
        public String unit;
    }

    // Static nested, unlike its siblings, so it can be built without a SummaryInfo; all four
    // fields are strings, including value.
    public static class Rating {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;
        public String value;
        public String breakMark;
        public String jumpUrl;
    }

    // Honor section: a module name, a jump URL, amount text, a list of HonorItem entries and one
    // WarReportNew.
    public class HonorMoment {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String moduleName;

        public String jumpUrl;

        public String amountDesc;

        public List<HonorItem> items;

        public WarReportNew warReport;

        /**
         * Hands the enclosing SummaryInfo to a registered patch if one exists; otherwise the list
         * and strings stay null.
         */
        public HonorMoment() {
            if (PatchProxy.isSupport(new Object[]{SummaryInfo.this}, this, changeQuickRedirect, 4661533)) {
                PatchProxy.accessDispatch(new Object[]{SummaryInfo.this}, this, changeQuickRedirect, 4661533);
            }
        }
    }

    // One honor entry: time and award-date text, a title, a subtitle, an icon and a jump URL.
    public class HonorItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String timeDesc;
        public String awardDate;
        public String title;
        public String subTitle;
        public String iconUrl;
        public String jumpUrl;
    }

    // Role-hot card: an avatar, a title, a subtitle, amount text, role-name text and a jump URL.
    public class RoleHot {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String roleAvatar;
        public String title;
        public String subTitle;
        public String amountDesc;
        public String jumpUrl;
        public String roleNameDesc;
    }

    // Report link held by HonorMoment: an icon, a jump URL and description text.
    public class WarReportNew {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String iconUrl;
        public String jumpUrl;
        public String infoDesc;
    }
}
