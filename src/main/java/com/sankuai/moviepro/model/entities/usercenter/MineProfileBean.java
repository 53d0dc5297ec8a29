package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * User-center profile; photo, work, contact and award counts sit in celebrityExtend.
 */
public class MineProfileBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CelebrityExtend celebrityExtend;
    public List<String> roles;
    public String proAvatar;
    public int extendShowStatus;
    public int authStatus;
    public String cnName;

    /**
     * Static nested class, so an instance can be created without an enclosing MineProfileBean.
     */
    public static class CelebrityExtend {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int photoNums;
        public int workNums;
        public int contactNums;
        public int awardNums;
    }
}
