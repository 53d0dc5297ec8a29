/*
 * Bridges one Pike topic to an ISyncCallback. Subscription results turn into begin-sync outcomes:
 * a failure or a missing topic entry reports failed, false reports not modified, and true waits
 * for a message. Each message received is de-duplicated by id, filtered by swimlane against the
 * local test environment, and parsed into a SyncVersion whose target version is handed to the
 * callback. lastMsgId is shared by onReceiveMsg, which sets it, and ackMsg, which acknowledges it.
 */
package com.meituan.android.common.horn.extra.sharkpush;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dianping.sdk.pike.PikeMessageListener;
import com.dianping.sdk.pike.message.PikeMessage;
import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn.extra.sync.ISyncCallback;
import com.meituan.android.common.horn.extra.sync.ISyncClient;
import com.meituan.android.common.horn.log.TraceLog;
import com.meituan.android.common.horn.log.TraceLogNode;
import com.meituan.android.common.horn2.storage.HornDebugStorage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HornSyncClient implements ISyncClient, PikeMessageListener {

    /**
     * Id of the most recent message seen; stays null until onReceiveMsg runs once.
     */
    public String lastMsgId;
    public String topic;
    public PikeSyncService pikeService;
    public ISyncCallback syncCallback;

    public HornSyncClient(@NonNull String topic, @NonNull ISyncCallback syncCallback,
                          @NonNull PikeSyncService service) {
        this.topic = topic;
        this.syncCallback = syncCallback;
        this.pikeService = service;
    }

    @Override
    public void onSuccess(final String reqId) {
        PikeSyncWorker.runInBg(new Runnable() {
            @Override
            public void run() {
                Inner.log(new TraceLog(TraceLogNode.PIKE_SYNC_SUCCESS).
                        setType(topic).toString());
            }
        });
    }

    @Override
    public void onFailed(final int errorCode, final String errorMessage) {
        PikeSyncWorker.runInBg(new Runnable() {

            @Override
            public void run() {
                Inner.log(new TraceLog(TraceLogNode.PIKE_SYNC_FAILED).setType(topic).
                        addExtra("code", errorCode).addExtra("reason", errorMessage).
                        toString());
                syncCallback.onBeginSyncFailed("sync_failed_code=" + errorCode + ",msg=" + errorMessage);
            }
        });
    }

    @Override
    public void onMessageNotify(final Map<String, Boolean> result) {
        PikeSyncWorker.runInBg(new Runnable() {
            @Override
            public void run() {
                // The batch result map is keyed by topic. An absent entry gives null and is
                // treated as a failure, not as "unchanged".
                Boolean syncResult = result.get(topic);
                Inner.log(new TraceLog(TraceLogNode.PIKE_MSG_NOTIFY).
                        setType(topic).addExtra("value", syncResult).toString());
                if (syncResult == null) {
                    syncCallback.onBeginSyncFailed("value=null");
                } else if (!syncResult) {
                    syncCallback.onBeginSyncNotModified();
                }
            }
        });
    }

    @Override
    public void ackMsg() {
        // Before any message has arrived there is nothing to acknowledge, so the call does
        // nothing.
        if (lastMsgId != null) {
            Inner.log(new TraceLog(TraceLogNode.PIKE_ACK_MSG).
                    setType(topic).addExtra("id", lastMsgId).toString());
            pikeService.ackPikeMsg(lastMsgId);
        }
    }

    public void onMessageNotifyFromReSync(final Map<String, Boolean> result) {
        // Checked on the caller's thread before submitting work, so only a callback already in a
        // failed state is updated. Unlike onMessageNotify, a null entry reports nothing here; only
        // an explicit false recovers the callback as "not modified".
        if (syncCallback.isSyncFailed()) {
            PikeSyncWorker.runInBg(new Runnable() {
                @Override
                public void run() {
                    Boolean syncResult = result.get(topic);
                    Inner.log(new TraceLog(TraceLogNode.PIKE_MSG_NOTIFY_FROM_RESYNC).
                            setType(topic).addExtra("value", syncResult).toString());
                    if (syncResult != null && !syncResult) {
                        syncCallback.onBeginSyncNotModified();
                    }
                }
            });
        }
    }

    public void onReceiveMsg(PikeMessage message) throws JSONException {
        String id = message.getMessageId();
        // Only a repeat of the immediately previous id is dropped. For example, ids A, A, B
        // process A once and then B, but A, B, A processes A twice.
        if (TextUtils.equals(lastMsgId, id)) {
            return;
        }
        // Recorded before parsing, so a body that throws JSONException or is skipped below still
        // counts as seen, and ackMsg acknowledges it.
        lastMsgId = id;

        // Decodes the bytes with the platform default charset.
        String messageBody = new String(message.getData());
        Inner.log(new TraceLog(TraceLogNode.PIKE_RECEIVE_MSG).
                setType(topic).addExtra("message", messageBody).toString());
        // A body that is not a JSON object throws JSONException to the caller.
        JSONObject hornPayload = new JSONObject(messageBody);
        String hornKey = hornPayload.optString("hornKey", "");
        JSONObject hornMsg = hornPayload.optJSONObject("message");
        // The filter applies only when hornKey, the inner message and its swimlane are all
        // present. For example, swimlane "s1" with a local env of "s2" or null is skipped, while
        // an empty swimlane always passes.
        if (!TextUtils.isEmpty(hornKey) && hornMsg != null) {
            String swimlane = hornMsg.optString("swimlane", "");
            if (!TextUtils.isEmpty(swimlane)) {
                String localTestEnv = HornDebugStorage.getTestEnvName(hornKey);
                if (!TextUtils.equals(swimlane, localTestEnv)) {
                    Inner.log(new TraceLog(TraceLogNode.PIKE_RECEIVE_MSG)
                            .setType(topic)
                            .addExtra("action", "skip_test_env_name_mismatch")
                            .addExtra("hornKey", hornKey)
                            .addExtra("swimlane", swimlane)
                            .addExtra("localTestEnv", localTestEnv)
                            .toString());
                    return;
                }
            }
        }
        // Parses the whole body, not just the inner message, together with the callback's uuid.
        SyncVersion sv = new SyncVersion(messageBody, syncCallback.uuid());
        syncCallback.onConfigVersionUpgrade(sv.targetVersion());
    }

    public String getTopic() {
        return topic;
    }
}
