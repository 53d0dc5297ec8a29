/*
 * Declares the message-center operations, each returning an rx Observable: unread counts, system
 * and operation message pages, sessions, read marks, chat history, sending, and a message list.
 */
package com.sankuai.moviepro.domain.user;

import com.sankuai.moviepro.model.entities.chat.ChatMessage;
import com.sankuai.moviepro.model.entities.minecenter.MyUnread;
import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.model.entities.notification.MsgList;
import com.sankuai.moviepro.model.entities.notification.MsgSesstion;
import com.sankuai.moviepro.model.entities.notification.SendMsgResult;
import com.sankuai.moviepro.model.entities.notification.SysMessage;

import java.util.List;

import rx.Observable;

public interface UserMessageDataSource {

    Observable<MyUnread> requestMyUnread();

    Observable<BaseResponse<SysMessage>> getSysMessages(boolean isRoutineRefresh, int page);

    /**
     * Paged like getSysMessages, but also filtered by the msgTypeId string.
     */
    Observable<BaseResponse<SysMessage>> getOperationMsgs(boolean isRoutineRefresh, String msgTypeId, int page);

    /***
     * 获取消息统计
     */
    Observable<BaseResponse<MsgSesstion>> getMessageSessions(boolean isRoutineRefresh,Integer beforId);

    Observable<BaseResponse<SysMessage>> markSysMsgRead(String uuid);

    Observable<BaseResponse<SysMessage>> markMsgRead(String msgUuid);

    /**
     * id is a nullable Long, separate from the userId of the other party.
     */
    Observable<List<ChatMessage>> getChatMessages(boolean isRoutineRefresh, long userId, Long id);

    Observable<SendMsgResult> sendMessage(long userId, String content);

    /**
     * The implementation gives these three parameters different names but passes them to the
     * service by position.
     */
    Observable<MsgList> getMsgList(int type, Long senderId, Long receiverId);
}
