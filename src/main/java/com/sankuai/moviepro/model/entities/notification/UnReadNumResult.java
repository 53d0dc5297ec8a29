package com.sankuai.moviepro.model.entities.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * Unread counts for mail, operation and sys messages; latestMsgTime stays a raw string.
 */
@ParseNodePath
public class UnReadNumResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mail;
    public int operation;
    public String operationTitle;
    public int sys;
    public String latestMsgTime;
}
