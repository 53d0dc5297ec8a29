/*
 * Summary of one operation-message session with icon, title, summary, latest time and unread
 * count; its type is kept as a string rather than a number.
 */
package com.sankuai.moviepro.model.entities.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class OperationSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
    public String summary;
    public String title;
    public String type;
    public int unread;
    public String msgTime;
}
