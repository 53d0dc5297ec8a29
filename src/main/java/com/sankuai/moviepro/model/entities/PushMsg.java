/*
 * Holds one push message's string fields, such as its title, content, url, token and ids, plus a
 * PushExtra.
 */
package com.sankuai.moviepro.model.entities;

/**
 * 自定义消息实体
 */
public class PushMsg {
    public String appname;
    public String content;
    public String title;
    public String sound;
    public String url;
    public String badgenum ;
    public String passthrough;
    public String expired;
    public String channel;
    public String groupid;
    public String pushtoken;
    public String pushmsgid;
    public PushExtra extra;
}
