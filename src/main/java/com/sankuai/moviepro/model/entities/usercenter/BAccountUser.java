/*
 * Account user record: token, string user id, avatar URL, mobile with area code, nickname, a
 * second tmpNickName and an int nickname status.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class BAccountUser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String token;
    public String userId;
    public String avatarUrl;
    public String mobile;
    public String areaCode;
    public String nickName;
    public String tmpNickName;
    public int nickNameStatus;

}
