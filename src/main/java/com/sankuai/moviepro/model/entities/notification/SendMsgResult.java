/*
 * Result of sending a chat message: whether it succeeded, and the ChatMessage returned for it.
 */
package com.sankuai.moviepro.model.entities.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.chat.ChatMessage;

public class SendMsgResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChatMessage data;
    public boolean success;
}
