/*
 * Receives batches of Pike messages and handles them off the calling thread. onMessageReceived
 * hands the list to PikeSyncWorker.runInBg, where each message's type picks a handler.
 * "cleanCache" goes to PikeSyncService.onConfigCleanMsg, "default_kv_queue" and
 * "default_kv_queue.test" go to HornSyncNewClient.onReceiveMsg with the type as source, and other
 * types are ignored. Both targets are set by the constructor and kept in public fields that are
 * read only when a message is handled, so a null target silently drops its messages.
 */
package com.meituan.android.common.horn.extra.sharkpush;

import androidx.annotation.NonNull;

import com.dianping.sdk.pike.message.PikeMessage;
import com.dianping.sdk.pike.message.PikeMessageListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONException;

public class SyncNewMessageReceiver implements PikeMessageListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HornSyncNewClient hornSyncNewClient;
    public PikeSyncService pikeSyncService;

    public SyncNewMessageReceiver(PikeSyncService pikeSyncService, HornSyncNewClient hornSyncNewClient) {
        if (PatchProxy.isSupport(new Object[]{pikeSyncService, hornSyncNewClient}, this, changeQuickRedirect, 10946352)) {
            PatchProxy.accessDispatch(new Object[]{pikeSyncService, hornSyncNewClient}, this, changeQuickRedirect, 10946352);
            return;
        }
        this.hornSyncNewClient = hornSyncNewClient;
        this.pikeSyncService = pikeSyncService;
    }

    @Override
    public void onMessageReceived(List<PikeMessage> messages) {
        if (PatchProxy.isSupport(new Object[]{messages}, this, changeQuickRedirect, 11858504)) {
            PatchProxy.accessDispatch(new Object[]{messages}, this, changeQuickRedirect, 11858504);
            return;
        }
        // A null or empty batch returns before any background work is scheduled.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        PikeSyncWorker.runInBg(new Runnable() {
            @Override
            public void run() {
                // The loop runs later on the worker thread and iterates the same list instance
                // that was passed in.
                for (PikeMessage msg : messages) {
                    if (msg == null) {
                        continue;
                    }
                    String msgType = msg.getType();
                    // Comparing from the literal keeps a message with a null type from throwing;
                    // such a message matches no branch.
                    if ("cleanCache".equals(msgType)) {
                        handleConfigClean(msg);//处理config clean
                    } else if ("default_kv_queue".equals(msgType) || "default_kv_queue.test".equals(msgType)) {
                        // 处理默认horn消息,分发给hornSyncNewClient
                        handleHornKeyMessage(msgType, msg);

                    }
                }

            }
        });
    }

    private void handleConfigClean(@NonNull PikeMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 5802224)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 5802224);
            return;
        }
        if (pikeSyncService != null) {
            // Swallowing JSONException here keeps one malformed clean message from stopping the
            // rest of the batch.
            try {
                pikeSyncService.onConfigCleanMsg(message);
            } catch (JSONException e) {
                // ignore
            }
        }
    }


    private void handleHornKeyMessage(@NonNull String source, @NonNull PikeMessage message) {
        if (PatchProxy.isSupport(new Object[]{source, message}, this, changeQuickRedirect, 9565326)) {
            PatchProxy.accessDispatch(new Object[]{source, message}, this, changeQuickRedirect, 9565326);
            return;
        }
        if (hornSyncNewClient != null){
            hornSyncNewClient.onReceiveMsg(source, message);
        }
    }

}
