/*
 * Implements UserMessageDataSource on top of the inherited service, typed by UserAPI. Before
 * forwarding, it adds fixed request values: a CacheType for the message, session and chat reads,
 * and a constant 20 for the paged and chat reads. Every method first runs a PatchProxy guard
 * against the static changeQuickRedirect field. When isSupport returns true, the method returns
 * PatchProxy.accessDispatch's result instead of calling the service. Apart from those added
 * values, arguments pass through unchanged, and the service's Observable is returned as it is.
 */
package com.sankuai.moviepro.domain.user;

import com.dianping.nvnetwork.cache.CacheType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.YsqApiDomain;
import com.sankuai.moviepro.model.entities.chat.ChatMessage;
import com.sankuai.moviepro.model.entities.minecenter.MyUnread;
import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.model.entities.notification.MsgList;
import com.sankuai.moviepro.model.entities.notification.MsgSesstion;
import com.sankuai.moviepro.model.entities.notification.SendMsgResult;
import com.sankuai.moviepro.model.entities.notification.SysMessage;
import com.sankuai.moviepro.model.restapi.api.UserAPI;

import java.util.List;

import rx.Observable;

public class UserMessageDataSourceImpl extends YsqApiDomain<UserAPI> implements UserMessageDataSource {
    /**
     * Read by all nine guards below as the third argument to isSupport and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<SendMsgResult> sendMessage(long userId, String content) {
        // userId is boxed as Long and content goes in as it is. The same array and constant appear
        // in both guard calls.
        if (PatchProxy.isSupport(new Object[]{new Long(userId), content}, this, changeQuickRedirect, 15515849)) {
            return (Observable<SendMsgResult>) PatchProxy.accessDispatch(new Object[]{new Long(userId), content}, this, changeQuickRedirect, 15515849);
        }

        // Always passes true as the first argument to senMsg; no caller flag is involved.
        return service.senMsg(true, userId, content);
    }

    @Override
    public Observable<BaseResponse<SysMessage>> getSysMessages(boolean isRoutineRefresh, int page) {
        // The refresh flag is boxed as Byte 1 or 0, following the same guard pattern used in every
        // method of this class.
        if (PatchProxy.isSupport(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0), new Integer(page)}, this, changeQuickRedirect, 4209112)) {
            return (Observable<BaseResponse<SysMessage>>) PatchProxy.accessDispatch(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0), new Integer(page)}, this, changeQuickRedirect, 4209112);
        }
        // The page size is fixed at 20. System messages and sessions pass CacheType.HOURLY, while
        // operation and chat messages pass CacheType.NORMAL.
        return service.getSysMessages(isRoutineRefresh, CacheType.HOURLY, page, 20);
    }

    @Override
    public Observable<BaseResponse<SysMessage>> getOperationMsgs(boolean isRoutineRefresh, String msgTypeId, int page) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0), msgTypeId,new Integer(page)}, this, changeQuickRedirect, 12341575)) {
            return (Observable<BaseResponse<SysMessage>>) PatchProxy.accessDispatch(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0), msgTypeId,new Integer(page)}, this, changeQuickRedirect, 12341575);
        }
        // This uses the same fixed page size of 20 as the system list, but passes CacheType.NORMAL.
        return service.getOperationMsgs(isRoutineRefresh, CacheType.NORMAL ,msgTypeId, page, 20);
    }

    @Override
    public Observable<BaseResponse<MsgSesstion>> getMessageSessions(boolean isRoutineRefresh,Integer id) {
        // id is already an Integer, so it goes into the array unboxed and may be null.
        if (PatchProxy.isSupport(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0),id}, this, changeQuickRedirect, 15024904)) {
            return (Observable<BaseResponse<MsgSesstion>>) PatchProxy.accessDispatch(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0),id}, this, changeQuickRedirect, 15024904);
        }
        // The nullable id is forwarded unchanged after the refresh flag and cache type.
        return service.getMessageSessions(isRoutineRefresh, CacheType.HOURLY ,id);
    }

    @Override
    public Observable<List<ChatMessage>> getChatMessages(boolean isRoutineRefresh, long user2, Long id) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0), new Long(user2), id}, this, changeQuickRedirect, 9582006)) {
            // user2 is boxed as Long; the nullable Long id is added unchanged.
            return (Observable<List<ChatMessage>>) PatchProxy.accessDispatch(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0), new Long(user2), id}, this, changeQuickRedirect, 9582006);
        }
        // Besides the cache type, this call sends the same constant 20 that the paged lists use,
        // placed after user2 and id.
        return service.getChatMsgs(isRoutineRefresh,CacheType.NORMAL,user2,id,20);
    }

    @Override
    public Observable<MsgList> getMsgList(int ysUid, Long turnId, Long beginId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(ysUid), turnId, beginId}, this, changeQuickRedirect, 12744879)) {
            return (Observable<MsgList>) PatchProxy.accessDispatch(new Object[]{new Integer(ysUid), turnId, beginId}, this, changeQuickRedirect, 12744879);
        }
        // ysUid, turnId and beginId are passed positionally and correspond to the interface's
        // type, senderId and receiverId.
        return service.getMsgList(ysUid,turnId,beginId);
    }

    @Override
    public Observable<BaseResponse<SysMessage>> markMsgRead(String msgId) {
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, 3919671)) {
            return (Observable<BaseResponse<SysMessage>>) PatchProxy.accessDispatch(new Object[]{msgId}, this, changeQuickRedirect, 3919671);
        }
        // Calls markMsgRead on the service, a different endpoint from markSysMsgRead below, though
        // both return BaseResponse of SysMessage.
        return service.markMsgRead(msgId);
    }

    @Override
    public Observable<BaseResponse<SysMessage>> markSysMsgRead(String msgId) {
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, 8745745)) {
            return (Observable<BaseResponse<SysMessage>>) PatchProxy.accessDispatch(new Object[]{msgId}, this, changeQuickRedirect, 8745745);
        }
        // Forwards the message id unchanged; the caller chooses this method or markMsgRead based
        // on the kind of message.
        return service.markSysMsgRead(msgId);
    }

    @Override
    public Observable<MyUnread> requestMyUnread() {
        // The method takes no arguments, so both guard calls get an empty array.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2914040)) {
            return (Observable<MyUnread>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2914040);
        }
        // Sends no cache type or paging; the unread counts come straight from the service.
        return service.requestMyUnread();
    }
}
