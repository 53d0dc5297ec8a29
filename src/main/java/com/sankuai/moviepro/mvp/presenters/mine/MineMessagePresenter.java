/*
 * Pages through a user's messages with two id cursors, firstId and lastId. A forced load clears
 * both, so the next response replaces the list instead of extending it. Each full page moves the
 * cursors to the ids of messages tagged 1 or 2, depending on msgType. Pages are gathered in
 * messages, and the whole list is pushed to the view after each response.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.model.entities.notification.MsgList;
import com.sankuai.moviepro.model.entities.notification.MsgVO;
import com.sankuai.moviepro.model.entities.notification.SysMessage;
import com.sankuai.moviepro.modules.ResponseTransformer;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.mine.MineRefreshView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public final class MineMessagePresenter extends AbstractListPresenter<MineRefreshView> {


    public int msgType;

    public Long firstId = null, lastId = null;

    public List<MsgVO> messages = new ArrayList<>();

    @Override
    public void setLoading(boolean force) {
        if (force) {
            firstId = null;
            lastId = null;
        }

        // firstId is sent only for a logged-in user, while lastId is always sent.
        subscribeDefault(
                userUseCase.getMsgList(msgType, accountService.isLogin() ? firstId : null, lastId)
        );
    }

    /**
     * Guests never send the read mark, and the result of the request is ignored.
     */
    public void markSysMsgRead(String msgvoId) {
        if (!accountService.isLogin()) {
            return;
        }

        userUseCase.markSysMsgRead(msgvoId)
                .compose(new ResponseTransformer<>())
                .subscribe(new Subscriber<BaseResponse<SysMessage>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<SysMessage> sysMessageBaseResponse) {

                    }
                });
    }

    @Override
    public Action1 createDataAction() {
        return action;
    }

    /**
     * Both cursors null means no full page has been taken since the last reset.
     */
    public boolean isCursorEmpty() {
        return null == firstId && null == lastId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    private final Action1<MsgList> action = new Action1<MsgList>() {

        @Override
        public void call(MsgList msgList) {
            if (!isViewAttached()) {
                return;
            }
            // With no cursors set, this response is the first page, so earlier messages are
            // dropped.
            if (null == firstId && null == lastId) {
                messages.clear();
            }

            if (null != msgList && null != msgList.list) {
                // A page shorter than pageSize ends paging and leaves the cursors as they were. An
                // empty final page with messages already loaded shows them and also signals
                // onEmptyData.
                if (msgList.list.size() < msgList.pageSize) {
                    hasMore = false;
                    if (msgList.list.isEmpty() && !messages.isEmpty()) {
                        getView().setData(messages);
                        getView().onEmptyData();
                        return;
                    }
                } else {
                    hasMore = true;
                    for (MsgVO msg : msgList.list) {
                        // Null entries and ids of zero or less never move a cursor.
                        if (null == msg || msg.id <= 0) {
                            continue;
                        }

                        // Each qualifying message overwrites its cursor, so the last one in the
                        // page wins. For msgType 0 and ids 10 (tag 1), 11 (tag 2) and 12 (tag 1),
                        // firstId ends as 12 and lastId as 11.
                        if (msg.msgTag == 1 && (msgType == 0 || msgType == 1)) {

                            firstId = msg.id;
                        } else if (msg.msgTag == 2 && (msgType == 0 || msgType == 2)) {

                            lastId = msg.id;
                        }
                    }
                }

                // Full and short pages are both appended.
                messages.addAll(msgList.list);
            } else {
                hasMore = false;
            }

            getView().setData(messages);
        }
    };
}
