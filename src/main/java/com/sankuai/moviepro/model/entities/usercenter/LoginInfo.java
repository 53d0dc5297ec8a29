package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * id is a long here, while AccountBean uses an int id.
 */
@ParseNodePath(path = ":user")
public class LoginInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String nickName;
    public String tmpNickName;
    public int nickNameStatus;
    public String avatarurl;
    public String mobile;
    public String token;
    public boolean hasPassword;
    public boolean cancelStatus;

    /** An account without a password has none to give when it sets one. */
    public boolean isNeedSetPassword() {
        return !hasPassword;
    }

}
