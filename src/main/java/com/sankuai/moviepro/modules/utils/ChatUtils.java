/*
 * Helpers for a chat list. addTimeSeparators returns a new list with separator entries inserted
 * where consecutive messages are far apart in time, and it labels each separator through
 * formatSendTime. formatBadgeCount caps a count for display.
 */
package com.sankuai.moviepro.modules.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.chat.ChatMessage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Walks the list in adjacent pairs. After each message it adds a separator ChatMessage that
     * carries only sendTime, but only when neither message of the pair already has a sendTime and
     * the next one was created more than 60 seconds later. An empty list yields an empty list, and
     * the input list is not modified.
     */
    public static List<ChatMessage> addTimeSeparators(List<ChatMessage> messageList) {
        if (PatchProxy.isSupport(new Object[]{messageList}, null,
                changeQuickRedirect, 13079621)) {
            return (List<ChatMessage>) PatchProxy
                    .accessDispatch(new Object[]{messageList}, null,
                            changeQuickRedirect, 13079621);
        }
        List<ChatMessage> newChatList = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            ChatMessage chatMessage = messageList.get(i);
            newChatList.add(chatMessage);
            // The last message has no successor, so the loop ends as soon as it is copied.
            if (i + 1 == messageList.size()) {
                break;
            }
            ChatMessage nextChatMessage = messageList.get(i + 1);
            //如果已经有了时间标记则不加
            if (!TextUtils.isEmpty(chatMessage.sendTime) || !TextUtils
                    .isEmpty(nextChatMessage.sendTime)) {
                continue;
            }
            try {
                Date createTime = DateUtils
                        .parseDate(chatMessage.created, DateUtils.DATE_TIME_SECOND_FORMAT);
                Date nextCreateTime = DateUtils
                        .parseDate(nextChatMessage.created, DateUtils.DATE_TIME_SECOND_FORMAT);
                // Whole seconds are compared. For 10:00:00 and 10:01:01 the gap is 61, so a
                // separator is added. A gap of exactly 60 adds none, and neither does a next
                // message created earlier.
                if ((nextCreateTime.getTime() / 1000) - (createTime
                        .getTime() / 1000) > 60) {
                    ChatMessage timeSep = new ChatMessage();
                    timeSep.sendTime = formatSendTime(nextChatMessage.created);
                    newChatList.add(timeSep);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newChatList;
    }

    public static String formatSendTime(String time) throws ParseException {
        if (PatchProxy.isSupport(new Object[]{time}, null,
                changeQuickRedirect, 6482725)) {
            return (String) PatchProxy.accessDispatch(new Object[]{time}, null,
                    changeQuickRedirect, 6482725);
        }
        return DateUtils.formatRelativeDate(time);
    }


    public static String formatBadgeCount(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, null,
                changeQuickRedirect, 11542593)) {
            return (String) PatchProxy
                    .accessDispatch(new Object[]{count}, null,
                            changeQuickRedirect, 11542593);
        }
        // Counts from 0 to 99 print as digits, so 5 gives "5". Counts of 100 and above give "99+",
        // and negative counts pass through unchanged, for example "-1".
        if (count < 100) {
            return String.valueOf(count);
        } else {
            return "99+";
        }
    }
}
