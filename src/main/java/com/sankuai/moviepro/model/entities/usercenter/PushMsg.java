/*
 * Holds a push message's fields, all as strings, including badgenum and expired, plus a nested
 * PushExtra in extra.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;

public class PushMsg {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String appname;
    public String badgenum;
    public String channel;
    public String content;
    public String expired;
    public PushExtra extra;
    public String groupid;
    public String passthrough;
    public String pushmsgid;
    public String pushtoken;
    public String sound;
    public String title;
    public String url;
}
