/*
 * Plain holder for one message summary: a name, the latest text, a scheme URL, an unread count,
 * and the time both as a display string and as a long timestamp.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class Message {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String msgName;
    public String msgTime;
    public String latestMsg;
    public String schemeUrl;
    public int unreadNum;
    public long msgTimestamp;
}
