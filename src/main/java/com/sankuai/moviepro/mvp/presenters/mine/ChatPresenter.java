/*
 * Keeps one user's chat thread, loading older messages page by page and adding sent ones at the
 * end. Both paths edit the shared messages list, rebuild it through buildMessageList with time
 * entries, and push the result to the view. lastMessageId holds the paging cursor, with null
 * meaning nothing has been loaded yet.
 */
package com.sankuai.moviepro.mvp.presenters.mine;

import android.text.TextUtils;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.chat.ChatMessage;
import com.sankuai.moviepro.model.entities.notification.SendMsgResult;
import com.sankuai.moviepro.modules.ResponseTransformer;
import com.sankuai.moviepro.modules.utils.ChatUtils;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.mine.MineDataView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * 我的消息
 */
public class ChatPresenter extends AbstractListPresenter<MineDataView> {

    /**
     * Set to the id of the first message in each loaded batch and sent as the cursor for the next
     * request.
     */
    public Long lastMessageId = null;
    public long userId;
    public List<ChatMessage> messages;

    public ChatPresenter(long userId) {
        this.userId = userId;
        messages = new ArrayList<>();
    }

    @Override
    public void setLoading(boolean isAllRefresh) {
        addSubscription(subscribeWithDefaults(userUseCase.getChatMessages(true, userId, lastMessageId), new Action1<List<ChatMessage>>() {
            @Override
            public void call(List<ChatMessage> list) {
                if (isViewAttached()) {
                    // An empty batch leaves the cursor and list as they were but still refreshes
                    // the view.
                    if (ListUtils.isEmpty(list)) {
                        getView().setData(messages);
                        return;
                    }
                    boolean isFirst = lastMessageId == null;
                    if (lastMessageId == null) {
                        messages.clear();
                        messages.addAll(list);
                    } else {
                        // Later batches are older messages, so they go in front of what is already
                        // shown.
                        messages.addAll(0, list);
                    }
                    lastMessageId = list.get(0).id;
                    messages = buildMessageList(messages);
                    getView().setData(messages);
                    // After a first load the view gets onLogout. After a later one it gets the
                    // position just past the last message of the new batch, found by equals in the
                    // rebuilt list; if no match is found, position stays 0, so 1 is passed.
                    if (isFirst) {
                        getView().onLogout();
                    } else {
                        try {
                            ChatMessage chatMessage = list.get(list.size() - 1);
                            int position = 0;
                            for (int i = 0; i < messages.size(); i++) {
                                if (chatMessage.equals(messages.get(i))) {
                                    position = i;
                                    break;
                                }
                            }
                            getView().onTabSelected(position + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, createErrorAction()));
    }

    /**
     * Needs a non-empty list, as it reads index 0; both callers guarantee that. When the first
     * message has a created time, a new entry holding that time as a relative date is put in
     * front. ChatUtils.addTimeSeparators then gives the list that callers store back in messages.
     */
    public final List<ChatMessage> buildMessageList(List<ChatMessage> messages) {
        if (!TextUtils.isEmpty(messages.get(0).created)) {
            ChatMessage time = new ChatMessage();
            time.sendTime = DateUtils.formatRelativeDate(messages.get(0).created);
            messages.add(0, time);
        }
        return ChatUtils.addTimeSeparators(messages);
    }

    public void sendMessage(long cooperIdParam, String content) {
        userUseCase.sendMessage(cooperIdParam, content)
                .compose(new ResponseTransformer<>())
                .subscribe(new Subscriber<SendMsgResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(SendMsgResult sendMsgResult) {
                        // A result with success false is dropped without telling the view.
                        if (isViewAttached() && sendMsgResult.success) {
                            getView().onLoadComplete();
                            messages.add(sendMsgResult.data);
                            messages = buildMessageList(messages);
                            getView().setData(messages);
                            getView().onLogout();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                            e.printStackTrace();
                        }
                    }
                });
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }
}
