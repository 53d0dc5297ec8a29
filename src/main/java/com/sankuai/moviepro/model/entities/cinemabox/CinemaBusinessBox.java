/*
 * Holds one row of cinema screening figures: numeric totals and averages, each paired with
 * preformatted text, plus cinema identity, city rank, exposure, ticket and conversion fields for
 * the detail page.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 影院放映场均详情数据
 */

public class CinemaBusinessBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String date;                     // 日期，如“12月4日"，这里为支持占位，可能是本周/本月/本年

    /**
     * Every float figure starts as Float.NaN, so a missing value stays distinct from 0. NaN is
     * unequal to everything, itself included, so test with Float.isNaN rather than ==.
     */
    public float box = Float.NaN;           // 影院当前排映的影片的当前日期所有票房先加
    public String boxInfo;                  // 兼容票房需求变更前的接口
    public float view = Float.NaN;          // 观影人次
    public String viewInfo;                 // 兼容票房需求变更前的接口
    public float show = Float.NaN;          // 总次数
    public String showInfo;                 // 兼容票房需求变更前的接口
    public float onlineBox = Float.NaN;     // 线上票房
    public String onlineBoxInfo;            // 线上票房(带单位)
    public String onlineBoxRate;            // 线上票房占比
    public float onlineView = Float.NaN;    // 线上人次
    public String onlineViewInfo;           // 线上人次(带单位)
    public String onlineViewRate;           // 线上人次占比
    public float avgSeatBoxValue = Float.NaN;       // 场均座次收
    public String avgSeatBox;               // 场均座次收(带单位)
    public float avgShowBoxValue = Float.NaN;       // 场均人次
    public String avgShowBox;               // 场均人次(带单位)
    public float avgScreenBoxValue = Float.NaN;     // 场均银幕收
    public String avgScreenBox;             // 场均银幕收(带单位)
    // 以下是影院放映详情页面的数据
    public boolean isTitle;                 // 这个数据对象是否是头部标签

    public String cinemaName;
    public int cinemaId;

    public int cityRank;                    // 场均观影人次排名
    public String cityRate;                 // 区域内超越百分之多少的场均观影人次

    public String exposureCount;
    /**
     * The int forms default to 0, so unlike the NaN floats an absent value reads as zero.
     */
    public int    exposureCountValue;
    public String avgViewBox;               // 场均人次影收
    public String avgShowView;              // 场次观影人次

    public int ticketQuantityValue;
    public String ticketQuantity;

    public int    averageConversionRateValue;
    public String averageConversionRate;
    public String timeInfo;                 // updateInfo 时间

    /**
     * Leaves every float at NaN, every String null and every int 0.
     */
    public CinemaBusinessBox() {
    }

    /**
     * Sets only date; all float figures stay NaN and every String stays null.
     */
    public CinemaBusinessBox(String date) {
        this.date = date;
    }
}
