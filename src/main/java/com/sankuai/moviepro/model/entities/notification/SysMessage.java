/*
 * One system message with content, creator, created and published times as strings, a publishing
 * flag, type, read state and link.
 */
package com.sankuai.moviepro.model.entities.notification;

import com.meituan.robust.ChangeQuickRedirect;

public class SysMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public String created;
    public String creator;
    public int id;
    public boolean publishing;
    public String published;
    public String title;
    public String type;
    public boolean read;
    public String url;
}
