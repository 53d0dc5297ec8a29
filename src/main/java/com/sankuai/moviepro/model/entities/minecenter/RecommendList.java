package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * One recommended item. MonitorStatus.convert fills only id, name and releaseTimeInfo, so the
 * other fields stay null in its output.
 */
public class RecommendList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;//movieId/ProjectId
    public String imageUrl;
    public String name;
    public String director;
    public String stars;
    public String days;
    public String releaseTime;

    public String category;
    public String releaseTimeInfo; //相关公映时间或相关地点
}
