/*
 * Response envelope for meta option lists. success says whether the call succeeded, data groups
 * the lists by kind, and error carries a code and a message.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ZyFwMetaEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DataBody data;//数据
    public boolean success;//成功标识
    public ErrorBody error;//错误信息

    /**
     * Each list is null until filled. The four type lists share ConnectDataPair, while
     * worksTemplate and worksCategory both use CelebrityWorksCategory, and the skill and tag lists
     * are trees of their own node types.
     */
    public static class DataBody {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ConnectDataPair> projectType;//宣发项目类型
        public List<ConnectDataPair> projectGenre;//宣发项目题材类型
        public List<ConnectDataPair> roleType;//角色类型
        public List<ConnectDataPair> jobType;//工种
        public List<Position> position;//招募职位
        public List<Country> country;//招募-场地

        public List<CelebrityWorksCategory> worksTemplate;//作品模板
        public List<CelebritySkill> skill;//技能列表
        public List<CelebrityWorksCategory> worksCategory;//作品分类列表

        public List<ZyFwCelebrityTag> tag;//影人标签
    }

    public static class ErrorBody {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;//错误码
        public String message;//错误信息
    }
}
