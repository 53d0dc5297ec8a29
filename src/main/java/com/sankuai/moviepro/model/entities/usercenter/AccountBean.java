/*
 * Serializable user account details, annotated with the ParseNodePath path ":user": token, id,
 * name, contact data, avatar, points, growth values and purchase and login counts.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;

@ParseNodePath(path = ":user")
public class AccountBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String token;

    // 用户id
    public int id;

    // 用户名
    public String username;

    // 邮箱
    public String email;

    // 手机号码
    public String mobile;

    // 头像类型
    public int avatartype;

    // 头像url
    public String avatarurl;

    // 用户积分值
    public int pointvalue;

    // 用户成长值
    public int growthvalue;

    // 用户成长等级
    public int growthlevel;

    // 用户已购票的次数
    public int buyTimes;

    public float saveAmount;

    public int loginTimes;

    /**
     * lastLogin is held as a long, while saveAmount and balance are floats and isAppUser is an
     * int.
     */
    public long lastLogin;
    public float balance;

    public int isAppUser;
}
