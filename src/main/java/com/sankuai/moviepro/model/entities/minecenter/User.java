/*
 * A user profile: login and display names, avatar, city, gender, identity, verification state and
 * labels, a nested Celebrity block, and lists of languages, products, experiences and educations.
 * Fields are public and filled directly, with no logic attached.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class User {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String loginname;
    public String nickname;
    public String avatar;
    public int cityId;
    public String cityName;
    public int gender;
    public int identity;
    public String identityInfo;
    public String publicInfo;
    public String birthday;
    public int verifyStatus;
    public List<String> verifyLabels;
    public Celebrity celebrity;
    public int infoCompletionRate;
    public String bgcolor;
    public List<String> languages;
    public List<Products> products;
    public List<Experiences> experiences;
    public List<Educations> educations;
    public String mobile;

    /**
     * A non-static inner class, so each instance is tied to an enclosing User. It repeats the auth
     * status, show status, roles and CelebrityExtend fields that Extend also holds.
     */
    public class Celebrity {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int authStatus;
        public int extendShowStatus;
        public List<String> roles;
        public CelebrityExtend celebrityExtend;
    }
}
