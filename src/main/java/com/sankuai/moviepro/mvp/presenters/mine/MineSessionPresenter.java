/*
 * Loads the user's message sessions as a list. setLoading passes the force flag and a fixed 1 to
 * the use case, and transformData takes the session list out of the BaseResponse. markMsgRead
 * sends a read mark and ignores its result.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.model.entities.notification.MsgSesstion;
import com.sankuai.moviepro.model.entities.notification.SysMessage;
import com.sankuai.moviepro.modules.ResponseTransformer;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;

import java.util.List;

import rx.Subscriber;

public final class MineSessionPresenter extends AbstractListPresenter {

    @Override
    public void setLoading(boolean force) {
        // force is handed straight to the use case; 1 is passed on every call.
        subscribeDefault(
                userUseCase.getMessageSessions(force, 1)
        );
    }

    public void markMsgRead(String msgId) {
        userUseCase.markMsgRead(msgId)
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
    public List<MsgSesstion> transformData(Object data) {
        // The cast is unchecked, so the data must be a BaseResponse holding MsgSesstion items.
        return ((BaseResponse<MsgSesstion>) data).data;
    }
}
