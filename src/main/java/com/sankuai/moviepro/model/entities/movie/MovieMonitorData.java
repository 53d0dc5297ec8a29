/*
 * Carries the same MovieSessionMonitorVO shape at five scopes (national, province, city, cinema
 * and shadow), so one piece of code can read any scope. Each of these references may be null.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * 获取具体的排玩详情
 */

@ParseNodePath
public class MovieMonitorData {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 全国
     */
    public MovieSessionMonitorVO national;
    /**
     * 省份
     */
    public MovieSessionMonitorVO province;
    /**
     * 城市
     */
    public MovieSessionMonitorVO city;
    /**
     * 剧场
     */
    public MovieSessionMonitorVO cinema;
    /**
     * 影子字段
     */
    public MovieSessionMonitorVO shadow;
}
