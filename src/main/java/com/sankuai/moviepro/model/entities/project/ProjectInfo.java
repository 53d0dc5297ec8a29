/*
 * Flat description of a project's basics, crew, recruiting window, schedule, budget and poster.
 * Times and cost are plain strings, and nothing here parses or checks them.
 */
package com.sankuai.moviepro.model.entities.project;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;

import java.util.List;

@ParseNodePath
public class ProjectInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 项目ID
    public long projectId;
    // 项目类型
    public int projectType;

    /**
     * Like projectType and this pair, the genre id list and its pair list below are separate
     * fields that this class never reconciles, so code that updates one must update the other.
     */
    public ConnectDataPair projectTypePair;
    // 项目类型[阵列combine]
    public List<Integer> projectGenres;
    // 项目类型[阵列combine]
    public List<ConnectDataPair> projectGenresPair;
    // 项目名称
    public String name;
    // 作品出品公司
    public String publishCompany;
    // 作品导演
    public String director;
    // 作品监制
    public String producer;
    // 作品执行制片
    public String executiveProducer;
    // 作品编剧
    public String screenWriter;
    // 已打包艺人
    public String confirmedActor;
    // 招募开始时间
    public String recruitStartTime;
    // 招募结束时间
    public String recruitEndTime;
    // 开机时间
    public String startTime;
    // 拍摄周期
    public String period;
    // 拍摄地点
    public String place;
    // 预算
    public String cost;
    // 封面图片地址
    public String posterUrl;
    // 故事梗概
    public String storySummary;

}
