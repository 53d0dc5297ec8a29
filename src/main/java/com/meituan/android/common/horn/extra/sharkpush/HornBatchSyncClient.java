/*
 * Fans out one batch Pike subscription's listener callbacks to every HornSyncClient in a shared
 * map, submitting each round of dispatch as a Runnable to PikeSyncWorker.runInBg. The mIsReSync
 * flag picks the mode. A normal batch forwards success, failure and notify results to each client.
 * A resync batch drops success and failure and sends notify results to onMessageNotifyFromReSync
 * instead. The optional FinishCallback closes a round after a failure or notify, but never after a
 * success.
 */
package com.meituan.android.common.horn.extra.sharkpush;

import androidx.annotation.NonNull;

import com.dianping.sdk.pike.PikeMessageListener;

import java.util.Map;

/**
 * 批量订阅多个类型场景下的监听器，负责将监听到的消息分发给具体的消息订阅者
 */
public class HornBatchSyncClient implements PikeMessageListener {

    /**
     * The clients to dispatch to; only the values are read, so the keys do not affect routing.
     */
    public Map<String, HornSyncClient> mSyncClients;
    public boolean mIsReSync;
    public FinishCallback mFinishCallback;

    /**
     * Delegating constructors default to a normal (non-resync) batch with no finish callback.
     */
    public HornBatchSyncClient(@NonNull Map<String, HornSyncClient> syncClients) {
        this(syncClients, null);
    }

    public HornBatchSyncClient(@NonNull Map<String, HornSyncClient> syncClients,
                               FinishCallback finishCallback) {
        this(syncClients, false, finishCallback);
    }

    public HornBatchSyncClient(@NonNull Map<String, HornSyncClient> syncClients,
                               boolean isReSync, final FinishCallback finishCallback) {
        this.mSyncClients = syncClients;
        this.mIsReSync = isReSync;
        this.mFinishCallback = finishCallback;
    }

    @Override
    public void onFailed(final int errorCode, final String errorMessage) {
        PikeSyncWorker.runInBg(new Runnable() {

            @Override
            public void run() {
                // A failed resync is not reported to the clients, so their callbacks are not told
                // that sync failed. The round still finishes.
                if (!mIsReSync) {
                    for (HornSyncClient client : mSyncClients.values()) {
                        client.onFailed(errorCode, errorMessage);
                    }
                }
                if (mFinishCallback != null) {
                    mFinishCallback.onFinish();
                }
            }
        });
    }

    @Override
    public void onMessageNotify(final Map<String, Boolean> result) {
        PikeSyncWorker.runInBg(new Runnable() {
            @Override
            public void run() {
                if (mIsReSync) {
                    for (HornSyncClient client : mSyncClients.values()) {
                        client.onMessageNotifyFromReSync(result);
                    }
                } else {
                    for (HornSyncClient client : mSyncClients.values()) {
                        client.onMessageNotify(result);
                    }
                }
                // Runs after every client has been called. The clients' own handlers submit their
                // work through runInBg again, so this follows the submission of that work, not
                // necessarily its completion.
                if (mFinishCallback != null) {
                    mFinishCallback.onFinish();
                }
            }
        });
    }

    /**
     * A success does not end a round, so mFinishCallback is not called here.
     */
    @Override
    public void onSuccess(final String reqId) {
        PikeSyncWorker.runInBg(new Runnable() {
            @Override
            public void run() {
                if (!mIsReSync) {
                    for (HornSyncClient client : mSyncClients.values()) {
                        client.onSuccess(reqId);
                    }
                }
            }
        });
    }

    public interface FinishCallback {

        /**
         * 完成回调，在一轮批量订阅的失败或消息通知处理结束后回调
         */
        void onFinish();
    }
}
