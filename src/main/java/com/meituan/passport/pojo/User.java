package com.meituan.passport.pojo;

/** The signed-in user as the passport service returns it and the user center keeps it. */
public class User {
    public long id;
    public String username;
    public String mobile;
    public String avatarurl;
    public String token;
    public int newreg;
    public int needVerifyUnion;
    public String unionJumpUrl;
    public int safetyLevel;
    public int hasPassword;
}
