/*
 * Pages system messages by offset. setLoading picks between the plain system list and operation
 * messages for a session key, based on the flag set by setPagingState. The data action gathers
 * each page into sysMessages and swaps the response's own list for the full gathered list before
 * showing it. The offset then moves forward by the number of items in that page.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.model.entities.notification.SysMessage;
import com.sankuai.moviepro.model.entities.page.PageInfo;
import com.sankuai.moviepro.modules.ResponseTransformer;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class SysMessagePresenter extends AbstractListPresenter<DataView> {

    public int offset;
    public boolean hasMore2;

    public String sessionKey;

    public List<SysMessage> sysMessages;

    @Override
    public void setLoading(boolean force) {
        // A forced load starts again at offset 0; otherwise the offset left by the previous page
        // is reused.
        offset = force ? 0 : offset;
        // hasMore2 false loads system messages, and true loads operation messages for sessionKey.
        // Both come from setPagingState.
        if (!hasMore2) {
            subscribeDefault(userUseCase.getSysMessages(true, offset));
        } else {
            subscribeDefault(userUseCase.getOperationMsgs(true, sessionKey, offset));
        }


    }


    public void markSysMsgRead(String id) {
        userUseCase.markSysMsgRead(id)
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

    public void setPagingState(boolean hasMore, String key) {
        this.hasMore2 = hasMore;
        this.sessionKey = key;

    }

    @Override
    public Action1<BaseResponse<SysMessage>> createDataAction() {
        return new Action1<BaseResponse<SysMessage>>() {
            @Override
            public void call(BaseResponse<SysMessage> sysMessageBaseResponse) {
                if (!isViewAttached()) {
                    return;
                }
                // The gathered list is rebuilt on the first response and on any response whose
                // paging offset is 0.
                if (null == sysMessages || (null != sysMessageBaseResponse.paging
                        && 0 == sysMessageBaseResponse.paging.offset)) {
                    sysMessages = new ArrayList<>();
                }

                // The page size is read before data is swapped for the gathered list, so the
                // offset only advances by the new items.
                int pageSize = null == sysMessageBaseResponse.data ? 0 : sysMessageBaseResponse.data.size();
                if (null != sysMessageBaseResponse.data) {
                    sysMessages.addAll(sysMessageBaseResponse.data);
                }
                List<SysMessage> data = sysMessageBaseResponse.data;
                if (null != data) {
                    // Clearing and refilling the response's own list hands the view every page so
                    // far. With 20 then 5 items, the second call shows 25 and leaves offset at 25.
                    data.clear();
                    sysMessageBaseResponse.data.addAll(sysMessages);
                }

                getView().setData(transformData(sysMessageBaseResponse));
                PageInfo paging = sysMessageBaseResponse.paging;
                // Without paging info neither hasMore nor the offset changes.
                if (null != paging) {
                    hasMore = paging.hasMore;
                    offset += pageSize;
                }
            }
        };
    }

    @Override
    public Object transformData(Object data) {
        // The cast is unchecked, so the data must be a BaseResponse of SysMessage; only its data
        // list is returned.
        return ((BaseResponse<SysMessage>) data).data;
    }
}
