/*
 * Carries the data for editing an actor. There is one object per section (avatar, basic info,
 * intro, works, video, photos, contact, brand business). It also holds the permission, audit info,
 * linked companies, an audit-submission message and a flag for pending edits. The TYPE_ constants
 * number the sections from 0 to 7; no code in this class reads them.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditAvatarData;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditBrandBusiness;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditContactData;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditWorkData;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorInfoBasic;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorIntro;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.AuditInfo;

import java.util.List;

@ParseNodePath
public class ActorEditDetail {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_AVATAR = 1;
    public static final int TYPE_INTRO = 2;
    public static final int TYPE_WORK = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_PHOTO = 5;
    public static final int TYPE_CONTACT = 6;
    public static final int TYPE_BRAND_BUSINESS = 7;//品牌商务信息

    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorEditAvatarData avatar;
    public ActorInfoBasic basic;
    public ActorIntro intro;
    public ActorEditWorkData work;
    public ActorVideoData video;
    public ActorEditPhoto photo;
    public ActorEditContactData contact;
    public ActorEditBrandBusiness brandBusiness;

    public Permission permission;
    public AuditInfo auditInfo;
    public Company company;
    public String submitAuditMsg;

    /**
     * 是否有请求审核中的修改
     */
    public boolean editing;

    /**
     * ok gives whether the action is allowed; message is text carried alongside it.
     */
    public static class Permission {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean ok;
        public String message;
    }

    public static class Company {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String jumpUrl;
        public List<CompanyItemInfo> list;
    }

    /**
     * Separate from ActorInfo.CompanyItemInfo, which has tag, company and proCompanyUrl instead of
     * name and remark, and which is Serializable while this class is not.
     */
    public static class CompanyItemInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        // 公司名称
        public String name;
        // 公司备注
        public String remark;
    }
}
