/*
 * Unread summary holder: a show flag, a manual message count, the latest message time as a
 * timestamp and as a display string, and an operation title.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MyUnread {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean showUnRead;
    public int manualMsgCount;
    public long latestMsgTimestamp;
    public String latestMsgTime;
    public String operationTitle;
}
