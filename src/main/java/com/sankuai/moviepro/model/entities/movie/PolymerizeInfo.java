/*
 * Summarizes one movie for headers: id, type, name and image, colors as strings, release text and
 * a day count, the attentioned flag, and a BasicInfo.ScheduleInfo. MovieHonoraryShareData and
 * PolyHotSearchDataZip both embed it.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BasicInfo;

@ParseNodePath
public class PolymerizeInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public int movieType;
    public String movieTypeDesc;
    public String name;
    public String image;
    public String indexDesc;
    public String indexColor;
    public String backgroundColor;
    public String releaseInfo;
    public boolean attentioned;
    public String releaseTimeInfo;
    public int releaseDays;
    public String curReleaseTime;
    public BasicInfo.ScheduleInfo scheduleInfo;
}
